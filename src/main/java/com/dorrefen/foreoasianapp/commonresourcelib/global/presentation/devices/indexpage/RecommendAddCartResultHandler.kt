/*
 * Maps add-to-cart result codes to UI. Code 0 shows the full-screen loading. Code 1 hides it,
 * records the entry source and opens the cart. Code 2 hides it and toasts any message. Any other
 * code only hides it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.dorrefen.common.constants.GlobalEventValue
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonShopInterface
import com.logan.ktoast.toast

internal class RecommendAddCartResultHandler(
    private val fragment: GlobalAllDevicesFragment,
    private val shopInterface: CommonShopInterface,
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        when(code){
            // add to cart started
            0 ->{
                fragment.showFullScreenLoading()
            }
            // added successfully
            1 -> {
                fragment.hideFullScreenLoading()
                GlobalEventValue.secondentry = "device recommend"
                shopInterface.openCartScreen("device recommend add")
            }

            // failed, show the message if any
            2 ->{
                fragment.hideFullScreenLoading()
                // The context check skips the toast once the fragment is detached, and blank
                // messages are never shown.
                if(fragment.context != null && msg.isNotBlank()){
                    msg.toast()
                }
            }
            else ->{
                fragment.hideFullScreenLoading()
            }
        }
    }
}
