/*
 * Room-backed implementation of DisclaimerRoomDatabase at schema version 2. Its open helper
 * creates, drops and validates the single disclaimer_response table and forwards lifecycle events
 * to registered callbacks. An invalidation tracker watches that table, and the DAO is built lazily
 * once and shared afterwards.
 */
package com.calvitia.template_core.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calvitia.template_core.data.local.db.dao.DisclaimerDao;
import com.calvitia.template_core.data.local.db.dao.DisclaimerDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DisclaimerRoomDatabase_Impl extends DisclaimerRoomDatabase {
  // Declared volatile so that the double-checked creation in disclaimerDao publishes a fully built
  // DAO to other threads.
  private volatile DisclaimerDao _disclaimerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version given to the delegate must match the @Database version, or Room treats the file
    // as needing migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // propertyId is a nullable INTEGER primary key; the two acceptance flags are stored as
        // INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `disclaimer_response` (`propertyId` INTEGER, `hasUserAccepted` INTEGER NOT NULL, `didServerReceiveAcceptance` INTEGER NOT NULL, PRIMARY KEY(`propertyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 holds the identity hash, which has to equal the first hash passed to
        // RoomOpenHelper below so an existing file is recognised as this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc58ea7599dee1d95351b7d5446f6f29')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called for destructive migration; every registered callback is told after the table is
        // gone.
        _db.execSQL("DROP TABLE IF EXISTS `disclaimer_response`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracking are set up before user callbacks run,
        // so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrating; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDisclaimerResponse = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, not-null flag and primary-key position, where 1 means
        // first key column and 0 means not a key. propertyId is therefore nullable and the sole
        // key.
        _columnsDisclaimerResponse.put("propertyId", new TableInfo.Column("propertyId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisclaimerResponse.put("hasUserAccepted", new TableInfo.Column("hasUserAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisclaimerResponse.put("didServerReceiveAcceptance", new TableInfo.Column("didServerReceiveAcceptance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisclaimerResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisclaimerResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDisclaimerResponse = new TableInfo("disclaimer_response", _columnsDisclaimerResponse, _foreignKeysDisclaimerResponse, _indicesDisclaimerResponse);
        // The table as it exists on disk is compared with the expected description; any difference
        // yields a failed result that carries both descriptions.
        final TableInfo _existingDisclaimerResponse = TableInfo.read(_db, "disclaimer_response");
        if (! _infoDisclaimerResponse.equals(_existingDisclaimerResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "disclaimer_response(com.calvitia.template_core.data.local.db.entities.DisclaimerResponse).\n"
                  + " Expected:\n" + _infoDisclaimerResponse + "\n"
                  + " Found:\n" + _existingDisclaimerResponse);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cc58ea7599dee1d95351b7d5446f6f29", "132f5122bed4ded7cd174c57fef94d21");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the configuration's factory, so the SQLite backend is chosen by
    // whoever built the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only disclaimer_response is tracked, and there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "disclaimer_response");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, because the delete, checkpoint and VACUUM below are blocking disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `disclaimer_response`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends so the deletions reach the main file.
      // VACUUM runs only when no outer transaction is open, because SQLite rejects VACUUM inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters the DAO requires so that Room can check they were supplied.
    _typeConvertersMap.put(DisclaimerDao.class, DisclaimerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so an empty list is returned.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public DisclaimerDao disclaimerDao() {
    // The fast path reads the volatile field without locking; the synchronized block checks again
    // so only one DAO instance is ever created.
    if (_disclaimerDao != null) {
      return _disclaimerDao;
    } else {
      synchronized(this) {
        if(_disclaimerDao == null) {
          _disclaimerDao = new DisclaimerDao_Impl(this);
        }
        return _disclaimerDao;
      }
    }
  }
}
