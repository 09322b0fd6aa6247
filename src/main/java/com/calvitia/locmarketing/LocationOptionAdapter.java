/*
 * Binds MultiLocationModel items into rows of the location option dialog's list. A tap on a row
 * sends that row's zone and map data type to the listener and then dismisses the dialog. Each row
 * can also show a "near" landmark line that arrives later from the item's future, and in
 * right-to-left locales the row's arrow icon is rotated 180 degrees.
 */
package com.calvitia.locmarketing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.TextUtilsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.locmarketing.databinding.LocationNavigateOptionItemBinding;
import com.calvitia.locmarketing.model.MultiLocationModel;
import com.calvitia.locmarketing.ui.dialog.LocationOptionDialog;
import com.calvitia.locmarketing.utils.IconTool;

import java.util.List;
import java.util.Locale;

public class LocationOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MultiLocationModel> zoneLabelList;
    /**
     * Receives the chosen zone and map data type.
     */
    private LocationOptionDialog.LocationOptioningListener listener;
    /**
     * May be null; a click then only notifies the listener.
     */
    private LocationOptionDialog dialog;

    public LocationOptionAdapter(Context context,
                                 LocationOptionDialog dialog,
                                 List<MultiLocationModel> labels,
                                 LocationOptionDialog.LocationOptioningListener listener) {
        this.context = context;
        this.dialog = dialog;
        this.zoneLabelList = labels;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return zoneLabelList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationOptionViewHolder optionHolder = (LocationOptionViewHolder) holder;
        MultiLocationModel data = zoneLabelList.get(position);
        optionHolder.binding.setData(data);

        //RTL UI change: Locale direction, icon rotate 180
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // In right-to-left locales the arrow bitmap is decoded and rotated on each bind; in
            // left-to-right locales the layout's own icon stays.
            Bitmap bmpForward = IconTool.rotateBitmapIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_arrow_right), 180f);
            optionHolder.binding.btnLocationNavigationOptionItemAction.setImageBitmap(bmpForward);
        }

        // The listener is notified before the dialog is dismissed.
        optionHolder.binding.clLocationNavigationOptionItem.setOnClickListener(view -> {
            listener.navigateSelectedLocationClicked(data.getEntityZone(), data.getMapDataType());
            if (dialog!=null) {
                dialog.dismiss();
            }
        });
        // Text is cleared explicitly so a recycled view does not keep another item's label. The
        // nearby name is shown once its lookup completes, unless the row is bound to another item by
        // then; an empty nearby name keeps the row hidden.
        optionHolder.binding.locationNavigationOptionItemNearBy.setText("");
        optionHolder.binding.locationNavigationOptionItemNearBy.setVisibility(View.GONE);
        // Posting to the row's view moves the update onto the main thread, whatever thread
        // completes the future.
        data.getNearByLandmarkName().thenAccept(nearby -> optionHolder.itemView.post(() -> {
            if (optionHolder.binding.getData() == data && !nearby.isEmpty()) {
                // For a nearby name of "Lobby", the text is the near string, a space, then
                // "Lobby".
                String nearbyString = context.getString(R.string.near) + " " + nearby;
                optionHolder.binding.locationNavigationOptionItemNearBy.setText(nearbyString);
                optionHolder.binding.locationNavigationOptionItemNearBy.setVisibility(View.VISIBLE);
            }
        }));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; the RecyclerView attaches the row itself.
        LocationNavigateOptionItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.location_navigate_option_item,
                parent,
                false);
        return new LocationOptionViewHolder(itemBinding);
    }

    static class LocationOptionViewHolder extends RecyclerView.ViewHolder {
        LocationNavigateOptionItemBinding binding;

        LocationOptionViewHolder(LocationNavigateOptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
