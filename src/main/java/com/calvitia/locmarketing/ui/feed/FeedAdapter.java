/*
 * Turns a list of Feed items into RecyclerView cards. Each FeedItemViewHolder fills in the logo,
 * store title, property name, headline, image, body and buttons, and passes selection and share
 * clicks to a FeedAdapterListener. Tapping the flip button or the image animates a card between
 * its front and its detail side. Opening the detail side logs an analytics event. View timing is
 * driven by the caller: onFeedItemViewAttached starts a Feed's timer, and onFeedItemViewDetached
 * hands the Feed to the listener, which ends the timer.
 */
package com.calvitia.locmarketing.ui.feed;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvitia.corepositioning.cppObjects.swig.MarketingEventType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingInteractionType;
import com.calvitia.locmarketing.R;
import com.calvitia.locmarketing.databinding.FeedItemBinding;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.locmarketing.utils.GlideUtils;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.coreObjects.PropertyInfo;

import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedItemViewHolder> {
    /**
     * Handed to every holder so that bind can look up the property's long name.
     */
    private final CoreApi coreApi;
    /**
     * Held by reference, and swapItems replaces it the same way. Every adapter position indexes
     * straight into this list.
     */
    private List<Feed> feedsList;
    private final FeedAdapterListener mListener;

    public FeedAdapter(CoreApi coreApi, List<Feed> feedsList, FeedAdapterListener mListener) {
        this.coreApi = coreApi;
        this.feedsList = feedsList;
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return feedsList.size();
    }

    /**
     * Returns the live list, not a copy. Edits made through it are not announced to the
     * RecyclerView.
     */
    public List<Feed> getItems() {
        return feedsList;
    }

    /**
     * called when the recyclerview calls <code>OnChildAttachStateChangeListener.onChildViewAttachedToWindow</code>
     * Starts the timer when the feed item is shown on the window. When the <code>onChildViewDetachedFromWindow</code>
     * of the view is called, we get the endTime of the current feed item.
     *
     * @param position position to attach
     */
    public void onFeedItemViewAttached(int position) {
        // NO_POSITION is reported for holders that are not bound to a current position. Such
        // callbacks are dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // A reported position can be stale after swapItems installs a shorter list. In that case
        // the index is ignored and no timer starts.
        try {
            Feed currentFeed = feedsList.get(position);
            currentFeed.startTime();
        } catch (IndexOutOfBoundsException ignore) {
        }
    }

    /**
     * Does not stop the timer itself. The listener decides, and FeedFragment's listener calls
     * endTime and reports only views that lasted longer than two seconds.
     */
    public void onFeedItemViewDetached(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Feed currentFeed = feedsList.get(position);
        // Ending the time duration for the feed item.
        if (mListener != null) {
            mListener.onFeedElementViewed(currentFeed);
        }
    }

    /**
     * Takes the caller's list by reference and redraws everything with notifyDataSetChanged, so
     * every visible card is rebound without diffing.
     */
    public void swapItems(List<Feed> items) {
        int ii = items.size();
        this.feedsList = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FeedItemViewHolder holder, int position) {

        holder.bind(feedsList.get(position));
    }

    @NonNull
    @Override
    public FeedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself.
        FeedItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.feed_item, parent, false);
        return new FeedItemViewHolder(binding, coreApi, mListener);
    }

    @Override
    public void onViewRecycled(@NonNull FeedItemViewHolder holder) {
        // Cancels the main image's request before the holder is reused, so a slow load for an old
        // item cannot land on a new card.
        holder.clearGlideImages();
        super.onViewRecycled(holder);
    }

    /**
     * onFeedElementSelected comes from the positive button, onFeedElementShareClicked from the
     * share button, and onFeedElementViewed from onFeedItemViewDetached.
     */
    public interface FeedAdapterListener {
        void onFeedElementSelected(Feed feedData);

        void onFeedElementViewed(Feed feedData);

        void onFeedElementShareClicked(Feed feedData);

    }

    /**
     * Holds one card. The flipped state lives in the holder, not the Feed, and bind turns a
     * recycled holder back to its front side for each new item.
     */
    static class FeedItemViewHolder extends RecyclerView.ViewHolder {

        private final FeedItemBinding binding;
        private final FeedAdapterListener listener;
        private final CoreApi coreApi;
        /**
         * false means the animation is at its start (front) state and true means it is at its end
         * (detail) state. It changes only after a transition has been requested.
         */
        private boolean flipped = false;

        FeedItemViewHolder(FeedItemBinding binding, CoreApi coreApi, FeedAdapterListener mListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.coreApi = coreApi;
            this.listener = mListener;
        }

        /**
         * Trace: the first tap, with flipped false, tints the button blue, runs to the end and
         * logs CLICK_VIEW_DETAILS. A second tap tints it dark gray and runs back to the start
         * without logging anything.
         */
        private void flipImage(String campaignId) {
            if (flipped) {
                binding.btnFlip.setImageTintList(binding.btnFlip.getContext().getColorStateList(R.color.dark_gray));
                binding.itemFeedAnimation.transitionToStart();
            } else {
                binding.btnFlip.setImageTintList(binding.btnFlip.getContext().getColorStateList(R.color.blue));
                binding.itemFeedAnimation.transitionToEnd();
                // track analytics event when details are opened
                CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(campaignId, MarketingEventType.VIEW_FEED, MarketingInteractionType.CLICK_VIEW_DETAILS);
            }
            flipped = !flipped;
        }

        private void setBody(final TextView tvFeedBody, String body) {
            // The text is set before the null check, so a null body also clears any text left over
            // from the previous item.
            tvFeedBody.setText(body);
            if (body != null)
                tvFeedBody.setVisibility(View.VISIBLE);
            else
                tvFeedBody.setVisibility(View.GONE);
        }

        private void setFeedHeadline(TextView tvFeedHeadline, ImageButton btnFlip, ImageView imageView, String headline, String campaignId) {
            // The card hides the headline row when the headline is null or empty.
            tvFeedHeadline.setText(headline);
            if (!TextUtils.isEmpty(headline)) {
                tvFeedHeadline.setVisibility(View.VISIBLE);
            } else {
                tvFeedHeadline.setVisibility(View.GONE);
            }
        }

        private void setFeedImage(ImageView ivFeed, String feedImageUrl) {
            // Cancelling first keeps an earlier request that is still loading from replacing the
            // fallback icon once it finishes.
            if (TextUtils.isEmpty(feedImageUrl)) {
                Glide.with(ivFeed.getContext()).clear(ivFeed);
                ivFeed.setImageResource(R.drawable.ic_no_internet_feed_icon);
                return;
            }

            // PREFER_RGB_565 asks for 2 bytes per pixel instead of ARGB_8888's 4. A progress
            // drawable shows while loading, the no-internet icon shows on failure, and FitCenter
            // scales the picture to fit the view.
            Glide.with(ivFeed.getContext())
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .load(feedImageUrl)
                    .placeholder(GlideUtils.getCircularProgressDrawable(ivFeed.getContext()))
                    .error(R.drawable.ic_no_internet_feed_icon)
                    .transform(new FitCenter())
                    .into(ivFeed);
        }

        private void setFeedLogo(ImageView itemLogo, String url) {

            // A null URL cancels any pending logo load before showing the store fallback icon.
            if (url == null) {
                Glide.with(itemLogo.getContext()).clear(itemLogo);
                itemLogo.setImageResource(R.drawable.ic_no_internet_store_icon);
                return;
            }

            if(TextUtils.isEmpty(url)){
                itemLogo.setImageResource(R.drawable.ic_no_internet_store_icon);
            }

            // glideListener only logs failures, so Glide still shows the error drawable. The
            // corners are rounded with an 8-pixel radius and then FitCenter is applied, in that
            // order.
            Glide.with(itemLogo.getContext())
                    .load(url)
                    .addListener(glideListener)
                    .placeholder(GlideUtils.getCircularProgressDrawable(itemLogo.getContext()))
                    .error(R.drawable.ic_no_internet_store_icon)
                    .transform(new MultiTransformation<>(new RoundedCorners(8), new FitCenter()))
                    .into(itemLogo);

        }

        private void setFeedLogoHeight(View itemLogoHeight, String logoURL, String feedStore) {
            // The logo area stays visible when either value is non-empty. For example, a null logo
            // with the title "Cafe" keeps it shown, while both null or empty hide it.
            if(!TextUtils.isEmpty(logoURL) || !TextUtils.isEmpty(feedStore)){
                itemLogoHeight.setVisibility(View.VISIBLE);
            } else {
                itemLogoHeight.setVisibility(View.GONE);
            }
        }

        private void setFeedStatus(TextView feedStatusView, boolean isOpened) {
            // The text switches between the open and close string resources, and the view's
            // visibility is left as it was.
            if (isOpened) {
                feedStatusView.setText(feedStatusView.getContext().getString(R.string.open));

            } else {
                feedStatusView.setText(feedStatusView.getContext().getString(R.string.close));
            }
        }

        private void setFeedStore(TextView itemStore, String feedStore) {
            itemStore.setText(feedStore);
            if (!TextUtils.isEmpty(feedStore)) {
                itemStore.setVisibility(View.VISIBLE);
            } else {
                itemStore.setVisibility(View.GONE);
            }
        }

        private void setPositiveButton(Button btnPositive, Feed feed) {
            // Precondition: getPositiveButtonData must be non-null, which bind already relies on.
            btnPositive.setText(feed.getPositiveButtonData().getText());
            // The lambda captures this item, so each bind replaces the click handler left from the
            // holder's previous item.
            btnPositive.setOnClickListener(v -> listener.onFeedElementSelected(feed));
        }


        private void setPropertyName(TextView itemPropertyName, String longName) {
            itemPropertyName.setText(longName);
            if (!TextUtils.isEmpty(longName)) {
                itemPropertyName.setVisibility(View.VISIBLE);
            } else {
                itemPropertyName.setVisibility(View.GONE);
            }
        }

        private void setShareButton(ImageButton itemShare, Feed feed) {
            itemShare.setOnClickListener(v -> listener.onFeedElementShareClicked(feed));
        }

        private void setShortDescription(TextView tvFeedShortDescription, String shortDesc) {
            // The HTML is parsed once to check for visible text, so markup that renders to an
            // empty string hides the view. It is parsed again to set the styled text.
            if (shortDesc != null && !Html.fromHtml(shortDesc, Html.FROM_HTML_MODE_LEGACY).toString().isEmpty()) {
                tvFeedShortDescription.setText(Html.fromHtml(shortDesc, Html.FROM_HTML_MODE_LEGACY));
                tvFeedShortDescription.setVisibility(View.VISIBLE);
            } else {
                tvFeedShortDescription.setVisibility(View.GONE);
            }
        }

        void bind(final Feed feed) {

            String feedStoreLogo = feed.getLogoURL();
            String feedStore = feed.getTitle();

            // The property name is taken from the first home entity of the positive button
            int propertyId = feed.getPositiveButtonData().getHomeEntity().get(0).getPropertyId();
            PropertyInfo info = coreApi.propertyManager().getInfo(propertyId);
            // An unknown property gives "", which makes setPropertyName hide the row.
            String feedPropertyName = info != null ? info.getLongName() : "";

            String body = feed.getBody();
            String headline = feed.getHeadline(); // This is the main headline
            // Show the logo area only when there is a logo or a title
            setFeedLogoHeight(binding.itemFeedLogoHeight, feedStoreLogo, feedStore);
            setFeedLogo(binding.itemFeedLogo, feedStoreLogo);
            setFeedStore(binding.tvFeedTitle, feedStore);
            setPropertyName(binding.itemFeedPropertyName, feedPropertyName);
            setFeedHeadline(binding.tvFeedHeadline, binding.btnFlip, binding.ivFeed, headline, feed.getCampaignId());
            if (feed.getImageUrls() != null && !feed.getImageUrls().isEmpty()) {
                String url = feed.getImageUrls().get(0);
                setFeedImage(binding.ivFeed, url);
            }
            setBody(binding.tvFeedBody, body);
            setShareButton(binding.itemFeedShare, feed);
            setPositiveButton(binding.itemFeedAction, feed);

            // A reused holder may still be flipped from its previous item. It is turned back here
            // without the analytics event that flipImage would log.
            if (flipped) {
                flipped = false;
                binding.btnFlip.setImageTintList(binding.btnFlip.getContext().getColorStateList(R.color.dark_gray));
                binding.itemFeedAnimation.transitionToStart();
            }
            // Flipping is only enabled when there is a body to show
            if (!TextUtils.isEmpty(body)) {
                // The button and the image trigger the same flip. In the else branch both handlers
                // are cleared so that a reused holder cannot flip an item that has no body.
                binding.btnFlip.setOnClickListener(v -> flipImage(feed.getCampaignId()));
                binding.ivFeed.setOnClickListener(v -> flipImage(feed.getCampaignId()));
            } else {
                binding.btnFlip.setOnClickListener(null);
                binding.ivFeed.setOnClickListener(null);
            }
        }

        /**
         * Called from onViewRecycled. Only the main image's request is cleared here.
         */
        public void clearGlideImages() {
            Glide.with(binding.ivFeed.getContext()).clear(binding.ivFeed);
        }


    }

    /**
     * Shared by every logo load. Returning false from both callbacks leaves Glide's default
     * handling in place: it shows the resource or the error drawable.
     */
    private static RequestListener<Drawable> glideListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (e != null) {
                e.logRootCauses(FeedAdapter.class.getSimpleName());
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    };
}
