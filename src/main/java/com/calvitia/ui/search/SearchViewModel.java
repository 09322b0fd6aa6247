/*
 * Builds the search screen's result lists and publishes them through LiveData for observers.
 * `init` loads recent searches and sorted root category names on one single-thread executor.
 * `searchApi` (metadata search across several properties) and `searchLocallyInProperty` (local
 * search inside one property) run on a second single-thread executor. Both searches fill one
 * result list through the `fill*` helpers, each of which appends a header and its items only when
 * the `SearchConfig` includes that item type. The category names kept in `filteredByCategoryIds`
 * narrow the local POI search, and `onCleared` shuts both executors down.
 */
package com.calvitia.ui.search;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.map.map_overlay.MapOverlayItem;
import com.calvitia.map.models.selection.SelectedLocation;
import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.PoiFilter;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseViewModel;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.data.local.db.repositories.tags.TagsRepository;
import com.calvitia.ui.managers.ModeManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

/**
 * Search state for one screen: a property id set by `init`, a category-name filter list, and the
 * LiveData streams that carry tag results, search results, recent items and root category names.
 */
public class SearchViewModel extends BaseViewModel {
    private final MutableLiveData<List<Tag>> mSearchTagResults = new MutableLiveData<>();
    private final TagsRepository tagsRepository;
    private final MutableLiveData<SearchResultData> searchResultsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<String>> rootCategoryNamesLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * Runs `loadRecentAndAlerts` work; created on demand by `getExecutorService` and kept apart
     * from search work so loading recent items does not queue behind a search.
     */
    private ExecutorService mExecutorService;
    private SearchCallbacksProvider.SearchFeedCallback searchFeedCallback;
    private SearchCallbacksProvider.SearchCoreSdkCallback searchCoreSdkCallback;
    private SearchCallbacksProvider.SearchAlertCallback searchAlertCallback;
    /**
     * Stays -1 until `init` runs; the `fill*` helpers read this field rather than a parameter when
     * they label headers, tags and API POIs.
     */
    private int propertyId = -1;
    /**
     * Holds category names, not ids, as added by `addToFilteredCategories`. A non-empty list adds
     * POI filters, skips feeds and map overlays, and hides matching root categories.
     */
    private final List<String> filteredByCategoryIds = new ArrayList<>();
    private SearchConfig searchConfig;
    private MutableLiveData<List<SearchResultItem>> recentSearchItemsLiveData = new MutableLiveData<>(new ArrayList<>());
    private final RecentSearchResultsRepository recentSearchResultsRepository;
    /**
     * Handle to the latest local search, so that a new `searchLocallyInProperty` call can cancel
     * the one still running.
     */
    private Future<?> searchTask;
    private ExecutorService searchExecutorService;

    /**
     * Private, so instances come only from the `createProvider` factory; the three callbacks are
     * read once from the provider and kept for the life of the model.
     */
    private SearchViewModel(@NonNull Application application, @NonNull MapUiApi api, @NonNull TagsRepository tagsRepository, SearchCallbacksProvider callbacksProvider) {
        super(application, api);
        this.tagsRepository = tagsRepository;
        this.searchAlertCallback = callbacksProvider.getSearchAlertCallback();
        this.searchCoreSdkCallback = callbacksProvider.getSearchCoreSdkCallback();
        this.searchFeedCallback = callbacksProvider.getSearchFeedCallback();
        recentSearchResultsRepository = new RecentSearchResultsRepository(application.getApplicationContext());
    }

    /**
     * Must be called before the `fill*` helpers that read `propertyId` give meaningful headers; it
     * also starts the asynchronous load of recent items and category names.
     */
    public void init(int propertyId) {
        this.propertyId = propertyId;

        loadRecentAndAlerts(propertyId);
    }

    /**
     * Runs off the main thread on the general executor and reports back only through `postValue`.
     * It first posts the recent items under a "recent" header, then posts category names taken
     * from the core SDK callback.
     */
    private void loadRecentAndAlerts(int propertyId) {
        getExecutorService().execute(() -> {

            List<SearchResultItem> alertsAndRecentSearchResultItems = new ArrayList<>();

            List<SearchResultItem> recentSearchItems = recentSearchResultsRepository.getRecentSearchItems(propertyId);
            // The header is added only when there are recent items, so an empty history posts an
            // empty list rather than a lone header.
            if(!recentSearchItems.isEmpty()) {
                alertsAndRecentSearchResultItems.add(new SearchResultItem(SearchResultItemType.TYPE_HEADER, getApplication().getString(R.string.recent), propertyId));
            }

            // recent search
            alertsAndRecentSearchResultItems.addAll(recentSearchItems);

            // Posts a fresh copy so observers never hold the list this task builds.
            recentSearchItemsLiveData.postValue(new ArrayList<>(alertsAndRecentSearchResultItems));

            // rootCategoryNamesLiveData
            List<Integer> propertyIds = new ArrayList<>();
            propertyIds.add(propertyId);
            // With no core SDK callback, `rootCategoryNamesLiveData` keeps its initial empty list.
            if(searchCoreSdkCallback!=null) {
                // Null categories are dropped before their names are read; the names are sorted in
                // natural String order, so for example "Dining", "Shops" and "atm" post in that
                // order because upper case sorts first.
                List<String> rootCategoryNames = searchCoreSdkCallback.getCategories(propertyIds)
                        .stream()
                        .filter(Objects::nonNull)
                        .map(Category::getName)
                        .sorted()
                        .collect(Collectors.toList());
                rootCategoryNamesLiveData.postValue(rootCategoryNames);
            }
        });
    }

    @NonNull
    public static ViewModelProvider.Factory createProvider(Application application, MapUiApi mapUiApi, TagsRepository tagsRepository, SearchCallbacksProvider callbacksProvider) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
                // `isAssignableFrom` accepts `SearchViewModel` or any of its supertypes; any other
                // requested class fails fast with `IllegalArgumentException`.
                if (aClass.isAssignableFrom(SearchViewModel.class)) {
                    return (T) new SearchViewModel(application, mapUiApi, tagsRepository, callbacksProvider);
                } else {
                    throw new IllegalArgumentException("Cannot create model for " + aClass.getName());
                }
            }
        };
    }

    public LiveData<List<Tag>> getSearchTagsResult() {
        return mSearchTagResults;
    }

    /**
     * Tag search runs only when the map's selected location has a positive property id; otherwise
     * no value is posted and observers keep the previous result.
     */
    public void searchTags(@NonNull String search) {
        SelectedLocation selectedLocation = getMapApi().getSelectedLocation();
        // A property id of 0 or below counts as "no property selected", so the search is skipped.
        if(selectedLocation.getPropertyId()>0) {
            tagsRepository.searchTags(selectedLocation.getPropertyId(), search, mSearchTagResults::postValue);
        }
    }

    /**
     * Searches the metadata repository across `propertyIds` on the search executor. An empty or
     * null query does nothing, and when the core service is not initialised the exception is
     * swallowed, so no result is posted in either case.
     */
    public void searchApi(String query, List<Integer> propertyIds, SearchConfig searchConfig) {
        getSearchExecutorService().execute(() -> {
            if (!TextUtils.isEmpty(query)) {
                try {
                    MetadataRepository metadataRepository = ((CalvitiaCoreApi) getCoreApi()).getMetadataRepository();

                    MetadataRepository.SearchResult searchResult = null;
                    try {
                        searchResult = metadataRepository.search(query, propertyIds);
                    } catch (IOException e) {
                        errorEventLiveData.postValue(new ConsumableEvents.Event<>(getApplication().getString(R.string.failed_to_search)));
                    }
                    if (searchResult == null) {
                        return;
                    }

                    ArrayList<SearchResultItem> resultItems = new ArrayList<>();
                    // Properties and categories need at least two characters. With "a" only POIs
                    // are listed; with "ca" the list holds matching properties, then categories,
                    // then POIs.
                    if (query != null && query.length() > 1) {
                         fillProperties(getCoreApi(), propertyIds, query, searchConfig, resultItems);

                        // Categories are labelled with the field `propertyId` from `init`, not
                        // with the ids passed to this call.
                        fillCategories(metadataRepository.getRootCategories(propertyIds), query, propertyId, searchConfig, resultItems);
                    }

                    // POIs are appended last, whatever the query length, and the whole list is
                    // posted once at the end together with its query.
                    fillPois(getCoreApi(), searchResult.entities, propertyId, searchConfig, resultItems);

                    searchResultsLiveData.postValue(new SearchResultData(query, resultItems));
                } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException ignored) {
                }
            }
        });
    }

    /**
     * Local search inside one property. Results arrive in stages from several asynchronous
     * callbacks, and each stage appends to one shared `resultItems` list and posts it again.
     * Observers therefore see the list grow: categories first, then tags and POI-derived sections,
     * in whatever order the callbacks fire.
     */
    public void searchLocallyInProperty(String query, int propertyId, SearchConfig searchConfig) {
        this.searchConfig = searchConfig;

        // Cancels the previous local search with interruption before a new one is submitted, so at
        // most one submitted task is current.
        if(Objects.nonNull(searchTask)) {
            searchTask.cancel(true);
        }

        searchTask = getSearchExecutorService().submit(() -> {
            try {
                MetadataRepository metadataRepository = ((CalvitiaCoreApi) getCoreApi()).getMetadataRepository();


                List<SearchResultItem> resultItems = new ArrayList<>();
                    // Categories and tags need at least two characters; a one-character query goes
                    // straight to the POI search.
                    if (query != null && query.length() > 1) {
                        // Categories
                        fillCategories(metadataRepository.getRootCategories(propertyId), query, propertyId, searchConfig, resultItems);
                        // Posted at once, so categories show before any slower tag or POI callback
                        // returns.
                        searchResultsLiveData.postValue(new SearchResultData(query, resultItems));

                        // The tag callback appends its section to the same list that the POI
                        // callback below also appends to, so section order depends on which
                        // callback fires first.
                        tagsRepository.searchTags(propertyId, query, tags -> {
                            fillTags(tags, getCoreApi().propertyManager().getInfo(propertyId), resultItems);
                             searchResultsLiveData.postValue(new SearchResultData(query, resultItems));
                        });

                    }

                    // A null filter means "no category restriction". Each filtered name becomes
                    // its own one-category intersection filter inside one `PoiFilter`; for
                    // example, names "Food" and "Shops" give two intersection filters.
                    PoiFilter poiFilter = null;
                    if(filteredByCategoryIds.size()>0) {
                        final PoiFilter.Builder poiFilterBuilder = new PoiFilter.Builder();
                        for (String id : filteredByCategoryIds) {
                            poiFilterBuilder.addFilter(new PoiFilter.PoiIntersectionFilter.Builder().addCategory(id).build());
                        }
                        poiFilter = poiFilterBuilder.build();
                    }

                    getCoreApi().propertyManager().searchPoi(
                            propertyId, poiFilter,
                            poiForNameList -> {
                                // The core utilities filter and sort the returned POIs against the
                                // query; the result is copied into a new list before use.
                                List<ISearchable> searchables = new ArrayList<>(getCoreApi().utilities().filterAndSortSearchables(query, poiForNameList));

                                if (query != null && query.length() > 1) {
                                    // Feeds are added only when a feed callback exists, no
                                    // category filter is active, and the config includes feed
                                    // items; the callback appends to `resultItems` itself.
                                    if (searchFeedCallback != null && filteredByCategoryIds.isEmpty() && searchConfig.resultItemTypes.contains(SearchResultItemType.TYPE_ITEM_FEED)) {
                                        searchFeedCallback.updateSearchResultItemsWithFeeds(searchables, propertyId, query, resultItems);

                                        searchResultsLiveData.postValue(new SearchResultData(query, resultItems));
                                    }
                                }

                                // Null entries are dropped, then each entity is split by
                                // `isSearchEntityABuilding` into buildings (true) and plain POIs
                                // (false). This cast assumes every searchable here is a
                                // `SearchEntity`.
                                Map<Boolean, List<ISearchable>> isBuildingBasedOnEntitiesMap = searchables.stream()
                                                .filter(Objects::nonNull)
                                                .collect(Collectors.partitioningBy(s -> isSearchEntityABuilding((SearchEntity) s)));

                                List<ISearchable> buildings = isBuildingBasedOnEntitiesMap.get(Boolean.TRUE);
                                if(buildings!=null) {
                                    // Buildings are capped at 3 entries, while the POI section
                                    // below allows up to 20.
                                    fillBuildings(buildings, 3, getCoreApi().propertyManager().getInfo(propertyId), searchConfig, resultItems);
                                    searchResultsLiveData.postValue(new SearchResultData(query, resultItems));
                                }

                                List<ISearchable> pois = isBuildingBasedOnEntitiesMap.get(Boolean.FALSE);
                                if(pois!=null) {
                                    // POIs that are not buildings go under the points-of-interest
                                    // header; `fillPois` returns early when the property info is
                                    // missing.
                                    fillPois( pois, getCoreApi().propertyManager().getInfo(propertyId), searchConfig, resultItems);
                                    searchResultsLiveData.postValue(new SearchResultData(query, resultItems));
                                }

                                // Map overlays matching the query are fetched last, inside the POI
                                // callback, so they can only follow the POI sections.
                                getMapApi().mapOverLayRepository().getPropertyMapOverlays(query, propertyId, mapOverLayItems -> {
                                    // An active category filter hides overlays, because overlays
                                    // carry no category to filter by.
                                    if(filteredByCategoryIds.size()>0) {
                                        return;
                                    }
                                    fillMapOverlayItems(mapOverLayItems, getCoreApi().propertyManager().getInfo(propertyId), searchConfig, resultItems);
                                    searchResultsLiveData.postValue(new SearchResultData(query, resultItems));
                                });
                            });

            } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException ignored) {
            }
        });
    }

    /**
     * Adds at most 3 overlay items, each keyed by the overlay id and holding the overlay object
     * itself; the header uses the field `propertyId`, while each item uses the overlay's own
     * property id.
     */
    private void fillMapOverlayItems( List<MapOverlayItem> mapOverLayItems, PropertyInfo propertyInfo, SearchConfig searchConfig, List<SearchResultItem> resultItems) {
        if(!searchConfig.resultItemTypes.contains(SearchResultItemType.TYPE_ITEM_MAP_OVERLAY)) {
            return;
        }

        // The header is added only when overlays exist, even though fewer than all of them may be
        // listed.
        if(mapOverLayItems.size()>0) {
            resultItems.add(new SearchResultItem(SearchResultItemType.TYPE_HEADER, getApplication().getString(R.string.map_overlays), propertyId));
        }

        List<SearchResultItem> searchResultItems = mapOverLayItems.stream().limit(3).map(mapOverLayItem -> {
            SearchResultItem searchResultItem = new SearchResultItem(SearchResultItemType.TYPE_ITEM_MAP_OVERLAY, mapOverLayItem.getTooltip(), mapOverLayItem.getPropertyId());
            searchResultItem.setId(mapOverLayItem.getId());
            searchResultItem.setMapOverlayItem(mapOverLayItem);
            searchResultItem.setIcon(R.drawable.itinerary_destination);
            return searchResultItem;
        }).collect(Collectors.toList());

        // Overlay items are appended directly after their "map overlays" header.
        resultItems.addAll(searchResultItems);
    }

    /**
     * Adds a tag header, then one tag item per tag; its id is the tag id as text, and it uses the
     * fixed tag icon.
     */
    private void fillTags(List<Tag> tags, PropertyInfo propertyInfo, List<SearchResultItem> resultItems) {
        if(tags.size()>0) {
            resultItems.add(new SearchResultItem(SearchResultItemType.TYPE_HEADER, getApplication().getString(R.string.tags), propertyId));
        }
        tags.forEach(tag -> {
            SearchResultItem searchResultItem = new SearchResultItem(SearchResultItemType.TYPE_ITEM_TAG, tag.getName(), propertyId);
            searchResultItem.setId(String.valueOf(tag.getId()));
            searchResultItem.iconDrawableRes = R.drawable.ic_icon_tag;
            // The building subtitle is shown only when the property has more than one building,
            // where it tells results apart; the long name is used unless it is empty, in which
            // case the short name is used.
            if(propertyInfo!=null && propertyInfo.getBuildingInfos().size()>1) {
                BuildingInfo b = propertyInfo.getBuildingInfos().get(tag.getBuildingId());
                if(b!=null) {
                    searchResultItem.subTitle1 = !TextUtils.isEmpty(b.getLongName())? b.getLongName() : b.getShortName();
                }
            }

            resultItems.add(searchResultItem);
        });
    }

    /**
     * A result counts as a building when its map data type is PROPERTY and it names a building (id
     * greater than 0); for example, PROPERTY with building id 4 is a building, and PROPERTY with
     * id 0 is not.
     */
    private static boolean isSearchEntityABuilding(SearchEntity s) {
        return s.getMapDataType()== Common.MapDataType.PROPERTY
                && s.getBuildingId() >0 ;
    }

    /**
     * Adds in-property POI results, capped at 20, under a points-of-interest header. Nothing is
     * added without property info or when this item type is excluded from the config.
     */
    private void fillPois(List<ISearchable> searchables,  PropertyInfo propertyInfo, SearchConfig searchConfig, List<SearchResultItem> resultItems) {
        if(propertyInfo==null) {
            return;
        }
        if(!searchConfig.resultItemTypes.contains(SearchResultItemType.TYPE_ITEM_STORE_IN_PROPERTY)) {
            return;
        }
        if(searchables.size()>0) {
            resultItems.add(new SearchResultItem(SearchResultItemType.TYPE_HEADER, getApplication().getString(R.string.pointsOfInterest), propertyInfo.getPropertyId()));
        }

        searchables
                .stream().limit(20)
                .forEach(poiForName -> {
                    // Only `SearchEntity` instances become items; other searchables still count
                    // toward the 20-entry cap and the header test.
                    if(poiForName instanceof SearchEntity) {
                        SearchEntity searchEntity = (SearchEntity) poiForName;

                        SearchResultItem searchResultItem = new SearchResultItem(SearchResultItemType.TYPE_ITEM_STORE_IN_PROPERTY, poiForName.getName(), propertyInfo.getPropertyId());
                        searchResultItem.setIconUrl(searchEntity.getIconUrl());
                        // The id joins property id and name, for example "12:Cafe", so two POIs
                        // with the same name in one property share an id.
                        searchResultItem.setId(poiForName.getPropertyId() + ":" + poiForName.getName());
                        // When the entity matched through a keyword rather than its name,
                        // `subTitle2` shows that word through the "results for" format string.
                        if(!TextUtils.isEmpty(poiForName.getMatchWord())) {
                            searchResultItem.subTitle2 = String.format(getApplication().getApplicationContext().getString(R.string.resultsFor), poiForName.getMatchWord());
                        }
                        // The building subtitle is only for entities of BUILDING map data type in
                        // properties with more than one building.
                        if(searchEntity.getMapDataType() == Common.MapDataType.BUILDING && propertyInfo.getBuildingInfos().size()>1) {
                            BuildingInfo b = propertyInfo.getBuildingInfos().get(poiForName.getBuildingId());
                            if(b!=null) {
                                searchResultItem.subTitle1 = !TextUtils.isEmpty(b.getLongName())? b.getLongName() : b.getShortName();
                            }
                        }
                        searchResultItem.setSearchEntity(searchEntity);
                        resultItems.add(searchResultItem);
                    }
                });
    }

    /**
     * Adds up to `limit` building items; each is keyed by its building id as text and keeps its
     * `SearchEntity` so a tap can be resolved later.
     */
    private void fillBuildings(List<ISearchable> searchables, int limit, PropertyInfo propertyInfo, SearchConfig searchConfig, List<SearchResultItem> resultItems) {
        if(propertyInfo==null) {
            return;
        }
        // Building results are skipped when type 31 is not in the config.
        if(!searchConfig.resultItemTypes.contains(SearchResultItemType.TYPE_ITEM_BUILDING)) {
            return;
        }

        if(searchables.size()>0) {
            resultItems.add(new SearchResultItem(SearchResultItemType.TYPE_HEADER, getApplication().getString(R.string.buildings), propertyInfo.getPropertyId()));
        }

        searchables
                .stream().limit(limit)
                .forEach(poiForName -> {
                    SearchEntity searchEntity = (SearchEntity) poiForName;

                    SearchResultItem searchResultItem = new SearchResultItem(SearchResultItemType.TYPE_ITEM_BUILDING, poiForName.getName(), propertyInfo.getPropertyId());
                    searchResultItem.setIconUrl(searchEntity.getIconUrl());
                    searchResultItem.setId(String.valueOf(searchEntity.getBuildingId()));
                    if(!TextUtils.isEmpty(searchEntity.getMatchWord())) {
                        searchResultItem.subTitle2 = String.format(getApplication().getApplicationContext().getString(R.string.resultsFor), searchEntity.getMatchWord());
                    }
                    searchResultItem.setSearchEntity(searchEntity);
                    resultItems.add(searchResultItem);
                });
    }

    /**
     * Builds building items straight from `BuildingInfo` objects, with the long name as title; the
     * header takes its property id from the first entry, so the list must not start with null.
     */
    private void fillBuildings(List<BuildingInfo> buildingInfos, List<SearchResultItem> resultItems) {
        if(buildingInfos.size()>0) {
            resultItems.add(new SearchResultItem(SearchResultItemType.TYPE_HEADER, getApplication().getString(R.string.buildings), buildingInfos.get(0).getPropertyId()));
        }

        buildingInfos.forEach(buildingInfo -> {

            // Null entries are skipped without stopping the loop.
            if(buildingInfo==null) {
                return;
            }

            SearchResultItem searchResultItem = new SearchResultItem(SearchResultItemType.TYPE_ITEM_BUILDING, buildingInfo.getLongName(), buildingInfo.getPropertyId());
            searchResultItem.setIconUrl(buildingInfo.getIconUrl());
            searchResultItem.setId(String.valueOf(buildingInfo.getBuildingId()));

            resultItems.add(searchResultItem);
        });
    }

    /**
     * Turns the metadata search's CMS entities into POI items grouped by `Poi.createPoiList`; the
     * `api` parameter is not read here.
     */
    private void fillPois(CoreApi api, Set<Cms.Entity> entities, int propertyId, SearchConfig searchConfig, List<SearchResultItem> resultItems) {
        if(!searchConfig.resultItemTypes.contains(SearchResultItemType.TYPE_ITEM_STORE_POI)) {
            return;
        }

        // The header test counts only entities whose floor id is not -1, while the items below are
        // built from the full entity set.
        List<Cms.Entity> filteredPoiFunctions = entities.stream()
                        .filter(e -> e.floorId != -1L)
                        .collect(Collectors.toList());

        if(filteredPoiFunctions.size()>0) {
            resultItems.add(new SearchResultItem(SearchResultItemType.TYPE_HEADER, getApplication().getString(R.string.pointsOfInterest), propertyId));
        }

        final List<Poi> poiList = Poi
                .createPoiList(entities);

        poiList.forEach(poi -> {
            SearchResultItem searchResultItem = new SearchResultItem(SearchResultItemType.TYPE_ITEM_STORE_POI, poi.entityNameId, propertyId);
            if(poi.entities.size()>0) {
                // The icon comes from the first grouped entity, looked up by the device language
                // code (for example "en"), and is appended to `Params.IMAGE_BASE_URL`; a missing
                // language entry gives a null key in that lookup.
                String iconImage = poi.entities.get(0).iconImage.get(Locale.getDefault().getLanguage());
                searchResultItem.setIconUrl(Params.IMAGE_BASE_URL +iconImage);
            }
            searchResultItem.setId(poi.entityNameId);

            searchResultItem.setPoi(poi);

            resultItems.add(searchResultItem);
        });
    }

    /**
     * Matches the query against three levels of categories (root, children, grandchildren) using a
     * case-insensitive substring test. Each level's matches are appended in turn, under a single
     * "categories" header placed before the first level that matched. For example, "caf" matching
     * root "Cafés" and child "Cafeteria" gives: header, Cafés, Cafeteria.
     */
    private void fillCategories(List<Category> rootCategories, String query, int propertyId, SearchConfig searchConfig, List<SearchResultItem> resultItems) {
        List<SearchResultItem> searchResultItems;
        if(!searchConfig.resultItemTypes.contains(SearchResultItemType.TYPE_ITEM_CATEGORY)) {
            return;
        }

        // The flag keeps the header from being added more than once across the three levels.
        AtomicBoolean categoryHeaderAdded = new AtomicBoolean(false);
        SearchResultItem categoryHeaderItem = new SearchResultItem(SearchResultItemType.TYPE_HEADER, getApplication().getString(R.string.categories), propertyId);

        // root categories start
        searchResultItems = rootCategories
                .stream()
                .filter(Objects::nonNull)
                .filter(category -> category.getName().toLowerCase().contains(query.toLowerCase()))
                .map(
                        category -> {
                            // Only the root level checks the filter list; a root category that is
                            // already an active filter is mapped to null and removed by the next
                            // `filter` step.
                            if(filteredByCategoryIds.contains(category.getName())) {
                                return null;
                            }

                            SearchResultItem searchResultItem = new SearchResultItem(SearchResultItemType.TYPE_ITEM_CATEGORY, category.getName(), propertyId);
                            searchResultItem.setIconUrl(category.getImageUrl());
                            searchResultItem.setId(category.getCategoryId());

                            return searchResultItem;
                        }
                )
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        if(searchResultItems.size()>0) {
            if(!categoryHeaderAdded.get()) {
                resultItems.add(categoryHeaderItem);
                categoryHeaderAdded.set(true);
            }
            resultItems.addAll(searchResultItems);
        }
        // root categories end

        // child categories start
        searchResultItems = rootCategories
                .stream()
                .flatMap(rootCategory -> rootCategory.children.stream())
                .filter(Objects::nonNull)
                .filter(category -> category.getName().toLowerCase().contains(query.toLowerCase()))
                .map(
                        category -> {
                            SearchResultItem searchResultItem = new SearchResultItem(SearchResultItemType.TYPE_ITEM_CATEGORY, category.getName(), propertyId);
                            searchResultItem.setIconUrl(category.getImageUrl());
                            searchResultItem.setId(category.getCategoryId());

                            return searchResultItem;
                        }
                )
                .collect(Collectors.toList());

        if(searchResultItems.size()>0) {
            if(!categoryHeaderAdded.get()) {
                resultItems.add(categoryHeaderItem);
                categoryHeaderAdded.set(true);
            }
            resultItems.addAll(searchResultItems);
        }
        // child categories end

        // grandchild categories start
        searchResultItems = rootCategories
                .stream()
                .flatMap(rootCategory -> rootCategory.children.stream())
                .flatMap(children -> children.children.stream())

                .filter(Objects::nonNull)
                .filter(category -> category.getName().toLowerCase().contains(query.toLowerCase()))
                .map(
                        category -> {
                            SearchResultItem searchResultItem = new SearchResultItem(SearchResultItemType.TYPE_ITEM_CATEGORY, category.getName(), propertyId);
                            searchResultItem.setIconUrl(category.getImageUrl());
                            searchResultItem.setId(category.getCategoryId());

                            return searchResultItem;
                        }
                )
                .collect(Collectors.toList());

        if(searchResultItems.size()>0) {
            if(!categoryHeaderAdded.get()) {
                resultItems.add(categoryHeaderItem);
                categoryHeaderAdded.set(true);
            }
            resultItems.addAll(searchResultItems);
        }
        // grandchild categories end
    }

    /**
     * Returns true only when a non-empty name was added. The duplicate check uses the name as
     * given, but the stored value is trimmed, so "Food " is checked against the list as is and
     * then stored as "Food".
     */
    public boolean addToFilteredCategories(String categoryName) {
        if(TextUtils.isEmpty(categoryName)) {
            return false;
        }
        if(!filteredByCategoryIds.contains(categoryName)) {
            return filteredByCategoryIds.add(categoryName.trim());
        } else {
            return false;
        }
    }

    /**
     * Removes one exact match and reports whether anything was removed; empty or null input
     * returns false at once.
     */
    public boolean removeFromFilteredCategories(String poiCategory) {
        if(TextUtils.isEmpty(poiCategory)) {
            return false;
        }

        return filteredByCategoryIds.remove(poiCategory);
    }


    /**
     * Lists properties from `propertyIds` whose long or short name contains the query, ignoring
     * case; the short name is tested only when the long name fails.
     */
    private void fillProperties(CoreApi coreApi, List<Integer> propertyIds, String query, SearchConfig searchConfig, List<SearchResultItem> resultItems) {
        List<PropertyInfo> matchingProperties;

        if(!searchConfig.resultItemTypes.contains(SearchResultItemType.TYPE_ITEM_PROPERTY)) {
            return;
        }

        matchingProperties = coreApi.propertyManager()
                .getAll()
                .stream()
                .filter(propertyInfo -> propertyIds.contains(propertyInfo.getPropertyId()))
                .filter(propertyInfo -> {
                    boolean match = false;
                    match = propertyInfo.getLongName().toLowerCase().contains(query.toLowerCase());
                    if(!match) {
                        match = propertyInfo.getShortName().toLowerCase().contains(query.toLowerCase());
                    }
                    return match;
                })
                .collect(Collectors.toList());

        if(matchingProperties.size()>0) {
            // Property headers and items use -1 as their property id, since they sit above any
            // single property.
            SearchResultItem searchResultItem = new SearchResultItem(SearchResultItemType.TYPE_HEADER, getApplication().getString(R.string.properties), -1);
            resultItems.add(searchResultItem);
        }

        matchingProperties
                .forEach(propertyInfo -> {
                    SearchResultItem searchResultItem = new SearchResultItem(SearchResultItemType.TYPE_ITEM_PROPERTY, propertyInfo.getLongName(), -1);
                    // The id is the property id as text, and the title is always the long name
                    // even when only the short name matched.
                    searchResultItem.setId(String.valueOf(propertyInfo.getPropertyId()));
                    searchResultItem.setIconUrl(propertyInfo.getLogoImageUrl());
                    resultItems.add(searchResultItem);
                });
    }

    public LiveData<SearchResultData> getSearchResultsLiveData() {
        return searchResultsLiveData;
    }

    @Override
    public boolean isInsideAProperty() {
        // Takes the answer from the global `ModeManager` singleton rather than from this model's
        // state.
        return ModeManager.getInstance().isInside();
    }

    /**
     * Pairs a result list with the query that produced it, so observers can tell which query each
     * posted list belongs to.
     */
    public static class SearchResultData {
        public String query;
        public List<SearchResultItem> resultItems = new ArrayList<>();
        public SearchResultData(String query, List<SearchResultItem> resultItems) {
            this.query = query;
            this.resultItems = resultItems;
        }
    }

    /**
     * Names the result item types a search may produce; each `fill*` helper checks this set before
     * adding anything.
     */
    public static class SearchConfig {
        /**
         * Starts from the set returned by `SearchResultItemType.asSet()`, which the builder then
         * edits in place.
         */
        private final Set<Integer> resultItemTypes = SearchResultItemType.asSet();

        private SearchConfig(){
        }

        /**
         * `build` returns the builder's own instance, so any `include` or `exclude` call made
         * after `build` still changes that config.
         */
        public static class SearchConfigBuilder {
            private final SearchConfig searchConfig;
            public SearchConfigBuilder() {
                searchConfig = new SearchConfig();
            }

            public SearchConfigBuilder include(Integer resultItemType) {
                searchConfig.resultItemTypes.add(resultItemType);
                return this;
            }

            public SearchConfigBuilder exclude(Integer resultItemType) {
                searchConfig.resultItemTypes.remove(resultItemType);
                return this;
            }

            public SearchConfig build() {
                return searchConfig;
            }
        }
    }

    public LiveData<List<SearchResultItem>> getRecentSearchItemsLiveData() {
        return recentSearchItemsLiveData;
    }

    public LiveData<List<String>> getRootCategoryNamesLiveData() {
        return rootCategoryNamesLiveData;
    }

    /**
     * Created lazily and created again if it was shut down, for example by `onCleared`, so later
     * calls still have a working single thread.
     */
    private ExecutorService getExecutorService(){
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    /**
     * Same lazy, recreate-after-shutdown pattern as `getExecutorService`; its single thread runs
     * searches one at a time in submission order.
     */
    private ExecutorService getSearchExecutorService(){
        if (searchExecutorService == null || searchExecutorService.isShutdown()) {
            searchExecutorService = Executors.newSingleThreadExecutor();
        }
        return searchExecutorService;
    }

    /**
     * Shuts both executors down when the model is cleared; `shutdown` refuses new tasks but lets
     * tasks already queued finish.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (mExecutorService != null) {
            mExecutorService.shutdown();
        }
        if (searchExecutorService != null) {
            searchExecutorService.shutdown();
        }
    }

}
