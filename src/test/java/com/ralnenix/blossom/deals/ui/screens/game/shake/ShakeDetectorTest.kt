package com.ralnenix.blossom.deals.ui.screens.game.shake

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * The shake game (job D1): as the accelerometer reports it, only a movement above 2.7 g counts as
 * a shake; a second one within half a second is dropped, and a stopped detector no longer listens.
 */
@RunWith(RobolectricTestRunner::class)
class ShakeDetectorTest {

    @Test
    fun onlyMovementsAboveTheThresholdCountAndRepeatsWithinTheSlopTimeAreDropped() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val sensorManager = shadowOf(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensorManager.addSensor(accelerometer)
        val detector = ShakeDetector(context)
        var shakes = 0
        detector.start { shakes++ }
        fun accelerate(g: Float) = sensorManager.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(System.nanoTime())
                .setValues(floatArrayOf(0f, g * SensorManager.GRAVITY_EARTH / 2, g * SensorManager.GRAVITY_EARTH * 0.866f)).build(),
        )

        accelerate(1f)
        accelerate(2.6f)
        assertEquals(0, shakes)
        accelerate(2.8f)
        assertEquals(1, shakes)
        accelerate(4f)
        assertEquals(1, shakes)
        // the detector reads the wall clock
        Thread.sleep(600)
        accelerate(2.8f)
        assertEquals(2, shakes)

        detector.stop()
        assertFalse(sensorManager.hasListener(detector))
    }
}
