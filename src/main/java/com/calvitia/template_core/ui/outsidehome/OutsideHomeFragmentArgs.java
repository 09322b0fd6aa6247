/*
 * Holds the single optional string argument propertyIds for the outside home destination in a map.
 * It converts the argument to and from a Bundle, compares instances by its value and offers a
 * Builder that copies the map.
 */
package com.calvitia.template_core.ui.outsidehome;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OutsideHomeFragmentArgs implements NavArgs {
  /**
   * Whether the "propertyIds" key is present matters separately from its value: equals checks
   * presence as well as value.
   */
  private final HashMap arguments = new HashMap();

  private OutsideHomeFragmentArgs() {
  }

  private OutsideHomeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OutsideHomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OutsideHomeFragmentArgs args = new OutsideHomeFragmentArgs();
    // The class loader is set on the bundle before any values are read from it.
    bundle.setClassLoader(OutsideHomeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("propertyIds")) {
      String propertyIds;
      propertyIds = bundle.getString("propertyIds");
      args.arguments.put("propertyIds", propertyIds);
    } else {
      args.arguments.put("propertyIds", null);
    }
    return args;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OutsideHomeFragmentArgs that = (OutsideHomeFragmentArgs) object;
    // Presence is compared first; the following line then compares the values, with two nulls
    // counting as equal.
    if (arguments.containsKey("propertyIds") != that.arguments.containsKey("propertyIds")) {
      return false;
    }
    if (getPropertyIds() != null ? !getPropertyIds().equals(that.getPropertyIds()) : that.getPropertyIds() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  public String getPropertyIds() {
    return (String) arguments.get("propertyIds");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Matches equals on the value only; for example, a null value gives 31 * 1 + 0 = 31.
    result = 31 * result + (getPropertyIds() != null ? getPropertyIds().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    // The key is always written, with null when absent, so reading the bundle back with fromBundle
    // gives a null value rather than a missing key.
    if (arguments.containsKey("propertyIds")) {
      String propertyIds = (String) arguments.get("propertyIds");
      result.putString("propertyIds", propertyIds);
    } else {
      result.putString("propertyIds", null);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "OutsideHomeFragmentArgs{"
        + "propertyIds=" + getPropertyIds()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so changes made through the builder do not affect
     * the original.
     */
    public Builder(OutsideHomeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public OutsideHomeFragmentArgs build() {
      // The private constructor copies the builder's map, so later setter calls do not change args
      // that were already built.
      OutsideHomeFragmentArgs result = new OutsideHomeFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public String getPropertyIds() {
      return (String) arguments.get("propertyIds");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPropertyIds(String propertyIds) {
      this.arguments.put("propertyIds", propertyIds);
      return this;
    }
  }
}
