package com.calvitia.ui.map;

import static com.calvitia.fifaqatarnavigate.MainActivityStart.clickableParent;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.insideHome;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.on;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.shows;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.started;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.tap;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.withText;
import static com.calvitia.positioning.CoreApiTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.engine.EngineLicence;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.data.local.db.repositories.tags.TagInfo;
import com.calvitia.ui.data.local.db.repositories.tags.TagsRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Tags on the map: one the user makes is shown in the map's sheet and deleted there; the host's SDK calls. */
@RunWith(RobolectricTestRunner.class)
public class TagsJobsTest {

    private Activity activity;

    @After
    public void closeTheScreen() {
        MapScreen.close();
        if (activity != null) {
            started().pause().stop();
            ShadowLooper.idleMainLooper();
            EngineLicence.leaveVerifiedStateForTest();
        }
    }

    @Test
    public void aTagPickedInTheListShowsItsDetailWhichDeletesIt() {
        activity = insideHome();
        tap(activity.findViewById(R.id.btnMyTags));
        on(activity, R.id.map_fragment);
        // the user tags the place at the middle of the map
        await(() -> shown(R.id.tagsCreate));
        tap(activity.findViewById(R.id.tagsCreate));
        await(() -> shown(R.id.btnSetLocation));
        tap(activity.findViewById(R.id.btnSetLocation));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etName) != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText("Parked here");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSave));
        await(() -> shows(activity.findViewById(R.id.rvTags), "Parked here"));

        tap(clickableParent(withText(activity.findViewById(R.id.rvTags), "Parked here")));
        // its detail, drawn in the map's bottom sheet
        await(() -> shown(R.id.btnDelete) && shows(activity.findViewById(R.id.map_bottom_sheet_container), "Parked here"));
        tap(activity.findViewById(R.id.btnDelete));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> tags().stream().noneMatch(tag -> "Parked here".equals(tag.getName())));
    }

    @Test
    public void theHostCreatesListsAndDeletesCustomTagsThroughTheSdk() {
        MapScreen screen = MapScreen.open();
        MapUiApi sdk = screen.activity.provideCalvitiaUiApi();
        AtomicReference<Tag> created = new AtomicReference<>();
        sdk.createCustomTag(new TagInfo.Builder().tagName("Gate B").build(),
                new MercatorZone(1, 11, 112, 5736340.0, 2911770.0, 0), created::set);
        await(() -> created.get() != null);
        assertEquals(112, created.get().getFloorId());

        AtomicReference<List<Tag>> all = new AtomicReference<>();
        sdk.requestAllCustomsTags(all::set);
        await(() -> all.get() != null);
        assertTrue(all.get().stream().anyMatch(tag -> tag.getId() == created.get().getId() && "Gate B".equals(tag.getName())));

        AtomicReference<Tag> deleted = new AtomicReference<>();
        sdk.deleteCustomTag(created.get().getId(), deleted::set);
        await(() -> deleted.get() != null);
        assertTrue(tags().stream().noneMatch(tag -> tag.getId() == created.get().getId()));
    }

    private boolean shown(int viewId) {
        View view = activity.findViewById(viewId);
        return view != null && view.isShown();
    }

    private static List<Tag> tags() {
        AtomicReference<List<Tag>> tags = new AtomicReference<>();
        TagsRepository.getInstance(RuntimeEnvironment.getApplication()).fetchTags(tags::set);
        await(() -> tags.get() != null);
        return tags.get();
    }
}
