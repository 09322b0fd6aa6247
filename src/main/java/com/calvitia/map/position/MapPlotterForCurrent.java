/*
 * Forwards position, animation, visibility and bearing updates to a BlueDot built from the
 * fragment, context and map API. Position changes update only the dot's visibility, and animation
 * changes update only its position. Whichever of the two arrives first also does the other update
 * once, so the dot starts with both set.
 */
package com.calvitia.map.position;

import android.content.Context;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BearingCallback;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.views.MainMapFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public class MapPlotterForCurrent implements BearingCallback {

	private final BlueDot blueDot;
	/**
	 * Set by the first position or animation update. Both updating methods are synchronized, so
	 * the one-time catch-up update runs just once.
	 */
	private final AtomicBoolean initialUpdateDone = new AtomicBoolean(false);

	public MapPlotterForCurrent(MainMapFragment fragment, Context context, CalvitiaMapApi mapApi) {
		this.blueDot = new BlueDot(context, mapApi, fragment);
	}

	public boolean hasSetup() {
		return blueDot != null;
	}

	public boolean isBlueDotOnScreen() {
		return blueDot.isOnScreen();
	}

	public synchronized void onPositionChanged(Position position) {
		this.blueDot.updateBlueDotVisibility(position);
		if (!initialUpdateDone.get()) {
			this.blueDot.updateBlueDotPosition(position);
			initialUpdateDone.set(true);
		}
	}

	public synchronized void onPositionAnimationChanged(Position position){
		this.blueDot.updateBlueDotPosition(position);
		if (!initialUpdateDone.get()) {
			this.blueDot.updateBlueDotVisibility(position);
			initialUpdateDone.set(true);
		}
	}

	public synchronized void setPositionVisibility(boolean isVisible) {
		if (isVisible) {
			this.blueDot.enable();
		} else {
			this.blueDot.disable();
		}
	}

	@Override
	public synchronized void onUserBearingChange(float bearing) {
		this.blueDot.updateRotation(bearing);
	}

	public void onDestroy() {
		blueDot.onDestroy();
	}
}
