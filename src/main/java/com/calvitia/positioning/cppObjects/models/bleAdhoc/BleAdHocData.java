/*
 * Mutable holder that pairs a BleAdHocProp with the raw service-data bytes of one scan result. The
 * array is stored and returned by reference, not copied.
 */
package com.calvitia.positioning.cppObjects.models.bleAdhoc;

import com.calvitia.corepositioning.cppObjects.swig.BleAdHocProp;

public class BleAdHocData {
    private BleAdHocProp bleAdHocProp;
    /**
     * The scanner in CalvitiaBleAdHoc builds one only when this array is 20 or 10 bytes long.
     */
    private byte[] bleServiceData;

    public BleAdHocData(BleAdHocProp bleAdHocProp, byte[] bleServiceData) {
        this.bleAdHocProp = bleAdHocProp;
        this.bleServiceData = bleServiceData;
    }

    public BleAdHocProp getBleAdHocProp() {
        return bleAdHocProp;
    }

    public void setBleAdHocProp(BleAdHocProp bleAdHocProp) {
        this.bleAdHocProp = bleAdHocProp;
    }

    public byte[] getBleServiceData() {
        return bleServiceData;
    }

    public void setBleServiceData(byte[] bleServiceData) {
        this.bleServiceData = bleServiceData;
    }
}
