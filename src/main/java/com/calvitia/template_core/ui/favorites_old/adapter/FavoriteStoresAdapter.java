/*
 * Shows a list of stores, each a Poi paired with a selected flag, with a heart icon that reflects
 * the flag; a tap asks the listener for the opposite state. setData diffs a copy of the current
 * list against the new one with FavoritesStoreItemsDiffCallback, with move detection off, then
 * replaces the backing list and finally sends the events to the RecyclerView. Holders are built
 * from a data-binding layout and set the image, heart and title directly. The Poi's entityNameId
 * serves as the row's identity in both the diff callback and FavoriteStoreItem.equals.
 */
package com.calvitia.template_core.ui.favorites_old.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.ChooseStoreItemBinding;
import com.calvitia.template_core.ui.base.CustomBindingAdapters;
import com.calvitia.ui.search.Poi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavoriteStoresAdapter extends RecyclerView.Adapter<FavoriteStoresAdapter.ChooseStoreViewHolder> {

    /**
     * Matches store rows by entityNameId and treats a matched row as changed only when its
     * selected flag differs.
     */
    static class FavoritesStoreItemsDiffCallback extends DiffUtil.Callback {

        private List<FavoriteStoreItem> oldList;
        private List<FavoriteStoreItem> newList;

        public FavoritesStoreItemsDiffCallback(List<FavoriteStoreItem> oldList, List<FavoriteStoreItem> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final String oldEntityNameId = oldList.get(oldItemPosition).poi.entityNameId;
            final String newEntityNameId = newList.get(newItemPosition).poi.entityNameId;
            // An old row with a null entityNameId never matches any new row, so DiffUtil reports
            // it as removed and the new one as inserted.
            if (oldEntityNameId == null) return false;
            return oldEntityNameId.equals(newEntityNameId);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // DiffUtil calls this only for pairs that areItemsTheSame accepted, so oldEntityNameId
            // is never null here.
            final String oldEntityNameId = oldList.get(oldItemPosition).poi.entityNameId;
            final String newEntityNameId = newList.get(newItemPosition).poi.entityNameId;

            final boolean oldSelected = oldList.get(oldItemPosition).selected;
            final boolean newSelected = newList.get(newItemPosition).selected;
            return oldEntityNameId.equals(newEntityNameId) && oldSelected == newSelected;
        }
    }

    public interface FavoriteStoresAdapterListener {
        void onSelectionChange(final Poi poi, final boolean selected);
    }

    private final FavoriteStoresAdapterListener listener;
    /**
     * Backing list owned by the adapter; setData refills it in place rather than keeping the
     * caller's list.
     */
    private List<FavoriteStoreItem> items = new ArrayList<>();

    public FavoriteStoresAdapter(final FavoriteStoresAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setData(final List<FavoriteStoreItem> items) {
        // A copy is required because this.items is cleared just below, and the callback must still
        // see the old rows.
        final List<FavoriteStoreItem> oldList = new ArrayList<>(this.items);
        final FavoritesStoreItemsDiffCallback callback = new FavoritesStoreItemsDiffCallback(oldList, items);
        // With detectMoves false, a store that changes position is reported as a removal plus an
        // insertion, which skips the costlier move search.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, false);
        // The backing list is replaced before dispatchUpdatesTo, so any bind the dispatched events
        // trigger reads the new rows.
        this.items.clear();
        this.items.addAll(items);
        result.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChooseStoreViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ChooseStoreViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final ChooseStoreItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.choose_store_item,
                parent, false
        );
        return new ChooseStoreViewHolder(binding, listener);
    }

    static class ChooseStoreViewHolder extends RecyclerView.ViewHolder {
        /**
         * The language is read once, when the holder is created, and picks the localized icon name
         * on every bind of this holder.
         */
        private final String defaultLanguage = Locale.getDefault().getLanguage();

        private final ChooseStoreItemBinding binding;
        private final FavoriteStoresAdapterListener listener;

        ChooseStoreViewHolder(ChooseStoreItemBinding binding, FavoriteStoresAdapterListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        public void bind(final FavoriteStoreItem item) {
            // Sends the Poi and the negation of its current flag; the item itself is not changed,
            // so the heart only switches after setData receives an updated list.
            binding.itemContainer.setOnClickListener(v -> listener.onSelectionChange(item.poi, !item.selected));

            // The icon comes from the first entity of the Poi, its image name is looked up by the
            // device language, and the result is appended to Poi.imageBaseUrl.
            String imagePath = Poi.imageBaseUrl + item.poi.entities.get(0).iconImage.get(defaultLanguage);
            CustomBindingAdapters.loadStoreImageByCategory(binding.imageView, imagePath);

            // Both branches set an icon explicitly, so a recycled holder never keeps the heart
            // from a previous store.
            if (item.selected) {
                binding.chooseItemLike.setImageResource(R.drawable.ic_icon_heart_selected);
            } else {
                binding.chooseItemLike.setImageResource(R.drawable.ic_icon_heart);
            }
            // The title shows the raw entityNameId, the same value used as the row's identity.
            binding.tvTitle.setText(item.poi.entityNameId);
        }
    }

    public static class FavoriteStoreItem {
        public Poi poi;
        public boolean selected;

        public FavoriteStoreItem(Poi poi) {
            this.poi = poi;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            final FavoriteStoreItem that = (FavoriteStoreItem) obj;
            boolean equals = poi.entityNameId.equals(that.poi.entityNameId);
            if (equals) {
                Logger.d("equals: %s, %s", poi.entityNameId, that.poi.entityNameId);
            }
            return equals;
        }
    }
}
