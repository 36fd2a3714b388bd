/*
 * Builds the callbacks the F1s play screen registers: a connection state listener for the device
 * monitor, and notify callbacks for the button, hall, accelerometer, temperature and pressure, and
 * depth characteristics. Every notify callback comes from the shared notifyCallback builder, which
 * logs subscription success or failure under the given name and hands each notified byte array to
 * a decoder. Decoded values are posted to the view model's LiveData with postValue, which may be
 * called from any thread; values that decode to null are dropped.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.f1s.ButtonPress
import com.dorrefen.common.state.ConnectionState

/**
 * The listeners the play screen hands to the device monitor and to the notifications of the F1s:
 * each passes what the device reports on to the view model.
 */

internal fun registerDeviceMonitorListener(viewModel: PlayViewModel): (ConnectionState) -> Unit =
    RegisterDeviceMonitorObserver(viewModel)

/**
 * A notify callback that hands each notified value to onData and logs the subscription.
 */
private fun notifyCallback(viewModel: PlayViewModel, name: String, onData: (ByteArray?) -> Unit) =
    object : BleNotifyCallback() {
        override fun onNotifySuccess() {
            viewModel.logDebug("$name notifications on")
        }

        override fun onNotifyFailure(exception: BleException?) {
            viewModel.logDebug("$name notifications failed: $exception")
        }

        // Called for every notification with no filtering, so each onData does its own decoding
        // and null check.
        override fun onCharacteristicChanged(data: ByteArray?) {
            onData(data)
        }
    }

internal fun buttonPressCallback(viewModel: PlayViewModel): BleNotifyCallback =
    notifyCallback(viewModel, "Button") { data ->
        ButtonPress.from(data)?.let { viewModel.handleDeviceButtonPress(it) }
    }

internal fun hallCallback(viewModel: PlayViewModel): BleNotifyCallback =
    notifyCallback(viewModel, "Hall") { data ->
        SensorValues.hall(data)?.let { viewModel.hall.postValue(it) }
    }

internal fun accelerometerCallback(viewModel: PlayViewModel): BleNotifyCallback =
    notifyCallback(viewModel, "Accelerometer") { data ->
        AccelerometerState.from(data)?.let { viewModel.accelerometerState.postValue(it) }
    }

/**
 * One notification carries both values, the temperature in bytes 0–1 and the pressure in bytes
 * 2–3, so a value of two or three bytes posts only the temperature.
 */
internal fun temperatureAndPressureCallback(viewModel: PlayViewModel): BleNotifyCallback =
    notifyCallback(viewModel, "Temperature and pressure") { data ->
        SensorValues.temperature(data)?.let { viewModel.temperature.postValue(it) }
        SensorValues.pressure(data)?.let { viewModel.pressure.postValue(it) }
    }

internal fun depthCallback(viewModel: PlayViewModel): BleNotifyCallback =
    notifyCallback(viewModel, "Depth") { data ->
        SensorValues.depth(data)?.let {
            viewModel.depth.postValue(it)
            viewModel.calculateStrokeNumber(it)
        }
    }
