/*
 * Holds the resource ids for the foreground notification's icon, title and text, plus the name of
 * the activity the notification opens. The service reads these in createNotification to override
 * its defaults.
 */
package com.calvitia.positioning;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

public class CalvitiaForegroundServiceDetails {

    private int smallIcon, contentTitle, contentText;
    private String activityClassName;


    public CalvitiaForegroundServiceDetails(@DrawableRes int smallIcon, @StringRes int contentTitle, @StringRes int contentText) {
        this.smallIcon = smallIcon;
        this.contentTitle = contentTitle;
        this.contentText = contentText;
    }

    public int getSmallIcon() { return smallIcon; }
    public int getContentTitle() { return contentTitle; }
    public int getContentText() {
        return contentText;
    }

    /**
     * Resolves the class from the stored name. If setActivityClass was never called, the name is
     * null and Class.forName throws, which the service catches.
     */
    public Class getActivityClass() throws Exception {
        return Class.forName(activityClassName);
    }

    public void setActivityClass(Class<? extends AppCompatActivity> clazz) {
        this.activityClassName = clazz.getName();
    }

    @Override
    public String toString() {
        return "CalvitiaForegroundServiceDetails{" +
                "smallIconRes=" + smallIcon +
                ", contentTitleRes=" + contentTitle +
                ", contentTextRes=" + contentText +
                ", activityClass=" + activityClassName +
                '}';
    }
}
