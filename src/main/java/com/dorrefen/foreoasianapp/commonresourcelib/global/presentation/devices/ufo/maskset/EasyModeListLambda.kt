/*
 * Receives a list of easy-mode entries and, inside the view model's scope on the main dispatcher,
 * stores it in the view model's current-entries holder and then hands it to the wrapped callback.
 * Only the first list, which arrives while the holder is still null, also triggers the view
 * model's JSON update.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import androidx.lifecycle.viewModelScope
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview.EasyModeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description: 展示easy mode
 */
internal class EasyModeListLambda(
    private val viewModel: GlobalUfoMaskSetViewModel,
    private val callback: (List<EasyModeEntity>) -> Unit,
) : (List<EasyModeEntity>) -> Unit {
    override fun invoke(userFacodeFreeTintEffectList: List<EasyModeEntity>) {
        // The store and the callback run on the main dispatcher, whatever thread delivered the
        // list.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            showEasyModeList(
                viewModel,
                userFacodeFreeTintEffectList,
                callback
            )
        }
    }
}

/**
 * Keeps the programmes read as the ones on screen; the first read also becomes the saved state
 * that Save compares against.
 */
private fun showEasyModeList(
    viewModel: GlobalUfoMaskSetViewModel,
    list: List<EasyModeEntity>,
    callback: (List<EasyModeEntity>) -> Unit,
) {
    // This check must come before the assignment below, because after that the holder is never
    // null and later lists skip the JSON update.
    val firstRead = viewModel.currentEasyModeEntityDataValue.value == null
    viewModel.currentEasyModeEntityDataValue.value = list
    if (firstRead) viewModel.updateUfo3EasyModeJsonString()
    callback(list)
}
