/*
 * Reply that holds the favorite mall ids read from the JSON key List.
 */
package com.calvitia.template_core.data.models.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FavoriteMallsResponse {
    @SerializedName("List")
    private ArrayList<Integer> mallList;

    public FavoriteMallsResponse(ArrayList<Integer> mallList) {
        this.mallList = mallList;
    }

    public ArrayList<Integer> getMallList() {
        // A null list yields a fresh empty list on each call, so adding to that list stores
        // nothing in this object.
        return mallList == null ? new ArrayList<>() : mallList;
    }
}
