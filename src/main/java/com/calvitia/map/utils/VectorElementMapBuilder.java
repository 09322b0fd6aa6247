/*
 * Turns positioning-core entities into Carto vector elements and icon requests for map plotting,
 * and builds error outlines around a position fix. populateGeometry looks at whether an entity
 * carries a polygon, polyline or point. It builds the matching style, wraps the geometry in a
 * Carto element tagged with the entity's ids, and stores it in a two-level sparse array keyed
 * first by layer index and then by entity id; populateText and populateIcon then add a label and
 * icon entries. Icons are not turned into elements here but appended, grouped by image URL, to a
 * map the caller owns. Style colours are looked up for the current MapParams.baseMapStyle, so the
 * style helpers read that shared static value each time they run. GenerateErrorBoundary and
 * GenerateErrorEllipse stand apart and return rings of points built from a fix's accuracy or
 * covariance.
 */
package com.calvitia.map.utils;

import android.renderscript.Matrix2f;
import android.util.SparseArray;

import com.carto.core.MapPos;
import com.carto.core.MapPosVector;
import com.carto.core.MapPosVectorVector;
import com.carto.core.StringVariantMap;
import com.carto.core.Variant;
import com.carto.graphics.Color;
import com.carto.styles.BillboardOrientation;
import com.carto.styles.BillboardScaling;
import com.carto.styles.LineStyleBuilder;
import com.carto.styles.Polygon3DStyleBuilder;
import com.carto.styles.PolygonStyleBuilder;
import com.carto.styles.TextStyleBuilder;
import com.carto.vectorelements.Line;
import com.carto.vectorelements.Polygon;
import com.carto.vectorelements.Polygon3D;
import com.carto.vectorelements.Text;
import com.calvitia.corepositioning.cppObjects.swig.Colour;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorTime;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.map.models.layers.BaseMapStyle;
import com.calvitia.map.models.layers.EntityVectorElements;
import com.calvitia.map.models.plotting.IconDetails;
import com.calvitia.map.views.MapParams;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.MathCalc;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.LineStyle;
import com.calvitia.positioning.coreObjects.MapPoint;
import com.calvitia.positioning.coreObjects.MapPolygon;
import com.calvitia.positioning.coreObjects.MapPolyline;
import com.calvitia.positioning.coreObjects.PolygonStyle;
import com.calvitia.positioning.coreObjects.PolylineStyle;
import com.calvitia.positioning.coreObjects.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers and no fields, so calls share state only through the containers passed
 * in and the static base map style read by the style getters.
 */
public class VectorElementMapBuilder {

    /**
     * Adds one entity's vector elements to perLayerPerEntityVectorElements and its icon requests
     * to iconDetailsMap. Only the first non-null of polygon, polyline and point is used, so an
     * entity with several geometries contributes just one of them. Elements are built from the
     * geometry's own back-referenced entity (entity2), not the argument, so ids, styles and
     * metadata come from that object.
     */
    public static void populateGeometry(
            CoreApi coreApi,
            final Entity entity,
            SparseArray<SparseArray<EntityVectorElements>> perLayerPerEntityVectorElements,
            Map<String, List<IconDetails>> iconDetailsMap)
    {

        if (entity.getPolygon() != null) {


            final MapPolygon       polygon = entity.getPolygon();
            final Entity           entity2 = polygon.getEntity();


            // A polygon with no owning entity is skipped without logging, unlike the polyline and
            // point branches.
            if (entity2 != null) {

                // Property polygons with a positive building id need that building's data in the
                // building manager cache. When it is absent, nBuildingBoundary is -1 and the whole
                // entity, including text and icon, is dropped.
                if (entity2.getMapDataType() == Common.MapDataType.PROPERTY  &&  entity2.getBuildingId() > 0) {
                    final int           buildingId   = entity2.getBuildingId();
                    BuildingData bd = coreApi.buildingManager().getCachedBuildingData(buildingId);
                    BuildingInfo buildingInfo = bd != null ? bd.getBuildingInfo() : null;
                    String longNameWithBuildingId = buildingInfo != null ? buildingInfo.getLongName() + "(" + buildingId + ")" : "" + buildingId;
                    int nPolygonEntityBoundary = polygon.getBoundary().size();
                    int nBuildingBoundary = bd != null ? bd.getBuildingBoundary().getBoundary().size() : -1;

                    // no cached building data: skip this entity
                    if (nBuildingBoundary < 0) {
                        return;
                    }
                }

                final PolygonStyle   polygonStyle2  = polygon.getPolygonStyle();
                if (polygonStyle2 != null) {
                    final int          layerIdx     = polygonStyle2.getLayerIdx();
                    // A negative layer index means the polygon is not plotted, and neither its
                    // text nor its icon is added.
                    if (layerIdx >= 0) {
                        // The extrusion height for the 3D polygon is the entity's CartoCSS height,
                        // cast to float for the Polygon3D constructor.
                        final float   elevation2   = (float) entity2.getCartoCssHeight();

                        // Both styles are requested unselected. Either may be null when no fill
                        // colour exists for the current base map style, and then that element is
                        // not created, so a polygon can end up with a 3D element, a flat one, both
                        // or neither.
                        final Polygon3DStyleBuilder polygon3DStyle = getPolygon3DStyle(entity2, false);
                        final PolygonStyleBuilder polygonStyle = getPolygonStyle(entity2, false);


                        // The per-layer array and then the per-entity holder are created lazily.
                        // Repeated calls for the same layer and entity id reuse one
                        // EntityVectorElements, and a later setter replaces the earlier element of
                        // the same kind.
                        SparseArray<EntityVectorElements> perEntityVectorElements = perLayerPerEntityVectorElements.get(layerIdx);
                        if (perEntityVectorElements == null) {
                            perEntityVectorElements = new SparseArray<>();
                            perLayerPerEntityVectorElements.put(layerIdx, perEntityVectorElements);
                        }

                        EntityVectorElements vectorAssets = perEntityVectorElements.get(entity2.getEntityId());
                        if (vectorAssets == null) {
                            vectorAssets = new EntityVectorElements(entity2.getEntityId());
                            perEntityVectorElements.put(entity2.getEntityId(), vectorAssets);
                        }

                        // This metadata lets an element found on the map be traced back to its
                        // property, building, floor and entity; IS_SELECTABLE is taken from
                        // isSearchable. The same five keys are written by the polygon, polyline
                        // and text paths.
                        StringVariantMap metaData = new StringVariantMap();
                        metaData.set("PROPERTY_ID", new Variant(entity2.getPropertyId()));
                        metaData.set("BUILDING_ID", new Variant(entity2.getBuildingId()));
                        metaData.set("FLOOR_ID", new Variant(entity2.getFloorId()));
                        metaData.set("ENTITY_ID", new Variant(entity2.getEntityId()));
                        metaData.set("IS_SELECTABLE", new Variant(entity2.isSearchable()));

                        // One converted boundary is shared by the 3D and the flat polygon.
                        MapPosVector bnd = PlotHelper.convert(polygon.getBoundary());

                        if (polygon3DStyle != null) {
                            Polygon3D p3d = new Polygon3D(bnd, polygon3DStyle.buildStyle(), elevation2);
                            p3d.setMetaData(metaData);
                            vectorAssets.setPolygon3D(p3d);
                        }

                        if (polygonStyle != null) {
                            // Holes are passed only when the conversion returns a non-null vector;
                            // otherwise the constructor without holes is used.
                            MapPosVectorVector holes = PlotHelper.convert(polygon.getHoles());
                            Polygon p = null;

                            if (holes != null) {
                                p = new Polygon(bnd, holes, polygonStyle.buildStyle());
                            } else {
                                p = new Polygon(bnd, polygonStyle.buildStyle());
                            }

                            p.setMetaData(metaData);
                            vectorAssets.setPolygon(p);
                        }

                        populateText(coreApi, entity2, perLayerPerEntityVectorElements);
                        populateIcon(entity2, iconDetailsMap);
                    }
                }
            }
        }
        else if (entity.getPolyline() != null) {

            // The polyline path mirrors the polygon path but produces a single Line element and
            // has no building-cache check.
            final MapPolyline polyline = entity.getPolyline();
            final Entity entity2 = polyline.getEntity();

            // The entity is logged as impossible and skipped, so neither a line, text nor icon is
            // added.
            if (entity2 == null) {
                Logger.wtf("populatePolyline:entity was null (cannot happen)."
                                + " coreApi=%s, polyline=%s, perLayerPerEntityVectorElements=%s, iconDetailsMap=%s, "
                                + " ",
                        coreApi, polyline, perLayerPerEntityVectorElements, iconDetailsMap
                );
                return;
            }

            final PolylineStyle polylineStyle = polyline.getPolylineStyle();
            // A missing style or a negative layer index leaves the entity with no line, text or
            // icon, because both branches do nothing.
            if (polylineStyle == null) {

            } else {
                final int layerIdx = polylineStyle.getLayerIdx();
                if (layerIdx < 0) {

                } else {
                    // This is null when the line has no colour for the current base map style; the
                    // line, text and icon are then all skipped.
                    final LineStyleBuilder lineStyle = getLineStyle(entity2, false);

                    if (lineStyle == null) {

                    } else {
                        MapPosVector location = PlotHelper.convert(polyline.getPoints());


                        SparseArray<EntityVectorElements> perEntityVectorElements = perLayerPerEntityVectorElements.get(layerIdx);
                        if (perEntityVectorElements == null) {
                            perEntityVectorElements = new SparseArray<>();
                            perLayerPerEntityVectorElements.put(layerIdx, perEntityVectorElements);
                        }

                        EntityVectorElements vectorAssets = perEntityVectorElements.get(entity2.getEntityId());
                        if (vectorAssets == null) {
                            vectorAssets = new EntityVectorElements(entity2.getEntityId());
                            perEntityVectorElements.put(entity2.getEntityId(), vectorAssets);
                        }

                        StringVariantMap metaData = new StringVariantMap();
                        metaData.set("PROPERTY_ID", new Variant(entity2.getPropertyId()));
                        metaData.set("BUILDING_ID", new Variant(entity2.getBuildingId()));
                        metaData.set("FLOOR_ID", new Variant(entity2.getFloorId()));
                        metaData.set("ENTITY_ID", new Variant(entity2.getEntityId()));
                        metaData.set("IS_SELECTABLE", new Variant(entity2.isSearchable()));

                        // The line replaces any earlier line stored for this entity id on this
                        // layer.
                        Line polyline2 = null;
                        polyline2 = new Line(location, lineStyle.buildStyle());
                        polyline2.setMetaData(metaData);
                        vectorAssets.setLine(polyline2);

                        populateText(coreApi, entity2, perLayerPerEntityVectorElements);
                        populateIcon(entity2, iconDetailsMap);
                    }

                }
            }

        }
        else if (entity.getPoint() != null) {

            final MapPoint p = entity.getPoint();
            final Entity entity2 = p.getEntity();

            // Points produce no geometry element of their own. Only the label and icons are added,
            // and the label's layer comes from the text style rather than from a geometry style.
            if(entity2 == null) {
                Logger.wtf("populatePoint: entity was null (cannot happen)."
                                + " coreApi=%s, point=%s, perLayerPerEntityVectorElements=%s, iconDetailsMap=%s, "
                                + " ",
                        coreApi, p, perLayerPerEntityVectorElements, iconDetailsMap
                );
                return;
            }



            populateText(coreApi, entity2, perLayerPerEntityVectorElements);
            populateIcon(entity2, iconDetailsMap);
        }


    }


    /**
     * Adds a Text label for the entity to the layer named by its TextStyle, keyed by entity id. It
     * returns unchanged at the first failed check: style options missing or text disabled, no
     * text, negative layer index, no text location, no second part of the multi-line name, or no
     * style builder. When the text layer equals the geometry layer, the label shares its holder
     * with that entity's polygon or line.
     */
    public static void populateText(  CoreApi coreApi, final Entity entity, SparseArray<SparseArray<EntityVectorElements>> perLayerPerEntityVectorElements) {
        final Cms.StyleOptions styleOptions = entity.getMapPlotStyleOptions();
        if (null == styleOptions || !styleOptions.useText) {
            return;
        }
        if (!entity.hasText()) {
            return;
        }

        final TextStyle textStyle = new TextStyle(entity);

        final int layerIdx = textStyle.getLayerIdx();
        if (layerIdx < 0)
        {
            return;
        }

        final IMercatorZone textLocation = entity.getTextLocation();
        if (null == entity.getTextLocation()) {
            return;
        }

        //text: second part of the multi-line map name
        final String text = CartoCssMapBuilder.getNameMultiLine(entity.getMapName()).second;

        // A name with no second part gives null here, and then no label is made.
        if (null == text) {
            return;
        }

        final TextStyleBuilder textStyle2 = getTextStyle(entity, false);

        if (null == textStyle2) {
            return;
        }

        // This uses the same lazy two-level creation as populateGeometry, so a label for an entity
        // with no geometry still gets its own holder.
        SparseArray<EntityVectorElements> perEntityVectorElements = perLayerPerEntityVectorElements.get(layerIdx);
        if (perEntityVectorElements == null) {
            perEntityVectorElements = new SparseArray<>();
            perLayerPerEntityVectorElements.put(layerIdx, perEntityVectorElements);
        }

        EntityVectorElements vectorAssets = perEntityVectorElements.get(entity.getEntityId());
        if (vectorAssets == null) {
            vectorAssets = new EntityVectorElements(entity.getEntityId());
            perEntityVectorElements.put(entity.getEntityId(), vectorAssets);
        }

        StringVariantMap metaData = new StringVariantMap();
        metaData.set("PROPERTY_ID", new Variant(entity.getPropertyId()));
        metaData.set("BUILDING_ID", new Variant(entity.getBuildingId()));
        metaData.set("FLOOR_ID", new Variant(entity.getFloorId()));
        metaData.set("ENTITY_ID", new Variant(entity.getEntityId()));
        metaData.set("IS_SELECTABLE", new Variant(entity.isSearchable()));

        final Text text3 = new Text(PlotHelper.convert(textLocation), textStyle2.buildStyle(), text);

        {
            text3.setMetaData(metaData);
        }


        {
            // Fixed-rotation labels take the style's rotation, and a null rotation keeps the
            // element's default. Free-rotating labels are left unrotated because getTextStyle
            // makes them face the camera.
            Number rotation = textStyle.getRotation();
            if (!textStyle.isFreeRotation() && null != rotation) {
                text3.setRotation(rotation.floatValue());
            }
        }

        vectorAssets.setText(text3);
    }

    /**
     * Appends icon requests for the entity to iconDetails, keyed by image URL, so entities sharing
     * an image share one list. It adds up to three entries, one each for the default, light and
     * dark variants, and each needs both a non-empty URL and a location. The light entry is tagged
     * VOYAGER and the dark one DARK_MATTER, while the default carries no base map style.
     */
    public static void populateIcon(final Entity entity, Map<String, List<IconDetails>> iconDetails) {
        final Cms.StyleOptions styleOptions = entity.getMapPlotStyleOptions();
        // If icons are disabled or no icon style is set, the app-wide default icon lookup is used
        // instead.
        if (null == styleOptions || !styleOptions.useIcon) {
            checkForDefaultAppStyleIcon(entity, iconDetails);
            return;
        }

        if (entity.getDefaultMapIconStyle() == null) {
            checkForDefaultAppStyleIcon(entity, iconDetails);
            return;
        }

        final String defaultMapIconImageUrl = entity.getDefaultMapIconImageUrl();
        final String lightMapIconImageUrl   = entity.getLightMapIconImageUrl();
        final String darkMapIconImageUrl    = entity.getDarkMapIconImageUrl();
        final boolean hasValidDefaultIconImage = defaultMapIconImageUrl != null && !defaultMapIconImageUrl.isEmpty();
        final boolean hasValidLightIconImage   = lightMapIconImageUrl   != null && !lightMapIconImageUrl.isEmpty();
        final boolean hasValidDarkIconImage    = darkMapIconImageUrl    != null && !darkMapIconImageUrl.isEmpty();

        // The fallback runs only when all three URLs are empty. A valid URL whose location is null
        // adds nothing and does not fall back.
        if (!hasValidDefaultIconImage && !hasValidLightIconImage && !hasValidDarkIconImage) {
            checkForDefaultAppStyleIcon(entity, iconDetails);
            return;
        }



        final IMercatorZone defaultMapIconLocation = entity.getDefaultMapIconLocation();
        if (hasValidDefaultIconImage && null != defaultMapIconLocation) {

            // The list for this URL is fetched or created and stored, so later entities with the
            // same image append to it.
            List<IconDetails> iconDetailsList = iconDetails.get(defaultMapIconImageUrl);
            if (null == iconDetailsList) {
                iconDetailsList = new ArrayList<>();
                iconDetails.put(defaultMapIconImageUrl, iconDetailsList);
            }


            iconDetailsList.add(IconDetails.Builder.newInstance(entity.getMapDataType(), defaultMapIconLocation)
                    .setEntityId(entity.getEntityId())
                    .setSize(entity.getDefaultMapIconSize())
                    .setRotation(entity.getDefaultMapIconRotation())
                    .build()
            );
        }


        final IMercatorZone lightMapIconLocation = entity.getLightMapIconLocation();
        if (hasValidLightIconImage && null != lightMapIconLocation) {

            List<IconDetails> iconDetailsList = iconDetails.get(lightMapIconImageUrl);
            if (null == iconDetailsList) {
                iconDetailsList = new ArrayList<>();
                iconDetails.put(lightMapIconImageUrl, iconDetailsList);
            }


            iconDetailsList.add(IconDetails.Builder.newInstance(entity.getMapDataType(), lightMapIconLocation)
                    .setEntityId(entity.getEntityId())
                    .setSize(entity.getLightMapIconSize())
                    .setRotation(entity.getLightMapIconRotation())
                    .setBaseMapStyle(BaseMapStyle.VOYAGER)
                    .build()
            );
        }

        final IMercatorZone darkMapIconLocation = entity.getDarkMapIconLocation();
        if (hasValidDarkIconImage && null != darkMapIconLocation) {

            List<IconDetails> iconDetailsList = iconDetails.get(darkMapIconImageUrl);
            if (null == iconDetailsList) {
                iconDetailsList = new ArrayList<>();
                iconDetails.put(darkMapIconImageUrl, iconDetailsList);
            }


            iconDetailsList.add(IconDetails.Builder.newInstance(entity.getMapDataType(), darkMapIconLocation)
                    .setEntityId(entity.getEntityId())
                    .setSize(entity.getDarkMapIconSize())
                    .setRotation(entity.getDarkMapIconRotation())
                    .setBaseMapStyle(BaseMapStyle.DARK_MATTER)
                    .build()
            );
        }
    }

    /**
     * Returns a 3D style whose colour is the fill colour for the current base map style and
     * selection state, passed through the Colour constructor with 0.7. It returns null when the
     * entity has no polygon, no polygon style, a negative layer index or no fill colour.
     */
    public static Polygon3DStyleBuilder getPolygon3DStyle( Entity entity, boolean selected) {
        final MapPolygon polygon     = entity.getPolygon();
        if (null == polygon) {
            return null;
        }


        final PolygonStyle polygonStyle = polygon.getPolygonStyle();
        if (null == polygonStyle) {
            return null;
        }

        if (polygonStyle.getLayerIdx() < 0) {
            return null;
        }


        // The colour lookup is keyed by the string form of the static base map style, so the
        // result follows whatever MapParams.baseMapStyle holds at call time.
        Colour fillColour = polygonStyle.getFillColour(BaseMapStyle.toString(MapParams.baseMapStyle), selected);
        if (null == fillColour) {
            return null;
        }

        final Colour fillColourA = new Colour(fillColour, 0.7f);


        final Polygon3DStyleBuilder polygon3DStyle = new Polygon3DStyleBuilder();
        polygon3DStyle.setColor(Colours.GetColor(fillColourA));

        return polygon3DStyle;
    }

    /**
     * Returns a flat polygon style with the fill colour for the current base map style, plus an
     * outline when one is defined. The null cases match getPolygon3DStyle: no polygon, no style, a
     * negative layer index or no fill colour.
     */
    public static PolygonStyleBuilder getPolygonStyle( Entity entity, boolean selected) {
        final MapPolygon polygon = entity.getPolygon();
        if (null == polygon) {
            return null;
        }


        final PolygonStyle polygonStyle = polygon.getPolygonStyle();
        if (null == polygonStyle) {
            return null;
        }

        if (polygonStyle.getLayerIdx() < 0) {
            return null;
        }



        final String baseMapStyle = BaseMapStyle.toString(MapParams.baseMapStyle);

        Colour fillColour = polygonStyle.getFillColour(baseMapStyle, selected);
        if (null == fillColour) {
            final String nameEnglish2 = entity.getNameEnglish();
            return null;
        }

        final String nameEnglish3 = entity.getNameEnglish();

        final PolygonStyleBuilder polygonStyleBuilder = new PolygonStyleBuilder();
        polygonStyleBuilder.setColor(Colours.GetColor(fillColour));

        // An outline is added only when the style has a line and that line gives a colour for this
        // base map style and selection. Its width comes from the same LineStyle, so the null check
        // on lineColour also means lineStyle is non-null at that point.
        LineStyle lineStyle = polygonStyle.getLine();
        Colour lineColour = null;
        if (lineStyle != null) {
            lineColour = lineStyle.getLineColour(baseMapStyle, selected);
        }

        if (null != lineColour) {
            final LineStyleBuilder lineStyle2 = new LineStyleBuilder();
            lineStyle2.setColor(Colours.GetColor(lineColour));
            lineStyle2.setWidth(lineStyle.getLineWidth());

            polygonStyleBuilder.setLineStyle(lineStyle2.buildStyle());
        }

        return polygonStyleBuilder;
    }

    /**
     * Returns a line style with the polyline's colour for the current base map style and its
     * width. It returns null for no polyline, no style, a negative layer index or no colour, and
     * populateGeometry then skips the line.
     */
    public static LineStyleBuilder getLineStyle( Entity entity, boolean selected) {

        final MapPolyline polyline = entity.getPolyline();
        if (null == polyline) {
            return null;
        }


        final PolylineStyle polylineStyle = polyline.getPolylineStyle();
        if (null == polylineStyle) {
            return null;
        }

        if (polylineStyle.getLayerIdx() < 0) {
            return null;
        }



        Colour lineColour = polylineStyle.getLineColour(BaseMapStyle.toString(MapParams.baseMapStyle), selected);
        if (null == lineColour) {
            return null;
        }


        final LineStyleBuilder lineStyle2 = new LineStyleBuilder();
        lineStyle2.setColor(Colours.GetColor(lineColour));
        lineStyle2.setWidth(polylineStyle.getLineWidth());

        return lineStyle2;
    }

    /**
     * Always returns a builder; a missing font colour just keeps the builder's default colour.
     * Free-rotation text keeps a constant screen size and faces the camera. Other text scales in
     * world units at render scale 5 and takes the rotation that populateText applies.
     */
    public static TextStyleBuilder getTextStyle(Entity entity, boolean selected) {
        final TextStyle textStyle = new TextStyle(entity);


        final TextStyleBuilder textStyleBuilder = new TextStyleBuilder();

        final Colour textColour = textStyle.getFontColour(BaseMapStyle.toString(MapParams.baseMapStyle), selected);
        if (null != textColour) {
            textStyleBuilder.setColor(Colours.GetColor(textColour));
        }

        textStyleBuilder.setFontSize(textStyle.getFontSize());
        textStyleBuilder.setPlacementPriority(textStyle.getPlacementPriority());

        if (textStyle.isFreeRotation()) {
            textStyleBuilder.setScalingMode(BillboardScaling.BILLBOARD_SCALING_CONST_SCREEN_SIZE);
            textStyleBuilder.setOrientationMode(BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA);
        } else {
            textStyleBuilder.setScalingMode(BillboardScaling.BILLBOARD_SCALING_WORLD_SIZE);
            textStyleBuilder.setRenderScale(5.0f);
        }


        // With line breaking enabled, the label text can wrap onto several lines.
        textStyleBuilder.setBreakLines(true);


        return textStyleBuilder;
    }

    /**
     * Builds a standalone Polygon with the given fill and an outline of the given colour and
     * width. It carries no metadata and is not stored in any layer map.
     */
    public static Polygon CreateCustomPolygon(MapPosVector geoPoses, Color lineColor, Color fillColor, float strokeWidth) {
        PolygonStyleBuilder styleBuilder = new PolygonStyleBuilder();
        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        styleBuilder.setColor(fillColor);
        lineStyleBuilder.setColor(lineColor);
        lineStyleBuilder.setWidth(strokeWidth);
        styleBuilder.setLineStyle(lineStyleBuilder.buildStyle());

        return new Polygon(geoPoses, styleBuilder.buildStyle());
    }

    /**
     * Fallback icon lookup. It walks the app style's map icons in order and uses only the first
     * whose entity type and sub-type match, then stops even when that match yields no icon.
     * Entities with a parent use childIconId when it is set, otherwise iconId, and size and
     * rotation come from the style rather than the entity.
     */
    public static void checkForDefaultAppStyleIcon(final Entity entity, Map<String, List<IconDetails>> markerDataMap) {
        Cms.AppStyle appStyle = entity.getDefaultIconStyles();
        if (null == appStyle) {
            return;
        }

        for (Cms.DefaultIconStyle currentStyle : appStyle.mapIcons) {
            if (entity.checkEntityType(currentStyle.entityType, currentStyle.subEntityType)) {
                String iconId;
                if (entity.hasParent() && null != currentStyle.childIconId) {
                    iconId = currentStyle.childIconId;
                } else {
                    iconId = currentStyle.iconId;
                }

                if (iconId != null && !iconId.isEmpty()) {
                    // The icon id is resolved to an image URL, and an empty URL adds nothing.
                    final String imageUrl = entity.getImageUrl(iconId);
                    if (!imageUrl.isEmpty()) {

                        List<IconDetails> iconDetailsList = markerDataMap.get(imageUrl);
                        if (null == iconDetailsList) {
                            iconDetailsList = new ArrayList<>();
                            markerDataMap.put(imageUrl, iconDetailsList);
                        }

                        // Without a default icon location the method returns before adding an
                        // entry.
                        IMercatorZone location = entity.getDefaultMapIconLocation();
                        if (null == location) {
                            return;
                        }


                        iconDetailsList.add(IconDetails.Builder.newInstance(entity.getMapDataType(), location)
                                .setEntityId(entity.getEntityId())
                                .setSize(currentStyle.getSize())
                                .setRotation(currentStyle.getRotation())
                                .build()
                        );
                    }
                }
                break;
            }
        }
    }

    /**
     * Returns points evenly spaced on a circle around the fix's x and y, all at its z. The radius
     * equals the fix's Mercator accuracy, so a zero accuracy collapses all points onto the centre.
     */
    public static MapPosVector GenerateErrorBoundary(final IMercatorTime time) {
        final float err = time.getMercatorAccuracy();
        MapPosVector result = new MapPosVector();
        int numVerticies;

        //circle of radius err; 50 vertices up to an error of 20, 100 vertices from 50, interpolated in between
        if (err <= 20) {
            numVerticies = 50;
        } else if (err >= 50) {
            numVerticies = 100;
        } else {
            // The vertex count rises linearly between the two limits. For example, err = 35 gives
            // proportion 0.5 and 0.5·100 + 0.5·50 = 75 vertices. err = 20 gives 50 and err = 50
            // gives 100, so the ranges join without a jump.
            float proportion = (50 - err) / 30;
            numVerticies = Math.round((1 - proportion) * 100 + (proportion) * 50);
        }

        for (int vertex = 0; vertex < numVerticies; vertex++) {
            // Theta steps by 2π/n, so vertex 0 sits on the positive x axis and the last vertex
            // stops one step short of a full turn; the first point is not repeated at the end.
            double theta = ((vertex % numVerticies) * Math.PI * 2) / numVerticies;
            double boundaryX = err * Math.cos(theta);
            double boundaryY = err * Math.sin(theta);

            result.add(new MapPos(time.getX() + boundaryX, time.getY() + boundaryY, time.getZ()));
        }

        return result;
    }

    /*
     * GenerateErrorEllipse takes a confidence level (as a fraction) and returns the points of an ellipse
     * around the center of the error cloud that contains the given error cloud
     */
    public static MapPosVector GenerateErrorEllipse(final IMercatorTime time) {
        // Uses 0.68 as the confidence fraction.
        return GenerateErrorEllipse(time, .68f);
    }

    /**
     * Builds a 50-point ellipse from the fix's 2×2 covariance matrix [[varX, covXY], [covXY,
     * varY]], sized so it covers the given confidence fraction. The axes follow the matrix's
     * eigenvectors and the half-lengths follow its eigenvalues.
     */
    public static MapPosVector GenerateErrorEllipse(final IMercatorTime time, float confidenceInterval) {
        MapPosVector result = new MapPosVector();

        float doubled = 4;
        // k is the squared radius that holds fraction p of a two-dimensional Gaussian: -2 ln(1 −
        // p). For p = 0.68, ln(0.32) ≈ -1.139, so k ≈ 2.279; p = 1 makes k infinite.
        float k = (float) (-2 * Math.log(1 - confidenceInterval));
        float a = time.getVarX();
        float b = time.getCovXY();
        // b and c are both the covariance because the matrix is symmetric; doubled supplies the 4
        // in the 4bc term below.
        float c = time.getCovXY();
        float d = time.getVarY();
        double xCenter = time.getX();
        double yCenter = time.getY();

        // This is the discriminant root √((a − d)² + 4bc) of the characteristic polynomial, and
        // the eigenvalues are (a + d ∓ sqrt)/2. For example, a = 4, d = 1 and b = c = 0 give sqrt
        // = 3 and eigenvalues 1 and 4.
        double sqrt = Math.sqrt((a - d) * (a - d) + doubled * b * c);

        Matrix2f eVecMat = new Matrix2f();

        // Each column holds one eigenvector with its y component fixed at 1, as set below. The x
        // component divides by the covariance, so a zero covariance uses the coordinate axes
        // instead and no division happens.
        eVecMat.set(0, 0,
                (c != 0) ? (float) (-(sqrt - a + d) / (2 * c)) : (a < d ? 1 : 0));
        eVecMat.set(0, 1,
                (c != 0) ? (float) ((a + sqrt - d) / (2 * c)) : (a < d ? 0 : 1));

        // With zero covariance and a ≥ d, the first column becomes (0, 1) and the second (1, 0),
        // pairing the y axis with the smaller eigenvalue d. With a < d the pairing flips, so the x
        // axis takes a.
        eVecMat.set(1, 0, (c != 0 || a >= d) ? 1 : 0);
        eVecMat.set(1, 1, (c != 0 || a < d) ? 1 : 0);

        float eValues[] = new float[2];

        // These are the axis half-lengths, each the square root of k times an eigenvalue, with the
        // first from the smaller eigenvalue. With a = 4, d = 1, b = 0 and k ≈ 2.279 they come to
        // about 1.51 and 3.02.
        eValues[0] = (float) Math.sqrt(k * (a + d - sqrt) / 2);
        eValues[1] = (float) Math.sqrt(k * (a + d + sqrt) / 2);

        //normalize eigenvectors
        float norm1 = (float) Math.hypot(eVecMat.get(0, 0), eVecMat.get(1, 0));
        float norm2 = (float) Math.hypot(eVecMat.get(0, 1), eVecMat.get(1, 1));
        // Dividing each column by its length gives unit vectors, so multiplying one by a
        // half-length gives an axis endpoint exactly that far from the centre.
        eVecMat.set(0, 0, eVecMat.get(0, 0) / norm1);
        eVecMat.set(1, 0, eVecMat.get(1, 0) / norm1);

        eVecMat.set(0, 1, eVecMat.get(0, 1) / norm2);
        eVecMat.set(1, 1, eVecMat.get(1, 1) / norm2);

        //find the largest eigenvector
        int largestEInd = (eValues[0] < eValues[1]) ? 1 : 0;
        int smallestEInd = (largestEInd == 1) ? 0 : 1;

        //endpoints of the major and minor axes
        double largestVertX = (eVecMat.get(0, largestEInd) * eValues[largestEInd] + xCenter);
        double largestVertY = (eVecMat.get(1, largestEInd) * eValues[largestEInd] + yCenter);
        float smallVertX = eVecMat.get(0, 1 - largestEInd) * eValues[smallestEInd];
        double smallVertY = (eVecMat.get(1, 1 - largestEInd) * eValues[smallestEInd] + yCenter);

        // Measuring back from the centre recovers the half-lengths because the vectors have unit
        // length. The direction of the major endpoint then fixes the ellipse's rotation through
        // atan2.
        float largestEigen = (float) Math.hypot(largestVertX - xCenter, largestVertY - yCenter);
        double vertX = smallVertX + xCenter;
        float smallestEigen = (float) Math.hypot(vertX - xCenter, smallVertY - yCenter);

        float angle = (float) Math.atan2(largestVertY - yCenter, largestVertX - xCenter);

        float[][] transform = {
                new float[2],
                new float[2]
        };

        // This fills a standard rotation matrix [[cos, −sin], [sin, cos]] for that angle.
        transform[0][0] = (float) Math.cos(angle);
        transform[1][1] = transform[0][0];
        transform[1][0] = (float) Math.sin(angle);
        transform[0][1] = -transform[1][0];

        int numVerticies = 50;

        // Each point starts on an axis-aligned ellipse with the major half-length along x. It is
        // rotated by transform through MathCalc.matrixTimesVector and then shifted to the fix's
        // centre at its z.
        for (int vertex = 0; vertex < numVerticies; vertex++) {
            double theta = (vertex % numVerticies) * 2 * Math.PI / numVerticies;
            float[] boundary = new float[2];
            boundary[0] = largestEigen * (float) Math.cos(theta);
            boundary[1] = smallestEigen * (float) Math.sin(theta);

            boundary = MathCalc.matrixTimesVector(transform, boundary);

            result.add(new MapPos(xCenter + boundary[0], yCenter + boundary[1], time.getZ()));
        }

        return result;
    }

}
