/*
 * Builds a PopupNotify from a campaign's first creative. Headline and body are stripped of HTML,
 * the button texts and positive action are read from the creative, and each home entity is copied
 * into the positive-button data. The icon URL comes from the creative's localized icon when there
 * is one. Otherwise it is looked up in property metadata through the CoreApi given to the
 * constructor, one home entity at a time, until an entity yields an English icon image.
 */
package com.calvitia.locmarketing;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.locmarketing.model.PopupNotify;
import com.calvitia.locmarketing.model.PositiveButtonData;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

/**
 * Converts a campaign into a PopupNotify.
 */
public class PopUpNotifyHelper {
    private static String defaultLanguage = Locale.getDefault().getLanguage();
    /**
     * Used for metadata lookups, and cast to CalvitiaCoreApi only when the creative has no
     * localized icon.
     */
    private final CoreApi coreApi;

    public PopUpNotifyHelper(CoreApi coreApi) {
        this.coreApi = coreApi;
    }

    /**
     * Returns null when the campaign has no creatives; otherwise only creatives.get(0) is used and
     * any further creatives are ignored.
     */
    @Nullable
    public PopupNotify getPopupNotify(@NonNull final Campaign campaign) {
        PopupNotify popupNotify = null;
        if (!campaign.creatives.isEmpty()) {
            final Campaign.Creative creative = campaign.creatives.get(0);
            // fromHtml in legacy mode parses the markup into styled text, and toString keeps only
            // the plain characters, so tags never reach the popup.
            final String headline = Html.fromHtml(creative.getLocalizedHeadline(), Html.FROM_HTML_MODE_LEGACY).toString();
            final String body = Html.fromHtml(creative.getLocalizedBody(), Html.FROM_HTML_MODE_LEGACY).toString();
            final String negativeButtonText = creative.negativeButtonAction.getLocalizedText();
            final String positiveButtonText = creative.positiveButtonAction.getLocalizedText();
            final String action = creative.positiveButtonAction.action;
            final String websiteUrl = creative.positiveButtonAction.websiteUrl;
            List<HomeEntity> homeInteractData = new ArrayList<>();

            String iconUrl = null;
            final List<Campaign.HomeEntity> homeEntities = campaign.homeEntities;
            // Plain concatenation adds no separator: a base of "B/" and a filerId of "a.png" give
            // "B/a.png", so any slash has to be part of baseImageUrl.
            final Campaign.Creative.Filer icon = creative.getLocalizedIcon();
            if(icon != null)
                iconUrl = campaign.baseImageUrl + icon.filerId;

            // Every home entity is copied in campaign order even after an icon is found; only the
            // metadata lookup below stops once iconUrl is set.
            for(Campaign.HomeEntity homeEntity : homeEntities){
                String name = homeEntity.name;
                int propertyId = homeEntity.propertyId;
                int buildingId = homeEntity.buildingId;
                int floorId = homeEntity.floorId;
                int entityId = homeEntity.entityId;
                homeInteractData.add(new HomeEntity(name, propertyId, buildingId, floorId, entityId));
                // With three entities where only the second has an English icon, the first lookup
                // leaves iconUrl null, the second sets it, and the third skips the lookup.
                if(iconUrl == null) {
                    CalvitiaCoreApi calvitiaCoreApi;
                    try {
                        // This cast assumes the CoreApi passed in is a CalvitiaCoreApi; any other
                        // implementation throws ClassCastException, which this catch does not
                        // handle.
                        calvitiaCoreApi = (CalvitiaCoreApi) coreApi;
                        // If CalvitiaServiceNotInitException is thrown anywhere in this block, it
                        // is caught with no action, iconUrl stays null and the loop moves on to
                        // the next entity.
                        final MetadataRepository repository = calvitiaCoreApi.getMetadataRepository();
                        // The building is requested for this entity's property and building, and
                        // the resulting future is passed to getEntity along with the ids.
                        final CompletableFuture<Void> loadMetadataFuture = repository.loadBuilding(propertyId, buildingId);
                        final Cms.Entity entity = repository.getEntity(Common.MapDataType.BUILDING, propertyId, buildingId, entityId,
                                loadMetadataFuture);

                        if(entity != null) {
                            // Only the English key of the icon map is read, whatever the device
                            // locale; a missing entry leaves iconUrl null so the next entity is
                            // tried.
                            final String iconImage = entity.iconImage.get(Locale.ENGLISH.getLanguage());
                            if (iconImage != null)
                                iconUrl = campaign.baseImageUrl + iconImage;
                        }
                    } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
                    }
                }
            }

            // An empty homeEntities list gives an empty list here, never null.
            final PositiveButtonData positiveButtonData = new PositiveButtonData(positiveButtonText,action,homeInteractData,websiteUrl);
            final String title = creative.getLocalizedTitle();
            final List<Campaign.Creative.Filer> locImages = creative.getLocalizedImages();
            // A null image list becomes an empty list; otherwise each filer id is prefixed with
            // the base image URL, keeping the original order.
            final List<String> images = locImages == null ? new ArrayList<>() :
                    locImages.stream()
                            .map(filer -> campaign.baseImageUrl + filer.filerId)
                            .collect(Collectors.toList());
            popupNotify = new PopupNotify(campaign._id, iconUrl, headline,
                    body, title, images, negativeButtonText, positiveButtonData);
            popupNotify.setCampaignId(campaign._id);
        }
        // Null only on the empty-creatives path; otherwise it is the object built above.
        return popupNotify;
    }
}
