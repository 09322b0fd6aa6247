/*
 * Wraps a Campaign so it can be shown as an in-app notification, reading the id, title, HTML
 * subtitle and logo from the campaign's first creative. Equality and hashing both go through the
 * wrapped campaign, so wrappers of equal campaigns are interchangeable in sets and maps.
 */
package com.calvitia.locmarketing;

import android.text.Html;
import android.text.Spanned;

import com.calvitia.inapp_notification.InAppNotification;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;

import java.util.Objects;

public class CampaignNotification implements InAppNotification {

    private final Campaign campaign;

    public CampaignNotification(Campaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CampaignNotification that = (CampaignNotification) o;

        return campaign.equals(that.campaign);
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public String getId() {
        return campaign._id;
    }

    public String getTitle() {
        // Like the subtitle and logo getters, this reads creatives.get(0), so a campaign with no
        // creatives throws IndexOutOfBoundsException here.
        return campaign.creatives.get(0).getLocalizedTitle();
    }

    public Spanned getSubtitle() {
        return Html.fromHtml(campaign.creatives.get(0).getLocalizedHeadline(), Html.FROM_HTML_MODE_LEGACY);
    }

    public String getLogoUrl() {
        var baseImageUrl = campaign.baseImageUrl;
        var icon = campaign.creatives.get(0).getLocalizedIcon();

        // With no localized icon the result is the base URL alone, because an empty string is
        // appended.
        return baseImageUrl + (icon != null ? icon.filerId : "");
    }


    public String getItemType() {
        return "campaign";
    }

    @Override
    public int getFallbackLogoDrawableResource() {
        return R.drawable.ic_no_internet_store_icon;
    }

    @Override
    public boolean autoDismiss() {
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(campaign);
    }
}
