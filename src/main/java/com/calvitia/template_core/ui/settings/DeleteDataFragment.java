/*
 * Lets the user ask for their analytics data to be deleted. onViewCreated reads the device's user
 * id, shows it, and wires the delete button to send an HTTP DELETE for that id through the shared
 * OkHttp client. The button stays disabled from the tap until the result dialog is closed. Replies
 * arrive on a background thread, so showAlertDialog posts the dialog to the view before showing
 * it.
 */
package com.calvitia.template_core.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calvitia.positioning.DeviceInfoUtils;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.template_core.R;
import com.calvitia.ui.databinding.FragmentDeleteDataBinding;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DeleteDataFragment extends Fragment {
    /**
     * Set in onCreateView and used by the click handler and the dialog callback to reach the user
     * id text and the delete button.
     */
    private FragmentDeleteDataBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("onCreate: savedInstanceState=%s,  ", savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("onCreateView: inflater=%s, container=%s, savedInstanceState=%s,  ", inflater,
                container, savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_delete_data, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CalvitiaAnalyticsApi.getInstance().updateScreen("DELETE_MY_DATA");

        String userId = DeviceInfoUtils.getDeviceInfo(getContext()).getUserId();

        // With a null or empty id the screen stays inert: the id text is not filled and the button
        // gets no click handler.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        binding.tvDeleteData3UserId.setText(userId);
        OkHttpClient okHttpClient = WebApiClient.getInstance().getOkHttpClient();

        binding.btnDeleteData.setOnClickListener(v -> {
            // For user id abc the request becomes analyticsUrl followed by
            // MobileAnalytics/DeleteUser?UserUID=abc.
            String request = Params.analyticsUrl + "MobileAnalytics/DeleteUser";
            request += "?UserUID=" + userId;

            Request newRequest = new Request.Builder()
                    .url(request)
                    .delete()
                    .build();

            // Disabled before the call is queued, so repeated taps can't send further requests
            // while one is pending or its dialog is open.
            binding.btnDeleteData.setEnabled(false);
            okHttpClient.newCall(newRequest).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // showing alert dialog on failure
                    showAlertDialog(R.string.delete_my_data_request_fail);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // isSuccessful covers status codes 200 to 299, so a 204 shows the submitted
                    // message while a 404 or 500 shows the same failure message as a network
                    // error.
                    if (response.isSuccessful()) {
                        // showing alert dialog on success
                        showAlertDialog(R.string.delete_my_data_request_submitted);
                    } else {
                        // showing alert dialog on failure
                        showAlertDialog(R.string.delete_my_data_request_fail);
                    }
                }
            });
        });
    }

    void showAlertDialog(int message) {
        // Returns when the view is gone, for example after the user left the screen before the
        // reply came; no dialog is shown then.
        if (getView() == null) {
            return;
        }
        // Posting moves the dialog onto the view's UI thread, since the OkHttp callbacks that call
        // this run on another thread.
        getView().post(() -> {
            // show the result; closing it re-enables the delete button
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(R.string.close, (dialog, which) -> {
                        dialog.dismiss();
                        binding.btnDeleteData.setEnabled(true);
                    });
            // The dialog is not cancelable, so back presses and outside taps leave it open and the
            // button disabled.
            builder.show();
        });
    }
}
