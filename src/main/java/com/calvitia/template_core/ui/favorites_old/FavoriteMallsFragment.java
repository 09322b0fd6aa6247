/*
 * Shows the favorite-mall picker: a searchable list of malls where each checkbox change is stored
 * right away through FavoriteMallsViewModel. The ViewModel is built in onCreate, and the adapter
 * and the fromCreateAccount flag are set in onCreateView. Observers, UI wiring and the fetch then
 * run in onViewCreated in that order, so the adapter already exists when the first list arrives.
 * The fromCreateAccount argument sets the button label and where the button leads: on to the
 * favorite stores screen during sign-up, or back to the profile screen otherwise.
 */
package com.calvitia.template_core.ui.favorites_old;

import android.app.Application;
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
import com.calvitia.template_core.databinding.FavoriteMallsFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.favorites_old.adapter.FavoriteMallsAdapter;
import com.calvitia.ui.MapUiApi;

public class FavoriteMallsFragment extends BaseFragment {

    private FavoriteMallsFragmentBinding mBinding;
    private FavoriteMallsViewModel viewModel;
    private FavoriteMallsAdapter mAdapter;
    /**
     * Stays false when the fragment is opened with no arguments. It is also passed on to the
     * stores screen, so that screen knows it is still in the sign-up flow.
     */
    private boolean fromCreateAccount = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application app = requireActivity().getApplication();
        MapUiApi uiApi = mapUiApi;
        // The factory gets the application and the mapUiApi inherited from BaseFragment. Because
        // the provider is scoped to this fragment, each fragment instance keeps one ViewModel
        // across configuration changes.
        viewModel = new ViewModelProvider(this, FavoriteMallsViewModel.createProvider(app, uiApi))
                .get(FavoriteMallsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.favorite_malls_fragment, container, false);

        // Each toggle goes straight to the ViewModel, which updates both of its lists and saves
        // the whole selection at once, so nothing is lost if the user leaves without pressing the
        // button.
        mAdapter = new FavoriteMallsAdapter((propertyId, selected) -> {
            viewModel.updateMallSelection(propertyId, selected);
        });

        if (getArguments() != null) {
            // A missing fromCreateAccount key reads as false, so a Bundle without it behaves the
            // same as no arguments.
            FavoriteMallsFragmentArgs args = FavoriteMallsFragmentArgs.fromBundle(getArguments());
            fromCreateAccount = args.getFromCreateAccount();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupObservers();
        setupUI();


        // Uses the property ids the activity-level ViewModel holds at this moment; ids that arrive
        // there later are not fetched again by this screen.
        viewModel.fetchFavoriteMalls(activityViewModel.propertyIdsLiveData.getValue());
        CalvitiaAnalyticsApi.getInstance().updateScreen("FAVORITE_MALLS");

    }

    private void navigateToFavoriteStores() {
        if (getView() != null) {
            Navigation.findNavController(getView()).navigate(FavoriteMallsFragmentDirections.
                    actionFavoriteMallsFragmentToFavoriteStoresFragment().setFromCreateAccount(fromCreateAccount));
        }
    }

    private void setupObservers() {
        // The MutableLiveData starts with an empty list, so this runs once with no items as soon
        // as the view starts. It runs again for every fetch result and every filter result, and
        // each time it hides the progress bar.
        viewModel.getFavoriteMallsLiveData().observe(getViewLifecycleOwner(), favoriteMallItems -> {
            mAdapter.setData(favoriteMallItems);
            mBinding.progressBar.setVisibility(View.GONE);
            mBinding.chooseMallRecycler.setVisibility(View.VISIBLE);
        });
    }

    private void setupUI() {
        if (fromCreateAccount) {
            mBinding.chooseMallNext.setText(getString(R.string.next));
        } else {
            mBinding.chooseMallNext.setText(getString(R.string.done));
        }

        mBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                viewModel.filterMall(query);
                // Returning false keeps SearchView's default handling. Filtering runs both on
                // submit and on every keystroke, so the two callbacks do the same work.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                viewModel.filterMall(newText);
                return false;
            }
        });

        mBinding.setAdapter(mAdapter);

        mBinding.chooseMallNext.setOnClickListener(view -> {
            // The save runs before either navigation branch, while this fragment and its ViewModel
            // are still alive.
            viewModel.saveFavoriteMalls();
            if (fromCreateAccount) {
                navigateToFavoriteStores();
            } else {
                if (getView() != null) {
                    // Popping up to and including profile_fragment before navigating to it
                    // replaces the existing profile entry instead of stacking a second one on the
                    // back stack.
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

}
