/*
 * Shows the terms of service page of the welcome flow, using the same layout as the privacy policy
 * screen with a different title, link and analytics name. onAttach requires the host activity to
 * implement the nested listener and keeps it for the back button. onCreateView binds the views,
 * sets the title and wires the back tap. onViewCreated then hides the activity toolbar once,
 * enables JavaScript in the WebView, loads the terms link from string resources and reports the
 * screen.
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

public class WelcomeTermsFragment extends BaseFragment {

    private ImageButton btGoBack;
    private TextView tvTitle;
    private WebView webView;

    /**
     * Assigned in onAttach, so it is in place before any view exists to call it.
     */
    private WelcomeTermsFragmentListener listener;

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to an activity that lacks the listener interface throws IllegalStateException
        // right away.
        if (!(getActivity() instanceof WelcomeTermsFragmentListener))
            throw new IllegalStateException("activity must implement " + WelcomeTermsFragmentListener.class);
        listener = (WelcomeTermsFragmentListener) getActivity();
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

        // Inflated without attaching; the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.terms_and_privacy_policy_fragment, container, false);

        btGoBack = view.findViewById(R.id.iv_go_back);
        tvTitle = view.findViewById(R.id.tv_title);
        webView = view.findViewById(R.id.wv_tos);

        tvTitle.setText(getContext().getString(R.string.terms_of_service));

        btGoBack.setOnClickListener(v -> listener.navigateToWelcomeCalvitiaFragment());

        return view;
    }

    @Override public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer gets onCreate replayed at once if the activity is already created, and
        // removing itself first means the toolbar is hidden only once.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override public void onCreate(@NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);

                // Without an activityHandler from the base fragment the toolbar stays as it is.
                if (activityHandler != null) {
                    activityHandler.hideToolbar();
                }
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getResources().getString(R.string.welcome_link_terms_of_service));

        CalvitiaAnalyticsApi.getInstance().updateScreen("WELCOME:TERMS");


    }

    public interface WelcomeTermsFragmentListener {
        void navigateToWelcomeCalvitiaFragment();
    }
}
