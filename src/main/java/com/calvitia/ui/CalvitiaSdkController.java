/*
 * Implements MapUiApi around a MapApi, adding permission handling, placement of the UI fragment
 * and language sync. Initialization runs in a fixed order: initializeCalvitiaSDK stores the
 * activity and views, records the starting locale and layout direction, and starts
 * PermissionChecks. The first location grant posts map initialization. Map success reports through
 * the stored CalvitiaInitCallback, puts either the injected fragment or a new MapFragment into the
 * property list container if one was given, and starts forwarding language changes to the map.
 * onDestroy clears the guard flags and destroys the MapApi only when this controller created it.
 */
package com.calvitia.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvitia.corepositioning.cppObjects.swig.CppEntity;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.map.MapApi;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.models.MapInitializationDetails;
import com.calvitia.positioning.CalvitiaInitCallback;
import com.calvitia.positioning.MessageType;
import com.calvitia.positioning.SdkError;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.util.PermissionChecks;
import com.calvitia.positioning.util.interfaces.OnPermissionsReadyCallback;
import com.calvitia.ui.data.local.db.repositories.search.SearchRepository;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.data.local.db.repositories.tags.TagInfo;
import com.calvitia.ui.data.local.db.repositories.tags.TagsRepository;
import com.calvitia.ui.managers.ItineraryManager;
import com.calvitia.ui.managers.LocaleManager;
import com.calvitia.ui.map.MapFragment;
import com.calvitia.ui.map.UiParams;
import com.calvitia.ui.map.interfaces.IUpdateMapView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class CalvitiaSdkController implements MapUiApi {

  private final MapApi mapApi;
  /**
   * True when the caller passed in the MapApi. In that case the caller owns it and onDestroy
   * leaves it running.
   */
  private final boolean apiProvided;
  private final SearchRepository searchRepository;
  private final ItineraryManager itineraryManager;

  /**
   * Together with locationPermissionGranted, this keeps map initialization from running twice.
   * onDestroy resets both flags, which lets a later permission grant start a new initialization.
   */
  private final AtomicBoolean mapInitialized = new AtomicBoolean(false);
  private final AtomicBoolean locationPermissionGranted = new AtomicBoolean(false);

  private final AtomicBoolean started = new AtomicBoolean();

  private View entitySelectionView;
  /**
   * This is the container whose id receives the UI fragment. It stays null when the three-argument
   * initializer is used, and then applyMapUiVisibility does nothing.
   */
  private View propertyListView;
  private AppCompatActivity activity;
  private CalvitiaInitCallback initCallback;
  private PermissionChecks permissionChecks;
  private Fragment customFragment;
  private boolean collectDependencies = false;
  /**
   * The layout direction and locale captured at initialization are the baseline that
   * onConfigurationChanged compares against.
   */
  private int initialLayoutDirection;
  private Locale initialLocale;

  /**
   * Both visibility setters post to the main looper, so they can be called from any thread,
   * including from the map init callbacks.
   */
  private IUpdateMapView mapViewUpdater = new IUpdateMapView() {
    @Override
    public void setMapViewVisibility(final int visibility) {
      new Handler(Looper.getMainLooper()).post(() -> this.applyMapViewVisibility(visibility));
    }

    private void applyMapViewVisibility(int visibility) {
      if (entitySelectionView != null) {
        entitySelectionView.setVisibility(visibility);
      }
    }

    @Override
    public void setMapUIViewVisibility(final int visibility) {
      new Handler(Looper.getMainLooper()).post(() -> this.applyMapUiVisibility(visibility));
    }

    private void applyMapUiVisibility(int visibility) {
      if (propertyListView != null) {
        try {
          // The injected fragment is used only when useCustomUI(true) was called and
          // injectCustomUI supplied a fragment. In every other case a new MapFragment is built. In
          // custom mode mapFragment therefore stays null, and the tag methods do nothing.
          if (collectDependencies && customFragment != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(propertyListView.getId(), customFragment).commitAllowingStateLoss();

            fragmentReplaced.set(true);
          } else {
            // Each call builds a fresh MapFragment, tagged MapFragment.TAG, which replaces
            // whatever was in the container and becomes the instance that the tag methods use.
            mapFragment = MapFragment.newInstance();
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(propertyListView.getId(), mapFragment, MapFragment.TAG).commitAllowingStateLoss();

            fragmentReplaced.set(true);
          }
        } catch (Exception ignored) {
        }

        // Any exception from the transaction is dropped above, so the container's visibility is
        // still set here.
        propertyListView.setVisibility(visibility);
      }
    }
  };

  private MapFragment mapFragment = null;

  /**
   * The ItineraryManager gets the same SearchRepository and MapApi as this controller, so search
   * and itinerary work on one shared state.
   */
  private CalvitiaSdkController(Context context, MapApi mapApi, boolean apiProvided) {
    this.mapApi = mapApi;
    this.apiProvided = apiProvided;

    this.searchRepository = new SearchRepository(context, mapApi);
    this.itineraryManager = new ItineraryManager(context, mapApi, searchRepository);
  }


  @NonNull
  public static MapUiApi newInstance(Context context) {
    // The MapApi is created here, so apiProvided is false and onDestroy will destroy it.
    final MapApi mapApi = CalvitiaMapApi.newInstance(context);
    return new CalvitiaSdkController(context, mapApi, false);
  }

  public static MapUiApi newInstance(Context context, MapApi mapApi)
  {
    return new CalvitiaSdkController(context, mapApi, true);
  }

  @NonNull
  @Override
  public MapApi getMapApi() {
    return mapApi;
  }

  @Override
  public void useCustomUI(boolean collectDependencies) {
    // This flag is read only when map initialization succeeds and the UI fragment is placed, so it
    // must be set before that point to have any effect.
    this.collectDependencies = collectDependencies;
  }

  @Override
  public void injectCustomUI(Fragment customFragment) {
    this.customFragment = customFragment;
  }

  @Override
  public void setMapViewVisibility(int visibilityFlag) {
    mapViewUpdater.setMapViewVisibility(visibilityFlag);
  }

  @Override
  public void initializeCalvitiaSDK(@NonNull AppCompatActivity activity,
                                   @NonNull final View entitySelectionView,
                                   @NonNull final CalvitiaInitCallback initCallback) {

    this.activity = activity;

    // On a null activity the failure reports error code 9101, with a message read from the entity
    // selection view's context, and no initialization state is set.
    if (this.activity == null) {
      initCallback.onFailure(new SdkError(9101, entitySelectionView.getContext().getString(
               R.string.cannot_initializegps_calvitia_sdk_with_null_activity)));

      Logger.wtf("initializeCalvitiaSDK: Cannot initializeGPS Calvitia SDK with a null activity");
      return;
    }

    Configuration configuration = activity.getBaseContext().getResources().getConfiguration();
    initialLayoutDirection = configuration.getLayoutDirection();
    // Only the first locale in the configuration's list is kept as the baseline language.
    initialLocale = configuration.getLocales().get(0);

    Params.initialize(activity);

    this.entitySelectionView = entitySelectionView;
    this.initCallback = initCallback;
    // Start building permission checks.
    permissionChecks = new PermissionChecks(this.activity, this.entitySelectionView, permissionsCallback);
    // When location permission is granted, PermissionChecks calls permissionsCallback, and that
    // callback is what starts map initialization.
    permissionChecks.processPermissionChecks();
  }

  @Override
  public MapFragment getMapFragment() {
    return this.mapFragment;
  }

  @Override
  public void initializeCalvitiaSDK(@NonNull AppCompatActivity context,
                                   @NonNull View propertyListSelectionView,
                                   @NonNull View entitySelectionView,
                                   @NonNull CalvitiaInitCallback initCallback) {

    // The container view is stored before delegating, so it is already available when map success
    // places the fragment.
    this.propertyListView = propertyListSelectionView;
    initializeCalvitiaSDK(context, entitySelectionView, initCallback);
  }

  @Override
  public void onResume() {
    mapApi.onResume();
  }

  @Override
  public void onPause() {
    mapApi.onPause();
  }

  @Override
  public void onDestroy() {

    mapInitialized.set(false);
    locationPermissionGranted.set(false);

    TagsRepository.onDestroy();

    // A MapApi supplied by the caller is left alive here; the caller is responsible for destroying
    // it.
    if (!apiProvided) {
      mapApi.onDestroy();
    }
  }

  private final OnPermissionsReadyCallback permissionsCallback = new OnPermissionsReadyCallback() {
    @Override
    public void onLocationPermissionisGranted() {
      // Only the first grant goes on. Later grants return here until onDestroy resets the flag,
      // and a grant that arrives after the map is initialized also stops below.
      final boolean permissionGranted = locationPermissionGranted.get();

      if (permissionGranted) {
        return;
      }

      locationPermissionGranted.set(true);

      if (mapInitialized.get()) {
        return;
      }

      MapInitializationDetails initializationDetails = new MapInitializationDetails(activity, entitySelectionView);
      // new Handler() binds to the calling thread's looper, so initialization runs as a later
      // message on that same thread rather than inside the permission callback.
      new Handler().post(() -> initMapApi(initializationDetails));
    }

    private void initMapApi(MapInitializationDetails details) {
      // Initialize map.
      mapApi.initializeCalvitiaMapApi(details, new MapApi.MapInitCallback() {
        @Override
        public void onCoreInitiated() {
          initCallback.onCoreInitialized();
        }

        @Override
        public void onMessage(@NonNull MessageType messageType, @Nullable String message) {
          initCallback.onMessage(messageType, message);
        }

        @Override
        public void onFailure(SdkError error) {
          if (initCallback != null) {
            initCallback.onFailure(error);
          }
        }

        @Override
        public void onSuccess() {
          // onMapInitialized fires before the UI is shown and before mapInitialized is set.
          // onSuccess fires last, after the flag is true.
          initCallback.onMapInitialized();
          mapViewUpdater.setMapUIViewVisibility(View.VISIBLE);

          // Each successful initialization starts one "LanguageSupport" thread, and its looper
          // carries every later setLanguageCode call off the main thread.
          HandlerThread thread = new HandlerThread("LanguageSupport");
          thread.start();
          // observeLanguage is posted to the main looper because LiveData.observe must be called
          // on the main thread.
          new Handler(Looper.getMainLooper()).post(() -> observeLanguage(thread));

          mapInitialized.set(true);
          if (initCallback != null) {
            initCallback.onSuccess();
          }

        }
      });
    }
  };
  private final AtomicBoolean fragmentReplaced = new AtomicBoolean(false);

  @Override
  public boolean onRequestPermissionsResult(int requestCode, String[] permissions,
                                            int[] grantResults) {

    // Throws if initializeCalvitiaSDK has not run, since that is what creates permissionChecks.
    if (permissionChecks == null) {
      throw new RuntimeException("permissionChecks was null. Did you forget to " +
              "call CalvitiaSdkController.initialize ?");
    }

    return permissionChecks.onRequestPermissionsResult(requestCode,
            permissions,
            grantResults);
  }


  /**
   * Returns null until initializeCalvitiaSDK has created permissionChecks.
   */
  public String getCityName()
  {
    if (this.permissionChecks != null) {
      return this.permissionChecks.getCityName();
    }

    return null;
  }

  @Override
  public String getLocationLongName()
  {
    if (this.permissionChecks != null) {
      return this.permissionChecks.getLocationLongName();
    }

    return null;
  }
  private void observeLanguage(HandlerThread thread) {
    // The activity is the lifecycle owner, so updates stop when it is destroyed. Each emitted code
    // is passed to the background thread.
    LocaleManager.getInstance(activity.getApplicationContext()).getLanguageMutableLiveData()
            .observe(activity, languageCode -> postLanguageCode(thread, languageCode));
  }

  private void postLanguageCode(HandlerThread thread, String languageCode) {
    new Handler(thread.getLooper()).post(() -> applyLanguageCode(languageCode));
  }

  private void applyLanguageCode(String languageCode) {
    mapApi.setLanguageCode(languageCode);
  }

  public PropertyInfo getPropertyInfo(CppEntity selectedBuilding)
  {
    // Looks up property info by the building's property id in the core property manager, so
    // selectedBuilding must not be null.
    return  mapApi.getCoreApi().propertyManager().getInfo(selectedBuilding.getPropertyId());
  }

  /**
   * Requires initializeCalvitiaSDK to have run first, because initialLocale is read without a null
   * check.
   */
  @Override
  public void onConfigurationChanged(AppCompatActivity context, Configuration newConfig) {
    Locale newLocale = newConfig.getLocales().get(0);
    int newLayoutDirection = newConfig.getLayoutDirection();

    // The restart runs only when the layout direction or the language differs from the values
    // captured at initialization.
    if (initialLayoutDirection != newLayoutDirection || !initialLocale.getLanguage().equals(newLocale.getLanguage())) {
      // The code is chosen from the initial locale, not the new one. For example, an initial "ar"
      // gives "ar", "pt" gives "pt", "fr" gives "fr", and an initial "de" ends as "en" after the
      // assignment below.
      String languageCode = "ar";

      if (!initialLocale.getLanguage().startsWith("ar")) {

        if (initialLocale.getLanguage().startsWith("pt")) {
          languageCode = "pt";
        } else if (initialLocale.getLanguage().startsWith("fr")) {
          languageCode = "fr";
        } else {
          languageCode = initialLocale.getLanguage();
          languageCode = "en";
        }
      }

      mapApi.setLanguageCode(languageCode);
      // After the language is set, the controller is torn down and finishAffinity closes this
      // activity and the ones beneath it in the task.
      onDestroy();
      context.finishAffinity();
    }
  }

  @Override
  public String addViewToMap(String nodeId, View nodeView) {
    return mapApi.addViewToMapFragment(nodeId, nodeView);
  }

  @Override
  public View getViewOnMap(String nodeId){
    return mapApi.getViewOnMap(nodeId);
  }

  @Override
  public void removeViewFromMap(String viewName) {
    mapApi.removeViewFromMap(viewName);
  }

  @NonNull
  @Override
  public ItineraryManager itineraryManager() {
    return itineraryManager;
  }

  @Override
  public void setCustomTag(Tag customTag) {
    // mapFragment exists only after map success has placed the default UI. Before that, or in
    // custom UI mode, this method and the tag methods below do nothing, and their consumers are
    // never called.
    if (mapFragment != null) {
      mapFragment.setCustomTag(customTag);
    }
  }

  @Override
  public void setEnableTagUI(boolean enabled) {
    // This writes the shared static UiParams flag, so it takes effect whether or not a MapFragment
    // exists.
    UiParams.enableTagUI.set(enabled);
  }

  @Override
  public void showAllCustomTagsOnMap(boolean shouldShowAll) {
    if (mapFragment != null) {
      mapFragment.showAllCustomTagsOnMap(shouldShowAll);
    }
  }

  @Override
  public void chooseMercatorZone(Consumer<MercatorZone> mercatorZoneConsumer) {

    if (mapFragment != null) {
      mapFragment.chooseMercatorZone(mercatorZoneConsumer);
    }

  }

  @Override
  public void createCustomTag(TagInfo customTagInfo, MercatorZone mercatorZone, Consumer<Tag> tagInfoConsumer) {
    if (mapFragment != null) {
      mapFragment.createCustomTag(customTagInfo, mercatorZone, tagInfoConsumer);
    }
  }

  @Override
  public void updateCustomTag(TagInfo customTagInfo, Consumer<Tag> tagInfoConsumer) {
    if (mapFragment != null) {
      mapFragment.updateCustomTag(customTagInfo, tagInfoConsumer);
    }
  }

  @Override
  public void deleteCustomTag(int customTagId, Consumer<Tag> tagInfoConsumer) {
    if (mapFragment != null) {
      mapFragment.deleteCustomTag(customTagId, tagInfoConsumer);
    }
  }

  @Override
  public void deleteCustomTags(ArrayList<Integer> customTagId, Consumer<Boolean> tagInfoConsumer) {
    if (mapFragment != null) {
      mapFragment.deleteCustomTags(customTagId, tagInfoConsumer);
    }
  }

  @Override
  public void requestAllCustomsTags(Consumer<List<Tag>> tagInfoListConsumer) {
    if (mapFragment != null) {
      mapFragment.requestAllCustomsTags(tagInfoListConsumer);
    }
  }


  /**
   * This is the same repository instance that itineraryManager uses.
   */
  public SearchRepository getSearchRepository() {
    return searchRepository;
  }
}
