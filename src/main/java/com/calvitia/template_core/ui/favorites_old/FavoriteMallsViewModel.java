/*
 * Loads the malls for a given set of property ids, marks those already stored as favorites, and
 * keeps the selection in sync with ProfileDataManager. Two lists are kept:
 * originalFavoriteMallItems is the full fetched list and the source for saving, while
 * favoriteMallsLiveData holds what is shown, which filterMall may narrow. fetchFavoriteMalls fills
 * both from a background thread, and updateMallSelection writes a toggled item into both and saves
 * at once. Instances come only from the factory that createProvider returns, because the
 * constructor is private.
 */
package com.calvitia.template_core.ui.favorites_old;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.template_core.data.manager.ProfileDataManager;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import com.calvitia.template_core.ui.base.AppBaseViewModel;
import com.calvitia.template_core.ui.favorites_old.adapter.FavoriteMallsAdapter;
import com.calvitia.ui.MapUiApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

public class FavoriteMallsViewModel extends AppBaseViewModel {

    private ProfileDataManager profileDataManager;
    /**
     * Replaced as a whole by fetch and by updateMallSelection rather than edited in place, so a
     * list already handed to the LiveData is not altered.
     */
    private List<FavoriteMallsAdapter.FavoriteMallItem> originalFavoriteMallItems = new ArrayList<>();
    /**
     * Starts as an empty list, so getValue is non-null before the first fetch. updateMallSelection
     * relies on this when it copies the value.
     */
    private MutableLiveData<List<FavoriteMallsAdapter.FavoriteMallItem>> favoriteMallsLiveData = new MutableLiveData<>(new ArrayList<>());

    public static ViewModelProvider.Factory createProvider(Application app, MapUiApi uiApi) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Accepts FavoriteMallsViewModel or any of its supertypes; any other requested
                // class makes the factory throw.
                if (modelClass.isAssignableFrom(FavoriteMallsViewModel.class)) {
                    return (T) new FavoriteMallsViewModel(app, uiApi);
                }
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
    }

    private FavoriteMallsViewModel(@NonNull Application application, MapUiApi api) {
        super(application, api);
        // ProfileDataManager gets the core API reached through the map API's
        // getMapApi().getCoreApi() chain.
        profileDataManager = new ProfileDataManager(getApplication(), api.getMapApi().getCoreApi());
    }

    public void fetchFavoriteMalls(List<Integer> propertyIds) {
        // Each call starts a new background thread; the thread is quit once the task finishes.
        HandlerThread thread = new HandlerThread("FetchFavoriteMalls");
        thread.start();
        Handler handler = new Handler(thread.getLooper());

        handler.post(() -> {
            // Read on the background thread. Ids in this set decide which items start selected.
            Set<Integer> currentFavoriteMalls = profileDataManager.getFavoriteMalls();

            try {
                // Load the property metadata before reading it from the property manager.
                ((CalvitiaCoreApi) getCoreApi()).getMetadataRepository().loadProperties(propertyIds).get();

                // Keeps only properties whose id is in propertyIds, in the order propertyManager
                // returns them. Each becomes a list item built with the fixed value 0.0 and the
                // property's current download status.
                originalFavoriteMallItems = getCoreApi().propertyManager().getAll().stream()
                        .filter(propertyInfo -> propertyIds.contains(propertyInfo.getPropertyId()))
                        .map(info -> {
                            PropertyListItem listItem = new PropertyListItem(info, 0.0, getCoreApi()
                                    .propertyManager().getDownloadStatus(info.getPropertyId()));
                            FavoriteMallsAdapter.FavoriteMallItem favoriteMallItem = new FavoriteMallsAdapter.FavoriteMallItem(listItem);
                            favoriteMallItem.selected = currentFavoriteMalls.contains(info.getPropertyId());
                            return favoriteMallItem;
                        }).collect(Collectors.toList());


                // postValue is used because this runs off the main thread. The same list object
                // becomes both the full list and the shown value.
                favoriteMallsLiveData.postValue(originalFavoriteMallItems);
            } catch (ExecutionException | InterruptedException | CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
                Logger.e(e, "fetchFavoriteMalls: ");
            } finally {
                thread.quitSafely();
            }
        });

    }

    public void filterMall(String filterQuery) {
        // Both null and "" count as empty and bring back the full list.
        if(TextUtils.isEmpty(filterQuery)){
            favoriteMallsLiveData.postValue(originalFavoriteMallItems);
        }else{
            List<FavoriteMallsAdapter.FavoriteMallItem> filteredList = originalFavoriteMallItems.stream()
                    .filter(favoriteMallItem -> {
                        String longName = favoriteMallItem.propertyListItem.getPropertyInfo().getLongName();
                        String shortName = favoriteMallItem.propertyListItem.getPropertyInfo().getShortName();
                        // Case-insensitive substring match on either name. For example, the query
                        // "PLA" keeps a mall whose long name is "Central Plaza", because "central
                        // plaza" contains "pla".
                        return longName.toLowerCase().contains(filterQuery.toLowerCase()) ||
                                shortName.toLowerCase().contains(filterQuery.toLowerCase());
                    })
                    .collect(Collectors.toList());

            favoriteMallsLiveData.postValue(filteredList);
        }
    }

    public LiveData<List<FavoriteMallsAdapter.FavoriteMallItem>> getFavoriteMallsLiveData() {
        return favoriteMallsLiveData;
    }

    public void saveFavoriteMalls() {
        // Saves from the full list, so with an active filter any selected mall that is
        // filtered out is still kept in the saved set.
        List<FavoriteMallsAdapter.FavoriteMallItem> items = originalFavoriteMallItems;
        if (items == null) {
            return;
        }

        // Collects only the ids of selected items. Duplicate ids collapse in the set, and an empty
        // set is still saved when nothing is selected.
        Set<Integer> propertyIds = items.stream()
                .filter(item -> item.selected)
                .map(item -> item.propertyListItem.getPropertyInfo().getPropertyId())
                .collect(Collectors.toSet());

        profileDataManager.saveFavoriteMalls(propertyIds);
    }

    public void updateMallSelection(int propertyId, boolean isSelected) {
        // Copies the shown list, which may be filtered, so the LiveData's current value is not
        // changed in place.
        List<FavoriteMallsAdapter.FavoriteMallItem> favoriteMallItemsList = new ArrayList<>(favoriteMallsLiveData.getValue());
        PropertyInfo propertyInfo = getCoreApi().propertyManager().getInfo(propertyId);
        PropertyListItem listItem = new PropertyListItem(propertyInfo, 0.0, getCoreApi().propertyManager().getDownloadStatus(propertyId));
        // Builds a new item from fresh property data instead of editing the old one. indexOf then
        // finds the old item through FavoriteMallItem's equals, so matching depends on how that
        // class compares items.
        FavoriteMallsAdapter.FavoriteMallItem favoriteMallItem = new FavoriteMallsAdapter.FavoriteMallItem(listItem);
        favoriteMallItem.selected = isSelected;
        int indexOf = favoriteMallItemsList.indexOf(favoriteMallItem);
        if(indexOf!=-1){
            favoriteMallItemsList.set(indexOf,favoriteMallItem);
        }else{
            // A miss is only logged; the full list below is still checked on its own.
            Logger.w("updateMallSelection: could not find the favoriteMallItem.");
        }
        int originalIndex = originalFavoriteMallItems.indexOf(favoriteMallItem);
        if (originalIndex != -1) {
            // Copied before set because the old list may be the same object that fetch, or
            // filterMall with an empty query, posted to the LiveData.
            originalFavoriteMallItems = new ArrayList<>(originalFavoriteMallItems);
            originalFavoriteMallItems.set(originalIndex, favoriteMallItem);
        }
        // Posting is asynchronous, so the saveFavoriteMalls call below reads the full list, which
        // is already updated above.
        favoriteMallsLiveData.postValue(favoriteMallItemsList);
        saveFavoriteMalls();
    }
}
