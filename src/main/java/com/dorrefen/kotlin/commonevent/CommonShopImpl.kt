/*
 * Implements the shop interface of the common resource library, and only two of its calls do work.
 * jumpToShopLink hands a link to PushManager. addPointPartyPoint sends an RxJava request through
 * HomeAboutBiz with the current user token and shows a toast from its reply on the main thread.
 * The cart, rating and product id calls return without effect.
 */
package com.dorrefen.kotlin.commonevent

import android.content.Context
import com.dorrefen.foreoasianapp.bean.AddPointPartyPointEntity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.bean.WebActionModel
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonShopInterface
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.AllDeviceProductEntity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.helper.PushManager
import javax.inject.Singleton
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

/**
 * 商城相关依赖具体实现
 */
@Singleton
class CommonShopImpl : CommonShopInterface {
    override fun addToCart(
        product: Any?,
        selectVariationId: Long?,
        addCartStatusCallback: ((added: Int, msg: String) -> Unit)
    ) {
    }

    fun productId2SkuId(product: AllDeviceProductEntity): String? {
        return null
    }

    override fun setupProductRate(products: List<AllDeviceProductEntity>, setupFinish: (finish: Boolean) -> Unit) {
    }

    override fun setupProductToRate(products: List<Any>, setupFinish: (finish: Boolean) -> Unit) {

    }

    /**
     * Wraps linkType, link and sourcePage into a WebActionModel in that argument order, and
     * PushManager starts the activity that matches it.
     */
    override fun jumpToShopLink(context: Context, linkType: String, link: String, sourcePage: String) {
        PushManager.getInstance().startActivityByLinkModel(context, WebActionModel(linkType, link, sourcePage))
    }

    override fun addPointPartyPoint(
        context: Context,
        actionType: String,
        treatmentId: String
    ) {
        // The returned subscription is not stored, and onCompleted and onError do nothing, so only
        // a successful reply has a visible effect.
        HomeAboutBiz(context).addPointPartyPoint(UserManager.getInstance().token, actionType, treatmentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<AddPointPartyPointEntity>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable?) {}
                    override fun onNext(t: AddPointPartyPointEntity?) {
                        // A toast appears only when the reply is non-null, success is exactly true
                        // and popup is non-null; a success of null or false shows nothing.
                        t?.takeIf { it.success == true }?.let {
                            it.popup?.let { message -> context.toast(message) }
                        }
                    }
                })
    }

    override fun openCartScreen(source: String) {

    }
}
