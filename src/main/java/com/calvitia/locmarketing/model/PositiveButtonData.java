/*
 * Describes the positive call-to-action button of a campaign message: its label text, an action
 * string, the HomeEntity locations it refers to and a website URL. The fields are marked @Expose
 * for Gson, and all four have setters.
 */
package com.calvitia.locmarketing.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class PositiveButtonData {
    @Expose
    private String action;
    /**
     * The constructor always replaces this empty list with its argument, so passing null leaves
     * homeEntity null.
     */
    @Expose
    private List<HomeEntity> homeEntity = new ArrayList<>();
    @Expose
    private String text;
    @Expose
    private String websiteURL;


    /**
     * Takes text before action, although the fields and getters list action first.
     */
    public PositiveButtonData(String text, String action,List<HomeEntity> homeEntity, String websiteURL) {
        this.text = text;
        this.action = action;
        this.homeEntity = homeEntity;
        this.websiteURL = websiteURL;
    }

    public String getAction() {
        return action;
    }

    public List<HomeEntity> getHomeEntity() {
        return homeEntity;
    }

    public String getText() {
        return text;
    }

    public String getWebsiteURL() {
        return websiteURL;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setHomeEntity(List<HomeEntity> homeEntity) {
        this.homeEntity = homeEntity;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWebsiteURL(String websiteURL) {
        this.websiteURL = websiteURL;
    }
}
