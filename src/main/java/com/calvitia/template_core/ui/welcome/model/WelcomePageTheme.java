/*
 * Holds five int values for a welcome page's look; the constructor sets all five at once and each
 * can be replaced later through its setter, while the getters return whatever was last stored.
 */
package com.calvitia.template_core.ui.welcome.model;

public class WelcomePageTheme {

    private int color;
    private int button;
    private int arrowNext;
    private int logo;
    private int privacy;

    /**
     * All five parameters are int, so passing them out of order (color, button, arrowNext, logo,
     * privacy) still compiles; callers must keep this order.
     */
    public WelcomePageTheme(int color, int button, int arrowNext, int logo, int privacy) {
        this.color = color;
        this.button = button;
        this.arrowNext = arrowNext;
        this.logo = logo;
        this.privacy = privacy;
    }

    public int getArrowNext() {
        return arrowNext;
    }

    public int getButton() {
        return button;
    }

    public int getColor() {
        return color;
    }

    public int getLogo() {
        return logo;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setArrowNext(int arrowNext) {
        this.arrowNext = arrowNext;
    }

    public void setButton(int button) {
        this.button = button;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }
}
