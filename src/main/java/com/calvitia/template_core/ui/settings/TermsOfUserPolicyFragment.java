/*
 * Shows the terms of service page in a WebView. onCreateView inflates the layout and keeps the
 * WebView in a field. onViewCreated then enables JavaScript, loads the address held in a string
 * resource, reports the screen name to analytics, and sets the host's toolbar, bottom bar and map
 * container through a one-shot lifecycle observer.
 */
package com.calvitia.template_core.ui.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.base.BaseFragment;

public class TermsOfUserPolicyFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and used in onViewCreated, which the framework calls after it.
     */
    private WebView webView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.z_fragment_settings_about_terms, container, false);

        webView = rootView.findViewById(R.id.wv_tos);

        rootView.setVisibility(View.VISIBLE);

        return rootView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer removes itself in its first onCreate call, so it acts once. If the activity
        // is already created, the lifecycle replays onCreate to the new observer right away.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);

                // activityHandler comes from BaseFragment, and the toolbar and bar changes are
                // skipped when it is null.
                if (activityHandler != null) {
                    activityHandler.showToolbar();
                    activityHandler.hideBottombar();
                    activityHandler.hideMapContainer();
                }
            }
        });

        // Set before loadUrl so scripts on the page run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getResources().getString(R.string.link_terms_of_service));

        CalvitiaAnalyticsApi.getInstance().updateScreen("TERMS_OF_SERVICE");
    }
}
