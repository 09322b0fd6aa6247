package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.Position;

public interface PositioningCallback {
  void onPositionChange(Position position);
  void onPositionAnimationEvent(Position position, boolean inZone);
  void setPositionVisibility(boolean visibility);
}
