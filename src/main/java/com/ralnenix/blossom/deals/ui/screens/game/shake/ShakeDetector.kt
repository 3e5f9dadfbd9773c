/*
 * Turns accelerometer readings into shake callbacks. start stores the callback and registers for
 * sensor events, onSensorChanged computes the total acceleration in g and reports readings above a
 * threshold, and stop clears the callback and unregisters. Reported shakes are spaced at least the
 * slop time apart, so one shaking motion yields a single callback.
 */
package com.ralnenix.blossom.deals.ui.screens.game.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(context: Context) : SensorEventListener {
    /**
     * Time of the last reported shake; starting at 0 lets the first strong reading always pass the
     * slop check.
     */
    private var shakeTimestamp: Long = 0

    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * getDefaultSensor returns null on devices without an accelerometer.
     */
    private val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private var onShakeAction: (() -> Unit)? = null
    private var isStarted: Boolean = false

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val gx = x / SensorManager.GRAVITY_EARTH
        val gy = y / SensorManager.GRAVITY_EARTH
        val gz = z / SensorManager.GRAVITY_EARTH
        // A phone at rest reads about 9.81 on one axis, giving about 1.0 g; readings of 20, 15 and
        // 10 give sqrt(725) ≈ 26.9, about 2.75 g, which exceeds 2.7.
        val gForce = sqrt((gx * gx + gy * gy + gz * gz).toDouble()).toFloat()
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            val now = System.currentTimeMillis()
            // With the last shake at 1000 ms, a reading at 1400 is dropped because 1500 > 1400,
            // while one at 1500 is reported.
            if (shakeTimestamp + SHAKE_SLOP_TIME_MS > now) return

            shakeTimestamp = now
            onShakeAction?.invoke()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    fun start(onShakeAction: () -> Unit) {
        this.onShakeAction = onShakeAction
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        isStarted = true
    }

    fun stop() {
        // Clearing the callback means any event delivered during or after unregistering invokes
        // nothing.
        this.onShakeAction = null
        sensorManager.unregisterListener(this)
        isStarted = false
    }

    companion object {
        /**
         * Minimum time in milliseconds between two reported shakes; stronger movements within this
         * time after the last reported shake are ignored.
         */
        private const val SHAKE_SLOP_TIME_MS = 500
        /**
         * Threshold in multiples of Earth gravity, about 26.5 m/s² of total acceleration.
         */
        private const val SHAKE_THRESHOLD_GRAVITY = 2.7f
    }
}
