/*
 * Fans each alert event out to every registered listener, so one AlertEventCallback can stand in
 * front of a set of them.
 */
package com.calvitia.positioning.cppObjects.modules.geofences;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AlertEventCallback;

import java.util.HashSet;

/**
 * Internal class for alert events.
 */
public class CalvitiaAlert implements AlertEventCallback {
	//----PRIVATE VARS-----//
	private final HashSet<AlertEventCallback> mListeners = new HashSet<>();

	//----ALERT EVENT CALLBACK-----//
	@Override
	public void onAlertEvent(int type, String name, String data){
		// Listeners must not register or unregister from inside this callback, because changing a
		// HashSet during its for-each loop throws ConcurrentModificationException.
		for (AlertEventCallback listener : mListeners) {
			// HashSet accepts a null element, so a null registration is stored but skipped here.
			if(listener != null)
				listener.onAlertEvent(type, name, data);
		}
	}

	//----PUBLIC METHODS-----//
	public void registerAlertEventListener(AlertEventCallback listener){
		// Registering the same listener twice keeps one entry, so it is called once per event.
		mListeners.add(listener);
	}

	public void unRegisterAlertEventListener(AlertEventCallback listener){
		mListeners.remove(listener);
	}
}
