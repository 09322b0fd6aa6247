/*
 * Shows stored alerts as list rows, parsing each alert's JSON with Gson to fill a title, a
 * subtitle and a fixed icon. setItems replaces the whole list and redraws every row.
 * onCreateViewHolder inflates a data-bound row and gives it the adapter's single Listener, and
 * onBindViewHolder passes the alert at a position to that holder. Tapping a row reports the alert
 * and its current absolute position to the listener.
 */
package com.calvitia.template_core.ui.alerts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calvitia.alerts.datasource.local.BaseAlert;
import com.calvitia.alerts.datasource.remote.AlertsResponse;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.AlertsItemBinding;

import java.util.ArrayList;
import java.util.List;

public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setItems is first called; setItems keeps the
     * list it is given by reference.
     */
    private List<? extends BaseAlert> alerts = new ArrayList<>();
    @NonNull
    private final Listener listener;

    public AlertsAdapter(@NonNull Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    public void setItems(@NonNull List<? extends BaseAlert> alerts) {
        this.alerts = alerts;
        // Every row is redrawn because no diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BaseAlert alert = alerts.get(position);
        holder.bind(alert);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AlertsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.alerts_item, parent, false);
        return new MyViewHolder(binding, listener);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final AlertsItemBinding binding;
        private final Listener listener;

        MyViewHolder(@NonNull AlertsItemBinding binding, @NonNull Listener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public void bind(@NonNull BaseAlert alert) {
            // The JSON is parsed again on every bind. When the parse yields null, the method
            // returns early and the row's views keep whatever they showed before.
            AlertsResponse.Alert alertResponse = new Gson().fromJson(alert.json, AlertsResponse.Alert.class);
            if (alertResponse == null) {
                Logger.w("bind: could not parse alert json");
                return;
            }
            binding.tvTitle.setText(alertResponse.getLocalizedName());
            binding.tvSubtitle.setText(alertResponse.getLocalizedMessage());
            binding.ivAlertIcon.setImageResource(R.drawable.ic_alert_colored);

            // The click listener is replaced on each bind, so it always refers to the alert bound
            // last. The position is read when the click happens, not at bind time, so it reflects
            // any moves since binding.
            binding.getRoot().setOnClickListener(v -> {
                if (listener != null) listener.onItemClicked(alert, getAbsoluteAdapterPosition());
            });
        }
    }

    public interface Listener {
        void onItemClicked(@NonNull BaseAlert alert, int absoluteAdapterPosition);
    }
}
