package com.calvitia.ui.data.local.db.repositories.search;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZoneVector;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.RouteOptions;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.data.local.db.repositories.tags.TagsRepository;
import com.calvitia.ui.models.beans.map.SearchResult;
import com.calvitia.ui.models.beans.map.SearchResultCached;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import org.joda.time.Interval;

/**
 * This class provides the search results of the selected property and filters them.
 */
public class SearchRepository implements ISearchRepository{
	private int mPropertyId = -1;
	private AtomicBoolean mIsFirstTimeFocus = new AtomicBoolean(true);
	private List<SearchResult> mAllSearchResults;

	public static final int TIME_ESTIMATE = 10;
	private static final int DISTANCE_ESTIMATE = 20;
	private final String distanceM;
	private final String distanceKm;
	private final String timeMin;

	private final HashMap<String, SearchResultCached> mSearchResultsCached;
	private final MapApi mapApi;
	private final CoreApi coreApi;
	private TagsRepository tagsRepository;

	private Runnable mInitSearchTask = null;

	private MutableLiveData<List<SearchResult>> mAllSearchResultsLiveData  = new MutableLiveData<>();

	public SearchRepository(Context context, MapApi mapApi) {
		this.mapApi = mapApi;
		this.coreApi = mapApi.getCoreApi();
		tagsRepository = TagsRepository.getInstance(context);
		mSearchResultsCached = new HashMap<>();
		distanceM = context.getString(R.string.distance_m);
		distanceKm = context.getString(R.string.km);
		timeMin = context.getString(R.string.time_min);

		mPropertyId = mapApi.getSelectedLocation().getPropertyId();
	}


	@Override
	public LiveData<List<SearchResult>> getUpdatedSearchResults() {
		return mAllSearchResultsLiveData;
	}

	public void initializeSearchResults(int propertyId){
		// Refetch only when the property changed or nothing has been posted yet;
		// clearSearchResults posts null, which makes the next call refetch.
		if (mPropertyId != propertyId || mAllSearchResultsLiveData.getValue() == null) {
			//Call get all search results again.
			HandlerThread handlerThread = new HandlerThread("initSearch");
			handlerThread.start();
			Handler handler = new Handler(handlerThread.getLooper());
			// The task is kept in a field so it can repost itself on retry; the first run waits
			// one second.
			handler.postDelayed(mInitSearchTask = ()-> {
				// Re-arming this flag makes the next filterSearchResults call return without
				// filtering.
				if(!mIsFirstTimeFocus.get()){
					mIsFirstTimeFocus.set(true);
				}
				if (mPropertyId != propertyId) {
					mPropertyId = propertyId;
				}
				List<SearchResult> mSearchResults = fetchAllSearchResults(propertyId);
				// An empty fetch, including any propertyId of 0 or below, reposts the task every
				// second with no limit.
				if (mSearchResults.isEmpty()) {
					// retry until the search entities are available
					handler.postDelayed(mInitSearchTask, 1000);
				} else {
					List<SearchResult> sortedSearchResult = sortSearchResults(mSearchResults);
					Handler mainHandler = new Handler(Looper.getMainLooper());
					mainHandler.post(() -> {


						mAllSearchResultsLiveData.postValue(sortedSearchResult);
					});
					//set in memory for getAll uses.
					mAllSearchResults = sortedSearchResult;
				}
			}, 1 * 1000L);
		}
	}


	/**
	 * Returns whole search results without applying any filter upon it
	 * @return all search results, or null if not initialized yet
	 */
	@Override
	public List<SearchResult> getAllSearchResults() {
		return mAllSearchResults;
	}

	@Override
	public void filterSearchResults(String constraints){
		// The first call after (re)initialization is swallowed and only clears the flag.
		if(mIsFirstTimeFocus.get()){
			mIsFirstTimeFocus.set(false);
			return;
		}
		if(mAllSearchResults != null && mAllSearchResults.size() > 0) {
			// A copy, so in-place filtering and the added tags never change the stored full list.
			List<SearchResult> searchableList = new ArrayList<>(mAllSearchResults);
			getAllTags(searchResults -> {
				searchableList.addAll(searchResults);
				if (constraints == null || constraints.isEmpty()) {
					mAllSearchResultsLiveData.postValue(searchableList);
				} else {
					// The list is filtered and reordered in place, and that same list is posted.
					coreApi.utilities().filterAndSortSearchables(constraints, searchableList);
					mAllSearchResultsLiveData.postValue(searchableList);
				}
			});
		}
	}

	@Override
	public void clearSearchResults(){
		mAllSearchResultsLiveData.postValue(null);
	}

	private List<SearchResult> fetchAllSearchResults(int propertyId) {
		List<SearchResult> searchResults = new ArrayList<>();
		// Ids of 0 or below return an empty list without querying.
		if (propertyId > 0) {
			//This is all the searchable that are POI, Building and property.
			coreApi.propertyManager().getSearchEntityListByPropertyId(propertyId, searchEntities -> {
				for (SearchEntity searchEntity : searchEntities) {
					searchResults.add(new SearchResult(coreApi, searchEntity));
				}
			});
		}
		return searchResults;
	}


	/**
	 * This returns search results that are tags in the current propertyId
	 *
	 * @param consumer receives the tag search results
	 */
	private void getAllTags(Consumer<List<SearchResult>> consumer) {
		int propertyId = mapApi.getSelectedLocation().getPropertyId();
		List<SearchResult> mSearchResultList = new ArrayList<>();
		// With no selected property (-1) the consumer is never called, so filtering posts nothing.
		if (propertyId != -1) {
			tagsRepository.fetchTagsByProperty(propertyId, tags -> {
				for (Tag tag : tags) {
					mSearchResultList.add(new SearchResult(coreApi, tag));
				}
			});
			// Called right after the fetch request returns; tags appear only if the fetch callback
			// has already run by then.
			consumer.accept(mSearchResultList);
		}
	}

	/**
	 * Sorts search results according ByName.
	 *
	 * @param searchResults results to sort
	 * @return sorted copy of the results, or null on failure
	 */
	private List<SearchResult> sortSearchResults(List<SearchResult> searchResults) {
		try {
			List<SearchResult> sorted = new ArrayList<>(searchResults);

			// Sort the list by Name; results whose name is null or empty come first.
			Collections.sort(sorted, (result, t1) -> {
				// 1 marks a null result or a null or empty name; such results sort before named
				// ones, and named ones compare case-insensitively.
				int nameIsNullOrEmptyResult = (result == null || result.getName() == null || result.getName().isEmpty()) ? 1 : 0;
				int nameIsNullOrEmptyT1 = (t1 == null || t1.getName() == null || t1.getName().isEmpty()) ? 1 : 0;
				if (nameIsNullOrEmptyResult != 0 && nameIsNullOrEmptyT1 != 0) {
					return 0;
				} else if (nameIsNullOrEmptyResult != 0) {
					return -1;
				} else if (nameIsNullOrEmptyT1 != 0) {
					return 1;
				} else {
					return result.getName().compareToIgnoreCase(t1.getName());
				}
			});
			return sorted;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * This calls estimated time or distance from given point to routing manager and then gives back the string response.
	 *
	 * @param type         {@link #TIME_ESTIMATE} or DISTANCE_ESTIMATE; any other value means distance
	 * @param searchResult result whose distance text is set
	 */
	public void getEstimation(int type, SearchResult searchResult) {
		// Any unrecognized type is treated as a distance request.
		if (type != DISTANCE_ESTIMATE && type != TIME_ESTIMATE) {
			type = DISTANCE_ESTIMATE;
		}
		SearchEntity searchEntity = searchResult.getSearchEntity();
		Tag tag = searchResult.getTag();
		if (searchEntity == null && tag == null) {
			searchResult.setDistance("");
			return;
		}
		// Taken before the request, so a cached entry's age counts from when the estimate was
		// requested.
		long mCalculationTime = System.currentTimeMillis();
		// The cache is keyed by name, so different entities or tags sharing a name share one
		// estimate.
		String key = (searchEntity != null) ? searchEntity.getName() : tag.getName();
		if (!mSearchResultsCached.containsKey(key)) {
			// not cached yet: calculate it and put it in the cache
			getEstimateString(type, searchResult, (estimation) -> {
				SearchResultCached searchResultCached = new SearchResultCached(estimation, mCalculationTime);
				mSearchResultsCached.put(key, searchResultCached);
				searchResult.setDistance(searchResultCached.getEstimate());
			});
		} else {
			SearchResultCached searchResultCached = mSearchResultsCached.get(key);

			// cached estimates are reused for 30 seconds
			if (searchResultCached != null
					&& new Interval(searchResultCached.getFetchedTime(), System.currentTimeMillis()).toDuration().getStandardSeconds() < 30) {
				searchResult.setDistance(searchResultCached.getEstimate());
			} else {
				getEstimateString(type, searchResult, (estimation) -> {
					SearchResultCached sResultCached = new SearchResultCached(estimation, mCalculationTime);
					mSearchResultsCached.replace(key, sResultCached);
					searchResult.setDistance(sResultCached.getEstimate());
				});
			}
		}
	}

	/**
	 * This method calculates the EstimationString to be shown. Distance or Time
	 *
	 * @param type         {@link #TIME_ESTIMATE} or DISTANCE_ESTIMATE
	 * @param searchResult result to estimate
	 * @param callback     receives the estimation string
	 */
	private void getEstimateString(int type, SearchResult searchResult, Consumer<String> callback) {
		if (searchResult.getSearchEntity() != null) {
			coreApi.routingManager().getDistanceTimeEstimate(searchResult.getSearchEntity(),
					new RouteOptions(true, false),
					(distanceTime) -> {
						String estimateString = getEstimateString(type, distanceTime);
						callback.accept(estimateString);
					});
		} else if (searchResult.getTag() != null) {
			MercatorZoneVector locations = searchResult.getTag().getLocations();
			if (locations.isEmpty()) {
				callback.accept("");
				return;
			}
			// Only the tag's first location is used for the estimate.
			MercatorZone zone = locations.get(0);
			coreApi.routingManager().getDistanceTimeEstimate(zone,
					new RouteOptions(true, true),
					(distanceTime) -> {
						String resultString = getEstimateString(type, distanceTime);
						callback.accept(resultString);
					});
		} else {
			callback.accept("");
		}
	}


	/**
	 * This creates String based on which type in right manner. if time type is selected only time string is returned.
	 * <p>
	 *
	 * @param type         Set {@link #TIME_ESTIMATE} or DISTANCE_ESTIMATE
	 * @param distanceTime CoreApi object.
	 * @return return string related to the passed {distanceTime} object to type value.
	 */
	private String getEstimateString(int type, DistanceTime distanceTime) {
		String unitFormat = (type == SearchRepository.DISTANCE_ESTIMATE) ? distanceM : timeMin;

		// Used for kilometres only: 1534 m gives "1.53", shown with the kilometre unit string.
		NumberFormat formatter = new DecimalFormat("##.00");
		String valueText = "";

		if (type == DISTANCE_ESTIMATE) {
			double distance = distanceTime.getDistanceMeters();

			if (distance > 1000) {
				valueText = formatter.format(distance / 1000); // In Kilometers
				unitFormat = distanceKm;
			} else {
				valueText = String.valueOf(Math.round(distance));
			}
		} else {
			double timeMinutes = distanceTime.getTimeMinutes();

			if (timeMinutes > 60.0) {
				// Only the remainder past whole hours is shown: 75.0 minutes gives "15.0+".
				valueText = ((timeMinutes % 60.0) + "+");
			} else if (timeMinutes < 1.0) {
				valueText = "<1";
			} else {
				// Rounded to the nearest minute: 12.6 gives "13".
				valueText = String.valueOf((int) Math.round(timeMinutes));
			}
		}
		// The unit string is a format pattern taking the number text as its argument.
		return String.format(unitFormat, valueText);
	}


	/**
	 * This will fetch SearchEntity by searchable.nameKey in the current building or
	 * property.
	 *
	 * @param nameKey : Searchable nameKey
	 * @return SearchEntity
	 */
	public SearchEntity getSearchEntityByNameKey(String nameKey) {
		BuildingData buildingData =
				mapApi.getSelectedLocation().getBuildingData();
		// A selected building takes priority; the property is searched only when no building data
		// is present.
		if (buildingData != null) {
			// searching in building
			return buildingData.getSearchEntityByNameKey(nameKey);
		} else {
			PropertyData propertyData =
					mapApi.getSelectedLocation().getPropertyData();
			if (propertyData != null) {
				return propertyData.getSearchEntityByNameKey(nameKey);
			}
		}
		return null;
	}
}
