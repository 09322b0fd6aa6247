/*
 * Gson model for one search result record: an image url, a name, an entity key and the zones it
 * sits in. Equality and hashing rest only on the entity key and the name, so two records sharing
 * that pair count as one in sets and maps.
 */
package com.calvitia.template_core.data.models.global_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class POI {
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("SearchEntityNameKey")
    @Expose
    private String searchEntityNameKey;
    @SerializedName("Zones")
    @Expose
    private List<Zone> zones = null;

    @Override
    public boolean equals(Object obj) {

        if(obj == null) {
            return false;
        }

        POI poi = (POI) obj;
        // The key and the name are both compared null-safely.
        if(Objects.equals(poi.getSearchEntityNameKey(), this.getSearchEntityNameKey()) && Objects.equals(poi.getName(), this.getName())) {
            // Matching key and name are enough, even when image url or zones differ: two records
            // with key "store" and name "A" are equal.
            return true;
        }
        // Otherwise falls back to Object identity, so distinct records with a different key or
        // name are unequal.
        return super.equals(obj);
    }
    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getSearchEntityNameKey() {
        return searchEntityNameKey;
    }

    public List<Zone> getZones() {
        return zones;
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so equal records hash alike;
        // Objects.hash accepts null values.
        return Objects.hash(getSearchEntityNameKey(), name);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSearchEntityNameKey(String searchEntityNameKey) {
        this.searchEntityNameKey = searchEntityNameKey;
    }

    public void setZones(List<Zone> zones) {
        this.zones = zones;
    }
}
