package com.dorrefen.foreoasianapp.commonresourcelib.base

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.danikula.videocache.HttpProxyCacheServer
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FqcBleDeviceInFoModel
import com.dorrefen.common.model.registerdevice.RequestAddProductRegisterBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetRecommendListRequestEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.JumpToProductDetailEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.WarrantyBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.AllDeviceProductEntity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.StatisticsAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Routes CommonRxBus events by eventType to whichever interface has been assigned. If that
 * interface is still null, the event is silently ignored.
 */
@Singleton
class CommonEventDisposeUtils @Inject constructor(application: Application) {
    companion object {
        var proxy: HttpProxyCacheServer? = null
        var languageInterface: LanguageEventInterface? = null
    }

    var commonEventInterface: CommonEventInterface? = null
    var commonUserInterface: CommonUserInterface? = null
    var commonShopInterface: CommonShopInterface? = null

    /**
     * Logs an analytics event of a Bluetooth device for the signed-in user.
     */
    fun fbLogEvent(device: Device, eventName: String) {
        StatisticsAnalyzeUtils.fbDeviceLogEvent(device, null, commonUserInterface?.userid, eventName, true)
    }

    /**
     * The callback is registered under this instance's hashCode, so it works only after
     * subscribe() has been called.
     */
    fun subscribe() {
        GlobalScope.launch {
        }
        (CommonRxBus.addCallback(hashCode(), changeSubscriber))
    }

    var changeSubscriber: MySubscriber<CommonEvent> = object : MySubscriber<CommonEvent>() {
        override fun invoke(commonEvent: CommonEvent) {
            // Any exception from a branch, including a failed hard cast, is caught and printed
            // here, so a bad event never escapes the bus callback.
            try {
                when (commonEvent.eventType) {
                    1 -> {
                        commonEventInterface?.jumpToMyDevice(application)
                    }
                    // "as Device?" is a hard cast: a non-null object of another type throws and is
                    // swallowed below. The "as?" branches pass null instead.
                    9 -> {
                        commonEventInterface?.requestUnRegisterDevice(
                            application,
                            commonEvent.`object` as Device?
                        )
                    }
                    6 -> {
                        commonEventInterface?.requestRegisterDevice(
                            application,
                            commonEvent.`object` as? UserDeviceRegisterBean
                        )
                    }
                    16 -> {
                        commonEventInterface?.requestUpdateDeviceInfo(
                            application,
                            commonEvent.`object` as? UserDeviceRegisterBean
                        )
                    }
                    // A missing tag becomes an empty string rather than null.
                    5 -> {
                        commonEventInterface?.requestGetDeviceInfoBySn(
                            application,
                            commonEvent.tag ?: ""
                        )
                    }
                    13 -> {
                        commonEventInterface?.requestGetDeviceInfoByMac(
                            application,
                            commonEvent.tag ?: ""
                        )

                    }

                    24 -> {
                        commonEventInterface?.jumpToProductDetail(
                            application,
                            commonEvent.`object` as? JumpToProductDetailEntity
                        )
                    }
                    25 -> {
                        commonEventInterface?.getProductInfoByIds(
                            application,
                            commonEvent.`object` as? List<String?>
                        )

                    }
                    // "data as Bundle" throws when the object is null or not a Bundle, so the
                    // event is dropped with no call to logEvent.
                    19 -> {
                        val key = commonEvent.tag
                        val data = commonEvent.`object`
                        commonEventInterface?.logEvent(application, key, data as Bundle)
                    }
                    20 -> {
                        commonEventInterface?.chatWithUs(application, commonEvent.tag)
                    }
                    29 -> {
                        commonEventInterface?.requestUpdateDeviceVersionBySn(
                            application,
                            commonEvent.`object` as? Device
                        )
                    }
                    28 -> {
                        commonEventInterface?.viewWarranty(
                            application,
                            commonEvent.`object` as? WarrantyBean
                        )
                    }
                    21 -> {
                        commonEventInterface?.requestFqcHotFix(
                            application,
                            commonEvent.`object` as FqcBleDeviceInFoModel?
                        )
                    }
                    35 -> {
                        commonEventInterface?.jumpToPdfReader(
                            application,
                            commonEvent.tag as? String
                        )
                    }

                    36 -> {
                        commonEventInterface?.requestRecommendList(
                            application,
                            commonEvent.`object` as? GetRecommendListRequestEntity
                        )
                    }
                    // Only the List type is checked at runtime, not its elements. The outcome is
                    // reported back on the bus as event 40 on success or 41 on failure.
                    39 -> {
                        commonShopInterface?.setupProductRate(commonEvent.`object` as List<AllDeviceProductEntity>){
                            if (it)CommonRxBus.send(CommonEvent(40))
                            else CommonRxBus.send(CommonEvent(41))

                        }
                    }
                    32 -> commonEventInterface?.requestScanScratchCard(
                        application,
                        commonEvent.tag
                    )
                    // Unlike the other branches, this passes the event's own object, which must be
                    // a Context, instead of the application.
                    43 -> commonEventInterface?.contactUs(commonEvent.`object` as Context)
                    46 -> commonEventInterface?.addProductRegister(
                        application,
                        commonEvent.`object` as? RequestAddProductRegisterBean
                    )
                    // The action type is always the fixed "executeTreatment", and the tag is
                    // passed as the treatment id.
                    45 -> commonShopInterface?.addPointPartyPoint(application,"executeTreatment",commonEvent.tag)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
