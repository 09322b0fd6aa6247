package com.calvitia;

import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.ui.CustomParams;

public class AppTemplateApplication extends CalvitiaBaseApplication {

    public static final String TAG = AppTemplateApplication.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        // Params must be initialized with the application context before any custom UI parameters
        // are built.
        Params.initialize(this);

        CustomParams.newBuilder()
                .setEnableTagUI(true)
                .build();
    }
}
