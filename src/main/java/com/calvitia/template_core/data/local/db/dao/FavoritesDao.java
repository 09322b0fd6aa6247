package com.calvitia.template_core.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.calvitia.template_core.data.local.db.entities.FavoriteMall;
import com.calvitia.template_core.data.local.db.entities.FavoriteStore;
import com.calvitia.template_core.data.local.db.entities.Favorites;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Favourite properties (malls) and stores, kept as rows of the favorites table.
 */
@Dao
public abstract class FavoritesDao {

    /**
     * Rows with entityNameId set are store favourites; the null filter keeps mall rows, which
     * carry only propertyId, out of this list.
     */
    @Query("SELECT entityNameId FROM favorites WHERE entityNameId IS NOT NULL")
    public abstract Collection<String> getFavoriteStoreList();

    @Query("SELECT propertyId FROM favorites WHERE propertyId IS NOT NULL")
    public abstract Collection<Integer> getFavoriteMallList();

    /**
     * Deletes only mall rows and leaves store rows in place. Inserting never removes rows, so to
     * replace the malls, clear them first and then insert.
     */
    @Query("DELETE FROM favorites WHERE propertyId IS NOT NULL")
    public abstract void clearFavoriteMalls();

    @Query("DELETE FROM favorites WHERE entityNameId IS NOT NULL")
    public abstract void clearFavoriteStores();

    @Insert
    abstract void insertFavorites(List<Favorites> favorites);

    /**
     * Stores the malls marked favourite.
     */
    public void insertFavoriteMalls(Set<FavoriteMall> favoriteMalls) {
        List<Favorites> favorites = new ArrayList<>();
        for (FavoriteMall favoriteMall : favoriteMalls) {
            // Only entries marked favourite become rows. An empty or all-unmarked set still runs
            // insertFavorites with an empty list.
            if (favoriteMall.isFavorite()) {
                // A mall row has a null entityNameId, so the store queries and the store clear
                // skip it.
                favorites.add(new Favorites(favoriteMall.getPropertyId(), null));
            }
        }
        insertFavorites(favorites);
    }

    /**
     * Stores the stores marked favourite.
     */
    public void insertFavoriteStores(Set<FavoriteStore> favoriteStores) {
        List<Favorites> favorites = new ArrayList<>();
        for (FavoriteStore favoriteStore : favoriteStores) {
            if (favoriteStore.isFavorite()) {
                favorites.add(new Favorites(null, favoriteStore.getEntityNameId()));
            }
        }
        insertFavorites(favorites);
    }
}
