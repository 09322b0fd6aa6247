/*
 * Implements the native BleAdHocCallback in two ways. It advertises a byte payload as BLE service
 * data under a fixed service UUID, and it scans for other devices' advertisements carrying service
 * data under that UUID. Each start or stop first re-reads the adapter's advertiser or scanner, so
 * any Bluetooth toggle since the last call is seen. It does nothing when Bluetooth is off or,
 * where checked, the Bluetooth permission is not granted. Each matching scan result becomes a
 * BleAdHocProp holding address, advertised transmit power and RSSI. That prop and its payload are
 * passed to the api on one background thread.
 */
package com.calvitia.positioning.cppObjects.modules.bleAdHoc;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.ParcelUuid;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.BleAdHocCallback;
import com.calvitia.corepositioning.cppObjects.swig.BleAdHocProp;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.cppObjects.models.bleAdhoc.BleAdHocData;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CalvitiaBleAdHoc implements BleAdHocCallback {
    //region Fields
    public static int bleTxMode = AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY;
    /**
     * Not assigned in this class, so it stays 0, which AdvertiseSettings defines as
     * ADVERTISE_TX_POWER_ULTRA_LOW, until set from outside.
     */
    public static int bleTxPower;
    private final Context context;
    private final CalvitiaPrivateApi api;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeAdvertiser bleAdvertiser;
    private BluetoothLeScanner bleScanner;
    private boolean advertiseAvailable;
    private boolean scanAvailable;
    /**
     * A scanned payload is accepted only when it is exactly 20 or exactly 10 bytes; any other
     * length is dropped.
     */
    private final int fullDataLength = 20;
    private final int shortDataLength = 10;
    private final String serviceUuid = "CDB7950D-73F1-4D4D-8E47-C090502DBD63";
    /**
     * Separate request codes let an Activity's permission-result callback tell the fine and coarse
     * location requests apart.
     */
    private final int fineLocationRequestCode = 1365;
    private final int coarseLocationRequestCode = 1364;

    private ParcelUuid serviceParcelUuid = new ParcelUuid(UUID.fromString(serviceUuid));

    /**
     * stopAdvertising identifies the advertisement by this same callback instance, so it is held
     * in a final field.
     */
    private final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        }

        @Override
        public void onStartFailure(int errorCode) {
            // advertising failures are ignored
        }
    };

    /**
     * startScan and stopScan must receive this same instance for the scan to be stopped.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Results without a device are skipped, since the device address becomes the bssid.
            if(result == null || result.getDevice() == null) return;

            BleAdHocData bleAdHocData = null;
            if(result.getScanRecord() != null &&
                    result.getScanRecord().getServiceData() != null &&
                    result.getScanRecord().getServiceData().size() != 0) {
                // Only the service-data entry under this service's UUID is read.
                byte[] value = result.getScanRecord().getServiceData(serviceParcelUuid);
                if(value != null && (value.length == fullDataLength || value.length == shortDataLength)) {
                    BleAdHocProp prop = new BleAdHocProp();
                    prop.setBssid(result.getDevice().getAddress());
                    // ScanRecord gives Integer.MIN_VALUE when the advertisement has no
                    // transmit-power field, and that value is passed on unchanged.
                    prop.setTxPower(result.getScanRecord().getTxPowerLevel());
                    prop.setRxPower(result.getRssi());
                    bleAdHocData = new BleAdHocData(prop, value);
                }
            }
            // Delivery goes through onBleAdHocDataReady, so the scan callback returns at once
            // while the api call runs on the executor.
            if(bleAdHocData != null) onBleAdHocDataReady(bleAdHocData.getBleAdHocProp(), bleAdHocData.getBleServiceData());
        }
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            if(results == null) return;

            // Each batched result gets the same filtering as onScanResult; a skipped result moves
            // the loop on to the next one.
            for (int i = 0; i < results.size(); i ++) {
                ScanResult result = results.get(i);

                if(result == null || result.getDevice() == null) continue;

                BleAdHocData bleAdHocData = null;
                if(result.getScanRecord() != null &&
                        result.getScanRecord().getServiceData() != null &&
                        result.getScanRecord().getServiceData().size() != 0) {
                    byte[] value = result.getScanRecord().getServiceData(serviceParcelUuid);

                    if(value != null && (value.length == fullDataLength || value.length == shortDataLength)) {
                        BleAdHocProp prop = new BleAdHocProp();
                        prop.setBssid(result.getDevice().getAddress());
                        prop.setTxPower(result.getScanRecord().getTxPowerLevel());
                        prop.setRxPower(result.getRssi());
                        bleAdHocData = new BleAdHocData(prop, value);
                    }
                }
                if(bleAdHocData != null) onBleAdHocDataReady(bleAdHocData.getBleAdHocProp(), bleAdHocData.getBleServiceData());
            }
        }
        @Override
        public void onScanFailed(int errorCode) {
        }
    };
    /**
     * A single thread means api.onBleAdHocDataReady calls run one at a time, in the order they
     * were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    //endregion

    //region Constructors
    public CalvitiaBleAdHoc(Context context, CalvitiaPrivateApi api) {
        this.context = context;
        this.api = api;

        // getDefaultAdapter returns null on devices without Bluetooth, and both update methods
        // then mark their feature unavailable.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        updateAdvertiser();
        updateScanner();
    }
    //endregion

    //region Private Interface Methods
    private void updateAdvertiser(){
        // Availability needs both a non-null, enabled adapter and a non-null advertiser from it.
        // Otherwise bleAdvertiser keeps its previous value, but advertiseAvailable is false.
        if(bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bleAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
            advertiseAvailable = bleAdvertiser != null;
        } else advertiseAvailable =  false;
    }

    private void updateScanner() {
        if(bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bleScanner = bluetoothAdapter.getBluetoothLeScanner();
            scanAvailable = bleScanner != null;
        } else scanAvailable = false;
    }
    //endregion

    //region Public Interface Methods
    @Override
    public void startAdvertisingBleAdHoc(byte[] data) {
        updateAdvertiser();

        if(!advertiseAvailable) return;

        // Non-connectable advertising, with mode and power taken from the static fields at call
        // time.
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(bleTxMode)
                .setTxPowerLevel(bleTxPower)
                .setConnectable(false)
                .build();

        // The device name is left out and transmit power is included, which the scan side reads
        // back as txPower. The payload goes in as service data under serviceParcelUuid.
        AdvertiseData advertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .setIncludeTxPowerLevel(true)
                .addServiceData(serviceParcelUuid, data)
                .build();


        // If BLUETOOTH_ADVERTISE is not granted, advertising is skipped without any error.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED)
            bleAdvertiser.startAdvertising(settings, advertiseData, advertiseCallback);
    }

    @Override
    public void stopAdvertisingBleAdHoc() {
        updateAdvertiser();
        // When Bluetooth is off, no advertiser is fetched, so the stop call is skipped.
        if(!advertiseAvailable) return;

        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED)
            bleAdvertiser.stopAdvertising(advertiseCallback);
    }

    @Override
    public void startListeningBleAdHoc() {
        updateScanner();
        if(!scanAvailable) return;

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // The cast throws ClassCastException if the context is not an Activity. Permission
        // requests are asynchronous, so scanning starts even when location permission has not yet
        // been granted; from Android 12 it is skipped without BLUETOOTH_SCAN.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, fineLocationRequestCode);

        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, coarseLocationRequestCode);

        // With null filters, startScan reports every advertisement. Filtering by service UUID and
        // payload length happens only inside scanCallback.
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED)
            bleScanner.startScan(null, settings, scanCallback);
       
    }

    @Override
    public void stopListeningBleAdHoc() {
        // As with advertising, stopping is skipped when Bluetooth is off, and also when
        // BLUETOOTH_SCAN is not granted.
        updateScanner();
        if(scanAvailable)
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED)
                bleScanner.stopScan(scanCallback);
    }

    @Override
    public void onBleAdHocDataReady(BleAdHocProp bleAdHocProp, byte[] bleAdHocBinaryPayload) {
        // Each payload is queued as its own task. Any exception from the api is caught and
        // dropped, so the caller gets no sign of failure.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    api.onBleAdHocDataReady(bleAdHocProp, bleAdHocBinaryPayload);
                } catch (Exception ignored) {

                }
            }
        });
    }
    //endregion
}
