/*
 * Binds a list of Feed items into horizontally scrolled cards, each showing a logo, store name,
 * HTML headline, image, body and an action button. onCreateViewHolder inflates a data-bound card
 * and hands it the shared CoreApi and listener. onBindViewHolder passes one Feed to the holder's
 * bind, which reads its fields, looks up the property name and fills each view. Clicks on the
 * action and share buttons go back through FeedAdapterListener, and the owner drives view timing
 * by calling onFeedItemViewAttached and onFeedItemViewDetached as cards enter and leave the
 * window. Tapping the flip button or the image toggles a motion transition whose state is kept per
 * holder.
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
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvitia.corepositioning.cppObjects.swig.MarketingEventType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingInteractionType;
import com.calvitia.locmarketing.R;
import com.calvitia.locmarketing.databinding.FeedItemHorizontalBinding;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.locmarketing.utils.GlideUtils;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.coreObjects.PropertyInfo;

import java.util.List;

public class HorizontalFeedAdapter extends RecyclerView.Adapter<HorizontalFeedAdapter.FeedItemViewHolder> {

  /**
   * Receives selection, share and viewed events, and is passed to every holder created here.
   */
  private FeedAdapterListener mListener;

  /**
   * Backing list read by position; swapItems replaces it wholesale, so positions given to the
   * attach and detach callbacks index whichever list is current.
   */
  private List<Feed> feedsList;

  /**
   * Shared by every image request and holds no state; returning false from both callbacks lets
   * Glide go on to show the loaded image or the error drawable itself.
   */
  private static RequestListener<Drawable> glideListener = new RequestListener<Drawable>() {
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
      // Glide can report a failure without an exception, so root causes are logged only when one
      // is present.
      if (e != null) {
        e.logRootCauses(HorizontalFeedAdapter.class.getSimpleName());
      }
      return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
      return false;
    }
  };

  private CoreApi coreApi;

  public HorizontalFeedAdapter(CoreApi coreApi, List<Feed> feedsList, FeedAdapterListener listener) {
    this.coreApi = coreApi;
    this.feedsList = feedsList;
    mListener = listener;
  }

  @NonNull
  @Override
  public FeedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToParent is false because RecyclerView adds the item view to the parent itself.
    FeedItemHorizontalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
        parent.getContext()), R.layout.feed_item_horizontal, parent, false);

    return new FeedItemViewHolder(binding, coreApi, mListener);
  }

  @Override
  public void onBindViewHolder(@NonNull FeedItemViewHolder holder, int position) {
    Feed feedItem = feedsList.get(position);
    holder.bind(feedItem);
  }

  @Override
  public int getItemCount() {
    return feedsList.size();
  }

  /**
   * Called when a card's view enters the window; starts the feed's timer, which the detach path
   * later reads through the listener.
   */
  public void onFeedItemViewAttached(int position) {
    // A holder not tied to an adapter position reports NO_POSITION and is ignored, so the list is
    // never indexed with -1.
    if (position == RecyclerView.NO_POSITION) return;
    Feed feed = feedsList.get(position);
    feed.startTime();
  }

  /**
   * Hands the feed to the listener when its card leaves the window; the listener decides whether
   * the time shown is long enough to report.
   */
  public void onFeedItemViewDetached(int position) {
    if (position == RecyclerView.NO_POSITION) return;
    Feed feed = feedsList.get(position);
    mListener.onFeedElementViewed(feed);
  }

  public void swapItems(List<Feed> feedsList) {
    // A null list throws here, before the current list is replaced.
    feedsList.size();

    this.feedsList = feedsList;

    // Any position may have changed, so the whole list is rebound rather than diffed.
    notifyDataSetChanged();
  }

  /**
   * Holds one card's bindings and the feed it last bound; flipped survives recycling, so bind has
   * to reset it for each new feed.
   */
  static class FeedItemViewHolder extends RecyclerView.ViewHolder {

    private final FeedItemHorizontalBinding binding;
    private final FeedAdapterListener listener;
    private final CoreApi coreApi;
    private Feed feedItem;
    private boolean flipped = false;

    FeedItemViewHolder(FeedItemHorizontalBinding binding,
                       CoreApi coreApi,
                       FeedAdapterListener listener) {
      super(binding.getRoot());
      this.binding = binding;
      this.coreApi = coreApi;
      this.listener = listener;
    }

    public void bind(Feed feedItem) {
      this.feedItem = feedItem;
      if (flipped) flipImage();

      String logoUrl = feedItem.getLogoURL();
      String feedStoreName = feedItem.getTitle();
      // Requires positive button data with at least one home entity; the first entity's property
      // id picks the name, and an unknown id gives an empty name.
      int propertyId = feedItem.getPositiveButtonData().getHomeEntity().get(0).getPropertyId();
      PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(propertyId);
      String propertyName = propertyInfo != null ? propertyInfo.getLongName() : "";
      String shortDesc = feedItem.getBody();
      // Only the first image URL is shown; a null or empty list leaves imageUrl null, so
      // setFeedImage clears the view and shows the fallback.
      String imageUrl = null;
      if (feedItem.getImageUrls() != null && !feedItem.getImageUrls().isEmpty()) {
        imageUrl = feedItem.getImageUrls().get(0);
      }
      String headline = feedItem.getHeadline();

      setFeedLogoHeight(binding.itemFeedLogoHeight, logoUrl, feedStoreName);
      setFeedLogo(binding.itemFeedLogo, logoUrl);
      setFeedStore(binding.itemFeedStore, feedStoreName);
      setPropertyName(binding.itemFeedPropertyName, propertyName);

      setHeadline(binding.itemFeedMessage, binding.itemFeedFlipButton, binding.ivFeed, headline);
      setFeedImage(binding.ivFeed, imageUrl);
      setBody(binding.tvFeedBody, shortDesc);

      setShareButton(binding.itemFeedShare, feedItem);
      setPositiveButton(binding.itemFeedAction, feedItem);

      // The property name is always hidden
      binding.itemFeedPropertyName.setVisibility(View.GONE);
    }

    private void setPropertyName(TextView itemFeedPropertyName, String propertyName) {
      itemFeedPropertyName.setText(propertyName);

      if (!TextUtils.isEmpty(propertyName)) {
        itemFeedPropertyName.setVisibility(View.VISIBLE);
      } else {
        itemFeedPropertyName.setVisibility(View.GONE);
      }
    }

    /**
     * Each bind replaces the click listener, so the lambda captures the feed currently shown.
     */
    private void setPositiveButton(Button button, Feed feed) {
      button.setText(feed.getPositiveButtonData().getText());

      button.setOnClickListener(view -> listener.onFeedElementSelected(feed));
    }

    private void setShareButton(ImageButton shareButton, Feed feed) {
      shareButton.setOnClickListener(view -> listener.onFeedElementShareClicked(feed));
    }

    private void setHeadline(TextView tvMessage, ImageButton btnFlipImage, ImageView feedImage, String message) {
      // Raw newlines become <br/> because HTML parsing treats them as plain whitespace.
      tvMessage.setText(HtmlCompat.fromHtml(message.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY));

      if (!TextUtils.isEmpty(message)) {
        tvMessage.setVisibility(View.VISIBLE);
      } else {
        tvMessage.setVisibility(View.GONE);
      }

      // Flip taps are wired only when the headline is non-empty; an empty headline sets no new
      // flip listeners.
      if (!TextUtils.isEmpty(message)) {
        btnFlipImage.setOnClickListener(view -> flipImage());

        feedImage.setOnClickListener(view -> flipImage());
      }
    }

    /**
     * Example: logo URL null and store name "" hides the row; either one being non-empty shows it.
     */
    private void setFeedLogoHeight(View logoHeightView, String imageUrl, String storeName) {
      if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(storeName)) {
        logoHeightView.setVisibility(View.GONE);
      } else {
        logoHeightView.setVisibility(View.VISIBLE);
      }
    }

    private void setFeedLogo(ImageView logo, String imageUrl) {

      // Clearing first cancels any request still loading for the item this recycled view showed
      // before, so a late result cannot replace the fallback icon.
      if (imageUrl == null) {
        Glide.with(logo.getContext()).clear(logo);
        logo.setImageResource(R.drawable.ic_no_internet_store_icon);
        return;
      } else if (TextUtils.isEmpty(imageUrl)) {
        logo.setImageResource(R.drawable.ic_no_internet_store_icon);
      }

      // A spinner shows while loading and the fallback icon on failure; corners are rounded with a
      // radius of 8 px before the image is fitted inside the view.
      Glide.with(logo.getContext())
          .load(imageUrl)
          .addListener(glideListener)
          .placeholder(GlideUtils.getCircularProgressDrawable(logo.getContext()))
          .error(R.drawable.ic_no_internet_store_icon)
          .transform(new MultiTransformation<>(new RoundedCorners(8), new FitCenter()))
          .into(logo);
    }

    private void setFeedImage(ImageView feedImage, String imageUrl) {
      if (imageUrl == null) {
        // As with the logo, the pending request is cleared so the previous item's image cannot
        // land after the fallback is set.
        Glide.with(feedImage.getContext()).clear(feedImage);
        feedImage.setImageResource(R.drawable.ic_no_internet_feed_icon);
        return;
      } else if (TextUtils.isEmpty(imageUrl)) {
        feedImage.setImageResource(R.drawable.ic_no_internet_feed_icon);
      }

      // Only fits the image inside the view, without the rounding used for the logo.
      Glide.with(feedImage.getContext())
          .load(imageUrl)
          .addListener(glideListener)
          .placeholder(GlideUtils.getCircularProgressDrawable(feedImage.getContext()))
          .error(R.drawable.ic_no_internet_feed_icon)
          .transform(new FitCenter())
          .into(feedImage);
    }

    /**
     * Picks the open or close string from the flag.
     */
    private void setFeedStatus(TextView feedStatusView, boolean isOpened) {
      if (isOpened) {
        feedStatusView.setText(feedStatusView.getContext().getString(R.string.open));
      } else {
        feedStatusView.setText(feedStatusView.getContext().getString(R.string.close));
      }
    }

    private void setFeedStore(TextView storeNameView, String storeName) {

      storeNameView.setText(storeName);

      if (!TextUtils.isEmpty(storeName)) {
        storeNameView.setVisibility(View.VISIBLE);
      } else {
        storeNameView.setVisibility(View.GONE);
      }
    }

    /**
     * Hidden when the body is null or parses to no text; otherwise the parsed HTML is shown, so
     * tags render as styling rather than raw text. Example: "" hides the view, "<b>Sale</b>" shows
     * a bold Sale.
     */
    private void setBody(TextView bodyView, String shortDesc) {
      if (shortDesc == null || Html.fromHtml(shortDesc, Html.FROM_HTML_MODE_LEGACY).toString().isEmpty()) {
        bodyView.setVisibility(View.GONE);
      } else {
        bodyView.setText(Html.fromHtml(shortDesc, Html.FROM_HTML_MODE_LEGACY));
        bodyView.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Same rule as setBody, applied to whichever view is passed in.
     */
    private void setShortDescription(TextView shortDescView, String shortDesc) {
      if (shortDesc == null || Html.fromHtml(shortDesc, Html.FROM_HTML_MODE_LEGACY).toString().isEmpty()) {
        shortDescView.setVisibility(View.GONE);
      } else {
        shortDescView.setText(Html.fromHtml(shortDesc, Html.FROM_HTML_MODE_LEGACY));
        shortDescView.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Toggles between the start and end of the card's motion layout and recolours the flip button.
     * Only the forward flip, to the end state, records the view-details analytics event. The state
     * is held per holder, and bind flips it back to the start state when the holder is rebound.
     */
    private void flipImage() {
      if (flipped) {
        binding.itemFeedFlipButton.setImageTintList(binding.itemFeedFlipButton.getContext().getColorStateList(R.color.dark_gray));

        binding.itemFeedAnimation.transitionToStart();
      } else {
        binding.itemFeedFlipButton.setImageTintList(binding.itemFeedFlipButton.getContext().getColorStateList(R.color.blue));

        binding.itemFeedAnimation.transitionToEnd();

        CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(feedItem.getCampaignId(),
            MarketingEventType.VIEW_FEED, MarketingInteractionType.CLICK_VIEW_DETAILS);
      }
      // Updated after either branch so the next tap runs the opposite one.
      flipped = !flipped;
    }
  }

  /**
   * Implemented by the owner to receive card events, each carrying the bound Feed.
   */
  public interface FeedAdapterListener {
    void onFeedElementSelected(Feed feedElement);

    void onFeedElementViewed(Feed feedElement);

    void onFeedElementShareClicked(Feed feedElement);
  }
}
