/*
 * Scans for Bluetooth LE advertisements and hands each result to a DataListener as BleData,
 * reading iBeacon UUID, major and minor from manufacturer data where present. The system scanner
 * calls scanCallback on its own thread, and each call is re-posted to a private HandlerThread, so
 * conversion and listener delivery run off the caller's thread in arrival order. startListening
 * and stopListening start and stop the scan, and onDestroy stops it and ends the handler thread,
 * after which the object should not be reused.
 */
package com.calvitia.positioning.cppObjects.modules.wireless;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import com.calvitia.corepositioning.cppObjects.swig.BleData;
import com.calvitia.corepositioning.cppObjects.swig.BleDataVector;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;

import java.util.Arrays;
import java.util.List;

public class BleListener {
    private final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Receives one BleDataVector per callback: a single entry for onScanResult, or one per result
     * for a batch.
     */
    interface DataListener {
        void addBleData(BleDataVector bleData);
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public final void onScanResult(int callbackType, ScanResult result) {
            // Runs conversion on the HandlerThread, so the listener is never called on the
            // scanner's callback thread.
            handler.post(() -> addResult(result));
            }

            private void addResult(ScanResult result) {
                BleDataVector bleData = new BleDataVector();
                BleData _result = toBleData(result);
                bleData.add(_result);
                if (dataListener != null) {
                    dataListener.addBleData(bleData);
                }
            }

        // Unknown fields fall back to an empty uuid and -1 for major and minor, so every result
        // yields exactly one BleData.
        private BleData toBleData(ScanResult result){
            ScanRecord record = result.getScanRecord();
            BluetoothDevice device = result.getDevice();
            float rssi = result.getRssi();
            // Lowercased so the same device gives the same address string in every entry.
            String address = device.getAddress() != null ? device.getAddress().toLowerCase() : "";
            SparseArray<byte[]> manufacturerSpecificData = record != null ? record.getManufacturerSpecificData() : null;
            if (manufacturerSpecificData == null) {
                    // No Manufacturer Specific Data
                return new BleData(address, "", rssi, "", -1, -1);
            } else {
                // Only the first entry of at least 23 bytes is read, with the UUID at bytes 2 to
                // 17, major at 18 to 19 and minor at 20 to 21; shorter entries are skipped.
                for (int i = 0; i < manufacturerSpecificData.size(); i++) {
                    byte[] data = manufacturerSpecificData.valueAt(i);
                        if (data != null && data.length >= 23) { // iBeacon adheres to a specific data format
                            String uuid = toHex(Arrays.copyOfRange(data, 2, 18));
                            // Two bytes become four hex digits parsed as unsigned, for example
                            // {0x01, 0x2C} gives "012C", which is 300, so major and minor range
                            // from 0 to 65535.
                            int major = Integer.parseInt(toHex(Arrays.copyOfRange(data, 18, 20)), 16);
                            int minor = Integer.parseInt(toHex(Arrays.copyOfRange(data, 20, 22)), 16);
                            return new BleData(address, "", rssi, uuid, major, minor);
                        }
                    }
                // No iBeacon
                return new BleData(address, "", rssi, "", -1, -1);
            }

        }
                @Override
                public final void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                }

                @Override
                public final void onBatchScanResults(List<ScanResult> results) {
                // Empty batches are dropped before posting, so the listener never receives an
                // empty vector from this path.
                if (results.size() == 0) {
                return;
                } else {
                handler.post(() -> addResults(results));
                }
                }

                private void addResults(List<ScanResult> results) {
                BleDataVector bleData = new BleDataVector();
                for (ScanResult result : results) {
                bleData.add(toBleData(result));
                }

                if (bleData.size() > 0 && dataListener != null) {
                dataListener.addBleData(bleData);
                }

                }
                };

    private final BluetoothAdapter bluetoothAdapter;
    private final BluetoothLeScanner leScanner;
    private final DataListener dataListener;
    private final Handler handler;

    public BleListener(Context context, DataListener dataListener) {
        // The handler thread is started here and quit in onDestroy.
        HandlerThread handlerThread = new HandlerThread("BleListener");
        // The thread must be started before getLooper, which blocks until the looper exists.
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
        bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The scanner is fetched once here; if it is null at this point, the start and stop calls
        // do nothing for the life of this object.
        this.leScanner = this.bluetoothAdapter.getBluetoothLeScanner();
        this.dataListener = dataListener;
    }

    public void onDestroy() {
        try {
            if (leScanner != null) {
                // Scanning is stopped before the looper quits, so results stop arriving before the
                // handler can no longer run them.
                leScanner.stopScan(scanCallback);
            }
            if (bluetoothAdapter != null) {
                bluetoothAdapter.cancelDiscovery();
            }
        } catch (Exception e) {
            ErrorHelper.getError(e);
        }
        // quitSafely still delivers messages already due, but runnables posted after this point
        // are not run.
        handler.getLooper().quitSafely();
    }

    public synchronized void startListening() {
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        try {
            if (leScanner != null) {
                // Null filters mean every advertiser is reported; low-latency mode trades battery
                // for the fastest reporting.
                leScanner.startScan(null, settings, scanCallback);
            }
        } catch (Exception e) {
            ErrorHelper.getError(e);
        }
    }

    public synchronized void stopListening() {
        try {
            if (leScanner != null) {
                leScanner.stopScan(scanCallback);
            }
        } catch (Exception e) {
            ErrorHelper.getError(e);
        }
    }

    /**
     * Each byte becomes two uppercase hex digits. For example, byte -81 masked with 0xFF is 175;
     * 175 >>> 4 is 10, giving 'A', and 175 & 0x0F is 15, giving 'F', so the result is "AF".
     */
    private static String toHex(byte[] byteArray) {
        char[] hexChars = new char[byteArray.length << 1];
        for (int j = 0; j < byteArray.length; j++) {
            int v = byteArray[j] & 0xFF;
            hexChars[j << 1] = HEX_DIGITS[v >>> 4];
            hexChars[(j << 1) + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public interface StatusListener {
        boolean isBleListening();
    }

}
