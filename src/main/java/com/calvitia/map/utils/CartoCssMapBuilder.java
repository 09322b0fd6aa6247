/*
 * Turns map entities into Carto vector features grouped by CartoCSS layer name. Polygons and
 * polylines become geometry features carrying the entity's class and ID attributes, and each
 * plotted entity may also add a text label point to its text layer and hand its icon to
 * VectorElementMapBuilder. The caller owns the layer-to-FeatureVector map and the icon map; the
 * populate methods append to them, creating an empty FeatureVector the first time a layer name
 * appears. Label size comes from the static text-size fields, so setDensityDpi must run before
 * populateText for a density change to reach the labels built afterwards.
 */
package com.calvitia.map.utils;

import android.util.Pair;

import com.carto.core.MapPosVector;
import com.carto.core.MapPosVectorVector;
import com.carto.core.VariantObjectBuilder;
import com.carto.geometry.Feature;
import com.carto.geometry.FeatureVector;
import com.carto.geometry.LineGeometry;
import com.carto.geometry.PointGeometry;
import com.carto.geometry.PolygonGeometry;
import com.calvitia.map.models.plotting.IconDetails;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.MapPoint;
import com.calvitia.positioning.coreObjects.MapPolygon;
import com.calvitia.positioning.coreObjects.MapPolyline;

import java.util.List;
import java.util.Map;

public class CartoCssMapBuilder {

    /**
     * Picks label sizes by screen density: 360 dpi and above gives large single-line and normal
     * multi-line labels, lower gives normal and medium, so 320 dpi yields normal/medium. Only
     * labels built after the call see the new values, because populateText reads the fields when
     * it runs.
     */
    public static void setDensityDpi(int screenDpi) {
        if (screenDpi >= 360) {
            PREFERRED_TEXT_SIZE_SINGLE_LINE = "large";
            PREFERRED_TEXT_SIZE_MULTI_LINE = "normal";
        } else {
            PREFERRED_TEXT_SIZE_SINGLE_LINE = "normal";
            PREFERRED_TEXT_SIZE_MULTI_LINE = "medium";
        }
    }

    /**
     * Mutable defaults equal to the high-density choice, read by populateText each time it builds
     * a label.
     */
    public static String PREFERRED_TEXT_SIZE_SINGLE_LINE = "large";
    public static String PREFERRED_TEXT_SIZE_MULTI_LINE = "normal";

    /**
     * Sends an entity to the polyline path only. An entity with a polygon adds nothing here, one
     * with neither polygon nor polyline only has its point read without plotting it, and a null
     * entity is ignored.
     */
    public static void populateGeometry(final CoreApi coreApi, Entity geometry, Map<String, FeatureVector> featureVectorMap, Map<String, List<IconDetails>> iconDetailsMap) {
        if (geometry == null) return;

        // only polylines are plotted from here
        if (geometry.getPolygon() == null) {
            if (geometry.getPolyline() != null) {
                populatePolyline(coreApi, geometry.getPolyline(), featureVectorMap, iconDetailsMap);
            } else {
                geometry.getPoint();
            }
        }
    }

    /**
     * Adds one polygon feature to the entity's layer, then its label and icon. Nothing is added
     * when the layer name or class name is empty, though with an empty class name the layer's
     * empty FeatureVector has already been created.
     */
    public static void populatePolygon(final CoreApi coreApi, MapPolygon polygon, Map<String, FeatureVector> featureVectorMap, Map<String, List<IconDetails>> iconDetailsMap) {
        Entity entity = polygon.getEntity();
        if(entity == null) {
            Logger.wtf("populatePolygon: entity was null (cannot happen). coreApi=%s, polygon=%s, featureVectorMap=%s, iconDetailsMap=%s,  ",
                    coreApi, polygon, featureVectorMap, iconDetailsMap);
            return;
        }
        // Transition entities that have a parent skip the polygon and the label and contribute
        // only an icon.
        if (entity.isTransition() && entity.hasParent()) {
            // transition entities with a parent are plotted as icons only
            VectorElementMapBuilder.populateIcon(entity, iconDetailsMap);
            return;
        }
        String layerName = entity.getCartoCssLayerName();
        if (layerName.isEmpty()) return;
        // Creating the layer's vector on first use lets features of the same layer from many calls
        // accumulate in one FeatureVector.
        if (!featureVectorMap.containsKey(layerName)) {
            featureVectorMap.put(layerName, new FeatureVector());
        }
        FeatureVector indoorFeatureVector = featureVectorMap.get(layerName);
        if(indoorFeatureVector == null) {
            Logger.wtf("populatePolygon: indoorFeatureVector was null (cannot happen). coreApi=%s, polygon=%s, featureVectorMap=%s, iconDetailsMap=%s,  ",
                    coreApi, polygon, featureVectorMap, iconDetailsMap);
            return;
        }

        String classDef = entity.getCartoCssClassName();
        if (classDef.isEmpty()) return;
        // These attributes are what the style matches on: class selects the CartoCSS style, the
        // four IDs tie a rendered feature back to its entity, and IS_SELECTABLE mirrors the
        // entity's searchable flag.
        VariantObjectBuilder variantObjectBuilder = new VariantObjectBuilder();
        variantObjectBuilder.setString("class", classDef);
        variantObjectBuilder.setLong("PROPERTY_ID", entity.getPropertyId());
        variantObjectBuilder.setLong("BUILDING_ID", entity.getBuildingId());
        variantObjectBuilder.setLong("FLOOR_ID", entity.getFloorId());
        variantObjectBuilder.setLong("ENTITY_ID", entity.getEntityId());
        variantObjectBuilder.setBool("IS_SELECTABLE", entity.isSearchable());
        variantObjectBuilder.setString("name", entity.getMapName());

        // render_height is attached only to polygon features, so only they can be drawn with a
        // height.
        variantObjectBuilder.setDouble("render_height", entity.getCartoCssHeight());

        MapPosVector boundry = PlotHelper.convert(polygon.getBoundary());

        PolygonGeometry geometry;

        // Holes are passed only when the list is non-empty; a null or empty list builds a plain
        // boundary polygon.
        if (polygon.getHoles() != null && !polygon.getHoles().isEmpty()) {
            MapPosVectorVector holes = PlotHelper.convert(polygon.getHoles());
            geometry = new PolygonGeometry(boundry, holes);
        } else {
            geometry = new PolygonGeometry(boundry);
        }

        indoorFeatureVector.add(new Feature(geometry, variantObjectBuilder.buildVariant()));

        // The label goes into a separate text layer after the geometry, so the polygon is kept
        // even when no label is produced.
        populateText(coreApi, entity, featureVectorMap);
        VectorElementMapBuilder.populateIcon(entity, iconDetailsMap);
    }

    /**
     * Adds one line feature to the entity's layer, then its label and icon. Unlike polygons, an
     * empty class name is not rejected here, and the feature carries no name or render_height
     * attribute.
     */
    public static void populatePolyline(final CoreApi coreApi, MapPolyline polyline, Map<String, FeatureVector> featureVectorMap, Map<String, List<IconDetails>> iconDetailsMap) {
        Entity entity = polyline.getEntity();
        if(entity == null) {
            Logger.wtf("populatePolyline: entity was null (cannot happen). coreApi=%s, polyline=%s, featureVectorMap=%s, iconDetailsMap=%s,  ",
                    coreApi, polyline, featureVectorMap, iconDetailsMap);
            return;
        }

        String layerName = entity.getCartoCssLayerName();
        if (layerName.isEmpty()) return;
        if (!featureVectorMap.containsKey(layerName)) {
            featureVectorMap.put(layerName, new FeatureVector());
        }
        FeatureVector indoorFeatureVector = featureVectorMap.get(layerName);
        if (indoorFeatureVector == null) return;

        String classDef = entity.getCartoCssClassName();

        VariantObjectBuilder variantObjectBuilder = new VariantObjectBuilder();
        variantObjectBuilder.setString("class", classDef);
        variantObjectBuilder.setLong("PROPERTY_ID", entity.getPropertyId());
        variantObjectBuilder.setLong("BUILDING_ID", entity.getBuildingId());
        variantObjectBuilder.setLong("FLOOR_ID", entity.getFloorId());
        variantObjectBuilder.setLong("ENTITY_ID", entity.getEntityId());
        variantObjectBuilder.setBool("IS_SELECTABLE", entity.isSearchable());

        MapPosVector mapPosVector = PlotHelper.convert(polyline.getPoints());
        LineGeometry geometry = new LineGeometry(mapPosVector);
        indoorFeatureVector.add(new Feature(geometry, variantObjectBuilder.buildVariant()));

        populateText(coreApi, entity, featureVectorMap);
        VectorElementMapBuilder.populateIcon(entity, iconDetailsMap);
    }

    /**
     * Points add no geometry of their own; they appear only through their label and icon.
     */
    public static void populatePoint(final CoreApi coreApi, MapPoint mapPoint, Map<String, FeatureVector> featureVectorMap, Map<String, List<IconDetails>> iconDetailsMap) {
        Entity entity = mapPoint.getEntity();
        if(entity == null) {
            Logger.wtf("populatePoint:entity was null (cannot happen). coreApi=%s, point=%s, featureVectorMap=%s, iconDetailsMap=%s,  ",
                    coreApi, mapPoint, featureVectorMap, iconDetailsMap);
            return;
        }

        populateText(coreApi, entity, featureVectorMap);
        VectorElementMapBuilder.populateIcon(entity, iconDetailsMap);
    }

    /**
     * Adds a label point to the entity's text layer only when style options exist, enable text,
     * and the entity has text. The English map name, wrapped if needed, is stored under name; for
     * any other app language the localized map name is also wrapped and stored with the language
     * code as its key, so the style can choose either.
     */
    public static void populateText(final CoreApi coreApi, Entity entity, Map<String, FeatureVector> featureVectorMap) {
        Cms.StyleOptions styleOptions = entity.getMapPlotStyleOptions();
        if (styleOptions != null && styleOptions.useText && entity.hasText()) {
            String layerName = entity.getCartoCssTextLayerName();
            if (!featureVectorMap.containsKey(layerName)) {
                featureVectorMap.put(layerName, new FeatureVector());
            }
            FeatureVector textFeatureVector = featureVectorMap.get(layerName);
            if(textFeatureVector == null) {
                Logger.wtf("populateText: textFeatureVector was null (cannot happen). coreApi=%s, entity=%s, featureVectorMap=%s,  ",
                        coreApi, entity, featureVectorMap);
                return;
            }

            // The wrap decision is made first on the English name, and its result picks the size
            // and whether a wrap character is set.
            Pair<Boolean, String> textNameMulti = getNameMultiLine(entity.getMapNameEnglish());
            boolean isMultiLine = textNameMulti.first;
            String textName = textNameMulti.second;

            VariantObjectBuilder variantObjectBuilder = new VariantObjectBuilder();

            String textClass = entity.getCartoCssTextClassName();
            variantObjectBuilder.setString("class", textClass);
            variantObjectBuilder.setLong("PROPERTY_ID", entity.getPropertyId());
            variantObjectBuilder.setLong("BUILDING_ID", entity.getBuildingId());
            variantObjectBuilder.setLong("FLOOR_ID", entity.getFloorId());
            variantObjectBuilder.setLong("ENTITY_ID", entity.getEntityId());
            variantObjectBuilder.setBool("IS_SELECTABLE", entity.isSearchable());
            variantObjectBuilder.setString("size", CartoCssMapBuilder.PREFERRED_TEXT_SIZE_SINGLE_LINE);

            // Multi-line labels get the smaller size and a newline wrap character, so the renderer
            // breaks at the newline that getNameMultiLine inserted.
            if (isMultiLine) {
                variantObjectBuilder.setString("size", CartoCssMapBuilder.PREFERRED_TEXT_SIZE_MULTI_LINE);
                variantObjectBuilder.setString("text-wrap-character", "\n");
            }

            variantObjectBuilder.setString("name", textName);
            //clMobileSettings contains the rotation lock option.
            Cms.MobileSettings clMobileSettings = entity.getMobileSettings();
            // Rotation is locked only when mobile settings exist and disallow free rotation;
            // otherwise an empty string is stored, including when the settings are missing.
            if(clMobileSettings != null && !clMobileSettings.freeRotation) {
                variantObjectBuilder.setString("rotation_lock", "true");
            } else {
                variantObjectBuilder.setString("rotation_lock", "");
            }
            
            Cms.TextStyle textStyle = entity.getTextStyle();
            Number rotationNumber = textStyle != null ? textStyle.getRotation() : null;
            // A missing text style or rotation value means a rotation of 0.
            float rotation = rotationNumber != null ? rotationNumber.floatValue() : 0.0f;
            variantObjectBuilder.setDouble("rotation", rotation);

            String language = coreApi.config().getLanguageCode();
            if (!language.equals("en")) {

                Pair<Boolean, String> textMultiLine = getNameMultiLine(entity.getMapName());

                boolean language_isMapNameMultiLine = textMultiLine.first;
                String textName2 = textMultiLine.second;

                // If the English name fits on one line but the localized name wraps, the label
                // switches to the multi-line size so the localized text fits; when the English
                // name already wrapped, the multi-line settings are already in place.
                if(!isMultiLine && language_isMapNameMultiLine) {
                    variantObjectBuilder.setString("size", CartoCssMapBuilder.PREFERRED_TEXT_SIZE_MULTI_LINE);
                    variantObjectBuilder.setString("text-wrap-character", "\n");
                }

                variantObjectBuilder.setString(language, textName2);
            }

            // Without a text location no label is added, although the text layer's FeatureVector
            // may already have been created above.
            if (entity.getTextLocation() == null)
                return;

            PointGeometry pointGeometry = new PointGeometry(PlotHelper.convert(entity.getTextLocation()));

            textFeatureVector.add(new Feature(pointGeometry, variantObjectBuilder.buildVariant()));
        }
    }

    /**
     * Decides whether a label wraps and returns that flag with the text to show. More than two
     * words wrap after the second word and the rest are rejoined with single spaces, so "Main Food
     * Court Area" becomes "Main Food" over "Court Area". Two words are split between them only if
     * either has 7 or more characters: "Ground Restrooms" wraps, "Gate 12" does not. A single word
     * returns false with the text unchanged.
     */
    public static Pair<Boolean, String> getNameMultiLine(String text) {
        String[] words = text.split("\\s+");
        if (words.length > 2) {
            // break the line after the second word
            StringBuilder lineText = new StringBuilder();
            for (int i = 0; i < words.length; i++) {
                lineText.append(words[i]);
                if (i < words.length - 1) {
                    // The newline goes only after index 1, so at most one break is inserted
                    // however many words there are, and every other gap becomes one space.
                    lineText.append(i == 1 ? "\n" : " ");
                }
            }
            return new Pair<>(Boolean.TRUE, lineText.toString());
        }

        if (words.length == 2) {
            // two words are split only if one of them is long
            for (String word : words) {
                if (word.length() >= 7) {
                    return new Pair<>(Boolean.TRUE, words[0] + "\n" + words[1]);
                }
            }
        }

        return new Pair<>(Boolean.FALSE, text);
    }
}
