/*
 * Holds category groups keyed by parent Category, loads them on a background thread and filters
 * them by keyword. fetchExpandableParentCategoryGroups stores the repository's result as
 * originalResult and posts it. filterCategories builds a filtered copy of originalResult and posts
 * it, or posts originalResult itself for an empty keyword. filterCategoriesByKeyword and
 * getCategories go straight to the repository and leave the map untouched.
 */
package com.calvitia.template_core.ui.category;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.data.models.categories.ExpandableCategoryGroup;
import com.calvitia.template_core.ui.base.AppBaseViewModel;
import com.calvitia.ui.MapUiApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class CategoryViewModel extends AppBaseViewModel {
    /**
     * Starting with an empty map gives observers a non-null value before the first fetch
     * completes.
     */
    private MutableLiveData<LinkedHashMap<Category, List<ExpandableCategoryGroup>>> mExpandableCategoryGroupsMapMutableLiveData =
            new MutableLiveData<>(new LinkedHashMap<>());

    /**
     * This is the last unfiltered fetch result. filterCategories reads it and it stays empty until
     * a fetch completes, so filtering before then posts an empty map.
     */
    private LinkedHashMap<Category, List<ExpandableCategoryGroup>> originalResult = new LinkedHashMap<>();

    /**
     * A single thread runs fetches one at a time in the order they are submitted, so the last
     * submitted fetch is the last to set originalResult.
     */
    private Executor executorService = Executors.newSingleThreadExecutor();

    private CategoryViewModel(@NonNull Application application, @Nullable MapUiApi mapUiApi) {
        super(application,
                mapUiApi
        );
    }

    public static ViewModelProvider.Factory createProvider(final Application application,
                                                           @Nullable MapUiApi mapUiApi) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // isAssignableFrom also accepts any supertype of CategoryViewModel, so a request
                // for ViewModel.class gets a CategoryViewModel too; any other class throws.
                if (modelClass.isAssignableFrom(CategoryViewModel.class)) {
                    return (T) new CategoryViewModel(application,
                            mapUiApi
                    );
                }
                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
    }

    public LiveData<LinkedHashMap<Category, List<ExpandableCategoryGroup>>> getExpandableCategoryGroupsMap() {
        return mExpandableCategoryGroupsMapMutableLiveData;
    }

    public void fetchExpandableParentCategoryGroups(List<Integer> propertyIds) {
        executorService.execute(() -> {
            LinkedHashMap<Category, List<ExpandableCategoryGroup>> expandableCategoryGroupList = getCategoryRepository().fetchExpandableParentCategoryGroups(propertyIds);

            Logger.d("fetchExpandableParentCategoryGroups: propertyIds %s, expandableCategoryGroupList size=%s",
                    Arrays.toString(propertyIds.toArray()),
                    expandableCategoryGroupList.size()
            );

            // This is assigned on the executor thread, while filterCategories reads it on
            // whichever thread calls it.
            originalResult = expandableCategoryGroupList;

            // postValue is used because this runs off the main thread; observers get the value on
            // the main thread.
            mExpandableCategoryGroupsMapMutableLiveData.postValue(expandableCategoryGroupList);
        });
    }

    public void filterCategories(String keyword) {
        // TextUtils.isEmpty is true for both null and "", and either restores the unfiltered map.
        if (TextUtils.isEmpty(keyword)) {
            mExpandableCategoryGroupsMapMutableLiveData.postValue(originalResult);

            return;
        }
        LinkedHashMap<Category, List<ExpandableCategoryGroup>> result = new LinkedHashMap<>();
        for (Map.Entry<Category, List<ExpandableCategoryGroup>> groupEntry :
                originalResult.entrySet()) {
            // Every key is kept even when its filtered list ends up empty, so category headers
            // stay in their original order.
            result.put(groupEntry.getKey(), groupEntry.getValue().stream().filter(group -> {
                boolean ret = group
                        .getParentCategory().name
                        .toLowerCase()
                        .contains(keyword.toLowerCase());

                // Child names are checked only when the parent name did not match.
                if (!ret) {
                    ret = group
                            .getExpandableChildCategories().stream().anyMatch(child -> child.getCategory().name.toLowerCase().contains(keyword.toLowerCase()));
                }

                return ret;
            }).collect(Collectors.toList()));
        }

        mExpandableCategoryGroupsMapMutableLiveData.postValue(result);
    }

    public void filterCategoriesByKeyword(String keyword) {
        // Unlike filterCategories, this leaves the map LiveData unchanged and passes the keyword
        // to the repository.
        getCategoryRepository().filterCategoriesByKeyword(keyword);
    }

    public LiveData<ArrayList<Category>> getCategories() {
        return getCategoryRepository().getCategories();
    }
}
