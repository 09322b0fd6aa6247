/*
 * Shows an about dialog whose buttons open the attribution screen, the terms-of-service link or
 * the main website link. Each opening action starts its activity or ACTION_VIEW intent first and
 * then dismisses the dialog. Tapping the root layout or the cancel button only dismisses it.
 */
package com.calvitia.map.views.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.calvitia.map.R;
import com.calvitia.map.views.about.attribution.AttributionActivity;

public class AboutSettingsDialogFragment extends DialogFragment {
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.about_settings_dialog_fragment, container, false);

        ((ConstraintLayout) rootView.findViewById(R.id.parent)).setOnClickListener(this::onBackgroundClick);

        ((Button) rootView.findViewById(R.id.attributions)).setOnClickListener(this::onAttributionsClick);
        ((Button) rootView.findViewById(R.id.legal)).setOnClickListener(this::onLegalClick);
        ((Button) rootView.findViewById(R.id.contact)).setOnClickListener(this::onContactClick);
        ((Button) rootView.findViewById(R.id.cancel)).setOnClickListener(this::onCancelClick);

        return rootView;
    }

    private void onAttributionsClick(View view) {
        Intent intent = new Intent(getContext(), AttributionActivity.class);
        startActivity(intent);
        dismiss();
    }

    private void onLegalClick(View view) {
        // The terms link comes from a string resource, so it can differ by locale or
        // configuration.
        String url = getResources().getString(R.string.link_term_of_service);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        dismiss();
    }

    private void onContactClick(View view) {
        // ACTION_VIEW on the main website link lets the system choose which app opens it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.link_main_calvitia)));
        startActivity(intent);
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

}
