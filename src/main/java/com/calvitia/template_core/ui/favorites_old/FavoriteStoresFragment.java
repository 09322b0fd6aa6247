/*
 * Shows the favorite-store picker that follows the mall picker: a searchable list whose toggles go
 * to FavoritesStoresViewModel. The ViewModel, the property ids, the adapter and the
 * fromCreateAccount flag are all set up in onCreate, so they outlive a rebuilt view. onViewCreated
 * then attaches the observer, wires the UI and starts the fetch. The finishing button saves first,
 * then either continues the sign-up flow or returns to the profile screen, chosen by
 * fromCreateAccount.
 */
package com.calvitia.template_core.ui.favorites_old;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.global_search.POI;
import com.calvitia.template_core.databinding.FavoriteStoresFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.favorites_old.adapter.FavoriteStoresAdapter;
import com.calvitia.ui.MapUiApi;

import java.util.ArrayList;
import java.util.List;

public class FavoriteStoresFragment extends BaseFragment {
    private FavoriteStoresFragmentBinding mBinding;
    private long lastQueryTime = 0;
    private long queryDeltaTime = 150;
    private FavoriteStoresAdapter mAdapter;
    private List<Integer> propertyIds;
    /**
     * False unless the arguments say otherwise; it is read from FavoriteStoresFragmentArgs in
     * onCreate.
     */
    private boolean fromCreateAccount = false;

    private FavoritesStoresViewModel viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = requireActivity().getApplication();
        MapUiApi uiApi = mapUiApi;
        // Scoped to this fragment through a factory given the application and the mapUiApi
        // inherited from BaseFragment, so the ViewModel survives configuration changes.
        viewModel = new ViewModelProvider(this, FavoritesStoresViewModel.createProvider(app, uiApi))
                .get(FavoritesStoresViewModel.class);

        // Read once per fragment instance. Later changes to the activity LiveData do not reach
        // this screen, and a null value is passed to fetchFavoriteStores as it is.
        propertyIds = activityViewModel.propertyIdsLiveData.getValue();

        // Created in onCreate rather than onCreateView, so the same adapter object is reused when
        // the view is rebuilt after coming back from the back stack.
        mAdapter = new FavoriteStoresAdapter((poi, selected) -> {
            viewModel.updateStoreSelection(poi, selected);
        });

        if (getArguments() != null) {
            FavoriteStoresFragmentArgs appFavoriteStoresArgs = FavoriteStoresFragmentArgs.fromBundle(getArguments());
            fromCreateAccount = appFavoriteStoresArgs.getFromCreateAccount();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.favorite_stores_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. The observer needs mBinding from onCreateView and the adapter from
        // onCreate, and setupUI reads fromCreateAccount, which onCreate sets.
        setupObservers();
        setupUI();
        viewModel.fetchFavoriteStores(propertyIds);

        CalvitiaAnalyticsApi.getInstance().updateScreen("FAVORITE_STORES");
    }

    private void setupObservers() {
        viewModel.getFavoriteStoresLiveData().observe(getViewLifecycleOwner(), favoriteStoreItems -> {
            mAdapter.setData(favoriteStoreItems);
            mBinding.progressBar.setVisibility(View.GONE);
            // Every new or filtered list scrolls back to the top, so the first matches stay in
            // view.
            mBinding.chooseStoreRecycler.scrollToPosition(0);
        });
    }

    private void setupUI() {
        if (fromCreateAccount) {
            mBinding.btnNextDone.setText(getString(R.string.next));
        } else {
            mBinding.btnNextDone.setText(getString(R.string.done));
        }

        // Filters both on submit and on each text change; returning false keeps SearchView's
        // default handling.
        mBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                viewModel.filterStore(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                viewModel.filterStore(newText);
                return false;
            }
        });

        mBinding.setAdapter(mAdapter);

        mBinding.btnNextDone.setOnClickListener(view -> {
            // Saved before either branch, so the selection is stored whichever screen comes next.
            viewModel.saveFavoriteStores();
            if (fromCreateAccount) {
                if (viewModel.isInsideAProperty()) {
                    navigateToInsideMode();
                } else {
                    navigateToOutsideMode();
                }
            } else {
                if (getView() != null) {
                    // Pops up to and including the existing profile_fragment and then navigates to
                    // it, so the back stack ends with a single profile entry.
                    NavOptions options = new NavOptions.Builder()
                            .setEnterAnim(R.anim.nav_default_enter_anim)
                            .setExitAnim(R.anim.nav_default_exit_anim)
                            .setPopUpTo(R.id.profile_fragment, true)
                            .build();
                    Navigation.findNavController(getView()).navigate(R.id.profile_fragment, null, options);
                }
            }
        });
    }

    private void navigateToInsideMode() {
        if (getView() != null) {
            Navigation.findNavController(getView()).navigate(R.id.outside_home_fragment);
        }
    }

    private void navigateToOutsideMode() {
        if (getView() != null) {
            Navigation.findNavController(getView()).navigate(R.id.outside_home_fragment);
        }
    }

    private ArrayList<POI> sortPriorityPOI(String searchString, ArrayList<POI> poiList) {
        String regex = "^" + searchString.toUpperCase() + ".+";
        ArrayList<POI> startsWithMatches = new ArrayList<>();
        ArrayList<POI> otherPois = new ArrayList<>();
        for (POI poi : poiList) {
            String poiName = poi.getName().toUpperCase();
            if (poiName.matches(regex)) {
                startsWithMatches.add(poi);
            } else {
                otherPois.add(poi);
            }
        }

        startsWithMatches.addAll(otherPois);
        return startsWithMatches;
    }
}
