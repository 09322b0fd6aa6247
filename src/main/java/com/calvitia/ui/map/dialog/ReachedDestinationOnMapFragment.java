/*
 * Dialog that tells the user the destination has been reached. It closes after a set delay or when
 * either button is pressed. newInstance puts the message and delay in the arguments and keeps the
 * listener in a field, and onCreate reads the arguments back. onViewCreated fills in the text,
 * wires both buttons, schedules the timed dismissal and reports the screen to analytics. The
 * dismissed flag is set when the view is destroyed, and from then on the button and timer paths do
 * nothing.
 */
package com.calvitia.ui.map.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.CalvitiaNotifyDialogFragmentNewBinding;

public class ReachedDestinationOnMapFragment extends DialogFragment
{
    public static final String TAG = "ReachedDestinationOnMapFragment";

    private static final String ARG_END_MESSAGE = "ARG_END_MESSAGE";
    private static final String ARG_DISMISS_DELAY_MS = "ARG_DISMISS_DELAY_MS";

    private Listener listener;
    private String endMessage;
    /**
     * Passed to postDelayed, so a value of 0 dismisses on the next run of the view's message
     * queue.
     */
    long dismissDelayMs;

    private boolean dismissed;

    private CalvitiaNotifyDialogFragmentNewBinding binding;

    /**
     * @param endMessage     End message
     * @param dismissDelayMs Delay in ms before the dialog dismisses itself
     * @param listener       A simple listener
     */
    public static ReachedDestinationOnMapFragment newInstance(String endMessage, long dismissDelayMs,
                                                              Listener listener)
    {
        ReachedDestinationOnMapFragment fragment = new ReachedDestinationOnMapFragment();
        Bundle arg = new Bundle();
        arg.putString(ARG_END_MESSAGE, endMessage);
        arg.putLong(ARG_DISMISS_DELAY_MS, dismissDelayMs);
        fragment.setArguments(arg);
        // The listener is held only in this field, so it is null after recreation and the dismiss
        // callbacks then skip it.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The arguments hold the message and delay, also after recreation.
        Bundle args = getArguments();
        if( args != null )
        {
            endMessage = args.getString(ARG_END_MESSAGE, "");
            dismissDelayMs = args.getLong(ARG_DISMISS_DELAY_MS);
            // The dialog is non-cancelable only when arguments are present. It can then be closed
            // only by the buttons or the timer.
            setCancelable(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.calvitia_notify_dialog_fragment_new,
                container, false);
        // The transparent background and the missing title let the layout's own shape show. This
        // runs in onCreateView, before the dialog's content is set, because requestFeature must be
        // called before content is added.
        if( getDialog() != null && getDialog().getWindow() != null )
        {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        // The flag is set before the view is torn down, so a timer callback that is still pending
        // finds it already true.
        dismissed = true;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        binding.endMsg.setText(endMessage);
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.cancelButton.setOnClickListener(this::onCancelClicked);

        // The delayed dismissal is posted on this view, so it runs on the main thread once
        // dismissDelayMs has passed.
        view.postDelayed(this::onDelayElapsed, dismissDelayMs);

        // Send analytics
        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:ROUTING_DESTINATION_REACHED");
    }

    private void onCloseClicked(View ignore)
    {
        if( !dismissed )
        {
            // The close and cancel buttons act the same way: each dismisses the dialog and tells
            // the listener if one is set.
            dismissAllowingStateLoss();
            if( listener != null ) listener.onDismiss();
        }
    }

    private void onCancelClicked(View ignore)
    {
        if( !dismissed )
        {
            dismissAllowingStateLoss();
            if( listener != null ) listener.onDismiss();
        }
    }

    private void onDelayElapsed()
    {
        // Only deliver the callback while the view still exists.
        if( getView() != null )
        {
            if( !dismissed )
            {
                dismissAllowingStateLoss();
                if( listener != null ) listener.onDismiss();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Context context = this.getContext();
        if( context == null )
        {
            return;
        }
        final Activity activity = (Activity) context;
        final Dialog dialog = getDialog();
        if( activity == null || dialog == null )
        {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        final int height = displayMetrics.heightPixels;
        final int width = displayMetrics.widthPixels;

        // The width loses 40 px and the height is half the screen plus 30 px, so a 1080x1920
        // screen gives a 1040x990 dialog.
        final int margin = 40;
        final int dialogWidth = width - margin;
        final int dialogHeight = height / 2 + 30; // half of screen plus a small padding.
        Window window = dialog.getWindow();
        if( window != null )
        {
            window.setLayout(dialogWidth, dialogHeight);
        }
    }

    /**
     * Called from the close button, the cancel button and the timer, each time one of them runs
     * while dismissed is still false.
     */
    public interface Listener
    {
        void onDismiss();
    }
}
