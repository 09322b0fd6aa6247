/*
 * A map panel fragment that shows the property, building and floor names and a navigate button.
 * Other code pushes names through the public update methods. Each one posts its binding work to
 * the fragment's view, so it runs on the UI thread, and calls made while getView() is null are
 * dropped. Navigate clicks go to the Listener given to newInstance. mapUiApi is taken from the
 * attaching context when it implements CalvitiaMapUiApiProvider.
 */
package com.calvitia.ui.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.MapPropertyInfoFragmentBinding;
import com.calvitia.ui.map.dialog.MapBuildingInfoDialogListener;
import com.calvitia.ui.map.dialog.MapBuildingInfoFragment;

public class PropertyInfoFragment extends Fragment implements MapBuildingInfoDialogListener {

    public static final String TAG = PropertyInfoFragment.class.getSimpleName();

    private MapPropertyInfoFragmentBinding binding;

    private MapUiApi mapUiApi;

    private Listener listener;

    /**
     * The listener is kept only in a field, not in the arguments bundle; onNavigateClicked copes
     * with it being null.
     */
    public static PropertyInfoFragment newInstance( final Listener listener ) {
        Bundle args = new Bundle();
        PropertyInfoFragment fragment = new PropertyInfoFragment();
        fragment.listener = listener;
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // mapUiApi stays null when the context does not implement CalvitiaMapUiApiProvider.
        if ( context instanceof CalvitiaMapUiApiProvider ){
            mapUiApi = ((CalvitiaMapUiApiProvider) context).provideCalvitiaUiApi();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                                          R.layout.map_property_info_fragment,
                                          container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When enableItinerary is off, the navigate button is hidden, but its click listener is
        // still attached below.
        if(!UiParams.enableItinerary.get())
            binding.navigateBtn.setVisibility(View.GONE);

        binding.navigateBtn.setOnClickListener( this::onNavigateClicked );

        // Reports this screen to analytics each time the view is created.
        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:PROPERTY_INFO");
    }

    private void onNavigateClicked(View btnView ) {
        if ( listener != null ) listener.onNavigateBtnClick();
    }

    public void updateWithPropertyInfo(final String propertyName ) {

        // Posting through the view queues the update on the UI thread, so any thread may call
        // this; with no view, the update is lost.
        if ( getView() != null ) getView().post( () -> bindPropertyName(propertyName) );
    }

    private void bindPropertyName(final String propertyName ) {
        binding.tvPropertyName.setText( propertyName );
        // Clears the building and floor fields so text from an earlier, more detailed update does
        // not remain.
        binding.tvBuildingName.setText( "" );
        binding.tvfloorName.setText( "" );
    }

    public void updateWithBuildingInfo(final String propertyName, final String buildingName ) {

        if ( getView() != null ) getView().post( () -> bindPropertyAndBuilding( propertyName, buildingName ) );
    }

    private void bindPropertyAndBuilding( final String propertyName, final String buildingName ) {
        binding.tvPropertyName.setText( propertyName );
        // The building name is blanked when it equals the property name. For example, property
        // "Mall" with building "Mall" shows only the property. propertyName must be non-null
        // because equals is called on it.
        binding.tvBuildingName.setText( propertyName.equals( buildingName ) ? "" : buildingName );
        binding.tvfloorName.setText( "" );
    }

    public void updateWithFloorInfo( final String propertyName, final String buildingName, final String floorName ) {

        if ( getView() != null ) getView().post( () -> bindPropertyBuildingAndFloor( propertyName, buildingName, floorName ) );
    }

    private void bindPropertyBuildingAndFloor( final String propertyName, final String buildingName, final String floorName ) {
        binding.tvPropertyName.setText( propertyName );
        // Uses the same building rule as bindPropertyAndBuilding, so propertyName must again be
        // non-null.
        binding.tvBuildingName.setText( propertyName.equals( buildingName ) ? "" : buildingName );

        if(TextUtils.isEmpty(floorName)){
            binding.tvfloorName.setText( floorName + "," );
        }else {
            binding.tvfloorName.setText(floorName);
        }

        // Runs after the text is set in both branches, so the floor view ends up hidden whatever
        // floorName is.
        binding.tvfloorName.setVisibility(View.GONE);
    }

    @Override
    public void dismissBuildingInfoDialog(MapBuildingInfoFragment mapBuildingInfoDialog) {
        mapBuildingInfoDialog.dismiss();
    }

    /**
     * Receives navigate button clicks. It is package-private, so only classes in this package can
     * implement it.
     */
    interface Listener {
        void onNavigateBtnClick();
    }
}
