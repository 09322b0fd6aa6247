/*
 * Holds one floor's metadata as a mutable value: long and short names, layer index, id, floor
 * number and elevation. Its setters are package-private except setFloorId, which is public.
 */
package com.calvitia.map.models.layers;

public class FloorVars {
  private String longName = "";
  private String shortName = "";
  private int layerIndex;
  private int floorId;
  private int floorNumber;
  private float elevation = 0.0f;

  // Constructor
  public FloorVars() {
  }

  // Copy Constructor
  public FloorVars(FloorVars other) {
    // Copies all six fields, reading floorNumber through its private getter and elevation
    // directly.
    this.longName = other.getLongName();
    this.shortName = other.getShortName();
    this.layerIndex = other.getLayerIndex();
    this.floorId = other.getFloorId();
    this.floorNumber = other.getFloorNumber();
    this.elevation = other.elevation;
  }

  public String getLongName(){
    return longName;
  }

  void setLongName(String longName){
    this.longName = longName;
  }

  public String getShortName(){
    return shortName;
  }

  void setShortName(String shortName){
    this.shortName = shortName;
  }

  public int getLayerIndex(){
    return layerIndex;
  }

  void setLayerIndex(int layerIndex){
    this.layerIndex = layerIndex;
  }

  public int getFloorId(){
    return floorId;
  }

  public void setFloorId(int floorId){
    this.floorId = floorId;
  }

  private int getFloorNumber(){
    return floorNumber;
  }

  void setFloorNumber(int floorNumber){ this.floorNumber = floorNumber; }

  /**
   * Elevation is exposed under the name Z, and FloorLayer.getZ reads it through this getter.
   */
  public float getZ() { return elevation; }

  void setZ(float elevation) { this.elevation = elevation; }
}
