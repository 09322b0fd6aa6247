package com.calvitia.ui.map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.data.local.db.repositories.tags.TagsRepository;
import com.calvitia.ui.map.tags.TagCreationDialogFragment;
import com.calvitia.ui.map.tags.TagDetailFragment;
import com.calvitia.ui.map.tags.TagsListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Tags on the map screen: created at the map's centre, listed, shown and deleted. */
@RunWith(RobolectricTestRunner.class)
public class TagsJobsTest {

    @After
    public void closeTheScreen() {
        MapScreen.close();
    }

    @Test
    public void tagDetailDeletesTheTag() {
        MapScreen screen = MapScreen.open();
        TagsListFragment list = createTag(screen, "Parked here");
        MapScreen.clickText(list.getView(), "Parked here");
        TagDetailFragment detail = screen.shown(TagDetailFragment.class);
        MapScreen.text(detail.getView(), "Parked here");
        // drawn on the map screen, in its bottom sheet
        assertTrue(detail.getView().isShown());
        MapScreen.click(detail.getView().findViewById(R.id.btnDelete));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CoreApiTestSupport.await(() -> tags().stream().noneMatch(tag -> "Parked here".equals(tag.getName())));
        assertFalse(detail.isResumed());
    }

    @Test
    public void aTagNamedAfterTheScreenTurnsIsSaved() {
        MapScreen screen = MapScreen.open();
        MapControlsJobsTest.choose(screen, "Bean", "Bean Cafe");
        MapScreen.click(screen.map.getView().findViewById(R.id.map_tags));
        MapScreen.click(screen.shown(TagsListFragment.class).getView().findViewById(R.id.tagsCreate));
        MapScreen.click(screen.shown(ChooseUserPositionFragment.class).getView().findViewById(R.id.btnSetLocation));
        screen.shown(TagCreationDialogFragment.class);
        // the screen turns while the name is asked for: the dialog is built anew by the system
        MainActivityStart.started().recreate();
        TagCreationDialogFragment creation = MapScreen.shown(MainActivityStart.started().get(), TagCreationDialogFragment.class);
        ((EditText) MapScreen.root(creation).findViewById(R.id.etName)).setText("Turned");
        MapScreen.click(MapScreen.root(creation).findViewById(R.id.btnSave));
        CoreApiTestSupport.await(() -> tags().stream().anyMatch(tag -> "Turned".equals(tag.getName())));
    }

    @Test
    public void theScreenTurningWhileATagShowsKeepsTheMap() {
        MapScreen screen = MapScreen.open();
        MapScreen.clickText(createTag(screen, "Turned away").getView(), "Turned away");
        screen.shown(TagDetailFragment.class);
        // the screen turns while the tag shows: the map is built anew, without the tag's detail
        MapScreen.turnTheScreen(MapFragment.class, TagDetailFragment.TAG);
    }

    /** Tags button, "create", the centre-pin picker's Set location, a name, Save: back in the tag list. */
    private static TagsListFragment createTag(MapScreen screen, String name) {
        MapControlsJobsTest.choose(screen, "Bean", "Bean Cafe");
        MapScreen.click(screen.map.getView().findViewById(R.id.map_tags));
        TagsListFragment list = screen.shown(TagsListFragment.class);
        MapScreen.click(list.getView().findViewById(R.id.tagsCreate));
        ChooseUserPositionFragment picker = screen.shown(ChooseUserPositionFragment.class);
        MapScreen.click(picker.getView().findViewById(R.id.btnSetLocation));
        TagCreationDialogFragment creation = screen.shown(TagCreationDialogFragment.class);
        ((EditText) MapScreen.root(creation).findViewById(R.id.etName)).setText(name);
        MapScreen.click(MapScreen.root(creation).findViewById(R.id.btnSave));
        CoreApiTestSupport.await(() -> tags().stream().anyMatch(tag -> name.equals(tag.getName())));
        return screen.shown(TagsListFragment.class);
    }

    private static List<Tag> tags() {
        AtomicReference<List<Tag>> tags = new AtomicReference<>();
        TagsRepository.getInstance(RuntimeEnvironment.getApplication()).fetchTags(tags::set);
        CoreApiTestSupport.await(() -> tags.get() != null);
        return tags.get();
    }
}
