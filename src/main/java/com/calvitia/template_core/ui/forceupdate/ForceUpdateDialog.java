package com.calvitia.template_core.ui.forceupdate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.ForceUpdateFragmentBinding;

/**
 * Tells the user the app must be updated; the button opens the app's store page. It cannot be
 * dismissed: the app cannot be used until it is updated.
 */
public class ForceUpdateDialog extends DialogFragment {

    public static ForceUpdateDialog newInstance() {
        return new ForceUpdateDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and touches outside the dialog do not dismiss it, so the update button is
        // the only way forward.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ForceUpdateFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.force_update_fragment, container, false);
        binding.btnUpdate.setOnClickListener(v -> {
            String packageName = requireContext().getPackageName();
            try {
                // The market: scheme opens the installed store app. The package name is read from
                // the running app, so the link always points at this app's own listing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                // This runs only when no activity handles market: links. The web page shows the
                // same listing in a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
        return binding.getRoot();
    }
}
