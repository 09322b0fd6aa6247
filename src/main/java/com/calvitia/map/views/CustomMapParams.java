/*
 * Collects map customization options through a fluent builder and, on build, copies every option
 * into static fields of MapParams. Each setter writes one field on a single CustomMapParams
 * instance owned by the builder and returns the builder for chaining. build copies the fields, so
 * options that were never set still overwrite MapParams with their defaults, except the magnetic
 * accuracy criteria. The self-typed generic builder lets subclasses of CustomMapParams and of the
 * builder keep their own type through chained calls.
 */
package com.calvitia.map.views;

import android.graphics.drawable.Drawable;

import com.calvitia.map.models.layers.BaseMapStyle;

/**
 * Fields are package-private and start at the defaults that build applies when no setter is
 * called: null drawables, dimensions, margins, bounds and range, enabled buttons, click processing
 * and overlay, a 2D perspective, the VOYAGER style and ALLOW panning.
 */
public class CustomMapParams {

    Drawable customUserLocationDrawable = null;
    Dimensions customUserLocationDimensions = null;
    Margins customUserLocationMargins = null;

    Drawable customDynamicLogoDrawable = null;
    Dimensions customDynamicLogoDimensions = null;
    Margins customDynamicLogoMargins = null;

    boolean enableSelectedPropertyButton = true;
    Drawable customSelectedPropertyDrawable = null;
    Dimensions customSelectedPropertyDimensions = null;
    Margins customSelectedPropertyMargins = null;

    boolean enableCompassButton = true;
    Drawable customCompassButtonDrawable = null;
    Dimensions customCompassButtonDimensions = null;
    Margins customCompassButtonMargins = null;

    boolean enableAutomatedClickProcessing = true;

    int mapPerspective = MapPerspective.MAP_2D;

    int baseMapStyle = BaseMapStyle.VOYAGER;

    int mapPanType = MapPanType.ALLOW;

    CalvitiaMapBounds customMapBounds = null;

    CalvitiaMapRange customMapRange = null;

    boolean enableMapOverlayFeature = true;

    /**
     * Null here means build leaves the existing MapParams criteria untouched.
     */
    MagneticAccuracyNotificationCriteria magneticAccuracyNotificationCriteria = null;

    /**
     * Returns a builder over a fresh instance; the wildcards hide the concrete type parameters, so
     * callers simply chain setters on the result.
     */
    public static CustomMapParamsBuilder<? extends CustomMapParams,? extends
            CustomMapParamsBuilder<?,?>> newBuilder() {
        return new CustomMapParamsBuilder<>(new CustomMapParams());
    }

    /**
     * M is the params type being filled and B the concrete builder type. A subclass declares
     * itself as B, so each setter's (B) this cast returns the subclass and its extra setters stay
     * reachable mid-chain.
     */
    public static class CustomMapParamsBuilder<M extends CustomMapParams, B extends CustomMapParamsBuilder<M,B>> {
        /**
         * The one instance all setters mutate; calling build again after more setters pushes the
         * updated values.
         */
        private final M customMapParams;

        /**
         * Protected so only newBuilder or a subclass supplies the params instance, which lets a
         * subclass pass its own CustomMapParams subtype.
         */
        protected CustomMapParamsBuilder(M customMapParams) {
            this.customMapParams = customMapParams;
        }

        /**
         * Like every setter, this stores the value without validation, and a null is kept as
         * given.
         */
        public B setCustomUserLocationDrawable(Drawable customUserLocationDrawable) {
            this.customMapParams.customUserLocationDrawable = customUserLocationDrawable;
            return (B) this;
        }
        public B setCustomUserLocationDimensions(
                Dimensions customUserLocationDimensions) {
            this.customMapParams.customUserLocationDimensions =
                    customUserLocationDimensions;
            return (B) this;
        }
        public B setCustomUserLocationMargins(Margins customUserLocationMargins) {
            this.customMapParams.customUserLocationMargins = customUserLocationMargins;
            return (B) this;
        }


        public B setCustomDynamicLogoDrawable(Drawable customDynamicLogoDrawable){
            this.customMapParams.customDynamicLogoDrawable = customDynamicLogoDrawable;
            return (B) this;
        }
        public B setCustomDynamicLogoDimensions(
                Dimensions customDynamicLogoDimensions) {
            this.customMapParams.customDynamicLogoDimensions =
                    customDynamicLogoDimensions;
            return (B) this;
        }
        public B setCustomDynamicLogoMargins(Margins customDynamicLogoMargins) {
            this.customMapParams.customDynamicLogoMargins = customDynamicLogoMargins;
            return (B) this;
        }

        public B setEnableSelectedPropertyButton(boolean enable) {
            this.customMapParams.enableSelectedPropertyButton = enable;
            return (B) this;
        }
        public B setCustomSelectedPropertyDrawable(
                Drawable customSelectedPropertyDrawable) {
            this.customMapParams.customSelectedPropertyDrawable =
                    customSelectedPropertyDrawable;
            return (B) this;
        }
        public B setCustomSelectedPropertyDimensions(
                Dimensions customSelectedPropertyDimensions) {
            this.customMapParams.customSelectedPropertyDimensions =
                    customSelectedPropertyDimensions;
            return (B) this;
        }
        public B setCustomSelectedPropertyMargins(
                Margins customSelectedPropertyMargins) {
            this.customMapParams.customSelectedPropertyMargins = customSelectedPropertyMargins;
            return (B) this;
        }

        public B setEnableCompassButton(boolean enable) {
            this.customMapParams.enableCompassButton = enable;
            return (B) this;
        }
        public B setCustomCompassButtonDrawable(
                Drawable customCompassButtonDrawable) {
            this.customMapParams.customCompassButtonDrawable = customCompassButtonDrawable;
            return (B) this;
        }
        public B setCustomCompassButtonDimensions(
                Dimensions customCompassButtonDimensions) {
            this.customMapParams.customCompassButtonDimensions =
                    customCompassButtonDimensions;
            return (B) this;
        }
        public B setCustomCompassButtonMargins(
                Margins customCompassButtonMargins) {
            this.customMapParams.customCompassButtonMargins =
                    customCompassButtonMargins;
            return (B) this;
        }

        public B setEnableAutomatedClickProcessingFeature(boolean enable){
            this.customMapParams.enableAutomatedClickProcessing = enable;
            return (B) this;
        }

        /**
         * Expects a MapPerspective constant, but any int is accepted and copied to
         * MapParams.mapPerspective unchanged.
         */
        public B setMapPerspective(int mapPerspective){
            this.customMapParams.mapPerspective = mapPerspective;
            return (B) this;
        }

        public B setBaseMapStyle(int baseMapStyle){
            this.customMapParams.baseMapStyle = baseMapStyle;
            return (B) this;
        }

        /**
         * Expects a MapPanType constant; build pushes it through MapParams.restrictMapPan.
         */
        public B setMapPanType(int mapPanType){
            this.customMapParams.mapPanType = mapPanType;
            return (B) this;
        }

        /**
         * Bounds and pan type are stored separately; build pushes each into its own MapParams
         * holder.
         */
        public B setMapPanBounds(CalvitiaMapBounds customMapBounds){
            this.customMapParams.customMapBounds = customMapBounds;
            return (B) this;
        }

        public B setMapZoomRange(CalvitiaMapRange customMapRange){
            this.customMapParams.customMapRange = customMapRange;
            return (B) this;
        }

        public B setEnableMapOverlayFeature(boolean enableMapOverlayFeature){
            this.customMapParams.enableMapOverlayFeature = enableMapOverlayFeature;
            return (B) this;
        }

        public B setMagneticAccuracyDialogCriteria(MagneticAccuracyNotificationCriteria criteria){
            this.customMapParams.magneticAccuracyNotificationCriteria = criteria;
            return (B) this;
        }

        /**
         * Writes to shared static state rather than returning an object, so the last build call
         * wins for every option. For example, a builder that only calls
         * setEnableCompassButton(false) also resets the user location drawable to null and the
         * base style to VOYAGER.
         */
        public void build() {

            MapParams.customUserLocationDrawable = this.customMapParams.customUserLocationDrawable;
            MapParams.customUserLocationDimensions = this.customMapParams.customUserLocationDimensions;
            MapParams.customUserLocationMargins = this.customMapParams.customUserLocationMargins;

            MapParams.customDynamicLogoDrawable = this.customMapParams.customDynamicLogoDrawable;
            MapParams.customDynamicLogoDimensions =
                    this.customMapParams.customDynamicLogoDimensions;
            MapParams.customDynamicLogoMargins = this.customMapParams.customDynamicLogoMargins;

            // Enable flags, pan type, bounds and zoom range are pushed through their holders'
            // setValue or set instead of plain assignment.
            MapParams.enableSelectedPropertyButton.setValue(this.customMapParams.enableSelectedPropertyButton);
            MapParams.customSelectedPropertyDrawable =
                    this.customMapParams.customSelectedPropertyDrawable;
            MapParams.customSelectedPropertyDimensions =
                    this.customMapParams.customSelectedPropertyDimensions;
            MapParams.customSelectedPropertyMargins =
                    this.customMapParams.customSelectedPropertyMargins;

            MapParams.enableCompassButton.setValue(this.customMapParams.enableCompassButton);
            MapParams.customCompassButtonDrawable = this.customMapParams.customCompassButtonDrawable;
            MapParams.customCompassButtonDimensions =
                    this.customMapParams.customCompassButtonDimensions;
            MapParams.customCompassButtonMargins =
                    this.customMapParams.customCompassButtonMargins;

            MapParams.allowAutomatedClickProcessing.set(this.customMapParams.enableAutomatedClickProcessing);

            MapParams.baseMapStyle = this.customMapParams.baseMapStyle;
            MapParams.mapPerspective = this.customMapParams.mapPerspective;
            MapParams.restrictMapPan.setValue(this.customMapParams.mapPanType);
            // A null bounds or range is pushed as is, replacing any earlier restriction.
            MapParams.restrictMapBounds.setValue(this.customMapParams.customMapBounds);

            MapParams.restrictMapZoom.setValue(this.customMapParams.customMapRange);

            MapParams.enableMapOverlayFeature.set(this.customMapParams.enableMapOverlayFeature);

            // Only this option skips null, so leaving it unset keeps whatever criteria MapParams
            // already holds.
            if(this.customMapParams.magneticAccuracyNotificationCriteria != null){
                MapParams.magneticAccuracyDialogCriteria.setValue(this.customMapParams.magneticAccuracyNotificationCriteria);
            }

        }
    }
}
