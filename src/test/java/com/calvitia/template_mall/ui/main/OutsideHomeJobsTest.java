package com.calvitia.template_mall.ui.main;

import static com.calvitia.fifaqatarnavigate.MainActivityStart.clickableParent;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.firstRow;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.insideHome;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.on;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.outsideHome;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.shows;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.started;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.tap;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.withText;
import static com.calvitia.positioning.CoreApiTestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.alerts.VenueScans;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.ui.map.explore.MultiLocationsSearchableDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * MainActivity's outside home behind the licence, against the local venue server and its sample
 * venue: a property's download, and the paths from categories and stores to the map.
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideHomeJobsTest {

    @After
    public void backBehindTheLicence() {
        started().pause().stop();
        ShadowLooper.idleMainLooper();
        EngineLicence.leaveVerifiedStateForTest();
    }

    @Test
    public void tappingTheVenueDownloadsItWithItsProgressInTheRow() {
        Activity activity = outsideHome();
        RecyclerView list = activity.findViewById(R.id.outside_home_malls_list);
        await(() -> list.getChildCount() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        firstRow(list).performClick();
        // the local download is quick: the row is drawn after each of its updates as a screen would be
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (firstRow(list).findViewById(R.id.itemHorizontalDownloadProgressBar).getVisibility() != View.VISIBLE) {
            assertFalse("the tap changed nothing", looper.isIdle());
            looper.runOneTask();
        }
        // then the green check of a downloaded property in place of the progress
        ColorStateList downloaded = activity.getColorStateList(R.color.green);
        await(() -> downloaded.equals(firstRow(list).findViewById(R.id.itemHorizontalDownload).getBackgroundTintList())
                && firstRow(list).findViewById(R.id.itemHorizontalDownloadProgressBar).getVisibility() != View.VISIBLE);
    }

    @Test
    public void onADeviceOnlineWithLocationOnOutsideHomeAndItsVenueListAskForNothing() {
        Activity activity = outsideHome();
        await(() -> shows(activity, "Sample Venue"));
        assertFalse(shows(activity, activity.getString(R.string.request_location)));
        tap(activity.findViewById(R.id.outside_home_malls_view_all));
        on(activity, R.id.property_list_fragment);
        await(() -> shows(activity, "Sample Venue"));
        assertFalse(shows(activity, activity.getString(R.string.template_no_connection)));
    }

    @Test
    public void aVenueHoldingAStoreOpensTheMapAtTheStore() {
        Activity activity = outsideHome();
        openTheVenueHoldingTheStore(activity, "Food", "Bean Cafe");
        MapApi mapApi = ((MainActivity) activity).provideCalvitiaUiApi().getMapApi();
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return mapApi.getSelectedEntity() != null && "Bean Cafe".equals(mapApi.getSelectedEntity().getName());
        });
    }

    @Test
    public void aStoreInTwoPlacesOfTheVenueOffersTheChoiceAndOpensTheMapAtTheChosenOne() {
        Activity activity = outsideHome();
        openTheVenueHoldingTheStore(activity, "Getting around", "Elevator");
        Fragment[] chooser = new Fragment[1];
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            chooser[0] = shownFragment(MultiLocationsSearchableDialogFragment.class, ((AppCompatActivity) activity).getSupportFragmentManager());
            return chooser[0] != null && layOut(chooser[0].getView()) && withText(chooser[0].getView(), "Level 1") != null;
        });
        assertTrue(shows(chooser[0].getView(), "2 locations"));
        tap(clickableParent(withText(chooser[0].getView(), "Level 1")));
        on(activity, R.id.map_fragment);
        MapApi mapApi = ((MainActivity) activity).provideCalvitiaUiApi().getMapApi();
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return mapApi.getSelectedEntity() != null && mapApi.getSelectedEntity().getEntityId() == 1122;
        });
    }

    /**
     * From outside home's category row to the store's venue list, where the venue downloads with
     * a first tap and, once its row shows it downloaded, a second tap opens the store.
     */
    private static void openTheVenueHoldingTheStore(Activity activity, String category, String store) {
        // the category row of outside home opens the stores of a category at once
        RecyclerView categories = activity.findViewById(R.id.category_item_recycler_view);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return withText(categories, category) != null;
        });
        tap(clickableParent(withText(categories, category)));
        on(activity, R.id.category_store_list_fragment);
        RecyclerView stores = activity.findViewById(R.id.storeListRecycler);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return stores.getAdapter() != null && layOut(stores) && withText(stores, store) != null;
        });
        tap(rowWith(stores, store).findViewById(R.id.btnView));
        on(activity, R.id.store_property_list_fragment);
        RecyclerView venues = activity.findViewById(R.id.propertyListRecycler);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return venues.getAdapter() != null && venues.getAdapter().getItemCount() > 0 && shows(firstRow(venues), "Sample Venue");
        });
        tap(firstRow(venues).findViewById(R.id.propertyListItemParent));
        ColorStateList downloaded = activity.getColorStateList(R.color.green);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return downloaded.equals(firstRow(venues).findViewById(R.id.property_list_item_action).getBackgroundTintList());
        });
        tap(firstRow(venues).findViewById(R.id.propertyListItemParent));
    }

    /** The shown fragment of the class among the manager's fragments and theirs. */
    private static Fragment shownFragment(Class<?> type, FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null) {
                return fragment;
            }
            Fragment child = fragment.isAdded() ? shownFragment(type, fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void theExploreTabListsThePlacesOfBothBuildings() {
        Activity activity = insideHome();
        tap(activity.findViewById(R.id.bottomNavigationView).findViewById(R.id.explore_fragment));
        on(activity, R.id.explore_fragment);
        RecyclerView places = activity.findViewById(R.id.exploreRecycler);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            layOut(places);
            return shows(places, "Bean Cafe") && shows(places, "Fresh Market");
        });
    }

    @Test
    public void aCategoryInsideTheVenueListsItsPlacesAndOneOpensTheMapAtIt() {
        Activity activity = insideHome();
        RecyclerView categories = activity.findViewById(R.id.category_item_recycler_view);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return withText(categories, "Food") != null;
        });
        tap(clickableParent(withText(categories, "Food")));
        on(activity, R.id.explore_fragment);
        RecyclerView places = activity.findViewById(R.id.exploreRecycler);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            layOut(places);
            return shows(places, "Bean Cafe") && shows(places, "Juice Bar");
        });
        assertFalse(shows(places, "Fresh Market"));
        tap(rowWith(places, "Bean Cafe").findViewById(R.id.btnView));
        on(activity, R.id.map_fragment);
        MapApi mapApi = ((MainActivity) activity).provideCalvitiaUiApi().getMapApi();
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return mapApi.getSelectedEntity() != null && "Bean Cafe".equals(mapApi.getSelectedEntity().getName());
        });
    }

    @Test
    public void theVenuesCategoryListOpensAPlaceInExploreAndNearestOpensTheMapAtTheNearestSpot() {
        Activity activity = insideHome();
        tap(activity.findViewById(R.id.btnViewAllCategories));
        on(activity, R.id.category_list_fragment);
        ViewGroup tabs = activity.findViewById(R.id.llCategoryFilters);
        await(() -> shows(tabs, "Getting around"));
        tap(clickableParent(withText(tabs, "Getting around")));
        RecyclerView categories = activity.findViewById(R.id.categoryListRecycler);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return layOut(categories) && shows(categories, "Elevator");
        });
        tap(clickableParent(withText(categories, "Elevator")));
        // inside a venue a category opens in explore, with the venue's places of that category
        on(activity, R.id.explore_fragment);
        RecyclerView places = activity.findViewById(R.id.exploreRecycler);
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return layOut(places) && shows(places, "Elevator");
        });
        assertFalse(shows(places, "Bean Cafe"));
        // the phone hears the access point 7 m from Bean Cafe on the ground floor of North Hall
        CoreApi coreApi = ((MainActivity) activity).provideCalvitiaUiApi().getMapApi().getCoreApi();
        VenueScans.scanUntil(coreApi, () -> coreApi.locationManager().getLastKnownPosition() != null, "aa:00:00:00:11:02", -50f);
        tap(rowWith(places, "Elevator").findViewById(R.id.btnNearest));
        on(activity, R.id.map_fragment);
        MapApi mapApi = ((MainActivity) activity).provideCalvitiaUiApi().getMapApi();
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return mapApi.getSelectedEntity() != null && "Elevator".equals(mapApi.getSelectedEntity().getName());
        });
    }

    /** Lays the view out tall enough to hold all its rows; true to chain in waits. */
    private static boolean layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return true;
    }

    /** The row of the list that shows the text. */
    private static View rowWith(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
