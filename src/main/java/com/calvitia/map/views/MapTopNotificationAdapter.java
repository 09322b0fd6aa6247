/*
 * RecyclerView adapter that shows MapTopNotification rows and passes learn-more and dismiss taps
 * to a Listener. setItems swaps in the caller's list and triggers a full rebind, and each bind
 * fills a data-bound row from the notification at that position. The adapter never removes items
 * itself; to change the rows, the caller passes a list to setItems again.
 */
package com.calvitia.map.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.map.R;
import com.calvitia.map.databinding.MapNotificationItemLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class MapTopNotificationAdapter extends RecyclerView.Adapter<MapTopNotificationAdapter.NotificationViewHolder> {
    private List<MapTopNotification> notifications;
    private final Listener listener;

    public MapTopNotificationAdapter(final Listener listener) {
        this.notifications = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself; attaching it here
        // as well would make that later add throw.
        MapNotificationItemLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.map_notification_item_layout, parent, false);
        return new NotificationViewHolder(binding, this.listener);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        MapTopNotification currentNotification = this.notifications.get(position);
        MapNotificationItemLayoutBinding binding = holder.binding;

        binding.tvNotificationMessage.setText(currentNotification.getNotificationMessage());

        // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not the
        // button shows.
        if (currentNotification.isInfoAvailable())
            binding.btLearnMore.setVisibility(View.VISIBLE);
        else
            binding.btLearnMore.setVisibility(View.INVISIBLE);

        if (currentNotification.isDismissible())
            binding.ivDismiss.setVisibility(View.VISIBLE);
        else
            binding.ivDismiss.setVisibility(View.INVISIBLE);

        // The lambdas capture the notification and position from this bind; the click listeners
        // are set again on every bind because holders are reused for other rows.
        binding.btLearnMore.setOnClickListener(v -> onLearnMoreClicked(currentNotification, position, v));
        binding.ivDismiss.setOnClickListener(v -> onDismissClicked(currentNotification, position, v));

        this.notifications.forEach(notificationItem -> logDebugMessage(notificationItem));
    }

    private void onLearnMoreClicked(MapTopNotification currentNotification, int position, View view) {
        if (this.listener != null) {
            this.listener.onInfoClicked(currentNotification, position);
        }
    }

    private void onDismissClicked(MapTopNotification currentNotification, int position, View view) {
        if (this.listener != null) {
            this.listener.onItemRemoved(currentNotification, position);
        }
    }

    private static void logDebugMessage(MapTopNotification notificationItem) {
        notificationItem.getDebugMessage();
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    public void setItems(List<MapTopNotification> notifications) {
        // Keeps the caller's list reference, so later edits to that list appear only after another
        // notify call.
        this.notifications = notifications;
        // Rebinds every row; no item animations run because no per-item change is reported.
        this.notifyDataSetChanged();
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private final MapNotificationItemLayoutBinding binding;
        private final Listener listener;

        NotificationViewHolder(MapNotificationItemLayoutBinding binding, Listener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }
    }

    /*
        CallBack interfaces
     */
    public interface Listener {
        void onInfoClicked(MapTopNotification mapTopNotification, int position);
        void onItemRemoved(MapTopNotification mapTopNotification, int position);
    }
}
