/*
 * Carries the four navigation arguments for the feed screen (feedUid, propertyIdsListJson,
 * showScreenTitle, screenTitle) in a private untyped map keyed by the same strings used in the
 * Bundle. fromBundle reads a Bundle into that map and fills every absent key with null or false.
 * toBundle writes the map back out with the same defaults, so a round trip always yields all four
 * keys. The nested Builder keeps its own map, starting empty or as a copy of an existing instance,
 * and build copies that map into a new instance. equals, hashCode and toString read through the
 * getters, so they see the same values callers do.
 */
package com.calvitia.locmarketing.ui.feed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeedFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; String entries may hold null, and the flag is
   * stored as a Boolean that the getters unbox.
   */
  private final HashMap arguments = new HashMap();

  private FeedFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the Builder's map, so later setter calls on that Builder
   * never change an instance already built.
   */
  private FeedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FeedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeedFragmentArgs __result = new FeedFragmentArgs();
    // Sets the class loader before any read, so unparcelling the Bundle's contents uses this
    // class's loader.
    bundle.setClassLoader(FeedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("feedUid")) {
      String feedUid;
      feedUid = bundle.getString("feedUid");
      __result.arguments.put("feedUid", feedUid);
    } else {
      __result.arguments.put("feedUid", null);
    }
    if (bundle.containsKey("propertyIdsListJson")) {
      String propertyIdsListJson;
      propertyIdsListJson = bundle.getString("propertyIdsListJson");
      __result.arguments.put("propertyIdsListJson", propertyIdsListJson);
    } else {
      __result.arguments.put("propertyIdsListJson", null);
    }
    if (bundle.containsKey("showScreenTitle")) {
      boolean showScreenTitle;
      showScreenTitle = bundle.getBoolean("showScreenTitle");
      __result.arguments.put("showScreenTitle", showScreenTitle);
    } else {
      // false is the default when the Bundle lacks the flag; an empty Bundle gives showScreenTitle
      // false and three null strings.
      __result.arguments.put("showScreenTitle", false);
    }
    if (bundle.containsKey("screenTitle")) {
      String screenTitle;
      screenTitle = bundle.getString("screenTitle");
      __result.arguments.put("screenTitle", screenTitle);
    } else {
      __result.arguments.put("screenTitle", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getFeedUid() {
    return (String) arguments.get("feedUid");
  }

  @SuppressWarnings("unchecked")
  public String getPropertyIdsListJson() {
    return (String) arguments.get("propertyIdsListJson");
  }

  /**
   * Requires the key to be present: unboxing a missing entry throws NullPointerException, and
   * hashCode and toString call this getter too, so an instance built from a Builder that never set
   * the flag needs it set first.
   */
  @SuppressWarnings("unchecked")
  public boolean getShowScreenTitle() {
    return (boolean) arguments.get("showScreenTitle");
  }

  @SuppressWarnings("unchecked")
  public String getScreenTitle() {
    return (String) arguments.get("screenTitle");
  }

  /**
   * Mirrors fromBundle: each absent key is written with the same null or false default, so the
   * returned Bundle always holds all four keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("feedUid")) {
      String feedUid = (String) arguments.get("feedUid");
          __result.putString("feedUid", feedUid);
    } else {
          __result.putString("feedUid", null);
    }
    if (arguments.containsKey("propertyIdsListJson")) {
      String propertyIdsListJson = (String) arguments.get("propertyIdsListJson");
          __result.putString("propertyIdsListJson", propertyIdsListJson);
    } else {
          __result.putString("propertyIdsListJson", null);
    }
    if (arguments.containsKey("showScreenTitle")) {
      boolean showScreenTitle = (boolean) arguments.get("showScreenTitle");
          __result.putBoolean("showScreenTitle", showScreenTitle);
    } else {
          __result.putBoolean("showScreenTitle", false);
    }
    if (arguments.containsKey("screenTitle")) {
      String screenTitle = (String) arguments.get("screenTitle");
          __result.putString("screenTitle", screenTitle);
    } else {
          __result.putString("screenTitle", null);
    }
    return __result;
  }

  /**
   * Compares whether each key is present before comparing its value, so an instance lacking a key
   * differs from one holding an explicit null or false for it; strings use null-safe equals and
   * the flag compares as a primitive.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FeedFragmentArgs that = (FeedFragmentArgs) object;
    if (arguments.containsKey("feedUid") != that.arguments.containsKey("feedUid")) {
      return false;
    }
    if (getFeedUid() != null ? !getFeedUid().equals(that.getFeedUid()) : that.getFeedUid() != null) {
      return false;
    }
    if (arguments.containsKey("propertyIdsListJson") != that.arguments.containsKey("propertyIdsListJson")) {
      return false;
    }
    if (getPropertyIdsListJson() != null ? !getPropertyIdsListJson().equals(that.getPropertyIdsListJson()) : that.getPropertyIdsListJson() != null) {
      return false;
    }
    if (arguments.containsKey("showScreenTitle") != that.arguments.containsKey("showScreenTitle")) {
      return false;
    }
    if (getShowScreenTitle() != that.getShowScreenTitle()) {
      return false;
    }
    if (arguments.containsKey("screenTitle") != that.arguments.containsKey("screenTitle")) {
      return false;
    }
    if (getScreenTitle() != null ? !getScreenTitle().equals(that.getScreenTitle()) : that.getScreenTitle() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the four values with the multiply-by-31 scheme, counting null and false as 0; with every
   * value null or false the result is 31^4 = 923521. Key presence is not hashed, which stays
   * consistent with equals because equal instances always have equal values; int overflow wraps
   * silently.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getFeedUid() != null ? getFeedUid().hashCode() : 0);
    result = 31 * result + (getPropertyIdsListJson() != null ? getPropertyIdsListJson().hashCode() : 0);
    result = 31 * result + (getShowScreenTitle() ? 1 : 0);
    result = 31 * result + (getScreenTitle() != null ? getScreenTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FeedFragmentArgs{"
        + "feedUid=" + getFeedUid()
        + ", propertyIdsListJson=" + getPropertyIdsListJson()
        + ", showScreenTitle=" + getShowScreenTitle()
        + ", screenTitle=" + getScreenTitle()
        + "}";
  }

  /**
   * Each setter stores into the builder's own map and returns this for chaining; a key never set
   * stays absent in the built instance rather than being defaulted.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so changes made through this builder never reach the
     * original.
     */
    public Builder(FeedFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public FeedFragmentArgs build() {
      FeedFragmentArgs result = new FeedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFeedUid(String feedUid) {
      arguments.put("feedUid", feedUid);
      return this;
    }

    @NonNull
    public Builder setPropertyIdsListJson(String propertyIdsListJson) {
      arguments.put("propertyIdsListJson", propertyIdsListJson);
      return this;
    }

    @NonNull
    public Builder setShowScreenTitle(boolean showScreenTitle) {
      arguments.put("showScreenTitle", showScreenTitle);
      return this;
    }

    @NonNull
    public Builder setScreenTitle(String screenTitle) {
      arguments.put("screenTitle", screenTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFeedUid() {
      return (String) arguments.get("feedUid");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPropertyIdsListJson() {
      return (String) arguments.get("propertyIdsListJson");
    }

    /**
     * Same precondition as the outer getter: this throws NullPointerException until
     * setShowScreenTitle has been called.
     */
    @SuppressWarnings("unchecked")
    public boolean getShowScreenTitle() {
      return (boolean) arguments.get("showScreenTitle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getScreenTitle() {
      return (String) arguments.get("screenTitle");
    }
  }
}
