/*
 * Holds the single boolean navigation argument fromCreateAccount for the favorite-stores screen in
 * a string-keyed map. fromBundle reads it from a Bundle, toBundle writes it back, and the nested
 * Builder creates or copies instances. Because fromBundle always puts a value, falling back to
 * false, an instance read from a Bundle always has the key present.
 */
package com.calvitia.template_core.ui.favorites_old;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FavoriteStoresFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name and holding boxed values, which the getters cast back to primitives.
   */
  private final HashMap arguments = new HashMap();

  private FavoriteStoresFragmentArgs() {
  }

  private FavoriteStoresFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static FavoriteStoresFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FavoriteStoresFragmentArgs __result = new FavoriteStoresFragmentArgs();
    // Sets this class's loader on the Bundle before any value is read from it.
    bundle.setClassLoader(FavoriteStoresFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fromCreateAccount")) {
      boolean fromCreateAccount = bundle.getBoolean("fromCreateAccount");
      __result.arguments.put("fromCreateAccount", fromCreateAccount);
    } else {
      // A missing key counts as false, so an empty Bundle gives getFromCreateAccount() == false.
      __result.arguments.put("fromCreateAccount", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFromCreateAccount() {
    return (boolean) arguments.get("fromCreateAccount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("fromCreateAccount")) {
      boolean fromCreateAccount = (boolean) arguments.get("fromCreateAccount");
      __result.putBoolean("fromCreateAccount", fromCreateAccount);
    } else {
      // Mirrors fromBundle: a missing entry is written as false, so the output Bundle always has
      // the key.
      __result.putBoolean("fromCreateAccount", false);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    FavoriteStoresFragmentArgs that = (FavoriteStoresFragmentArgs) object;
    // Key presence is compared before the value, so both sides must agree on whether the argument
    // exists.
    if (arguments.containsKey("fromCreateAccount") != that.arguments.containsKey("fromCreateAccount")) {
      return false;
    }
    if (getFromCreateAccount() != that.getFromCreateAccount()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A worked value: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getFromCreateAccount() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FavoriteStoresFragmentArgs{"
        + "fromCreateAccount=" + getFromCreateAccount()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FavoriteStoresFragmentArgs original) {
      // Copies the original's entries into this builder's own map, so later setter calls leave the
      // original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public FavoriteStoresFragmentArgs build() {
      // The private constructor copies the builder's map, so later setter calls do not reach an
      // instance that was already built.
      FavoriteStoresFragmentArgs result = new FavoriteStoresFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFromCreateAccount(boolean fromCreateAccount) {
      arguments.put("fromCreateAccount", fromCreateAccount);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCreateAccount() {
      return (boolean) arguments.get("fromCreateAccount");
    }
  }
}
