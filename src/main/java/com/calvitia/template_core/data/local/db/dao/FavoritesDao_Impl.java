package com.calvitia.template_core.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvitia.template_core.data.local.db.entities.Favorites;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of FavoritesDao, in the form Room's processor writes it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritesDao_Impl extends FavoritesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Favorites> __insertionAdapterOfFavorites;

  private final SharedSQLiteStatement __preparedStmtOfClearFavoriteMalls;

  private final SharedSQLiteStatement __preparedStmtOfClearFavoriteStores;

  public FavoritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorites = new EntityInsertionAdapter<Favorites>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unsaved id of 0 into NULL, so SQLite assigns the next rowid. OR
        // ABORT makes a clash with an existing id throw instead of overwriting the row.
        return "INSERT OR ABORT INTO `favorites` (`id`,`propertyId`,`entityNameId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorites value) {
        // Bind positions follow the column list in the query: 1 is id, 2 is propertyId, 3 is
        // entityNameId.
        stmt.bindLong(1, value.getId());
        if (value.getPropertyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPropertyId());
        }
        if (value.getEntityNameId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEntityNameId());
        }
      }
    };
    this.__preparedStmtOfClearFavoriteMalls = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM favorites WHERE propertyId IS NOT NULL";
      }
    };
    this.__preparedStmtOfClearFavoriteStores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM favorites WHERE entityNameId IS NOT NULL";
      }
    };
  }

  @Override
  void insertFavorites(final List<Favorites> favorites) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorites.insert(favorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearFavoriteMalls() {
    runDelete(__preparedStmtOfClearFavoriteMalls);
  }

  @Override
  public void clearFavoriteStores() {
    runDelete(__preparedStmtOfClearFavoriteStores);
  }

  // The shared statement is acquired before the transaction and released after it ends, so it is
  // handed back even when the delete throws.
  private void runDelete(SharedSQLiteStatement preparedStatement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      preparedStatement.release(_stmt);
    }
  }

  @Override
  public Collection<String> getFavoriteStoreList() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT entityNameId FROM favorites WHERE entityNameId IS NOT NULL", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front. The query has no ORDER BY, so callers get no guaranteed
      // order.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The WHERE clause keeps NULLs out, so each element read here is a non-null string.
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on every path, including when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Collection<Integer> getFavoriteMallList() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT propertyId FROM favorites WHERE propertyId IS NOT NULL", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to int, Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
