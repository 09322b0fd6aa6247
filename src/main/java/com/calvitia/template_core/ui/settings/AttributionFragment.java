/*
 * Shows the attribution screen: a RecyclerView of library items and, in a child container, an
 * about-libraries fragment built from the app's name, version and its detected and named
 * libraries. onCreate stores the application context that onCreateView and setupLibraries both
 * use, so it has to run before them, as the fragment lifecycle ensures. onViewCreated then sets
 * the host activity's toolbar, bottom bar and map container once per view creation.
 */
package com.calvitia.template_core.ui.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.ui.views.adapters.LibraryAdapter;
import com.calvitia.ui.views.adapters.LibraryItem;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

import java.util.ArrayList;

public class AttributionFragment extends BaseFragment {

    /**
     * Application context rather than the activity, set in onCreate and used for the layout
     * manager and the package lookup.
     */
    private Context mContext;
    private final ArrayList<LibraryItem> libs = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = requireActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The screen contributes no options menu items.
        setHasOptionsMenu(false);

        View view = inflater.inflate(R.layout.fragment_attribution, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.rv_libraries);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Runs before the adapter is set; it also commits the child fragment that fills
        // fl_attribution.
        setupLibraries();
        recyclerView.setAdapter(new LibraryAdapter( libs));
        view.setVisibility(View.VISIBLE);
        // Reports the screen to analytics each time the view is created, so coming back to this
        // fragment reports it again.
        CalvitiaAnalyticsApi.getInstance().updateScreen("ATTRIBUTION");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // addObserver replays lifecycle events up to the activity's current state right away, so
        // onCreate below runs at once for an already created activity; the observer then removes
        // itself, so the bar changes happen once per view creation.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);
                // With no activityHandler the host's bars and map container are left as they are.
                if (activityHandler != null) {
                    activityHandler.showToolbar();
                    activityHandler.hideBottombar();
                    activityHandler.hideMapContainer();
                }
            }
        });
    }


    private void setupLibraries() {

        //start building the LibsSupportFragment
        LibsBuilder libsBuilder =  new LibsBuilder();

        //get the version for the app
        try {
            // Flag 0 asks only for the basic package info, which includes versionName.
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            String version = pInfo.versionName;

            // Only a non-empty version name adds the "Version ..." line; if the package lookup
            // fails, the error is logged and the about screen is built without that string.
            if (!version.isEmpty()) {
                libsBuilder.withAboutVersionShown(true);
                libsBuilder.withAboutVersionString("Version " + version);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e, "setupLibraries: ");
        }

        // withAboutVersionShown(true) is set again here whatever the version check above found.
        LibsSupportFragment fragment = libsBuilder
                //pass the fields of your application, used for auto detection process
                .withFields(R.string.class.getFields())
                //get the libs used in your project
                .withAutoDetect(true)
                //define libs that are not found by auto detection
                .withLibraries("AndroidSlidingUpPanel", "circularimageview", "zxing", "taptargetview", "androidimagecropper", "searchablespinner", "androiddevicenames")
                //show the libs with a license text
                .withLicenseShown(true)
                //define a custom title for the about screen
                .withAboutAppName(getString(R.string.app_name))
                .withAboutIconShown(true)
                .withAboutVersionShown(true)
                .supportFragment();

        //show the fragment in the attribution container
        getChildFragmentManager().beginTransaction().replace(R.id.fl_attribution, fragment).commit();
    }
}
