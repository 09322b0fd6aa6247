/*
 * Shows a centered dialog listing the locations of one SearchEntity, with its name, an optional
 * logo, a location count and an optional button that jumps to the nearest location. The entity,
 * listener and MapUiApi arrive through the constructor. onCreate builds the view model, and
 * onViewCreated wires a RecyclerView adapter and observes two LiveData streams from it: one
 * toggles the nearest button and the other fills the list and count. Row taps and the button are
 * forwarded to the Listener, and onResume sizes the window as a fraction of the screen.
 */
package com.calvitia.ui.map.explore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.MultiLocationsSearchableDialogFragmentBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MultiLocationsSearchableDialogFragment extends DialogFragment {
    public static final String TAG = MultiLocationsSearchableDialogFragment.class.getSimpleName();
    /**
     * Entity whose locations are shown. Only the three-argument constructor sets it, so after the
     * no-argument constructor it is null and the view dismisses itself.
     */
    private SearchEntity searchEntity;
    private ExploreLocationOptionDialogViewModel viewModel;
    private MultiLocationsSearchableDialogFragmentBinding binding;
    /**
     * Optional receiver of row and nearest-button clicks; every use checks it for null first.
     */
    private Listener listener;
    private MapUiApi mapUiApi;

    /**
     * Leaves every field null, so a dialog made this way closes as soon as its view is created.
     */
    public MultiLocationsSearchableDialogFragment() {}

    /**
     * @param searchEntity SearchEntity whose locations are listed
     * @param listener an object that implements MultiLocationsSearchableDialogFragment.Listener interface
     * @param mapUiApi a MapUiApi object used to create the view model
     */
    public MultiLocationsSearchableDialogFragment(SearchEntity searchEntity,
                                                  @Nullable Listener listener,
                                                  MapUiApi mapUiApi) {
        this.searchEntity = searchEntity;
        this.listener = listener;
        this.mapUiApi = mapUiApi;
    }

    /**
     * mapUiApi comes before listener here, the reverse of the constructor's parameter order.
     */
    public static MultiLocationsSearchableDialogFragment newInstance(SearchEntity searchEntity,
                                                                     MapUiApi mapUiApi,
                                                                     @Nullable Listener listener) {
        return new MultiLocationsSearchableDialogFragment(searchEntity, listener, mapUiApi);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // The view model is scoped to this fragment and made by a factory that gets the
        // application and the MapUiApi passed at construction. onCreate runs before onViewCreated,
        // so viewModel is ready there.
        viewModel = new ViewModelProvider(this,
                ExploreLocationOptionDialogViewModel
                        .createProvider(getActivity().getApplication(), mapUiApi))
                .get(ExploreLocationOptionDialogViewModel.class);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // attachToRoot is false because the fragment attaches the returned root itself; the
        // binding is kept for the view updates below.
        binding = DataBindingUtil.inflate(inflater, R.layout.multi_locations_searchable_dialog_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstance) {
        Context context = getContext();
        // Guard for a dialog created without an entity. Returning here skips all wiring, so no
        // adapter, observers or click handlers exist in that case.
        if (searchEntity == null) {
            dismiss();
            return;
        }

        // A new adapter is made for each view and handed to the observers and the button handler
        // rather than stored, so each view lifetime uses its own instance.
        MultiLocationsSearchableAdapter adapter = new MultiLocationsSearchableAdapter(getViewLifecycleOwner(), this::onLocationItemClicked);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.rvExploreLocationOptionList.setLayoutManager(layoutManager);
        binding.rvExploreLocationOptionList.setAdapter(adapter);
        binding.rvExploreLocationOptionList.addItemDecoration(new DividerItemDecoration(
                binding.rvExploreLocationOptionList.getContext(), DividerItemDecoration.VERTICAL));
        binding.rvExploreLocationOptionList.scrollToPosition(0);

        binding.tvExploreLocationPropertyName.setText(searchEntity.getName());

        // The logo is loaded only when a URL exists; otherwise the image view keeps its layout
        // default. RoundedCorners(8) is applied before FitCenter, in list order.
        if (searchEntity.getIconUrl() != null) {
            Glide.with(view.getContext())
                    .load(searchEntity.getIconUrl())
                    .transform(new MultiTransformation<>(new RoundedCorners(8), new FitCenter()))
                    .into(binding.ivExploreLocationOptionLogo);
        }

        // call viewModel methods
        viewModel.init(searchEntity);

        // Both observers use the view lifecycle owner, so they stop with the view and are added
        // again if the view is rebuilt; the view model has already received the entity through
        // init.
        viewModel.getShowNearestButton().observe(
                getViewLifecycleOwner(), this::updateNearestButtonVisibility
        );

        viewModel.getMultiLocationListLiveData().observe(
                getViewLifecycleOwner(), locations -> showLocations(adapter, locations)
        );

        // Clicks go through navigateToNearest, which asks the adapter for its nearest item at
        // click time.
        binding.btnNavigateClosestLocation.setOnClickListener(v -> navigateToNearest(adapter, v));

        // Reports this screen name to analytics each time the view is created.
        CalvitiaAnalyticsApi.getInstance().updateScreen("OUTDOOR:EXPLORE_LIST");
    }

    /**
     * The listener is called only when one was given, so a dialog built with a null listener just
     * closes. Dismissal happens first, with state loss allowed, so a click after the state is saved
     * does not throw.
     */
    private void onLocationItemClicked(MultiLocationModel item){
        EntityZone entityZone = item.getEntityZone();
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onViewClicked(entityZone, searchEntity);
        }
    }

    private void updateNearestButtonVisibility(Boolean shouldShowNearestButton) {
        if (shouldShowNearestButton) {
            binding.btnNavigateClosestLocation.setVisibility(View.VISIBLE);
        } else{
            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            binding.btnNavigateClosestLocation.setVisibility(View.GONE);
        }
    }

    private void showLocations(MultiLocationsSearchableAdapter adapter, List<MultiLocationModel> locations){
        // a null list leaves the UI unchanged
        if (locations == null) {
            return;
        }
        adapter.setItems(locations);
        int listSize = locations.size();
        // The count text is the n_locations string formatted with the list size; for example,
        // three models pass 3.
        String numLocations = getString(R.string.n_locations, listSize);
        binding.tvExploreLocationOptionNumLocations.setText(numLocations);
    }

    /**
     * Unlike a row tap, this does not dismiss the dialog; the fragment is passed to the listener
     * so the caller can close it. Nothing happens when the adapter has no nearest item or no
     * listener was given.
     */
    private void navigateToNearest(MultiLocationsSearchableAdapter adapter, View view) {
       MultiLocationModel item = adapter.getNearestItem();
       if (item != null && listener != null) {
           EntityZone entityZone = item.getEntityZone();
           listener.navigateClosestLocationClicked(this, searchEntity.getName(), entityZone);
       }
    }

    /**
     * The window is resized each time the dialog resumes, to 93% of the screen width and 50% of
     * its height, truncated to int and centered. On a 1080 by 2340 pixel screen that gives 1004 by
     * 1170.
     */
    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) {
            Activity activity = (Activity) context;
            Dialog dialog = getDialog();
            if (activity != null && dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    DisplayMetrics dm = requireActivity().getResources().getDisplayMetrics();
                    int width = (int) (dm.widthPixels * 0.93);
                    int height = (int) (dm.heightPixels * 0.5);

                    window.setGravity(Gravity.CENTER);
                    window.setLayout(width, height);
                    window.getDecorView();
                }
            }
        }
    }

    /**
     * navigateClosestLocationClicked gets the fragment, the entity name and the nearest zone.
     * onViewClicked gets the tapped zone and the entity after dismissal has already started.
     */
    public interface Listener {
        void navigateClosestLocationClicked(MultiLocationsSearchableDialogFragment fragment, String searchEntityName, EntityZone nearestEntity);
        void onViewClicked(EntityZone entityZone, SearchEntity searchEntity);
    }
}
