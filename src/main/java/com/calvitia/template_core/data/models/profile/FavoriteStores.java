/*
 * Request body that lists favorite store entries as strings under the JSON key List.
 */
package com.calvitia.template_core.data.models.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Set;

public class FavoriteStores {
    @SerializedName("List")
    private ArrayList<String> favoriteStores;

    public FavoriteStores(Set<String> favoriteStores) {
        // Copies the set into a new list, so later changes to the set don't show here; order
        // follows the set's iteration order.
        this.favoriteStores = new ArrayList<String>(favoriteStores);
    }

    public ArrayList<String> getFavoriteStores() {
        return favoriteStores;
    }
}
