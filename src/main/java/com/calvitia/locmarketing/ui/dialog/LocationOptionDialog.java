/*
 * Shows a dialog that lists where one or more home entities can be found within a property, plus a
 * button to navigate to the closest one. newInstance keeps the core API, the entity list and the
 * listener in fields rather than in arguments. onCreateView asks the property manager for the
 * search entities of the first entry's property id. In that callback it matches each home entity
 * against zones, builds one MultiLocationModel per match and hands them, with the listener, to
 * LocationOptionAdapter. The last matching search entity supplies the logo and is exposed by
 * getHomeSearchEntity. onResume stretches the window to full width.
 */
package com.calvitia.locmarketing.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.locmarketing.LocationOptionAdapter;
import com.calvitia.locmarketing.R;
import com.calvitia.locmarketing.databinding.LocationOptionFragmentBinding;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.locmarketing.model.MultiLocationModel;
import com.calvitia.locmarketing.utils.GlideUtils;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.positioning.coreObjects.SearchEntity;

import java.util.ArrayList;
import java.util.List;

public class LocationOptionDialog extends DialogFragment {

    public static final String TAG = LocationOptionDialog.class.getSimpleName();

    /**
     * Assigned in onCreateView; used afterwards by the lookup callback and the button listener.
     */
    private LocationOptionFragmentBinding mBinding;

    /**
     * The first entry supplies the property name and the property id for the lookup; every entry
     * is matched against the returned zones.
     */
    private final List<HomeEntity> homeEntityList;

    /**
     * Overwritten by each match in the lookup callback, so it ends as the last matching search
     * entity; null before the callback runs or when nothing matched.
     */
    private SearchEntity homeSearchEntity;

    private final CoreApi coreApi;

    /**
     * Passed to the adapter for row taps and called directly by the closest-location button.
     */
    private final LocationOptioningListener listener;

    //============================================================================================
    // Public interface for Location Option Dialog
    public interface LocationOptioningListener {
        /**
         * Receives one zone and its map data type, the same pair each MultiLocationModel holds.
         */
        void navigateSelectedLocationClicked(@Nullable EntityZone navigationEntityZone,
                                             Common.MapDataType mapDataType);
        /**
         * Called by the closest-location button before the dialog is dismissed, so the receiver
         * can still read getEntityInfo and getHomeSearchEntity from it.
         */
        void navigateClosestLocationClicked(@Nullable LocationOptionDialog dialog);
    }

    private LocationOptionDialog(@NonNull CoreApi coreApi,
                                 List<HomeEntity> homeEntityList, LocationOptioningListener listener) {
        this.coreApi = coreApi;
        this.homeEntityList = homeEntityList;
        this.listener = listener;
    }

    /**
     * Used only by the system when it re-creates the fragment. Such an instance has no state and
     * dismisses itself.
     */
    public LocationOptionDialog() {
        this.coreApi = null;
        this.homeEntityList = null;
        this.listener = null;
    }

    /**
     * Shows a circular progress drawable while loading and the store icon if the load fails; the
     * image gets 8 px rounded corners, then is fitted to the view.
     */
    private void loadLocationLogoImage(@NonNull ImageView icLocationOption, @Nullable String logoImage) {
        Glide.with(icLocationOption.getContext())
                .load(logoImage)
                .placeholder(GlideUtils.getCircularProgressDrawable(icLocationOption.getContext()))
                .error(R.drawable.ic_no_internet_store_icon)
                .transform(new MultiTransformation<>(new RoundedCorners(8), new FitCenter()))
                .into(icLocationOption);
    }

    public static LocationOptionDialog newInstance(CoreApi coreApi, List<HomeEntity> homeEntityList,
                                                   LocationOptioningListener listener) {
        LocationOptionDialog fragment = new LocationOptionDialog(coreApi, homeEntityList, listener);

        // The bundle stays empty. After system re-creation the no-arg constructor leaves coreApi
        // null, and onCreateView then dismisses.
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    public HomeEntity getEntityInfo() {
        // Null when the list is null, as in a re-created instance, or when it is empty.
        if (homeEntityList != null && !homeEntityList.isEmpty()) {
            return homeEntityList.get(0);
        }
        return null;
    }

    @Nullable
    public SearchEntity getHomeSearchEntity() {
        return homeSearchEntity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Returning null gives the fragment no view, and the dialog closes without showing
        // anything.
        if (coreApi == null) {
            dismissAllowingStateLoss();
            return null;
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.location_option_fragment, container, false);

        Context context = getContext();

        // Without a context the list is never filled, but the closest-location button below is
        // still wired.
        if (context != null) {
            String propertyName = homeEntityList.get(0).getName();
            mBinding.tvLocationPropertyName.setText(propertyName);

            int propertyId = homeEntityList.get(0).getPropertyId();

            // The whole list is built inside this callback from the returned search entities.
            coreApi.propertyManager().getSearchEntityListByPropertyId(propertyId, (list) -> {
                try {
                    // The cast assumes coreApi is a CalvitiaCoreApi. Failing to get the repository
                    // because the service is not initialised dismisses the dialog.
                    MetadataRepository metadataRepository = ((CalvitiaCoreApi) coreApi).getMetadataRepository();
                    List<MultiLocationModel> multiLocationModelList = new ArrayList<>();
                    String imageLogo = null;

                    // A home entity with entity id 12 in building 3 matches a zone only if the
                    // zone's entity id is 12 and the owning search entity's building id is 3.
                    // Several search entities can match, so one home entity can produce several
                    // rows.
                    for (HomeEntity homeEntity : homeEntityList) {
                        int buildingId = homeEntity.getBuildingId();
                        int homeEntityId = homeEntity.getEntityId();

                        for (SearchEntity searchEntity : list) {
                            for (EntityZone entityZone : searchEntity.getEntityZones()) {
                                if (homeEntityId == entityZone.getEntityId() &&
                                        buildingId == searchEntity.getBuildingId()) {
                                    homeSearchEntity = searchEntity;
                                    imageLogo = searchEntity.getIconUrl();

                                    MultiLocationModel locationModel = new MultiLocationModel();
                                    locationModel.setSearchEntityName(searchEntity.getName());
                                    locationModel.setEntityZone(entityZone);
                                    locationModel.setMapDataType(searchEntity.getMapDataType());

                                    // Building and floor names come from the zone's own building
                                    // id, not the search entity's.
                                    BuildingInfo buildingInfo = coreApi.buildingManager().getBuildingInfo(entityZone.getBuildingId());

                                    if (buildingInfo != null) {
                                        // Prefers the short name, then the long name, then an
                                        // empty string. The floor name stays unset when the floor
                                        // is not found.
                                        String buildingName = buildingInfo.getShortName() != null ? buildingInfo.getShortName() : buildingInfo.getLongName();
                                        locationModel.setBuildingName(buildingName != null ? buildingName : "");

                                        FloorInfo floorInfo = buildingInfo.getFloorInfo(entityZone.getFloorId());
                                        if (floorInfo != null) {
                                            locationModel.setFloorName(floorInfo.getLongName());
                                        }
                                    }

                                    locationModel.setNearByLandmarkName(entityZone.fetchNearbyLandmarkName(metadataRepository));

                                    multiLocationModelList.add(locationModel);

                                    // Leaves only the zone loop, so a search entity contributes at
                                    // most one row per home entity, and the remaining search
                                    // entities are still checked.
                                    break;
                                }
                            }
                        }
                    }

                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    mBinding.rvLocationOptionList.setLayoutManager(layoutManager);
                    // The adapter gets this dialog as well as the listener and the rows.
                    LocationOptionAdapter adapter = new LocationOptionAdapter(context, LocationOptionDialog.this, multiLocationModelList, listener);
                    mBinding.rvLocationOptionList.setAdapter(adapter);
                    mBinding.rvLocationOptionList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

                    mBinding.rvLocationOptionList.setHasFixedSize(true);

                    // imageLogo is null when no entity matched.
                    loadLocationLogoImage(mBinding.ivLocationOptionLogo, imageLogo);
                } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
                    // Thrown by getMetadataRepository before any row is built, so the dialog
                    // closes instead of showing a partial list.
                    dismissAllowingStateLoss();
                }
            });
        }

        // Notifies the listener first, then closes the dialog.
        mBinding.btnNavigateClosestLocation.setOnClickListener((btn) -> {
            listener.navigateClosestLocationClicked(LocationOptionDialog.this);

            if (getDialog() != null) {
                getDialog().dismiss();
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = getContext();
        // Full screen width, with the height following the content.
        final int width = ViewGroup.LayoutParams.MATCH_PARENT;
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (context != null) {
            Activity activity = ((Activity) context);
            Dialog dialog = getDialog();
            if (activity != null && dialog != null) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                activity.getWindowManager()
                        .getDefaultDisplay().getMetrics(displaymetrics);

                Window window = dialog.getWindow();
                if (window != null) {
                    // Done in onResume, once the dialog window exists.
                    window.setLayout(width, height);
                }
            }
        }
    }
}
