/*
 * Static notification hub: listeners join a shared set, and post queues a main-thread task that
 * hands the type and payload to each non-null listener. A post whose type and non-null payload
 * equal the last delivered pair is dropped. addListenerAndPost registers a listener and then
 * broadcasts startListening.
 */
package com.calvitia.map.listeners;

import android.os.Handler;
import android.os.Looper;

import com.calvitia.map.listeners.interfaces.OnMapNotifiedListener;
import com.calvitia.positioning.core.utils.Logger;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class CalvitiaMapNotification {

    public enum Type {
        startListening,
        propertyChange,
        routingInstruction,
        routingRecalculation,
        routingFailed,
        entitySelected,
        entityDeselected,
    }

    /**
     * Copy-on-write set, so a listener may add or remove listeners during delivery without
     * breaking the loop; adding the same listener twice keeps one entry.
     */
    private static Set<OnMapNotifiedListener> onMapNotifiedListeners = new CopyOnWriteArraySet<>();

    /**
     * Last delivered pair. Both are read and written only inside main-thread tasks, and stay
     * unchanged when no listener is registered.
     */
    private static Type lastNotifiedType;
    private static Object lastPayload = new Object();


    public static void addListener(OnMapNotifiedListener listener) {
        onMapNotifiedListeners.add(listener);
    }

    public static void removeListener(OnMapNotifiedListener listener) {
        onMapNotifiedListeners.remove(listener);
    }

    public static void addListenerAndPost(OnMapNotifiedListener listener) {
        onMapNotifiedListeners.add(listener);
        post(Type.startListening);
    }

    public static void post(Type type) {
        post(type, null);
    }

    public static void post(Type type, Object payload) {
        // The type must be non-null, since name() is called before the task is queued.
        Logger.vStacktrace("post: Stack trace - type=" + type.name() + ", payload=" + payload);
        new Handler(Looper.getMainLooper()).post(() -> {
            // A null payload never counts as a duplicate, so posting the same type twice with null
            // is delivered again.
            if (type != lastNotifiedType || payload == null || !payload.equals(lastPayload)) {
                for (OnMapNotifiedListener listener : onMapNotifiedListeners) {
                    if (listener != null) {
                        listener.onMapNotified(type, payload);
                        lastNotifiedType = type;
                        lastPayload = payload;
                    }
                }
            }
        });
    }
}
