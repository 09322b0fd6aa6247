package com.calvitia.map.listeners.interfaces;

import com.calvitia.map.listeners.CalvitiaMapNotification;

/**
 * Listener that allows us to decouple components and notify what has changed
 */
public interface OnMapNotifiedListener {
      /**
       * Payload may be null; its type depends on the notification Type.
       */
      void onMapNotified(CalvitiaMapNotification.Type type, Object payload);
}
