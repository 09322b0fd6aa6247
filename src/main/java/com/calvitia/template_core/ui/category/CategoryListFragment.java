/*
 * Lists item categories as a row of parent-category tabs above an expandable list of child groups,
 * with a search field that filters through the view model. The categories belong to one property,
 * or to every property id the activity view model holds. onAttach takes propertyId from the
 * navigation arguments, or -1 when there are none. onViewCreated wires the search view, observes
 * the category map and then asks the view model to fetch it. Each emitted map rebuilds the tab row
 * through setup, which makes one tab and one adapter per parent category and keeps the selected
 * one bound. Tapping a child category opens the explore screen when a property id is set, and the
 * category store list otherwise.
 */
package com.calvitia.template_core.ui.category;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.categories.ExpandableCategoryGroup;
import com.calvitia.template_core.databinding.CategoryListFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.category.adapter.ExpandableCategoryAdapter;
import com.calvitia.template_core.ui.category.custom_view.CustomLinearLayout;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.utils.helpers.AndroidHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategoryListFragment extends BaseFragment {
    private CategoryViewModel viewModel;
    private CategoryListFragmentBinding mViewDataBinding;
    /**
     * Holds one adapter per parent category. setup fills it and the tab click handler looks
     * adapters up in it.
     */
    private Map<Category, ExpandableCategoryAdapter> expandableCategoryAdapters = new HashMap<>();
    /**
     * -1 means no single property, and the property ids come from the activity view model instead.
     */
    private int propertyId;

    /**
     * The currently chosen parent tab. It is kept across rebuilds of the tab row so the same
     * category stays selected after the map changes.
     */
    private Category mSelectedParentCategory;

    private void initViews() {
        Logger.d("initViews: ");

        // Gaining focus opens the field and starts the container's expand transition.
        mViewDataBinding.svCategories.setOnQueryTextFocusChangeListener(
                (view, hasFocus) -> {
                    if (hasFocus) {
                        mViewDataBinding.svCategories.setIconified(false);
                        mViewDataBinding.mlSearchContainer.transitionToEnd();
                    }
                });

        // A tap anywhere on the collapsed search view is forwarded to its inner search button,
        // which opens it.
        mViewDataBinding.svCategories.setOnClickListener(
                view -> view.findViewById(R.id.search_button).callOnClick());

        mViewDataBinding.svCategories.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    // Every keystroke filters. Returning false leaves SearchView's own default
                    // handling in place.
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        viewModel.filterCategories(newText);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        viewModel.filterCategories(query);
                        return false;
                    }
                });

        // The close button resets the whole search rather than only clearing the text.
        mViewDataBinding
                .svCategories
                .findViewById(R.id.search_close_btn)
                .setOnClickListener(view -> onClearSearch());

        mViewDataBinding.mlSearchContainer.setTransitionListener(
                new MotionLayout.TransitionListener() {
                    @Override
                    public void onTransitionChange(
                            MotionLayout motionLayout, int startId, int endId, float progress) {
                    }

                    @Override
                    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                        // At each end state the iconified flag is set to match: open when
                        // expanded, and a collapsed icon with the round background when
                        // contracted.
                        if (currentId == R.id.expanded) {
                            mViewDataBinding.svCategories.setIconified(false);
                        } else if (currentId == R.id.contracted) {
                            mViewDataBinding.svCategories.setBackgroundResource(
                                    R.drawable.global_search_outer_circle);
                            mViewDataBinding.svCategories.setIconified(true);
                        }
                    }

                    @Override
                    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
                        // -1 is MotionLayout's unset state, seen between states. In that case, or
                        // when leaving the end state, the rounded-corner background is applied as
                        // the animation begins.
                        int currentState = mViewDataBinding.mlSearchContainer.getCurrentState();
                        if (currentState == -1
                                || currentState == mViewDataBinding.mlSearchContainer.getEndState()) {
                            mViewDataBinding.svCategories.setBackgroundResource(
                                    R.drawable.global_search_rounded_corners);
                        }
                    }

                    @Override
                    public void onTransitionTrigger(
                            MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
                    }
                });
    }

    /**
     * Collapses the container, drops focus, empties the query, hides the keyboard and filters by
     * "" so the full category list shows again. It runs on every onResume and when the close
     * button is tapped.
     */
    private void onClearSearch() {
        mViewDataBinding.mlSearchContainer.transitionToStart();
        mViewDataBinding.svCategories.clearFocus();
        mViewDataBinding.svCategories.setQuery("", false);
        mViewDataBinding.svCategories.setIconified(true);
        AndroidHelper.hideKeyboard(requireActivity());
        viewModel.filterCategories("");
    }

    /**
     * Tab click handler. It makes the tapped tab the only selected one, then shows that tab's
     * adapter, or the empty message when the tab has no groups or no adapter.
     */
    private final View.OnClickListener customLinearLayoutClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view instanceof CustomLinearLayout) {
                        // A search left expanded is cleared first, so the new tab starts from the
                        // unfiltered list.
                        if (mViewDataBinding.mlSearchContainer.getCurrentState()
                                == mViewDataBinding.mlSearchContainer.getEndState()) {
                            onClearSearch();
                        }

                        // The cast holds because setup only ever adds CustomLinearLayout children
                        // to this row.
                        int childCount = mViewDataBinding.llCategoryFilters.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            final CustomLinearLayout childAt =
                                    (CustomLinearLayout) mViewDataBinding.llCategoryFilters.getChildAt(i);
                            childAt.setSelected(false);
                        }
                        view.setSelected(true);

                        mSelectedParentCategory = ((CustomLinearLayout) view).getParentCategory();

                        mViewDataBinding.setSelectedCategory(mSelectedParentCategory.getName());

                        // A null group list leaves the list area as it was. An empty list or a
                        // missing adapter shows the no-items view instead.
                        if (((CustomLinearLayout) view).getExpandableChildCategoryGroups() != null) {
                            List<ExpandableCategoryGroup> expandableCategoryGroups =
                                    ((CustomLinearLayout) view).getExpandableChildCategoryGroups();
                            ExpandableCategoryAdapter adapter =
                                    expandableCategoryAdapters.get(mSelectedParentCategory);

                            if (expandableCategoryGroups != null
                                    && expandableCategoryGroups.size() > 0
                                    && adapter != null) {
                                mViewDataBinding.categoryList.categoryListRecycler.setVisibility(View.VISIBLE);
                                mViewDataBinding.categoryList.categoryListNoItems.setVisibility(View.GONE);
                                mViewDataBinding.setAdapter(adapter);
                            } else {
                                // INVISIBLE rather than GONE keeps the recycler's space in the
                                // layout while the message shows.
                                mViewDataBinding.categoryList.categoryListRecycler.setVisibility(View.INVISIBLE);
                                mViewDataBinding.categoryList.categoryListNoItems.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            };

    /**
     * Builds one tab for parentCategory from the map, gives it its own adapter and appends it to
     * the filter row. The observer calls this once per key in the map's insertion order, so the
     * tab order follows the LinkedHashMap.
     */
    private void setup(
            LinkedHashMap<Category, List<ExpandableCategoryGroup>> expandableCategoryGroupsMap,
            Category parentCategory) {
        final CustomLinearLayout customLinearLayout = new CustomLinearLayout(getContext(), 10);
        customLinearLayout.setOnClickListener(customLinearLayoutClickListener);
        customLinearLayout.setParentCategory(parentCategory);
        customLinearLayout.setSelected(false);

        List<ExpandableCategoryGroup> expandableCategoryGroups =
                expandableCategoryGroupsMap.get(parentCategory);

        customLinearLayout.setExpandableChildCategoryGroups(expandableCategoryGroups);
        // Uses the same property-id rule as the fetch in onViewCreated: the activity's id list
        // when propertyId is -1, or else a one-element list.
        List<Integer> propertyIds = new ArrayList<>();
        if (propertyId == -1) {
            propertyIds = activityViewModel.propertyIdsLiveData.getValue();
        } else {
            propertyIds.add(propertyId);
        }

        ExpandableCategoryAdapter expandableCategoryAdapter =
                new ExpandableCategoryAdapter(
                        expandableCategoryGroups, getContext(), propertyIds, parentCategory.getImageUrl());

        expandableCategoryAdapter.setListener(
                new ExpandableCategoryAdapter.ExpandableCategoryAdapterListener() {
                    @Override
                    public void toggleGroup(ExpandableCategoryGroup group, int groupPosition) {
                        Logger.d("toggleGroup: %s", new Gson().toJson(group.getParentCategory()));
                        expandableCategoryAdapter.toggleGroup(group);
                    }

                    @Override
                    public void onCategoryClicked(Category category) {
                        Logger.d(
                                "onCategoryClicked: category %s, %s", category.getCategoryId(), category.getName());
                        // The view can be gone by the time the click arrives. Navigating needs it,
                        // so the click is dropped.
                        if (getView() == null) {
                            return;
                        }
                        Logger.d("onCategoryClicked: propertyId %s", propertyId);
                        // With a property, the category goes to the explore screen as JSON
                        // together with the property id. Without one, it goes to the store list
                        // with -1 as the second argument.
                        if (propertyId != -1) {
                            CategoryListFragmentDirections.ActionCategoryListFragmentToExploreFragment
                                    actionCategoryListFragmentToExploreFragment =
                                    CategoryListFragmentDirections
                                            .actionCategoryListFragmentToExploreFragment();
                            actionCategoryListFragmentToExploreFragment.setPropertyId(propertyId);
                            actionCategoryListFragmentToExploreFragment.setCategoryJson(
                                    new Gson().toJson(category));
                            NavigationHelper.navigateSafelyToAction(
                                    getView(), actionCategoryListFragmentToExploreFragment);
                        } else {
                            CategoryListFragmentDirections.ActionCategoryListFragmentToCategoryStoreListFragment
                                    actionCategoryListFragmentToCategoryStoreListFragment =
                                    CategoryListFragmentDirections.actionCategoryListFragmentToCategoryStoreListFragment(
                                            new Gson().toJson(category),
                                            -1);
                            NavigationHelper.navigateSafelyToAction(
                                    getView(), actionCategoryListFragmentToCategoryStoreListFragment);
                        }


                    }
                });

        expandableCategoryAdapters.put(parentCategory, expandableCategoryAdapter);
        // When nothing is selected yet, the first tab built becomes the selection, such as the
        // first key of the map on the first emission.
        if (mSelectedParentCategory == null) {
            mSelectedParentCategory = parentCategory;
            customLinearLayout.setSelected(true);
            mViewDataBinding.setSelectedCategory(mSelectedParentCategory.getName());
            mViewDataBinding.setAdapter(expandableCategoryAdapter);

        } else if (mSelectedParentCategory != null
                && customLinearLayout.getParentCategory().getName()
                .equals(mSelectedParentCategory.getName())) {
            customLinearLayout.setSelected(true);
            mViewDataBinding.setAdapter(expandableCategoryAdapter);
            mViewDataBinding.setSelectedCategory(mSelectedParentCategory.getName());
        } else {
            // Any other tab stays unselected and its adapter is not bound.
            Logger.d("setup: ????");
        }
        mViewDataBinding.llCategoryFilters.addView(customLinearLayout);
    }

    private void setupObservers() {
        Logger.d("setupObservers: ");

        // The observer is tied to the view lifecycle, so it stops with the view. Each emission
        // clears the row and rebuilds every tab, and a null or empty map leaves the row empty.
        viewModel.getExpandableCategoryGroupsMap().observe(this.getViewLifecycleOwner(),
                expandableCategoryGroupsMap -> {
                    mViewDataBinding.llCategoryFilters.removeAllViews();
                    if (expandableCategoryGroupsMap != null && expandableCategoryGroupsMap.size() > 0) {
                        Logger.d("setupObservers: getExpandableCategoryGroupsMap() expandableCategoryGroupsMap %s", expandableCategoryGroupsMap.size());
                        // The weight sum equals the number of parent categories, so 4 categories
                        // give 4.
                        mViewDataBinding.llCategoryFilters.setWeightSum(expandableCategoryGroupsMap.size());
                        for (Category category : expandableCategoryGroupsMap.keySet()) {
                            Logger.d("setupObservers: parentCategory [%s, %s]", category.getCategoryId(), category.getName());
                            setup(expandableCategoryGroupsMap, category);
                        }
                    }
                });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Arguments are read here, before any view exists, so propertyId is set by the time
        // onViewCreated uses it. fromBundle throws when arguments exist without propertyId.
        super.onAttach(context);

        if (getArguments() != null) {
            CategoryListFragmentArgs args = CategoryListFragmentArgs.fromBundle(getArguments());
            propertyId = args.getPropertyId();
        } else {
            propertyId = -1;
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so this CategoryViewModel is shared with other
        // fragments of that activity and outlives this fragment's view.
        ViewModelProvider.Factory mViewModelFactory = CategoryViewModel.createProvider(getActivity().getApplication(), mapUiApi);
        viewModel = new ViewModelProvider(requireActivity(), mViewModelFactory).get(CategoryViewModel.class);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Logger.d("onCreateView: ");
        mViewDataBinding =
                DataBindingUtil.inflate(
                        inflater, R.layout.category_list_fragment, container, false);
        // The view lifecycle owner lets binding expressions observe LiveData only while the view
        // exists.
        mViewDataBinding.setLifecycleOwner(this.getViewLifecycleOwner());
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the search, so returning from another screen shows the collapsed
        // field and the full list.
        onClearSearch();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An observer added to an already-created activity still receives onCreate as the
        // lifecycle catches up. The toolbar setup therefore runs once, and the observer then
        // removes itself.
        getActivity()
                .getLifecycle()
                .addObserver(
                        new DefaultLifecycleObserver() {
                            @Override
                            public void onCreate(@NonNull LifecycleOwner owner) {
                                getActivity().getLifecycle().removeObserver(this);
                                if (activityHandler != null) {
                                    activityHandler.setToolbarHomeIconAsUp();
                                    activityHandler.setToolbarTitle(getString(R.string.categories));
                                    activityHandler.showToolbar();
                                    activityHandler.hideBottombar();
                                    activityHandler.hideMapContainer();
                                }
                            }
                        });

        // The views and the observer are set up before the fetch, so its result has somewhere to
        // go and is rendered when posted.
        initViews();
        setupObservers();

        if (propertyId == -1) {
            List<Integer> propertyIds = activityViewModel.propertyIdsLiveData.getValue();
            viewModel.fetchExpandableParentCategoryGroups(propertyIds);
        } else {
            List<Integer> propertyIds = new ArrayList<>();
            propertyIds.add(propertyId);
            viewModel.fetchExpandableParentCategoryGroups(propertyIds);
        }

        // The analytics screen name differs: indoor with the property id attached, or outdoor when
        // there is no property.
        if (propertyId != -1) {
            CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:CATEGORY_LIST",
                    new CalvitiaAnalyticsApi.AnalyticsBundleBuilder().setPropertyId(propertyId).build());
        } else {
            CalvitiaAnalyticsApi.getInstance().updateScreen("OUTDOOR:CATEGORY_LIST");
        }

    }
}
