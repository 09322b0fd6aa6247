/*
 * Starts outgoing Android intents for a marketing feed item, either a plain-text share chooser or
 * a browser view of the item's website link. After starting the intent, each method records a
 * marketing analytics event for the feed's campaign with its own interaction type.
 */
package com.calvitia.template_core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvitia.corepositioning.cppObjects.swig.MarketingEventType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingInteractionType;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.PropertyInfo;

import java.util.List;

public class IntentHelper {

    /**
     * Builds the share text as the header string, then title and headline when the headline is
     * non-empty, then the share text and URL strings. With header "H", title " T " and headline
     * "X", the result is "H\n\nT\nX\n\n" followed by the share text, a newline and the share URL.
     */
    public static void launchFeedShareIntent(Context context, CoreApi coreApi, Feed feed) {
        StringBuilder shareText = new StringBuilder();
        List<HomeEntity> homeEntity = feed.getPositiveButtonData().getHomeEntity();

        if (homeEntity != null && !homeEntity.isEmpty()) {
            int propertyId = homeEntity.get(0).getPropertyId();
            PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(propertyId);
            if (propertyInfo != null) {
                propertyInfo.getLongName();
            }
        }

        shareText.append(
                context.getString(
                        R.string.share_text_header)
        );

        if (!TextUtils.isEmpty(feed.getHeadline())) {
            shareText.append("\n\n");
            shareText.append(feed.getTitle().trim());
            shareText.append("\n");
            shareText.append(feed.getHeadline().trim());
        }
        // The blank-line separator is added only when something precedes it, so an empty header
        // with no headline starts directly with the share text.
        if (shareText.length() > 0) {
            shareText.append("\n\n");
        }

        shareText.append(context.getString(R.string.share_text))
                .append("\n")
                .append(context.getString(R.string.share_url));

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, shareText.toString());

        // A null chooser title lets the system pick its default prompt.
        context.startActivity(Intent.createChooser(share, null));

        // The SHARE event is recorded once the chooser is started, whether or not the user
        // completes a share.
        CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(feed.getCampaignId(),
                MarketingEventType.VIEW_FEED,
                MarketingInteractionType.SHARE);
    }

    /**
     * A null website URL shows a short error toast instead of launching anything. A failure to
     * start the view intent is logged and not rethrown. The CLICK_VIEW_WEBSITE event is recorded
     * in all three outcomes.
     */
    public static void launchWebsiteIntent(Context context, Feed feed) {
        String url = feed.getPositiveButtonData().getWebsiteURL();

        if (url != null) {
            try {
                Intent webView = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(webView);
            } catch (Exception e) {
                Logger.e(e, "onFeedSelected: ");
            }
        } else {
            Toast.makeText(context, context.getString(R.string.erro_message_open_link), Toast.LENGTH_SHORT).show();
        }

        CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(feed.getCampaignId(),
                MarketingEventType.VIEW_FEED,
                MarketingInteractionType.CLICK_VIEW_WEBSITE);
    }
}
