package com.calvitia.map.views.about.attribution;

import static com.calvitia.fifaqatarnavigate.MainActivityStart.shows;
import static com.calvitia.positioning.CoreApiTestSupport.await;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The attribution screen (the about settings' Attribution opens it) lists the libraries the build holds. */
@RunWith(RobolectricTestRunner.class)
public class AttributionActivityTest {

    @Test
    public void theAttributionScreenListsALibraryOfTheBuild() {
        ActivityController<AttributionActivity> controller = Robolectric.buildActivity(AttributionActivity.class).setup();
        // below the app's own header row, loaded on a background thread: the build's AboutLibraries 8.9.4
        await(() -> shows(controller.get(), "AboutLibraries") && shows(controller.get(), "8.9.4"));
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRecreatedAttributionScreenHoldsOneList() {
        ActivityController<AttributionActivity> controller = Robolectric.buildActivity(AttributionActivity.class).setup();
        // as after a rotation: the fragment manager restores the list, and no second one is added beside it
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }
}
