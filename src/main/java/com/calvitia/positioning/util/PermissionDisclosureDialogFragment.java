package com.calvitia.positioning.util;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.calvitia.positioning.R;

/**
 * Tells the user why location and Bluetooth are used before the system asks for the permissions.
 * The listener runs only when the user accepts; declining just closes the dialog.
 */
public class PermissionDisclosureDialogFragment extends DialogFragment {

    /**
     * Use as the tag when showing the dialog, so it can be found again in the fragment manager.
     */
    public static final String TAG = PermissionDisclosureDialogFragment.class.getSimpleName();

    /**
     * Called when the user accepts the disclosure.
     */
    public interface Listener {
        void onAccepted();
    }

    /**
     * Not saved with the fragment; after the system recreates it, set the listener again, or
     * accepting does nothing.
     */
    private Listener listener;

    public static PermissionDisclosureDialogFragment newInstance() {
        return new PermissionDisclosureDialogFragment();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.permission_disclosure_title)
                .setMessage(R.string.permission_disclosure_message)
                .setPositiveButton(R.string.permission_disclosure_accept, (dialog, which) -> {
                    // Null when none was set; the dialog still closes on accept.
                    if (listener != null) {
                        listener.onAccepted();
                    }
                })
                .setNegativeButton(R.string.permission_disclosure_decline, null)
                .create();
    }
}
