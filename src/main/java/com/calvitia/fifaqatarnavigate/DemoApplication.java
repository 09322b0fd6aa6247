/*
 * At application start, runs the base setup, initializes Params with this context, then builds
 * CustomParams with property-list selection disabled and the map overlay feature enabled; the
 * built object is not kept here.
 */
package com.calvitia.fifaqatarnavigate;

import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.ui.CustomParams;

public class DemoApplication extends CalvitiaBaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("onCreate:  ");
        Params.initialize(this);
        ((CustomParams.CustomParamsBuilder) CustomParams.newBuilder()
                .setEnablePropertyListSelection(false)
                .setEnableMapOverlayFeature(true))
                .build();
    }
}
