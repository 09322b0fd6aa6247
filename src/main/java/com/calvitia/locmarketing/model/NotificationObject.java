/*
 * Holds the content of one campaign notification: campaign id, headline, body, title, a single
 * image URL, a negative button label and the positive button's data. Every field except
 * positiveButtonData can be changed through a setter after construction.
 */
package com.calvitia.locmarketing.model;

public class NotificationObject {
    private String body;
    private String campaignId;
    private String headline;
    private String imageUrl;
    private String negativeButton;
    /**
     * Final and without a setter, so the positive button data is fixed once the object is built.
     * The negative button, by contrast, is only a text label.
     */
    private final PositiveButtonData positiveButtonData;
    private String title;

    /**
     * Here the image URL comes after title, whereas Feed and PopupNotify take their logo or icon
     * URL second. Check positional arguments against this signature.
     */
    public NotificationObject(String campaignId,
                              String headline,
                              String body,
                              String title,
                              String imageUrl,
                              String negativeButton,
                              PositiveButtonData positiveButtonData) {
        this.campaignId = campaignId;
        this.headline = headline;
        this.body = body;
        this.title = title;
        this.imageUrl = imageUrl;
        this.negativeButton = negativeButton;
        this.positiveButtonData = positiveButtonData;
    }

    public String getBody() {
        return body;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getHeadline() {
        return headline;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNegativeButton() {
        return negativeButton;
    }

    public PositiveButtonData getPositiveButtonData() {
        return positiveButtonData;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
