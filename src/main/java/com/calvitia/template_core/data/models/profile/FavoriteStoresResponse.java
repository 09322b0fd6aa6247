/*
 * Reply that holds favorite store entries as strings, read from the JSON key List.
 */
package com.calvitia.template_core.data.models.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FavoriteStoresResponse {
    @SerializedName("List")
    private ArrayList<String> storeList;

    public FavoriteStoresResponse(ArrayList<String> storeList) {
        this.storeList = storeList;
    }

    public ArrayList<String> getStoresList() {
        // A null list yields a fresh empty list on each call, so adding to that list stores
        // nothing in this object.
        return storeList == null ? new ArrayList<>() : storeList;
    }
}
