/*
 * Shows a list of malls that each carry a selected flag, and reports taps back to a listener
 * instead of changing the flag itself. setData diffs the new list against a snapshot of the
 * current one with FavoriteMallDiffCallback, sends the resulting insert, remove, move and change
 * events to the RecyclerView, and then copies the new items into the adapter's own list.
 * onCreateViewHolder inflates one data-bound row per holder and hands the same listener to each
 * holder. FavoriteMallItem pairs a PropertyListItem with the selected flag, and the property id
 * serves as its identity throughout.
 */
package com.calvitia.template_core.ui.favorites_old.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import com.calvitia.template_core.databinding.ChooseMallItemBinding;
import com.calvitia.ui.utils.ui.DiffCallback;

import java.util.ArrayList;
import java.util.List;

public class FavoriteMallsAdapter extends RecyclerView.Adapter<FavoriteMallsAdapter.ChooseMallViewHolder> {

    /**
     * Compares two mall lists position by position for DiffUtil: the property id decides whether
     * two rows are the same entry, and the selected flag decides whether a matched row must be
     * redrawn.
     */
    static class FavoriteMallDiffCallback extends DiffUtil.Callback {

        private final List<FavoriteMallsAdapter.FavoriteMallItem> oldList;
        private final List<FavoriteMallsAdapter.FavoriteMallItem> newList;

        public FavoriteMallDiffCallback(List<FavoriteMallsAdapter.FavoriteMallItem> oldList, List<FavoriteMallsAdapter.FavoriteMallItem> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
            // Identity is the property id alone, so a mall whose other PropertyListItem data
            // changes is still treated as the same row.
            final int oldId = oldList.get(oldItemPosition).propertyListItem.getPropertyInfo().getPropertyId();
            final int newId = newList.get(newItemPosition).propertyListItem.getPropertyInfo().getPropertyId();
            return oldId == newId;
        }

        @Override
        public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
            // Example: old item (id 7, selected false) against new item (id 7, selected true)
            // gives areItemsTheSame true and this method false, so DiffUtil reports a change at
            // that position and the row is bound again.
            final int oldId = oldList.get(oldItemPosition).propertyListItem.getPropertyInfo().getPropertyId();
            final int newId = newList.get(newItemPosition).propertyListItem.getPropertyInfo().getPropertyId();
            final boolean oldValue = oldList.get(oldItemPosition).selected;
            final boolean newValue = newList.get(newItemPosition).selected;
            return oldId == newId && oldValue == newValue;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }
    }

    /**
     * Receives the mall id and the state the user asked for; the adapter changes nothing itself,
     * so the listener is expected to produce a new list for setData.
     */
    public interface FavoriteMallsAdapterListener {
        void onMallSelectionChanged(final int mallId, final boolean selected);
    }

    private final FavoriteMallsAdapterListener listener;
    /**
     * The adapter's own list: setData clears and refills it in place, so callers' lists are copied
     * rather than kept.
     */
    private List<FavoriteMallItem> items = new ArrayList<>();

    public FavoriteMallsAdapter(final FavoriteMallsAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Dispatches the diff events first and updates the backing list afterwards.
     */
    public void setData(final List<FavoriteMallItem> items) {
        new DiffCallback<>(this.items, items);
        final DiffUtil.DiffResult diffResult = getResult(items);
        diffResult.dispatchUpdatesTo(this);
        this.items.clear();
        this.items.addAll(items);
    }

    private DiffUtil.DiffResult getResult(final List<FavoriteMallItem> newPois) {
        // The old side is a copy, so the diff reads the previous contents regardless of the later
        // clear and addAll on this.items.
        final List<FavoriteMallItem> oldList = new ArrayList<>(items);
        final DiffUtil.Callback callback = new FavoriteMallDiffCallback(oldList, newPois);
        // The one-argument calculateDiff also detects moves, so reordered malls are reported as
        // moves rather than as a remove and an insert.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        return diffResult;
    }

    @Override
    public void onBindViewHolder(@NonNull final ChooseMallViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ChooseMallViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final ChooseMallItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.choose_mall_item,
                parent, false
        );
        return new ChooseMallViewHolder(binding, listener);
    }

    static class ChooseMallViewHolder extends RecyclerView.ViewHolder {
        private final ChooseMallItemBinding binding;
        private final FavoriteMallsAdapterListener listener;

        ChooseMallViewHolder(ChooseMallItemBinding binding, FavoriteMallsAdapterListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        void bind(final FavoriteMallItem item) {
            // The click handler captures the item bound at this moment and is replaced on every
            // bind, so a recycled holder always reports its current mall; it sends the negation of
            // selected without changing the flag.
            binding.favoriteItemContainer.setOnClickListener(v -> {
                final int mallId = item.propertyListItem.getPropertyInfo().getPropertyId();
                listener.onMallSelectionChanged(mallId, !item.selected);
            });

            // The layout's mall variable takes the whole item, so the layout expressions draw both
            // the property data and the selected state.
            binding.setMall(item);
        }
    }

    /**
     * Row model; selected starts as false until a caller sets it.
     */
    public static class FavoriteMallItem {
        public PropertyListItem propertyListItem;
        public boolean selected;

        public FavoriteMallItem(final PropertyListItem propertyListItem) {
            this.propertyListItem = propertyListItem;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            final FavoriteMallItem item = (FavoriteMallItem) obj;
            return propertyListItem.getPropertyInfo().getPropertyId() == item.propertyListItem.getPropertyInfo().getPropertyId();
        }
    }
}
