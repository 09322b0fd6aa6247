/*
 * Supplies the outside home screen with category and feed data, and removes a selected property
 * from the map. Categories come from a CategoryRepository built on the core API. Feeds are fetched
 * asynchronously through the location marketing SDK and published in feedsLiveData. The
 * constructor is private, so instances come only from the createProvider factory.
 */
package com.calvitia.template_core.ui.outsidehome;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.locmarketing.LocMarketing;
import com.calvitia.locmarketing.LocationMarketingApiProvider;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.map.MapApi;
import com.calvitia.map.models.selection.SelectedLocation;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.data.repositories.CategoryRepository;
import com.calvitia.template_core.ui.base.AppBaseViewModel;
import com.calvitia.ui.MapUiApi;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class OutsideHomeViewModel extends AppBaseViewModel {

  private final LocationMarketingApiProvider locationMarketingProvider;
  /**
   * Field initializers run after the superclass constructor returns and before the constructor
   * body, so coreApi is already set when the repository is built from it.
   */
  private MapApi mapApi = getMapApi();
  private CoreApi coreApi = getCoreApi();

  /**
   * Holds null while a load is pending, an empty list when nothing could be loaded, and otherwise
   * only the feeds that have at least one image.
   */
  MutableLiveData<List<Feed>> feedsLiveData = new MutableLiveData<>();

  private CategoryRepository iCategoryRepository;

  private OutsideHomeViewModel(Application application, MapUiApi mapUiApi, LocationMarketingApiProvider locationMarketingApiProvider) {
    super(application, mapUiApi);
    this.locationMarketingProvider = locationMarketingApiProvider;
    iCategoryRepository = new CategoryRepository(coreApi);
  }

  static ViewModelProvider.Factory createProvider(Application application, MapUiApi mapUiApi, LocationMarketingApiProvider locationMarketingApiProvider){
    return new ViewModelProvider.Factory(){
      @SuppressWarnings("unchecked")
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // True for this class or any supertype of it; any other requested class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(OutsideHomeViewModel.class)) {
          return (T) new OutsideHomeViewModel(application, mapUiApi, locationMarketingApiProvider);
        } else {
          throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
        }
      }
    };
  }

  public LiveData<ArrayList<Category>> getCategoriesList() {
    return iCategoryRepository.getAllCategories();
  }

  public LiveData<List<Feed>> getFeedsLiveData() {
    return feedsLiveData;
  }

  public void loadFeeds(List<Integer> tags) {
    // Clearing first lets observers tell a pending load (null) from a finished empty one.
    // postValue is used throughout because it may be called from any thread and delivers on the
    // main thread.
    feedsLiveData.postValue(null);
    locationMarketingProvider.getLocationMarketingSdk(locMarketing -> {
      if (locMarketing == null) {
        Logger.e("loadFeeds: locMarketing was null");
        feedsLiveData.postValue(new ArrayList<>());
        return;
      }
      // Requests feeds for the given tags with the fixed value 4 passed through unchanged; a null
      // or empty result is published as an empty list.
      locMarketing.getFeedsAsync(tags, 4, new LocMarketing.Callback() {
        @Override
        public void onFeedsResult(List<Feed> feedsList) {
          if(feedsList == null || feedsList.isEmpty()) {
            Logger.e("onFeedsResult: feedsList is null");
            feedsLiveData.postValue(new ArrayList<>());
            return;
          }
          // Drops feeds whose image list is empty; for example, 5 feeds of which 2 have no images
          // post a list of 3.
          List<Feed> feedsWithImages = feedsList.stream()
              .filter(feed -> feed.getImageUrls().size() > 0)
              .collect(Collectors.toList());
          Logger.d("onFeedsResult: feedsWithImages size: %s", feedsWithImages.size());
          feedsLiveData.postValue(feedsWithImages);
        }
      });
    });
  }

  public void setOutdoorMode() {
    SelectedLocation selectedLocation = mapApi.getSelectedLocation();
    // Property ids of 0 or below skip the removal, so only a positive id is taken off the map.
    if(selectedLocation.getPropertyId() > 0) {
      mapApi.removePropertyFromMap(selectedLocation.getPropertyId());
    }
  }

}
