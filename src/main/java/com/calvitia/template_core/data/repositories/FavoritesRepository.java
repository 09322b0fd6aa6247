/*
 * Stores favourite mall and store ids through the FavoritesDao of the FavoritesRoomDatabase for
 * the given Context. Each insert replaces the whole table: it clears the old rows, then writes one
 * row per id, each flagged true. Reads copy the DAO's results into sets, so duplicate ids
 * collapse.
 */
package com.calvitia.template_core.data.repositories;

import android.content.Context;

import com.calvitia.template_core.data.local.db.FavoritesRoomDatabase;
import com.calvitia.template_core.data.local.db.dao.FavoritesDao;
import com.calvitia.template_core.data.local.db.entities.FavoriteMall;
import com.calvitia.template_core.data.local.db.entities.FavoriteStore;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class FavoritesRepository implements IFavoritesRepository {
  private FavoritesDao mFavoritesDao;

  public FavoritesRepository(Context context) {
    FavoritesRoomDatabase db = FavoritesRoomDatabase.getDatabase(context);
    mFavoritesDao = db.getFavoritesDao();
  }

  @Override
  public Set<String> getFavoriteStoreList() {
    // Copying into a HashSet drops duplicates and loses any order the DAO returned.
    return new HashSet<>(mFavoritesDao.getFavoriteStoreList());
  }

  @Override
  public void insertFavoriteMalls(Set<Integer> favoriteMallIds) {
    Iterator<Integer> iterator = favoriteMallIds.iterator();
    Set<FavoriteMall> favoriteMalls = new HashSet<>();
    while (iterator.hasNext()) {
      favoriteMalls.add(new FavoriteMall(iterator.next(), true));
    }
    // Clearing before inserting makes this a full replacement, so passing an empty set removes
    // every favourite mall.
    mFavoritesDao.clearFavoriteMalls();
    mFavoritesDao.insertFavoriteMalls(favoriteMalls);

  }

  @Override
  public void insertFavoriteStores(Set<String> favoriteStoreIds) {
    Iterator<String> iterator = favoriteStoreIds.iterator();
    Set<FavoriteStore> favoriteStores = new HashSet<>();
    while (iterator.hasNext()) {
      favoriteStores.add(new FavoriteStore(iterator.next(), true));
    }
    // As with malls, an empty set leaves no favourite stores.
    mFavoritesDao.clearFavoriteStores();
    mFavoritesDao.insertFavoriteStores(favoriteStores);
  }

  @Override
  public LinkedHashSet<Integer> getFavoriteMallList() {
    // A LinkedHashSet keeps the DAO's order while dropping duplicate ids.
    return new LinkedHashSet<>(mFavoritesDao.getFavoriteMallList());
  }
}
