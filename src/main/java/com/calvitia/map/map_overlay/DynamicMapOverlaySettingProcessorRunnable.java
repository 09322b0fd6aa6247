/*
 * Wraps one call to processor.applyDynamicSettings in a Runnable so the call can be handed to
 * whatever executes it later. The constructor captures the processor, element, start and end zoom
 * settings, scale, the two flags and the target layer in final fields. run() passes them to
 * applyDynamicSettings unchanged and in the same order.
 */
package com.calvitia.map.map_overlay;

import com.carto.vectorelements.VectorElement;
import com.calvitia.map.map_overlay.datasource.MapOverlayResponseItem;
import com.calvitia.map.models.layers.VectorElementMapLayer;

public final class DynamicMapOverlaySettingProcessorRunnable implements Runnable {
    public final DynamicMapOverlaySettingProcessor processor;
    public final VectorElement element;
    public final MapOverlayResponseItem.DynamicOverlaySettings.Zoom startZoom;
    public final MapOverlayResponseItem.DynamicOverlaySettings.Zoom endZoom;
    public final float scale;
    public final boolean enableDynamic;
    public final boolean animate;
    public final VectorElementMapLayer layer;

    public DynamicMapOverlaySettingProcessorRunnable(DynamicMapOverlaySettingProcessor processor,
                                                     VectorElement element,
                                                     MapOverlayResponseItem.DynamicOverlaySettings.Zoom startZoom,
                                                     MapOverlayResponseItem.DynamicOverlaySettings.Zoom endZoom,
                                                     float scale, boolean enableDynamic, boolean animate,
                                                     VectorElementMapLayer layer) {
        this.processor = processor;
        this.element = element;
        this.startZoom = startZoom;
        this.endZoom = endZoom;
        this.scale = scale;
        this.enableDynamic = enableDynamic;
        this.animate = animate;
        this.layer = layer;
    }


    @Override
    public void run() {
        // All fields are final, so the call always receives the references captured at
        // construction. The element and layer objects they point to may have changed state since
        // then.
        processor.applyDynamicSettings(
                element,
                startZoom,
                endZoom,
                scale,
                enableDynamic,
                animate,
                layer
        );
    }
}
