/*
 * Loads the searchable entities of one property and publishes either all of them or only those in
 * a given category. init records the property id and starts an asynchronous request to the
 * property manager; its callback copies the result, filters it when a category is set and posts
 * the list to LiveData. The fragment observes that list and a title through read-only LiveData
 * views, and reads the CoreApi this model takes from the map API when it is constructed.
 */
package com.calvitia.template_core.ui.explore;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ExploreViewModel extends BaseViewModel {

    /**
     * Exposed read-only through getExploreListLiveData; it has no value until the first fetch
     * result is posted.
     */
    private final MutableLiveData<List<? extends ISearchable>> mExploreEntitiesLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final CoreApi coreApi;
    private int propertyId = -1;
    /**
     * Unfiltered copy of the most recent fetch result.
     */
    private List<SearchEntity> originalResultAllEntities;

    /**
     * The factory is the only way to build this model, since its constructor is private; asking it
     * for an unrelated class throws IllegalArgumentException.
     */
    public static ViewModelProvider.Factory createProvider(final Application application,
                                                           final MapUiApi api) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.isAssignableFrom(ExploreViewModel.class)) {
                    return (T) new ExploreViewModel(application, api);
                }
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
    }

    private ExploreViewModel(Application application, MapUiApi api) {
        super(application, api);
        this.coreApi = api.getMapApi().getCoreApi();
    }

    public LiveData<List<? extends ISearchable>> getExploreListLiveData() {
        return mExploreEntitiesLiveData;
    }

    public LiveData<String> getTitleLiveData() {
        return titleLiveData;

    }

    /**
     * Each call overwrites propertyId and starts a new fetch, so calling it on every view creation
     * reloads the list.
     */
    public void init(int propertyId, Category category) {
        this.propertyId = propertyId;
        fetchEntitiesAsync(category);
    }


    private void fetchEntitiesAsync(Category category) {

        coreApi.propertyManager().getSearchEntityListByPropertyId(propertyId, (searchEntities) -> {
            // Copied so filtering works on a list this model owns.
            originalResultAllEntities = new ArrayList<>(searchEntities);

            if (category == null) {
                // postValue can be called from any thread the callback runs on; observers still
                // receive the value on the main thread, and only the latest of several quick
                // posts.
                mExploreEntitiesLiveData.postValue(originalResultAllEntities);

            } else {
                List<SearchEntity> searchEntitiesInCurrentCategory = filterSearchEntitiesByCategory(originalResultAllEntities, category);

                Logger.d("fetchEntitiesAsync: searchEntitiesInCurrentCategory size: %s", searchEntitiesInCurrentCategory);

                mExploreEntitiesLiveData.postValue(searchEntitiesInCurrentCategory);
            }
        });
    }

    /**
     * Keeps an entity when the category's id equals its category uid, appears among its tag uids,
     * or the category reports itself as the root of the entity's category. E.g. category id c1
     * keeps an entity with category uid c2 and tags [c1] through the tag test. Source order is
     * preserved; both peeks only log.
     */
    private static List<SearchEntity> filterSearchEntitiesByCategory(List<SearchEntity> searchEntities, Category category) {


        List<SearchEntity> filteredList = searchEntities.stream()
                .peek(searchEntity -> {

                    Logger.v("filterSearchEntitiesByCategory: peek1: category %s,  entity %s, buildingId %s, tags %s, tagsIds %s",
                            category.getCategoryId(),
                            searchEntity.getName(),
                            searchEntity.getBuildingId(),
                            Arrays.toString(searchEntity.getCategoryTags().toArray()),
                            Arrays.toString(searchEntity.getCategoryTagUIDs().toArray())
                    );
                })
                .filter((SearchEntity searchEntity) -> {
                    boolean isParentCategory = searchEntity.getCategoryUid().equals(category.getCategoryId());
                    boolean isInTags = searchEntity.getCategoryTagUIDs().contains(category.getCategoryId());
                    return isParentCategory || isInTags || category.isRootCategoryOf(searchEntity.getCategoryUid());
                }).peek(searchEntity -> {
                    Logger.v("filterSearchEntitiesByCategory: peek2 %s", searchEntity.getName());
                })
                .collect(Collectors.toList());

        Logger.d("filterSearchEntitiesByCategory: filteredList size %s", filteredList.size());
        return filteredList;
    }


}
