/*
 * Receives position, animation, visibility, bearing and nearby-property callbacks from the native
 * core and fans them out to listener sets that callers register and remove from any thread. Most
 * events are queued onto one single-thread position executor, which alone writes lastPosition,
 * lastPositionVisibility, lastBearing and nearbyProperties, so those updates happen in arrival
 * order; animation events use a separate executor. Both executors are created lazily and recreated
 * if shut down, and newPositionThread records the position worker so getNearbyProperties can tell
 * when it is already running on it. Position, animation and visibility events are dropped unless
 * SdkPermissionsWrapper allows positioning.
 */
package com.calvitia.positioning.cppObjects.modules.positioning;

import android.content.Context;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BearingCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.NearbyLocationChangeCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.PositioningCallback;
import com.calvitia.corepositioning.cppObjects.swig.IntHashSet;
import com.calvitia.corepositioning.cppObjects.swig.IntHashSetIterator;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.SdkPermissionsWrapper;
import com.calvitia.positioning.core.listeners.CalvitiaPositionNotification;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.positioning.core.utils.Logger;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CalvitiaPositioning implements BearingCallback, NearbyLocationChangeCallback, PositioningCallback {

  /**
   * Concurrent key sets let listeners be added or removed while a dispatch iterates over them;
   * duplicate registrations are ignored.
   */
  private final Set<CoreApi.LocationManager.PositionChangeListener>
      positionChangeListeners = ConcurrentHashMap.newKeySet();
  private final Set<CoreApi.LocationManager.PositionAnimationListener>
      positionAnimationListeners = ConcurrentHashMap.newKeySet();
  private final Set<CoreApi.LocationManager.BearingChangeListener>
      bearingChangeListeners = ConcurrentHashMap.newKeySet();
  private final Set<CoreApi.LocationManager.NearbyPropertiesChangedListener>
      nearbyPropertiesListeners = ConcurrentHashMap.newKeySet();
  private final Set<CoreApi.LocationManager.PositionVisibilityListener>
      positionVisibilityListeners = ConcurrentHashMap.newKeySet();
  private final Context appContext;
  private Position lastPosition;
  private boolean lastPositionVisibility;
  private ExecutorService positionExecutor;
  /**
   * Worker of the current position executor, set by newPositionThread; volatile because
   * getNearbyProperties compares it from other threads.
   */
  private volatile Thread positionThread;
  private ExecutorService animationExecutor;
  private Float lastBearing = null;
  /**
   * Read and written only by tasks on the position executor; outside readers go through
   * getNearbyProperties.
   */
  private final HashSet<Integer> nearbyProperties = new HashSet<>();
  private boolean postUserPositionEnabled = false;

  public CalvitiaPositioning(Context context) {
    appContext = context.getApplicationContext();
  }

  public Position getLastPosition() {
    return lastPosition;
  }


  /**
   * A newly added listener receives a copy of the current set, if it is not empty. The set is read
   * on the position executor.
   */
  public void addNearbyPropertyChangeListener(
      CoreApi.LocationManager.NearbyPropertiesChangedListener listener) {
    if (listener != null) {
      nearbyPropertiesListeners.add(listener);
      // Queuing the snapshot behind pending add and remove events means it reflects every event
      // received before this call.
      if (positionExecutor == null || positionExecutor.isShutdown()) {
        positionExecutor = Executors.newSingleThreadExecutor(this::newPositionThread);
      }
      positionExecutor.execute(() -> notifyAddedNearbyPropertiesListener(listener));
    }
  }

  private void notifyAddedNearbyPropertiesListener(CoreApi.LocationManager
      .NearbyPropertiesChangedListener listener) {
    // Nothing is sent when the set is empty; the listener gets its own copy, so later changes to
    // nearbyProperties do not alter it.
    if (nearbyProperties.size() > 0) {
      listener.onAdded(new HashSet<>(nearbyProperties));
    }
  }

  public void removeNearbyPropertyChangeListener(
      CoreApi.LocationManager.NearbyPropertiesChangedListener listener) {
    nearbyPropertiesListeners.remove(listener);
  }

  public void addPositionChangeListener(CoreApi.LocationManager.PositionChangeListener listener) {
    if (listener != null) {
      positionChangeListeners.add(listener);
      Position lastPos = lastPosition;
      // The replay runs on the caller's thread, not on the position executor, using the value last
      // written there.
      if (lastPos != null) {
        listener.accept(lastPos);
      }
    }
  }

  public void removePositionChangeListener(CoreApi.LocationManager.PositionChangeListener listener) {
    positionChangeListeners.remove(listener);
  }

  public void addPositionAnimationChange(CoreApi.LocationManager.PositionAnimationListener listener) {
    if (listener != null) {
      positionAnimationListeners.add(listener);
    }
  }

  public void removePositionAnimationChange(CoreApi.LocationManager.PositionAnimationListener listener) {
    positionAnimationListeners.remove(listener);
  }

  public void addPositionVisibilityChange(CoreApi.LocationManager.PositionVisibilityListener
                                            listener) {
    if (listener != null) {
      positionVisibilityListeners.add(listener);
    }
  }

  public void removePositionVisibilityChange(CoreApi.LocationManager.PositionVisibilityListener
                                               listener) {
    positionVisibilityListeners.remove(listener);
  }

  public void addBearingChange(CoreApi.LocationManager.BearingChangeListener
                                 listener) {
    if (listener != null) {
      bearingChangeListeners.add(listener);
    }
  }

  public void removeBearingChange(CoreApi.LocationManager.BearingChangeListener listener) {
    bearingChangeListeners.remove(listener);
  }

  public Float getLastBearing() {
    return lastBearing;
  }

  @Override
  public void onPositionChange(Position position) {
    Logger.vv("onPositionChange: position %s", StringsHelper.asString(position));
    // Posting happens before the permission check, so it is not gated by it.
    if (postUserPositionEnabled) {
      PostUserPosition.getInstance().post(position);
    }
    if (!SdkPermissionsWrapper.getInstance(appContext).isPositioning()) {
      Logger.wtf("onPositionChange: SDKPermissions.isPositioning() was false ");
      return;
    }

    if (positionExecutor == null || positionExecutor.isShutdown()) {
      positionExecutor = Executors.newSingleThreadExecutor(this::newPositionThread);
    }

    // The position object is copied when the task runs on the executor, not at this call.
    positionExecutor.execute(() -> dispatchPosition(position));
  }

  private void dispatchPosition(Position position) {
    // One copy is shared by every listener, lastPosition and the notification.
    final Position copyPosition = new Position(position);
    positionChangeListeners.forEach(listener -> notifyPositionChange(copyPosition, listener));
    // Set after the listeners run, so a listener that calls getLastPosition still sees the
    // previous position.
    lastPosition = copyPosition;
    CalvitiaPositionNotification.post(CalvitiaPositionNotification.Type.positionChanged, copyPosition);
  }

  private static void notifyPositionChange(Position copyPosition,
      CoreApi.LocationManager.PositionChangeListener listener) {
    listener.accept(copyPosition);
  }

  @Override
  public void onPositionAnimationEvent(Position position, boolean isConstrained) {
    if (!SdkPermissionsWrapper.getInstance(appContext).isPositioning()) {
      return;
    }

    if (animationExecutor == null || animationExecutor.isShutdown()) {
      // Default thread factory: animation events neither queue behind position events nor run on
      // positionThread.
      animationExecutor = Executors.newSingleThreadExecutor();
    }

    animationExecutor.execute(() -> dispatchPositionAnimation(position));
  }

  private void dispatchPositionAnimation(Position position) {
    final Position copyPosition = new Position(position);
    final Set<CoreApi.LocationManager.PositionAnimationListener> listeners = positionAnimationListeners;
    if (listeners != null) {
      listeners.forEach(listener -> notifyPositionAnimation(copyPosition, listener));
    }
  }

  private static void notifyPositionAnimation(Position copyPosition,
      CoreApi.LocationManager.PositionAnimationListener listener) {
    listener.accept(copyPosition);
  }

  public boolean getLastPositionVisibility() {
    return lastPositionVisibility;
  }

  @Override
  public void setPositionVisibility(boolean positionVisibility) {
    // Both positioning and routing must be permitted; otherwise the value is dropped and
    // lastPositionVisibility does not change.
    if (SdkPermissionsWrapper.getInstance(appContext).isPositioning() &&
        SdkPermissionsWrapper.getInstance(appContext).isRouting()) {
      if (positionExecutor == null || positionExecutor.isShutdown()) {
        positionExecutor = Executors.newSingleThreadExecutor(this::newPositionThread);
      }

      positionExecutor.execute(() -> dispatchPositionVisibility(positionVisibility));
    }
  }

  private void dispatchPositionVisibility(boolean positionVisibility) {
    // Only changes are sent. lastPositionVisibility starts false, so a first false is silent while
    // a first true notifies; true followed by true notifies once.
    if (lastPositionVisibility != positionVisibility) {
      positionVisibilityListeners.forEach(listener -> notifyPositionVisibility(positionVisibility, listener));
      lastPositionVisibility = positionVisibility;
    }
  }

  private static void notifyPositionVisibility(boolean positionVisibility,
      CoreApi.LocationManager.PositionVisibilityListener listener) {
    listener.accept(positionVisibility);
  }

  @Override
  public void onUserBearingChange(float bearing) {
    if (positionExecutor == null || positionExecutor.isShutdown()) {
      positionExecutor = Executors.newSingleThreadExecutor(this::newPositionThread);
    }

    positionExecutor.execute(() -> dispatchBearing(bearing));
  }

  private void dispatchBearing(float bearing) {
    final Float last = lastBearing;
    // Bearings are compared after rounding to whole degrees, and lastBearing only moves when
    // listeners are notified. From 10.4, a 10.6 rounds to 11 and is sent; a 9.6 rounds to 10 and
    // is skipped, with 10.4 kept as the reference. The first bearing always passes because
    // lastBearing starts null.
    if (last != null && Math.round(bearing) == Math.round(last)) {
      return;
    }
    bearingChangeListeners.forEach(listener -> notifyBearingChange(bearing, listener));
    lastBearing = bearing;
  }

  /**
   * The change check is made once per dispatch against lastBearing, so every listener receives
   * the same update.
   */
  private void notifyBearingChange(float bearing,
      CoreApi.LocationManager.BearingChangeListener listener) {
    listener.accept(bearing);
  }

  @Override
  public void addNearbyProperties(IntHashSet properties) {
    if (properties == null) return;

    if (positionExecutor == null || positionExecutor.isShutdown()) {
      positionExecutor = Executors.newSingleThreadExecutor(this::newPositionThread);
    }

    // The native set is iterated when the task runs on the executor, not at call time.
    positionExecutor.execute(() -> dispatchAddNearbyProperties(properties));
  }

  private void dispatchAddNearbyProperties(IntHashSet properties) {
    // Every received id is reported, including ones already in nearbyProperties, and listeners are
    // called even when the set is empty; all listeners share this one set.
    final HashSet<Integer> addedNearbyProperties = new HashSet<>();
    final IntHashSetIterator propertiesIterator = properties.getIterator();
    while (propertiesIterator.hasNext()) {
      int nextProperty = propertiesIterator.next();
      addedNearbyProperties.add(nextProperty);
      nearbyProperties.add(nextProperty);
    }

    nearbyPropertiesListeners.forEach(listener ->
                                          notifyNearbyPropertiesAdded(addedNearbyProperties,
                                                                      listener));
  }

  private static void notifyNearbyPropertiesAdded(HashSet<Integer> addedProperties, CoreApi
      .LocationManager.NearbyPropertiesChangedListener listener) {
    listener.onAdded(addedProperties);
  }

  @Override
  public void removeNearbyProperties(IntHashSet properties) {
    if (properties == null) return;

    if (positionExecutor == null || positionExecutor.isShutdown()) {
      positionExecutor = Executors.newSingleThreadExecutor(this::newPositionThread);
    }

    positionExecutor.execute(() -> dispatchRemoveNearbyProperties(properties));
  }

  private void dispatchRemoveNearbyProperties(IntHashSet properties) {
    // Ids that were not in nearbyProperties are still reported as removed.
    final HashSet<Integer> removedNearbyProperties = new HashSet<>();
    final IntHashSetIterator propertiesIterator = properties.getIterator();
    while (propertiesIterator.hasNext()) {
      int nextProperty = propertiesIterator.next();
      removedNearbyProperties.add(nextProperty);
      nearbyProperties.remove(nextProperty);
    }

    nearbyPropertiesListeners.forEach(listener ->
                                          notifyNearbyPropertiesRemoved(removedNearbyProperties,
                                                                        listener));
  }

  private static void notifyNearbyPropertiesRemoved(HashSet<Integer>
      removedProperties, CoreApi.LocationManager.NearbyPropertiesChangedListener listener) {
    listener.onRemoved(removedProperties);
  }

  /**
   * Copies the set on the position executor so the read does not race the add and remove
   * dispatches. It blocks other callers until queued events finish; a caller already on the
   * executor gets the copy directly. It returns an empty set on any failure or interruption.
   */
  public HashSet<Integer> getNearbyProperties() {
    try {
      // Submitting and waiting from the worker itself would block forever on this single-thread
      // executor, since the copy task could only run after the current task ends.
      if (Thread.currentThread() == positionThread) {
        return (HashSet<Integer>) copyNearbyProperties();
      }
      if (positionExecutor == null || positionExecutor.isShutdown()) {
        positionExecutor = Executors.newSingleThreadExecutor(this::newPositionThread);
      }

      // get waits until every task queued before this one has run.
      return (HashSet<Integer>) positionExecutor.submit(this::copyNearbyProperties).get();
    } catch (Exception e) {
      return new HashSet<>();
    }
  }

  private HashSet copyNearbyProperties() throws Exception {
    try {
      // A shallow copy is enough because the elements are immutable Integers.
      return (HashSet) nearbyProperties.clone();
    } catch (Exception e) {
      return new HashSet<Integer>();
    }
  }

  /**
   * Thread factory for the position executor. It runs again whenever the executor is recreated or
   * replaces a worker that died from an exception, so positionThread follows the latest worker.
   */
  private Thread newPositionThread(Runnable runnable) {
    final Thread thread = new Thread(runnable);
    positionThread = thread;
    return thread;
  }

  public void enablePostUserPosition(boolean enable) {
    postUserPositionEnabled = enable;
  }
}
