/*
 * Keeps two in-memory SQLite tables, one of diagnosis entries and one of logger entries, and
 * models each row as an immutable value class of three strings. A single save inserts through the
 * writable database and reports success as a row id other than -1. The list saves wrap those same
 * inserts in one transaction. The read methods scan a whole table and rebuild value objects
 * without the generated id. The tables are created in onCreate the first time the helper opens its
 * database, after onConfigure has switched on write-ahead logging.
 */
package com.calvitia.positioning.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvitia.positioning.LibraryInfo;

import java.util.ArrayList;
import java.util.List;

public class CoreSqliteHelper extends SQLiteOpenHelper {
    /**
     * The schema version follows the library version code. The database has no name, so it is held
     * in memory and built anew by each helper: no version bump ever reaches onUpgrade.
     */
    private static final int DATABASE_VERSION = (int)LibraryInfo.VERSION_CODE;
    public String TAG;

    /**
     * Immutable values of one CoreSdkDiagnosis row, without its id; all three fields map to NOT
     * NULL text columns, so a null field makes save return false.
     */
    public static class CoreSdkDiagnosisRow {

        public final String status;
        public final String createdAt;
        public final String createdFrom;

        public CoreSdkDiagnosisRow(
                String status,
                String createdAt,
                String createdFrom) {
            this.status = status;
            this.createdAt = createdAt;
            this.createdFrom = createdFrom;
        }

        public String asString() {
            return "CoreSdkDiagnosisRow{" +
                    "status='" + status + '\'' +
                    ", createdAt='" + createdAt + '\'' +
                    ", createdFrom=" + createdFrom +
                    '}';
        }

        @Override
        public String toString() {
            return asString();
        }
    }

    public static class CoreSdkLoggerRow {

        public final String data;
        public final String createdAt;
        public final String createdFrom;

        /**
         * Arguments come as createdFrom, createdAt, data, which is neither the field order nor the
         * diagnosis row's order; callers here pass them in that sequence.
         */
        public CoreSdkLoggerRow(
                String createdFrom,
                String createdAt,
                String data) {
            this.data = data;
            this.createdAt = createdAt;
            this.createdFrom = createdFrom;
        }

        public String asString() {
            return "CoreSdkDiagnosisRow{" +
                    "createdFrom='" + createdFrom + '\'' +
                    ", createdAt='" + createdAt + '\'' +
                    ", data=" + data +
                    '}';
        }

        @Override
        public String toString() {
            return asString();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // IF NOT EXISTS lets onUpgrade call this again after dropping the tables; AUTOINCREMENT
        // ids are never reused, and inserts name their columns, so the column order here does not
        // affect them.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS CoreSdkDiagnosis(CORE_DIAGNOSIS_ID INTEGER PRIMARY KEY AUTOINCREMENT,CORE_DIAGNOSIS_STATUS TEXT NOT NULL, RECORD_FROM TEXT NOT NULL, AT_CREATED TEXT NOT NULL );");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS CoreSdkLogger(LOGGER_ID INTEGER PRIMARY KEY AUTOINCREMENT,AT_CREATED TEXT NOT NULL, RECORD_FROM TEXT NOT NULL, DATA TEXT NOT NULL);");

    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Runs when the connection is configured, before onCreate or onUpgrade.
        db.enableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS CoreSdkDiagnosis");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS CoreSdkLogger");
        this.onCreate(sqLiteDatabase);
    }

    protected CoreSqliteHelper() {
        super(null, null, null, DATABASE_VERSION);
    }

    public boolean save(CoreSdkDiagnosisRow row) {
        // getWritableDatabase opens the database and runs onCreate on first use; later calls
        // return the same open database, so calls made inside saveList join its transaction.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("CORE_DIAGNOSIS_STATUS", row.status);
        values.put("AT_CREATED", row.createdAt);
        values.put("RECORD_FROM", row.createdFrom);

        // insert reports a failure, such as a NOT NULL violation from a null field, as -1 instead
        // of throwing.
        long rowId = db.insert("CoreSdkDiagnosis", null, values);
        return rowId != -1;

    }
    public boolean save(CoreSdkLoggerRow row) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("AT_CREATED", row.createdAt);
        values.put("RECORD_FROM", row.createdFrom);
        values.put("DATA", row.data);

        long rowId = db.insert("CoreSdkLogger", null, values);
        return rowId != -1;

    }

    public void saveListCoreDiagnosis(List<CoreSdkDiagnosisRow> rows) {

        // Null or empty input returns before the database is opened.
        if (rows == null || rows.isEmpty()) {
            return;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        try {

            // Each save's boolean is not checked, so a row that fails to insert is skipped while
            // the rest still commit.
            for (CoreSdkDiagnosisRow row : rows) {
                this.save(row);
            }
            // Without this mark, endTransaction rolls back every insert, which is also what
            // happens when an exception is thrown mid-loop.
            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same flow as saveListCoreDiagnosis, for logger rows; it takes an ArrayList rather than any
     * List.
     */
    public void saveListCoreLogger(ArrayList<CoreSdkLoggerRow> rows) {

        if (rows == null || rows.isEmpty()) {
            return;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();

        try {

            for (CoreSdkLoggerRow row : rows) {
                this.save(row);
            }
            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }
    }

    public List<CoreSdkDiagnosisRow> getAllCoreSdkDiagnosisRow() {

        List<CoreSdkDiagnosisRow> coreSdkDiagnosisRow = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM CoreSdkDiagnosis";

        // try-with-resources closes the cursor even when getColumnIndexOrThrow throws for a
        // missing column; an empty table yields an empty list.
        try (Cursor cursor = db.rawQuery(query, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String coreDiagnosisId = cursor.getString(cursor.getColumnIndexOrThrow("CORE_DIAGNOSIS_ID"));
                    String coreDiagnosisStatus = cursor.getString(cursor.getColumnIndexOrThrow("CORE_DIAGNOSIS_STATUS"));
                    String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("AT_CREATED"));
                    String recordFrom = cursor.getString(cursor.getColumnIndexOrThrow("RECORD_FROM"));

                    coreSdkDiagnosisRow.add(new CoreSdkDiagnosisRow(
                            coreDiagnosisStatus,
                            createdAt,
                            recordFrom                    ));
                }
            }
        }

        return coreSdkDiagnosisRow;
    }

    public List<CoreSdkLoggerRow> getAllCoreSdkLoggerRow() {

        List<CoreSdkLoggerRow> coreSdkLogger = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM CoreSdkLogger";

        try (Cursor cursor = db.rawQuery(query, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String loggerId = cursor.getString(cursor.getColumnIndexOrThrow("LOGGER_ID"));
                    String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("AT_CREATED"));
                    String recordFrom = cursor.getString(cursor.getColumnIndexOrThrow("RECORD_FROM"));
                    String data = cursor.getString(cursor.getColumnIndexOrThrow("DATA"));

                    // Arguments follow the logger constructor's createdFrom, createdAt, data
                    // order.
                    coreSdkLogger.add(new CoreSdkLoggerRow(
                            recordFrom,
                            createdAt,
                            data                    ));
                }
            }
        }

        return coreSdkLogger;
    }

}
