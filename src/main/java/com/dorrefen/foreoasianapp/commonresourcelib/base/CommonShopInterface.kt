/*
 * Declares the shop operations the shared module calls: product rating setup with a Boolean
 * completion callback, point awards for an action, adding to cart with a status code and string
 * reported back, and opening the cart or a shop link.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.base

import android.content.Context
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.AllDeviceProductEntity
import kotlin.annotation.AnnotationRetention

interface CommonShopInterface {
    /**
     * SOURCE retention keeps this annotation for compile-time checks only; it is absent from
     * compiled classes, and callers pass the plain Int constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AddCartStatus {
        companion object {
            const val LOADING = 0
            const val SUCCESS = 1
            const val FAIL = 2
            const val IGNORE = 3
        }
    }


    /**
     * The dispatcher turns a true result from this callback into a rate-success bus event and
     * false into a rate-failure event.
     */
    fun setupProductRate(products:List<AllDeviceProductEntity>,setupFinish:(Boolean)->Unit)

    fun setupProductToRate(products:List<Any>,setupFinish:(Boolean)->Unit)

    fun addPointPartyPoint(context: Context,actionType:String,treatmentId:String)

    /**
     * @param addCartStatusCallback --> [AddCartStatus]
     * 0 loading,1 success,2 fail,3 ignore
     * */
    fun addToCart(
        productObject: Any?,
        selectVariationId: Long?,
        addCartStatusCallback: (Int, String) -> Unit
    )

    fun openCartScreen(source:String)

    fun jumpToShopLink(context: Context, linkType:String, link:String,sourcePage:String)
}
