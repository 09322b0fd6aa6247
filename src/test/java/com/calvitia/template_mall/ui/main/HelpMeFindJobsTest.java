package com.calvitia.template_mall.ui.main;

import static com.calvitia.fifaqatarnavigate.MainActivityStart.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.template_core.managers.PreferenceManager;
import com.calvitia.ui.data.local.db.SavedEntitiesDbHelper;
import com.calvitia.ui.managers.ModeManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Inside home's "help me find" (favourites, recent, my tags, share) and taps on the in-app
 * notification bar, from MainActivity behind the licence at the sample venue (stubs/venue).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpMeFindJobsTest {

    private static final String BEAN_CAFE = "https://sample-venue.example/deeplink/app/map/select?property=1&building=11&floor=111&entity=1112";

    private ActivityController<MainActivity> controller;

    @After
    public void backBehindTheLicence() {
        controller.pause().stop();
        ShadowLooper.idleMainLooper();
        EngineLicence.leaveVerifiedStateForTest();
    }

    @Test
    public void aFavouriteSavedOnTheMapIsListedAndOpensTheMap() {
        Activity activity = atVenue(BEAN_CAFE);
        on(activity, R.id.map_fragment);
        await(() -> activity.findViewById(R.id.cb_favorite) != null && activity.findViewById(R.id.cb_favorite).isShown());
        tap(activity.findViewById(R.id.cb_favorite));
        backTo(activity, R.id.inside_home_fragment);
        tap(activity.findViewById(R.id.btnFavorites));
        on(activity, R.id.favorites_fragment);
        await(() -> shows(activity, "Bean Cafe"));
    }

    @Test
    public void recentListsTheBuildingLastViewedOnTheMap() {
        Activity activity = atVenue(BEAN_CAFE);
        on(activity, R.id.map_fragment);
        // the map shows the linked place's detail
        await(() -> activity.findViewById(R.id.cb_favorite) != null && activity.findViewById(R.id.cb_favorite).isShown());
        backTo(activity, R.id.inside_home_fragment);
        tap(activity.findViewById(R.id.btnRecent));
        on(activity, R.id.recent_fragment);
        await(() -> shows(activity, "Bean Cafe"));
    }

    @Test
    public void myTagsOpensTheMapWithTheTagsList() {
        Activity activity = atVenue(null);
        tap(activity.findViewById(R.id.btnMyTags));
        on(activity, R.id.map_fragment);
        await(() -> activity.findViewById(R.id.rvTags) != null && activity.findViewById(R.id.rvTags).isShown());
    }

    @Test
    public void shareSendsTheAppsShareText() {
        Activity activity = atVenue(null);
        tap(activity.findViewById(R.id.btn_share_app));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.share_url)));
    }

    static String name(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; } }
    static void dump(View v, String indent) {
        if (!v.isShown()) return;
        System.out.println(indent + v.getClass().getSimpleName() + " " + name(v) + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
    }

    /** Runs the screen's clock until the condition holds (the map handles links and selections a moment later). */
    private static void await(BooleanSupplier condition) {
        CoreApiTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Waits until the screen is the destination and its view is in place. */
    private static void on(Activity activity, int destinationId) {
        NavController navController = Navigation.findNavController(activity, R.id.nav_content);
        await(() -> navController.getCurrentDestination().getId() == destinationId);
        ShadowLooper.idleMainLooper();
    }

    /** Presses back until the screen is the destination (an open sheet of the map closes first). */
    private static void backTo(Activity activity, int destinationId) {
        NavController navController = Navigation.findNavController(activity, R.id.nav_content);
        for (int press = 0; press < 4 && navController.getCurrentDestination().getId() != destinationId; press++) {
            activity.onBackPressed();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        on(activity, destinationId);
    }

    /** A user's tap, a moment after the last one (rows ignore taps in quick succession). */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** MainActivity started at the venue's centre (inside home), opened with the link (null: none). */
    private Activity atVenue(String link) {
        EngineLicence.enterVerifiedStateForTest();
        // MainActivity ends by killing its process, so each start begins with new singletons
        ReflectionHelpers.setStaticField(ModeManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PreferenceManager.class, "mPreferenceManager", null);
        ReflectionHelpers.setStaticField(SavedEntitiesDbHelper.class, "instance", null);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(25.2929);
        location.setLongitude(51.5310);
        controller = MainActivityStart.launch(location, new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link)));
        Activity activity = controller.get();
        Navigation.findNavController(activity, R.id.nav_content).addOnDestinationChangedListener((c, d, a) -> System.out.println("DEST " + activity + " " + activity.getResources().getResourceEntryName(d.getId())));
        if (link == null) {
            on(activity, R.id.inside_home_fragment);
        }
        return activity;
    }
}
