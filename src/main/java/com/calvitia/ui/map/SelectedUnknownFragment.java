/*
 * Handles a map selection by forwarding tag-button taps to MapViewModel and by watching that view
 * model's routing errors. onAttach requires the activity to implement CalvitiaMapUiApiProvider and
 * the parent fragment to implement RoutingErrorHandler. createViewModel then uses the activity's
 * provider to build the view model. When a routing error reports an unknown user position, control
 * passes to the parent, which asks for a mercator and then opens EntityDetailFragment.
 */
package com.calvitia.ui.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseFragment;
import com.calvitia.ui.databinding.MapSelectedUnknownFragmentBinding;
import com.calvitia.ui.map.selected_entity.EntityDetailFragment;

/**
 * A fragment that represents when a search result, route destination or map tap has been performed
 * but no valid unit, space, station or entityId.
 */
public class SelectedUnknownFragment extends BaseFragment<MapViewModel> {
    //region Constants
    @SuppressWarnings("unused")
    public static final String TAG = SelectedUnknownFragment.class.getSimpleName();
    //endregion

    //region Member Fields
    private RoutingErrorHandler routingErrorHandler;
    //endregion

    public SelectedUnknownFragment() {
        // Obligatory empty constructor
    }

    //region Overrides
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // Checked here so that a missing interface fails at attach time; createViewModel later
        // casts the activity to this provider.
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException("activity must implement "
                    + CalvitiaMapUiApiProvider.class);
        }
        final Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof RoutingErrorHandler)) {
            // The message names MapFragment, but any parent implementing RoutingErrorHandler
            // passes this check.
            throw new IllegalStateException("parent fragment must be " + MapFragment.class.getSimpleName());
        }
        // Kept from attach onward; onRoutingRequestError relies on it being set here.
        routingErrorHandler = (RoutingErrorHandler) parentFragment;
    }

    @Override
    public void createViewModel() {
        final ViewModelProvider.Factory factory =
                MapViewModel.createProvider(requireActivity().getApplication(),
                        ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi());
        // Scoped to the activity, so this fragment shares one MapViewModel instance, and its
        // events, with other fragments using the same scope. The factory is used only when no
        // instance exists yet.
        mViewModel = new ViewModelProvider(requireActivity(), factory).get(MapViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // The error observer below uses the view lifecycle owner, so it is removed when this view
        // is destroyed and added again for each new view.
        MapSelectedUnknownFragmentBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.map_selected_unknown_fragment, container, false);

        //view model
        mViewModel.getRoutingRequestErrorEvent().observe(getViewLifecycleOwner(),
                this::onRoutingRequestError);

        //listeners
        binding.selectedUnknownTagButton.setOnClickListener(this::onTagButtonClicked);
        // Reports this screen to analytics under a fixed name.
        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:SELECT_UNKNOWN_ENTITY");
        return binding.getRoot();
    }

    /**
     * A null event or a null payload from get() is skipped without action.
     */
    private void onRoutingRequestError(ConsumableEvents.Event<MapViewModel.RouteRequestError> event) {
        if(event == null) {
            return;
        }
        MapViewModel.RouteRequestError routeRequestError = event.get();
        if(routeRequestError == null) {
            return;
        }
        // Only the unknown-user-position error type is acted on; any other error type is ignored
        // by this fragment.
        if (routeRequestError.errorType == CppRouteResponse.SDKErrorType.UNKNOWN_USER_POSITION_WAYFINDING) {
            //No user position is currently available, so let the user choose a mercator first
            routingErrorHandler.onShowChooseMercatorThenLaunchFragment(EntityDetailFragment.class);
        }
    }

    //endregion

    //region Methods
    /**
     * Interface for communicating back to the parent fragment
     */
    public interface Listener {

    }
    //endregion

    //region Listeners
    private void onTagButtonClicked(final View view) {
        // Tag clicks go straight to the shared view model; this fragment keeps no state for them.
        mViewModel.onTagClicked();
    }
    //endregion
}
