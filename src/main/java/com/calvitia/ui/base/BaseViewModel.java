/*
 * Shared base for view models that reach the map, core and UI SDK objects through the MapUiApi
 * passed in. Property selection runs on a lazily created single-thread executor, which onCleared
 * shuts down. Its map callback recentres the map on the property and switches to indoor mode, then
 * forwards the result to the caller's listener. Going outdoors removes the selected property from
 * the map at once, and after a short delay changes mode and clears the itinerary state.
 */
package com.calvitia.ui.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvitia.map.MapApi;
import com.calvitia.map.models.selection.SelectedLocation;
import com.calvitia.map.position.UpdateMapEvent;
import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaSdkController;
import com.calvitia.ui.data.local.db.repositories.search.SearchRepository;
import com.calvitia.ui.managers.ItineraryManager;
import com.calvitia.ui.managers.ModeManager;
import com.calvitia.ui.managers.PreferenceManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseViewModel extends AndroidViewModel {

    /**
     * Subclasses post error messages here; observers see it read-only through
     * getErrorEventLiveData.
     */
    protected final MutableLiveData<ConsumableEvents.Event<String>> errorEventLiveData = new MutableLiveData<>();
    private final MapUiApi mapUiApi;
    /**
     * Created on first use by getExecutorService and set back to null in onCleared.
     */
    private ExecutorService mExecutorService;

    public BaseViewModel(@NonNull Application application, MapUiApi mapUiApi) {
        super(application);
        this.mapUiApi = mapUiApi;
    }

    @Override
    public void onCleared() {
        // shutdownNow interrupts a selection task that is still running and drops any queued ones.
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            mExecutorService.shutdownNow();
        }
        mExecutorService = null;
        super.onCleared();
    }

    public LiveData<ConsumableEvents.Event<String>> getErrorEventLiveData() {
        return errorEventLiveData;
    }

    public void selectProperty(int id, MapApi.SelectPropertyListener listener) {
        Logger.dStacktrace("selectProperty: Stack trace");
        // The work runs off the calling thread, and because the executor has one thread, several
        // calls run one after another in the order they were made.
        getExecutorService().execute(() -> {
            getMapApi().selectPropertyAndDrawIfNeeded(id, new MapApi.DefaultSelectPropertyListener() {
                @Override
                public void onCached(boolean success, int propertyId) {
                    super.onCached(success, propertyId);
                    // Only a successful cache with known property info moves the map to the
                    // property's centroid and enters indoor mode. The caller's listener is told in
                    // every case, after that step.
                    if (success) {
                        PropertyInfo property = getCoreApi().propertyManager().getInfo(propertyId);
                        if (property != null) {
                            final UpdateMapEvent updateMapEvent = new UpdateMapEvent();
                            updateMapEvent.setNewMapPos(property.getCentroid());
                            getMapApi().onUpdateMapEvent(updateMapEvent);
                            ModeManager.getInstance().goIndoor();
                        }
                    }
                    if (listener != null) {
                        listener.onCached(success, propertyId);
                    }
                }

                @Override
                public void onPlotted(boolean success, int propertyId) {
                    super.onPlotted(success, propertyId);
                    if (listener != null) {
                        listener.onPlotted(success, propertyId);
                    }
                }
            });
        });
    }

    public void goOutdoorMode() {
        // Handler() binds to the calling thread's Looper, so this method needs a thread that has
        // one. The mode change and itinerary reset run 300 ms later, after the property removal
        // below has already happened.
        new Handler().postDelayed(() -> {
            ModeManager.getInstance().goOutdoor();
            PreferenceManager.getInstance(getApplication().getApplicationContext())
                    .clearItineraryPreferences();
            ((CalvitiaSdkController) mapUiApi).itineraryManager().reset();
        }, 300);
        final SelectedLocation selectedLocation = getMapApi().getSelectedLocation();
        getMapApi().removePropertyFromMap(selectedLocation.getPropertyId());
    }

    /**
     * Observable form of the indoor state; isInsideAProperty returns the current value once.
     */
    public LiveData<Boolean> getIsInside() {
        return ModeManager.getInstance().isInsideMode();
    }

    public boolean isInsideAProperty() {
        return ModeManager.getInstance().isInside();
    }

    public ItineraryManager getItineraryManager() {
        // The casts to CalvitiaSdkController fail unless the MapUiApi given to the constructor is
        // that class.
        return ((CalvitiaSdkController) mapUiApi).itineraryManager();
    }

    public SearchRepository getSearchRepository() {
        return ((CalvitiaSdkController) mapUiApi).getSearchRepository();
    }

    public MapApi getMapApi() {
        return mapUiApi.getMapApi();
    }

    public CoreApi getCoreApi() {
        return mapUiApi.getMapApi().getCoreApi();
    }

    public MapUiApi getMapUiApi() {
        return mapUiApi;
    }

    /**
     * Also replaces an executor that onCleared has shut down, so a call made after clearing still
     * gets a working one.
     */
    private ExecutorService getExecutorService() {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    protected Context getContext() {
        return getApplication().getApplicationContext();
    }

}
