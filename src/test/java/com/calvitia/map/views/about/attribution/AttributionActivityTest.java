package com.calvitia.map.views.about.attribution;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.calvitia.map.R;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The attribution screen: the activity holds the settings fragment, which holds the library list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttributionActivityTest {

    @Test
    public void attributionScreenShowsTheLibraryList() {
        AttributionActivity activity = Robolectric.buildActivity(AttributionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment settings = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content_attribution);
        assertTrue(settings instanceof AttributionSettingsFragment);
        Fragment libraries = settings.getChildFragmentManager().findFragmentById(R.id.fl_attribution);
        assertTrue(libraries instanceof LibsSupportFragment);
        assertNotNull(libraries.getView());
    }
}
