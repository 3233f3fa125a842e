/*
 * Tests ShakeDetector against Robolectric's sensor manager. With no accelerometer, start reports
 * onFailure. After one is added, two events are sent to the listeners and Recorder collects the
 * forces reported. The threshold 5 goes to the constructor, and each start is matched by a stop.
 */
package com.kwad.sdk.core.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class ShakeDetectorTest {

    private class Recorder : ShakeCallback {
        val forces = mutableListOf<Double>()
        var failed = false
        override fun onShake(force: Double) { forces += force }
        override fun onFailure() { failed = true }
    }

    @Test
    fun aShakePastTheThresholdIsToldOnceAndAMissingSensorIsAFailure() {
        val app = RuntimeEnvironment.getApplication()
        val detector = ShakeDetector(5f)
        val recorder = Recorder()
        detector.setShakeCallback(recorder)

        detector.start(app)
        // No accelerometer is registered yet, so start reports the failure at once.
        assertTrue(recorder.failed)
        detector.stop(app)

        val manager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(manager).addSensor(accelerometer)
        // Cleared so the final assertion reflects only the second start.
        recorder.failed = false
        detector.start(app)
        // Only x differs between the two samples (12, then 15); the shake is reported once, with a
        // force of at least the threshold 5.
        for (values in listOf(floatArrayOf(12f, 9f, 20f), floatArrayOf(15f, 9f, 20f))) {
            shadowOf(manager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values).build())
        }
        assertEquals(1, recorder.forces.size)
        assertTrue(recorder.forces[0] >= 5.0)
        assertTrue(!recorder.failed)
        detector.stop(app)
    }
}
