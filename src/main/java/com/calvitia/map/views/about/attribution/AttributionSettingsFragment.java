/*
 * Builds the attribution screen: it inflates a layout holding a vertical RecyclerView and a
 * container, fills the container with an AboutLibraries fragment configured in code, and binds the
 * list to a LibraryAdapter over this fragment's own LibraryItem list. The application context
 * saved in onCreate is used for the layout manager, so onCreate must run before onCreateView,
 * which the fragment lifecycle ensures.
 */
package com.calvitia.map.views.about.attribution;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.map.LibraryInfo;
import com.calvitia.map.R;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

import java.util.ArrayList;

public class AttributionSettingsFragment extends Fragment {

    private Context context;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private LibsSupportFragment libsFragment;
    /**
     * The adapter receives this same list object, so the rows reflect its contents; the list
     * starts empty, which gives a list with no rows.
     */
    private ArrayList<LibraryItem> libraries = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity().getApplicationContext();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        setHasOptionsMenu(false);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_attribution_settings, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_libraries);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // withFields hands the builder the app's string resource fields, from which AboutLibraries
        // reads library definitions; the seven named identifiers are included alongside those
        // found by auto-detection.
        libsFragment = new LibsBuilder()
                .withFields(R.string.class.getFields())
                .withAutoDetect(true)
                .withLibraries("AndroidSlidingUpPanel", "circularimageview", "zxing", "taptargetview", "androidimagecropper", "searchablespinner", "androiddevicenames")
                .withAboutVersionShown(true)
                .withAboutVersionString("Version " + LibraryInfo.VERSION_NAME)
                .withLicenseShown(true)
                .withAboutAppName(getString(R.string.app_name))
                .withAboutIconShown(true)
                .withAboutVersionShown(true)
                .supportFragment();

        // Using replace rather than add means a second onCreateView swaps out the earlier libs
        // fragment in fl_attribution instead of stacking another on top of it.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_attribution, libsFragment)
                .commit();

        adapter = new LibraryAdapter(libraries);
        recyclerView.setAdapter(adapter);

        // If everything is initialized, we are supposed to see the view
        view.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
