/*
 * Detects a shake by smoothing accelerometer samples and comparing their magnitude with a
 * threshold. start registers a ShakeListener through SensorHub. Each event is low-pass filtered in
 * place and its vector length taken; when that length is within TOLERANCE of GRAVITY, gravity is
 * subtracted. The first result at or above shakeThreshold clears collecting and calls
 * ShakeCallback.onShake once. reset or start rearm it, and stop unregisters the listener.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.SensorHub;
import com.zc.dc.ORIM;

import java.util.Random;

public final class ShakeDetector {
    private static float GRAVITY = 9.81f;
    private static double TOLERANCE = 0.01d;
    private float shakeThreshold;

    private volatile boolean collecting = true;
    @Nullable
    private ShakeCallback shakeCallback;
    private final SensorHub.RegisterFailedCallback failCallback = new SensorHub.RegisterFailedCallback() {
        @Override
        public final void onFailed() {
            if (shakeCallback != null) {
                shakeCallback.onFailure();
            }
        }
    };
    @Nullable
    private ShakeListener shakeListener;

    public ShakeDetector(float shakeThreshold) {
        // Non-positive values fall back to 5.0 here, whereas setShakeThreshold stores its argument
        // unchanged.
        if (shakeThreshold <= 0) {
            shakeThreshold = 5.0f;
        }

        this.shakeThreshold = shakeThreshold;
    }

    public final synchronized void reset() {
        collecting = true;
    }

    public final void start(Context context) {
        if (context == null) {
            Logger.d(ORIM.O0000(new byte[]{}, 169),
                    ORIM.O0000(new byte[]{}, 232));
            return;
        }

        collecting = true;

        if (shakeListener == null) {
            shakeListener = new ShakeListener();
        }

        SensorHub.getInstance().registerListener(1, 2, shakeListener, failCallback);
    }

    public final synchronized void stop(Context context) {
        if (context == null || shakeListener == null) {
            return;
        }
        SensorHub.getInstance().unregisterListener(shakeListener);
        shakeListener = null;
    }

    public final void setShakeThreshold(float shakeThreshold) {
        this.shakeThreshold = shakeThreshold;
    }

    /**
     * 设置回调，必须设置
     */
    public final void setShakeCallback(@Nullable ShakeCallback shakeCallback) {
        this.shakeCallback = shakeCallback;
    }

    public final class ShakeListener implements SensorEventListener {
        /**
         * Fed through processAcceleration by sampleGravity, which overwrites it with the filtered
         * output each time.
         */
        private final float[] gravityEstimate = { 0, 0, 9.8f };
        private boolean sampling;
        private final float[] filteredValues;
        private Random random;

        public ShakeListener() {
            sampling = false;
            filteredValues = new float[] { 0f, 0f, 0f };

            if (ComponentsManager.get(DevelopMangerComponents.class) != null) {
                sampling = false;
            }
        }

        private void sampleGravity() {
            if (random == null) {
                random = new Random();
            }

            // nextInt(100) yields 0 to 99, so about one call in a hundred runs the estimate.
            if (random.nextInt(100) == 1) {
                processAcceleration(gravityEstimate);
            }
        }

        private void processAcceleration(float[] acceleration) {
            // The filter writes back into the array passed in, so event.values or gravityEstimate
            // are changed in place.
            lowPassFilter(acceleration);

            double force = Math.abs(Math.sqrt(acceleration[0] * acceleration[0]
                    + acceleration[1] * acceleration[1]
                    + acceleration[2] * acceleration[2]));
            // A filtered vector of (0, 0, 9.81) has length 9.81, lies within tolerance and yields
            // 0. (3, 4, 12) has length 13, so 13 is compared as is and trips the default threshold
            // of 5.
            if (isNearGravity(acceleration)) {
                force = Math.abs(force - GRAVITY);
            }

            if (!collecting || force < shakeThreshold || shakeCallback == null) {
                return;
            }

            // Cleared before the callback so one shake is reported until rearmed.
            collecting = false;
            shakeCallback.onShake(force);
        }

        private boolean isNearGravity(float[] acceleration) {
            double resForce = Math.abs(Math.sqrt(acceleration[0] * acceleration[0]
                    + acceleration[1] * acceleration[1]
                    + acceleration[2] * acceleration[2]));
            return Math.abs(resForce - GRAVITY) <= TOLERANCE;
        }

        private void lowPassFilter(float[] acceleration) {
            float FILTERING_FACTOR = 0.6f;
            float vFactor = FILTERING_FACTOR;
            float hFactor = 1.0f - FILTERING_FACTOR;

            // All-zero history means no earlier sample, so the first reading passes through
            // unweighted.
            if (filteredValues[0] == 0 && filteredValues[1] == 0 && filteredValues[2] == 0) {
                vFactor = 1;
                hFactor = 1 - vFactor;
            }

            // Otherwise each axis is 0.6 of the new value plus 0.4 of the last output; a previous
            // 2 and a new 7 give 5.0.
            acceleration[0] = acceleration[0] * vFactor + filteredValues[0] * hFactor;
            acceleration[1] = acceleration[1] * vFactor + filteredValues[1] * hFactor;
            acceleration[2] = acceleration[2] * vFactor + filteredValues[2] * hFactor;

            // Stores the output as the history for the next call.
            System.arraycopy(acceleration, 0, filteredValues, 0, 3);
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            processAcceleration(event.values);
            if (sampling) {
                sampleGravity();
            }
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int i) {

        }
    }
}
