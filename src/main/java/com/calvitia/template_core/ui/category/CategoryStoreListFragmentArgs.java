/*
 * Reads, holds and rebuilds the navigation arguments for the category store list screen.
 * fromBundle requires both categoryJson and propertyId in the incoming Bundle and stores them in a
 * raw HashMap, which the getters and toBundle read back. The Builder creates a new set either from
 * scratch or as a copy of an existing one, and build hands back an independent instance.
 */
package com.calvitia.template_core.ui.category;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CategoryStoreListFragmentArgs implements NavArgs {
  /**
   * Keyed by the same names the Bundle uses, so fromBundle and toBundle can move values across
   * without renaming.
   */
  private final HashMap arguments = new HashMap();

  private CategoryStoreListFragmentArgs() {
  }

  private CategoryStoreListFragmentArgs(HashMap argumentsMap) {
    // putAll copies into this instance's own map, so later Builder changes do not reach an already
    // built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CategoryStoreListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CategoryStoreListFragmentArgs __result = new CategoryStoreListFragmentArgs();
    // The class loader is set before any value is read, so unparceling the Bundle uses this
    // class's loader.
    bundle.setClassLoader(CategoryStoreListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("categoryJson")) {
      String categoryJson;
      categoryJson = bundle.getString("categoryJson");
      if (categoryJson == null) {
        throw new IllegalArgumentException("Argument \"categoryJson\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("categoryJson", categoryJson);
    } else {
      // A missing categoryJson fails here because this argument has no default value.
      throw new IllegalArgumentException("Required argument \"categoryJson\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("propertyId")) {
      int propertyId;
      // containsKey was checked first, but a value stored under a different type would still come
      // back from getInt as 0.
      propertyId = bundle.getInt("propertyId");
      __result.arguments.put("propertyId", propertyId);
    } else {
      throw new IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCategoryJson() {
    return (String) arguments.get("categoryJson");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public int getPropertyId() {
    return (int) arguments.get("propertyId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes back only the keys that are present, using the same names and types fromBundle
    // expects, so a round trip gives the same values.
    Bundle __result = new Bundle();
    if (arguments.containsKey("categoryJson")) {
      String categoryJson = (String) arguments.get("categoryJson");
      __result.putString("categoryJson", categoryJson);
    }
    if (arguments.containsKey("propertyId")) {
      int propertyId = (int) arguments.get("propertyId");
      __result.putInt("propertyId", propertyId);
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
    // Compares key presence first and then the values; the action id plays no part here, unlike in
    // the action classes.
    CategoryStoreListFragmentArgs that = (CategoryStoreListFragmentArgs) object;
    if (arguments.containsKey("categoryJson") != that.arguments.containsKey("categoryJson")) {
      return false;
    }
    if (getCategoryJson() != null ? !getCategoryJson().equals(that.getCategoryJson()) : that.getCategoryJson() != null) {
      return false;
    }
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
    // Example: categoryJson null and propertyId 7 give 31*1+0=31, then 31*31+7=968.
    int result = 1;
    result = 31 * result + (getCategoryJson() != null ? getCategoryJson().hashCode() : 0);
    result = 31 * result + getPropertyId();
    return result;
  }

  @Override
  public String toString() {
    return "CategoryStoreListFragmentArgs{"
        + "categoryJson=" + getCategoryJson()
        + ", propertyId=" + getPropertyId()
        + "}";
  }

  /**
   * Builds a new instance either from two required values or from a copy of an existing instance's
   * map.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CategoryStoreListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String categoryJson, int propertyId) {
      // The same null rule as fromBundle is kept here, so a built instance never holds a null
      // categoryJson.
      if (categoryJson == null) {
        throw new IllegalArgumentException("Argument \"categoryJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryJson", categoryJson);
      this.arguments.put("propertyId", propertyId);
    }

    @NonNull
    public CategoryStoreListFragmentArgs build() {
      // The new instance copies this map, so the Builder can keep being changed and reused after
      // build.
      CategoryStoreListFragmentArgs result = new CategoryStoreListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCategoryJson(@NonNull String categoryJson) {
      if (categoryJson == null) {
        throw new IllegalArgumentException("Argument \"categoryJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryJson", categoryJson);
      return this;
    }

    @NonNull
    public Builder setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCategoryJson() {
      return (String) arguments.get("categoryJson");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public int getPropertyId() {
      // Both constructors set propertyId, so this unboxing always finds a value.
      return (int) arguments.get("propertyId");
    }
  }
}
