/*
 * Lists Poi entries as store groups, each with a logo, a name and a store count, and passes the
 * Poi to the listener when its View button is tapped. setData replaces the whole list and redraws;
 * until it is called the list is null and the adapter reports no items.
 */
package com.calvitia.template_core.ui.category.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.CategoryStoreItemBinding;
import com.calvitia.template_core.ui.base.CustomBindingAdapters;
import com.calvitia.ui.search.Poi;

import java.util.List;
import java.util.Locale;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreListViewHolder> {

    private StoreListAdapterListener mListener;


    public StoreListAdapter(StoreListAdapterListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Null data counts as empty, so the list can be attached before setData.
        return data != null ? data.size() : 0;
    }

    private List<Poi> data;

    public void setData(List<Poi> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull StoreListViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @NonNull
    @Override
    public StoreListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CategoryStoreItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.category_store_item, parent, false);
        return new StoreListViewHolder(itemBinding, mListener);
    }


    static class StoreListViewHolder extends RecyclerView.ViewHolder {

        private CategoryStoreItemBinding binding;
        private final StoreListAdapterListener listener;

        StoreListViewHolder(CategoryStoreItemBinding categoryStoreItemBinding, StoreListAdapterListener listener) {
            super(categoryStoreItemBinding.getRoot());
            this.binding = categoryStoreItemBinding;
            this.listener = listener;
        }

        public void bind(Poi store) {
            // The logo path comes from the first entity's iconImage map, keyed by the device's
            // current language code, such as "en"; bind requires at least one entity.
            String iconImagePath = store.entities.get(0).iconImage.get(Locale.getDefault().getLanguage());
            // imageBaseUrl is static and shared by every Poi.
            String imageUrl = Poi.imageBaseUrl + iconImagePath;
            CustomBindingAdapters.loadStoreImageByCategory(binding.ivStoreLogo, imageUrl);
            binding.tvStoreName.setText(store.entityNameId);

            // Only the View button is clickable, not the whole row.
            binding.btnView.setOnClickListener(view -> {
                listener.onItemClick(store);
            });
            int stores = store.entities.size();
            // The entity count both chooses the plural form and fills the format argument; for
            // example, 1 picks the singular string and shows 1.
            String numberOfStores = binding.btnView.getContext().getResources().getQuantityString(R.plurals.stores, stores, stores);
            binding.tvNumberOfStores.setText(numberOfStores);
        }
    }

    public interface StoreListAdapterListener {

        void onItemClick(Poi store);
    }
}
