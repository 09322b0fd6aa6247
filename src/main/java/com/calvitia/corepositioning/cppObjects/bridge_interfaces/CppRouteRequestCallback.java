package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;

public interface CppRouteRequestCallback {
  void onRouteResponse(CppRouteResponse routeResponse);
}
