/*
 * Carries three int values for one welcome pager item; with no setters, they stay as the
 * constructor set them.
 */
package com.calvitia.template_core.ui.welcome.model;

public class WelcomePagerModel {

    private int image;
    private int headline;
    private int message;

    /**
     * The order is image, headline, then message, and all three are int.
     */
    public WelcomePagerModel(int image, int headline, int message) {
        this.image = image;
        this.headline = headline;
        this.message = message;
    }

    public int getHeadline() {
        return headline;
    }

    public int getImage() {
        return image;
    }

    public int getMessage() {
        return message;
    }
}
