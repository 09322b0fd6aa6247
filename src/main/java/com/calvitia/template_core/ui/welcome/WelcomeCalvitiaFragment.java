/*
 * Shows the first welcome screen, filling images, title, message and button from content and theme
 * objects supplied by the host activity, and turns two parts of a terms statement into clickable
 * links. The host activity must implement WelcomeCalvitiaFragmentListener. onAttach checks this
 * and keeps the reference, which onCreateView then uses for all content and for navigation from
 * the button and both links. onViewCreated hides the activity's toolbar, map container and bottom
 * bar once the activity reaches its created state, and reports the screen to analytics.
 */
package com.calvitia.template_core.ui.welcome;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.welcome.model.WelcomePageTheme;
import com.calvitia.template_core.ui.welcome.model.WelcomePagerModel;

public class WelcomeCalvitiaFragment extends BaseFragment {

    /**
     * Set in onAttach from the host activity; read by onCreateView and the click handlers.
     */
    private WelcomeCalvitiaFragmentListener listener;

    /**
     * Contract the host activity fulfils: three navigation callbacks plus getters for theme and
     * screen content.
     */
    public interface WelcomeCalvitiaFragmentListener {
        void navigateToWelcomeIntroFragment();

        void navigateToWelcomeTermsFragment();

        void navigateToWelcomePrivacyPolicyFragment();


        WelcomePageTheme getWelcomePageThemeDetail();

        WelcomePagerModel getWelcomeScreenDetails();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time, so onCreateView can use listener without a null check.
        if (!(getActivity() instanceof WelcomeCalvitiaFragmentListener)) {
            throw new IllegalStateException("activity must implement " + WelcomeCalvitiaFragmentListener.class);
        } else {
            listener = (WelcomeCalvitiaFragmentListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.welcome_calvitia_fragment, container, false);

        Button btnNext = view.findViewById(R.id.go_button);
        // getButton supplies a drawable resource ID for the button background.
        btnNext.setBackgroundResource(listener.getWelcomePageThemeDetail().getButton());

        ImageView topImage = view.findViewById(R.id.iv_top_image);
        ImageView logo = view.findViewById(R.id.calvitia_logo);
        TextView title = view.findViewById(R.id.tv_welcome_title);
        TextView message = view.findViewById(R.id.tv_welcome_message);

        topImage.setBackgroundResource(listener.getWelcomeScreenDetails().getImage());
        logo.setBackgroundResource(listener.getWelcomePageThemeDetail().getLogo());
        title.setText(listener.getWelcomeScreenDetails().getHeadline());
        // The theme's getColor is a color resource ID; Resources.getColor with a null theme
        // resolves it to an ARGB int.
        title.setTextColor(getContext().getResources().getColor(listener.getWelcomePageThemeDetail().getColor(), null));
        message.setText(listener.getWelcomeScreenDetails().getMessage());


        TextView termsStatement = view.findViewById(R.id.tv_terms_statement);

        // The button only asks the host to navigate; the host decides how.
        btnNext.setOnClickListener(v -> {
            listener.navigateToWelcomeIntroFragment();
        });

        // The link text comes from the theme's privacy string resource, and the spans below are
        // placed by counting back from its end.
        SpannableString spanString = new SpannableString(getContext().getString(listener.getWelcomePageThemeDetail().getPrivacy()));

        // Both spans draw in red without an underline; updateDrawState calls super first so the
        // default link styling is applied and then overridden.
        ClickableSpan termsAndConditions = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.navigateToWelcomeTermsFragment();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.RED);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.navigateToWelcomePrivacyPolicyFragment();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.RED);
                ds.setUnderlineText(false);
            }
        };

        // For a 60-character string the first link covers indices 35 to 40 and the second covers
        // 45 to 60, the last 15 characters; a string shorter than 25 characters gives a negative
        // start and setSpan throws.
        spanString.setSpan(termsAndConditions, spanString.length() - 25, spanString.length() - 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(privacyPolicy, spanString.length() - 15, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsStatement.setText(spanString);
        // Without LinkMovementMethod the ClickableSpans would still draw but would not receive
        // taps.
        termsStatement.setMovementMethod(LinkMovementMethod.getInstance());



        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on the activity's lifecycle; if the activity is already past CREATED, the
        // lifecycle replays onCreate at once on registration, so the hiding runs right away.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                // Removes itself on the first call so the hiding runs once per registration.
                getActivity().getLifecycle().removeObserver(this);
                // activityHandler comes from BaseFragment; when it is null, nothing is hidden.
                if (activityHandler != null) {
                    activityHandler.hideToolbar();
                    activityHandler.hideMapContainer();
                    activityHandler.hideBottombar();
                    activityHandler.enableInAppNotificationBar(false);
                }
            }
        });
        // Reports this screen name to analytics each time the view is created.
        CalvitiaAnalyticsApi.getInstance().updateScreen("WELCOME");
    }
}
