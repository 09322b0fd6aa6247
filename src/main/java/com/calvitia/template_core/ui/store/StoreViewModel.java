/*
 * Loads points of interest for a category on a background thread, keeps the full list, and exposes
 * a name-sorted, optionally name-filtered view of it through LiveData. fetchStoresByCategoryId
 * fills originalResults on the single-thread executor and posts it. filterResult then narrows that
 * stored list on the caller's thread and posts the result to the same filteredResults stream, so a
 * filter only has data after a fetch has completed. Observers read results through
 * getFilteredResults and the searched query through getCloseSearchViewLiveData. Instances come
 * only from the factory returned by createProvider, because the constructor is private.
 */
package com.calvitia.template_core.ui.store;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.ui.base.AppBaseViewModel;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.search.Poi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class StoreViewModel extends AppBaseViewModel {
    /**
     * Receives both fetch results and filter results; postValue lets the executor thread publish
     * to observers on the main thread.
     */
    private final MutableLiveData<List<Poi>> filteredResults = new MutableLiveData<>();
    private final MutableLiveData<Integer> mRadiusLiveData = new MutableLiveData<>();
    /**
     * Full sorted fetch result, written on the executor thread and read by filterResult; it stays
     * null until the first fetch finishes, and each later fetch replaces it rather than merging.
     */
    private List<Poi> originalResults;
    /**
     * Created lazily by getExecutorService and recreated if it has been shut down.
     */
    private ExecutorService mExecutorService;

    /**
     * Carries the last non-empty query that was run against a non-empty list.
     */
    private final MutableLiveData<String> closeSearchViewLiveData = new MutableLiveData<>();

    /**
     * Factory for ViewModelProvider that passes the Application and MapUiApi into the private
     * constructor.
     */
    public static ViewModelProvider.Factory createProvider(Application application, MapUiApi mapUiApi) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // isAssignableFrom also accepts a request for a supertype of StoreViewModel, such
                // as ViewModel itself; any other class makes create throw.
                if (modelClass.isAssignableFrom(StoreViewModel.class)) {
                    return (T) new StoreViewModel(application, mapUiApi);
                }
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
    }

    private StoreViewModel(@NonNull Application application, @NonNull MapUiApi mapUiApi) {
        super(application, mapUiApi);
    }

    /**
     * Wraps a single page size in a one-element list, so 20 becomes [20], and delegates to the
     * list overload.
     */
    public void fetchStoresByCategoryId(Category category, int propertyId, int pageSize) {
        List<Integer> pageSizeList = new ArrayList<>();
        pageSizeList.add(pageSize);
        fetchStoresByCategoryId(category, propertyId, pageSizeList);
    }

    /**
     * A single-thread executor runs fetches one at a time in submission order, so a later fetch
     * posts its result after an earlier one does.
     */
    private ExecutorService getExecutorService() {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    /**
     * Returns at once; the search runs on the executor and its outcome is visible only through
     * filteredResults.
     */
    public void fetchStoresByCategoryId(Category category, int propertyId, List<Integer> pageSizes) {
        getExecutorService().execute(() -> {
            try {
                // The object from getCoreApi must be of the cast core API type for the metadata
                // repository to be reached.
                originalResults = Poi.createPoiList(((CalvitiaCoreApi) getCoreApi()).getMetadataRepository().searchInCategory(category, propertyId, pageSizes));

                // Sorted in place by name ascending before posting, so the stored list and every
                // filtered subset share the same order.
                internalSort(14, originalResults);

                filteredResults.postValue(originalResults);
            } catch (IOException | CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
                // On an I/O failure or an uninitialised service the error is only logged; nothing
                // is posted, so observers keep the previous value.
                Logger.e(e, "fetchStoresByCategoryId: ");
            }
        });
    }

    /**
     * Matching is a case-insensitive substring test on entityNameId: the query "SHOE" keeps "shoe
     * corner" and drops entries whose name is null.
     */
    public void filterResult(String query) {
        // An empty or null query posts the unfiltered list and skips the block below.
        if (TextUtils.isEmpty(query)) {
            filteredResults.postValue(originalResults);
            return;
        }

        // With no fetched data, whether null or empty, a non-empty query posts nothing to either
        // stream.
        if (originalResults != null && !originalResults.isEmpty()) {
            List<Poi> list = originalResults.stream().
                    filter(obj -> obj.entityNameId != null && obj.entityNameId.toLowerCase().contains(query.toLowerCase())).
                    collect(Collectors.toList());
            // Collectors.toList returns a new list, so sorting it leaves originalResults
            // untouched.
            internalSort(14, list);
            filteredResults.postValue(list);

            // Posted whenever a non-empty query ran against data, even if no entry matched.
            closeSearchViewLiveData.postValue(query);
        }
    }

    // 13 sorts by name descending, 14 by name ascending; entries without a name come first
    private void internalSort(int sortType, List<Poi> list) {
        switch (sortType) {
            case 13:
                list.sort((obj1, obj2) -> {
                    if (obj2.entityNameId == null) {
                        return -1;
                    } else if (obj1.entityNameId == null) {
                        return 1;
                    }
                    // The arguments are swapped relative to case 14, which reverses String's
                    // case-sensitive natural order.
                    return (obj2.entityNameId).compareTo(obj1.entityNameId);
                });
                break;
            case 14:
                list.sort((obj1, obj2) -> {
                    // A null name sorts before any non-null name, so [b, null, a] becomes [null,
                    // a, b].
                    if (obj1.entityNameId == null) {
                        return obj2.entityNameId == null ? 0 : -1;
                    } else if (obj2.entityNameId == null) {
                        return 1;
                    }
                    return (obj1.entityNameId).compareTo(obj2.entityNameId);
                });
                break;
            // Any other sortType leaves the list unchanged.
            default:
                break;
        }
    }

    public LiveData<List<Poi>> getFilteredResults() {
        return filteredResults;
    }

    /**
     * Exposed as MutableLiveData, so callers can also post to it.
     */
    public MutableLiveData<String> getCloseSearchViewLiveData() {
        return closeSearchViewLiveData;
    }

    /**
     * postValue may be called from any thread; only the latest pending value reaches observers on
     * the main thread.
     */
    public void setRadius(int newRadius) {
        mRadiusLiveData.postValue(newRadius);
    }
}
