/*
 * Shows a dialog that cannot be cancelled. It offers a login button, a skip button and an optional
 * rules link, and reports each choice to a SureToSkipListener. The listener is passed through
 * newInstance, or taken from the parent fragment when the system recreates the dialog. The rules
 * URL travels in the arguments. The image must be supplied through setImageResource before the
 * view is built.
 */
package com.calvitia.template_core.ui.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.SureToSkipFragmentBinding;

public class SureToSkipDialog extends DialogFragment {

    /**
     * Argument key for the rules URL. It is read back in onCreateView.
     */
    private static final String RULES_URL = "rulesUrl";

    private SureToSkipFragmentBinding mBinding;

    /**
     * Read only by setupUI. A bitmap set after the view is created is not shown.
     */
    private Bitmap mImageResource;

    private void dismissDialog() {
        dismiss();
    }

    interface SureToSkipListener {
        void logInClicked();

        void skipClicked();

        void urlClicked(String link);
    }

    private SureToSkipListener listener;

    public SureToSkipDialog() {
    }

    /**
     * Private, so the listener can be supplied only through newInstance. The public no-argument
     * constructor leaves it null.
     */
    private SureToSkipDialog(final SureToSkipListener listener) {
        this.listener = listener;
    }

    public static SureToSkipDialog newInstance(SureToSkipListener sureToSkipListener, String rulesUrl) {
        SureToSkipDialog sureToSkipDialog = new SureToSkipDialog(sureToSkipListener);
        Bundle args = new Bundle();

        args.putString(RULES_URL, rulesUrl);
        sureToSkipDialog.setArguments(args);
        return sureToSkipDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog recreated by the system has no listener: the fragment that showed it answers.
        if (listener == null && getParentFragment() instanceof SureToSkipListener) {
            listener = (SureToSkipListener) getParentFragment();
        }
        // The back button and taps outside the dialog cannot close it. Only the buttons lead out.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.sure_to_skip_fragment,
                container,
                false);

        if (getArguments() != null) {
            // A missing key yields null, and then setupUI leaves the header without a click
            // handler.
            String link = getArguments().getString(RULES_URL, null);
            setupUI(link);
        }

        return mBinding.getRoot();
    }

    void setImageResource(Bitmap bitmap) {
        mImageResource = bitmap;
    }

    public void setupUI(String link) {
        mBinding.sureSkipImage.setImageBitmap(mImageResource);
        // Skip does not dismiss the dialog, so the listener has to close it.
        mBinding.sureSkipSkip.setOnClickListener(v -> listener.skipClicked());
        mBinding.sureSkipLogin.setOnClickListener(v -> {
            // Login dismisses the dialog first and then notifies the listener.
            dismissDialog();
            listener.logInClicked();
        });
        // With a null link the header is not clickable.
        if (link != null)
            mBinding.sureSkipH3.setOnClickListener(v -> listener.urlClicked(link));
    }
}
