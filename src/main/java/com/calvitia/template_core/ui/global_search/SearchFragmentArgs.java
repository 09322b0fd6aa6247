/*
 * Carries three navigation arguments for a search screen in a raw map keyed by argument name: a
 * required int propertyId, plus showMyLocation defaulting to false and showToolbar defaulting to
 * true. fromBundle reads them from a Bundle and rejects one lacking propertyId. toBundle writes
 * them back with the same defaults, so a round trip keeps the values. The nested Builder copies or
 * starts a map and sets values, and build copies that map into a new instance. Equality, hashing
 * and toString all read through the typed getters.
 */
package com.calvitia.template_core.ui.global_search;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchFragmentArgs implements NavArgs {
  /**
   * Holds boxed values that the getters unbox with casts, so each key must map to an Integer or
   * Boolean matching its getter.
   */
  private final HashMap arguments = new HashMap();
  private SearchFragmentArgs() {
  }

  private SearchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SearchFragmentArgs fromBundle(Bundle bundle) {
    SearchFragmentArgs __result = new SearchFragmentArgs();
    bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("propertyId")) {
      int propertyId;
      propertyId = bundle.getInt("propertyId");
      __result.arguments.put("propertyId", propertyId);
    } else {
      throw new IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("showMyLocation")) {
      boolean showMyLocation;
      showMyLocation = bundle.getBoolean("showMyLocation");
      __result.arguments.put("showMyLocation", showMyLocation);
    } else {
      __result.arguments.put("showMyLocation", false);
    }
    if (bundle.containsKey("showToolbar")) {
      boolean showToolbar;
      showToolbar = bundle.getBoolean("showToolbar");
      __result.arguments.put("showToolbar", showToolbar);
    } else {
      __result.arguments.put("showToolbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPropertyId() {
    return (int) arguments.get("propertyId");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowMyLocation() {
    return (boolean) arguments.get("showMyLocation");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowToolbar() {
    return (boolean) arguments.get("showToolbar");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("propertyId")) {
      int propertyId = (int) arguments.get("propertyId");
      __result.putInt("propertyId", propertyId);
    }
    if (arguments.containsKey("showMyLocation")) {
      boolean showMyLocation = (boolean) arguments.get("showMyLocation");
      __result.putBoolean("showMyLocation", showMyLocation);
    } else {
      __result.putBoolean("showMyLocation", false);
    }
    if (arguments.containsKey("showToolbar")) {
      boolean showToolbar = (boolean) arguments.get("showToolbar");
      __result.putBoolean("showToolbar", showToolbar);
    } else {
      __result.putBoolean("showToolbar", true);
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
    SearchFragmentArgs that = (SearchFragmentArgs) object;
    if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
      return false;
    }
    if (getPropertyId() != that.getPropertyId()) {
      return false;
    }
    if (arguments.containsKey("showMyLocation") != that.arguments.containsKey("showMyLocation")) {
      return false;
    }
    if (getShowMyLocation() != that.getShowMyLocation()) {
      return false;
    }
    if (arguments.containsKey("showToolbar") != that.arguments.containsKey("showToolbar")) {
      return false;
    }
    if (getShowToolbar() != that.getShowToolbar()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the values with the 31 multiplier; for propertyId 5, showMyLocation false and
    // showToolbar true, the result goes from 1 to 36, then 1116, then 34597.
    int result = 1;
    result = 31 * result + getPropertyId();
    result = 31 * result + (getShowMyLocation() ? 1 : 0);
    result = 31 * result + (getShowToolbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchFragmentArgs{"
        + "propertyId=" + getPropertyId()
        + ", showMyLocation=" + getShowMyLocation()
        + ", showToolbar=" + getShowToolbar()
        + "}";
  }

  /**
   * Builder mutates its own map, and build passes it to a constructor that copies it with putAll,
   * so later setter calls do not change args already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SearchFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Seeds only propertyId; the booleans stay unset until their setters are called.
     */
    public Builder(int propertyId) {
      this.arguments.put("propertyId", propertyId);
    }

    public SearchFragmentArgs build() {
      SearchFragmentArgs result = new SearchFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setShowMyLocation(boolean showMyLocation) {
      this.arguments.put("showMyLocation", showMyLocation);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setShowToolbar(boolean showToolbar) {
      this.arguments.put("showToolbar", showToolbar);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowMyLocation() {
      return (boolean) arguments.get("showMyLocation");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowToolbar() {
      return (boolean) arguments.get("showToolbar");
    }
  }
}
