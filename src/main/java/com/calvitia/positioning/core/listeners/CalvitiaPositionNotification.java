package com.calvitia.positioning.core.listeners;

import android.os.Handler;
import android.os.Looper;

import com.calvitia.positioning.core.utils.Logger;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;

/**
 * Static registry shared by the whole process. A set means adding the same listener twice
 * still gives one callback per post.
 */
public class CalvitiaPositionNotification {
    private static Set<Listener> listeners = new CopyOnWriteArraySet<>();

    public interface Listener {
        void onCalvitiaPositionNotification(Type type, Object payload);
    }

    public enum Type {
        startListening,
        licenseStatusChanged,
        positionChanged,
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * The startListening event goes to every registered listener, not only the one just added.
     */
    public static void addListenerAndPost(Listener listener) {
        listeners.add(listener);
        post(Type.startListening);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static void post(Type type) {
        post(type, null);
    }

    /**
     * Delivery is always deferred to the main thread, so listeners run on the UI looper even when
     * posting from a worker thread.
     */
    public static void post(Type type, Object payload) {
        Logger.vv("post: type=%s, payload=%s,  ", type, payload);
        new Handler(Looper.getMainLooper())
                .post(() -> notifyListeners(type, payload));
    }

    /**
     * The set is iterated on the main thread. Adding or removing listeners from inside a callback
     * does not affect the loop in progress.
     */
    private static void notifyListeners(Type type, Object payload) {
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.onCalvitiaPositionNotification(type, payload);
            }
        }
    }
}
