/*
 * Reads and writes the single boolean navigation argument fromCreateAccount for the favorite malls
 * screen, in the Navigation Safe Args style. Values live in an untyped HashMap keyed by the
 * argument name. fromBundle and toBundle convert between that map and a Bundle, using false
 * whenever the key is absent. Builder either copies an existing instance's map or starts empty,
 * and build copies the map again, so later Builder calls do not change an instance that is already
 * built.
 */
package com.calvitia.template_core.ui.favorites_old;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class FavoriteMallsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. After fromBundle the key is always present, so the unboxing casts in
     * the getters never see null.
     */
    private final HashMap arguments = new HashMap();

    private FavoriteMallsFragmentArgs() {
    }

    private FavoriteMallsFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static FavoriteMallsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FavoriteMallsFragmentArgs __result = new FavoriteMallsFragmentArgs();
        // Gives the Bundle this class's loader before any value is read from it.
        bundle.setClassLoader(FavoriteMallsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fromCreateAccount")) {
            boolean fromCreateAccount;
            fromCreateAccount = bundle.getBoolean("fromCreateAccount");
            __result.arguments.put("fromCreateAccount", fromCreateAccount);
        } else {
            __result.arguments.put("fromCreateAccount", false);
        }
        return __result;
    }

    public boolean getFromCreateAccount() {
        // Casts and unboxes the stored Boolean. It needs the key to be set, which fromBundle and a
        // Builder built from an existing instance both ensure.
        return (boolean) arguments.get("fromCreateAccount");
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
        FavoriteMallsFragmentArgs that = (FavoriteMallsFragmentArgs) object;
        // Two instances differ if only one of them holds the key, before any value is compared.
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
        // Gives 32 for true and 31 for false, based on the same value equals compares.
        result = 31 * result + (getFromCreateAccount() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FavoriteMallsFragmentArgs{" +
                "fromCreateAccount=" + getFromCreateAccount() +
                "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("fromCreateAccount")) {
            boolean fromCreateAccount = (boolean) arguments.get("fromCreateAccount");
            __result.putBoolean("fromCreateAccount", fromCreateAccount);
        } else {
            __result.putBoolean("fromCreateAccount", false);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the map, so setter calls on this Builder leave the original instance unchanged.
         */
        public Builder(FavoriteMallsFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public FavoriteMallsFragmentArgs build() {
            FavoriteMallsFragmentArgs result = new FavoriteMallsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setFromCreateAccount(boolean fromCreateAccount) {
            arguments.put("fromCreateAccount", fromCreateAccount);
            return this;
        }

        public boolean getFromCreateAccount() {
            // Needs setFromCreateAccount to have been called first when the Builder came from the
            // no-argument constructor, because the map is empty until then.
            return (boolean) arguments.get("fromCreateAccount");
        }
    }
}
