/*
 * Opens the SQLite database named Calvitia and owns the list of tables it creates. The schema
 * version is the library version code, so any change of library version, upgrade or downgrade,
 * drops every table, deletes each table's local files and recreates the tables empty. The four
 * built-in tables are always registered, and the list constructor adds the caller's tables after
 * them. CalvitiaDb's data directory has to be set before construction, because each table gets its
 * directory name from it.
 */
package com.calvitia.positioning.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseArray;

import com.calvitia.corepositioning.cppObjects.swig.CharVector;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.positioning.LibraryInfo;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.core.models.database.MapDataItemDataTypeGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DbHelper extends SQLiteOpenHelper
{
    private static final int databaseVersion = (int)LibraryInfo.VERSION_CODE;
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final SparseArray<SparseArray<MapDataItemDataTypeGroup>> groupsByType = new SparseArray<>();
    private final List<ICalvitiaTable> tables = new ArrayList<>();

    public static final String TEXT_TYPE = " TEXT";
    public static final String INTEGER_TYPE = " INTEGER";
    public static final String FLOAT_TYPE = " REAL";
    public static final String BLOB_TYPE = " BLOB";
    public static final String COMMA_SEP = ",";

    public static final int BLOB_SIZE_LIMIT = 80000;
    public static final int UNSET_SIZE = -1;
    public static final int NO_ROWS_FOUND = 0;

    public DbHelper(Context context, CalvitiaPrivateApi api) {
        super(context,"Calvitia", null, databaseVersion);
        initializeGroups();
        tables.add(PropertyDataTable.getInstance());
        tables.add(BuildingDataTable.getInstance());
        tables.add(new UnsentDataTable(api));
        tables.add(new ConnectionHistoryTable(api));
        for (ICalvitiaTable table : tables) {
            table.setDirName(CalvitiaDb.getDataDir());
        }
    }
    public DbHelper(Context context, List<ICalvitiaTable> calvitiaTables, CalvitiaPrivateApi api) {
        // Runs the basic constructor first, so the four built-in tables come before the caller's
        // tables and onCreate creates them in that order.
        this(context,api);
        for (ICalvitiaTable t : calvitiaTables) {
            t.setDirName(CalvitiaDb.getDataDir());
        }
        tables.addAll(calvitiaTables);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (ICalvitiaTable table : tables) {
            db.execSQL(table.getCreateTableSql());
            String index = table.getCreateTableIndexSql();
            // A table returns null when it has no index to create.
            if (index != null){
                db.execSQL(index);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (ICalvitiaTable table : tables) {
            db.execSQL(table.getDeleteTableSql());
            table.cleanLocalFiles();
        }
        // Recreates every table after all of them were dropped, leaving an empty database at the
        // new version.
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db,oldVersion,newVersion);
    }

    /**
     * Each char is cast to a byte, keeping only its low 8 bits; for example a char of 0x00FF
     * becomes the byte -1.
     */
    public static byte[] CharVectorToByteArray(final CharVector charVector) {
        final int size = charVector.size();
        final byte[] bytes = new byte[size];

        for(int i = 0; i < size; ++i){
            bytes[i] = (byte) charVector.get(i).charValue();
        }

        return bytes;
    }

    private static void initializeGroups() {

        // The flag makes the group setup run once per process; later DbHelper instances skip it.
        if (initialized.get()) return;
        initialized.set(true);

        groupsByType.put(Common.MapDataType.PROPERTY.swigValue(), new SparseArray<>());
        groupsByType.put(Common.MapDataType.BUILDING.swigValue(), new SparseArray<>());
    }
}
