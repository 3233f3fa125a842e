/*
 * Detects when the device has been turned far enough about any axis by integrating gyroscope rates
 * into running angles. start resets state and registers a GyroListener through SensorHub. Each
 * event after the first adds rate times elapsed time to the angles, records per-axis peaks and
 * tests the thresholds in rotateInfo. The first match clears collecting and reports the peaks once
 * through RotateCallback.onResult. reset or start must rearm it, and stop unregisters the
 * listener.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.SensorHub;
import com.zc.dc.ORIM;

import java.util.Arrays;

import com.zc.dc.O0000;

public final class RotateDetector {
    private volatile boolean collecting;
    @Nullable
    private RotateCallback callback;
    @Nullable
    private GyroListener gyroListener;
    private AdMatrixInfo.RotateInfo rotateInfo;
    private long lastTimestamp;
    private double NANOS_TO_SECONDS;
    private double[] maxAngles;
    private double[] angles;
    private final SensorHub.RegisterFailedCallback failCallback;

    public RotateDetector(AdMatrixInfo.RotateInfo rotateInfo) {
        this.collecting = true;
        this.lastTimestamp = 0;
        // Event timestamps are in nanoseconds, so this scales their differences to seconds; the
        // quotient is computed in float before widening to double.
        this.NANOS_TO_SECONDS = 1.0f / 1000000000;
        this.maxAngles = new double[]{0, 0, 0};
        this.angles = new double[]{0, 0, 0};
        this.failCallback = new SensorHub.RegisterFailedCallback() {
            @Override
            public final void onFailed() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        };
        this.rotateInfo = rotateInfo;
    }

    private void resetState() {
        Arrays.fill(maxAngles, 0);
        Arrays.fill(angles, 0);
        lastTimestamp = 0;
    }

    /**
     * Keeps, per axis, the signed angle with the largest magnitude seen, so a peak of -40 survives
     * a later +30.
     */
    private void updateMaxAngles() {
        if (!collecting) {
            return;
        }

        if (Math.abs(angles[0]) > Math.abs(maxAngles[0])) {
            maxAngles[0] = angles[0];
        }
        if (Math.abs(angles[1]) > Math.abs(maxAngles[1])) {
            maxAngles[1] = angles[1];
        }
        if (Math.abs(angles[2]) > Math.abs(maxAngles[2])) {
            maxAngles[2] = angles[2];
        }
    }

    private void checkRotation() {
        if (!collecting) {
            return;
        }
        if (rotateInfo == null) {
            return;
        }
        // Needs a callback and at least one qualifying axis; axes are tested x, y, z, and the
        // first match skips the rest.
        if (callback == null
                || !(isRotated(0, rotateInfo.x.rotateDegree, rotateInfo.x.direction)
                || isRotated(1, rotateInfo.y.rotateDegree, rotateInfo.y.direction)
                || isRotated(2, rotateInfo.z.rotateDegree, rotateInfo.z.direction))) {
            return;
        }

        // Cleared before the callback so later events neither update peaks nor report again until
        // reset or start.
        collecting = false;
        callback.onResult(buildResult());
    }

    private String buildResult() {
        return new StringBuilder(ORIM.O0000(new byte[]{}, 11)).append(maxAngles[0])
                .append(O0000.O0000(new byte[]{}, 155)).append(maxAngles[1])
                .append(O0000.O0000(new byte[]{}, 22)).append(maxAngles[2])
                .append(O0000.O0000(new byte[]{}, 78)).toString();
    }

    public final synchronized void reset() {
        resetState();
        collecting = true;
    }

    public final void start(Context context) {
        if (context == null) {
            return;
        }

        resetState();
        collecting = true;

        if (gyroListener == null) {
            gyroListener = new GyroListener();
        }

        SensorHub.getInstance().registerListener(2, 2, gyroListener, failCallback);
    }

    public final synchronized void stop(Context context) {
        if (context == null || gyroListener == null) {
            return;
        }
        SensorHub.getInstance().unregisterListener(gyroListener);
        // Dropping the listener makes the next start create a new instance; stop leaves angles and
        // collecting as they are.
        gyroListener = null;
    }

    public final void updateRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    /**
     * 设置旋转上限信息 用于判断是否触发回调，必须设置
     */
    public final void setRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
        this.rotateInfo = rotateInfo;
    }

    /**
     * 设置回调，必须设置
     */
    public final void setCallback(@Nullable RotateCallback callback) {
        this.callback = callback;
    }

    private boolean isRotated(int axisDirection, double rotateDegree, int angleDirection) {
        // A threshold of zero or less switches the axis off.
        if (rotateDegree <= 0) {
            return false;
        }

        // 检查旋转角度是否足够大
        boolean enoughRotation = Math.abs(angles[axisDirection]) >= rotateDegree;

        // 检查旋转方向是否符合要求
        boolean correctDirection = true;
        // Direction 1 rejects positive angles and 2 rejects negative ones; any other value accepts
        // both. A threshold of 30 with direction 1 passes at -35 but not at +35.
        if (angles[axisDirection] > 0 && angleDirection == 1) {
            correctDirection = false;
        }
        if (angles[axisDirection] < 0 && angleDirection == 2) {
            correctDirection = false;
        }

        return enoughRotation && correctDirection;
    }

    /**
     * 陀螺仪监听
     */
    public final class GyroListener implements SensorEventListener {
        @Override
        public final void onSensorChanged(SensorEvent event) {
            float axisX = event.values[0];
            float axisY = event.values[1];
            float axisZ = event.values[2];

            // The first event after a reset only records its timestamp, since no interval exists
            // yet.
            if (lastTimestamp != 0) {
                final double dT = (event.timestamp - lastTimestamp) * NANOS_TO_SECONDS;

                // Gyro values are rad/s: 0.5 rad/s over 0.02 s adds 0.01 rad, about 0.57 degrees.
                angles[0] += Math.toDegrees(axisX * dT);
                angles[1] += Math.toDegrees(axisY * dT);
                angles[2] += Math.toDegrees(axisZ * dT);

                updateMaxAngles();
                checkRotation();
            }
            lastTimestamp = event.timestamp;
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int i) {

        }
    }
}
