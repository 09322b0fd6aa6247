package com.calvitia.map.views.about.attribution;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.map.R;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The attribution screen: the activity holds the settings fragment, which holds the library list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttributionActivityTest {

    @Test
    public void attributionScreenShowsTheLibraryList() throws InterruptedException {
        ActivityController<AttributionActivity> controller = Robolectric.buildActivity(AttributionActivity.class).setup();
        AttributionActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment settings = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content_attribution);
        assertTrue(settings instanceof AttributionSettingsFragment);
        Fragment libraries = settings.getChildFragmentManager().findFragmentById(R.id.fl_attribution);
        assertTrue(libraries instanceof LibsSupportFragment);
        assertNotNull(libraries.getView());

        // the list loads on a background thread: let it arrive and lay out here, not in a later test
        RecyclerView list = findList(libraries.getView());
        for (int i = 0; i < 400 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
