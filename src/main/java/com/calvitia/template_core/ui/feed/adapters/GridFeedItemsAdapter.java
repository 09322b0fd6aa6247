/*
 * Shows feed entries in a grid and reports a tapped entry to a listener. setFeedItems keeps the
 * given list by reference and asks for a full rebind, with no diffing. Each holder sets the title
 * and body text and loads one image, and it logs the feed as JSON and its title on every bind.
 */
package com.calvitia.template_core.ui.feed.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.GridFeedItemBinding;
import com.calvitia.template_core.ui.base.CustomBindingAdapters;

import java.util.ArrayList;
import java.util.List;

public class GridFeedItemsAdapter extends RecyclerView.Adapter<GridFeedItemsAdapter.FeedItemViewHolder> {

    static class FeedItemViewHolder extends RecyclerView.ViewHolder {
        private final GridFeedItemBinding binding;
        private final FeedItemBoxAdapterListener listener;

        FeedItemViewHolder(final GridFeedItemBinding binding, final FeedItemBoxAdapterListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        void bind(final Feed feed) {
            Logger.d("bind: %s", new Gson().toJson(feed));
            // The click handler is attached to the whole row and captures the feed bound at this
            // moment, so recycled holders report their current entry.
            binding.getRoot().setOnClickListener(v -> listener.onBoxFeedItemSelected(feed));
            String title = feed.getTitle();
            Logger.d("bind: title %s", title);
            binding.homeFeedTitleOne.setText(title);
            binding.homeFeedSubtitleOne.setText(feed.getBody());
            String imagePath;
            // Image choice: the first of the feed's image URLs when that list is non-null and
            // non-empty, otherwise the logo URL; for example, two image URLs yield the first one
            // and an empty list yields the logo.
            if (feed.getImageUrls() != null && !feed.getImageUrls().isEmpty()) {
                imagePath = feed.getImageUrls().get(0);
            } else {
                imagePath = feed.getLogoURL();
            }
            CustomBindingAdapters.loadImageUrl(binding.homeFeedImageOne, imagePath);
        }
    }

    public interface FeedItemBoxAdapterListener {
        void onBoxFeedItemSelected(final Feed feed);
    }

    private final FeedItemBoxAdapterListener listener;

    /**
     * Starts empty so getItemCount returns 0 before the first setFeedItems.
     */
    private List<Feed> feeds = new ArrayList<>();

    public GridFeedItemsAdapter(final FeedItemBoxAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    /**
     * The caller's list becomes the backing list, so later changes to it show up here, and
     * notifyDataSetChanged redraws every visible row.
     */
    public void setFeedItems(final List<Feed> feeds) {
        Logger.d("setFeedItems: %d", feeds.size());
        this.feeds = feeds;
        Logger.d("setFeedItems: notifyDataSetChanged");
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final FeedItemViewHolder holder, final int position) {
        holder.bind(feeds.get(position));
    }

    @NonNull
    @Override
    public FeedItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final GridFeedItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.grid_feed_item, parent, false);
        return new FeedItemViewHolder(binding, listener);
    }
}
