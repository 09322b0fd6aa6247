/*
 * Shows the about-settings panel with rows for terms of service, attributions and contact, and
 * removes itself automatically after three seconds. Row clicks go through small listener classes
 * that call back into the public on* methods. Opening the terms page or the attribution screen
 * also removes the panel, while contact swaps the panel for a ContactUsFragment in the same
 * container. removeAboutSettingFragments is shared by these actions, by AutoCloseTimer and by
 * onPause.
 */
package com.calvitia.map.views.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.calvitia.map.R;
import com.calvitia.map.views.about.attribution.AttributionActivity;

public class AboutSettingFragment extends Fragment {

    private Context context;

    private RelativeLayout termsLayout;
    private RelativeLayout contactLayout;
    private RelativeLayout attributionLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is kept so that onAttribution can build its intent.
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        final View contentView = inflater.inflate(R.layout.fragment_about_setting, container, false);
        termsLayout = contentView.findViewById(R.id.rl_terms_service);
        attributionLayout = contentView.findViewById(R.id.rl_attribution);
        contactLayout = contentView.findViewById(R.id.rl_contact_us);

        termsLayout.setOnClickListener(new TermsClickListener(this));
        attributionLayout.setOnClickListener(new AttributionClickListener(this));
        contactLayout.setOnClickListener(new ContactUsClickListener(this));

        // The timer fires once after three seconds and then removes the panel.
        new AutoCloseTimer(this).start();

        return contentView;
    }

    /**
     * Removes every AboutSettingFragment in the manager with a slide animation. The lifecycle
     * check uses this fragment's own state, so nothing is removed once it has fallen below
     * STARTED. Committing only when something was removed avoids an empty transaction.
     */
    final void removeAboutSettingFragments() {
        if (getFragmentManager() == null)
            return;

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_down, R.anim.slide_up);

        boolean removed = false;
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment instanceof AboutSettingFragment && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                fragmentTransaction.remove(fragment);
                removed = true;
            }
        }
        if (removed)
            fragmentTransaction.commit();
    }

    public void onContactUs() {
        ContactUsFragment fragment = new ContactUsFragment();
        // The contact panel replaces this one in the same container, and no back-stack entry is
        // added.
        if (getFragmentManager() != null)
            getFragmentManager()
                    .beginTransaction()
                    .replace(getId(), fragment)
                    .commit();
    }

    public void onTermsOfService() {
        String url = getResources().getString(R.string.link_term_of_service);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        // The panel is removed only after the browser intent has been started.
        removeAboutSettingFragments();
    }

    public void onAttribution() {
        Intent intent = new Intent(context, AttributionActivity.class);
        startActivity(intent);
        removeAboutSettingFragments();
    }

    @Override
    public void onPause() {
        // Removal runs before super.onPause, while this fragment's state still passes the STARTED
        // check in removeAboutSettingFragments.
        removeAboutSettingFragments();
        super.onPause();
    }
}
