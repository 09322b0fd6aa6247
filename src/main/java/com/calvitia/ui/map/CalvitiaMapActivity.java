/*
 * Runs the map screen. onCreate reads a property id from the launching intent, creates a MapUiApi
 * through CalvitiaSdkController and gets MapApi and CoreApi from it, then builds a MapViewModel
 * and starts SDK initialization. The initialization callback passes success or failure to the view
 * model, and onUserPositionInitResult observes the results the view model publishes later.
 * Activity lifecycle calls are forwarded to mapUiApi, and fragments get that same instance through
 * provideCalvitiaUiApi.
 */
package com.calvitia.ui.map;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.map.MapApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaInitCallback;
import com.calvitia.positioning.MessageType;
import com.calvitia.positioning.SdkError;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.CalvitiaSdkController;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.CalvitiaMapActivityBinding;
import com.calvitia.ui.search.SearchCallbacksProvider;

/**
 * Hosts the map UI SDK; the SDK puts its map fragment into fl_map_fragment, which is shown only
 * after user position init reports SUCCESS.
 */
public class CalvitiaMapActivity extends AppCompatActivity implements CalvitiaMapUiApiProvider, SearchCallbacksProvider {

    /**
     * Intent extra key for the property id. It is read as an int, and -1 stands for "not
     * supplied".
     */
    public static final String SET_PROPERTY_ID =  "Set_Property_Id";

    /**
     * These three are filled in onCreate before setupCalvitiaSdk runs. mapApi comes from mapUiApi
     * and coreApi from mapApi, so all three belong to one SDK instance.
     */
    protected MapUiApi mapUiApi;
    protected CoreApi coreApi;
    protected MapApi mapApi;

    private CalvitiaMapActivityBinding binding;

    /**
     * Scoped to this activity through ViewModelProvider and built by a factory that receives
     * mapUiApi.
     */
    private MapViewModel mapViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.calvitia_map_activity);

        // -1 means getIntExtra found no int under SET_PROPERTY_ID.
        int propertyID = getIntent().getIntExtra(SET_PROPERTY_ID, -1);

        // Falls back to a direct lookup in the extras bundle. If neither lookup finds an int, the
        // id stays -1 and is still passed to the view model.
        if(propertyID == -1) {
            if(getIntent().getExtras() != null) {
                propertyID = getIntent().getExtras().getInt( SET_PROPERTY_ID, -1 );
            }
        }

        // The order matters because each object is taken from the one before it, so mapApi and
        // coreApi can only be read once mapUiApi exists.
        mapUiApi = CalvitiaSdkController.newInstance( this );
        mapApi = mapUiApi.getMapApi();
        coreApi = mapApi.getCoreApi();

        binding = DataBindingUtil.setContentView(this, R.layout.calvitia_map_activity);

        // The factory needs mapUiApi, so the view model can only be requested after the SDK
        // objects are created.
        final ViewModelProvider.Factory factory = MapViewModel.createProvider( getApplication(), mapUiApi );
        mapViewModel = new ViewModelProvider(this, factory).get( MapViewModel.class);

        // The property id and the observer are set up before setupCalvitiaSdk, so the id is in
        // place when onSuccess calls initPositioningOrPropertiesSetup.
        mapViewModel.setPropertyId( propertyID );
        mapViewModel.getUserPositionInitResult().observe( this, this::onUserPositionInitResult );

        setupCalvitiaSdk();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // mapUiApi handles the permission result first. A false return means it did not consume
        // the result, so the framework default runs instead.
        if( !mapUiApi.onRequestPermissionsResult( requestCode, permissions, grantResults) ) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The binding observes LiveData only between onStart and onStop, and onStop clears the
        // owner again.
        binding.setLifecycleOwner( this );
    }

    @Override
    public void onResume() {
        super.onResume();

        mapUiApi.onResume();
    }

    @Override
    public void onPause() {

        // The SDK pauses before the activity's own onPause, the reverse of onResume, where it
        // resumes after super.
        mapUiApi.onPause();

        super.onPause();
    }

    @Override
    public void onStop() {
        binding.setLifecycleOwner( null );

        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        // The SDK is torn down first. With GONE, updateMapVisibility only forwards the value to
        // mapUiApi, because the container and fragment branch runs only for VISIBLE.
        mapUiApi.onDestroy();

        updateMapVisibility( View.GONE );

        super.onDestroy();
    }

    /**
     * No branch handles failure result types; they leave the map visibility as it was.
     */
    private void onUserPositionInitResult(final UserPositionInitResult initResult ) {
        if(initResult.getResultType() == UserPositionInitResult.ResultType.SUCCESS) {
            updateMapVisibility(View.VISIBLE);
        }
    }

    public void setupCalvitiaSdk(){
        final FrameLayout flMapContent = binding.flMapContent;

        // The fragment container and the content frame from the binding are handed to the SDK.
        // Success moves the view model to its next setup step, failure passes it the SdkError, and
        // onMessage, onCoreInitialized and onMapInitialized do nothing.
        mapUiApi.initializeCalvitiaSDK(this, binding.flMapFragment, flMapContent, new CalvitiaInitCallback() {

            @Override
            public void onMessage(MessageType messageSrc, String message) {

            }

            @Override
            public void onSuccess() {
                mapViewModel.initPositioningOrPropertiesSetup();
            }

            @Override
            public void onFailure(SdkError sdkError) {
                mapViewModel.sdkInitFailure( sdkError );

            }

            @Override
            public void onCoreInitialized() { }

            @Override
            public void onMapInitialized() { }
        });
    }

    /**
     * The visibility always goes to mapUiApi. Only VISIBLE also shows the container and makes sure
     * a MapFragment is attached.
     */
    private void updateMapVisibility( int visibility ) {
        mapUiApi.setMapViewVisibility( visibility );

        if ( visibility == View.VISIBLE ) {
            binding.flMapFragment.setVisibility( View.VISIBLE );

            // Looking the fragment up by tag stops a repeated SUCCESS, or a fragment restored by
            // the fragment manager after recreation, from adding a second MapFragment.
            Fragment mapFragment = getSupportFragmentManager().findFragmentByTag( MapFragment.TAG );
            if ( mapFragment == null ) {
                mapFragment = MapFragment.newInstance();
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // replace swaps out whatever is currently in fl_map_fragment, and tags the new
                // fragment so the lookup above finds it next time.
                transaction.replace( R.id.fl_map_fragment, mapFragment, MapFragment.TAG );
                transaction.commit();
            }
        }
    }

    /**
     * Hides the activity's progress bar; showProgressBar below sets the same view back to VISIBLE.
     */
    public void hideProgressBar() {
        binding.progressBar.setVisibility( View.GONE );
    }

    public void showProgressBar() {
        binding.progressBar.setVisibility( View.VISIBLE );
    }

    @Override
    public MapUiApi provideCalvitiaUiApi() {
        return mapUiApi;
    }

    @Override
    public SearchCoreSdkCallback getSearchCoreSdkCallback() {
        return null;
    }

    @Override
    public SearchFeedCallback getSearchFeedCallback() {
        return null;
    }

    @Override
    public SearchAlertCallback getSearchAlertCallback() {
        return null;
    }
}
