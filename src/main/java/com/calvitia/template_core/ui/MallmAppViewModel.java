/*
 * Holds the UI state for the property list and the map screens, and runs slow work off the main
 * thread. loadProperties fetches the list from PropertiesRepository, keeps it as originalResult
 * and posts it. changeRadius later posts filtered, nearest-first copies of that same baseline.
 * Other methods check for a forced app update through a Retrofit callback, poll a property's
 * download status, and resolve a searched point of interest once its building data is cached.
 * Country code and filter flag must be set before init or loadProperties to take effect. onCleared
 * shuts the executors down, and getExecutorService recreates the main one on next use.
 */
package com.calvitia.template_core.ui;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.map.MapApi;
import com.calvitia.map.models.interfaces.MapDataSelection;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.core.utils.LogTime;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.positioning.deeplink.DeeplinkData;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.force_update.ForceUpdateResponse;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import com.calvitia.template_core.data.repositories.DisclaimerRepository;
import com.calvitia.template_core.data.repositories.IDisclaimerRepository;
import com.calvitia.template_core.data.repositories.PropertiesRepository;
import com.calvitia.template_core.data.service.force_update.ForceUpdateServiceImpl;
import com.calvitia.template_core.managers.UserAccountManager;
import com.calvitia.template_core.ui.base.AppBaseViewModel;
import com.calvitia.template_core.ui.base.SingleLiveEvent;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.search.Poi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MallmAppViewModel extends AppBaseViewModel {
  /**
   * Orders items by ascending distance. For distances 300 and 120, compare gives 300 - 120 = 180,
   * which is positive, so the 120 item sorts first.
   */
  static class NearestFirstSortComparator implements Comparator<PropertyListItem> {
    @Override
    public int compare(PropertyListItem first, PropertyListItem second) {
      return first.getDistance() - second.getDistance();
    }
  }

  /**
   * Single-thread executor, so submitted tasks run one at a time in submission order. It is
   * created lazily and set to null in onCleared.
   */
  private ExecutorService mExecutorService;

  private final List<Integer> propertyIds = new ArrayList<>();

  /**
   * Read only by loadProperties, so changing this or the filter flag has no effect until the list
   * is loaded again.
   */
  private String userCountryCode = "";
  private boolean enablePropertiesFilter = true;

  private final MutableLiveData<DeeplinkData> deeplinkLiveData = new MutableLiveData<>();

  private MutableLiveData<Integer> propertyDownloadedEvent = new MutableLiveData<>();

  private final MutableLiveData<ArrayList<PropertyListItem>> mFilteredPropertiesMutableLiveData = new MutableLiveData<>();

  private final SingleLiveEvent<SearchEntity> locationOptionSearchEntityData = new SingleLiveEvent<>();

  /**
   * Unfiltered baseline from the last load. changeRadius always filters from it rather than from
   * the posted result, so widening the radius brings back items an earlier, smaller radius
   * dropped.
   */
  private PropertiesRepository.PropertiesListItemsResult originalResult;
  private final MutableLiveData<PropertiesRepository.PropertiesListItemsResult> propertiesListItemsResultLiveData = new MutableLiveData<>();

  /**
   * Ids of the non-null items in each posted result. Transformations.map computes them only while
   * this LiveData has an active observer.
   */
  public LiveData<List<Integer>> propertyIdsLiveData = Transformations.map(propertiesListItemsResultLiveData,
      input -> input.propertyListItems.stream().filter(Objects::nonNull).map(v -> v.getPropertyInfo().getPropertyId()).collect(Collectors.toList()));

  private final MutableLiveData<Boolean> showSettingsScreen = new MutableLiveData<>();

  private final MutableLiveData<Boolean> isForceUpdateRequiredLiveData = new MutableLiveData<>();
  private final ForceUpdateServiceImpl mValidateVersionService;

  private final PropertiesRepository mPropertiesRepository;

  private IDisclaimerRepository mDisclaimerRepository;
  private final ExecutorService mDisclaimerDbExecutor;

  /**
   * Package-private, so instances come from createProvider. The disclaimer database work gets its
   * own executor, separate from the lazily created one.
   */
  MallmAppViewModel(Application application, MapUiApi mapUiApi) {
    super(application, mapUiApi);
    Logger.d("MallmAppViewModel: application=%s, mapUiApi=%s", application, mapUiApi);
    mValidateVersionService = new ForceUpdateServiceImpl();

    mDisclaimerRepository = new DisclaimerRepository(application);
    mDisclaimerDbExecutor = Executors.newSingleThreadExecutor();
    mPropertiesRepository = new PropertiesRepository(mapUiApi);
  }

  /**
   * The factory builds a fresh instance for any requested class assignable from this one, with an
   * unchecked cast to T. Any other class throws IllegalArgumentException.
   */
  public static ViewModelProvider.Factory createProvider(Application application, MapUiApi mapUiApi) {
    return new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(MallmAppViewModel.class)) {
          Logger.d("create: mapUiApi %s", mapUiApi);
          return (T) new MallmAppViewModel(application, mapUiApi);
        }
        throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
      }
    };
  }

  /**
   * Returns the current executor, or a new one when none exists or the old one was shut down.
   */
  private ExecutorService getExecutorService() {
    if (mExecutorService == null || mExecutorService.isShutdown())
      mExecutorService = Executors.newSingleThreadExecutor();
    return mExecutorService;
  }

  /**
   * Needs loadProperties to have run first, since it reads originalResult. With distances 50, 200
   * and 80 and a radius of 100, it keeps 50 and 80 and sorts them as 50, 80. The test is strict,
   * so an item at exactly 100 is dropped.
   */
  public void changeRadius(int userInputRadius) {
    Logger.d("changeRadius: %s", userInputRadius);
    List<PropertyListItem> propertyList = originalResult.propertyListItems.stream().filter(Objects::nonNull)
            .peek(propertyListItem -> Logger.v("changeRadius: peek userInputRadius=%s, propertyListItem.getDistance() = %s ",
                    userInputRadius, propertyListItem.getDistance()))
            .filter(propertyListItem -> propertyListItem.getDistance() < userInputRadius)
            .sorted(new NearestFirstSortComparator())
            .collect(Collectors.toList());
    // Keeps the baseline's maxRadius and records the user's radius alongside the filtered list.
    PropertiesRepository.PropertiesListItemsResult propertiesListItemsResult = new PropertiesRepository.PropertiesListItemsResult(propertyList, originalResult.maxRadius, userInputRadius);
    propertiesListItemsResultLiveData.postValue(propertiesListItemsResult);
  }

  public void changeSettingsClicked() {
    // postValue lets this be called from any thread. The true value stays stored for later
    // observers.
    showSettingsScreen.postValue(true);
  }


  public LiveData<DeeplinkData> getDeeplinkLiveData() {
    return deeplinkLiveData;
  }

  /**
   * Queries the core property manager on every call. No status is cached here.
   */
  public DownloadStatus getDownloadStatusByPropertyId(int propertyId) {
    return getCoreApi().propertyManager().getDownloadStatus(propertyId);
  }

  public LiveData<ArrayList<PropertyListItem>> getFilteredProperties() {
    return mFilteredPropertiesMutableLiveData;
  }

  public MutableLiveData<SearchEntity> getLocationOptionSearchEntityData() {
    return locationOptionSearchEntityData;
  }

  public LiveData<PropertiesRepository.PropertiesListItemsResult> getPropertiesListItemsResultLiveData() {
    return propertiesListItemsResultLiveData;
  }

  /**
   * Runs on the shared executor, so later tasks queued there wait until the status leaves UNKNOWN.
   */
  public void getPropertyDownloadStatusCallback(PropertyListItem propertyListItem) {
    getExecutorService().execute(() -> {
      DownloadStatus downloadStatusByPropertyId = getDownloadStatusByPropertyId(propertyListItem.getPropertyInfo().getPropertyId());
      // Poll every 250 ms while the reported status is 0
      while (downloadStatusByPropertyId.getStatus() == DownloadStatus.UNKNOWN) {
        try {
          Thread.sleep(250);
        } catch (InterruptedException e) {
          Logger.e(e, "getPropertyDownloadStatusCallback: ");
        }
        downloadStatusByPropertyId = getDownloadStatusByPropertyId(propertyListItem.getPropertyInfo().getPropertyId());
      }
      // The result is stored on the item itself and nothing is posted, so callers must read it
      // from the item.
      propertyListItem.setDownloadStatus(downloadStatusByPropertyId);
    });
  }

  public LiveData<Integer> getPropertyDownloadedEvent() {
    return propertyDownloadedEvent;
  }

  /**
   * Distances are refreshed only once the location manager has initialised; otherwise the items
   * keep their existing distances.
   */
  public PropertyListItem getPropertyListItemById(int propertyId, List<PropertyListItem> propertyListItems) {
    if (getCoreApi().locationManager().hasInit()) PropertiesRepository.updateDistance(getCoreApi(), propertyListItems);
    return PropertiesRepository.findById(propertyId, propertyListItems);
  }

  public String getUserCountryCode() {
    return userCountryCode;
  }

  /**
   * Both steps share one task, so the setup always runs after the properties are loaded and
   * posted.
   */
  public void init() {
    Logger.d("init:  ");
    getExecutorService().execute(()->{
      loadProperties();
      initPositioningOrPropertiesSetup();
    });
  }

  /**
   * Returns the same LiveData on every call, and each connected call starts a new request. The
   * value arrives later, on a callback. It is false when offline, on an unsuccessful response, on
   * a null body or on failure, so only a successful body can require an update.
   */
  public LiveData<Boolean> isForceUpdateRequired() {
    if (this.isConnected()) {
      super.setStartupProgressMessage(getApplication().getResources().getString(R.string.checking_app_update));
      // Stays 0 if the package lookup fails, and the request is still sent with that value.
      long versionCode = 0;
      try {
        PackageInfo packageInfo = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
        versionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
      } catch (PackageManager.NameNotFoundException e) {
        Logger.e(e, "isForceUpdateRequired: ");
      }
      String applicationId = getApplication().getPackageName();
      // The timer is ended in both callbacks, so every request's duration is logged exactly once.
      final LogTime.Ref logTimeRef = LogTime.getInstance().start("CheckForAppUpdate");
      mValidateVersionService.isForceUpdateRequired(applicationId, versionCode, new Callback<ForceUpdateResponse>() {
        @Override
        public void onResponse(Call<ForceUpdateResponse> call, Response<ForceUpdateResponse> response) {
          Logger.d("onResponse: call=%s, response=%s,  ", call, response);
          logTimeRef.end();
          ForceUpdateResponse forceUpdateResponse = response.body();
          if (response.isSuccessful() && forceUpdateResponse != null)
            isForceUpdateRequiredLiveData.postValue(forceUpdateResponse.isForceUpdate());
          else
            isForceUpdateRequiredLiveData.postValue(false);
        }

        @Override
        public void onFailure(Call<ForceUpdateResponse> call, Throwable t) {
          Logger.d("onFailure: call=%s, t=%s,  ", call, t);
          logTimeRef.end();
          isForceUpdateRequiredLiveData.postValue(false);
        }
      });
    } else
      isForceUpdateRequiredLiveData.postValue(false);

    return isForceUpdateRequiredLiveData;
  }

  public boolean isPropertyIdDownloaded(int propertyId) {
    // True only for DOWNLOADED; every other status gives false.
    return getCoreApi().propertyManager().getDownloadStatus(propertyId).getStatus() == DownloadStatus.DOWNLOADED;
  }

  public MutableLiveData<Boolean> isSettingsOptionsClicked() {
    return showSettingsScreen;
  }

  /**
   * Calls the repository synchronously on the caller's thread, which init keeps off the main
   * thread by using the executor. It replaces the baseline used by changeRadius.
   */
  public void loadProperties() {
    originalResult = mPropertiesRepository.loadPropertiesList(userCountryCode, enablePropertiesFilter);
    propertiesListItemsResultLiveData.postValue(originalResult);
  }

  public void logoutUser() {
    // A new account manager is created for each logout.
    new UserAccountManager(getCoreApi()).logout(getApplication());
  }

  @Override
  public void onCleared() {
    super.onCleared();
    Logger.d("onCleared: ");
    // shutdownNow interrupts running tasks, such as a status-polling loop.
    if (mDisclaimerDbExecutor != null && !mDisclaimerDbExecutor.isShutdown())
      mDisclaimerDbExecutor.shutdownNow();

    if (mExecutorService != null && !mExecutorService.isShutdown())
      mExecutorService.shutdownNow();
    // Clearing the field makes getExecutorService build a new executor if work is submitted after
    // clearing.
    mExecutorService = null;
  }

  public void resetDeeplinkData() {
    Logger.d("resetDeeplinkData:  ");
    // Observers receive null here, so they must handle it as "no deeplink".
    deeplinkLiveData.postValue(null);
  }

  public void retrieveLocationOptionDialogData(Poi poi, List<EntityZone> propertyZoneList) {
    Logger.d("retrieveLocationOptionDialogData: poi=%s, propertyZoneList=%s,  ", poi, propertyZoneList);
    getExecutorService().execute(() -> {
      // Only the first zone's building is used, and the list must not be empty, or get(0) throws.
      long buildingId = propertyZoneList.get(0).getBuildingId();
      // The building's data is read once the selection has it in memory (a building not yet
      // selected is loaded first). Nothing is posted when there is no building data, no poi, or
      // no entity matching the name key.
      getMapApi().setSelectedBuilding((int) buildingId, new MapDataSelection.Listener() {
        @Override
        public void onMapDataCached(Common.MapDataType mapDataType, int id, boolean requestSuccess) {
          // Looks up the building by the id passed to the callback rather than the captured
          // buildingId.
          BuildingData buildingData = getCoreApi().buildingManager().getCachedBuildingData(id);
          if (requestSuccess && buildingData != null && poi != null) {
            SearchEntity searchEntityByName = buildingData.getSearchEntityByNameKey(poi.entityNameId);
            if (searchEntityByName != null) {
              locationOptionSearchEntityData.postValue(searchEntityByName);
            }
          }
        }

        @Override
        public void onMapDataPlotted(Common.MapDataType type, int id, boolean isSuccess) {
        }
      });
    });
  }

  @Override
  public void selectProperty(int propertyId, MapApi.SelectPropertyListener listener) {
    // Delegates unchanged to the base class.
    super.selectProperty(propertyId, listener);
  }

  public void sendPropertyDownloadedEvent(int propertyId) {
    // Posts the id so observers of getPropertyDownloadedEvent can react to a finished download.
    propertyDownloadedEvent.postValue(propertyId);
  }

  public void setDeeplinkLiveData(DeeplinkData deeplinkData) {
    Logger.d("setDeeplinkLiveData: deeplinkData=%s,  ", deeplinkData);
    deeplinkLiveData.postValue(deeplinkData);
  }

  public void setEnablePropertiesFilter(boolean enable) {
    Logger.d("setEnablePropertiesFilter: enable=%s,  ", enable);
    enablePropertiesFilter = enable;
  }

  public void setUserCountryCode(String countryCode) {
    Logger.d("setUserCountryCode: userCountryCode=%s,  ", countryCode);
    this.userCountryCode = countryCode;
  }

  public void startPropertyDownload(Context context, int propertyId, PropertyDownloadManager.Listener listener) {
    // Progress and completion go to the listener through the map API, not through this class's
    // LiveData.
    getMapApi().startPropertyDownload(context, propertyId, listener);
  }

  public void stopPropertyDownload(int propertyId) {
    // Stops the download through the core property manager. Download status is read back through
    // getDownloadStatusByPropertyId.
    getCoreApi().propertyManager().stopDownload(propertyId);
  }

}
