package com.calvitia.template_mall.ui.main;

import static com.calvitia.fifaqatarnavigate.MainActivityStart.clickableParent;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.firstRow;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.insideHome;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.launchAt;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.on;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.outsideHome;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.shows;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.sideMenu;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.started;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.tap;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.withText;
import static com.calvitia.positioning.CoreApiTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.alerts.VenueScans;
import com.calvitia.corepositioning.cppObjects.swig.LatLng;
import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.activities.LoginActivity;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.template_core.managers.PreferenceManager;
import com.calvitia.template_core.ui.forceupdate.ForceUpdateActivity;
import com.calvitia.stubs.server.LocalVenueServer;
import com.calvitia.ui.utils.common.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The jobs of MainActivity (the screen LoginActivity opens) against the local venue server and its
 * sample venue: the start (splash, force-update check, SDK start refused by the licence), and behind
 * the licence outside and inside home and the screens reached from them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {

    @After
    public void backBehindTheLicence() {
        started().pause().stop();
        ShadowLooper.idleMainLooper();
        EngineLicence.leaveVerifiedStateForTest();
    }

    @Test
    public void theSplashStaysWithTheReasonWhenTheLicenceIsRefused() {
        EngineLicence.leaveVerifiedStateForTest();
        Activity activity = launch();
        TextView message = activity.findViewById(R.id.tvMessage);
        await(() -> message.getVisibility() == View.VISIBLE && message.getText().toString().contains("licence"));

        assertEquals(R.id.splash_screen_fragment,
                Navigation.findNavController(activity, R.id.nav_content).getCurrentDestination().getId());
        // the app's version is the venue's minimum: no update screen
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void awayFromTheVenueTheStartOpensOutsideHomeWithTheVenueListed() {
        Activity activity = outsideHome();
        await(() -> shows(activity, "Sample Venue"));
    }

    @Test
    public void aTappedLinkOpensTheAppWhichOpensTheMapAtThePlace() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://share.alerts.example/deeplink/fifaqatarnavigate/map/select?property=1&building=11&floor=111&entity=1112"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo opens = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity opens the link", opens);
        assertEquals(LoginActivity.class.getName(), opens.activityInfo.name);
        // LoginActivity hands the link on to MainActivity
        Activity activity = launchAt(25.2929, 51.5310, link.getDataString());
        on(activity, R.id.map_fragment);
        MapApi mapApi = ((MainActivity) activity).provideCalvitiaUiApi().getMapApi();
        await(() -> mapApi.getSelectedEntity() != null && "Bean Cafe".equals(mapApi.getSelectedEntity().getName()));
    }

    @Test
    public void aRoutingLinkShowsTheRouteFromTheUser() {
        Activity activity = insideHome();
        CoreApi coreApi = ((MainActivity) activity).provideCalvitiaUiApi().getMapApi().getCoreApi();
        VenueScans.scanUntil(coreApi, () -> coreApi.locationManager().getLastKnownPosition() != null, "aa:00:00:00:11:02", -50f);
        // the user taps the link to Bean Cafe, which LoginActivity hands on to the running MainActivity
        started().newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://share.alerts.example/deeplink/fifaqatarnavigate/map/routing?property=1&destinations=11:1112")));
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View preview = activity.findViewById(R.id.route_preview_top_fragment_container);
            // the engine names the destination by its place's type
            return preview != null && shows(preview, "Start location") && shows(preview, "Cafe");
        });
    }

    @Test
    public void atTheVenueTheStartOpensItInsideHome() {
        Activity activity = insideHome();
        await(() -> shows(activity, "Sample Venue"));
    }

    @Test
    public void thePropertyListNarrowsByTheRadiusTheUserDrags() throws Exception {
        // outdoors 1.5 km west of Sample Venue, 5.7 km from Harbour Market: the GPS fix the app hands in
        Activity activity = launchAt(25.292868, 51.517483, null);
        on(activity, R.id.outside_home_fragment);
        CoreApi coreApi = ((MainActivity) activity).provideCalvitiaUiApi().getMapApi().getCoreApi();
        ((CalvitiaCoreApi) coreApi).getCalvitiaPrivateApi().addGpsCellularData(new LatLng(25.292868, 51.517483), 10f);
        await(() -> coreApi.locationManager().hasInit());
        tap(activity.findViewById(R.id.outside_home_malls_view_all));
        on(activity, R.id.property_list_fragment);
        RecyclerView list = activity.findViewById(R.id.propertyListRecycler);
        // each property in a row of its own
        await(() -> shows(list, "Sample Venue") && shows(list, "Harbour Market"));
        tap(activity.findViewById(R.id.property_list_radius_btn));
        SeekBar radius = activity.findViewById(R.id.seekbar_radius);
        // 2 km and 6 km away (whole km, rounded up): 3 km keeps the near one
        shadowOf(radius).getOnSeekBarChangeListener().onProgressChanged(radius, 3, true);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shows(firstRow(list), "Sample Venue"));
        assertFalse(shows(activity, "Harbour Market"));
    }

    @Test
    public void anOutdatedAppOpensTheForceUpdateScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        PackageInfo installed = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        installed.setLongVersionCode(4079000);
        shadowOf(application.getPackageManager()).installPackage(installed);
        Activity activity = launch();
        await(() -> {
            Intent started = shadowOf(activity).peekNextStartedActivity();
            return started != null && ForceUpdateActivity.class.getName().equals(started.getComponent().getClassName());
        });
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnInsideHomeGoesOutsideAndBackOnOutsideHomeCloses() {
        Activity activity = insideHome();
        activity.onBackPressed();
        on(activity, R.id.outside_home_fragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeBuildingInTheSideMenuLeavesTheVenue() {
        Activity activity = insideHome();
        sideMenu(activity, R.id.tvSideMenuChangeBuilding);
        on(activity, R.id.outside_home_fragment);
    }

    /** Inside home, the side menu's Settings. */
    private static Activity settings() {
        Activity activity = insideHome();
        sideMenu(activity, R.id.tvSideMenuSettings);
        on(activity, R.id.settings_fragment);
        return activity;
    }

    @Test
    public void settingsChangeUnitsTimeFormatAndRouteOptions() {
        Activity activity = settings();
        tap(activity.findViewById(R.id.rb_feet));
        assertEquals(2, Settings.DistanceUnits.current);
        tap(activity.findViewById(R.id.rb_24h));
        assertEquals("HH:mm", Settings.DateTimePattern.current);
        tap(activity.findViewById(R.id.routeOptionsAccessibility));
        // accessible routes use elevators only
        assertTrue(((CompoundButton) activity.findViewById(R.id.routeOptionsElevators)).isChecked());
        assertFalse(activity.findViewById(R.id.routeOptionsStairs).isEnabled());
        // back in the settings from inside home, they show the choices made
        activity.onBackPressed();
        on(activity, R.id.inside_home_fragment);
        sideMenu(activity, R.id.tvSideMenuSettings);
        on(activity, R.id.settings_fragment);
        for (int chosen : new int[] {R.id.rb_feet, R.id.rb_24h, R.id.routeOptionsAccessibility, R.id.routeOptionsElevators}) {
            assertTrue(((CompoundButton) activity.findViewById(chosen)).isChecked());
        }
        assertFalse(activity.findViewById(R.id.routeOptionsStairs).isEnabled());
        tap(activity.findViewById(R.id.rb_meter));
        tap(activity.findViewById(R.id.rb_12h));
    }

    @Test
    public void accessibleRoutesTurnedOnWithoutEscalatorsShowOn() {
        Activity activity = settings();
        tap(activity.findViewById(R.id.routeOptionsEscalators));
        tap(activity.findViewById(R.id.routeOptionsAccessibility));
        assertTrue(((CompoundButton) activity.findViewById(R.id.routeOptionsAccessibility)).isChecked());
        assertFalse(((CompoundButton) activity.findViewById(R.id.routeOptionsStairs)).isChecked());
    }

    @Test
    public void settingsShowTheTermsOfServiceAndThePrivacyPolicy() throws Exception {
        Activity activity = settings();
        tap(activity.findViewById(R.id.tvTermOfUserPolicy));
        on(activity, R.id.terms_of_user_policy_fragment);
        assertTrue(page(activity).contains("<h1>Terms of service</h1>"));
        activity.onBackPressed();
        on(activity, R.id.settings_fragment);
        tap(activity.findViewById(R.id.tvPrivacyPolicy));
        on(activity, R.id.privacy_policy_fragment);
        assertTrue(page(activity).contains("<h1>Privacy policy</h1>"));
    }

    /** The page the screen's web view is given (Robolectric's web view draws none): the app's asset its address names. */
    private static String page(Activity activity) throws Exception {
        String url = shadowOf((WebView) activity.findViewById(R.id.wv_tos)).getLastLoadedUrl();
        try (InputStream in = activity.getAssets().open(url.replace("file:///android_asset/", ""))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void feedbackThanksTheUserWhoFindsTheRatingsKeptOnTheirReturn() {
        Activity activity = settings();
        tap(activity.findViewById(R.id.tvSendFeedback));
        on(activity, R.id.feedback_fragment);
        int[] questions = {R.id.rb_feedback_first, R.id.rb_feedback_second, R.id.rb_feedback_third, R.id.rb_feedback_forth};
        float[] ratings = {4, 3, 4, 2};
        for (int i = 0; i < questions.length; i++) {
            ((RatingBar) activity.findViewById(questions[i])).setRating(ratings[i]);
        }
        tap(activity.findViewById(R.id.btn_feedback_submit));
        // the submit runs a moment after the press
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.thankyou_feedback), ShadowToast.getTextOfLatestToast());
        on(activity, R.id.settings_fragment);
        tap(activity.findViewById(R.id.tvSendFeedback));
        on(activity, R.id.feedback_fragment);
        for (int i = 0; i < questions.length; i++) {
            assertEquals(ratings[i], ((RatingBar) activity.findViewById(questions[i])).getRating(), 0f);
        }
    }

    @Test
    public void feedbackSubmittedWithAQuickDoubleTapThanksTheUserBackOnTheSettings() {
        Activity activity = settings();
        tap(activity.findViewById(R.id.tvSendFeedback));
        on(activity, R.id.feedback_fragment);
        for (int question : new int[]{R.id.rb_feedback_first, R.id.rb_feedback_second, R.id.rb_feedback_third, R.id.rb_feedback_forth}) {
            ((RatingBar) activity.findViewById(question)).setRating(3);
        }
        View submit = activity.findViewById(R.id.btn_feedback_submit);
        submit.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        submit.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.thankyou_feedback), ShadowToast.getTextOfLatestToast());
        on(activity, R.id.settings_fragment);
    }

    @Test
    public void deleteMyDataAsksTheServerAndTellsTheResult() throws Exception {
        Activity activity = settings();
        tap(activity.findViewById(R.id.tvDeleteMyData));
        on(activity, R.id.delete_data_fragment);
        tap(activity.findViewById(R.id.btnDeleteData));
        String submitted = activity.getString(R.string.delete_my_data_request_submitted);
        await(() -> ShadowDialog.getLatestDialog() != null
                && submitted.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        // the server was asked to delete the data of the user id the screen shows
        String userId = ((TextView) activity.findViewById(R.id.tvDeleteData3UserId)).getText().toString();
        List<byte[]> requests = LocalVenueServer.uploads("MobileAnalytics/DeleteUser");
        assertEquals("UserUID=" + userId, new String(requests.get(requests.size() - 1), StandardCharsets.UTF_8));
    }

    @Test
    public void aBuildingTickedAsFavouriteOnInsideHomeIsListedInTheFavourites() {
        Activity activity = insideHome();
        RecyclerView buildings = activity.findViewById(R.id.rv_buildings_filters);
        await(() -> shows(buildings, "North Hall") && shows(buildings, "South Hall"));
        boolean[] saved = {false};
        buildings.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                saved[0] = true;
            }
        });
        tap(clickableParent(withText(buildings, "South Hall")).findViewById(R.id.cbFavorite));
        // the row is drawn again once the choice is saved
        await(() -> saved[0]);
        tap(activity.findViewById(R.id.btnFavorites));
        on(activity, R.id.favorites_fragment);
        RecyclerView favourites = activity.findViewById(R.id.recyclerViewBuildings);
        await(() -> shows(favourites, "South Hall"));
        assertFalse(shows(favourites, "North Hall"));
        activity.onBackPressed();
        on(activity, R.id.inside_home_fragment);
        RecyclerView again = activity.findViewById(R.id.rv_buildings_filters);
        await(() -> shows(again, "South Hall")
                && ((CompoundButton) clickableParent(withText(again, "South Hall")).findViewById(R.id.cbFavorite)).isChecked());
        assertFalse(((CompoundButton) clickableParent(withText(again, "North Hall")).findViewById(R.id.cbFavorite)).isChecked());
    }

    @Test
    public void helpMeFindListsTheVenuesAlerts() {
        Activity activity = insideHome();
        tap(activity.findViewById(R.id.btnAlerts));
        on(activity, R.id.alerts_fragment);
        await(() -> shows(activity, "Evacuation drill") && shows(activity, "Elevator out of service"));
    }

    @Test
    public void theHoursOpenTheWeeksBusinessHours() {
        Activity activity = insideHome();
        tap(activity.findViewById(R.id.todaysHour));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the venue opens from 9:00 to 22:00 on each day of the week
        for (int day : new int[] {R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.time5, R.id.time6, R.id.time7}) {
            assertEquals("9:00 AM – 10:00 PM", ((TextView) ShadowDialog.getLatestDialog().findViewById(day)).getText().toString());
        }
    }

    @Test
    public void insideHomeOpensTheVenuesFeed() {
        Activity activity = insideHome();
        tap(activity.findViewById(R.id.home_feed_view_all));
        on(activity, R.id.feed_fragment);
        await(() -> shows(activity, "Coffee break"));
    }

    @Test
    public void outsideHomeOpensTheCategories() {
        Activity activity = outsideHome();
        tap(activity.findViewById(R.id.home_categories_view_all));
        on(activity, R.id.category_list_fragment);
        await(() -> shows(activity, "Shopping"));
    }

    @Test
    public void profileInTheSideMenuOpensTheLoginWhichTellsTheServersAnswer() {
        Activity activity = insideHome();
        sideMenu(activity, R.id.tvSideMenuProfile);
        on(activity, R.id.login_fragment);
        ((TextView) activity.findViewById(R.id.et_email)).setText("visitor@sample-venue.example");
        ((TextView) activity.findViewById(R.id.et_password)).setText("secret");
        tap(activity.findViewById(R.id.btn_sign_in));
        // the venue's account has another password
        String wrongPassword = activity.getString(R.string.wrong_username_password);
        await(() -> wrongPassword.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(PreferenceManager.getInstance(activity).getCalvitiaId());
    }

    @Test
    public void aCategoryListsItsStoresAndAStoreListsTheVenuesHoldingIt() {
        Activity activity = outsideHome();
        tap(activity.findViewById(R.id.home_categories_view_all));
        on(activity, R.id.category_list_fragment);
        ViewGroup tabs = activity.findViewById(R.id.llCategoryFilters);
        await(() -> shows(tabs, "Food"));
        tap(clickableParent(withText(tabs, "Food")));
        RecyclerView categories = activity.findViewById(R.id.categoryListRecycler);
        // the tab's adapter reaches the list with the next frame
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            firstRow(categories);
            return shows(categories, "Cafe");
        });
        tap(clickableParent(withText(categories, "Cafe")));
        on(activity, R.id.category_store_list_fragment);
        RecyclerView stores = activity.findViewById(R.id.storeListRecycler);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0 && shows(firstRow(stores), "Bean Cafe");
        });
        tap(firstRow(stores).findViewById(R.id.btnView));
        on(activity, R.id.store_property_list_fragment);
        RecyclerView venues = activity.findViewById(R.id.propertyListRecycler);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return venues.getAdapter() != null && venues.getAdapter().getItemCount() > 0 && shows(firstRow(venues), "Sample Venue");
        });
    }

    /** Starts MainActivity as LoginActivity does, the device placed nowhere. */
    private static Activity launch() {
        return MainActivityStart.launch(null, new Intent(Intent.ACTION_VIEW)).get();
    }
}
