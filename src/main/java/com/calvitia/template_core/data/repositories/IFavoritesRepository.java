/*
 * Declares reading favourite store and mall ids and replacing each whole set, as
 * FavoritesRepository implements.
 */
package com.calvitia.template_core.data.repositories;

import java.util.Set;

public interface IFavoritesRepository {
  Set<String> getFavoriteStoreList();

  void insertFavoriteMalls(Set<Integer> favoriteMallIds);

  void insertFavoriteStores(Set<String> favoriteStoreIds);

  Set<Integer> getFavoriteMallList();

}
