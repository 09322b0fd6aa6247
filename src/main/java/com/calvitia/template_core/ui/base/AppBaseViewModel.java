package com.calvitia.template_core.ui.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.template_core.data.repositories.CategoryRepository;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.map.CommonViewModel;

import java.util.List;

/**
 * Base of the template's view models: the startup, connection and mode state of the map screens
 * (CommonViewModel) plus the category repository the home and category screens share.
 */
public abstract class AppBaseViewModel extends CommonViewModel {

    /**
     * Null until the first getCategoryRepository call, and reused after that.
     */
    private CategoryRepository categoryRepository;

    protected AppBaseViewModel(@NonNull Application application, @NonNull MapUiApi mapUiApi) {
        super(application, mapUiApi);
    }

    /**
     * Created on first use, as the core API is ready only once the SDK has started.
     */
    public CategoryRepository getCategoryRepository() {
        if (categoryRepository == null) {
            categoryRepository = new CategoryRepository(getCoreApi());
        }
        return categoryRepository;
    }

    /**
     * propertyIds is passed through unchanged to the repository.
     */
    public LiveData<List<Category>> getRootCategoriesLiveData(List<Integer> propertyIds) {
        return getCategoryRepository().getRootCategoriesLiveData(propertyIds);
    }
}
