/*
 * Carries the map screen's ten navigation arguments in one map keyed by argument name and converts
 * them to and from an Android Bundle. fromBundle fills every key, taking the Bundle's value when
 * present and otherwise a default of false, -1 or null, so an instance read that way answers every
 * getter. The Builder starts empty or from a copy of an existing instance, and collects values
 * through chained setters. build copies those values into a new instance. toBundle writes all ten
 * keys back and fills any key missing from the map with the same defaults, so
 * fromBundle(args.toBundle()) reproduces the values.
 */
package com.calvitia.template_core.ui.map;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TemplateCoreMapFragmentArgs implements NavArgs {
  /**
   * Values keyed by argument name: Boolean for isTag, isAddItinerary and isEmergency, Integer for
   * the six int arguments, and String for arbitraryLocationJson. The map is a raw type, so each
   * getter casts and unboxes what it reads.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Called only by fromBundle, which then puts every key.
   */
  private TemplateCoreMapFragmentArgs() {
  }

  private TemplateCoreMapFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder that supplied argumentsMap leave
    // this instance unchanged. The values are immutable boxes and strings, so a shallow copy is
    // enough.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Builds a complete instance from a Bundle, with one block per argument in declaration order.
   */
  @SuppressWarnings("unchecked")
  public static TemplateCoreMapFragmentArgs fromBundle(Bundle bundle) {
    TemplateCoreMapFragmentArgs __result = new TemplateCoreMapFragmentArgs();
    // Sets the loader used to unparcel the Bundle's contents before anything is read from it.
    bundle.setClassLoader(TemplateCoreMapFragmentArgs.class.getClassLoader());
    // Every block reads the key when the Bundle holds it and otherwise stores the default: false
    // for booleans, -1 for ints and null for the JSON string. As a result, every key is present
    // afterwards.
    if (bundle.containsKey("isTag")) {
      boolean isTag;
      isTag = bundle.getBoolean("isTag");
      __result.arguments.put("isTag", isTag);
    } else {
      __result.arguments.put("isTag", false);
    }
    if (bundle.containsKey("tagId")) {
      int tagId;
      // If the key holds a value of another type, Bundle.getInt returns its own default of 0
      // rather than the -1 used for an absent key.
      tagId = bundle.getInt("tagId");
      __result.arguments.put("tagId", tagId);
    } else {
      __result.arguments.put("tagId", -1);
    }
    if (bundle.containsKey("isAddItinerary")) {
      boolean isAddItinerary;
      isAddItinerary = bundle.getBoolean("isAddItinerary");
      __result.arguments.put("isAddItinerary", isAddItinerary);
    } else {
      __result.arguments.put("isAddItinerary", false);
    }
    if (bundle.containsKey("isEmergency")) {
      boolean isEmergency;
      isEmergency = bundle.getBoolean("isEmergency");
      __result.arguments.put("isEmergency", isEmergency);
    } else {
      __result.arguments.put("isEmergency", false);
    }
    if (bundle.containsKey("mapDataTypeInt")) {
      int mapDataTypeInt;
      mapDataTypeInt = bundle.getInt("mapDataTypeInt");
      __result.arguments.put("mapDataTypeInt", mapDataTypeInt);
    } else {
      __result.arguments.put("mapDataTypeInt", -1);
    }
    if (bundle.containsKey("propertyId")) {
      int propertyId;
      propertyId = bundle.getInt("propertyId");
      __result.arguments.put("propertyId", propertyId);
    } else {
      __result.arguments.put("propertyId", -1);
    }
    if (bundle.containsKey("buildingId")) {
      int buildingId;
      buildingId = bundle.getInt("buildingId");
      __result.arguments.put("buildingId", buildingId);
    } else {
      __result.arguments.put("buildingId", -1);
    }
    if (bundle.containsKey("floorId")) {
      int floorId;
      floorId = bundle.getInt("floorId");
      __result.arguments.put("floorId", floorId);
    } else {
      __result.arguments.put("floorId", -1);
    }
    if (bundle.containsKey("entityId")) {
      int entityId;
      entityId = bundle.getInt("entityId");
      __result.arguments.put("entityId", entityId);
    } else {
      __result.arguments.put("entityId", -1);
    }
    // A key that is present with a null value stores null, the same as an absent key.
    if (bundle.containsKey("arbitraryLocationJson")) {
      String arbitraryLocationJson;
      arbitraryLocationJson = bundle.getString("arbitraryLocationJson");
      __result.arguments.put("arbitraryLocationJson", arbitraryLocationJson);
    } else {
      __result.arguments.put("arbitraryLocationJson", null);
    }
    return __result;
  }

  /**
   * Each getter expects its key to be present, as it is after fromBundle; if the key is unset,
   * casting null to a primitive throws NullPointerException.
   */
  public boolean getIsTag() {
    return (boolean) arguments.get("isTag");
  }

  public int getTagId() {
    return (int) arguments.get("tagId");
  }

  public boolean getIsAddItinerary() {
    return (boolean) arguments.get("isAddItinerary");
  }

  public boolean getIsEmergency() {
    return (boolean) arguments.get("isEmergency");
  }

  public int getMapDataTypeInt() {
    return (int) arguments.get("mapDataTypeInt");
  }

  public int getPropertyId() {
    return (int) arguments.get("propertyId");
  }

  public int getBuildingId() {
    return (int) arguments.get("buildingId");
  }

  public int getFloorId() {
    return (int) arguments.get("floorId");
  }

  public int getEntityId() {
    return (int) arguments.get("entityId");
  }

  /**
   * Returns null when the argument was absent from the Bundle or was set to null on the Builder.
   */
  @SuppressWarnings("ConstantConditions")
  public String getArbitraryLocationJson() {
    return (String) arguments.get("arbitraryLocationJson");
  }

  /**
   * Writes all ten keys. A key missing from the map, as in an instance built from a partly filled
   * Builder, gets the default fromBundle would use, so the output never lacks a key.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isTag")) {
      boolean isTag = (boolean) arguments.get("isTag");
      __result.putBoolean("isTag", isTag);
    } else {
      __result.putBoolean("isTag", false);
    }
    if (arguments.containsKey("tagId")) {
      int tagId = (int) arguments.get("tagId");
      __result.putInt("tagId", tagId);
    } else {
      __result.putInt("tagId", -1);
    }
    if (arguments.containsKey("isAddItinerary")) {
      boolean isAddItinerary = (boolean) arguments.get("isAddItinerary");
      __result.putBoolean("isAddItinerary", isAddItinerary);
    } else {
      __result.putBoolean("isAddItinerary", false);
    }
    if (arguments.containsKey("isEmergency")) {
      boolean isEmergency = (boolean) arguments.get("isEmergency");
      __result.putBoolean("isEmergency", isEmergency);
    } else {
      __result.putBoolean("isEmergency", false);
    }
    if (arguments.containsKey("mapDataTypeInt")) {
      int mapDataTypeInt = (int) arguments.get("mapDataTypeInt");
      __result.putInt("mapDataTypeInt", mapDataTypeInt);
    } else {
      __result.putInt("mapDataTypeInt", -1);
    }
    if (arguments.containsKey("propertyId")) {
      int propertyId = (int) arguments.get("propertyId");
      __result.putInt("propertyId", propertyId);
    } else {
      __result.putInt("propertyId", -1);
    }
    if (arguments.containsKey("buildingId")) {
      int buildingId = (int) arguments.get("buildingId");
      __result.putInt("buildingId", buildingId);
    } else {
      __result.putInt("buildingId", -1);
    }
    if (arguments.containsKey("floorId")) {
      int floorId = (int) arguments.get("floorId");
      __result.putInt("floorId", floorId);
    } else {
      __result.putInt("floorId", -1);
    }
    if (arguments.containsKey("entityId")) {
      int entityId = (int) arguments.get("entityId");
      __result.putInt("entityId", entityId);
    } else {
      __result.putInt("entityId", -1);
    }
    if (arguments.containsKey("arbitraryLocationJson")) {
      String arbitraryLocationJson = (String) arguments.get("arbitraryLocationJson");
      __result.putString("arbitraryLocationJson", arbitraryLocationJson);
    } else {
      __result.putString("arbitraryLocationJson", null);
    }
    return __result;
  }

  /**
   * Compares key presence first, then the value, for each argument in declaration order, and
   * returns at the first difference. The value step goes through the getters, so both instances
   * are expected to hold every key.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TemplateCoreMapFragmentArgs that = (TemplateCoreMapFragmentArgs) object;
    if (arguments.containsKey("isTag") != that.arguments.containsKey("isTag")) {
      return false;
    }
    if (getIsTag() != that.getIsTag()) {
      return false;
    }
    if (arguments.containsKey("tagId") != that.arguments.containsKey("tagId")) {
      return false;
    }
    if (getTagId() != that.getTagId()) {
      return false;
    }
    if (arguments.containsKey("isAddItinerary") != that.arguments.containsKey("isAddItinerary")) {
      return false;
    }
    if (getIsAddItinerary() != that.getIsAddItinerary()) {
      return false;
    }
    if (arguments.containsKey("isEmergency") != that.arguments.containsKey("isEmergency")) {
      return false;
    }
    if (getIsEmergency() != that.getIsEmergency()) {
      return false;
    }
    if (arguments.containsKey("mapDataTypeInt") != that.arguments.containsKey("mapDataTypeInt")) {
      return false;
    }
    if (getMapDataTypeInt() != that.getMapDataTypeInt()) {
      return false;
    }
    if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
      return false;
    }
    if (getPropertyId() != that.getPropertyId()) {
      return false;
    }
    if (arguments.containsKey("buildingId") != that.arguments.containsKey("buildingId")) {
      return false;
    }
    if (getBuildingId() != that.getBuildingId()) {
      return false;
    }
    if (arguments.containsKey("floorId") != that.arguments.containsKey("floorId")) {
      return false;
    }
    if (getFloorId() != that.getFloorId()) {
      return false;
    }
    if (arguments.containsKey("entityId") != that.arguments.containsKey("entityId")) {
      return false;
    }
    if (getEntityId() != that.getEntityId()) {
      return false;
    }
    if (arguments.containsKey("arbitraryLocationJson") != that.arguments.containsKey("arbitraryLocationJson")) {
      return false;
    }
    // The JSON string is compared by content, and two nulls count as equal.
    if (getArbitraryLocationJson() != null ? !getArbitraryLocationJson().equals(that.getArbitraryLocationJson()) : that.getArbitraryLocationJson() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds each argument into result = 31 * result + part, where booleans count as 1 or 0 and a
   * null string counts as 0. For example, with isTag true and tagId 5, the value goes 1, then
   * 31*1+1 = 32, then 31*32+5 = 997, and so on through the other eight arguments. Int overflow
   * wraps as usual.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsTag() ? 1 : 0);
    result = 31 * result + getTagId();
    result = 31 * result + (getIsAddItinerary() ? 1 : 0);
    result = 31 * result + (getIsEmergency() ? 1 : 0);
    result = 31 * result + getMapDataTypeInt();
    result = 31 * result + getPropertyId();
    result = 31 * result + getBuildingId();
    result = 31 * result + getFloorId();
    result = 31 * result + getEntityId();
    result = 31 * result + (getArbitraryLocationJson() != null ? getArbitraryLocationJson().hashCode() : 0);
    return result;
  }

  /**
   * Lists every argument through the getters in declaration order, so a null JSON string prints as
   * null.
   */
  @Override
  public String toString() {
    return "TemplateCoreMapFragmentArgs{"
        + "isTag=" + getIsTag()
        + ", tagId=" + getTagId()
        + ", isAddItinerary=" + getIsAddItinerary()
        + ", isEmergency=" + getIsEmergency()
        + ", mapDataTypeInt=" + getMapDataTypeInt()
        + ", propertyId=" + getPropertyId()
        + ", buildingId=" + getBuildingId()
        + ", floorId=" + getFloorId()
        + ", entityId=" + getEntityId()
        + ", arbitraryLocationJson=" + getArbitraryLocationJson()
        + "}";
  }

  /**
   * Mutable collector of argument values. The no-argument form starts with no keys, and an
   * argument never set stays absent: toBundle fills it with its default, while the getters expect
   * it to be set.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so changing the builder leaves the original untouched.
     */
    public Builder(TemplateCoreMapFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    /**
     * Each call creates a new instance holding a copy of the current entries, so the builder can
     * keep being changed and built again.
     */
    @SuppressWarnings("unchecked")
    public TemplateCoreMapFragmentArgs build() {
      TemplateCoreMapFragmentArgs result = new TemplateCoreMapFragmentArgs(arguments);
      return result;
    }

    /**
     * Setters overwrite any earlier value for their key and return this for chaining.
     */
    public Builder setIsTag(boolean isTag) {
      this.arguments.put("isTag", isTag);
      return this;
    }

    public Builder setTagId(int tagId) {
      this.arguments.put("tagId", tagId);
      return this;
    }

    public Builder setIsAddItinerary(boolean isAddItinerary) {
      this.arguments.put("isAddItinerary", isAddItinerary);
      return this;
    }

    public Builder setIsEmergency(boolean isEmergency) {
      this.arguments.put("isEmergency", isEmergency);
      return this;
    }

    public Builder setMapDataTypeInt(int mapDataTypeInt) {
      this.arguments.put("mapDataTypeInt", mapDataTypeInt);
      return this;
    }

    public Builder setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    public Builder setBuildingId(int buildingId) {
      this.arguments.put("buildingId", buildingId);
      return this;
    }

    public Builder setFloorId(int floorId) {
      this.arguments.put("floorId", floorId);
      return this;
    }

    public Builder setEntityId(int entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    public Builder setArbitraryLocationJson(String arbitraryLocationJson) {
      this.arguments.put("arbitraryLocationJson", arbitraryLocationJson);
      return this;
    }

    /**
     * Reads the builder's current entries; a key never set or copied in unboxes null and throws
     * NullPointerException.
     */
    public boolean getIsTag() {
      return (boolean) arguments.get("isTag");
    }

    public int getTagId() {
      return (int) arguments.get("tagId");
    }

    public boolean getIsAddItinerary() {
      return (boolean) arguments.get("isAddItinerary");
    }

    public boolean getIsEmergency() {
      return (boolean) arguments.get("isEmergency");
    }

    public int getMapDataTypeInt() {
      return (int) arguments.get("mapDataTypeInt");
    }

    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    public int getBuildingId() {
      return (int) arguments.get("buildingId");
    }

    public int getFloorId() {
      return (int) arguments.get("floorId");
    }

    public int getEntityId() {
      return (int) arguments.get("entityId");
    }

    /**
     * Returns null both when the string was set to null and when it was never set, since
     * HashMap.get answers null in both cases.
     */
    @SuppressWarnings("ConstantConditions")
    public String getArbitraryLocationJson() {
      return (String) arguments.get("arbitraryLocationJson");
    }
  }
}
