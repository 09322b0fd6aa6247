/*
 * Exposes positioning-core status to the map UI as LiveData. init registers listeners whose
 * callbacks post magnetometer accuracy, missing sensors, valid blue dot status and Wi-Fi throttle
 * mode into the four MutableLiveData fields. It also queues a one-time refresh of the current
 * throttle and blue dot values on the main thread. onCleared unregisters the accuracy, blue dot
 * and throttle listeners and resets the initialized flag. Instances come only from the factory
 * returned by createProvider, because the constructor is private.
 */
package com.calvitia.map.views;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.ValidBlueDotCallback;
import com.calvitia.corepositioning.cppObjects.swig.ValidBlueDotErrorType;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.utils.Logger;

import java.util.List;

public class BaseMapViewModel extends AndroidViewModel {

    private final MutableLiveData<List<String>> missingSensorsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> magnetometerAccuracyLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> wifiThrottleModeLiveData = new MutableLiveData<>();
    private final MutableLiveData<ValidBlueDotErrorType> validBlueDotStatusLiveData = new MutableLiveData<>();

    private CoreApi coreApi;

    /**
     * The listeners use postValue so callbacks that arrive off the main thread can still update
     * the LiveData, which delivers the value to observers on the main thread.
     */
    private final CoreApi.SensorManager.MagnetometerAccuracyListener magnetometerAccuracyListener = magnetometerAccuracyLiveData::postValue;
    private final CoreApi.SensorManager.MissingSensorsCallback missingSensorsCallback = missingSensorsLiveData::postValue;
    private final ValidBlueDotCallback validBlueDotCallback = validBlueDotStatusLiveData::postValue;
    private final CalvitiaCoreApi.WifiThrottleChangeListener wifiThrottleChangeListener = wifiThrottleModeLiveData::postValue;

    /**
     * Guards init so listeners are registered once per ViewModel lifetime; onCleared sets it back
     * to false.
     */
    private boolean initialized = false;


    private BaseMapViewModel(Application application){
        super(application);
    }

    @Override
    protected void onCleared() {
        Logger.vStacktrace("onCleared: Stack trace");
        // coreApi is still null when init never ran, so there is nothing to unregister.
        if(coreApi != null) {
            coreApi.sensorManager().removeMagnetometerAccuracyListener(magnetometerAccuracyListener);
            coreApi.sensorManager().removeValidBlueDotStatusListener(validBlueDotCallback);
            ((CalvitiaCoreApi)coreApi).removeWifiThrottleModeListener(wifiThrottleChangeListener);
        }
        initialized = false;
        super.onCleared();
    }

    public void init(CoreApi coreApi){

        // A repeat call is ignored entirely, even when it passes a different CoreApi.
        if(!initialized) {
            Logger.dStacktrace("init: Stack trace");
            // Stored before the refresh is posted, because refreshStatus reads this field when it
            // runs.
            this.coreApi = coreApi;

            // Refresh the current status on the main thread.
            new Handler(Looper.getMainLooper()).post(this::refreshStatus);

            coreApi.sensorManager().addMagnetometerAccuracyListener(magnetometerAccuracyListener);
            coreApi.sensorManager().addValidBlueDotStatusListener(validBlueDotCallback);
            ((CalvitiaCoreApi)coreApi).addWifiThrottleModeListener(wifiThrottleChangeListener);


            // Only a single missing sensors callback can be set.
            coreApi.sensorManager().setMissingSensorsCallback(missingSensorsCallback);

            initialized = true;
        }

    }

    /**
     * Reads the current values directly instead of waiting for the next callback. setValue must
     * run on the main thread, which is why init posts this through a main-looper Handler.
     */
    private void refreshStatus(){
        wifiThrottleModeLiveData.setValue(((CalvitiaCoreApi)coreApi).getWifiThrottleMode());
        validBlueDotStatusLiveData.setValue(coreApi.sensorManager().getValidBlueDotStatus());
    }

    public boolean isInit(){
        return initialized;
    }

    public static ViewModelProvider.Factory createProvider(Application application) {

        return new ViewModelProvider.Factory() {

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {

                // isAssignableFrom accepts BaseMapViewModel itself or any of its supertypes, such
                // as ViewModel.class, and the new instance is cast to the requested type.
                if(modelClass.isAssignableFrom(BaseMapViewModel.class)) {
                    return (T) new BaseMapViewModel(application);
                } else {
                    throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
                }
            }
        };
    }

    public LiveData<Integer> getMagnetometerAccuracyLiveData() {
        return magnetometerAccuracyLiveData;
    }

    public LiveData<List<String>> getMissingSensorsLiveData() {
        return missingSensorsLiveData;
    }

    public LiveData<Integer> getWifiThrottleModeLiveData() {
        return wifiThrottleModeLiveData;
    }

    public LiveData<ValidBlueDotErrorType> getValidBlueDotErrorType(){
        return validBlueDotStatusLiveData;
    }

}
