/*
 * Shows the stores of one category, decoded from JSON navigation arguments, in a list that can be
 * tapped to open a store. onCreateView reads categoryJson and propertyId, onViewCreated sets up
 * observers, the adapter, the title and the analytics screen, and initViews starts the fetch
 * through a StoreViewModel owned by this fragment. The filtered results LiveData then drives a
 * loading, empty or filled state, and a reconnect fetches again. A propertyId of -1 means no
 * property was given, and the fetch then uses the property ids held by the activity's view model
 * instead.
 */
package com.calvitia.template_core.ui.category;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.CategoryStoreListFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.category.adapter.StoreListAdapter;
import com.calvitia.template_core.ui.store.StoreViewModel;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.search.Poi;
import com.calvitia.ui.utils.helpers.AndroidHelper;

import java.util.List;

public class CategoryStoreListFragment extends BaseFragment {

    private StoreViewModel mStoreViewModel;
    private CategoryStoreListFragmentBinding mViewDataBinding;
    private StoreListAdapter mStoreAdapter;
    /**
     * Filled only in onCreateView from the arguments, and read by onViewCreated, initViews and the
     * connection observer, so those all depend on arguments having been present.
     */
    private Category category;
    private int propertyId = -1;

    public CategoryStoreListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = requireActivity().getApplication();
        // Scoping the ViewModel to this fragment keeps one StoreViewModel per fragment across
        // configuration changes, created through the factory from StoreViewModel.createProvider.
        mStoreViewModel = new ViewModelProvider(this,
                StoreViewModel.createProvider(application, mapUiApi)).get(StoreViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.category_store_list_fragment, container, false);
        // Lets LiveData-backed expressions in the layout follow the view lifecycle instead of the
        // fragment's longer one.
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());

        if(getArguments() != null) {
            CategoryStoreListFragmentArgs args = CategoryStoreListFragmentArgs.fromBundle(getArguments());
            String categoryJson = args.getCategoryJson();
            // Gson rebuilds the Category from the JSON that the previous screen passed as
            // categoryJson.
            category = new Gson().fromJson(categoryJson, Category.class);
            propertyId = args.getPropertyId();
        }
        return mViewDataBinding.getRoot();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen hides the keyboard and applies the empty query to the filter
        // again.
        onClearSearch();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An observer added to an already created activity is brought up to its current state at
        // once, so onCreate runs right away; it removes itself first so the toolbar and layout
        // changes are applied a single time.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);
                if(activityHandler != null) {
                    activityHandler.hideMapContainer();
                    activityHandler.setToolbarTitle(getString(R.string.pointsOfInterest));
                    activityHandler.hideBottombar();
                }
            }
        });
        // The view lifecycle is not yet started during onViewCreated, so neither observer gets a
        // value until initViews has created the adapter they use.
        setupObservers();
        initViews();
        mViewDataBinding.tvTitle.setText(category.getName());
        CalvitiaAnalyticsApi.AnalyticsBundleBuilder builder = new CalvitiaAnalyticsApi.AnalyticsBundleBuilder().setCategoryName(category.getName());
        // The screen name depends on whether a property id was passed: with one, the INDOOR name
        // is used and the id is added to the bundle; without one, the OUTDOOR name is sent with
        // only the category name.
        if(propertyId != -1){
            builder.setPropertyId(propertyId);
            CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:CATEGORY:SEARCH_ENTITY_LIST",builder.build());
        }else {
            CalvitiaAnalyticsApi.getInstance().updateScreen("OUTDOOR:CATEGORY:SEARCH_ENTITY_LIST",builder.build());

        }
    }

    private void initViews() {
        // Each tapped Poi is encoded back to JSON and passed on; the getView check skips
        // navigation when the click arrives after the view is gone.
        mStoreAdapter = new StoreListAdapter(poi -> {
            if(getView() != null) {
                CategoryStoreListFragmentDirections.ActionCategorySearchEntityListFragmentToStorePropertyListFragment direction = CategoryStoreListFragmentDirections.actionCategorySearchEntityListFragmentToStorePropertyListFragment(new Gson().toJson(poi));
                NavigationHelper.navigateSafelyToAction(getView(), direction);
            }
        });
        mViewDataBinding.storeListRecycler.setAdapter(mStoreAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mViewDataBinding.storeListRecycler.addItemDecoration(divider);
        mViewDataBinding.progressBar.setVisibility(View.VISIBLE);
        // Both this call and the reconnect path pick the same property source, so a change to one
        // branch should be mirrored in the other.
        if(propertyId != -1)
            mStoreViewModel.fetchStoresByCategoryId(category, Integer.MAX_VALUE,propertyId);
        else
            mStoreViewModel.fetchStoresByCategoryId(category, Integer.MAX_VALUE,activityViewModel.propertyIdsLiveData.getValue());

    }


    private void onClearSearch() {
        AndroidHelper.hideKeyboard(requireActivity());
        mStoreViewModel.filterResult("");
    }

    private void setupObservers(){
        activityViewModel.getConnectionLiveData().observe(getViewLifecycleOwner(), connected -> {
            // On every reconnect the list is fetched again with the progress bar shown, in
            // addition to the fetch started in initViews.
            if(!connected) {
                mViewDataBinding.noConnectionSign.setVisibility(View.VISIBLE);
            }else {
                mViewDataBinding.noConnectionSign.setVisibility(View.GONE);
                mViewDataBinding.progressBar.setVisibility(View.VISIBLE);
                if(propertyId != -1)
                    mStoreViewModel.fetchStoresByCategoryId(category, Integer.MAX_VALUE,propertyId);
                else
                    mStoreViewModel.fetchStoresByCategoryId(category, Integer.MAX_VALUE,activityViewModel.propertyIdsLiveData.getValue());
            }
        });

        LiveData<List<Poi>> poisLiveData =  mStoreViewModel.getFilteredResults();
        poisLiveData.observe(getViewLifecycleOwner(), pois -> {
            Logger.d("setupObservers: pois %s , size %s",pois, pois!=null?pois.size():-1 );
            // A null list is shown as still loading, an empty list as the empty view, and any
            // other list replaces the adapter's data.
            if(pois == null) {
                mViewDataBinding.progressBar.setVisibility(View.VISIBLE);
                mViewDataBinding.tvEmptyView.setVisibility(View.GONE);
                mViewDataBinding.storeListRecycler.setVisibility(View.GONE);
            } else  if(pois.isEmpty()) {
                mViewDataBinding.progressBar.setVisibility(View.GONE);
                mViewDataBinding.tvEmptyView.setVisibility(View.VISIBLE);
                mViewDataBinding.storeListRecycler.setVisibility(View.GONE);
            } else {
                mViewDataBinding.progressBar.setVisibility(View.GONE);
                mViewDataBinding.tvEmptyView.setVisibility(View.GONE);
                mStoreAdapter.setData(pois);
                mViewDataBinding.storeListRecycler.setVisibility(View.VISIBLE);
            }
            mViewDataBinding.progressBar.setVisibility(View.GONE);
        });
    }
}
