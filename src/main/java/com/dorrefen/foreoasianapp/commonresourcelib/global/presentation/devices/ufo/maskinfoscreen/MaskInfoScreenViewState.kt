/*
 * Loading, Content or Error state for the mask info screen, where Content carries an optional
 * SkuProductInfoBean.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen

sealed class MaskInfoScreenViewState {
    object Loading : MaskInfoScreenViewState()
    data class Content(
        val skuProductInfoBean: SkuProductInfoBean?
    ) : MaskInfoScreenViewState()

    object Error : MaskInfoScreenViewState()
}
