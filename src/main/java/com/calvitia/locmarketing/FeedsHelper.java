/*
 * Turns the campaigns fetched for a property into Feed items and shows them as a vertical list.
 * showFeeds asks NotifyRepository for the property's campaigns and converts them with
 * parseCampaignsToFeeds. It then posts to the target view's handler, where createFeedsList
 * inflates the list and it is attached. parseCampaignsToFeeds is static and needs only a CoreApi,
 * which it uses for logo lookups.
 */
package com.calvitia.locmarketing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.locmarketing.datasource.NotifyRepository;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.locmarketing.model.PositiveButtonData;
import com.calvitia.locmarketing.ui.feed.FeedAdapter;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

public class FeedsHelper {

    private final NotifyRepository notifyRepository;
    private final CoreApi coreApi;

    public FeedsHelper(CoreApi coreApi, NotifyRepository notifyRepository) {
        this.notifyRepository = notifyRepository;
        this.coreApi = coreApi;
    }

    /**
     * Builds one feed container whose RecyclerView gets a FeedAdapter over feeds and a divider
     * between rows. The divider drawable is applied only when it resolves; otherwise the
     * decoration keeps its default.
     */
    private View createFeedsList(Context context, List<Feed> feeds, LayoutInflater inflater) {
        var feedView = inflater.inflate(R.layout.feed_container, null);

        var feedEmptyView = (ConstraintLayout) feedView.findViewById(R.id.feedEmptyView);
        var feedRecyclerView = (RecyclerView) feedView.findViewById(R.id.feed_recycler);

        feedRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        var adapter = new FeedAdapter(coreApi, feeds, null);

        feedRecyclerView.setAdapter(adapter);

        var itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        var dividerDrawable = context.getDrawable(R.drawable.feed_divider);

        if (dividerDrawable != null) {
            itemDecoration.setDrawable(dividerDrawable);
        }

        feedRecyclerView.addItemDecoration(itemDecoration);

        // An empty list shows the empty-state layout and hides the recycler. Both visibilities are
        // set in each branch, so the result does not depend on the layout's initial values.
        if (feeds.isEmpty()) {
            feedEmptyView.setVisibility(View.VISIBLE);
            feedRecyclerView.setVisibility(View.GONE);

            return feedView;
        }

        feedEmptyView.setVisibility(View.GONE);
        feedRecyclerView.setVisibility(View.VISIBLE);

        return feedView;
    }

    public static List<Feed> parseCampaignsToFeeds(List<Campaign> campaigns, CoreApi coreApi) {
        var feeds = new ArrayList<Feed>();

        for (Campaign campaign : campaigns) {
            // A campaign is dropped when its status is INACTIVE in any letter case, when it has no
            // creatives, or when canShowNow is false. The creatives check runs before the get(0)
            // below.
            if (campaign.status.toUpperCase().equals("INACTIVE")) {
                continue;
            }

            if (campaign.creatives.isEmpty()) {
                continue;
            }

            if (!campaign.canShowNow()) {
                continue;
            }

            var creative = campaign.creatives.get(0);

            // Headline and body arrive as HTML and are flattened to plain text, so the Feed holds
            // no markup.
            var headline = Html.fromHtml(creative.getLocalizedHeadline(), Html.FROM_HTML_MODE_LEGACY).toString();
            var body = Html.fromHtml(creative.getLocalizedBody(), Html.FROM_HTML_MODE_LEGACY).toString();

            var okCaption = creative.positiveButtonAction.getLocalizedText();
            var callToAction = creative.positiveButtonAction.action;
            var callToActionSiteUrl = creative.positiveButtonAction.websiteUrl;

            var homeEntities = new ArrayList<HomeEntity>();
            var entities = campaign.homeEntities;

            var baseImageUrl = campaign.baseImageUrl;
            var icon = creative.getLocalizedIcon();

            // A creative icon gives the base URL plus its filer id. Without an icon, logoUrl stays
            // null and the loop below may fill it from the home entities.
            var logoUrl = icon != null ? baseImageUrl + icon.filerId : null;

            // Every home entity is copied into the button data. The logo lookup runs for each
            // entity only until one yields an English CMS icon; after that logoUrl is non-null and
            // later entities skip the lookup.
            for (var entity : entities) {

                homeEntities.add(
                        new HomeEntity(
                                entity.name,
                                entity.propertyId,
                                entity.buildingId,
                                entity.floorId,
                                entity.entityId
                        )
                );

                // Without a creative icon, use the home entity's CMS icon as the logo
                if (logoUrl == null || TextUtils.isEmpty(logoUrl)) {
                    // A CalvitiaServiceNotInitException is swallowed, which leaves logoUrl unset
                    // for this entity while the campaign is still added.
                    try {
                        // The cast assumes this CoreApi is a CalvitiaCoreApi; any other kind throws
                        // ClassCastException.
                        var metadataService = ((CalvitiaCoreApi) coreApi).getMetadataRepository();
                        var future = metadataService.loadBuilding(entity.propertyId, entity.buildingId);
                        var cmsEntity = metadataService.getEntity(Common.MapDataType.BUILDING, entity.propertyId, entity.buildingId, entity.entityId, future);

                        if (cmsEntity != null) {
                            // Only the "en" key of the icon map is read, whatever the creative's
                            // own localization.
                            var fetchedImage = cmsEntity.iconImage.get("en");

                            if (fetchedImage != null) {
                                logoUrl = baseImageUrl + fetchedImage;
                            }
                        }

                    } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException ignored) {
                    }
                }
            }

            var positiveButtonData = new PositiveButtonData(okCaption, callToAction, homeEntities, callToActionSiteUrl);
            var title = creative.getLocalizedTitle();

            var localizedImages = creative.getLocalizedImages();
            List<String> images = new ArrayList<>();

            // When there are no localized images the list stays empty rather than null; each image
            // that is present becomes the base URL plus its filer id.
            if (localizedImages != null) {
                images = localizedImages.stream().map(f -> baseImageUrl + f.filerId).collect(Collectors.toList());
            }

            // The feed is keyed by the campaign _id, and logoUrl may still be null at this point.
            feeds.add(new Feed(campaign._id, logoUrl, headline, body, title, images, positiveButtonData));
        }

        return feeds;
    }

    public void showFeeds(ViewGroup view, int propertyId) {
        // Handler, context and inflater are captured now because the repository callback may run
        // later. getHandler returns null when the view is not attached, and in that case the
        // parsed feeds are discarded without being shown.
        Handler handler = view.getHandler();
        Context context = view.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        List<Integer> propertyIds = new ArrayList<>();
        propertyIds.add(propertyId);

        notifyRepository.getCampaigns(propertyIds, (List<Campaign> result) -> {
            var feeds = FeedsHelper.parseCampaignsToFeeds(result, coreApi);

            if (handler != null) {
                handler.post(() -> {
                    var feedsView = createFeedsList(context, feeds, inflater);

                    // Each call appends another feed container, so calling showFeeds twice on one
                    // view shows two lists.
                    view.addView(feedsView);
                    view.invalidate();
                });
            }
        });
    }
}
