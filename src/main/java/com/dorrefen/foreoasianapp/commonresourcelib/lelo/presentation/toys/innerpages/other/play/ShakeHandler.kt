/*
 * Detects shakes from the accelerometer and reports them in two ways. Each shake goes to the
 * listener with its duration in milliseconds, and once per interval the number of shakes in that
 * interval goes out as a gear capped at maxGear. start registers this object with the sensor
 * service and begins the repeating CommandRunnable. cancel removes all pending callbacks and
 * unregisters. A shake is one above-threshold sample followed by a later sample whose value on the
 * same axis is beyond the threshold with the opposite sign.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.play

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import kotlin.math.ceil

class ShakeHandler(
    private val context: Context, private val maxGear: Int,
    private val shakeListener: ShakeListener?) : SensorEventListener {
    /**
     * True once a first above-threshold sample is stored, so the next reversal on an axis
     * completes a shake.
     */
    private var onceShakeFlag = false
    /**
     * Axis values of that stored first sample; reset to 0 after each shake.
     */
    private var lastAX = 0f
    private var lastAY = 0f
    private var lastAZ = 0f
    /**
     * Sensor timestamp in nanoseconds of the stored first sample; shake durations are measured
     * from it.
     */
    private var mLastTimestamp: Long = 0
    /**
     * Shakes counted since the last CommandRunnable tick.
     */
    private var numberOfQualified = 0

    private var sensorManager: SensorManager? = null

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so construction
     * needs a looper thread and both runnables run on it.
     */
    private var handler = Handler()
    private val runnable: Runnable = CancelRunnable(this)
    private val commandRunnable: Runnable = CommandRunnable(this)


    fun start() {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME)
        // Clearing pending callbacks first keeps repeated start calls from running two tick loops
        // at once.
        handler.removeCallbacksAndMessages(null)
        // The first gear report fires INTERVAL_TIME, 1000 ms, after start.
        handler.postDelayed(commandRunnable, INTERVAL_TIME)
    }

    fun cancel() {

        // Without this, CommandRunnable would keep reposting itself after cancel.
        handler.removeCallbacksAndMessages(null)
        if(sensorManager != null) {
            sensorManager?.unregisterListener(this)
        }
        sensorManager = null

    }

    /**
     * Reports the shakes counted in the last interval as a gear, capped at maxGear.
     */
    private class CommandRunnable(val shakeHandler: ShakeHandler?)
        : Runnable {
        override fun run() {
            shakeHandler?.run {
                // numberOfQualified is already whole, so ceil leaves it unchanged; for example, 11
                // shakes in one interval give 11, which the cap turns into 8 with the builder's
                // maxGear.
                var shakeGears = ceil(numberOfQualified.toFloat()).toInt()

                shakeGears = if (shakeGears > maxGear) {
                    maxGear
                } else {
                    shakeGears
                }

                // Reset so the next tick reports only shakes from the following interval.
                numberOfQualified = 0
                // Reposting here keeps the periodic loop alive until cancel clears the handler.
                handler.postDelayed(this@CommandRunnable, INTERVAL_TIME)
                if (shakeListener != null) {
                    shakeListener.onShakeGears(shakeGears)
                }
            }
        }
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent) {

        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) {
            return
        }

        val ax = event.values[0]
        val ay = event.values[1]
        // Subtracting standard gravity brings z near 0 for a device lying flat, so gravity alone
        // does not cross the threshold.
        val az = event.values[2] - 9.80665f

        // A shake is an acceleration on one axis that reverses its sign beyond the threshold.
        val acceleration = MIN_ACCELEROMETER
        // Samples within ±1.0 on all three axes are ignored and leave the stored first sample in
        // place.
        if (ax > acceleration || ax < -acceleration ||
            ay > acceleration || ay < -acceleration || az > acceleration || az < -acceleration) {

            // Axes are tried in x, y, z order and only the first reversing axis is recorded; if
            // none reverses, the stored sample stays and later samples keep being compared with
            // it.
            if (onceShakeFlag) {
                if (ax > acceleration && lastAX < -acceleration ||
                    ax < -acceleration && lastAX > acceleration) {
                    // Example: a stored ax of 2.0 followed by ax of -1.5 goes from above 1.0 to
                    // below -1.0, so a type 1 shake is recorded with the elapsed nanoseconds.
                    recordShake(1, event.timestamp - mLastTimestamp)
                } else if (ay > acceleration && lastAY < -acceleration ||
                    ay < -acceleration && lastAY > acceleration) {
                    recordShake(2, event.timestamp - mLastTimestamp)
                } else if (az > acceleration && lastAZ < -acceleration ||
                    az < -acceleration && lastAZ > acceleration) {
                    recordShake(3, event.timestamp - mLastTimestamp)
                }

            } else {
                // This above-threshold sample becomes the reference that a later sample must
                // reverse.
                onceShakeFlag = true
                lastAX = ax
                lastAY = ay
                lastAZ = az

                mLastTimestamp = event.timestamp
            }
        }
    }

    /**
     * type is 1, 2 or 3 for the x, y or z axis; timestamp is the elapsed time in nanoseconds.
     */
    private fun recordShake(type: Int,
                            timestamp: Long) {
        handler.removeCallbacks(runnable)
        // Clearing the flag and stored values makes the next above-threshold sample start a new
        // shake instead of pairing with this one.
        onceShakeFlag = false
        lastAX = 0.0f
        lastAY = 0.0f
        lastAZ = 0.0f

        numberOfQualified++

        if (shakeListener != null) {
            // Dividing by 1,000,000 converts nanoseconds to milliseconds, for example 250,000,000
            // ns gives 250.
            shakeListener.onShakeSuccess(timestamp / 1000000)
        }
    }

    /**
     * Clears onceShakeFlag so a half-finished shake is discarded and the next qualifying sample
     * starts over.
     */
    class CancelRunnable(private val shakeHandler: ShakeHandler?
    ) : Runnable {
        override fun run() {
            shakeHandler?.run {
                onceShakeFlag = false
            }
        }
    }

    /**
     * Both callbacks default to doing nothing, so a subclass overrides only the ones it needs.
     */
    open class ShakeListener {
        /**
         * @param timestamp the time between the two opposite accelerations of the shake.
         * The unit is milliseconds
         */
        open fun onShakeSuccess(timestamp: Long) {

        }

        /**
         * Receives the per-interval gear, from 0 up to maxGear.
         */
        open fun onShakeGears(gear: Int){}

    }

    /**
     * Builds a handler with maxGear fixed at 8; the listener stays null unless setShakeListener is
     * called.
     */
    class ShakeHandlerBuilder(private val context: Context) {

        private var shakeListener: ShakeListener? = null


        fun setShakeListener(shakeListener: ShakeListener): ShakeHandlerBuilder {
            this.shakeListener = shakeListener
            return this
        }

        fun build(): ShakeHandler {
            return ShakeHandler(context = this@ShakeHandlerBuilder.context,
                maxGear = 8,
                shakeListener = this@ShakeHandlerBuilder.shakeListener
            )
        }
    }

    companion object {

        /**
         * Per-axis threshold in m/s², applied after gravity is removed from z.
         */
        private const val MIN_ACCELEROMETER = 1.0
        /**
         * Period in milliseconds between gear reports.
         */
        private const val INTERVAL_TIME: Long = 1000

    }
}
