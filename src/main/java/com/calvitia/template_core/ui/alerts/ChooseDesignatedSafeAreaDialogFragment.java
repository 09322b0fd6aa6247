/*
 * Dialog that lists the safe areas an alert can route to and reports the one the user picks. The
 * route targets travel as Gson JSON in the fragment arguments and are rebuilt in onCreate, then
 * handed to the view model, whose row list drives both the list adapter and the choose-nearest
 * button. Picking a row or pressing the button calls the listener with the row's arbitrary
 * location or entity zone and dismisses the dialog.
 */
package com.calvitia.template_core.ui.alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitia.alerts.datasource.remote.BaseAlert;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.ChooseDesignatedSafeAreaDialogFragmentBinding;
import com.calvitia.template_core.ui.base.BaseDialogFragment;

import java.util.List;

public class ChooseDesignatedSafeAreaDialogFragment extends BaseDialogFragment {

    public static final String TAG = "ChooseDesignatedSafeAreaDialogFragment";

    private static final String ARG_ROUTE_TO_LOCATIONS = "ARG_ROUTE_TO_LOCATIONS";
    private ChooseDesignatedSafeAreaDialogFragmentBinding binding;
    private ChooseDesignatedSafeAreaDialogFragmentViewModel viewModel;
    private List<BaseAlert.ActionPayload.RouteToLocation> argRouteToLocations;


    private Listener listener;

    /**
     * Locations survive recreation through the JSON argument, but the listener lives only in a
     * field, so a recreated dialog has none and selections are only logged.
     */
    public static ChooseDesignatedSafeAreaDialogFragment newInstance(List<BaseAlert.ActionPayload.RouteToLocation> locations, Listener listener) {

        ChooseDesignatedSafeAreaDialogFragment dialog = new ChooseDesignatedSafeAreaDialogFragment();
        Bundle args = new Bundle();
        String value = new Gson().toJson(locations);
        args.putString(ARG_ROUTE_TO_LOCATIONS, value);
        dialog.setArguments(args);

        dialog.listener = listener;

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ViewModel is scoped to this dialog, so it survives configuration changes along with
        // it.
        ViewModelProvider.Factory factory =
                ChooseDesignatedSafeAreaDialogFragmentViewModel.createProvider(mapUiApi.getMapApi().getCoreApi());
        viewModel = new ViewModelProvider(this, factory).get(ChooseDesignatedSafeAreaDialogFragmentViewModel.class);


        String routeToLocations = getArguments().getString(ARG_ROUTE_TO_LOCATIONS);
        // The TypeToken keeps the generic list type, so Gson rebuilds RouteToLocation elements
        // instead of untyped maps.
        argRouteToLocations = new Gson().fromJson(routeToLocations, new TypeToken<List<BaseAlert.ActionPayload.RouteToLocation>>() {
        }.getType());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.choose_designated_safe_area_dialog_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Progress stays visible until the first row list reaches the observer, whether or not it
        // is empty.
        showProgress();

        ChooseDesignatedSafeAreaListAdapter adapter =
                new ChooseDesignatedSafeAreaListAdapter(new ChooseDesignatedSafeAreaListAdapter.Listener() {
                    @Override
                    public void onItemSelected(ChooseDesignatedSafeAreaListAdapter.RowItem item,
                                               int absoluteAdapterPosition) {
                        Logger.d("onItemSelected: item=%s, absoluteAdapterPosition=%s,  ", item, absoluteAdapterPosition);
                        openRowItem(item);
                        // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                        // once the state has been saved.
                        dismissAllowingStateLoss();
                    }
                });
        binding.rvList.setAdapter(adapter);

        // init posts the rows it built right away and may post them again later sorted by
        // distance, so the observer below can run more than once.
        viewModel.init(argRouteToLocations);

        viewModel.getRowItemsLiveData().observe(getViewLifecycleOwner(), items -> {
            Logger.d("onViewCreated: getRowItemsLiveData rowItems size=%s,  ", items.size());

            adapter.setItems(items);

            if (items.size() > 0) {
                ChooseDesignatedSafeAreaListAdapter.RowItem row = items.get(0);
                // Rebinding on each emission makes the button follow the current first row, which
                // after the sorted list arrives is ordered by distance; with no rows, no click
                // handler is set here.
                binding.btnChooseNearest.setOnClickListener( v -> {
                    openRowItem(row);
                    dismissAllowingStateLoss();
                });
            }

            hideProgress();
        });
    }

    private void hideProgress() {
        binding.progress.setVisibility(View.GONE);
    }

    private void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    private void openRowItem(ChooseDesignatedSafeAreaListAdapter.RowItem row) {
        // Null after recreation, since newInstance is the only place the field is set.
        if (listener == null) {
            Logger.w("openRowItem: no listener after recreation ");
            return;
        }
        // An arbitrary location wins when a row holds both; a row with neither shows an error
        // toast instead of calling the listener.
        if (row.arbitraryLocation != null) {
            listener.onArbitraryLocationSelected(row.arbitraryLocation);
        } else if (row.entityZone != null) {
            listener.onEntityZoneSelected(row.entityZone);
        } else {
            Logger.w("onItemSelected: RowItem did not match ");
            Toast.makeText(getContext(), R.string.error_e381, Toast.LENGTH_SHORT).show();
        }
    }

    public interface Listener {
        void onArbitraryLocationSelected(BaseAlert.ActionPayload.RouteToLocation.ArbitraryLocation location);

        void onEntityZoneSelected(CmsEntityZone entityZone);
    }
}
