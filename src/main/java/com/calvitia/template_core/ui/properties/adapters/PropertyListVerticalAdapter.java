/*
 * Shows a vertical list of properties and drives each one's download from the row. Tapping a row
 * that is not downloaded, or has an update, starts a download through the view model 300 ms later.
 * Tapping a downloaded row selects it on the map and notifies the IOnPropertySelectedListener.
 * Each row's current DownloadStatus is kept in its root view's tag, and the click handlers read
 * that tag rather than the bound item. onBindViewHolder seeds the tag from the view model,
 * startDownload sets it to IN_PROGRESS, and the download callbacks set it to DOWNLOADED or
 * NOT_DOWNLOADED. Those callbacks post their view changes to the activity's UI thread and use
 * showsProperty to skip some changes once the holder shows another property.
 */
package com.calvitia.template_core.ui.properties.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.text.TextUtilsCompat;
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
import com.calvitia.template_core.databinding.PropertyListVerticalItemBinding;
import com.calvitia.template_core.ui.MallmAppViewModel;
import com.calvitia.template_core.ui.global_search.interfaces.IOnPropertySelectedListener;
import com.calvitia.ui.utils.IconTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PropertyListVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Minimum gap in milliseconds between accepted taps on an action button. Unlike the horizontal
     * list, one timestamp here is shared by all rows of the adapter.
     */
    private static final int DELAY_BETWEEN_CLICK = 150;
    Activity activity;
    MallmAppViewModel mMallMappViewModel;
    /**
     * Owned copy filled by providePropertyList. A null entry leaves its row unbound.
     */
    private List<PropertyListItem> propertyList;
    /**
     * Main-looper handler that delivers the IOnPropertySelectedListener callbacks on the UI
     * thread.
     */
    private Handler mainHandler;
    private IOnPropertySelectedListener listener;
    private FragmentManager mChildFragmentManager;
    private long mLastClickTime = 0L;

    public PropertyListVerticalAdapter(Activity activity, MallmAppViewModel mMallMappViewModel, FragmentManager fragmentManager) {
        mainHandler = new Handler(Looper.getMainLooper());
        this.activity = activity;
        propertyList = new ArrayList<>();
        this.mMallMappViewModel = mMallMappViewModel;
        this.mChildFragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        return propertyList != null ? propertyList.size() : 0;
    }

    /**
     * Shared by all rows: a tap on any action button within 150 ms of an accepted tap on any row
     * is ignored. Example: accepted at 5000 ms, refused at 5100, accepted at 5200.
     */
    private boolean canClick() {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - mLastClickTime < DELAY_BETWEEN_CLICK) {
            return false;
        }

        mLastClickTime = currentTime;
        return true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder populatedViewHolder, int i) {
        final PropertyListItem property = propertyList.get(i);
        // Returning early leaves the holder with the views and click listeners from whatever it
        // showed before.
        if (property == null) {
            return;
        }

        PropertyListItemViewHolder viewHolder = (PropertyListItemViewHolder) populatedViewHolder;
        PropertyListVerticalItemBinding binding = viewHolder.binding;
        viewHolder.onBind(property);

        // getPropertyInfo must be non-null here. The status comes from the view model by property
        // id, not from the item.
        int pId = property.getPropertyInfo().getPropertyId();
        DownloadStatus downloadStatus = mMallMappViewModel.getDownloadStatusByPropertyId(pId);
        // The tag is what the click handlers below read as the row's status. startDownload and the
        // download callbacks replace it later.
        binding.getRoot().setTag(downloadStatus);

        // IN_PROGRESS and DOWNLOAD_INITIATE match no branch, so those rows keep the button and
        // arrow state from the previous bind.
        if (downloadStatus.getStatus() == DownloadStatus.NOT_DOWNLOADED) {
            binding.propertyListItemAction.setVisibility(View.VISIBLE);
            binding.propertyListItemArrow.setVisibility(View.INVISIBLE);
            binding.propertyListItemAction.setImageResource(R.drawable.ic_icon_arrow_down);
            binding.propertyListItemAction.setBackgroundTintList(mMallMappViewModel.getApplication().getColorStateList(R.color.blue));
        } else if (downloadStatus.getStatus() == DownloadStatus.UPDATE_AVAILABLE) {
            binding.propertyListItemAction.setVisibility(View.VISIBLE);
            binding.propertyListItemArrow.setVisibility(View.INVISIBLE);
            binding.propertyListItemAction.setImageResource(R.drawable.ic_icon_arrow_down);
            binding.propertyListItemAction.setBackgroundTintList(mMallMappViewModel.getApplication().getColorStateList(R.color.orange));
        } else if (downloadStatus.getStatus() == DownloadStatus.DOWNLOADED) {
            binding.propertyListItemAction.setVisibility(View.VISIBLE);
            binding.propertyListItemArrow.setVisibility(View.VISIBLE);
            binding.propertyListItemAction.setImageResource(R.drawable.ic_check);
            binding.propertyListItemAction.setBackgroundTintList(mMallMappViewModel.getApplication().getColorStateList(R.color.green));
        } else if (downloadStatus.getStatus() == DownloadStatus.UNKNOWN) {
            binding.propertyListItemAction.setVisibility(View.INVISIBLE);
        }


        // A value of 1 is the right-to-left layout direction; for such locales the arrow bitmap is
        // turned 180 degrees to point the other way. decodeResource returns null when the resource
        // cannot be decoded as a bitmap, and in that case the arrow is left as it is.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            Bitmap originalBitmapIcon = BitmapFactory.decodeResource(activity.getResources(), com.calvitia.ui.R.drawable.ic_arrow_right);
            if (originalBitmapIcon != null) {
                Bitmap rotatedBitmapIcon = IconTool.rotateBitmapIcon(originalBitmapIcon, 180);
                viewHolder.binding.propertyListItemArrow.setImageBitmap(rotatedBitmapIcon);
            }
        }
        // A row tap reads the status from the tag at tap time and schedules handleClick. It then
        // switches the icon at once: a downloaded row shows the check, and any other status shows
        // the red stop icon before handleClick acts 300 ms later. The position i is the one
        // captured at bind time.
        binding.propertyListItemParent.setOnClickListener(v -> {
            final DownloadStatus selectedPropertyDownloadStatus = (DownloadStatus) binding.getRoot().getTag();
            handleClick(viewHolder, i, property, selectedPropertyDownloadStatus);
            DownloadStatus selectedStatusItem = selectedPropertyDownloadStatus;

            if (selectedStatusItem.getStatus() != DownloadStatus.DOWNLOADED) {
                selectedStatusItem = new DownloadStatus();
                selectedStatusItem.setStatus(DownloadStatus.IN_PROGRESS);
            }
            changeIconStatus(binding, selectedStatusItem);
        });

        // The action button acts only while the tag says IN_PROGRESS. It shows the stop icon and
        // asks the view model to stop the download, without changing the tag. In any other state
        // the tap does nothing, but it still counts for the shared 150 ms gap.
        binding.propertyListItemAction.setOnClickListener(v -> {
            if (!canClick()) {
                return;
            }

            final DownloadStatus selectedPropertyStatusItem = (DownloadStatus) binding.getRoot().getTag();

            if (selectedPropertyStatusItem.getStatus() == DownloadStatus.IN_PROGRESS) {
                changeIconStatus(binding, selectedPropertyStatusItem);
                mMallMappViewModel.stopPropertyDownload(property.getPropertyInfo().getPropertyId());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type i is ignored.
        PropertyListVerticalItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.property_list_vertical_item, viewGroup, false);
        return new PropertyListItemViewHolder(binding);
    }

    /**
     * Acts 300 ms after the tap, using the status captured at tap time. UPDATE_AVAILABLE and
     * NOT_DOWNLOADED start a download into this holder. DOWNLOADED selects the property on the map
     * and then posts propertyClicked. IN_PROGRESS and any other value do nothing.
     */
    private void handleClick(PropertyListItemViewHolder viewHolder, int position, PropertyListItem property, DownloadStatus downloadStatus) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            final PropertyInfo propertyInfo = property.getPropertyInfo();
            final int selectedPropertyId = propertyInfo.getPropertyId();

            if (downloadStatus.getStatus() == DownloadStatus.UPDATE_AVAILABLE) {
                viewHolder.startDownload(propertyInfo, position);
            } else if (downloadStatus.getStatus() == DownloadStatus.DOWNLOADED) {
                mMallMappViewModel.selectProperty(selectedPropertyId, viewHolder.getOnMapDataSelectedListener(selectedPropertyId));
                // setListener must have been called before a downloaded row is tapped. The
                // selection result arrives separately, through the listener from
                // getOnMapDataSelectedListener.
                mainHandler.post(() -> {
                    listener.propertyClicked(selectedPropertyId);
                });
            } else if (downloadStatus.getStatus() == DownloadStatus.NOT_DOWNLOADED) {
                viewHolder.startDownload(propertyInfo, position);
            }
        }, 300);
    }

    /**
     * Any status other than DOWNLOADED or NOT_DOWNLOADED, including UPDATE_AVAILABLE and
     * IN_PROGRESS, gets the red stop icon with the arrow hidden.
     */
    private void changeIconStatus(PropertyListVerticalItemBinding binding, DownloadStatus downloadStatus) {
        if (downloadStatus.getStatus() == DownloadStatus.DOWNLOADED) {
            binding.propertyListItemArrow.setVisibility(View.VISIBLE);
            binding.propertyListItemAction.setImageResource(R.drawable.ic_check);
            binding.propertyListItemAction.setBackgroundTintList(mMallMappViewModel.getApplication().getColorStateList(R.color.green));
        } else if (downloadStatus.getStatus() == DownloadStatus.NOT_DOWNLOADED) {
            binding.propertyListItemArrow.setVisibility(View.INVISIBLE);
            binding.propertyListItemAction.setImageResource(R.drawable.ic_icon_arrow_down);
            binding.propertyListItemAction.setBackgroundTintList(mMallMappViewModel.getApplication().getColorStateList(R.color.blue));
        } else {
            binding.propertyListItemArrow.setVisibility(View.INVISIBLE);
            binding.propertyListItemAction.setImageResource(R.drawable.ic_icon_stop);
            binding.propertyListItemAction.setBackgroundTintList(mMallMappViewModel.getApplication().getColorStateList(R.color.red));
        }
    }

    /**
     * Replaces the rows with a copy of the given list and redraws them all. The argument must not
     * be null, since addAll is called on it directly.
     */
    public void providePropertyList(List<PropertyListItem> propertyList) {
        this.propertyList.clear();
        this.propertyList.addAll(propertyList);
        notifyDataSetChanged();
    }

    public void setListener(IOnPropertySelectedListener listener) {
        this.listener = listener;
    }

    private void normalLayoutState(PropertyListItemViewHolder viewHolder) {
        activity.runOnUiThread(() -> {
            viewHolder.binding.propertyListItemLogo.setAlpha(1.0f);
            viewHolder.binding.propertyListItemStatus.setVisibility(View.GONE);
            viewHolder.binding.propertyListItemProgressBar.setVisibility(View.GONE);
            viewHolder.binding.propertyListItemAction.setVisibility(View.VISIBLE);
        });
    }

    private void downloadingLayoutState(final PropertyListItemViewHolder viewHolder) {
        activity.runOnUiThread(() -> {
            viewHolder.binding.propertyListItemLogo.setAlpha(0.7f);
            viewHolder.binding.propertyListItemStatus.setVisibility(View.VISIBLE);
            viewHolder.binding.propertyListItemProgressBar.setVisibility(View.VISIBLE);
            viewHolder.binding.propertyListItemAction.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * Inner rather than static, because its callbacks use the adapter's activity, view model,
     * listener and list.
     */
    public class PropertyListItemViewHolder extends RecyclerView.ViewHolder {
        PropertyListVerticalItemBinding binding;

        PropertyListItemViewHolder(PropertyListVerticalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Builds the callback for one started download. Each callback returns at once for events
         * whose property id differs from selectedPropertyId.
         */
        PropertyDownloadManager.Listener getOnMapDataDownloadedListener(int listPosition, int selectedPropertyId) {
            return new com.calvitia.positioning.core.map_download.PropertyDownloadManager.Listener() {
                @Override
                public void onProgress(int propertyId, int downloadedSegmentCount, int totalSegmentCount) {
                    super.onProgress(propertyId, downloadedSegmentCount, totalSegmentCount);
                    if (selectedPropertyId != propertyId) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        // The holder may have been rebound to another property while the download
                        // ran, so progress is only drawn if it still shows this one.
                        if (!showsProperty(propertyId)) {
                            return;
                        }
                        // Float division keeps the fraction before scaling: 3 of 8 segments gives
                        // 0.375 * 100 = 37.5, cast to 37%.
                        float downloadedCount = downloadedSegmentCount;
                        float totalCount = totalSegmentCount;
                        final String status = ((int) (downloadedCount / totalCount * 100)) + "%";

                        binding.propertyListItemStatus.setText(status);
                        // The bar counts segments, in place of the 0..100 scale set by
                        // startDownload.
                        binding.propertyListItemProgressBar.setProgress(downloadedSegmentCount);
                        binding.propertyListItemProgressBar.setMax(totalSegmentCount);
                        binding.propertyListItemAction.setVisibility(View.VISIBLE);
                    });

                }

                @Override
                public void onComplete(int propertyId) {
                    if (selectedPropertyId != propertyId) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        // These run on this holder whatever it now shows; only the delayed step
                        // below checks showsProperty.
                        binding.propertyListItemStatus.setText("100%");
                        binding.propertyListItemProgressBar.setProgress(100);
                        binding.propertyListItemProgressBar.setMax(binding.propertyListItemProgressBar.getProgress());

                        // After 2 seconds the progress views are hidden and the row takes the
                        // downloaded look. The tag is updated as well, so the next row tap selects
                        // the property instead of downloading it. The no-argument Handler uses the
                        // calling thread's looper, here the UI thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!showsProperty(propertyId)) {
                                    return;
                                }
                                binding.propertyListItemLogo.setAlpha(1.0f);
                                binding.propertyListItemProgressBar.setVisibility(View.GONE);
                                binding.propertyListItemStatus.setVisibility(View.GONE);
                                binding.propertyListItemArrow.setVisibility(View.VISIBLE);
                                binding.propertyListItemAction.setImageResource(R.drawable.ic_check);
                                binding.propertyListItemAction.setBackgroundTintList(mMallMappViewModel.getApplication().getColorStateList(R.color.green));

                                // store status inside tag
                                binding.getRoot().setTag(new DownloadStatus(DownloadStatus.DOWNLOADED));
                                binding.propertyListItemAction.setVisibility(View.VISIBLE);
                            }
                        }, 2000);
                        // The downloaded event is sent right away, before the delayed view change
                        // and whatever the row now shows.
                        mMallMappViewModel.sendPropertyDownloadedEvent(propertyId);
                    });
                }

                @Override
                public void onFail(int propertyId, Exception e) {
                    if (selectedPropertyId != propertyId) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        // The logo, status and progress changes apply to this holder whatever it
                        // now shows; only the tag reset is guarded.
                        binding.propertyListItemLogo.setAlpha(1.0f);
                        binding.propertyListItemStatus.setVisibility(View.GONE);
                        binding.propertyListItemProgressBar.setVisibility(View.GONE);
                        // On failure the check icon is tinted blue. The tag goes back to not
                        // downloaded, so the next click starts the download again.
                        if (showsProperty(propertyId)) {
                            binding.getRoot().setTag(new DownloadStatus(DownloadStatus.NOT_DOWNLOADED));
                        }
                        binding.propertyListItemAction.setImageResource(R.drawable.ic_check);
                        binding.propertyListItemAction.setBackgroundTintList(mMallMappViewModel.getApplication().getColorStateList(R.color.blue));
                        binding.propertyListItemAction.setVisibility(View.VISIBLE);
                        // The toast is shown for each failure of this download, even when the row
                        // no longer shows the property.
                        Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
                    });
                }
            };
        }

        MapApi.SelectPropertyListener getOnMapDataSelectedListener(int propertyId) {
            // The propertyId parameter is hidden by onPlotted's own argument, so the id reported
            // is the one passed to onPlotted.
            return new MapApi.DefaultSelectPropertyListener() {
                @Override
                public void onPlotted(boolean success, int propertyId) {
                    super.onPlotted(success, propertyId);
                    if (!success) {
                        Logger.e("onMapDataPlotted: failed to select property");
                        // Both outcomes are posted to mainHandler, so the listener is called on
                        // the main thread.
                        mainHandler.post(() -> listener.propertySelectionFailed(propertyId));
                    } else {
                        mainHandler.post(() -> listener.propertySelected(propertyId));
                    }
                }
            };
        }

        public void onBind(PropertyListItem item) {
            // setData runs even for a null item. When the item or its PropertyInfo is null, the
            // image URL stays as the previous bind left it.
            binding.setData(item);
            if (item != null && item.getPropertyInfo() != null) {
                // Only cover images are used here, with no logo fallback. A row with no covers
                // has its image URL cleared.
                if (item.getPropertyInfo().getCoverImagesUrl() != null &&
                        !item.getPropertyInfo().getCoverImagesUrl().isEmpty()) {
                    binding.setImageUrl(item.getPropertyInfo().getCoverImagesUrl().get(0));
                } else {
                    binding.setImageUrl(null);
                }
            }
        }


        /**
         * Whether this holder is currently bound to the given property id.
         */
        private boolean showsProperty(int propertyId) {
            // getAdapterPosition gives NO_POSITION when the holder has no current adapter
            // position. The size check guards against a list shortened by providePropertyList
            // after this holder was bound, and the id comparison confirms the row still shows this
            // property.
            int pos = getAdapterPosition();
            return pos != RecyclerView.NO_POSITION && pos < propertyList.size() && propertyList.get(pos) != null
                    && propertyList.get(pos).getPropertyInfo().getPropertyId() == propertyId;
        }

        /**
         * Puts the row in the downloading look at 0 of 100 and sets the tag to IN_PROGRESS before
         * asking the view model to start. A tap on the action button during the download therefore
         * stops it. The action button stays hidden until the first progress event shows it again.
         */
        void startDownload(PropertyInfo propertyInfo, int position) {
            String status = 0 + "%";
            binding.propertyListItemStatus.setText(status);
            binding.propertyListItemLogo.setAlpha(0.7f);
            binding.propertyListItemStatus.setVisibility(View.VISIBLE);
            binding.propertyListItemProgressBar.setProgress(0);
            binding.propertyListItemProgressBar.setMax(100);
            binding.propertyListItemProgressBar.setVisibility(View.VISIBLE);
            binding.propertyListItemAction.setVisibility(View.INVISIBLE);
            binding.getRoot().setTag(new DownloadStatus(DownloadStatus.IN_PROGRESS));
            mMallMappViewModel.startPropertyDownload(activity, propertyInfo.getPropertyId(), getOnMapDataDownloadedListener(position, propertyInfo.getPropertyId()));
        }
    }
}
