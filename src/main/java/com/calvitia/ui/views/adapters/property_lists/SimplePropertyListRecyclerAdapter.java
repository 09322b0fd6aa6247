/*
 * Shows a list of properties as rows whose icon, size label and click actions follow each
 * property's download status, read from the core API's property manager. Each bind reads the
 * status once and picks one of four states. Pending shows a spinner and checks again. Available
 * starts a download after a connection check. In progress lets the icon stop the download, and the
 * label shows a percentage. Complete selects and draws the property on the map, and the icon
 * offers deletion. Actions never restyle a row directly: they post notifyItemChanged or
 * notifyDataSetChanged after refreshDelayMillis, so rows rebind and read the new status.
 */
package com.calvitia.ui.views.adapters.property_lists;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.corepositioning.cppObjects.swig.CppPropertyData;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.interfaces.PropertyDataDownloadListener;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.R;
import com.calvitia.ui.fragments.dialogs.CalvitiaDialog;
import com.calvitia.ui.interfaces.DialogListener;
import com.calvitia.ui.utils.helpers.AndroidHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-row download state of its own; each row's look is derived anew on every bind, and
 * the property list only supplies names and ids.
 */
public class SimplePropertyListRecyclerAdapter
        extends RecyclerView.Adapter<SimplePropertyListRecyclerAdapter.DatabaseDataViewHolder> {
    private MapApi mapApi;
    private Context appContext;
    /**
     * Taken from the map API in the constructor; its property manager answers every status, stop,
     * delete and deserialization call made here.
     */
    CoreApi coreApi;
    /**
     * Positions captured by click handlers and delayed runnables index into this list at the time
     * they run.
     */
    List<PropertyInfo> properties;

    /**
     * Wait before a row or the whole list is rebound after an action, so the property manager can
     * report the new status; it also delays closing the loading dialog after plotting.
     */
    private long refreshDelayMillis = 500L;
    /**
     * Fallback wait after the cached callback before the loading dialog is closed if still
     * showing: 50000 ms, that is 50 seconds.
     */
    private long progressTimeoutMillis = 50000L;
    /**
     * Runs the status polls, each posted with its holder as token so a rebind can cancel it.
     */
    private final Handler pollHandler = new Handler(Looper.getMainLooper());
    /**
     * May be null; the select callbacks are forwarded to it only when it is set.
     */
    private MapApi.SelectPropertyListener selectPropertyListener = null;

    /**
     * The map API and then the core API are read here at once, so the UI API must already provide
     * them.
     */
    public SimplePropertyListRecyclerAdapter(Context context,
                                             List<PropertyInfo> properties,
                                             MapApi.SelectPropertyListener listener,
                                             MapUiApi mapUiApi) {
        appContext = context;
        this.properties = properties;
        this.selectPropertyListener = listener;
        mapApi = mapUiApi.getMapApi();
        coreApi = mapApi.getCoreApi();
    }

    @Override
    public DatabaseDataViewHolder onCreateViewHolder(ViewGroup parent,int i) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View holderView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_simple_property_list_recycler_view_holder,
                        parent,
                        false);
        return (new DatabaseDataViewHolder(holderView));
    }

    /**
     * Bind view holders with data.
     */
    @Override
    public void onBindViewHolder(DatabaseDataViewHolder holder, int position) {
        holder.nameText.setText(properties.get(position).getLongName());
        // The name is set directly, while icon, label and click handlers all come from the status
        // lookup.
        updateItemState(holder, position);
    }

    /**
     * Return the size of the dataset
     * @return the total data size
     */
    @Override
    public int getItemCount() {
        return properties.size();
    }

    /**
     * Chooses the row state from the property manager's status for this row's property.
     * Status 0 shows the spinner and polls again; 3 or 4 is shown as complete, 2 as in
     * progress, and any other value as available.
     */
    private void updateItemState(DatabaseDataViewHolder holder, int position) {
        // Drops any pending recheck for this holder first, so a recycled holder never runs a
        // refresh meant for its previous position.
        pollHandler.removeCallbacksAndMessages(holder);
        int propertyId = properties.get(position).getPropertyId();

        // The status is fetched synchronously on every bind and is not cached in the adapter.
        DownloadStatus status = coreApi.propertyManager().getDownloadStatus(propertyId);

        if (status.getStatus() == DownloadStatus.UNKNOWN) {
            // Status not known yet: show the spinner and check again shortly
            holder.actionProgress.setVisibility(View.VISIBLE);
            holder.actionIcon.setVisibility(View.GONE);
            // Posted on the main looper with the holder as token, so the next bind of this
            // holder cancels it.
            pollHandler.postAtTime(() -> refreshItem(holder, position), holder,
                    SystemClock.uptimeMillis() + 1000);
        } else if (status.getStatus() == DownloadStatus.DOWNLOADED
                || status.getStatus() == DownloadStatus.UPDATE_AVAILABLE) {
            // An available update is shown exactly like a finished download, with the same icon,
            // label and actions.
            showDownloadComplete(holder, position);
        } else if (status.getStatus() == DownloadStatus.IN_PROGRESS) {
            showDownloadInProgress(holder, position);
        } else {
            // Every status not matched above falls through to the download offer.
            showDownloadAvailable(holder, position);
        }
    }

    /**
     * Rebinds the same holder and position; this repeats each second while the status stays
     * unknown, and stops once it changes or the holder is rebound.
     */
    private void refreshItem(DatabaseDataViewHolder holder, int position) {
        updateItemState(holder, position);
    }

    private void showDownloadAvailable(DatabaseDataViewHolder holder, int position) {

        // Show the available state
        holder.actionIcon.setImageDrawable(
                ContextCompat.getDrawable(appContext, R.drawable.ic_action_download_red));
        holder.actionProgress.setVisibility(View.GONE);
        holder.actionIcon.setVisibility(View.VISIBLE);
        // The whole row and the icon both lead to the same connection check and download.
        holder.itemLayout.setOnClickListener(view -> onItemLayoutClick(position, view));
        holder.actionIcon.setOnClickListener(view -> onActionIconClick(position, view));
        // Style and label the size text
        holder.sizeText.setTextAppearance(R.style.ItemPropertyData_Available);
        holder.sizeText.setText(appContext.getResources()
                .getString(R.string.property_data_before_size_available));

    }

    private void showDownloadComplete(final DatabaseDataViewHolder holder,
                                      final int position) {
        // Show the complete state
        holder.actionIcon.setImageDrawable(
                ContextCompat.getDrawable(appContext, R.drawable.ic_action_cross));
        holder.actionProgress.setVisibility(View.GONE);
        holder.actionIcon.setVisibility(View.VISIBLE);
        // The id is read at bind time, so a row tap acts on the property that was bound here.
        int propertyId = properties.get(position).getPropertyId();
        holder.itemLayout.setOnClickListener(view -> onCompleteClicked(propertyId, view));
        holder.actionIcon.setOnClickListener(view -> confirmDelete(position, view));
        // Style and label the size text
        holder.sizeText.setTextAppearance(R.style.ItemPropertyData_Complete);
        holder.sizeText.setText(appContext.getResources()
                .getString(R.string.property_data_before_size_complete));
    }

    /**
     * Shows a loading dialog, then asks the map to select the property and draw it if needed. The
     * dialog closes shortly after the plot callback, or after progressTimeoutMillis following the
     * cached callback if it is still up.
     */
    private void onCompleteClicked(int propertyId, View view) {
        AlertDialog progressDialog = AndroidHelper
                .startProgressAlertDialog(
                        appContext,
                        appContext.getString(R.string.loading),
                        10,
                        12.0F,
                        false);
        mapApi.selectPropertyAndDrawIfNeeded(propertyId,
                new MapApi.DefaultSelectPropertyListener() {
                    @Override
                    public final void onCached(boolean isSuccessful, int propertyId) {
                        // Runs the default behavior before forwarding to the outer listener.
                        super.onCached(isSuccessful, propertyId);
                        if (selectPropertyListener != null) {
                            selectPropertyListener.onCached(isSuccessful, propertyId);
                        }

                        // If onPlotted never arrives, this still closes the dialog once the
                        // timeout passes.
                        new Handler(Looper.getMainLooper())
                                .postDelayed(
                                        () -> dismissIfShowing(progressDialog, propertyId),
                                        progressTimeoutMillis
                                );
                    }

                    private void dismissIfShowing(AlertDialog progressDialog,
                                                  int propertyId) {
                        // Checked because the onPlotted path may already have closed it.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public final void onPlotted(boolean isSuccessful, int propertyId) {
                        // The dialog is closed whether or not plotting succeeded.
                        super.onPlotted(isSuccessful, propertyId);
                        // Dismiss on the main thread
                        new Handler(Looper.getMainLooper())
                                .postDelayed(
                                        progressDialog::dismiss,
                                        refreshDelayMillis);

                        if (selectPropertyListener != null) {
                            selectPropertyListener.onPlotted(isSuccessful, propertyId);
                        }
                    }
                });
    }

    /**
     * While downloading, row taps do nothing and only the icon acts, by stopping the download.
     */
    private void showDownloadInProgress(final DatabaseDataViewHolder holder, final int position) {
        int propertyId = properties.get(position).getPropertyId();
        // Show the stop action
        holder.actionIcon.setImageDrawable(
                ContextCompat.getDrawable(appContext, R.drawable.ic_download_stop));
        holder.actionProgress.setVisibility(View.GONE);
        holder.actionIcon.setVisibility(View.VISIBLE);
        // Clears the row listener a previous state left on this recycled holder.
        holder.itemLayout.setOnClickListener(null);
        holder.actionIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // After stopping, the row is rebound following the delay so it shows whatever
                // status the stop produced.
                coreApi.propertyManager().stopDownload(propertyId);
                (new Handler()).postDelayed(new Runnable() {
                    public final void run() {
                        notifyItemChanged(position);
                    }
                }, refreshDelayMillis);
            }
        });

        // Show the download progress in the size text
        holder.sizeText.setTextAppearance(R.style.ItemPropertyData_InProgress);
        // A new progress subscription is made each time a row is bound in this state, and its
        // updates write straight into this holder's label.
        coreApi.propertyManager().deserializePropertyDataAsync(
                propertyId, new PropertyDataDownloadListener() {
            // When the data is ready, the row is rebound after the delay, which reads the status
            // again.
            public final void onPropertyDataReady(CppPropertyData propertyData) {
                (new Handler(Looper.getMainLooper()))
                        .postDelayed(new Runnable() {
                            public final void run() {
                                notifyItemChanged(position);
                            }
                        }, refreshDelayMillis);
            }

            public final void onPropertyDataProgress(int current, int total) {
                // Percent of current over total, rounded: 3 of 8 gives 37.5, which rounds to 38
                // and is shown as the in-progress prefix followed by "38%".
                int progress = (int) Math.round(100.0D * ((double) current) / (double) total);
                holder.sizeText.setText(appContext.getString(R.string.
                        property_data_before_percent_in_progress) +
                        progress + "%");
            }
        });

    }

    /**
     * Does nothing when not connected; otherwise starts the download and rebinds the row after the
     * delay.
     */
    private void startDownload(final int position, boolean isConnected) {
        if (isConnected) {
            // Start downloading a new data
            int propertyId = properties.get(position).getPropertyId();
            // The listener gets only an id, not a row, so completion and failure both end with a
            // full list refresh after the delay.
            mapApi.startPropertyDownload(appContext, propertyId,
                    new PropertyDownloadManager.Listener() {
                        @Override
                        public final void onComplete(int propertyId) {
                            (new Handler((Looper.getMainLooper())))
                                    .postDelayed(
                                            () -> markDownloaded(),
                                            refreshDelayMillis);
                        }

                        private void markDownloaded() {
                            // Rows read their status, now complete, from the property manager.
                            notifyDataSetChanged();
                        }

                        // The failure toast is posted at once on the main thread; the list refresh
                        // follows after the delay.
                        @Override
                        public final void onFail(int propertyId, Exception e) {
                            (new Handler((Looper.getMainLooper()))).post(
                                    () -> showDownloadFailed());
                            (new Handler((Looper.getMainLooper()))).postDelayed(
                                    () -> notifyDataSetChanged(),
                                    refreshDelayMillis);

                        }

                        private void showDownloadFailed() {
                            Toast.makeText(appContext,
                                    appContext.getString(R.string.download_failed),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

            (new Handler()).postDelayed(
                    () -> refreshItemAt(position),
                    refreshDelayMillis);

        }
    }

    /**
     * Rebinds one row shortly after a download starts, so it picks up the status the started
     * download reports.
     */
    private void refreshItemAt(int position) {
        notifyItemChanged(position);
    }

    /**
     * Ask the user for the deletion for the given data name
     * @param position is the item position
     */
    private void confirmDelete(final int position, View view) {
        // The long name fills the format argument of the question, and a question mark is
        // appended.
        String question = appContext
                .getString(R.string.are_you_sure_you_want_to_delete,
                        properties.get(position).getLongName()) + "?";
        CalvitiaDialog.show(appContext, question,
                appContext.getResources().getString(R.string.delete),
                appContext.getResources().getString(android.R.string.cancel),
                false, new DialogListener() {
            // On confirmation, the property at this position is deleted by id, then the whole list
            // is rebound after the delay.
            public final void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                coreApi.propertyManager()
                        .delete(properties.get(position).getPropertyId());
                (new Handler())
                        .postDelayed(
                                new Runnable() {
                                    public final void run() {
                                        notifyDataSetChanged();
                                    }
                                },
                                refreshDelayMillis);
            }
            // Cancel only closes the dialog and leaves the data and the row unchanged.
            public final void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Icon taps pass the connection result straight to startDownload, which acts only when
     * connected.
     */
    private void onActionIconClick(int position, View view) {
        AndroidHelper.checkConnectionAndNotify(appContext, (isConnected) ->
                startDownload(position, isConnected));
    }

    /**
     * Row taps take the same path as icon taps, so both start the same download.
     */
    private void onItemLayoutClick(int position, View view) {
        AndroidHelper.checkConnectionAndNotify(appContext, (isConnected) ->
                startDownload(position, isConnected));
    }

    /**
     * The custom view holder class for the data
     */
    public static class DatabaseDataViewHolder extends RecyclerView.ViewHolder {
        /**
         * Item layout
         */
        LinearLayout itemLayout;

        /**
         * The data name text
         */
        TextView nameText;

        /**
         * The data size text
         */
        TextView sizeText;

        /**
         * The action icon, which can be download, remove or stop
         */
        ImageView actionIcon;

        /**
         * The circular progress view
         */
        ProgressBar actionProgress;

        /**
         * Custom constructor
         * @param itemView is Android view
         */
        DatabaseDataViewHolder(View itemView) {
            // The five child views are looked up once per holder, so binds reuse them instead of
            // searching the layout again.
            super(itemView);
            itemLayout = itemView.findViewById(R.id.ll_item_property_data);
            nameText = itemView.findViewById(R.id.tv_data_name);
            sizeText = itemView.findViewById(R.id.tv_data_size);
            actionIcon = itemView.findViewById(R.id.iv_data_action);
            actionProgress = itemView.findViewById(R.id.pb_data_action);
        }
    }
}
