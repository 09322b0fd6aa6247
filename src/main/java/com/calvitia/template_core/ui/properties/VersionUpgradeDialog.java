/*
 * Shows a full-screen, cancelable dialog offering an accept or skip choice for an upgrade, and
 * reports the choice to a VersionUpgradeListener. newInstance passes the listener through a
 * private constructor, while the public no-argument constructor leaves it null, so after the
 * framework recreates the dialog a button tap only dismisses it. onCreateView inflates the binding
 * and then calls setupUI, which needs that binding to exist. The two view-holder fields are only
 * stored and handed back through their accessors.
 */
package com.calvitia.template_core.ui.properties;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.VersionUpdateDialogFragmentBinding;
import com.calvitia.template_core.ui.properties.adapters.PropertyHorizontalListAdapter;
import com.calvitia.template_core.ui.properties.adapters.PropertyListVerticalAdapter;

public class VersionUpgradeDialog extends DialogFragment {

    /**
     * The listener is held only in memory and is not saved to arguments, so it is null after the
     * fragment is recreated.
     */
    private VersionUpgradeListener mListener;

    private PropertyListVerticalAdapter.PropertyListItemViewHolder mPropertyVerticalViewHolder;
    private PropertyHorizontalListAdapter.PropertyHorizontalViewHolder mPropertyHorizontalViewHolder;

    private VersionUpdateDialogFragmentBinding mBinding;

    /**
     * This constructor is private so that callers go through newInstance to attach a listener.
     */
    private VersionUpgradeDialog(VersionUpgradeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Required by the framework to recreate the fragment; the listener is then null.
     */
    public VersionUpgradeDialog() {
    }


    public static VersionUpgradeDialog newInstance(VersionUpgradeListener listener) {
        return new VersionUpgradeDialog(listener);
    }

    /**
     * Resizing the window here depends on getDialog already returning the dialog, which it does by
     * the time onCreateView runs.
     */
    private void setupUI() {
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Make the dialog full screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The dialog is dismissed first, so the callback runs after dismissal has begun; the null
        // check covers a recreated dialog that has no listener.
        mBinding.btnAccept.setOnClickListener((v) -> {
            dismiss();
            if (mListener != null) {
                mListener.upgradeAcceptClicked();
            }

        });

        // Skip follows the same order as accept, dismissing the dialog before it notifies the
        // listener.
        mBinding.btnSkip.setOnClickListener((v) -> {
            dismiss();
            if (mListener != null) {
                mListener.upgradeSkipClicked();
            }
        });

    }

    /**
     * The holder is returned exactly as set by the matching setter and is null until that setter
     * is called.
     */
    public PropertyListVerticalAdapter.PropertyListItemViewHolder getPropertyVerticalViewHolder() {
        return mPropertyVerticalViewHolder;
    }


    public PropertyHorizontalListAdapter.PropertyHorizontalViewHolder getPropertyHorizontalViewHolder() {
        return mPropertyHorizontalViewHolder;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches can close the dialog without either listener callback
        // firing.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container because the fragment
        // attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.version_update_dialog_fragment, container, false);

        setupUI();
        return mBinding.getRoot();
    }


    /**
     * The holder is only stored here; nothing in this dialog reads it except the getter.
     */
    public void setPropertyVerticalViewHolder(PropertyListVerticalAdapter.PropertyListItemViewHolder viewHolder) {
        mPropertyVerticalViewHolder = viewHolder;
    }


    public void setPropertyHorizontalViewHolder(PropertyHorizontalListAdapter.PropertyHorizontalViewHolder viewHolder) {
        mPropertyHorizontalViewHolder = viewHolder;
    }


    public interface VersionUpgradeListener {
        void upgradeAcceptClicked();

        void upgradeSkipClicked();
    }
}
