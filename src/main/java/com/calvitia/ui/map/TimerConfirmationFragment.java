/*
 * Bottom sheet showing a message with a countdown positive button and a negative button; it
 * reports the outcome to a Listener and then closes itself. newInstance puts the strings into
 * arguments, and onCreate reads them back. setTimeout and setListener set plain fields that are
 * not kept across recreation. The timeout must be set before onCreateView, while the listener is
 * read only when a callback fires. onCreateView wires the TimerButton callbacks, onViewCreated
 * starts the countdown, and onDestroyView detaches the button listener.
 */
package com.calvitia.ui.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.TimerConfirmationFragmentBinding;
import com.calvitia.ui.views.widgets.TimerButton;

/**
 *  Dialog with a Timer Button to give a response or perform an action after countdown
 */
public class TimerConfirmationFragment extends BottomSheetDialogFragment {
    //region Constants
    public static final String TAG = TimerConfirmationFragment.class.getSimpleName();
    //endregion

    //region Member Fields
    private TimerConfirmationFragmentBinding binding;
    /**
     * Filled from arguments in onCreate, so it survives recreation, unlike timeout and listener.
     */
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;
    private Listener listener;
    /**
     * At zero, the default, the TimerButton keeps its own timeout; only positive values override
     * it.
     */
    private long timeout;
    //endregion

    //region Methods
    public static TimerConfirmationFragment newInstance(String message,
                                                        String positiveButtonText,
                                                        String negativeButtonText) {
        final TimerConfirmationFragment fragment = new TimerConfirmationFragment();
        final Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate.
        args.putString("message", message);
        args.putString("positiveButtonText", positiveButtonText);
        args.putString("negativeButtonText", negativeButtonText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read only in onCreateView, so calling this after the view exists does not change a running
     * countdown.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    //endregion

    //region Overrides
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            message = args.getString("message");
            positiveButtonText = args.getString("positiveButtonText");
            negativeButtonText = args.getString("negativeButtonText");
        }
    }

    /**
     * Looked up at each callback, so it may be set at any time; with null, the sheet still closes
     * but nobody is notified.
     */
    public void setListener(Listener listener){
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.timer_confirmation_fragment,
                container, false);
        binding.tvChangeFloorQuestion.setText(message);
        if (timeout > 0) {
            binding.btPositiveButton.setTimeout(timeout);
        }
        binding.btNegativeButton.setText(R.string.no);
        binding.btPositiveButton.setListener(new TimerButton.Listener() {
            @Override
            public void onClick() {
                // Pressing the button before the countdown ends is a positive answer.
                if (listener != null){
                    listener.onResponsePositive();
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onTimeOut() {
                // Countdown expiry also counts as positive, but it is reported through its own
                // callback, so callers can tell it apart from a tap.
                if (listener != null){
                    listener.onResponseTimeoutPositive();
                }
                dismissAllowingStateLoss();
            }
        });

        binding.btNegativeButton.setOnClickListener(this::onNegativeClicked);
        return binding.getRoot();
    }

    private void onNegativeClicked(View view){
        if (listener != null){
            listener.onResponseNegative();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Clears the button's listener so that the callbacks above no longer reach this fragment
        // once its view is torn down.
        binding.btPositiveButton.setListener(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The countdown starts only once the view exists, after any positive timeout was applied
        // in onCreateView.
        binding.btPositiveButton.start();
    }

    //endregion

    /**
     * Interface for communicating back to the parent fragment or activity
     */
    public interface Listener {

        /**
         * Notifies listener about user chooses negative response.
         */
        void onResponseNegative();

        /**
         * Notifies listener about user chooses positive response.
         */
        void onResponsePositive();

        /**
         * Notifies listener about user response positive by timer.
         */
        void onResponseTimeoutPositive();
    }
}
