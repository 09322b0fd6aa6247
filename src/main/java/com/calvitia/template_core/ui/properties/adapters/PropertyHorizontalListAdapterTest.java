/*
 * Shows a horizontal list of properties, one data-bound row per PropertyListItem, with each row's
 * download button and progress views set from the item's download status. The adapter keeps its
 * own copy of the items. setItems replaces that copy wholesale and updateItem changes one slot.
 * Every view holder it creates gets the listener the adapter was built with. Each holder binds one
 * item in onBind and picks its cover or logo image. It reports a row tap to the listener with its
 * current position, dropping taps that come within 150 ms of the previous accepted tap on that
 * holder.
 */
package com.calvitia.template_core.ui.properties.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import com.calvitia.template_core.databinding.PropertyListHorizontalItemTestBinding;
import com.calvitia.template_core.utils.ProgressStatus;

import java.util.ArrayList;
import java.util.List;

public class PropertyHorizontalListAdapterTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Owned copy of the items. setItems clears and refills it, so later changes to the list the
     * caller passed in do not change the rows.
     */
    private final List<PropertyListItem> properties = new ArrayList<>();
    private final PropertyListAdapterListener listener;

    public PropertyHorizontalListAdapterTest(PropertyListAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return properties != null ? properties.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Logger.d("onBindViewHolder: viewHolder=%s, position=%s,  ", viewHolder, position);
        // The cast holds because onCreateViewHolder only ever creates PropertyHorizontalViewHolder
        // instances.
        PropertyHorizontalViewHolder propertyListItemViewHolder = (PropertyHorizontalViewHolder) viewHolder;
        PropertyListItem item = properties.get(position);
        propertyListItemViewHolder.onBind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Logger.d("onCreateViewHolder: parent=%s, i=%s,  ", viewGroup, i);
        PropertyListHorizontalItemTestBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.property_list_horizontal_item_test, viewGroup, false);
        return new PropertyHorizontalViewHolder(binding, listener);
    }

    public void setItems(final List<PropertyListItem> properties) {
        // properties must not be null, because its size is read for the log before the copy.
        Logger.d("setItems: properties size=%d", properties.size());
        this.properties.clear();
        this.properties.addAll(properties);
        // Full refresh, because the new list may differ in size and order from the old one.
        notifyDataSetChanged();
    }

    /**
     * itemPosition must be in 0..getItemCount()-1, otherwise List.set throws
     * IndexOutOfBoundsException. Only that one row is rebound.
     */
    public void updateItem(int itemPosition, PropertyListItem item) {
        properties.set(itemPosition, item);
        notifyItemChanged(itemPosition);
    }

    public static class PropertyHorizontalViewHolder extends RecyclerView.ViewHolder {
        /**
         * Minimum gap in milliseconds between two accepted taps on the same holder.
         */
        private static final int DELAY_BETWEEN_CLICK = 150;
        private final PropertyListAdapterListener listener;
        /**
         * Time of the last accepted tap. It is kept per holder, so each row debounces on its own.
         */
        private long mLastClickTime = 0L;
        private PropertyListHorizontalItemTestBinding binding;


        PropertyHorizontalViewHolder(PropertyListHorizontalItemTestBinding binding, PropertyListAdapterListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }


        /**
         * Shows or hides the status text, spinner and download bar together. They go INVISIBLE
         * rather than GONE, so the row keeps its size. When shown, the bar is filled from the
         * item's ProgressStatus: total 200 and current 50 give a bar a quarter full, and the text
         * is getPercentage followed by a percent sign.
         */
        private void showProgressInfos(boolean isVisible, PropertyListItem item) {
            if (!isVisible) {
                binding.itemHorizontalProgressStatus.setVisibility(View.INVISIBLE);
                binding.itemHorizontalProgressbar.setVisibility(View.INVISIBLE);
                binding.itemHorizontalDownloadProgressBar.setVisibility(View.INVISIBLE);
            } else {
                binding.itemHorizontalProgressStatus.setVisibility(View.VISIBLE);
                binding.itemHorizontalProgressbar.setVisibility(View.VISIBLE);
                binding.itemHorizontalDownloadProgressBar.setVisibility(View.VISIBLE);

                ProgressStatus status = item.getProgressStatus();
                binding.itemHorizontalDownloadProgressBar.setMax(status.getTotalProgress());
                binding.itemHorizontalDownloadProgressBar.setProgress(status.getCurrentProgress());
                binding.itemHorizontalProgressStatus.setText(status.getPercentage() + "%");
            }
        }

        /**
         * Uses the elapsedRealtime clock, so changing the wall-clock time does not affect the gap.
         * Example: a tap at 1000 ms is accepted and stored; one at 1100 ms is refused (gap 100 <
         * 150) and keeps 1000 stored; one at 1160 ms is accepted.
         */
        protected boolean canClick() {
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - mLastClickTime < DELAY_BETWEEN_CLICK) {
                return false;
            }

            mLastClickTime = currentTime;
            return true;
        }


        public void onBind(PropertyListItem item) {
            Logger.d("onBind: propertyListItem=%s,  ", item);
            Context context = binding.getRoot().getContext();
            // A new click listener is set on each bind, so a tap always reports the item bound
            // last. getBindingAdapterPosition is read at tap time and is NO_POSITION when the
            // holder has no current adapter position.
            binding.getRoot().setOnClickListener(view -> {
                if (canClick()) {
                    Logger.d("onBindViewHolder: downloadStatus %s", item.getDownloadStatus());
                    listener.onClick(getBindingAdapterPosition(), item);
                }
            });

            binding.setData(item);
            String imgUrl = null;
            final PropertyInfo pInfo = item.getPropertyInfo();

            // Uses the first cover image if there is one, otherwise the logo URL.
            // getCoverImagesUrl must not return null here, since isEmpty is called on it directly.
            // With no PropertyInfo the URL stays null and is still pushed to the binding, which
            // replaces the URL left by the previous item.
            if (pInfo != null) {
                final List<String> coverImages = pInfo.getCoverImagesUrl();
                if (!coverImages.isEmpty()) {
                    imgUrl = coverImages.get(0);
                } else {
                    imgUrl = pInfo.getLogoImageUrl();
                }
            } else {
                Logger.w("onBind: propertyInfo pInfo was null");
            }
            binding.setPropertyImageUrl(imgUrl);

            // Each branch except UNKNOWN sets the download button and the progress views, since a
            // recycled holder still shows whatever its previous item left. UNKNOWN changes no
            // views and only logs, and a status matching no branch does nothing.
            DownloadStatus downloadStatus = item.getDownloadStatus();
            if (downloadStatus.getStatus() == DownloadStatus.NOT_DOWNLOADED) {
                binding.itemHorizontalDownload.setBackgroundTintList(context.getColorStateList(R.color.blue));
                binding.itemHorizontalDownload.setImageResource(R.drawable.ic_icon_arrow_down);
                binding.itemHorizontalDownload.setVisibility(View.VISIBLE);
                showProgressInfos(false, item);
            } else if (downloadStatus.getStatus() == DownloadStatus.UPDATE_AVAILABLE) {
                binding.itemHorizontalDownload.setBackgroundTintList(context.getColorStateList(R.color.orange));
                binding.itemHorizontalDownload.setImageResource(R.drawable.ic_icon_arrow_down);
                binding.itemHorizontalDownload.setVisibility(View.VISIBLE);
                showProgressInfos(false, item);
            } else if (downloadStatus.getStatus() == DownloadStatus.DOWNLOADED) {
                showProgressInfos(false, item);
                binding.itemHorizontalDownload.setBackgroundTintList(context.getColorStateList(R.color.green));
                binding.itemHorizontalDownload.setImageResource(R.drawable.ic_check);
                binding.itemHorizontalDownload.setVisibility(View.VISIBLE);
            } else if (downloadStatus.getStatus() == DownloadStatus.IN_PROGRESS) {
                binding.itemHorizontalDownload.setVisibility(View.INVISIBLE);
                showProgressInfos(true, item);
            } else if (downloadStatus.getStatus() == DownloadStatus.DOWNLOAD_INITIATE) {
                binding.itemHorizontalDownload.setVisibility(View.INVISIBLE);
                showProgressInfos(false, item);
                binding.itemHorizontalProgressbar.setVisibility(View.VISIBLE);
            } else if (downloadStatus.getStatus() == DownloadStatus.UNKNOWN) {
                Logger.w("onBind: DownloadStatus.UNKNOWN, find out why %s", item);
            }
        }
    }

    /**
     * Receives row taps with the row's adapter position at tap time and the item bound at bind
     * time.
     */
    public interface PropertyListAdapterListener {
        void onClick(int index, PropertyListItem item);
    }
}
