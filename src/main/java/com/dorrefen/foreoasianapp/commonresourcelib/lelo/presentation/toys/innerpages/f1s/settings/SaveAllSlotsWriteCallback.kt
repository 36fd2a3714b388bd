package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException

/**
 * Tells the settings screen whether the last slot, and so all of them, was saved on the F1s.
 */
internal class SaveAllSlotsWriteCallback(private val viewModel: F1SSettingsViewModel) : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        if (current >= total) viewModel.dataSavedMessageEvent.postValue(true)
    }

    override fun onWriteFailure(exception: BleException?) {
        viewModel.dataSavedMessageEvent.postValue(false)
    }
}
