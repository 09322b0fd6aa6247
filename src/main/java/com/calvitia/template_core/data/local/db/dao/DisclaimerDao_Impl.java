package com.calvitia.template_core.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvitia.template_core.data.local.db.entities.DisclaimerResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of DisclaimerDao, in the form Room's processor writes it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DisclaimerDao_Impl implements DisclaimerDao {
  private final RoomDatabase __db;

  // The two adapters differ only in the conflict clause: IGNORE for insertDisclaimer, REPLACE for
  // upsert.
  private final EntityInsertionAdapter<DisclaimerResponse> __insertionAdapterOfDisclaimerResponse;

  private final EntityInsertionAdapter<DisclaimerResponse> __insertionAdapterOfDisclaimerResponse_1;

  public DisclaimerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDisclaimerResponse = new EntityInsertionAdapter<DisclaimerResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `disclaimer_response` (`propertyId`,`hasUserAccepted`,`didServerReceiveAcceptance`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DisclaimerResponse value) {
        bindDisclaimerResponse(stmt, value);
      }
    };
    this.__insertionAdapterOfDisclaimerResponse_1 = new EntityInsertionAdapter<DisclaimerResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `disclaimer_response` (`propertyId`,`hasUserAccepted`,`didServerReceiveAcceptance`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DisclaimerResponse value) {
        bindDisclaimerResponse(stmt, value);
      }
    };
  }

  // Bind indexes are 1-based and follow the column order in both INSERT statements; booleans are
  // stored as 1 or 0.
  private static void bindDisclaimerResponse(SupportSQLiteStatement stmt, DisclaimerResponse value) {
    if (value.getPropertyId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getPropertyId());
    }
    stmt.bindLong(2, value.hasUserAccepted() ? 1 : 0);
    stmt.bindLong(3, value.didServerReceiveAcceptance() ? 1 : 0);
  }

  @Override
  public void insertDisclaimer(final DisclaimerResponse disclaimer) {
    // Each insert runs in its own transaction; endTransaction in finally rolls back if the insert
    // throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDisclaimerResponse.insert(disclaimer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final DisclaimerResponse disclaimer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDisclaimerResponse_1.insert(disclaimer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DisclaimerResponse> getAllDisclaimers() {
    final String _sql = "SELECT * FROM disclaimer_response";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readDisclaimers(_statement);
  }

  @Override
  public DisclaimerResponse getDisclaimerByPropertyId(final Integer propertyId) {
    final String _sql = "SELECT * FROM disclaimer_response WHERE propertyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, which matches no row in SQL.
    if (propertyId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, propertyId);
    }
    final List<DisclaimerResponse> _result = readDisclaimers(_statement);
    // Several matching rows yield only the first; no row yields null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<DisclaimerResponse> readDisclaimers(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a column is missing, rather than reading a wrong index.
      final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyId");
      final int _cursorIndexOfHasUserAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUserAccepted");
      final int _cursorIndexOfDidServerReceiveAcceptance = CursorUtil.getColumnIndexOrThrow(_cursor, "didServerReceiveAcceptance");
      final List<DisclaimerResponse> _result = new ArrayList<DisclaimerResponse>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _tmpPropertyId = _cursor.isNull(_cursorIndexOfPropertyId) ? null : _cursor.getInt(_cursorIndexOfPropertyId);
        // Any nonzero value reads as true, not only the 1 written by bind.
        final boolean _tmpHasUserAccepted = _cursor.getInt(_cursorIndexOfHasUserAccepted) != 0;
        final boolean _tmpDidServerReceiveAcceptance = _cursor.getInt(_cursorIndexOfDidServerReceiveAcceptance) != 0;
        _result.add(new DisclaimerResponse(_tmpPropertyId, _tmpHasUserAccepted, _tmpDidServerReceiveAcceptance));
      }
      return _result;
    } finally {
      // Closed and released even on failure; the query object comes from a pool and must be
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
