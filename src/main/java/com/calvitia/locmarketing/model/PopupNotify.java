/*
 * Holds the content of one campaign pop-up: campaign id, icon URL, headline, body, title, a list
 * of image URLs, a negative button label and the positive button's data. Its fields are marked
 * @Expose for Gson. Every field except iconImageUrl has a setter.
 */
package com.calvitia.locmarketing.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class PopupNotify {
    @Expose
    private String body;
    @Expose
    private String campaignId;
    @Expose
    private String headline;
    @Expose
    private String iconImageUrl;
    /**
     * The only constructor always overwrites this empty list with its argument, so a null
     * imagesList argument leaves the field null.
     */
    @Expose
    private List<String> imagesList = new ArrayList<>();
    @Expose
    private String title;

    @Expose
    private PositiveButtonData positiveButtonData;
    @Expose
    private String negativeButton;

    /**
     * Puts the icon URL second and the negative button label just before the button data, unlike
     * NotificationObject, where imageUrl follows title.
     */
    public PopupNotify(String campaignId,
                       String iconImageUrl,
                       String headline,
                       String body,
                       String title,
                       List<String> imagesList,
                       String negativeButton,
                       PositiveButtonData positiveButtonData) {
        this.campaignId = campaignId;
        this.iconImageUrl = iconImageUrl;
        this.headline = headline;
        this.body = body;
        this.title = title;
        this.imagesList = imagesList;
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

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public List<String> getImagesList() {
        return imagesList;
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

    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }

    public void setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
    }

    public void setPositiveButtonData(PositiveButtonData positiveButtonData) {
        this.positiveButtonData = positiveButtonData;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
