/*
 * Lets a host object hand out the MapUiApi instance it holds.
 */
package com.calvitia.ui;

public interface CalvitiaMapUiApiProvider {
  MapUiApi provideCalvitiaUiApi();
}
