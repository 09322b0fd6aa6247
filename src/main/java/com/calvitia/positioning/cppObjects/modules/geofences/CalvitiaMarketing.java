/*
 * Forwards marketing content requests and marketing events to every registered listener, and
 * answers a content request itself with a no-data reply when nobody is registered.
 */
package com.calvitia.positioning.cppObjects.modules.geofences;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.MarketingEventCallback;
import com.calvitia.corepositioning.cppObjects.swig.MarketingDataCallback;

import java.util.HashSet;

/**
 * Internal class for marketing events, forwarded to the registered listeners.
 */
public class CalvitiaMarketing implements MarketingEventCallback {
	//----PRIVATE VARS-----//
	private final HashSet<MarketingEventCallback> mListeners = new HashSet<>();

	//----MARKETING EVENT CALLBACK-----//
	@Override
	public void onMarketingContentRequest(int type, MarketingDataCallback sender) {
		// With no listeners, nothing would ever answer the sender, so it is told at once that no
		// data is ready (false, null). The loop below then does nothing.
		if(mListeners.isEmpty() && sender != null)
			sender.onMarketingDataReady(type, false, null);

		for(MarketingEventCallback listener : mListeners){
			if(listener != null)
				listener.onMarketingContentRequest(type, sender);
		}
	}

	@Override
	public void onMarketingEvent(int type, String name, String publisherToken) {
		for (MarketingEventCallback listener : mListeners) {
			if(listener != null)
				listener.onMarketingEvent(type, name, publisherToken);
		}
	}

	//----PUBLIC METHODS-----//
	public void registerMarketingEventListener(MarketingEventCallback listener){
		// Duplicate registrations collapse into one entry. A null listener is stored but skipped
		// on dispatch.
		mListeners.add(listener);
	}

	public void unRegisterMarketingEventListener(MarketingEventCallback listener){
		mListeners.remove(listener);
	}
}
