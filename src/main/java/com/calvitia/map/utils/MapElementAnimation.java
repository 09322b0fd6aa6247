/*
 * Animates a Carto Billboard's position and rotation toward target poses on a single background
 * thread that runs stepAnimation at a fixed frame delay. Each slideTo retargets from wherever the
 * billboard currently is; progress runs from 0 to 1 over the slide time, and at 1 every registered
 * EndPointReachedListener is notified. Route following is built on that notification, with
 * advanceRoute registered as a listener. setElement must be called before the first slideTo, since
 * frames write to the billboard.
 */
package com.calvitia.map.utils;

import com.carto.core.MapPos;
import com.carto.vectorelements.Billboard;
import com.google.common.util.concurrent.AtomicDouble;
import com.calvitia.positioning.core.utils.calcs.AngleCalc;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MapElementAnimation {
  private Billboard billboard;
  private ScheduledExecutorService executor;


  private int framesPerSec;
  private int frameDelayMs;

  private final AtomicDouble slideTimeSec;
  private boolean finished;

  private final AtomicDouble progress;


  private MapPosRotation fromRotation;
  private MapPosRotation toRotation;

  private final HashSet<EndPointReachedListener> listeners;

  private List<MapPosRotation> route;

  private int routeIndex;

  private boolean loopRoute;

  private float followSlideTimeSec;

  private EndPointReachedListener followListener;


  public MapElementAnimation(){
    billboard = null;

    framesPerSec = 30;
    // Integer division: 30 fps gives a 33 ms delay between frames.
    frameDelayMs = 1000 / framesPerSec;

    slideTimeSec  = new AtomicDouble(1.25);

    finished = false;
    progress = new AtomicDouble(1.0);  // start at end

    fromRotation = null;
    toRotation   = null;

    listeners    = new HashSet<>();

    route = null;

    routeIndex = 0;

    loopRoute = false;

    followListener = null;
  }

  public void setElement(Billboard  billboard){
    this.billboard = billboard;
  }
  public void registerEndPointReachedListener(EndPointReachedListener endPointReachedListener) {
    synchronized (listeners) {
      listeners.add(endPointReachedListener);
    }
  }

  public void unRegisterEndPointReachedListener(EndPointReachedListener endPointReachedListener) {
    synchronized (listeners) {
      listeners.remove(endPointReachedListener);
    }
  }

  /**
   * fps must be positive, since zero throws ArithmeticException. The new delay applies only to
   * animations scheduled later, while the per-frame progress step changes at once.
   */
  public void setFramesPerSec(int fps) {
    framesPerSec = fps;
    frameDelayMs = 1000 / framesPerSec;
  }

  public void updateSlideTimeSec(float slideTimeInSeconds) {
    slideTimeSec.set(slideTimeInSeconds);
  }

  /**
   * Stops the thread and returns to the idle state, so the next slideTo starts fresh at its
   * target; registered listeners stay registered.
   */
  public void cancel() {
    fromRotation = null;
    toRotation = null;
    if (executor != null && !executor.isShutdown()) {
      executor.shutdown();
    }
    executor = null;

    progress.set(1.0);
    finished = false;
  }

  /**
   * Freezes the current interpolated pose as the new start and resets progress to 0, so a retarget
   * mid-slide continues from where the billboard is drawn instead of jumping. Both endpoints must
   * already be set.
   */
  private void commitCurrentSegment() {
    final double t = progress.get();

    final MapPosRotation stepPosRot = new MapPosRotation(fromRotation, toRotation, t);

    fromRotation = stepPosRot;

    progress.set(0.0);

    finished = false;
  }

  public void setFollowRoute(List<MapPosRotation> route, float  slideTimeSec) {
    setFollowRoute(route, slideTimeSec, false);
  }

  public void setFollowRoute(List<MapPosRotation> route, float  slideTimeSec, boolean loop) {
    this.route   = route;
    this.followSlideTimeSec = slideTimeSec;
    this.loopRoute = loop;
  }

  /**
   * The listener is invoked once right away to start moving; because advanceRoute increments
   * before reading, the first target is route index 1.
   */
  public void startFollowRoute() {
    followListener = this::advanceRoute;

    synchronized (listeners) {
      listeners.add(followListener);
    }

    followListener.onEndPointReached();
  }

  private void advanceRoute() {
    if(loopRoute) {
      routeIndex = (routeIndex + 1) % route.size();
    } else {
      routeIndex++;
      if(routeIndex >= route.size())
      {
        stopFollowRoute();
        return;
      }
    }

    updateSlideTimeSec(followSlideTimeSec);
    slideTo(route.get(routeIndex));
  }

  public void stopFollowRoute() {
    // The listener is unregistered, so later end points no longer call advanceRoute.
    synchronized (listeners) {
      listeners.remove(followListener);
    }
    routeIndex = 0;
    followListener = null;
  }

  public void slideTo(final MapPosRotation posRot){
    if(null == posRot) return;

    // On the first call both endpoints equal the target and progress is already 1, so the first
    // frame notifies listeners without moving the billboard.
    if(toRotation == null) {
      progress.set(1.0);
      toRotation = new MapPosRotation(posRot);
      fromRotation = new MapPosRotation(posRot);

      // start a thread that will interpolate & set the billboard rotation
      if (executor == null || executor.isShutdown()) {
        executor = Executors.newSingleThreadScheduledExecutor();
      }

      executor.scheduleWithFixedDelay(this::stepAnimation, 0, frameDelayMs, TimeUnit.MILLISECONDS);
    } else {
      commitCurrentSegment();
      toRotation = new MapPosRotation(posRot.position, posRot.angle);
    }
  }

  private void stepAnimation() {
    double t = progress.get();
    if (t < 1.0) {
      double dt = Math.max(slideTimeSec.get(), 0.00001);
      // Each frame adds 1 / (fps × slide time): at 30 fps and 1.25 s that is about 0.0267, so t
      // reaches 1 after about 38 frames, roughly 1.25 s.
      t += (double) 1 / ((float) framesPerSec * dt);  // steps to get there in about slideTimeSec

      progress.set(t);
      final MapPosRotation stepPosRot = new MapPosRotation(fromRotation, toRotation, t);

      billboard.setPos(stepPosRot.position);
      billboard.setRotation(stepPosRot.angle);

    } else {
      // While progress stays at 1 this branch runs on every frame, notifying listeners again each
      // time until one of them sets a new target; iterating a copy lets listeners unregister
      // during the callback.
      finished = true;
      final HashSet<EndPointReachedListener> snapshot;
      synchronized (listeners) {
        snapshot = new HashSet<>(listeners);
      }
      snapshot.forEach(EndPointReachedListener::onEndPointReached);
    }
  }

  /**
   * Derives the slide time from speed as distance divided by velocity, so 10 map units at 2 per
   * second take 5 s. A velocity at or below 0.00001 sets Float.MAX_VALUE, making each step nearly
   * zero.
   */
  public void slideTo(final MapPosRotation posRot, float vel_mtr_per_sec) {

    if(null == fromRotation) {
      slideTo(posRot);
      return;
    }

    commitCurrentSegment();

    MapPos a = fromRotation.position;
    MapPos b = posRot.position;

    double dx = a.getX() - b.getX();
    double dy = a.getY() - b.getY();

    float distance = (float) Math.sqrt(dx * dx + dy * dy);

    if (distance < 0.00001) return;

    if(vel_mtr_per_sec > 0.00001) {
      slideTimeSec.set(distance / vel_mtr_per_sec);
      slideTo(posRot);
    } else {
      slideTimeSec.set(Float.MAX_VALUE);
      slideTo(posRot);
    }
  }


  public static class MapPosRotation {
    MapPos position;
    float  angle;

    public MapPosRotation(final MapPos pos, float angle){
      this.position = pos;
      this.angle = angle;
    }

    public MapPosRotation(final MapPosRotation posRot) {
      this.position = new MapPos(posRot.position.getX(), posRot.position.getY());
      this.angle    = posRot.angle;
    }

    /**
     * Blends two poses at t, each coordinate being a·(1−t) + b·t, so t = 0.25 gives three quarters
     * of a plus one quarter of b; AngleCalc blends the angle with the same weights.
     */
    public MapPosRotation(MapPosRotation a, MapPosRotation b, double t) {
      this.position = new MapPos(
          a.position.getX() * (1 - t) + b.position.getX() * t,
          a.position.getY() * (1 - t) + b.position.getY() * t,
          a.position.getZ() * (1 - t) + b.position.getZ() * t
      );
      this.angle = AngleCalc.getWeightedAngle(1 - t, a.angle, t, b.angle);
    }
  }

  public interface EndPointReachedListener {
    void onEndPointReached();
  }

}
