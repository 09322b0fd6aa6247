package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.MarketingDataCallback;

public interface MarketingEventCallback {
  void onMarketingContentRequest(int requestCode, MarketingDataCallback callback);
  void onMarketingEvent(int eventCode, String eventArgs, String extraData);
}
