/*
 * Loads the stores that can be marked as favorites, shows them through LiveData, filters them by
 * name text and saves the selected ones through ProfileDataManager. fetchFavoriteStores runs a
 * metadata search on a one-off background thread. It marks each store as selected if its
 * entityNameId is in the saved favorites set, then stores the result as both the master list and
 * the LiveData value. filterStore builds the shown list from the master list, and
 * updateStoreSelection replaces the toggled item in both lists before saving. Until a fetch
 * finishes the master list is empty, so filtering shows nothing and saving passes an empty set.
 */
package com.calvitia.template_core.ui.favorites_old;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.data.manager.ProfileDataManager;
import com.calvitia.template_core.ui.base.AppBaseViewModel;
import com.calvitia.template_core.ui.favorites_old.adapter.FavoriteStoresAdapter;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.search.Poi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class FavoritesStoresViewModel extends AppBaseViewModel {

    /**
     * The requested class must be assignable from this class, or the call throws
     * IllegalArgumentException. For example, asking for ViewModel.class succeeds, while an
     * unrelated view model class throws.
     */
    public static ViewModelProvider.Factory createProvider(Application application, MapUiApi mapUiApi) {
        return new ViewModelProvider.Factory() {

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (!modelClass.isAssignableFrom(FavoritesStoresViewModel.class)) {
                    throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
                }

                return (T) new FavoritesStoresViewModel(application, mapUiApi);
            }
        };
    }

    /**
     * Built once in the constructor; it both supplies the saved favorites during a fetch and
     * receives the saved set.
     */
    private ProfileDataManager profileDataManager;

    /**
     * The master list: the full fetched list with current selections, never filtered. It is
     * replaced as a whole rather than changed in place, so lists already posted to LiveData are
     * not altered.
     */
    private List<FavoriteStoresAdapter.FavoriteStoreItem> originalFavoriteStoresItems = new ArrayList<>();
    /**
     * Starts with an empty list instead of null, so updateStoreSelection can copy getValue()
     * before the first fetch.
     */
    private MutableLiveData<List<FavoriteStoresAdapter.FavoriteStoreItem>> favoriteStoresLiveData =
            new MutableLiveData<>(new ArrayList<>());

    public void fetchFavoriteStores(List<Integer> fullPropertyIds) {
        // A new thread is started on every call and is quit once its fetch has finished.
        HandlerThread entityThread = new HandlerThread("FetchFavoriteMalls");
        entityThread.start();
        new Handler(entityThread.getLooper()).post(() -> {
            // The saved favorites are read on the background thread, before the search, and then
            // used only as a membership set.
            Set<String> entityIds = profileDataManager.getFavoriteStores();
            try {
                MetadataRepository.SearchResult searchResult =
                        ((CalvitiaCoreApi) getCoreApi()).getMetadataRepository().search("", fullPropertyIds);
                // A null result posts nothing and leaves both lists as they were.
                if (searchResult != null) {
                    List<Poi> domainPOIs = Poi.createPoiList(searchResult);
                    // The chained assignment makes one list object both the master list and the
                    // posted value; it is written from the background thread.
                    List<FavoriteStoresAdapter.FavoriteStoreItem> storeItems =
                            originalFavoriteStoresItems = domainPOIs.stream()
                                    // Filter out null entityIds
                                    .filter(poi -> poi.entityNameId != null)
                                    // Map to FavoriteStoreItem
                                    .map(poi -> {
                                        final FavoriteStoresAdapter.FavoriteStoreItem storeItem =
                                                new FavoriteStoresAdapter.FavoriteStoreItem(poi);
                                        Logger.d("fetchFavoriteStores:poi %s, entityNameId %s", poi, poi.entityNameId);
                                        // For example, with saved ids {"a"}, a poi with
                                        // entityNameId "a" starts selected and one with "b" does
                                        // not.
                                        storeItem.selected = entityIds.contains(poi.entityNameId);
                                        return storeItem;
                                    })
                                    // Collect to list
                                    .collect(Collectors.toList());
                    // postValue is used because this runs off the main thread; observers get the
                    // list on the main thread.
                    favoriteStoresLiveData.postValue(storeItems);
                }
            } catch (IOException | CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
                // A failure is only logged, and the previously posted list stays in place.
                Logger.e(e, "fetchFavoriteStores: ");
            } finally {
                // Runs on success, null result and failure alike, so each call's thread ends after
                // its single queued fetch.
                entityThread.quitSafely();
            }
        });
    }

    public void filterStore(@Nullable String filter) {
        // Both null and "" restore the full master list.
        if (TextUtils.isEmpty(filter)) {
            favoriteStoresLiveData.postValue(originalFavoriteStoresItems);
            return;
        }
        List<FavoriteStoresAdapter.FavoriteStoreItem> filtered = originalFavoriteStoresItems.stream()
                .filter(storeItem -> {
                    String entityId = storeItem.poi.entityNameId;
                    if (entityId != null) {
                        // A case-insensitive substring match: the filter "mar" matches "SuperMart"
                        // because "supermart" contains "mar".
                        return entityId.toLowerCase().contains(filter.toLowerCase());
                    }
                    return false;
                })
                .collect(Collectors.toList());
        favoriteStoresLiveData.postValue(filtered);
    }

    public LiveData<List<FavoriteStoresAdapter.FavoriteStoreItem>> getFavoriteStoresLiveData() {
        return favoriteStoresLiveData;
    }

    public void saveFavoriteStores() {
        // Saves the selected items from the master list, so items hidden by an active filter
        // are kept in the saved set.
        Set<String> entityIds = originalFavoriteStoresItems.stream()
                .filter(favoriteStoresItem -> favoriteStoresItem.selected)
                .map(favoriteStoresItem -> favoriteStoresItem.poi.entityNameId)
                .collect(Collectors.toSet());
        profileDataManager.saveFavoriteStores(entityIds);
    }

    public void updateStoreSelection(@NonNull Poi poi, boolean newSelection) {
        // We'll get a new list from the LiveData's values
        List<FavoriteStoresAdapter.FavoriteStoreItem> items = new ArrayList<>(favoriteStoresLiveData.getValue());
        // Create a representation of the POI to perform a lookup with
        final FavoriteStoresAdapter.FavoriteStoreItem stubItem = new FavoriteStoresAdapter.FavoriteStoreItem(poi);
        stubItem.selected = newSelection;
        // Get the index of the POI representation
        final int index = items.indexOf(stubItem);
        // If the item is missing from the shown list, the unchanged copy is still posted below,
        // and the master list is still updated if it holds the item.
        if (index >= 0) {
            // Replace it in the list
            items.set(index, stubItem);
        } else {
            Logger.w("updateStoreSelection: could not find the favoriteMallItem");
        }
        // Keep the master list in step with the shown list
        final int originalIndex = originalFavoriteStoresItems.indexOf(stubItem);
        // The master list is copied before the change, because after a fetch or an empty filter it
        // may be the same object currently held by the LiveData.
        if (originalIndex >= 0) {
            List<FavoriteStoresAdapter.FavoriteStoreItem> updated = new ArrayList<>(originalFavoriteStoresItems);
            updated.set(originalIndex, stubItem);
            originalFavoriteStoresItems = updated;
        }
        // And update to the list
        favoriteStoresLiveData.postValue(items);
        // Now save
        saveFavoriteStores();
    }

    /**
     * Reached only through the factory from createProvider; the profile manager gets the core API
     * from mapUiApi's map API.
     */
    private FavoritesStoresViewModel(Application application, MapUiApi mapUiApi) {
        super(application, mapUiApi);
        this.profileDataManager = new ProfileDataManager(getApplication(),
                mapUiApi.getMapApi().getCoreApi());
    }
}
