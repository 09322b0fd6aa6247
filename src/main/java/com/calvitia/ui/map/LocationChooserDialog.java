/*
 * Shows a cancellable, searchable list of candidate locations and reports either the picked entity
 * zone or a request to choose manually to its EventListener. The listener, core API, error type
 * and locations live only in fields filled by the constructor and setLocations, so all must be
 * supplied before show; an instance created through the no-argument constructor has no listener
 * and dismisses itself. The static from methods build the rows: one merges nearby entity distances
 * with the building's search entities, the other converts a plain collection of search entities.
 */
package com.calvitia.ui.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SearchView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.positioning.BuildingSearchEntities;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.EntityZoneDistance;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.LocationChooserDialogBinding;
import com.calvitia.ui.map.adapters.LocationChooserAdapter;
import com.calvitia.ui.models.internal.LocationChooserModel;
import com.calvitia.ui.utils.helpers.AndroidHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("squid:S138")
public class LocationChooserDialog extends DialogFragment implements LocationChooserAdapter.EventListener
{
    public static final String TAG = LocationChooserDialog.class.getSimpleName();

    private LocationChooserDialogBinding binding;

    private EventListener listener;
    private CoreApi coreApi;

    private List<LocationChooserModel> locations;
    /**
     * Only used to choose the message text shown above the list.
     */
    private final CppRouteResponse.SDKErrorType errorType;

    public interface EventListener
    {
        void onLocationSelected(EntityZone entityZone);

        void onSelectLocationManually();
    }

    public static LocationChooserDialog newInstance(CoreApi coreApi, CppRouteResponse.SDKErrorType errorType, EventListener listener)
    {
        // Argument order differs from the constructor's; both take the same three values.
        return new LocationChooserDialog(coreApi, listener, errorType);
    }

    public LocationChooserDialog(CoreApi coreApi, EventListener listener, CppRouteResponse.SDKErrorType errorType)
    {
        this.listener  = listener;
        this.coreApi = coreApi;
        this.errorType = errorType;
    }

    /**
     * Used only by the system when it re-creates the fragment. Such an instance has no listener,
     * API or locations and dismisses itself.
     */
    public LocationChooserDialog()
    {
        this.errorType = null;
    }


    public void setLocations(List<LocationChooserModel> locations)
    {
        this.locations = locations;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Without a listener a pick could not be reported, so the dialog closes and creates no
        // view.
        if (listener == null)
        {
            dismissAllowingStateLoss();
            return null;
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.location_chooser_dialog, container, false);

        // The adapter receives the locations as set before show and filters them as the query
        // changes.
        LocationChooserAdapter adapter = new LocationChooserAdapter(coreApi, locations, this);

        binding.rvLocationList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvLocationList.setAdapter(adapter);

        binding.ibClose.setOnClickListener(this::onCloseClicked);

        // Compared by SWIG value; for the unknown-position error a specific message replaces the
        // layout's default text, otherwise that text stays.
        if(errorType!=null && errorType.swigValue() == CppRouteResponse.SDKErrorType.UNKNOWN_USER_POSITION_WAYFINDING.swigValue())
        {
            binding.tvDialogMessage.setText(R.string.err_routing_unknown_user_pos_wayfinding);
        }

        binding.svSearchLocation.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Submitting does nothing extra: returning false leaves default handling, and
                // filtering already happened on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        binding.btnSetLocationManually.setOnClickListener(this::onSetLocationManuallyClicked);

        // Clearing focus and hiding the keyboard keep the keyboard from covering the list when the
        // dialog opens.
        binding.svSearchLocation.clearFocus();

        AndroidHelper.hideKeyboard(getActivity());

        return binding.getRoot();
    }

    private void onCloseClicked(View v)
    {
        dismiss();
    }

    private void onSetLocationManuallyClicked(View v)
    {
        // The listener is told before dismissing, so the parent's handling starts while this
        // dialog is still attached.
        if (listener != null)
        {
            listener.onSelectLocationManually();
        }

        dismiss();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Context context = getContext();

        if(context==null)
        {
            return;
        }

        // The context is cast to Activity only to read display metrics; the layout set below does
        // not depend on them.
        Activity activity = (Activity) context;
        Dialog dialog =  getDialog();

        if (activity == null || dialog == null)
        {
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Window window = dialog.getWindow();

        if (window == null)
        {
            return;
        }

        // Full width, height wrapped to content, applied on every resume.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLocationSelected(int buildingId, int floorId, int entityId, int zoneIndex)
    {
        // Dismisses first, then rebuilds the zone from the adapter's four ids and hands it to the
        // listener.
        dismiss();

        EntityZone entityZone = new EntityZone(buildingId, floorId, entityId, zoneIndex);
        listener.onLocationSelected(entityZone);
    }

    /* Static Methods */
    public static List<LocationChooserModel> from(List<EntityZoneDistance> searchResults, CoreApi coreApi)
    {
        // Null input yields null, which the caller treats as no dialog. The first pass adds one
        // row per nearby zone whose cached entity has a non-empty name.
        if (searchResults == null)
        {
            return null;
        }

        List<LocationChooserModel> retList = new ArrayList<>();
        Set<Integer> floorEntityIds = new HashSet<Integer>();

        for (EntityZoneDistance result : searchResults)
        {
            EntityZone loc = result.getEntityZone();

            if (loc != null)
            {
                Entity entity = coreApi.propertyManager().getCachedEntity(loc);
                if (entity != null)
                {
                    if (entity.getFloorId() > 0)
                    {
                        // Only entities with a floor id above zero are recorded, and only those
                        // are skipped in the building pass.
                        floorEntityIds.add(entity.getEntityId());
                    }
                    if (!entity.getName().isEmpty())
                    {
                        retList.add(new LocationChooserModel(entity.getName(), loc));
                    }
                }
            }
        }

        // The building comes from the first result's zone, so the list must be non-empty with a
        // non-null first zone. Example: nearby entities 12 (floor 3) and 7 (floor 0) record only
        // 12; the building pass then skips every zone of entity 12, but still adds zones of entity
        // 7.
        int buildingId = searchResults.get(0).getEntityZone().getBuildingId();
        BuildingData buildingData =  coreApi.buildingManager().getCachedBuildingData(buildingId);
        if(buildingData != null)
        {
            BuildingSearchEntities bse = buildingData.getBuildingSearchEntities();
            if(bse != null)
            {
                for (SearchEntity se : bse.getSearchEntityMap().values())
                {
                    if(se.getName() != null && !se.getName().isEmpty())
                    {
                        for(EntityZone ez : se.getEntityZones())
                        {
                            if (ez != null && !floorEntityIds.contains(ez.getEntityId()))
                            {
                                LocationChooserModel model = new LocationChooserModel(se.getName(), ez);
                                // The category name is copied only when present; rows from the
                                // nearby pass never get one.
                                if (se != null && se.getCategoryName() != null)
                                {
                                    model.setCategoryName(se.getCategoryName());
                                }
                                retList.add(model);
                            }
                        }
                    }
                }
            }
        }
        return retList;
    }

    public static List<LocationChooserModel> from(Collection<SearchEntity> searchEntities)
    {
        // Null input yields null. Each non-null zone of a named entity becomes its own row, so an
        // entity with three zones gives three rows with the same name; unnamed entities are
        // dropped.
        if (searchEntities == null)
        {
            return null;
        }

        List<LocationChooserModel> retList = new ArrayList<>();

        for (SearchEntity se : searchEntities)
        {
            if (se.getName() != null && !se.getName().isEmpty())
            {
                for (EntityZone ez : se.getEntityZones())
                {
                    if (ez != null)
                    {
                        LocationChooserModel model = new LocationChooserModel(se.getName(), ez);
                        if (se != null && se.getCategoryName() != null)
                        {
                            model.setCategoryName(se.getCategoryName());
                        }
                        retList.add(model);
                    }
                }
            }
        }

        return retList;
    }
}
