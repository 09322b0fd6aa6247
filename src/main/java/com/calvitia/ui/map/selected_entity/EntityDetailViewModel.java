/*
 * Holds the display state of a selected map entity's detail screen as LiveData streams that the
 * view observes. init stores the entity and hands the heavy work to a single background thread.
 * There doInit reads the entity, queries the core API's building, property, routing and location
 * managers, and posts each derived value: name, region, hours, open/closed text, distance, tags,
 * social links and favorite flag. Because that work runs off the main thread, every update uses
 * postValue. The entity field set by init is shared: processHoursList, processTags and
 * saveAsFavorite read it instead of a parameter, so init must run before any of them.
 */
package com.calvitia.ui.map.selected_entity;

import android.app.Application;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.Hours;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.RouteOptions;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.positioning.coreObjects.Waypoint;
import com.calvitia.positioning.coreObjects.WaypointHelper;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.SavedEntitiesDbHelper;
import com.calvitia.ui.data.local.db.SavedEntitiesRepository;
import com.calvitia.ui.models.property.TimeBar;
import com.calvitia.ui.utils.DistanceStringHelper;
import com.calvitia.ui.utils.common.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class EntityDetailViewModel extends AndroidViewModel {
  private final MutableLiveData<String> entityNameLiveData = new MutableLiveData<>();
  private final MutableLiveData<String> logoUrlLiveData = new MutableLiveData<>();
  private final MutableLiveData<String> categoryNameLiveData = new MutableLiveData<>();
  private final MutableLiveData<String> distanceLiveData = new MutableLiveData<>();
  private final MutableLiveData<String> descriptionLiveData = new MutableLiveData<>();
  private final MutableLiveData<String> workingHoursLiveData = new MutableLiveData<>();
  private final MutableLiveData<String> telephoneLiveData = new MutableLiveData<>();
  private final MutableLiveData<String> websiteLiveData = new MutableLiveData<>();
  /**
   * Social links, tags and cover images start as empty collections and the open/close status
   * starts null, so observers see those values until doInit posts; the other streams start unset.
   */
  private final MutableLiveData<Map<String, String>> socialLinksLiveData = new MutableLiveData<>(new HashMap<>());
  private final MutableLiveData<List<String>> tagsLiveData = new MutableLiveData<>(new ArrayList<>());
  private final MutableLiveData<List<String>> coverImageUrlsLiveData = new MutableLiveData<>(new ArrayList<>());
  private final MutableLiveData<Spannable> openCloseStatusLiveData = new MutableLiveData<>(null);
  private final MutableLiveData<Boolean> isFavoriteLiveData = new MutableLiveData<>();
  private final MutableLiveData<Boolean> shouldShowHeaderButtonsLiveData = new MutableLiveData<>();
  private final MutableLiveData<String> entityRegionLiveData = new MutableLiveData<>();
  private final SavedEntitiesRepository savedEntitiesRepository;
  /**
   * Created lazily by getExecutorService and replaced if shut down; being single-threaded, doInit
   * tasks from successive init calls never overlap and run in submission order.
   */
  private ExecutorService mExecutorService;

  private Entity entity;
  protected final MapApi mapApi;

  /**
   * The factory accepts EntityDetailViewModel or any supertype the provider asks for
   * (isAssignableFrom) and throws IllegalArgumentException for any other class; the unchecked cast
   * holds because of that test.
   */
  public static ViewModelProvider.Factory createProvider(Application application, MapApi mapApi) {
    return new ViewModelProvider.Factory() {
      @NonNull
      @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(EntityDetailViewModel.class)) {
          return (T) new EntityDetailViewModel(application, mapApi);
        }
        throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
      }
    };
  }

  public EntityDetailViewModel(Application application, MapApi mapApi) {
    super(application);
    this.mapApi = mapApi;
    // The repository is bound to the core API and to the helper returned by getInstance for the
    // application context.
    this.savedEntitiesRepository = new SavedEntitiesRepository(mapApi.getCoreApi(), SavedEntitiesDbHelper.getInstance(getApplication().getApplicationContext()));
  }

  public void init(Entity entity) {
    // Set before the task is submitted, because processHoursList and processTags read this field
    // rather than the parameter on the background thread.
    this.entity = entity;
    getExecutorService().execute(() -> doInit(entity, mapApi.getCoreApi()));
    // The analytics screen update is sent only when the entity has a search entity; it runs on the
    // calling thread and does not wait for doInit.
    final SearchEntity searchEntity = entity != null ? entity.getSearchEntity() : null;
    if (searchEntity != null) {
      final Waypoint waypoint = WaypointHelper.from(searchEntity);
      CalvitiaAnalyticsApi.getInstance().updateScreen(
          "MAP:SELECT_ENTITY",
          new CalvitiaAnalyticsApi.AnalyticsBundleBuilder().setWaypoint(waypoint).build()
      );
    }
  }

  private void doInit(Entity entity, CoreApi coreApi) {
    // Falls back to the short name when the long name is null or empty.
    final String entityName = TextUtils.isEmpty(entity.getLongName()) ? entity.getShortName() : entity.getLongName();
    entityNameLiveData.postValue(entityName);
    logoUrlLiveData.postValue(entity.getUiIconImageUrl());
    categoryNameLiveData.postValue(entity.getCategoryName());

    processRegionName(entity, coreApi);

    List<String> coverImageUrls = entity.getCoverImageUrls();
    coverImageUrlsLiveData.postValue(coverImageUrls);

    List<Hours> hoursList = entity.getHoursList();
    // When the entity has no hours of its own, a building takes them from its BuildingInfo and a
    // property from its PropertyInfo; other map data types, or missing info, leave the list null.
    if (hoursList == null) {
      final Common.MapDataType type = entity.getMapDataType();
      if (type == Common.MapDataType.BUILDING) {
        final BuildingInfo buildingInfo = coreApi.buildingManager().getBuildingInfo(entity.getBuildingId());
        if (buildingInfo != null) {
          hoursList = buildingInfo.getHoursList();
        }
      } else if (type == Common.MapDataType.PROPERTY) {
        final PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(entity.getPropertyId());
        if (propertyInfo != null) {
          hoursList = propertyInfo.getHoursList();
        }
      }
    }
    // A null list makes processHoursList return without posting anything, so working hours and
    // open/close status keep whatever they held before.
    processHoursList(hoursList);
    // The distance arrives through a callback, so it may be posted after the rest of doInit has
    // finished.
    processDistance(entity);

    telephoneLiveData.postValue(entity.getPhone());
    descriptionLiveData.postValue(entity.getDescription());
    websiteLiveData.postValue(entity.getWebsite());


    // Entries with null or empty values are dropped into a new map, so the posted map holds only
    // filled links and the source map is left as it was.
    Map<String, String> socialMedia = entity.getSocialMedia();
    Map<String, String> socialMediaFiltered = new HashMap<>();
    socialMedia.forEach((key, value) -> {
      if (!TextUtils.isEmpty(value)) {
        socialMediaFiltered.put(key, value);
      }
    });
    socialLinksLiveData.postValue(socialMediaFiltered);
    processTags();

    // The favorite flag is posted only when a saved row exists, otherwise it stays unset; the
    // entity is recorded as just viewed either way.
    SavedEntitiesDbHelper.SavedEntityRow row = savedEntitiesRepository.getEntity(entity);
    if (row != null) {
      isFavoriteLiveData.postValue(row.isFavorite);
    }
    savedEntitiesRepository.updateAsJustViewed(entity.getPropertyId(), entity.getBuildingId(), entity.getEntityId(), entity.getEntityNameKey(), entity.getFloorId());
  }

  private void processHoursList(List<Hours> hoursList) {
    if (hoursList == null) return;
    Hours todaySchedule = null;
    Hours tomorrowSchedule = null;
    // Keeps at most the first two non-null entries whose day of week matches the current date;
    // both pass the same check against today, so the second is simply the next matching entry and
    // is passed on as tomorrowSchedule.
    final List<Hours> hoursListFiltered = hoursList.stream()
        .filter(Objects::nonNull)
        .peek(hours -> hours.getDayOfWeek())
        .filter(hours -> hours.isDayOfWeekMatch(Calendar.getInstance(Locale.getDefault())))
        .limit(2)
        .collect(Collectors.toList());
    final int count = hoursListFiltered.size();
    // Zero matches leave todaySchedule null, which leads to an empty working-hours string and no
    // open/close update; more than two cannot occur because of limit(2).
    switch (count) {
      case 1: {
        todaySchedule = hoursListFiltered.get(0);
        break;
      }
      case 2: {
        todaySchedule = hoursListFiltered.get(0);
        tomorrowSchedule = hoursListFiltered.get(1);
        break;
      }
    }
    int propertyId = entity.getPropertyId();
    if (todaySchedule != null) {
      processOpenClose(propertyId, todaySchedule, tomorrowSchedule);
      // Working hours always come from the first matching entry, even when the open/close text is
      // built from the second one.
      workingHoursLiveData.postValue(todaySchedule.getOpenCloseTime(getApplication()));
    } else {
      workingHoursLiveData.postValue("");
    }
  }

  private void processRegionName(Entity entity, CoreApi coreApi) {
    final PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(entity.getPropertyId());
    if (propertyInfo == null) {
      entityRegionLiveData.postValue("");
      return;
    }
    // Properties show their own name, preferring the long name; a long name that is empty but not
    // null is still used, unlike the empty check on the entity name.
    if (entity.getMapDataType() == Common.MapDataType.PROPERTY) {
      final String propertyLongName = propertyInfo.getLongName() != null ? propertyInfo.getLongName() : propertyInfo.getShortName();
      entityRegionLiveData.postValue(propertyLongName);
    } else {
      // Only buildings with a positive id are counted. Example: buildings with ids 0, 4 and 9 give
      // a count of 2, so the entity's building name is shown; ids 0 and 4 give 1, and the region
      // is empty.
      final Long buildingsCount = propertyInfo.getBuildingInfos().values()
          .stream()
          .filter(
              buildingInfo -> buildingInfo.getBuildingId() > 0
          ).count();
      if (buildingsCount > 1) {
        // The building is looked up by the entity's building id; a missing entry gives an empty
        // region.
        final BuildingInfo buildingInfo = propertyInfo.getBuildingInfos().get(entity.getBuildingId());
        String regionName = buildingInfo == null ? ""
            : buildingInfo.getLongName() != null ? buildingInfo.getLongName() : buildingInfo.getShortName();
        entityRegionLiveData.postValue(regionName);
      } else {
        entityRegionLiveData.postValue("");
      }
    }
  }


  private void processTags() {
    List<String> tags = new ArrayList<>();
    if (!TextUtils.isEmpty(entity.getCategoryName())) {
      tags.add(StringsHelper.toTitleCase(entity.getCategoryName()));
    }

    // Subcategory entries or names that are null or empty are skipped; the rest are title-cased
    // like the category.
    final List<String> subCategories = entity.getSubCategories().stream()
        .filter(Objects::nonNull)
        .map(subCategory -> subCategory.name)
        .filter(subCategoryName -> !TextUtils.isEmpty(subCategoryName))
        .map(subCategoryName -> StringsHelper.toTitleCase(subCategoryName))
        .collect(Collectors.toList());
    tags.addAll(subCategories);

    final String keywords = entity.getKeywords();
    // Keywords are split on commas and empty pieces dropped. Example: "cafe,,wifi" gives "cafe"
    // and "wifi".
    final List<String> keywordsFiltered = Arrays.stream(keywords.split(","))
        .filter(s -> !TextUtils.isEmpty(s))
        .collect(Collectors.toList());
    final List<String> keywordsFormatted = keywordsFiltered.stream()
        .filter(Objects::nonNull)
        .map(item -> StringsHelper.toTitleCase(item))
        .collect(Collectors.toList());
    tags.addAll(keywordsFormatted);

    // Trimming happens before distinct, so "Wifi" and " Wifi" merge into one tag; the result is
    // sorted in natural String order, which is case-sensitive.
    List<String> finalTags = tags.stream()
        .filter(Objects::nonNull)
        .map(tag -> tag.trim())
        .distinct()
        .sorted()
        .collect(Collectors.toList());
    tagsLiveData.postValue(finalTags);
  }

  private void processOpenClose(int propertyId, Hours todaySchedule, Hours tomorrowSchedule) {
    final PropertyInfo propertyInfo = mapApi.getCoreApi().propertyManager().getInfo(propertyId);
    // Without property info there is no timezone, so nothing is posted and the status keeps its
    // previous value.
    if (propertyInfo != null) {
      final TimeZone timezone = propertyInfo.getTimezone();
      final TimeBar timeBar = new TimebarHelper(getApplication(), timezone).createTimeBar(todaySchedule, tomorrowSchedule);

      // The status and next-status texts are joined by a middle dot; only the leading status part
      // is colored, by a span from 0 to the status length.
      final String openCloseStatusText = timeBar.getStatus() + " · " + timeBar.getNextStatus();
      final Spannable spanText = new SpannableString(openCloseStatusText);

      // status id 10 means the place is currently open
      final int statusColorId = timeBar.getStatusId() == TimeBar.OPEN ? getApplication().getColor(R.color.green) : getApplication().getColor(R.color.red);
      spanText.setSpan(new ForegroundColorSpan(statusColorId), 0, timeBar.getStatus().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      openCloseStatusLiveData.postValue(spanText);
    }
  }

  private void processDistance(Entity entity) {
    mapApi.getCoreApi().routingManager().getDistanceTimeEstimate(entity.getLocation(), new RouteOptions(true, false), distanceTime -> {
      // A null estimate becomes -1, which triggers a straight distance from the entity's text
      // location to the last known position when both exist.
      double distanceMeters = distanceTime != null ? distanceTime.getDistanceMeters() : -1;

      if (distanceMeters == -1) {
        final Position lastKnownPosition = mapApi.getCoreApi().locationManager().getLastKnownPosition();
        if (entity.getTextLocation() != null && lastKnownPosition != null) {
          distanceMeters = mapApi.getCoreApi().utilities().getDistance(entity.getTextLocation(), lastKnownPosition);
        }
      }

      // Zero, negative or still -1 distances post nothing, and so does a null formatted distance,
      // leaving the previous distance text in place.
      if (distanceMeters > 0) {
        final DistanceStringHelper.Distance distance;
        // unit setting 1 selects metric, anything else imperial
        if ((Settings.DistanceUnits.current != 1)) {
          distance = DistanceStringHelper.getRoundedImperialDistanceString(distanceMeters);
        } else {
          distance = DistanceStringHelper.getRoundedMetricDistanceString(distanceMeters);
        }
        if (distance != null) {
          distanceLiveData.postValue(distance.asString());
        }
      }
    });
  }

  public LiveData<String> getLogoUrlLiveData() {
    return logoUrlLiveData;
  }

  public LiveData<String> getEntityNameLiveData() {
    return entityNameLiveData;
  }

  public LiveData<String> getCategoryNameLiveData() {
    return categoryNameLiveData;
  }

  public LiveData<Map<String, String>> getSocialLinksLiveData() {
    return socialLinksLiveData;
  }

  public LiveData<String> getDistanceLiveData() {
    return distanceLiveData;
  }

  public LiveData<String> getDescriptionLiveData() {
    return descriptionLiveData;
  }

  public LiveData<String> getWorkingHoursLiveData() {
    return workingHoursLiveData;
  }

  public LiveData<String> getTelephoneLiveData() {
    return telephoneLiveData;
  }

  public LiveData<String> getWebsiteLiveData() {
    return websiteLiveData;
  }

  public LiveData<List<String>> getTagsLiveData() {
    return tagsLiveData;
  }

  public LiveData<List<String>> getCoverImageUrlsLiveData() {
    return coverImageUrlsLiveData;
  }

  public LiveData<Spannable> getOpenCloseStatusLiveData() {
    return openCloseStatusLiveData;
  }

  public LiveData<Boolean> isFavoriteLiveData() {
    return isFavoriteLiveData;
  }

  /**
   * Needs init to have run first, since it reads the entity field; the repository write happens on
   * the calling thread, and then the new flag is posted.
   */
  public void saveAsFavorite(boolean isFavorite) {
    savedEntitiesRepository.updateFavorite(entity.getPropertyId(), entity.getBuildingId(), entity.getEntityId(), entity.getEntityNameKey(), entity.getFloorId(), isFavorite);
    isFavoriteLiveData.postValue(isFavorite);
  }

  public LiveData<Boolean> getShouldShowHeaderButtonsLiveData() {
    return shouldShowHeaderButtonsLiveData;
  }

  public LiveData<String> getEntityRegionLiveData() {
    return entityRegionLiveData;
  }

  /**
   * Replaces the executor when it is missing or shut down, so a later init still has a thread to
   * run on.
   */
  private ExecutorService getExecutorService() {
    if (mExecutorService == null || mExecutorService.isShutdown()) {
      mExecutorService = Executors.newSingleThreadExecutor();
    }

    return mExecutorService;
  }
}
