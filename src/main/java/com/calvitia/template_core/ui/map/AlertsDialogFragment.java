/*
 * Shows a centered dialog listing the alerts whose ids were passed to newInstance. The ids are
 * kept in the arguments. After the view is created they go to
 * AlertsDialogFragmentViewModel.fetchAlerts, and the resulting list comes back through its
 * LiveData to the adapter. A progress indicator replaces the list until a non-null result arrives.
 * A tapped alert is forwarded to the listener set by setListener, if there is one.
 */
package com.calvitia.template_core.ui.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvitia.alerts.AlertsManagerImpl;
import com.calvitia.alerts.datasource.local.BaseAlert;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.AlertsDialogFragmentBinding;
import com.calvitia.template_core.ui.alerts.AlertsAdapter;
import com.calvitia.template_core.ui.base.BaseDialogFragment;

import java.util.ArrayList;

public class AlertsDialogFragment extends BaseDialogFragment {

    /**
     * Argument key for the list of alert ids.
     */
    private static final String ARG_ALERT_IDS = "ARG_ALERT_IDS";
    public static final String TAG = AlertsDialogFragment.class.getName();

    /**
     * Kept only in this field, not in the arguments, so it must be set again on each new instance.
     */
    private Listener listener;

    public interface Listener {
        void onItemClicked(BaseAlert item);
    }

    private AlertsAdapter listAdapter;

    private AlertsDialogFragmentBinding binding;

    private AlertsDialogFragmentViewModel viewModel;

    public AlertsDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment AlertsDialogFragment.
     */
    public static AlertsDialogFragment newInstance(ArrayList<String> alertsId) {

        Logger.d("newInstance: alertIds=%s,  ", alertsId);

        AlertsDialogFragment fragment = new AlertsDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_ALERT_IDS, alertsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The core API comes from the base class's activityViewModel and is cast to
        // CalvitiaCoreApi, which AlertsManagerImpl.getInstance needs.
        CalvitiaCoreApi coreApi = (CalvitiaCoreApi) activityViewModel.getCoreApi();

        ViewModelProvider.Factory factory = AlertsDialogFragmentViewModel
                .createProvider(requireActivity().getApplication(),
                        AlertsManagerImpl.getInstance(getContext(), coreApi));

        // The view model is scoped to this fragment. The factory runs only when no instance exists
        // yet, so the model survives configuration changes.
        viewModel = new ViewModelProvider(this, factory).get(AlertsDialogFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.alerts_dialog_fragment,
                container, false);

        listAdapter = new AlertsAdapter(new AlertsAdapter.Listener() {
            @Override
            public void onItemClicked(BaseAlert alertRow, int absoluteAdapterPosition) {
                Logger.d("onItemClicked: alertRow=%s, absoluteAdapterPosition=%s, " +
                        " ", alertRow, absoluteAdapterPosition);
                // Without a listener the tap is only logged.
                if (listener != null) {
                    listener.onItemClicked(alertRow);
                } else {
                    Logger.w("onItemClicked: listener was null");
                }
            }
        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvAlertsList.setLayoutManager(linearLayoutManager);
        binding.rvAlertsList.setAdapter(listAdapter);

        binding.noAlertMessage.setVisibility(View.GONE);

        showProgress();

        // The observer is bound to the view's lifecycle, so it is removed when the view is
        // destroyed and added again with a new view.
        viewModel.getAlertsLiveData().observe(getViewLifecycleOwner(), items -> {
            if (items == null) return; // ignore

            Logger.d("onCreateView: alertList=%s,  ", items);

            // Any non-null result, even an empty one, ends the progress state and makes the list
            // visible.
            hideProgress();

            // With an empty list the adapter keeps its earlier items and the no-alerts message
            // appears.
            if (!items.isEmpty()) {
                listAdapter.setItems(items);
                binding.noAlertMessage.setVisibility(View.GONE);
            } else {
                binding.noAlertMessage.setVisibility(View.VISIBLE);
            }
        });

        binding.btnClose.setOnClickListener(view -> dismiss());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = getContext();
        if (context == null) {
            return;
        }

        // Assumes the fragment's context is an Activity. The following null check cannot fail
        // after the earlier one.
        Activity activity = (Activity) context;
        Dialog dialog = getDialog();
        if (activity == null || dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        DisplayMetrics displayMetrics = requireActivity().getResources().getDisplayMetrics();
        // The dialog takes 93% of the screen width and half its height. Example: on a 1080 by 1920
        // screen, 1080 × 0.93 = 1004.4 becomes 1004 and 1920 × 0.5 = 960.
        int mWidth = (int) (displayMetrics.widthPixels * 0.93);
        int mHeight = (int) (displayMetrics.heightPixels * 0.5);

        window.setGravity(Gravity.CENTER);
        window.setLayout(mWidth, mHeight);
        // Clearing the window background leaves only the layout's own drawing visible.
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle bundle = getArguments();
        // Without arguments there are no ids to fetch, so the dialog closes.
        if (bundle == null) {
            dismiss();
            return;
        }

        ArrayList<String> listAlertId = bundle.getStringArrayList(ARG_ALERT_IDS);
        showProgress();

        // Called each time the view is created, so a recreated view fetches again.
        viewModel.fetchAlerts(listAlertId);

    }

    /**
     * Progress and list are mutually exclusive. hideProgress reverses both settings.
     */
    private void showProgress() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.rvAlertsList.setVisibility(View.GONE);
    }

    private void hideProgress() {
        binding.progress.setVisibility(View.GONE);
        binding.rvAlertsList.setVisibility(View.VISIBLE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
