/*
 * Request body that lists favorite mall ids under the JSON key List.
 */
package com.calvitia.template_core.data.models.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Set;

public class FavoriteMalls {
    @SerializedName("List")
    ArrayList<Integer> favoriteMalls;

    public FavoriteMalls(Set<Integer> favoriteMalls) {
        // Copies the set into a new list, so later changes to the set don't show here; order
        // follows the set's iteration order.
        this.favoriteMalls = new ArrayList<Integer>(favoriteMalls);
    }

    public ArrayList<Integer> getFavoriteMalls() {
        return favoriteMalls;
    }
}
