package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message

import android.util.Log
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.utils.toLength4Command
import com.dorrefen.common.model.Device
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.StatisticsAnalyzeUtils

/**
 * The treatment commands of the FAQ 200 series go to its treatment register (0x93): 00 clears the
 * steps, 01 pauses, 10 resumes, and 02 with the seconds starts the steps that were set up.
 */
private const val START_TREATMENT = "0A9302"

private const val TAG = "FAQ202MessageViewModel"

/**
 * Starts the treatment set up on the device, to run for this many seconds.
 */
internal suspend fun Int.runStartTreatment(viewModel: FAQ202MessageViewModel) {
    viewModel.faq202Repository.writeRemoteControl(
        viewModel.device,
        (START_TREATMENT + toLength4Command()).hexStringToByteArray(),
        null
    )
}

/**
 * Logs the analytics event for this device, with the place the phone is at.
 */
internal fun Device.runFbLogEvent(viewModel: FAQ202MessageViewModel, eventName: String) {
    StatisticsAnalyzeUtils.fbDeviceLogEvent(
        this,
        viewModel.locationInfo.value,
        viewModel.commonEventDisposeUtils.commonUserInterface?.userid,
        eventName,
        true
    )
}

/**
 * Hands the software revision the device reports to softwareValue; an empty string when it cannot
 * be read.
 */
internal fun readSoftVersionCallback(softwareValue: (String) -> Unit): BleReadCallback =
    object : BleReadCallback() {
        override fun onReadSuccess(data: ByteArray?) {
            softwareValue(data?.toString(Charsets.UTF_8)?.trimEnd('\u0000', ' ') ?: "")
        }

        override fun onReadFailure(exception: BleException?) {
            softwareValue("")
        }
    }

/**
 * Logs how the writing of each treatment step went.
 */
internal fun setUpTreatmentsWriteCallback(): BleWriteCallback = object : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        Log.d(TAG, "Treatment step written")
    }

    override fun onWriteFailure(exception: BleException?) {
        Log.w(TAG, "Treatment step not written: $exception")
    }
}
