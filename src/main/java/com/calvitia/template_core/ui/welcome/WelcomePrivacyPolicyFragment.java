/*
 * Shows the privacy policy page of the welcome flow: a back button, a title and a WebView that
 * loads a link read from string resources. The host activity must implement the nested listener,
 * which onAttach checks and the back button calls. onCreateView binds the views and the back tap,
 * then onViewCreated hides the activity toolbar once, enables JavaScript, loads the page and
 * reports the screen name to the analytics API.
 */
package com.calvitia.template_core.ui.welcome;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.base.BaseFragment;

public class WelcomePrivacyPolicyFragment extends BaseFragment {

    private ImageButton btGoBack;
    private TextView tvTitle;
    private WebView webView;

    /**
     * Set in onAttach to the host activity, before onCreateView, so it is non-null by the time the
     * back button can be tapped.
     */
    private WelcomePrivacyPolicyFragmentListener listener;

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An activity without the listener interface fails here with IllegalStateException instead
        // of failing later on the first back tap.
        if (!(getActivity() instanceof WelcomePrivacyPolicyFragmentListener))
            throw new IllegalStateException("activity must implement " + WelcomePrivacyPolicyFragmentListener.class);
        listener = (WelcomePrivacyPolicyFragmentListener) getActivity();
    }

    @Override public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.terms_and_privacy_policy_fragment, container, false);
        btGoBack = view.findViewById(R.id.iv_go_back);
        tvTitle = view.findViewById(R.id.tv_title);
        webView = view.findViewById(R.id.wv_tos);

        tvTitle.setText(getContext().getString(R.string.privacy_policy));

        btGoBack.setOnClickListener(v -> listener.navigateToWelcomeCalvitiaFragment());

        return view;
    }

    @Override public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the activity is already created, its lifecycle replays onCreate to a newly added
        // observer, so this runs right away; removing itself in the callback makes it run only
        // once.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override public void onCreate(
                    @NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);

                // activityHandler comes from the base fragment; when it is null the toolbar is
                // left as it is.
                if (activityHandler != null) {
                    activityHandler.hideToolbar();
                }
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getResources().getString(R.string.welcome_link_privacy_policy));

        CalvitiaAnalyticsApi.getInstance().updateScreen("WELCOME:PRIVACY_POLICY");
    }

    public interface WelcomePrivacyPolicyFragmentListener {
        void navigateToWelcomeCalvitiaFragment();
    }

}
