/*
 * Shows a dialog with an animated compass image and a live compass accuracy line read from a
 * BaseMapViewModel. The view model passed through newInstance is observed from onViewCreated for
 * the lifetime of the view. Each non-null accuracy value rewrites and recolours the status text,
 * and a high reading dismisses the dialog two seconds later. A fragment made through the
 * no-argument constructor, as the framework does when it recreates one, has no view model and
 * dismisses itself as soon as its view is created.
 */
package com.calvitia.map.views;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.calvitia.map.R;
import com.calvitia.map.databinding.MapCompassInstructionDialogBinding;

public class MapCompassInstructionDialog extends DialogFragment {
    public static final String TAG = "MapCompassInstructionDialog";

    /**
     * Set in onCreateView and read by onViewCreated and updateMagnetometerAccuracy, so both must
     * run after the view is inflated.
     */
    private MapCompassInstructionDialogBinding mBinding;
    /**
     * Set only by the one-argument constructor; when it is null, onViewCreated dismisses the
     * dialog instead of observing.
     */
    private BaseMapViewModel baseMapViewModel;

    public MapCompassInstructionDialog() {
        super();
    }

    public MapCompassInstructionDialog(BaseMapViewModel baseMapViewModel) {
        super();
        this.baseMapViewModel = baseMapViewModel;
    }

    public static MapCompassInstructionDialog newInstance(BaseMapViewModel baseMapViewModel) {
        return new MapCompassInstructionDialog(baseMapViewModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
    }

    private void setWindowDimension(float widthRatio, float heightRatio) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getActivity().getDisplay().getRealMetrics(displayMetrics);
        }

        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(getDialog().getWindow().getAttributes());
        if (widthRatio > 0.0f)
            layoutParams.width = (int) (deviceWidth * widthRatio);
        if (heightRatio > 0.0f)
            layoutParams.height = (int) (deviceHeight * heightRatio);
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the DialogFragment places the returned root
        // in its own window.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.map_compass_instruction_dialog, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Glide.with(this) ties the GIF load to this fragment's lifecycle.
        Glide.with(this)
                .asGif()
                .load(R.raw.campus_accuracy_anim)
                .into(mBinding.ivCompassAccuracyImage);
        mBinding.btnDone.setOnClickListener((v) -> {
            Dialog dialog = getDialog();
            // The isShowing check makes a tap after the dialog has closed do nothing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // nothing to observe without a view model
        if (baseMapViewModel == null) {
            this.dismissAllowingStateLoss();
            return;
        }
        // Observing with the view's lifecycle owner stops callbacks once the view is destroyed, so
        // later values never reach a released binding.
        baseMapViewModel.getMagnetometerAccuracyLiveData().observe(getViewLifecycleOwner(), accuracy -> {
            if (accuracy == null) {
                return;
            }
            updateMagnetometerAccuracy(accuracy);
            if (accuracy == MagneticAccuracyNotificationCriteria.ACCURACY_HIGH) {
                // The dismissal is posted to the main thread after 2000 ms, and the getView check
                // skips it if the view is already gone. Every high value schedules its own delayed
                // call.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (getView() != null) {
                        this.dismissAllowingStateLoss();
                    }
                }, 2000);
            }
        });
    }

    private void updateMagnetometerAccuracy(Integer magneticAccuracy) {
        String text = getString(R.string.compass_accuracy) + ": ";
        // textLength marks where the level word starts, so only that appended word is coloured.
        // For example, a 10-character label prefix followed by a 4-character word gives a span
        // from 10 to 14.
        final int textLength = text.length();
        SpannableString spannableString = null;
        // Unreliable and low are shown in red, medium in orange and high in green. A value outside
        // these four cases leaves spannableString null, and that null is what gets passed to
        // setText.
        switch (magneticAccuracy) {
            case MagneticAccuracyNotificationCriteria.ACCURACY_UNRELIABLE: {
                text += getString(R.string.unreliable);
                spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.red)), textLength, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            case MagneticAccuracyNotificationCriteria.ACCURACY_LOW: {
                text += getString(R.string.low);
                spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.red)), textLength, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            case MagneticAccuracyNotificationCriteria.ACCURACY_MEDIUM: {
                text += getString(R.string.medium);
                spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.Orange)), textLength, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            case MagneticAccuracyNotificationCriteria.ACCURACY_HIGH: {
                text += getString(R.string.high);
                spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.green)), textLength, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
        }
        mBinding.tvCompassAccuracyStatus.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
