/*
 * Holds the single navigation argument of the recent screen, a property id that defaults to -1, in
 * a map keyed by "propertyId". fromBundle reads it from a Bundle and toBundle writes it back, each
 * using -1 when the key is missing. Builder makes instances from scratch or from an existing one.
 */
package com.calvitia.template_core.ui.recent;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RecentFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RecentFragmentArgs() {
  }

  private RecentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @CheckResult
  public static RecentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RecentFragmentArgs __result = new RecentFragmentArgs();
    // Sets the class loader before reading, so any parcelled values in the bundle load with this
    // class's loader.
    bundle.setClassLoader(RecentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("propertyId")) {
      int propertyId;
      propertyId = bundle.getInt("propertyId");
      __result.arguments.put("propertyId", propertyId);
    } else {
      // A missing key is stored as -1, so getPropertyId can unbox the value for any result of
      // fromBundle.
      __result.arguments.put("propertyId", -1);
    }
    return __result;
  }

  public int getPropertyId() {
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
  public int hashCode() {
    int __result = 1;
    // Only the property id feeds the hash; for example, id 4 gives 31 + 4 = 35, which keeps it
    // consistent with equals.
    __result = 31 * __result + getPropertyId();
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

    RecentFragmentArgs that = (RecentFragmentArgs) object;
    // Two instances are equal only if both have the key or both lack it, and then only if the ids
    // match.
    if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
      return false;
    }
    if (getPropertyId() != that.getPropertyId()) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "RecentFragmentArgs{"
        + "propertyId=" + getPropertyId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RecentFragmentArgs original) {
      // Copies the map, so changes made through the Builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public RecentFragmentArgs build() {
      RecentFragmentArgs result = new RecentFragmentArgs(arguments);
      return result;
    }

    @NonNull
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
