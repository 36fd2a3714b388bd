/*
 * Dispatches bus events to pluggable handler interfaces. After subscribe registers
 * changeSubscriber with CommonRxBus, each incoming CommonEvent is matched on its event type, its
 * object or tag payload is cast to the type the handler expects, and the call goes to
 * commonEventInterface or commonShopInterface, mostly with the application context. The handler
 * fields are public and nullable, so whatever assigns them decides the behavior, and unset
 * handlers turn their events into no-ops. Product-rate setup answers by sending a success or
 * failure event back on the same bus.
 */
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
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Singleton scope gives one instance per injection component, so every view model injected there
 * shares these handler fields.
 */
@Singleton
class CommonEventDisposeUtils @Inject constructor(application: Application) {
    companion object {
        /**
         * Shared by all instances and null until assigned; BaseViewModel reads languageInterface
         * statically, so text lookup does not depend on its injected field being initialized.
         */
        var proxy: HttpProxyCacheServer? = null
        var languageInterface: LanguageEventInterface? = null
    }

    /**
     * Every dispatch uses a safe call on these fields, so an event arriving while its handler is
     * null is dropped without error.
     */
    var commonEventInterface: CommonEventInterface? = null
    var commonUserInterface: CommonUserInterface? = null
    var commonShopInterface: CommonShopInterface? = null

    /**
     * Logs an analytics event of a Bluetooth device for the signed-in user.
     */
    fun fbLogEvent(device: Device, eventName: String) {
        // The user id is passed as null when no user interface has been set.
        StatisticsAnalyzeUtils.fbDeviceLogEvent(device, null, commonUserInterface?.userid, eventName, true)
    }

    /**
     * Registers changeSubscriber on the bus keyed by this instance's hash code; until this runs,
     * this class dispatches no events.
     */
    fun subscribe() {
        GlobalScope.launch {
        }
        (CommonRxBus.addCallback(hashCode(), changeSubscriber))
    }

    /**
     * The initializer captures the constructor's application parameter, which is not stored as a
     * field but stays reachable inside this object.
     */
    var changeSubscriber: MySubscriber<CommonEvent> = object : MySubscriber<CommonEvent>() {
        override fun invoke(commonEvent: CommonEvent) {
            try {
                // The when has no else branch, so event types not listed here are ignored.
                when (commonEvent.eventType) {
                    EventType.JUMP_TO_MY_DEVICES -> {
                        commonEventInterface?.jumpToMyDevice(application)
                    }
                    EventType.REQUEST_UNREGISTER_DEVICE -> {
                        // The hard cast as Device? accepts null but throws for any other type,
                        // unlike the as? casts below, which turn a wrong type into null; the throw
                        // is caught at the end.
                        commonEventInterface?.requestUnRegisterDevice(
                            application,
                            commonEvent.`object` as Device?
                        )
                    }
                    EventType.REQUEST_REGISTER_DEVICE -> {
                        commonEventInterface?.requestRegisterDevice(
                            application,
                            commonEvent.`object` as? UserDeviceRegisterBean
                        )
                    }
                    EventType.REQUEST_UPDATE_DEVICE_INFO -> {
                        commonEventInterface?.requestUpdateDeviceInfo(
                            application,
                            commonEvent.`object` as? UserDeviceRegisterBean
                        )
                    }
                    EventType.REQUEST_GET_DEVICE_INFO_BY_SN -> {
                        // A null tag is replaced with an empty string before the lookup is
                        // requested.
                        commonEventInterface?.requestGetDeviceInfoBySn(
                            application,
                            commonEvent.tag ?: ""
                        )
                    }
                    EventType.REQUEST_GET_DEVICE_INFO_BY_MAC -> {
                        commonEventInterface?.requestGetDeviceInfoByMac(
                            application,
                            commonEvent.tag ?: ""
                        )

                    }

                    EventType.JUMP_TO_PRODUCT_DETAIL -> {
                        commonEventInterface?.jumpToProductDetail(
                            application,
                            commonEvent.`object` as? JumpToProductDetailEntity
                        )
                    }
                    EventType.REQUEST_GET_PRODUCT_PRICE -> {
                        // Generic types are erased at runtime, so this cast checks only that the
                        // object is a List, not its element type.
                        commonEventInterface?.getProductInfoByIds(
                            application,
                            commonEvent.`object` as? List<String?>
                        )

                    }
                    EventType.LOG_EVENT -> {
                        val key = commonEvent.tag
                        val data = commonEvent.`object`
                        // The Bundle cast throws when the object is null or not a Bundle, so the
                        // event is then not logged.
                        commonEventInterface?.logEvent(application, key, data as Bundle)
                    }
                    EventType.CHAT_WITH_US -> {
                        commonEventInterface?.chatWithUs(application, commonEvent.tag)
                    }
                    EventType.REQUEST_UPDATE_DEVICE_VERSION_BY_SN -> {
                        commonEventInterface?.requestUpdateDeviceVersionBySn(
                            application,
                            commonEvent.`object` as? Device
                        )
                    }
                    EventType.VIEW_WARRANTY -> {
                        commonEventInterface?.viewWarranty(
                            application,
                            commonEvent.`object` as? WarrantyBean
                        )
                    }
                    EventType.REQUEST_FQC_HOTFIX -> {
                        commonEventInterface?.requestFqcHotFix(
                            application,
                            commonEvent.`object` as FqcBleDeviceInFoModel?
                        )
                    }
                    EventType.JUMP_PDF_READ_PAGE -> {
                        commonEventInterface?.jumpToPdfReader(
                            application,
                            commonEvent.tag as? String
                        )
                    }

                    EventType.REQUEST_GET_RECOMMEND_LIST -> {
                        commonEventInterface?.requestRecommendList(
                            application,
                            commonEvent.`object` as? GetRecommendListRequestEntity
                        )
                    }
                    EventType.REQUEST_PRODUCT_RATE_LIST -> {
                        // The unchecked list cast and the handler's Boolean reply are linked: true
                        // sends REQUEST_PRODUCT_RATE_SUCCESS and false sends
                        // REQUEST_PRODUCT_RATE_FAIL as new events on the same bus.
                        commonShopInterface?.setupProductRate(commonEvent.`object` as List<AllDeviceProductEntity>){
                            if (it)CommonRxBus.send(CommonEvent(EventType.REQUEST_PRODUCT_RATE_SUCCESS))
                            else CommonRxBus.send(CommonEvent(EventType.REQUEST_PRODUCT_RATE_FAIL))

                        }
                    }
                    EventType.REQUEST_SCAN_SCRATCH_CARD -> commonEventInterface?.requestScanScratchCard(
                        application,
                        commonEvent.tag
                    )
                    // This handler receives the Context carried by the event rather than the
                    // application, and a non-Context object throws.
                    EventType.CONTACT_US -> commonEventInterface?.contactUs(commonEvent.`object` as Context)
                    EventType.ADD_PRODUCT_REGISTER -> commonEventInterface?.addProductRegister(
                        application,
                        commonEvent.`object` as? RequestAddProductRegisterBean
                    )
                    // Sends the fixed action type executeTreatment with the event tag as the
                    // treatment id.
                    EventType.ADD_POINT_PARTY_POINT_EXECUTE_TREATMENT -> commonShopInterface?.addPointPartyPoint(application,"executeTreatment",commonEvent.tag)
                }
            } catch (e: Exception) {
                // Exceptions from casts or handlers are printed and not rethrown, so the bus
                // caller sees no failure from a bad event.
                e.printStackTrace()
            }

        }
    }
}
