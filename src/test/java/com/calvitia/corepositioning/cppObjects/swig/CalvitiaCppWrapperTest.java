package com.calvitia.corepositioning.cppObjects.swig;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.InertialSensorCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The director proxies hand an engine upcall to the Java callback unchanged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalvitiaCppWrapperTest {

    @Test
    public void sensorUpcallReachesTheCallbackWithItsMillisecondTimestamp() {
        final double[] received = {Double.NaN};
        final Common.SensorType[] type = {null};
        InertialSensorCallback callback = new InertialSensorCallback() {
            @Override
            public void startListening() {
            }

            @Override
            public void stopListening() {
            }

            @Override
            public void addSensorData(Common.SensorType sensorType, double timestamp, FloatVector sensorData, int accuracy) {
                type[0] = sensorType;
                received[0] = timestamp;
            }
        };
        NativeInertialSensorCallback director = CalvitiaCpp_Wrapper.makeNative(callback);

        // A float would round this epoch-millisecond time to the nearest 131072 ms.
        CalvitiaCpp_WrapperJNI.SwigDirector_NativeInertialSensorCallback_addSensorData(
                director, Common.SensorType.kGyroscope.swigValue(), 1702000000123.0, 0, 3);

        assertEquals(Common.SensorType.kGyroscope, type[0]);
        assertEquals(1702000000123.0, received[0], 0.0);
    }
}
