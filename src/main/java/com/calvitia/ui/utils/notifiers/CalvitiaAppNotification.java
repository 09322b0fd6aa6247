/*
 * Broadcasts a Type value to every registered listener and delivers each callback on the main
 * thread. Listeners live in one static copy-on-write list shared across the app, so they stay
 * registered until removed. A post that runs while the list changes iterates a snapshot and does
 * not see the change.
 */
package com.calvitia.ui.utils.notifiers;

import android.os.Handler;
import android.os.Looper;

import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.ui.utils.notifiers.interfaces.OnAppNotifiedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// To notify across the app
public class CalvitiaAppNotification {
    public enum Type {
        StartListening,
        PropertyDistanceSort
    }

    private static List<OnAppNotifiedListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(OnAppNotifiedListener l) {
        listeners.add(l);
    }

    public static void addListenerAndPost(OnAppNotifiedListener l) {
        listeners.add(l);

        // Posts StartListening to all registered listeners, not only to the one just added.
        post(Type.StartListening);
    }

    public static void removeListener(OnAppNotifiedListener l) {
        listeners.remove(l);
    }

    public static void post(Type t) {
        for (OnAppNotifiedListener l : listeners) {
            // On the main thread each listener is called synchronously, in list order. From any
            // other thread each call is queued on the main looper and runs later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (l == null) {
                    Logger.wtf("postSingle: Cannot find listener to post. Please make sure you call addListener() before.");
                } else {
                    l.onAppNotified(t);
                }
            } else {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (l == null) {
                        Logger.wtf("run: Cannot find listener to post. Please make sure you call addListener() before.");
                    } else {
                        l.onAppNotified(t);
                    }
                });
            }
        }
    }
}
