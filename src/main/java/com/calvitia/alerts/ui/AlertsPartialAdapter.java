/*
 * Shows scheduled alerts in a RecyclerView, one row per alert. The list comes from the constructor
 * or from setItems. onCreateViewHolder inflates a data-bound row, and onBindViewHolder hands the
 * alert at each position to its holder. The holder decodes the alert's stored JSON into an
 * AlertsResponse.Alert and fills the icon, title and subtitle from it.
 */
package com.calvitia.alerts.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calvitia.alerts.R;
import com.calvitia.alerts.databinding.AlertsItemViewBinding;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.alerts.datasource.remote.AlertsResponse;

import java.util.ArrayList;
import java.util.List;

public class AlertsPartialAdapter extends RecyclerView.Adapter<AlertsPartialAdapter.MyViewHolder> {

    private List<ScheduledAlert> scheduledAlerts = new ArrayList<>();
    private final Listener            listener;

    public AlertsPartialAdapter(List<ScheduledAlert> alerts, Listener listener) {
        this.listener = listener;
        // Keeps the caller's list object itself, not a copy, so later edits to it show only after
        // a rebind or setItems; a null list is allowed and counts as empty.
        this.scheduledAlerts = alerts;
    }


    @Override
    public int getItemCount() {
        // Null and empty both give 0, so the adapter renders no rows instead of failing on a null
        // list.
        if(scheduledAlerts != null && !scheduledAlerts.isEmpty()) {
            return scheduledAlerts.size();
        }
        return 0;
    }

    public void setItems(List<ScheduledAlert> scheduledAlerts) {
        this.scheduledAlerts = scheduledAlerts;
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(scheduledAlerts.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AlertsItemViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.alerts_item_view, parent, false);

        return new MyViewHolder(binding, listener);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        AlertsItemViewBinding binding;
        private final Listener listener;

        MyViewHolder(AlertsItemViewBinding binding, Listener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public void bind(ScheduledAlert scheduledAlert) {
            String alertRowJson = scheduledAlert.json;
            // The JSON is parsed anew on every bind, including each time a recycled row is rebound
            // while scrolling.
            AlertsResponse.Alert alert = new Gson().fromJson(alertRowJson, AlertsResponse.Alert.class);

            String alertTitle   = alert.getLocalizedName();
            String alertMessage = alert.getLocalizedMessage();
            binding.ivAlertIcon.setImageResource(R.drawable.ic_alert_colored);

            binding.tvTitle.setText(alertTitle);

            binding.tvSubtitle.setText(alertMessage);

            binding.getRoot().setOnClickListener(view -> {

            });
        }

    }

    public interface Listener {
    }

}
