package com.calvitia.alerts;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;

import com.calvitia.inapp_notification.CalvitiaInAppNotificationsApi;
import com.calvitia.inapp_notification.InAppNotification;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A screen with the in-app notification bar in its container, as the app's main activity holds it. */
public class InAppBarScreen extends FragmentActivity {

    public CalvitiaInAppNotificationsApi bar;
    /** The items whose page the bar has shown, in order. */
    public final List<InAppNotification> viewed = new CopyOnWriteArrayList<>();

    public static InAppBarScreen open() {
        return Robolectric.buildActivity(InAppBarScreen.class).setup().get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentContainerView container = new FragmentContainerView(this);
        container.setId(View.generateViewId());
        setContentView(container);
        bar = new CalvitiaInAppNotificationsApi(getSupportFragmentManager(), container, new CalvitiaInAppNotificationsApi.Listener() {
            @Override
            public void onInAppNotificationClick(InAppNotification item) {
            }

            @Override
            public void onViewed(InAppNotification item) {
                viewed.add(item);
            }
        });
    }

    public InAppNotification viewed(String id) {
        return viewed.stream().filter(item -> item.getId().equals(id)).findFirst().orElse(null);
    }
}
