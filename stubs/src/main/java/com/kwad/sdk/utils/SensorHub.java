package com.kwad.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.kwad.sdk.service.ServiceProvider;

// Stand-in for the Kuaishou ad SDK's SensorHub: registers listeners on Android's SensorManager; a failed
// registration (no manager or no such sensor) is told to the callback.
public final class SensorHub {
    private static final SensorHub INSTANCE = new SensorHub();

    public interface RegisterFailedCallback {
        void onFailed();
    }

    public static SensorHub getInstance() {
        return INSTANCE;
    }

    /** sensorType is Android's Sensor.TYPE_*, rate its SensorManager.SENSOR_DELAY_*. */
    public void registerListener(int sensorType, int rate, SensorEventListener listener, RegisterFailedCallback failed) {
        SensorManager manager = manager();
        // the SDK numbers the gyroscope 2; its other numbers are Android's
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(sensorType == 2 ? Sensor.TYPE_GYROSCOPE : sensorType);
        if (sensor == null || listener == null || !manager.registerListener(listener, sensor, rate)) {
            if (failed != null) {
                failed.onFailed();
            }
        }
    }

    public void unregisterListener(SensorEventListener listener) {
        SensorManager manager = manager();
        if (manager != null && listener != null) {
            manager.unregisterListener(listener);
        }
    }

    private static SensorManager manager() {
        Context context = ServiceProvider.getContext();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }
}
