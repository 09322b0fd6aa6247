/*
 * Holds the explore screen's two navigation arguments, a category encoded as JSON and a property
 * id, in a string-keyed map, and converts them to and from a Bundle. fromBundle and toBundle each
 * fill both keys, substituting null for a missing categoryJson and -1 for a missing propertyId, so
 * a round trip always yields both values. The Builder assembles a new set, optionally starting
 * from a copy of an existing one, and equals, hashCode and toString work on the two values.
 */
package com.calvitia.template_core.ui.explore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExploreFragmentArgs implements NavArgs {
  /**
   * Keys are categoryJson and propertyId; values are a possibly null String and a boxed Integer.
   */
  private final HashMap arguments = new HashMap();

  private ExploreFragmentArgs() {
  }

  /**
   * Copies the builder's map so later builder changes do not reach this instance.
   */
  private ExploreFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ExploreFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ExploreFragmentArgs __result = new ExploreFragmentArgs();
    // Set before any read so values are unparcelled with this class's loader.
    bundle.setClassLoader(ExploreFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("categoryJson")) {
      String categoryJson;
      categoryJson = bundle.getString("categoryJson");
      __result.arguments.put("categoryJson", categoryJson);
    } else {
      __result.arguments.put("categoryJson", null);
    }
    if (bundle.containsKey("propertyId")) {
      int propertyId;
      propertyId = bundle.getInt("propertyId");
      __result.arguments.put("propertyId", propertyId);
    } else {
      // An absent propertyId becomes -1, the value ExploreFragment treats as no property.
      __result.arguments.put("propertyId", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCategoryJson() {
    return (String) arguments.get("categoryJson");
  }

  @SuppressWarnings("unchecked")
  public int getPropertyId() {
    // Unboxes the stored Integer.
    return (int) arguments.get("propertyId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("categoryJson")) {
      String categoryJson = (String) arguments.get("categoryJson");
      __result.putString("categoryJson", categoryJson);
    } else {
      __result.putString("categoryJson", null);
    }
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
    ExploreFragmentArgs that = (ExploreFragmentArgs) object;
    // Equal only when each key is present in both or absent in both and the values match; two null
    // category strings count as equal.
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
    int result = 1;
    // E.g. a null categoryJson and propertyId 12 give 31 * (31 * 1 + 0) + 12 = 973.
    result = 31 * result + (getCategoryJson() != null ? getCategoryJson().hashCode() : 0);
    result = 31 * result + getPropertyId();
    return result;
  }

  @Override
  public String toString() {
    return "ExploreFragmentArgs{" +
        "categoryJson=" + getCategoryJson() +
        ", propertyId=" + getPropertyId() +
        "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing set so single values can be overridden without touching
     * the original.
     */
    public Builder(ExploreFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ExploreFragmentArgs build() {
      ExploreFragmentArgs result = new ExploreFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCategoryJson(@Nullable String categoryJson) {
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
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }
  }
}
