/*
 * Shows a horizontal list of properties, each row with a cover image and a round button whose tint
 * and icon reflect the property's download status from the view model. A tap is throttled across
 * the adapter and delayed 300 ms; it then reads the status kept in the row's root view tag and
 * either starts a download or selects the property. Downloads report through a per-row
 * PropertyDownloadManager.Listener that updates the percent text and progress bar, and on
 * completion switches the tag to DOWNLOADED so the next tap selects instead. Selection goes
 * through a MapApi.DefaultSelectPropertyListener whose success callback forwards to the adapter's
 * PropertyListAdapterListener.
 */
package com.calvitia.template_core.ui.properties.adapters;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.map.MapApi;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import com.calvitia.template_core.databinding.PropertyListHorizontalItemBinding;
import com.calvitia.template_core.ui.MallmAppViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PropertyHorizontalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The interval is in milliseconds and is measured against SystemClock.elapsedRealtime, so
     * changes to the wall clock do not affect it.
     */
    private static final int DELAY_BETWEEN_CLICK = 150;
    /**
     * This single timestamp is shared by every row, so a tap on one row also throttles taps on
     * other rows for 150 ms.
     */
    private long mLastClickTime = 0;



    private FragmentManager mChildFragmentManager;

    // Provide a suitable constructor (depends on the kind of dataset)
    public PropertyHorizontalListAdapter(Activity activity ,MallmAppViewModel mViewModel,
                                         FragmentManager fragmentManager) {
        // The activity supplies color state lists, runOnUiThread and the Toast context, and the
        // view model supplies download status, downloads and selection.
        this.activity = activity;
        mallMAppViewModel = mViewModel;
        mChildFragmentManager = fragmentManager;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // This returns 0 until providePropertiesList is called, because the list starts empty.
        return properties.size();
    }

    // Return the view type of the item at position for the purposes of view recycling.
    @Override
    public int getItemViewType(int position) {
        // Delegating to the default gives every row the same view type, so onCreateViewHolder
        // ignores viewType.
        return super.getItemViewType(position);
    }

    // Create new views (invoked by the layout manager)
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false is required because RecyclerView attaches item views
        // itself.
        PropertyListHorizontalItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.property_list_horizontal_item,
                        parent, false);

        // The holder is a non-static inner class, so its callbacks can reach the adapter's
        // activity and listener.
        return new PropertyHorizontalListAdapter.PropertyHorizontalViewHolder(binding);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The item is looked up by the holder's adapter position, not by the position parameter.
        final PropertyListItem propertyListItem = properties.get(holder.getAdapterPosition());

        final PropertyHorizontalListAdapter.PropertyHorizontalViewHolder listItemViewHolder = (PropertyHorizontalViewHolder)holder;

        final PropertyListHorizontalItemBinding binding = listItemViewHolder.getBinding();
        binding.setData(propertyListItem);

        listItemViewHolder.onBind(propertyListItem);

        PropertyInfo propertyInfo = propertyListItem.getPropertyInfo();

        // This call is made for its effect only; its result, if any, is not used here.
        mallMAppViewModel.getPropertyDownloadStatusCallback(propertyListItem);

        int propertyId = propertyInfo.getPropertyId();

        // The status is stored in the root view's tag so that the click handler, and later
        // onComplete, can read or replace it without going back to the view model.
        DownloadStatus downloadStatus = mallMAppViewModel.getDownloadStatusByPropertyId(propertyId);
        binding.getRoot().setTag(downloadStatus);

        // Blue with an arrow means not downloaded, orange with an arrow means an update is
        // available, and green with a check means downloaded.
        if (downloadStatus.getStatus() == DownloadStatus.NOT_DOWNLOADED) {
            binding.itemHorizontalDownload.setBackgroundTintList(activity.getColorStateList(R.color.blue));
            binding.itemHorizontalDownload.setImageResource(R.drawable.ic_icon_arrow_down);
            //enable download button
            binding.itemHorizontalDownload.setVisibility(View.VISIBLE);
        } else if (downloadStatus.getStatus() == DownloadStatus.UPDATE_AVAILABLE) {
            binding.itemHorizontalDownload.setBackgroundTintList(activity.getColorStateList(R.color.orange));
            binding.itemHorizontalDownload.setImageResource(R.drawable.ic_icon_arrow_down);
            //enable download button
            binding.itemHorizontalDownload.setVisibility(View.VISIBLE);
        } else if (downloadStatus.getStatus() == DownloadStatus.DOWNLOADED) {
            binding.itemHorizontalDownload.setBackgroundTintList(activity.getColorStateList(R.color.green));
            binding.itemHorizontalDownload.setImageResource(R.drawable.ic_check);
            //enable button check
            binding.itemHorizontalDownload.setVisibility(View.VISIBLE);
        } else if (downloadStatus.getStatus() == DownloadStatus.UNKNOWN ||
                downloadStatus.getStatus() == DownloadStatus.IN_PROGRESS) {
            // The button is hidden rather than gone, which keeps its space in the layout while the
            // status is unknown or a download is running.
            binding.itemHorizontalDownload.setVisibility(View.INVISIBLE);
        }

        binding.setListener(view -> {

            if (canClick()) {

                // The tag is read when the tap happens, so a row that finished downloading after
                // binding sees DOWNLOADED here; the value is then captured before the 300 ms
                // delay.
                DownloadStatus updatedDownloadStatus = (DownloadStatus) binding.getRoot().getTag();
                Logger.d("onBindViewHolder: updatedDownloadStatus %s",updatedDownloadStatus);
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(
                        () -> {
                            // An available update and a missing download take the same path,
                            // starting the download and switching to the downloading layout; the
                            // unknown and in-progress statuses do nothing.
                            if (updatedDownloadStatus.getStatus() == DownloadStatus.UPDATE_AVAILABLE) {

                                listItemViewHolder.startDownload(propertyInfo,mallMAppViewModel);

                                downloadingLayoutState(listItemViewHolder);

                            }else if (updatedDownloadStatus.getStatus() == DownloadStatus.DOWNLOADED) {


                                // The normal layout shows the row spinner, which onPlotted hides
                                // once selection succeeds.
                                normalLayoutState(listItemViewHolder);

                                // Pre-select is reported before selectProperty is called, so the
                                // listener hears about the target before the map work starts.
                                if (listener != null) {
                                    listener.onPropertyPreSelect(propertyId);
                                }

                                mallMAppViewModel.selectProperty(propertyInfo.getPropertyId(), listItemViewHolder.getOnMapDataSelectedListener(propertyId));

                            } else if (updatedDownloadStatus.getStatus() == DownloadStatus.NOT_DOWNLOADED) {

                                listItemViewHolder.startDownload(propertyInfo,mallMAppViewModel);

                                downloadingLayoutState(listItemViewHolder);

                            }

                        }, 300);

            }
        });
    }

    /**
     * The image is dimmed to 70 percent opacity while progress views replace the download button.
     */
    private void downloadingLayoutState(final PropertyHorizontalViewHolder propertyVerticalViewHolder) {
        activity.runOnUiThread(() -> {
            propertyVerticalViewHolder.getBinding().itemHorizontalImage.setAlpha(0.7f);
            propertyVerticalViewHolder.getBinding().itemHorizontalProgressStatus.setVisibility(View.VISIBLE);
            propertyVerticalViewHolder.getBinding().itemHorizontalDownloadProgressBar.setVisibility(View.VISIBLE);
            propertyVerticalViewHolder.getBinding().itemHorizontalDownload.setVisibility(View.INVISIBLE);
        });
    }


    /**
     * This restores full opacity, removes both download progress views and shows the indeterminate
     * progress bar until selection completes.
     */
    private void normalLayoutState(final PropertyHorizontalViewHolder propertyVerticalViewHolder) {
        activity.runOnUiThread(() -> {

            propertyVerticalViewHolder.getBinding().itemHorizontalImage.setAlpha(1F);

            propertyVerticalViewHolder.getBinding().itemHorizontalProgressStatus.setVisibility(View.GONE);
            propertyVerticalViewHolder.getBinding().itemHorizontalDownloadProgressBar.setVisibility(View.GONE);

            propertyVerticalViewHolder.getBinding().itemHorizontalProgressbar.setVisibility(View.VISIBLE);

        });
    }


    /**
     * For example, with a last accepted tap at 1000 ms, a tap at 1100 ms is rejected because 100
     * is less than 150, while a tap at 1200 ms is accepted and becomes the new reference; rejected
     * taps never move the reference.
     */
    private boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < DELAY_BETWEEN_CLICK) {
            return false;
        }
        mLastClickTime = now;
        return true;
    }

    // Provide a reference to the views for each data item by creating a holder
    public class PropertyHorizontalViewHolder extends RecyclerView.ViewHolder {

        /**
         * The binding is kept so that the download and selection callbacks can update this row's
         * views directly.
         */
        private PropertyListHorizontalItemBinding binding;

        PropertyHorizontalViewHolder(PropertyListHorizontalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        PropertyListHorizontalItemBinding getBinding() {
            return this.binding;
        }


        /**
         * Gets PropertyDownloadManager.Listener for fetching property map data.
         * @return fetching map data listener.
         */
        PropertyDownloadManager.Listener getOnMapDataDownloadedListener(int propertyId) {
            return new PropertyDownloadManager.Listener() {
                @Override
                public void onComplete(int downloadedPropertyId) {
                    // The id check ignores callbacks for other properties, since each listener is
                    // built for a single property id.
                    if (propertyId == downloadedPropertyId) {
                        Logger.d("onComplete: propertyId=%s,  ", downloadedPropertyId);
                        activity.runOnUiThread(() -> {
                            binding.itemHorizontalProgressStatus.setText(100 + "%");
                            binding.itemHorizontalDownloadProgressBar.setProgress(100);
                            // Setting max to the current progress makes the bar read full whatever
                            // the earlier max was; for example, with max 5000 the progress becomes
                            // 100 and max becomes 100, and with max 50 the progress clamps to 50
                            // and max becomes 50.
                            binding.itemHorizontalDownloadProgressBar.setMax(binding.itemHorizontalDownloadProgressBar.getProgress());

                            final Handler handler = new Handler(Looper.getMainLooper());
                            // After a 2000 ms pause the row shows the green check, and the tag
                            // becomes DOWNLOADED so the next tap selects the property.
                            handler.postDelayed(

                                    () -> {

                                        binding.itemHorizontalImage.setAlpha(1F);
                                        binding.itemHorizontalDownloadProgressBar.setVisibility(View.GONE);

                                        //enable check
                                        binding.itemHorizontalDownload.setVisibility(View.VISIBLE);
                                        binding.itemHorizontalDownload.setImageResource(R.drawable.ic_check);
                                        binding.itemHorizontalDownload.setBackgroundTintList(activity.getColorStateList(R.color.green));

                                        binding.getRoot().setTag(new DownloadStatus(DownloadStatus.DOWNLOADED));

                                        binding.itemHorizontalProgressStatus.setVisibility(View.GONE);
                                    }, 2000);
                        });
                    }
                }

                @Override
                public void onFail(int downloadedPropertyId, Exception exception) {
                    // The tag is not changed on failure, so the restored download button starts a
                    // new download when tapped again.
                    if (propertyId == downloadedPropertyId) {
                        Logger.e(exception, "onFail: propertyId %s", downloadedPropertyId);
                        activity.runOnUiThread(() -> {
                            binding.itemHorizontalImage.setAlpha(1F);
                            binding.itemHorizontalProgressStatus.setVisibility(View.GONE);
                            binding.itemHorizontalDownloadProgressBar.setVisibility(View.GONE);
                            binding.itemHorizontalDownload.setVisibility(View.VISIBLE);
                            Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
                        });
                    }
                }

                @Override
                public void onProgress(int downloadedPropertyId, int current, int total) {
                    super.onProgress(downloadedPropertyId, current, total);

                    if (propertyId == downloadedPropertyId) {
                        Logger.d("onProgress: propertyId=%s, current=%s, total=%s,  ", downloadedPropertyId, current, total);

                        activity.runOnUiThread(() -> {
                            // The percent is truncated from a float ratio; for example, current 30
                            // and total 120 give 0.25 × 100 = 25, shown as "25%". With total 0 the
                            // float division yields NaN when current is 0 (cast to 0) and Infinity
                            // otherwise (cast to Integer.MAX_VALUE).
                            String progressPercentText = (int) (((float) current / total) * 100.0F) + "%";
                            binding.itemHorizontalProgressStatus.setText(progressPercentText);
                            binding.itemHorizontalDownloadProgressBar.setProgress(current);
                            // The bar's max follows the reported total, replacing the 100 set in
                            // startDownload.
                            binding.itemHorizontalDownloadProgressBar.setMax(total);
                            binding.itemHorizontalDownloadProgressBar.setVisibility(View.VISIBLE);

                        });

                    }
                }
            };
        }

        /**
         * Gets DefaultSelectPropertyListener for the property of this holder.
         * @return defaults select property listener.
         */
        MapApi.DefaultSelectPropertyListener getOnMapDataSelectedListener(int propertyId) {

            Logger.d("getOnMapDataSelectedListener: propertyId %s", propertyId);
            return new MapApi.DefaultSelectPropertyListener() {
                @Override
                public void onPlotted(boolean isSucceeded, int currentPropertyId) {

                    // On success the work is posted to the main looper because this callback's
                    // thread is not guaranteed to be the UI thread.
                    super.onPlotted(isSucceeded, currentPropertyId);
                    if (isSucceeded) {
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(
                                () -> {
                                    binding.itemHorizontalProgressbar.setVisibility(View.GONE);

                                    if (listener != null) {
                                        listener.onPropertySelect(currentPropertyId);
                                    }
                                });
                    } else {
                        // On failure only a log is written, so the spinner shown by
                        // normalLayoutState stays visible.
                        Logger.e("onMapDataPlotted: failed to select property %d", currentPropertyId);
                    }
                }
            };
        }

        /**
         * Uses the first cover image only when the list exists and is not empty; otherwise the
         * image URL is cleared.
         */
        public void onBind(PropertyListItem propertyListItem) {
            if(propertyListItem != null &&  propertyListItem.getPropertyInfo() != null
                    && propertyListItem.getPropertyInfo().getCoverImagesUrl() != null
                    && !propertyListItem.getPropertyInfo().getCoverImagesUrl().isEmpty()) {
                binding.setPropertyImageUrl(propertyListItem.getPropertyInfo().getCoverImagesUrl().get(0));
            } else {
                binding.setPropertyImageUrl(null);
            }
        }

        void startDownload(PropertyInfo propertyInfo, MallmAppViewModel mViewModel ) {

            // Progress is reset to 0 of 100 before the download starts, so a recycled row does not
            // show an earlier download's values.
            String startPercent = 0 + "%";
            binding.itemHorizontalProgressStatus.setText(startPercent);
            binding.itemHorizontalProgressStatus.setVisibility(View.VISIBLE);

            binding.itemHorizontalDownloadProgressBar.setMax(100);
            binding.itemHorizontalDownloadProgressBar.setProgress(0);
            binding.itemHorizontalDownloadProgressBar.setVisibility(View.VISIBLE);

            binding.itemHorizontalDownload.setVisibility(View.INVISIBLE);

            // A new download listener is created for each start and is bound to this holder's
            // binding and the property id.
            mViewModel.startPropertyDownload(
                    activity, propertyInfo.getPropertyId(), getOnMapDataDownloadedListener(propertyInfo.getPropertyId()));

        }
    }


    /**
     * Provide properties for adapter.
     *
     * @param newProperties new properties.
     */
    public void providePropertiesList(List<PropertyListItem> newProperties) {
        // The log line calls size on the argument, so a null list throws here before anything is
        // assigned.
        Logger.d("providePropertiesList: properties size=%d", newProperties.size());
        // The given list is stored by reference, and notifyDataSetChanged then rebinds every row.
        properties = newProperties;
        notifyDataSetChanged();
    }

    private List<PropertyListItem> properties = new ArrayList<>();

    private Activity activity;

    private MallmAppViewModel mallMAppViewModel;

    /**
     * The listener may be null; each place that calls it checks for null first.
     */
    private PropertyListAdapterListener listener;

    /**
     * Sets the event listener.
     *
     * @param listener an event listener.
     */
    public void setListener(PropertyListAdapterListener listener) {
        this.listener = listener;
    }


    /**
     * The listener interface for receiving property selection events.
     */
    public interface PropertyListAdapterListener {
        /**
         * Invoked when a property is selected.
         *
         * @param propertyId property identifier.
         */
        void onPropertySelect(int propertyId);

        /**
         * Invoked when a property is pre-selected to give users
         * feedback that they are being navigated to another page.
         *
         * @param propertyId property identifier.
         */
        void onPropertyPreSelect(int propertyId);

    }
}
