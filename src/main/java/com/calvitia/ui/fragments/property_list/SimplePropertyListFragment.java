/*
 * Lists the property infos held by the core API's property manager in a RecyclerView, filtered by
 * the search view's query. onCreate gets the map UI API from the host, and the map and core APIs
 * through it. updateList rebuilds the list and makes a new adapter each time it runs: when the
 * view is created, on every query change or submit, and once more when data first appears. The
 * adapter's selection listener clears itinerary state after a property is cached. After a property
 * is plotted it recenters the map and forwards success to the fragment listener.
 */
package com.calvitia.ui.fragments.property_list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.map.MapApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.interfaces.OnActionCompleteCallback;
import com.calvitia.ui.managers.ItineraryManager;
import com.calvitia.ui.managers.PreferenceManager;
import com.calvitia.ui.utils.helpers.AndroidHelper;
import com.calvitia.ui.views.adapters.property_lists.SimplePropertyListRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows a searchable list of properties for selection.
 * <p>
 * The hosting activity must implement {@link CalvitiaMapUiApiProvider}. Selecting a property
 * plots it on the map and notifies the {@link SimplePropertyListFragmentListener} once.
 * If property data is not available yet, the list is refreshed as soon as it arrives.
 */

public class SimplePropertyListFragment extends Fragment {

    public static final String TAG = "SimplePropertyListFragment";

    private MapUiApi mapUiApi;
    private RecyclerView recyclerView;
    /**
     * Latest query text; starting empty makes the first updateList match every property that has a
     * name, because any string starts with "".
     */
    private String searchText = "";

    /**
     * Set to null after its first onPropertySelected call, so later successful plots don't notify
     * it again.
     */
    SimplePropertyListFragmentListener listener;
    MapApi mapApi;
    CoreApi coreApi;
    TextView noPropertyText;
    /**
     * May stay null; the cached callback checks it before resetting.
     */
    private ItineraryManager itineraryManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails early when the host lacks the provider, before onCreate casts requireActivity() to
        // that type.
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: mapApi comes from mapUiApi and coreApi from mapApi, and updateList relies
        // on all three.
        mapUiApi = ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi();
        mapApi = mapUiApi.getMapApi();
        coreApi = mapApi.getCoreApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_property_list, container, false);

        recyclerView = view.findViewById(R.id.rv_property_data_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        noPropertyText = view.findViewById(R.id.tv_no_property_found);

        final SearchView searchView = view.findViewById(R.id.sv_property_list_title);

        // Both callbacks store the text and rebuild the list; returning false leaves the
        // SearchView to its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String newText) {
                searchText = newText;
                updateList();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchText = newText;
                updateList();

                return false;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows whatever data exists now; the code below only polls when the map is null or empty.
        updateList();

        if (coreApi.propertyManager().getInfos() == null || coreApi.propertyManager().getInfos().size() == 0) {
            // Polls every 1000 ms on the Timer's background thread, starting at once. When data
            // appears, it posts updateList to the main looper because views must be changed on the
            // UI thread, then cancels so polling stops.
            final Timer timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (coreApi.propertyManager().getInfos() != null && coreApi.propertyManager().getInfos().size() != 0) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // updates UI thread here
                                updateList();
                            }
                        });
                        timer.cancel();
                    }
                }
            }, 0, 1000);
        }
    }

    public void setMapDataSelectionListener(SimplePropertyListFragmentListener listener) {
        this.listener = listener;
    }

    public void setItineraryManager(ItineraryManager itinerary) {
        itineraryManager = itinerary;
    }

    /**
     * Orders matches in two groups: names starting with the trimmed query come first, then names
     * only containing it, each sorted ignoring case. For query "ma" and names Mall, Main, Cinema,
     * Zoo, the result is Main, Mall, Cinema, and Zoo is dropped.
     */
    synchronized void updateList() {
        final Map<Integer, PropertyInfo> propertyMap = coreApi.propertyManager().getInfos();
        String filterText = searchText;

        final List<PropertyInfo> infos;
        if (propertyMap != null && propertyMap.size() != 0) {
            // A null query is treated like an empty one, so every named property matches.
            if (filterText == null) {
                filterText = "";
            }

            List<PropertyInfo> startWithList = new ArrayList<>();
            List<PropertyInfo> remainingList = new ArrayList<>();

            for (Map.Entry<Integer, PropertyInfo> entry : propertyMap.entrySet()) {
                PropertyInfo value = entry.getValue();
                String longLabel = value.getLongName();

                // Properties with a null long name go into neither group, so the comparators and
                // the contains check below never see a null name.
                if (longLabel != null) {
                    if (longLabel.toLowerCase().startsWith(filterText.trim().toLowerCase())) {
                        startWithList.add(value);
                    }
                    else {
                        remainingList.add(value);
                    }
                }
            }

            // With zero or one element there is nothing to order.
            if (startWithList.size() > 1) {
                Collections.sort(startWithList, new Comparator<PropertyInfo>() {
                    @Override
                    public int compare(PropertyInfo o1, PropertyInfo o2) {
                        return o1.getLongName().compareToIgnoreCase(o2.getLongName());
                    }
                });
            }

            List<PropertyInfo> sortingList = new ArrayList<>();
            // Only names containing the query survive this pass; all other remaining properties
            // are left out of the list.
            for (int i = 0; i < remainingList.size(); i++) {
                PropertyInfo info = remainingList.get(i);
                if (info.getLongName().toLowerCase().contains(filterText.trim().toLowerCase())) {
                    sortingList.add(info);
                }
            }

            if (sortingList.size() > 0) {
                Collections.sort(sortingList, new Comparator<PropertyInfo>() {
                    @Override
                    public int compare(PropertyInfo o1, PropertyInfo o2) {
                        return o1.getLongName().compareToIgnoreCase(o2.getLongName());
                    }
                });

                startWithList.addAll(sortingList);
            }

            // Prefix matches followed by the contains-only matches.
            infos = startWithList;
        }
        else {
            // Without data the adapter gets an empty list.
            infos = new ArrayList<>();
        }

        SimplePropertyListRecyclerAdapter adapter = new SimplePropertyListRecyclerAdapter(getContext(), infos, new MapApi.DefaultSelectPropertyListener() {
            @Override
            public void onCached(boolean success, int propertyId) {
                // After a successful cache it clears the saved itinerary preferences and, if a
                // manager was set, resets it.
                super.onCached(success, propertyId);
                if (success) {
                    PreferenceManager.getInstance(getContext()).clearItineraryPreferences();
                    if (itineraryManager != null) {
                        itineraryManager.reset();
                    }
                }
            }

            @Override
            public void onPlotted(boolean success, int propertyId) {
                super.onPlotted(success, propertyId);
                // Centering and turning off camera follow happen even when plotting failed.
                mapApi.centerPropertyInMap();
                mapApi.setCameraFollowUser(false);

                if (success) {
                    if (listener != null) {
                        listener.onPropertySelected();
                        listener = null;
                    }
                    // If the selected location includes a building, that building is also made the
                    // selected one.
                    if (mapApi.getSelectedLocation().isBuildingSelected()) {
                        mapApi.setSelectedBuilding(mapApi.getSelectedLocation().getBuildingId());
                    }
                }
            }
        }, mapUiApi);

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // getContext() is null when the fragment is not attached; then the connection check is
        // skipped.
        final Context context = getContext();
        if (context != null) {
            AndroidHelper.checkConnectionAndNotify(context, new OnActionCompleteCallback() {
                @Override
                public void onActionComplete(boolean success) {

                    // The callback may run after detaching, so the context is fetched again and
                    // the update is abandoned if it is gone.
                    final Context context = getContext();
                    if (context == null) {
                        return;
                    }

                    // The message is visible only when the info map is null. The connection check
                    // result picks which of two string resources it shows.
                    noPropertyText.setVisibility(coreApi.propertyManager().getInfos() == null ? View.VISIBLE : View.INVISIBLE);
                    if (success) {
                        noPropertyText.setText(context.getString(R.string.simple_property_list_not_found_internet));
                    }
                    else {
                        noPropertyText.setText(context.getString(R.string.simple_property_list_not_found_licence));
                    }
                }
            });
        }
    }

    /**
     * Implemented by the host of the fragment to learn when a chosen property has been plotted
     * successfully.
     */
    public interface SimplePropertyListFragmentListener {
        void onPropertySelected();
    }
}
