/*
 * Carries the two string arguments of the list screen, the searchable list and its class name,
 * between a Bundle and a typed object. fromBundle reads and checks both keys, and toBundle writes
 * back whichever keys the map holds. Builder either copies an existing object or starts from the
 * two required values; build then hands its map to the private constructor. Every path stores
 * values in a HashMap under the same bundle key strings, so renaming a key means changing it in
 * each method.
 */
package com.calvitia.ui.searchables_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchablesList$ViewFragmentArgs implements NavArgs {
  /**
   * Keys are the bundle key strings. Each value is a non-null String, because fromBundle, both
   * Builder constructors and both setters reject null before storing.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only fromBundle calls this, and fromBundle fills the map itself.
   */
  private  SearchablesList$ViewFragmentArgs() {
  }

  /**
   * Copies the given map, so later setter calls on the builder that produced it do not change an
   * object already built.
   */
  private  SearchablesList$ViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchablesList$ViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchablesList$ViewFragmentArgs __result = new SearchablesList$ViewFragmentArgs();
    // Sets the class loader before any read so the bundle unparcels its contents with this class's
    // loader.
    bundle.setClassLoader(SearchablesList$ViewFragmentArgs.class.getClassLoader());
    // A missing key and a present key holding null are reported with different messages, but both
    // throw IllegalArgumentException, so a caller gets either both values or an exception.
    if (bundle.containsKey("argSearchableList")) {
      String argSearchableList;
      argSearchableList = bundle.getString("argSearchableList");
      if (argSearchableList == null) {
        throw new IllegalArgumentException("Argument \"argSearchableList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("argSearchableList", argSearchableList);
    } else {
      throw new IllegalArgumentException("Required argument \"argSearchableList\" is missing and does not have an android:defaultValue");
    }
    // Checked only after the first argument passed, so a bundle lacking both keys reports
    // argSearchableList.
    if (bundle.containsKey("argSearchableList_className")) {
      String argSearchableListClassName;
      argSearchableListClassName = bundle.getString("argSearchableList_className");
      if (argSearchableListClassName == null) {
        throw new IllegalArgumentException("Argument \"argSearchableList_className\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("argSearchableList_className", argSearchableListClassName);
    } else {
      throw new IllegalArgumentException("Required argument \"argSearchableList_className\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getArgSearchableList() {
    // Returns null only when the map lacks the key; objects from fromBundle or Builder always hold
    // it.
    return (String) arguments.get("argSearchableList");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getArgSearchableListClassName() {
    // The bundle key keeps the underscore form argSearchableList_className, unlike the getter
    // name.
    return (String) arguments.get("argSearchableList_className");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are skipped rather than written as null, so fromBundle(toBundle()) restores the
    // same two values.
    if (arguments.containsKey("argSearchableList")) {
      String argSearchableList = (String) arguments.get("argSearchableList");
      __result.putString("argSearchableList", argSearchableList);
    }
    if (arguments.containsKey("argSearchableList_className")) {
      String argSearchableListClassName = (String) arguments.get("argSearchableList_className");
      __result.putString("argSearchableList_className", argSearchableListClassName);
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
    SearchablesList$ViewFragmentArgs that = (SearchablesList$ViewFragmentArgs) object;
    // Key presence is compared before value, key by key. Two objects are equal only when each key
    // is present in both or absent in both, and the values match by String.equals.
    if (arguments.containsKey("argSearchableList") != that.arguments.containsKey("argSearchableList")) {
      return false;
    }
    if (getArgSearchableList() != null ? !getArgSearchableList().equals(that.getArgSearchableList()) : that.getArgSearchableList() != null) {
      return false;
    }
    if (arguments.containsKey("argSearchableList_className") != that.arguments.containsKey("argSearchableList_className")) {
      return false;
    }
    if (getArgSearchableListClassName() != null ? !getArgSearchableListClassName().equals(that.getArgSearchableListClassName()) : that.getArgSearchableListClassName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines both values in a fixed order with the multiplier 31, and a null value counts as 0.
    // This matches equals, which treats two nulls as equal.
    result = 31 * result + (getArgSearchableList() != null ? getArgSearchableList().hashCode() : 0);
    result = 31 * result + (getArgSearchableListClassName() != null ? getArgSearchableListClassName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchablesList$ViewFragmentArgs{"
        + "argSearchableList=" + getArgSearchableList()
        + ", argSearchableListClassName=" + getArgSearchableListClassName()
        + "}";
  }

  /**
   * Holds its own map, so edits made through it never reach the object it was copied from.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SearchablesList$ViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Values are checked in parameter order. If argSearchableList is valid but the class name is
     * null, the first value is already stored, but the throw abandons the builder anyway.
     */
    public Builder(@Nullable String argSearchableList, @Nullable String argSearchableListClassName) {
      if (argSearchableList == null) {
        throw new IllegalArgumentException("Argument \"argSearchableList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argSearchableList", argSearchableList);
      if (argSearchableListClassName == null) {
        throw new IllegalArgumentException("Argument \"argSearchableList_className\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argSearchableList_className", argSearchableListClassName);
    }

    @NonNull
    public SearchablesList$ViewFragmentArgs build() {
      // The constructor copies this map, so the same builder can be changed and built again to get
      // a separate object.
      SearchablesList$ViewFragmentArgs result = new SearchablesList$ViewFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null the same way the constructor does and returns this for chaining.
     */
    @NonNull
    public Builder setArgSearchableList(@Nullable String argSearchableList) {
      if (argSearchableList == null) {
        throw new IllegalArgumentException("Argument \"argSearchableList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argSearchableList", argSearchableList);
      return this;
    }

    /**
     * The class name value is stored under its underscore key, matching fromBundle and toBundle.
     */
    @NonNull
    public Builder setArgSearchableListClassName(@Nullable String argSearchableListClassName) {
      if (argSearchableListClassName == null) {
        throw new IllegalArgumentException("Argument \"argSearchableList_className\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argSearchableList_className", argSearchableListClassName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getArgSearchableList() {
      return (String) arguments.get("argSearchableList");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getArgSearchableListClassName() {
      return (String) arguments.get("argSearchableList_className");
    }
  }
}
