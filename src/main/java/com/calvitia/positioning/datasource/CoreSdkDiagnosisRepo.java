/*
 * Records timestamped diagnosis and logger entries and reads them back, passing all storage to a
 * CoreSqliteHelper. Each create method formats the current time as text, builds a row, saves it
 * and returns whether the insert succeeded.
 */
package com.calvitia.positioning.datasource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class CoreSdkDiagnosisRepo {
    /**
     * Each repository has its own helper, and the helper's database lives in memory, so rows are
     * readable only through the repository that wrote them.
     */
    private CoreSqliteHelper coreSqliteHelper = new CoreSqliteHelper();

    public List<CoreSqliteHelper.CoreSdkDiagnosisRow> getAllCoreSdkDiagnosisRow() {
        return this.coreSqliteHelper.getAllCoreSdkDiagnosisRow();
    }

    public List<CoreSqliteHelper.CoreSdkLoggerRow> getAllCoreSdkLoggerRow() {
        return this.coreSqliteHelper.getAllCoreSdkLoggerRow();
    }

    public boolean createCoreSdkDiagnosisRecord(String status, String createdFrom) {
        boolean result = false;
        try {
           // Any exception from formatting or saving is swallowed, which leaves result false.
           String date = formatTimestamp(String.valueOf(System.currentTimeMillis()));

            CoreSqliteHelper.CoreSdkDiagnosisRow row  = new CoreSqliteHelper.CoreSdkDiagnosisRow(status,date,createdFrom);
            result = this.coreSqliteHelper.save(row);

        } catch (Exception exception) {

        }
        return result;
    }

    public boolean createCoreSdkLoggerRecord(String createdFrom, String data) {
        boolean result = false;
        try {
            String date = formatTimestamp(String.valueOf(System.currentTimeMillis()));

            CoreSqliteHelper.CoreSdkLoggerRow row  = new CoreSqliteHelper.CoreSdkLoggerRow(createdFrom,date,data);
            result = this.coreSqliteHelper.save(row);

        } catch (Exception exception) {

        }
        return result;
    }

    private static String formatTimestamp(String epochTimeMilliseconds) {
        // Month names and the am/pm marker follow the default locale, and the hour follows the
        // default time zone.
        DateFormat simple = new SimpleDateFormat("dd MMM yyyy HH:mm:ss aa");
        long t = Long.parseLong(epochTimeMilliseconds);
        System.out.println(t);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(t);
        System.out.println(simple.format(cal.getTime()));
        return simple.format(cal.getTime());
    }
}
