/*
 * Holds the navigation arguments of the property list screen: a single int propertyId kept in a
 * map under the key "propertyId". fromBundle and toBundle both fall back to -1 when the key is
 * missing, so a screen opened without a property reads -1. The Builder copies an existing instance
 * or starts empty and produces a new instance from its map.
 */
package com.calvitia.template_core.ui.properties;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PropertyListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PropertyListFragmentArgs() {
  }

  private PropertyListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PropertyListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PropertyListFragmentArgs __result = new PropertyListFragmentArgs();
    // The bundle's class loader is set to this class's loader before the key is read.
    bundle.setClassLoader(PropertyListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("propertyId")) {
      int propertyId;
      propertyId = bundle.getInt("propertyId");
      __result.arguments.put("propertyId", propertyId);
    } else {
      __result.arguments.put("propertyId", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPropertyId() {
    // Unboxes the stored Integer; an instance built from a Builder without setPropertyId has no
    // entry, and the cast of null then throws NullPointerException.
    return (int) arguments.get("propertyId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("propertyId")) {
      int propertyId = (int) arguments.get("propertyId");
      __result.putInt("propertyId", propertyId);
    } else {
      __result.putInt("propertyId", -1);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PropertyListFragmentArgs that = (PropertyListFragmentArgs) object;
    // Instances are equal only when both hold or both lack the key and their ids are the same.
    if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
      return false;
    }
    if (getPropertyId() != that.getPropertyId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: propertyId 7 gives 31 * 1 + 7 = 38, so equal ids always give equal hashes.
    result = 31 * result + getPropertyId();
    return result;
  }

  @Override
  public String toString() {
    return "PropertyListFragmentArgs{"
        + "propertyId=" + getPropertyId()
        + "}";
  }

  @SuppressWarnings("unused")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so setPropertyId does not change the original
     * instance.
     */
    public Builder(PropertyListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public PropertyListFragmentArgs build() {
      // The constructor copies this map, so later setter calls on the Builder do not reach the
      // built instance.
      PropertyListFragmentArgs result = new PropertyListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }
  }
}
