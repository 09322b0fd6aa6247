/*
 * Receives packages through four native callback interfaces, stores the entry selected by
 * packageKey in an UnsentDataTable, then asks SyncManager to sync. The four callbacks differ only
 * in the integer passed as the second insertData argument: 600 for session packages, 100 for
 * analytics, 400 for internal state and 500 for mobile analytics. Each callback passes the
 * NO_CALIBRATION swig value as the third argument.
 */
package com.calvitia.positioning.cppObjects.modules.analytics;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AnalyticsCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.AnalyticsSessionCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.CppInternalStateCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.MobileAnalyticsCallback;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.core.database.SyncManager;
import com.calvitia.positioning.core.database.UnsentDataTable;

public class CalvitiaAnalytics implements AnalyticsCallback , AnalyticsSessionCallback , CppInternalStateCallback , MobileAnalyticsCallback {
    private final CalvitiaPrivateApi api;
    private final SyncManager syncManager;
    private final UnsentDataTable unsentDataTable;
    public CalvitiaAnalytics(CalvitiaPrivateApi api, SyncManager syncManager){
        this.api = api;
        this.syncManager = syncManager;
        // The table is built from the api in the constructor, so each CalvitiaAnalytics instance
        // writes through its own UnsentDataTable.
        unsentDataTable = new UnsentDataTable(api);
    }

    @Override
    public void sendAnalyticsSessionPackage(int packageKey, ObjectDataMap packages) {
        // A null map or an absent key is dropped silently, and no sync is requested; the other
        // three callbacks use the same guard. Only the single entry under packageKey is stored,
        // even if the map holds more.
        if(packages != null && packages.containsKey(packageKey)) {
            unsentDataTable.insertData(packageKey , 600 , Common.CalibrationMode.NO_CALIBRATION.swigValue() , packages.get(packageKey));
            // A sync is requested after every insert rather than in batches.
            syncManager.requestSync(api);
        }
    }

    @Override
    public void sendAnalyticsPackage(int packageKey, ObjectDataMap packages) {
        if(packages != null && packages.containsKey(packageKey)) {
            unsentDataTable.insertData(packageKey , 100 , Common.CalibrationMode.NO_CALIBRATION.swigValue() , packages.get(packageKey));
            syncManager.requestSync(api);
        }
    }

    @Override
    public void sendCppInternalStatePackage(int packageKey, ObjectDataMap packages) {
        if(packages != null && packages.containsKey(packageKey)) {
            unsentDataTable.insertData(packageKey , 400 , Common.CalibrationMode.NO_CALIBRATION.swigValue() , packages.get(packageKey));
            syncManager.requestSync(api);
        }
    }

    @Override
    public void sendMobileAnalyticsPackage(int packageKey, ObjectDataMap packages) {
        if(packages != null && packages.containsKey(packageKey)) {
            unsentDataTable.insertData(packageKey , 500 , Common.CalibrationMode.NO_CALIBRATION.swigValue() , packages.get(packageKey));
            syncManager.requestSync(api);
        }
    }
}
