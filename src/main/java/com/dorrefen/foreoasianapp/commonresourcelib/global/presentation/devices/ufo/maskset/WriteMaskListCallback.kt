/*
 * Once a BLE write succeeds, writes the step list of each entry at positions 2 to 7 to the device,
 * one call per entry. It counts the completions and hides the loading view when all have reported
 * back. With no such entries, or after a failed write, it hides the loading view at once. Hiding
 * always runs on the main dispatcher.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WriteMaskListCallback(
    private val menuList: ArrayList<UfoTreatmentsItem>,
    private val viewModel: GlobalUfoMaskSetViewModel,
    private val hideLoading: () -> Unit
) : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        var count = 0
        // For example, ten entries with steps at positions 0, 3, 5 and 9 give a target of 2,
        // because only 3 and 5 fall in 2..7.
        val target = menuList.indices.count { it in 2..7 && menuList[it].steps != null }
        if (target == 0) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                finishWriteAndHideLoading(hideLoading)
            }
            return
        }
        for (i in menuList.indices) {
            // Skipping positions from 8 up here and 0 and 1 below keeps the loop on the same
            // positions that the target counts.
            if (i >= 8) continue

            if (i !in 0..1) { //maximum 8 treatment only
                menuList[i].steps?.let { stepList ->
                    viewModel.writeTreatment(i, stepList) {
                        count += 1
                        //写完所有防护罩
                        if (count == target) {
                            viewModel.viewModelScope.launch(Dispatchers.Main) {
                                finishWriteAndHideLoading(hideLoading)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onWriteFailure(exception: BleException?) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            hideLoading()
        }
    }
}

/**
 * Every mask of the list is on the device: the loading view goes.
 */
private fun finishWriteAndHideLoading(hideLoading: () -> Unit) {
    hideLoading()
}
