package com.calvitia.template_core.ui.settings;

import android.annotation.SuppressLint;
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

/**
 * Shows the privacy policy page in a web view, with the toolbar shown and the bottom bar and map
 * container hidden, as the terms of service screen does.
 */
public class PrivacyPolicyFragment extends BaseFragment {

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the terms-of-service layout, so the web view is looked up by the id wv_tos.
        View rootView = inflater.inflate(R.layout.z_fragment_settings_about_terms, container, false);
        webView = rootView.findViewById(R.id.wv_tos);
        return rootView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lifecycle replays onCreate to an observer added after the activity is created, so the
        // bar changes run at once in that case.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                // Removes itself so the bar changes run once per added observer.
                getActivity().getLifecycle().removeObserver(this);

                // With no handler, the toolbar, bottom bar and map container are left as they are.
                if (activityHandler != null) {
                    activityHandler.showToolbar();
                    activityHandler.hideBottombar();
                    activityHandler.hideMapContainer();
                }
            }
        });

        // The page needs script; the lint warning for this is suppressed on the method.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getResources().getString(R.string.link_privacy_policy));

        CalvitiaAnalyticsApi.getInstance().updateScreen("PRIVACY_POLICY");
    }
}
