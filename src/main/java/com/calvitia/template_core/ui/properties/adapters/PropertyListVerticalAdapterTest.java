/*
 * Shows a vertical RecyclerView list of properties, binding each PropertyListItem to a row through
 * data binding and showing its download status with an action button, an arrow and a progress bar.
 * Callers replace the whole list with providePropertyList, or find a row with indexOf and refresh
 * it with updateItem. Each row's holder throttles taps and reports the tapped position and item to
 * the listener given to the adapter, which every holder shares.
 */
package com.calvitia.template_core.ui.properties.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import com.calvitia.template_core.databinding.PropertyListVerticalItemTestBinding;
import com.calvitia.template_core.utils.ProgressStatus;

import java.util.ArrayList;
import java.util.List;

public class PropertyListVerticalAdapterTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The adapter's own copy of the rows. Callers' lists are copied in, so later changes to them do
   * not change what is shown.
   */
  private final List<PropertyListItem> propertyList = new ArrayList<>();
  private final PropertyListVerticalAdapterListener listener;

  public PropertyListVerticalAdapterTest(final PropertyListVerticalAdapterListener listener) {
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return propertyList != null ? propertyList.size() : 0;
  }

  /**
   * The cast holds because onCreateViewHolder only ever creates PropertyListItemViewHolder. The
   * position must be within the current list.
   */
  @Override public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
    Logger.d("onBindViewHolder: viewHolder=%s, position=%s,  ", holder, position);
    ((PropertyListItemViewHolder) holder).onBind(propertyList.get(position));
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    // inflate the layout
    final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // Inflated with attachToRoot false, because the RecyclerView adds the row view itself.
    final PropertyListVerticalItemTestBinding binding = DataBindingUtil
        .inflate(layoutInflater, R.layout.property_list_vertical_item_test, parent, false);
    return new PropertyListItemViewHolder(binding, listener);
  }

  public void providePropertyList(List<PropertyListItem> properties) {
    Logger.d("setItems: properties size=%d", properties.size());
    // Clearing and then adding keeps the same list instance. notifyDataSetChanged makes every
    // visible row rebind, since no finer change is known here.
    propertyList.clear();
    propertyList.addAll(properties);
    notifyDataSetChanged();
  }

  public void updateItem(int index, PropertyListItem propertyListItem) {
    Logger.d("updateItem: properties size=%d", propertyList.size());
    // The index must already be a row, such as one returned by indexOf. ArrayList.set throws
    // IndexOutOfBoundsException for -1 or past the end, so a caller must rule out -1 first. Only
    // this row is rebound.
    propertyList.set(index, propertyListItem);
    notifyItemChanged(index);
  }

  /**
   * The row showing the given property, or -1 when it is not shown.
   */
  public int indexOf(int propertyId) {
    for (int i = 0; i < propertyList.size(); i++) {
      PropertyListItem item = propertyList.get(i);
      // Rows with no item or no property info are skipped, not matched. If an id appears twice,
      // the first matching row wins.
      if (item != null && item.getPropertyInfo() != null && item.getPropertyInfo().getPropertyId() == propertyId) {
        return i;
      }
    }
    return -1;
  }

  public static class PropertyListItemViewHolder extends RecyclerView.ViewHolder {
    private PropertyListVerticalItemTestBinding binding;
    private final PropertyListVerticalAdapterListener listener;
    /**
     * The minimum gap in milliseconds between two accepted taps on the same row.
     */
    private final static int DELAY_BETWEEN_CLICK = 150;
    /**
     * The elapsed-realtime time of the last accepted tap. Starting at zero lets the first tap pass
     * once the device has been up longer than the delay.
     */
    private long mLastClickTime = 0;

    PropertyListItemViewHolder(
        PropertyListVerticalItemTestBinding binding,
        @NonNull PropertyListVerticalAdapterListener listener
    ) {
      super(binding.getRoot());
      this.binding = binding;
      this.listener = listener;
    }

    /**
     * With show false, only visibility changes. With true, the bar's max and progress and the
     * percent text come from the item's ProgressStatus; for example, 40 of 200 with percentage 20
     * shows "20%".
     */
    private void showProgressInfos(boolean show, PropertyListItem propertyListItem) {
      if (!show) {
        binding.propertyListItemStatus.setVisibility(View.INVISIBLE);
        binding.propertyListItemProgressBar.setVisibility(View.INVISIBLE);
      } else {
        binding.propertyListItemStatus.setVisibility(View.VISIBLE);
        binding.propertyListItemProgressBar.setVisibility(View.VISIBLE);
        ProgressStatus progressStatus = propertyListItem.getProgressStatus();
        binding.propertyListItemProgressBar.setMax(progressStatus.getTotalProgress());
        binding.propertyListItemProgressBar.setProgress(progressStatus.getCurrentProgress());
        binding.propertyListItemStatus.setText(progressStatus.getPercentage() + "%");
      }
    }

    protected boolean canClick() {
      boolean ret;
      //mesure time after device started
      long SystemElapsedTime = SystemClock.elapsedRealtime();
      // no click allowed before DELAY_BETWEEN_CLICK
      if (SystemElapsedTime - mLastClickTime < DELAY_BETWEEN_CLICK) {
        ret = false;
      } else {
        ret = true;
        mLastClickTime = SystemElapsedTime;
      }
      return ret;
    }

    public void onBind(final PropertyListItem propertyListItem) {
      Logger.d("onBind: propertyListItem=%s,  ", propertyListItem);
      final Context context = binding.getRoot().getContext();
      // The listener is set again on every bind so that it captures the item shown now, not an
      // item this holder showed before it was recycled.
      binding.getRoot().setOnClickListener(view -> {
        if (canClick()) {
          Logger.d("onBindViewHolder: downloadStatus %s", propertyListItem.getDownloadStatus());
          // getBindingAdapterPosition reads the position at tap time, which can differ from the
          // bind-time position after inserts or moves.
          listener.onClick(getBindingAdapterPosition(), propertyListItem);
        }
      });
      binding.setData(propertyListItem);
      //set image
      String url = null;
      final PropertyInfo propertyInfo = propertyListItem.getPropertyInfo();
      if (propertyInfo != null) {
        List<String> coverImagesUrls = propertyInfo.getCoverImagesUrl();
        // The first cover image wins, with the logo as the fallback. With no property info, the
        // URL stays null and is still passed to the binding.
        url = !coverImagesUrls.isEmpty() ? coverImagesUrls.get(0) : propertyInfo.getLogoImageUrl();
      }
      binding.setPropertyImageUrl(url);
      //set action button
      DownloadStatus downloadStatus = propertyListItem.getDownloadStatus();
      // Each status branch sets the action button, the arrow and the progress views, as far as it
      // touches them, because recycled holders keep what the last bound item set. Status 5 shows
      // the download action with no progress, and status 0 changes nothing but logs.
      if (downloadStatus.getStatus() == DownloadStatus.NOT_DOWNLOADED) {
        binding.propertyListItemArrow.setVisibility(View.INVISIBLE);
        binding.propertyListItemAction.setBackgroundTintList(context.getColorStateList(R.color.blue));
        binding.propertyListItemAction.setImageResource(R.drawable.ic_icon_arrow_down);
        binding.propertyListItemAction.setVisibility(View.VISIBLE);
        showProgressInfos(false, propertyListItem);
      } else if (downloadStatus.getStatus() == DownloadStatus.UPDATE_AVAILABLE) {
        binding.propertyListItemAction.setBackgroundTintList(context.getColorStateList(R.color.orange));
        binding.propertyListItemAction.setImageResource(R.drawable.ic_icon_arrow_down);
        binding.propertyListItemAction.setVisibility(View.VISIBLE);
        binding.propertyListItemArrow.setVisibility(View.INVISIBLE);
        showProgressInfos(false, propertyListItem);
      } else if (downloadStatus.getStatus() == DownloadStatus.DOWNLOADED) {
        showProgressInfos(false, propertyListItem);
        binding.propertyListItemArrow.setVisibility(View.VISIBLE);
        binding.propertyListItemAction.setBackgroundTintList(context.getColorStateList(R.color.green));
        binding.propertyListItemAction.setImageResource(R.drawable.ic_check);
        binding.propertyListItemAction.setVisibility(View.VISIBLE);
      } else if (downloadStatus.getStatus() == DownloadStatus.IN_PROGRESS) {
        // While a download is running, the action and arrow are hidden and the progress views take
        // their place.
        binding.propertyListItemAction.setVisibility(View.INVISIBLE);
        binding.propertyListItemArrow.setVisibility(View.INVISIBLE);
        showProgressInfos(true, propertyListItem);
      } else if (downloadStatus.getStatus() == DownloadStatus.DOWNLOAD_INITIATE) {
        binding.propertyListItemAction.setBackgroundTintList(context.getColorStateList(R.color.blue));
        binding.propertyListItemAction.setImageResource(R.drawable.ic_icon_arrow_down);
        binding.propertyListItemAction.setVisibility(View.VISIBLE);
        binding.propertyListItemArrow.setVisibility(View.INVISIBLE);
        showProgressInfos(false, propertyListItem);
      } else if (downloadStatus.getStatus() == DownloadStatus.UNKNOWN) {
        Logger.w("onBind: DownloadStatus.UNKNOWN, find out why %s", propertyListItem);
      }
    }
  }

  public interface PropertyListVerticalAdapterListener {
    void onClick(int parentAdapterPosition, PropertyListItem propertyListItem);
  }
}
