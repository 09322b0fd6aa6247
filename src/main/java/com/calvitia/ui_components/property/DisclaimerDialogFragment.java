package com.calvitia.ui_components.property;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvitia.ui_components.R;

public class DisclaimerDialogFragment extends DialogFragment {

    /**
     * Not cancelable, so the dialog closes only through the accept button and a dismissal while the
     * host runs counts as acceptance; its teardown with a stopped host (a turn) does not. A dialog
     * the system recreates has no listener (a callback no Bundle holds), so it dismisses itself
     * without telling anyone.
     */
    public static DisclaimerDialogFragment newInstance(DisclaimerListener listener, String disclaimerText) {
        DisclaimerDialogFragment dialogFragment = new DisclaimerDialogFragment();
        dialogFragment.setCancelable(false);
        dialogFragment.setListener(listener);
        dialogFragment.setDisclaimerText(disclaimerText);
        return dialogFragment;
    }

    private DisclaimerListener mListener;
    private String mDisclaimerHtml;

    private Button btnAccept;
    private TextView tvDisclaimerText;

    /**
     * Stored as HTML and only rendered in setupUI.
     */
    private void setDisclaimerText(String text) {
        mDisclaimerHtml = text;
    }

    private void setListener(DisclaimerListener disclaimerListener) {
        mListener = disclaimerListener;
    }

    private void setupUI() {
        Dialog dialog = getDialog();
        if(dialog != null) {
            if(dialog.getWindow() != null) {
                // We want full screen.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // The HTML is flattened to a plain String, so links and styling spans are dropped and only
        // the text is shown.
        if (mDisclaimerHtml != null) {
            Spanned spanned = Html.fromHtml(mDisclaimerHtml, Html.FROM_HTML_MODE_LEGACY);
            char[] disclaimerArrayChars = new char[spanned.length()];
            TextUtils.getChars(spanned, 0, spanned.length(), disclaimerArrayChars, 0);
            String str = new String(disclaimerArrayChars);
            tvDisclaimerText.setText(str);
        }

        // Setup OnClickListeners for the clickable areas.
        btnAccept.setOnClickListener(v -> {
            // Allows state loss so a tap after the state is saved does not throw.
            DisclaimerDialogFragment.this.dismissAllowingStateLoss();
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mListener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        // Inflate the layout when the inflater is set.
        View view = inflater.inflate(R.layout.ui_disclaimer_dialog_fragment, container, false);

        // Initialize components when we get the view.
        btnAccept = view.findViewById(R.id.btn_accept);
        tvDisclaimerText = view.findViewById(R.id.tv_disclaimer_text);

        // Runs after the views are found, since setupUI uses them.
        setupUI();
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Notify the listener that the disclaimer was accepted; a recreated dialog has none, and
        // the dialog torn down with its stopped host was not accepted.
        if (mListener != null && !isStateSaved()) {
            mListener.acceptClicked();
        }
    }

    public interface DisclaimerListener {
        void acceptClicked();
    }
}
