/*
 * Shows a list of cover image URLs in a RecyclerView, loading each with Glide and reporting taps
 * to an optional listener. setItems replaces the whole list and redraws every row.
 * onCreateViewHolder builds a view-binding row and hands it the fragment context and listener.
 * Each bind starts a Glide load and sets a click handler that reports the URL and the row's
 * current position. The adapter shows nothing until setItems is called.
 */
package com.calvitia.template_core.ui.insidehome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.calvitia.locmarketing.utils.GlideUtils;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.CoverImagesItemViewBinding;

import java.util.ArrayList;
import java.util.List;

public class CoverImagesAdapter extends RecyclerView.Adapter<CoverImagesAdapter.CoverImageViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns zero before setItems. After setItems it is
     * the caller's list itself, not a copy.
     */
    private List<String> images = new ArrayList<>();

    private final Context fragmentContext;

    private final CoverImagesAdapterListener listener;

    public CoverImagesAdapter(final Context fragmentContext, CoverImagesAdapterListener listener) {
        this.fragmentContext = fragmentContext;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Used to dynamically update items of this adapter.
     *
     * @param images List of cover image urls.
     */
    public void setItems(final List<String> images) {
        this.images = images;
        // The whole list is swapped with no per-item change information, so a full refresh is the
        // only notification that fits; without it RecyclerView would keep showing the old rows.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CoverImageViewHolder holder, int position) {
        final String iconUrl = this.images.get(position);
        holder.bind(iconUrl);
    }

    @Override
    public CoverImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CoverImagesItemViewBinding itemViewBinding = CoverImagesItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CoverImageViewHolder(this.fragmentContext, itemViewBinding, listener);
    }

    public static class CoverImageViewHolder extends RecyclerView.ViewHolder {

        private final CoverImagesItemViewBinding binding;

        private final Context fragmentContext;

        private final CoverImagesAdapterListener listener;

        public CoverImageViewHolder(final Context fragmentContext, CoverImagesItemViewBinding binding, CoverImagesAdapterListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.fragmentContext = fragmentContext;
            this.listener = listener;
        }

        public void bind(final String imageUrl) {
            // Asks Glide to decode as RGB_565, two bytes per pixel instead of four, trading alpha
            // and colour depth for memory. A circular progress drawable shows while loading, and
            // cover_image_error replaces a failed load.
            Glide.with(this.fragmentContext)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(imageUrl)
                    .error(R.drawable.cover_image_error)
                    .placeholder(GlideUtils.getCircularProgressDrawable(binding.imageView.getContext()))
                    .into(binding.imageView);

            // The click listener is set again on every bind, replacing the one left by the row's
            // earlier item. The position is read at click time, so it follows any later inserts or
            // moves.
            binding.imageView.setOnClickListener(v -> {
                if(listener != null) {
                    listener.onClick(imageUrl, getAbsoluteAdapterPosition());
                }
            });
        }
    }

    /**
     * Receives the tapped image URL and the row's adapter position; passing a null listener to the
     * adapter turns click reporting off.
     */
    public interface CoverImagesAdapterListener {
        void onClick(final String imageUrl, int position);
    }
}
