/*
 * Wraps the app's server calls for device lookup, registration, unbinding, detail updates,
 * firmware version reporting, scratch-card scans, verification and SKU prices, and reports each
 * outcome as a CommonEvent on CommonRxBus instead of returning it. Each public method builds a
 * HomeAboutBiz from the given Context and subscribes to its Rx stream, usually with the token from
 * UserManager. The payload, such as a Device, a message or a price list, is sent on the bus as the
 * event. Registration and detail updates first turn a local invoice picture into an uploaded URL
 * through compressImage, then call a private sender. A successful registration refreshes the
 * account's device list, which setUserDeviceList merges with local test devices and publishes to
 * CommonLibConfig.
 */
package com.dorrefen.foreoasianapp.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import com.clj.fastble.data.ProductDeviceListBean
import com.dorrefen.bleforeo.utils.Logger
import com.dorrefen.bluetooth.ufo.CustomMode
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FqcBleDeviceInFoModel
import com.dorrefen.common.model.FqcHotfixResult
import com.dorrefen.common.model.UiStringItem
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.app.DorrefenApp
import com.dorrefen.foreoasianapp.appresourcelib.base.ActivityLifecycleMonitorUtils
import com.dorrefen.foreoasianapp.bean.GGKUserDeviceRegisterEntity
import com.dorrefen.foreoasianapp.bean.ProductDeviceDetailListEntity
import com.dorrefen.foreoasianapp.bean.UploadImageResponseEntity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.AppDefaultEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetDeviceInfoResponse
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterEntity
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.dao.LanguagesUIStringDao
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.LanguagesUiStringItem
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen.SkuProductInfoBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.DeviceUtils
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DevicePreferencesUtil
import com.dorrefen.foreoasianapp.shop.bean.UpdataDeviceInfoBean
import com.dorrefen.foreoasianapp.shop.bean.UpdataDeviceInfoRequest
import com.dorrefen.kotlin.bean.MallSkuListEntity
import com.dorrefen.kotlin.utils.AsianToGlobalUtils
import com.umeng.analytics.MobclickAgent
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

/**
 * Holds no fields, so a fresh instance can be created for each call; callers learn results only by
 * listening for the matching EventType pairs on CommonRxBus.
 */
class CommonModuleRequestUtils {

    /**
     * Writes one UI string row into the language table, choosing between insert and update by a
     * lookup on the item's id and language code.
     */
    private suspend fun insertOrUpdateUiString(languagesUIStringDao: LanguagesUIStringDao, it: UiStringItem) {
        // A null languageShortCode is looked up as "zh", so an item with no language matches the
        // row stored under "zh".
        val languageUIString = languagesUIStringDao.getLanguageUIStringById(it.id, it.languageShortCode ?: "zh")
        CustomMode.logDebug("languageUIString=====>${languageUIString}")
        // No row for this id and language means the item is new; otherwise the stored row is
        // replaced with the converted item.
        if (languageUIString == null) {
            CustomMode.logDebug("languageUIString is null, inserting languageUIString.")
            languagesUIStringDao.insertAll(LanguagesUiStringItem.fromDomainContent(it))
        } else {
            CustomMode.logDebug("languageUIString is exist, update languageUIString.")
            languagesUIStringDao.updateLanguagesUiStringItem(LanguagesUiStringItem.fromDomainContent(it))
        }
    }

    /**
     * Looks up a device by serial number and answers with GET_DEVICE_INFO_BY_SN_SUCCESS carrying
     * the converted Device, or GET_DEVICE_INFO_BY_SN_FAIL carrying a message.
     */
    fun getDeviceInfoBySn(context: Context, sn: String) {
        HomeAboutBiz(context).getDeviceInfoBySnLatest(UserManager.getInstance().token, sn)
            .subscribe(object : Subscriber<GetDeviceInfoResponse>() {
                override fun onNext(resultData: GetDeviceInfoResponse?) {
                    // Only code "00" counts as a hit; the response itself may be null, which falls
                    // through to the last branch with a null message.
                    if (resultData?.code == "00") {
                        // The server device is converted with toDevice(context); a missing
                        // returnData or device makes this null.
                        val device = resultData.returnData?.device?.toDevice(context)
                        // The let result is null when no Device could be built, and that case is
                        // turned into the fail event below.
                        val foundDevice = device?.let {
                            CommonRxBus.send(CommonEvent(EventType.GET_DEVICE_INFO_BY_SN_SUCCESS, it))
                        }
                        if (foundDevice == null) {
                            CommonRxBus.send(CommonEvent(EventType.GET_DEVICE_INFO_BY_SN_FAIL, resultData.returnMsg))
                        }
                    } else if (resultData?.code == "422") {
                        // Code "422" is reported with the app's localized "cannot register" string
                        // rather than the server message.
                        CommonRxBus.send(CommonEvent(EventType.GET_DEVICE_INFO_BY_SN_FAIL, context.getString(R.string.device_error_cannot_register)))
                    } else {
                        CommonRxBus.send(CommonEvent(EventType.GET_DEVICE_INFO_BY_SN_FAIL, resultData?.returnMsg))
                    }
                }

                override fun onCompleted() {
                }

                // A transport or parsing error sends the fail event with no message, so listeners
                // must accept a null payload.
                override fun onError(e: Throwable) {
                    Logger.d("onError=$e")
                    CommonRxBus.send(CommonEvent(EventType.GET_DEVICE_INFO_BY_SN_FAIL))
                }
            })
    }

    /**
     * Same lookup flow as getDeviceInfoBySn but keyed by MAC address and answered with the
     * GET_DEVICE_INFO_BY_MAC events.
     */
    fun getDeviceInfoByMac(context: Context, mac: String) {
        HomeAboutBiz(context).getDeviceInfoByMacLatest(UserManager.getInstance().token, mac)
            .subscribe(object : Subscriber<GetDeviceInfoResponse>() {
                override fun onNext(resultData: GetDeviceInfoResponse) {
                    if (resultData.code == "00") {
                        val foundDevice = resultData.returnData?.device?.toDevice(context)
                            ?.let {
                                CommonRxBus.send(CommonEvent(EventType.GET_DEVICE_INFO_BY_MAC_SUCCESS, it))
                            }
                        if (foundDevice == null) {
                            CommonRxBus.send(CommonEvent(EventType.GET_DEVICE_INFO_BY_MAC_FAIL, resultData.returnMsg))
                        }
                    } else if(resultData.code == "422"){
                        // Unlike the serial lookup, code "422" is passed on as the literal string
                        // "422", so listeners can compare against that text.
                        CommonRxBus.send(CommonEvent(EventType.GET_DEVICE_INFO_BY_MAC_FAIL, "422"))
                    } else {
                        CommonRxBus.send(CommonEvent(EventType.GET_DEVICE_INFO_BY_MAC_FAIL, resultData.returnMsg))
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    CommonRxBus.send(CommonEvent(EventType.GET_DEVICE_INFO_BY_MAC_FAIL))
                }

            })
    }

    /**
     * Registers a device for the current user; the heavy part runs on a one-thread executor, and
     * the result arrives as REGISTER_DEVICE_SUCCESS or REGISTER_DEVICE_FAIL.
     */
    fun registerDevice(
        context: Context,
        userDeviceRegisterBean: UserDeviceRegisterBean?
    ) {
        // A null bean fails at once without any server call.
        if (userDeviceRegisterBean == null) {
            CommonRxBus.send(CommonEvent(EventType.REGISTER_DEVICE_FAIL))
            return
        }

        // A dedicated single-thread pool keeps the bitmap rotation and compression below off the
        // caller's thread.
        val executorService = Executors.newFixedThreadPool(1)
        executorService.submit {
            // The bean is filled in place: the current user's mobile number overwrites whatever
            // the caller set.
            userDeviceRegisterBean.mobile = UserManager.getInstance().userBean.mobile
            // null?.isEmpty() yields null, and null != false is true, so both a null and an empty
            // channel become "2"; a value such as "5" is kept.
            userDeviceRegisterBean.osSalesChannel = if (userDeviceRegisterBean.osSalesChannel?.isEmpty() != false) {
                "2"
            } else {
                userDeviceRegisterBean.osSalesChannel
            }
            // Collects the invoice URL that will replace b2bInvoice; it stays empty if there is no
            // invoice or the upload yields nothing.
            val imagePaths = mutableListOf<String>()
            // Only the first invoice entry is used; any further entries are dropped when
            // b2bInvoice is reassigned below.
            val b2bInvoicePath = userDeviceRegisterBean.b2bInvoice?.firstOrNull() ?: ""
            if (b2bInvoicePath.isNotEmpty()) {
                // An entry starting with "http" is treated as already uploaded and sent as is,
                // with no upload.
                if (b2bInvoicePath.startsWith("http")) {
                    imagePaths.add(b2bInvoicePath)
                    userDeviceRegisterBean.b2bInvoice = imagePaths
                    registerDevice(userDeviceRegisterBean, context)
                } else {
                    // A local path is loaded as a rotated bitmap, which can be null.
                    val imagePath = FileUtils().rotateBitmap(b2bInvoicePath)
                    val subscription = imagePath?.let {
                        // The bitmap is compressed to a JPEG file of roughly 500 KB or less and
                        // uploaded; registration is sent from the upload callbacks.
                        HomeAboutBiz(context).uploadImage(CommonModuleRequestUtils.compressImage(it))
                            .subscribe(object : Subscriber<UploadImageResponseEntity>() {
                                override fun onNext(t: UploadImageResponseEntity?) {
                                    // The server's imgURL becomes the single invoice entry; with
                                    // no URL the registration still goes ahead with an empty
                                    // invoice list.
                                    val url = t?.returnData?.imgURL
                                    if (!url.isNullOrEmpty()) {
                                        imagePaths.add(url)
                                        userDeviceRegisterBean.b2bInvoice = imagePaths
                                        registerDevice(userDeviceRegisterBean, context)
                                    } else {
                                        userDeviceRegisterBean.b2bInvoice = imagePaths
                                        registerDevice(userDeviceRegisterBean, context)
                                    }
                                }

                                override fun onCompleted() {
                                }

                                // An upload error does not stop registration; the device is
                                // registered without an invoice.
                                override fun onError(e: Throwable?) {
                                    userDeviceRegisterBean.b2bInvoice = imagePaths
                                    registerDevice(userDeviceRegisterBean, context)
                                }
                            })
                    }
                    // A null subscription means the bitmap could not be produced, so registration
                    // proceeds without an invoice.
                    if (subscription == null) {
                        userDeviceRegisterBean.b2bInvoice = imagePaths
                        registerDevice(userDeviceRegisterBean, context)
                    }
                }
            } else {
                // No invoice at all: b2bInvoice is set to an empty list rather than left null.
                userDeviceRegisterBean.b2bInvoice = imagePaths
                registerDevice(userDeviceRegisterBean, context)
            }
        }
        // shutdown lets the submitted task finish and then releases the thread; it does not wait
        // for the task.
        executorService.shutdown()
    }


    /**
     * Chooses the server call: a non-empty cardNo goes through the scratch-card endpoint, anything
     * else through normal registration.
     */
    private fun registerDevice(userDeviceRegisterBean: UserDeviceRegisterBean, context: Context) {
        if (!TextUtils.isEmpty(userDeviceRegisterBean.cardNo)) {
            scanScratchCardRegisterDevice(context, userDeviceRegisterBean)
        } else {
            normalRegisterDevice(context, userDeviceRegisterBean)
        }
    }

    /**
     * Registers through the scratch-card endpoint, which per its name also sends a coupon.
     */
    private fun scanScratchCardRegisterDevice(
        context: Context,
        userDeviceRegisterBean: UserDeviceRegisterBean
    ) {
        HomeAboutBiz(context).scratchCardRegisterAndSendCouponNew(
            UserManager.getInstance().token,
            userDeviceRegisterBean
        )
            .subscribe(object : Subscriber<GGKUserDeviceRegisterEntity>() {
                override fun onNext(data: GGKUserDeviceRegisterEntity) {
                    // Success needs both isResult and code "00"; either failing sends the server
                    // message with the fail event.
                    if (data.isResult) {
                        if (data.code == "00") {
                            CommonRxBus.send(CommonEvent(EventType.REGISTER_DEVICE_SUCCESS))
                            // After success the account's device list is fetched again through the
                            // current top Activity; with no Activity on top this refresh is
                            // skipped.
                            ActivityLifecycleMonitorUtils.topActivity?.let { getUserDeviceList(it) }
                        } else {
                            CommonRxBus.send(CommonEvent(EventType.REGISTER_DEVICE_FAIL, data.returnMsg))
                        }
                    } else {
                        CommonRxBus.send(CommonEvent(EventType.REGISTER_DEVICE_FAIL, data.returnMsg))
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    CommonRxBus.send(CommonEvent(EventType.REGISTER_DEVICE_FAIL))
                }

            })
    }

    /**
     * Registers through the standard endpoint and also records a Umeng analytics event for success
     * and for each failure branch.
     */
    private fun normalRegisterDevice(
        context: Context,
        userDeviceRegisterBean: UserDeviceRegisterBean
    ) {
        HomeAboutBiz(context).userDeviceRegisterLatest(
            UserManager.getInstance().token,
            userDeviceRegisterBean
        )
            .subscribe(object : Subscriber<UserDeviceRegisterEntity>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    CommonRxBus.send(CommonEvent(EventType.REGISTER_DEVICE_FAIL))
                }

                override fun onNext(data: UserDeviceRegisterEntity) {
                    if (data.isResult) {
                        if (data.code == "00") {
                            // Success additionally requires a non-null registerNewProductDevice
                            // list whose first element has a name; that name is used in the
                            // analytics event.
                            if (data.returnData.registerNewProductDevice != null && data.returnData.registerNewProductDevice[0].name != null) {
                                CommonRxBus.send(CommonEvent(EventType.REGISTER_DEVICE_SUCCESS))
                                ActivityLifecycleMonitorUtils.topActivity?.let { getUserDeviceList(it) }
                                // The success analytics event carries the purchase channel and the
                                // registered device's name.
                                val map = HashMap<String, String>()
                                map["channel"] = userDeviceRegisterBean.buyChannel
                                map["deviceName"] = data.returnData.registerNewProductDevice[0].name
                                MobclickAgent.onEvent(context, "RegisterProduct.Success.Finish", map)
                            } else {
                                CommonRxBus.send(CommonEvent(EventType.REGISTER_DEVICE_FAIL, data.returnMsg))
                            }
                        } else {
                            // isResult true but a code other than "00" is tagged
                            // "RegisterByOthers" in analytics, with the serial number as
                            // deviceName.
                            CommonRxBus.send(CommonEvent(EventType.REGISTER_DEVICE_FAIL, data.returnMsg))
                            val map = HashMap<String, String>()
                            map["Error"] = "RegisterByOthers"
                            map["deviceName"] = userDeviceRegisterBean.sn
                            MobclickAgent.onEvent(context, "RegisterProduct.Fail", map)
                        }
                    } else {
                        // isResult false is tagged with the generic "Error" value.
                        CommonRxBus.send(CommonEvent(EventType.REGISTER_DEVICE_FAIL, data.returnMsg))
                        val map = HashMap<String, String>()
                        map["Error"] = "Error"
                        map["deviceName"] = userDeviceRegisterBean.sn
                        MobclickAgent.onEvent(context, "RegisterProduct.Fail", map)
                    }
                }
            })
    }

    /**
     * Unbinds a device by serial number, answering with UNREGISTER_DEVICE_SUCCESS or
     * UNREGISTER_DEVICE_FAIL.
     */
    fun unbindDevice(context: Context, device: Device?) {
        if (device == null) {
            CommonRxBus.send(CommonEvent(EventType.UNREGISTER_DEVICE_FAIL))
            return
        } else {
            HomeAboutBiz(context).unbindDevice(
                UserManager.getInstance().token,
                device.serialNumber
            ).subscribe(object : Subscriber<AppDefaultEntity>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    CommonRxBus.send(CommonEvent(EventType.UNREGISTER_DEVICE_FAIL))
                }

                override fun onNext(data: AppDefaultEntity) {
                    // Success needs isResult and returnData.isIsCancel both true; otherwise the
                    // server message goes with the fail event.
                    if (data.isResult) {
                        if (data.returnData?.isIsCancel!!) {
                            CommonRxBus.send(CommonEvent(EventType.UNREGISTER_DEVICE_SUCCESS))
                        } else {
                            CommonRxBus.send(CommonEvent(EventType.UNREGISTER_DEVICE_FAIL,data.returnMsg))
                        }

                    } else {
                        CommonRxBus.send(CommonEvent(EventType.UNREGISTER_DEVICE_FAIL,data.returnMsg))
                    }

                }
            })
        }

    }

    /**
     * Updates purchase channel, delivery date and invoice for a registered device, answering with
     * UPDATE_DEVICE_INFO_SUCCESS or UPDATE_DEVICE_INFO_FAIL.
     */
    fun updateDeviceInfo(context: Context, userDeviceRegisterBean: UserDeviceRegisterBean?) {
        //如果没有id，优先从设备列表中遍历查询获取
        if (userDeviceRegisterBean != null && (userDeviceRegisterBean.id.isNullOrEmpty())) {
            // The id is taken from the first device in CommonLibConfig.userDeviceList whose serial
            // number equals the bean's sn; with no list loaded or no match it stays empty.
            val foundDevice = CommonLibConfig.userDeviceList.value?.let { it ->
                it.find { userDeviceRegisterBean.sn == it.serialNumber }
            }
            if (foundDevice != null) {
                userDeviceRegisterBean.id = foundDevice.id
            }
        }

        // Without a bean or an id the request cannot be addressed, so it fails with no message.
        if (userDeviceRegisterBean == null || userDeviceRegisterBean.id.isNullOrEmpty()) {
            CommonRxBus.send(CommonEvent(EventType.UPDATE_DEVICE_INFO_FAIL))
        } else {
            // Runs on the IO dispatcher because the invoice bitmap may be rotated and compressed
            // below.
            GlobalScope.launch(Dispatchers.IO) {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                // osDevileryDate arrives as epoch milliseconds in string form and is rewritten in
                // place as a yyyy-MM-dd day in the device's time zone.
                userDeviceRegisterBean.osDevileryDate =
                    dateFormat.format(Date(userDeviceRegisterBean.osDevileryDate.toLong()))
                // As in registerDevice, the current user's mobile number overwrites the bean's
                // value.
                userDeviceRegisterBean.mobile = UserManager.getInstance().userBean.mobile
                val imagePaths = mutableListOf<String>()
                // Invoice handling mirrors registerDevice: an http URL is kept, a local file is
                // uploaded, and any upload problem leads to an empty invoice list.
                val b2bInvoicePath = userDeviceRegisterBean.b2bInvoice?.firstOrNull() ?: ""
                if (b2bInvoicePath.isNotEmpty()) {
                    if (b2bInvoicePath.startsWith("http")) {
                        imagePaths.add(b2bInvoicePath)
                        userDeviceRegisterBean.b2bInvoice = imagePaths
                        updateDeviceInfo(userDeviceRegisterBean, context)
                    } else {
                        // Rotation can yield null, in which case the update is sent without an
                        // invoice below.
                        val imagePath = FileUtils().rotateBitmap(b2bInvoicePath)
                        val subscription = imagePath?.let {
                            HomeAboutBiz(context).uploadImage(CommonModuleRequestUtils.compressImage(it))
                                .subscribe(object : Subscriber<UploadImageResponseEntity>() {
                                    override fun onNext(t: UploadImageResponseEntity?) {
                                        val url = t?.returnData?.imgURL
                                        // An empty or missing URL still lets the update go ahead,
                                        // only without an invoice.
                                        if (!url.isNullOrEmpty()) {
                                            imagePaths.add(url)
                                            userDeviceRegisterBean.b2bInvoice = imagePaths
                                            updateDeviceInfo(userDeviceRegisterBean, context)
                                        } else {
                                            userDeviceRegisterBean.b2bInvoice = imagePaths
                                            updateDeviceInfo(userDeviceRegisterBean, context)
                                        }
                                    }

                                    override fun onCompleted() {
                                    }

                                    // Upload errors are not reported; the update continues with
                                    // whatever imagePaths holds, here empty.
                                    override fun onError(e: Throwable?) {
                                        userDeviceRegisterBean.b2bInvoice = imagePaths
                                        updateDeviceInfo(userDeviceRegisterBean, context)
                                    }
                                })
                        }
                        // Null subscription means no bitmap was produced, so no upload callback
                        // will ever send the update.
                        if (subscription == null) {
                            userDeviceRegisterBean.b2bInvoice = imagePaths
                            updateDeviceInfo(userDeviceRegisterBean, context)
                        }
                    }
                } else {
                    // No invoice path: b2bInvoice is set to an empty list before sending.
                    userDeviceRegisterBean.b2bInvoice = imagePaths
                    updateDeviceInfo(userDeviceRegisterBean, context)
                }
            }
        }
    }

    /**
     * Sends the update request itself; it expects osDevileryDate already in yyyy-MM-dd form and a
     * numeric id string.
     */
    private fun updateDeviceInfo(
        userDeviceRegisterBean: UserDeviceRegisterBean,
        context: Context
    ) {
        // The request carries only the channel, delivery date, id as an Int and invoice list;
        // other bean fields are not sent.
        val request = UpdataDeviceInfoRequest(userDeviceRegisterBean.buyChannel,
            userDeviceRegisterBean.osDevileryDate, userDeviceRegisterBean.id.toInt(),userDeviceRegisterBean.b2bInvoice)
        Logger.d("======>updateProduct$request")
        // Results are observed on the Android main thread, so listeners receive these events
        // there.
        HomeAboutBiz(context)
            .updateProductDeviceDetail(UserManager.getInstance().getToken(), request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<UpdataDeviceInfoBean>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    CommonRxBus.send(CommonEvent(EventType.UPDATE_DEVICE_INFO_FAIL))
                }

                override fun onNext(data: UpdataDeviceInfoBean) {
                    // Any code other than "00" is reported as failure with no message.
                    if (data.getCode() == "00") {
                        CommonRxBus.send(CommonEvent(EventType.UPDATE_DEVICE_INFO_SUCCESS))
                    } else {
                        CommonRxBus.send(CommonEvent(EventType.UPDATE_DEVICE_INFO_FAIL))
                    }
                    Logger.d("======>updateProductDeviceDetail成功")
                }
            })
    }

    /**
     * Sends device details for verification and answers with FQC_HOTFIX_SUCCESS or
     * FQC_HOTFIX_FAIL.
     */
    fun requestFqcHotfix(context: Context, fqcBleDeviceInFoModel: FqcBleDeviceInFoModel?) {
        if (fqcBleDeviceInFoModel == null) {
            CommonRxBus.send(CommonEvent(EventType.FQC_HOTFIX_FAIL))
        } else {
            // The uuid is derived from the MAC with Utils.macToChipID, overwriting any value the
            // caller set; a null MAC is passed as an empty string.
            fqcBleDeviceInFoModel.uuid =
                Utils.macToChipID(fqcBleDeviceInFoModel?.mac ?: "")
            HomeAboutBiz(context).fqcHotfixVerifyNew(
                UserManager.getInstance().token,
                fqcBleDeviceInFoModel
            )
                .subscribe(object : Subscriber<FqcHotfixResult?>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        CommonRxBus.send(CommonEvent(EventType.FQC_HOTFIX_FAIL))
                    }

                    // Success only when the result is non-null, success is true and data is true;
                    // every other case sends the fail event with no message.
                    override fun onNext(resultData: FqcHotfixResult?) {
                        if (resultData != null) {
                            if (resultData.success) {
                                if (resultData.data) {
                                    Logger.d("fqcHotfixVerify;成功")
                                    CommonRxBus.send(CommonEvent(EventType.FQC_HOTFIX_SUCCESS))
                                } else {
                                    Logger.d("fqcHotfixVerify;失败")
                                    CommonRxBus.send(CommonEvent(EventType.FQC_HOTFIX_FAIL))
                                }
                            } else {
                                Logger.d("fqcHotfixVerify;失败")
                                CommonRxBus.send(CommonEvent(EventType.FQC_HOTFIX_FAIL))
                            }
                        } else {
                            Logger.d("fqcHotfixVerify;失败")
                            CommonRxBus.send(CommonEvent(EventType.FQC_HOTFIX_FAIL))
                        }
                    }
                })
        }

    }

    /**
     * 根据skuid获取商品价格等信息
     */
    fun getProductInfoByIds(context: Context, productIds: List<String?>?) {

        // A null or empty id list fails at once without a server call.
        if (productIds.isNullOrEmpty()) {
            CommonRxBus.send(CommonEvent(EventType.GET_PRODUCT_PRICE_FAIL))
        } else {
            // Results are observed on the main thread; success carries a list of
            // SkuProductInfoBean, one per returned SKU, in server order.
            HomeAboutBiz(context).getSkuListBySkuIds(
                UserManager.getInstance().getToken(),
                productIds
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<MallSkuListEntity>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        CommonRxBus.send(CommonEvent(EventType.GET_PRODUCT_PRICE_FAIL))
                    }

                    override fun onNext(data: MallSkuListEntity?) {
                        // Three outcomes: a non-empty list gives success, an empty list gives a
                        // fail with no message, and success with null data gives the
                        // removed-from-sale message.
                        if (data != null && data.success && data.data != null) {
                            if (data.data?.isNotEmpty() == true) {
                                val list = ArrayList<SkuProductInfoBean>()
                                for (dataBean in data.data!!) {
                                    // A missing or empty activity price becomes "0.0" so it can be
                                    // parsed as a number on the next line.
                                    val activityPrice = if(StrUtil.isNotEmpty(dataBean.activityPrice)) dataBean.activityPrice else "0.0"
                                    // A non-zero activity price wins; e.g. activityPrice "" gives
                                    // "0.0", which parses to 0.0, so a mallSkuSellPrice of "199"
                                    // is used, while activityPrice "99.5" is used as is.
                                    val realPrice =  if (activityPrice?.toDouble() != 0.0) activityPrice else dataBean.mallSkuSellPrice
                                    // A null sell price falls back to "0.0", so each entry always
                                    // has a price string.
                                    list.add(SkuProductInfoBean(dataBean.id, realPrice ?: "0.0",dataBean.mallSkuSmallText))
                                }
                                CommonRxBus.send(CommonEvent(EventType.GET_PRODUCT_PRICE_SUCCESS, list))
                            } else {
                                CommonRxBus.send(CommonEvent(EventType.GET_PRODUCT_PRICE_FAIL))
                            }
                        } else if (data?.success == true && data.data == null){
                            CommonRxBus.send(CommonEvent(EventType.GET_PRODUCT_PRICE_FAIL,"该商品已下架"))
                        } else {
                            // Covers a null response and success false, both sent with the same
                            // fixed message.
                            CommonRxBus.send(CommonEvent(EventType.GET_PRODUCT_PRICE_FAIL,"请求获取数据失败=====>"))
                        }
                    }
                })
        }


    }

    /**
     * Reports the device's current firmware for its serial number; any emitted item counts as
     * success, whatever its content.
     */
    fun requestUpdateDeviceVersionBySn(context: Context, device: Device?) {
        if (device == null) {
            CommonRxBus.send(CommonEvent(EventType.UPDATE_DEVICE_VERSION_BY_SN_FAIL))
        } else {
            HomeAboutBiz(context).updateDeviceVersionBySn(
                UserManager.getInstance().getToken(),
                device.serialNumber,
                device.firmware
            )
                .subscribe(object : Subscriber<Any>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        CommonRxBus.send(CommonEvent(EventType.UPDATE_DEVICE_VERSION_BY_SN_FAIL))
                    }

                    override fun onNext(t: Any) {
                        Logger.d("updateDeviceVersionBySn onNext")
                        CommonRxBus.send(CommonEvent(EventType.UPDATE_DEVICE_VERSION_BY_SN_SUCCESS))
                    }
                })
        }

    }

    /**
     * Looks up a scratch card by serial number and answers with SCAN_SCRATCH_CARD_SUCCESS carrying
     * an annotated Device or SCAN_SCRATCH_CARD_FAIL.
     */
    fun requestScanScratchCard(context: Context, serialNumber: String) {
        if (TextUtils.isEmpty(serialNumber)) {
            CommonRxBus.send(CommonEvent(EventType.SCAN_SCRATCH_CARD_FAIL))
        } else {
            HomeAboutBiz(context).scanScratchCardNew(
                UserManager.getInstance().getToken(),
                serialNumber
            )
                .subscribe(object : Subscriber<GetDeviceInfoResponse>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        CommonRxBus.send(CommonEvent(EventType.SCAN_SCRATCH_CARD_FAIL))
                    }

                    override fun onNext(data: GetDeviceInfoResponse?) {
                        // A usable response needs result true and non-null returnData; anything
                        // else sends the fail event with the server message.
                        val deviceLand =
                            if (data != null && data.result && data.returnData != null) {
                                // The converted Device is marked with the scanned serial, whether
                                // the card's coupon was used and whether the serial is registered.
                                data.returnData!!.device?.toDevice(context)?.apply {
                                    scanScratchCardSn = serialNumber
                                }?.apply {
                                    scanScratchCardCouponUsed = data.returnData?.scratchCardCouponUsed
                                }?.apply {
                                    scanScratchCardRegistered = data.returnData?.snRegisted
                                }
                            } else {
                                CommonRxBus.send(CommonEvent(EventType.SCAN_SCRATCH_CARD_FAIL, data?.returnMsg?.toString()))
                                // Leaves onNext so the success event below is not sent after the
                                // failure.
                                return
                            }
                        // The payload is null when returnData has no device or it cannot be
                        // converted, so success listeners must handle a null Device.
                        CommonRxBus.send(CommonEvent(EventType.SCAN_SCRATCH_CARD_SUCCESS, deviceLand))
                    }


                })
        }

    }

    /**
     * Fetches the account's registered devices, publishes them through setUserDeviceList and
     * stores the raw beans in UserManager.
     */
    fun getUserDeviceList(activity: Activity) {
        val homeBiz = HomeAboutBiz(activity)
        // Errors are ignored here, so a failed refresh leaves the published lists unchanged.
        homeBiz.getProductDeviceDetailListNew()
            .subscribe(object : Subscriber<ProductDeviceDetailListEntity>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(data: ProductDeviceDetailListEntity) {
                    if (data.isResult) {
                        // Each server list becomes Device objects with Bluetooth devices first and
                        // newer devices first inside each group.
                        val dorrefenDeviceList =
                            transform4Result(activity, data.returnData.productDeviceList)
                        val faqDeviceList =
                            transform4Result(activity, data.returnData.faqDeviceList)
                        // Publishing happens asynchronously; the UserManager store below runs
                        // before the LiveData values change.
                        setUserDeviceList(activity, dorrefenDeviceList, faqDeviceList)

                        // The raw server beans of both lists are kept together, product devices
                        // first, for UserManager.
                        val productAndFaqDeviceList = ArrayList<ProductDeviceListBean>()
                        data.returnData.productDeviceList?.let {
                            productAndFaqDeviceList.addAll(it)
                        }
                        data.returnData.faqDeviceList?.let {
                            productAndFaqDeviceList.addAll(it)
                        }
                        UserManager.getInstance().setUserRegisterProduct(productAndFaqDeviceList)
                    } else {
                        // A result flagged false shows the server message as a long toast.
                        DToast.showLong(data.returnMsg)
                    }
                }
            })
    }

    /**
     * Merges server devices with locally stored test devices, publishes three lists to
     * CommonLibConfig and caches the combined list per account token.
     */
    fun setUserDeviceList(
        context: Context,
        dorrefenDeviceList: List<Device>,
        faqDeviceList: List<Device>
    ) {
        // Repository reads and conversion run on the IO dispatcher; the publishing step switches
        // to the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // Devices with testing equal to 1 are dropped from both server lists; any other value,
            // including 0, is kept.
            val noUnitestFoereoDeviceList = dorrefenDeviceList.filter { it.testing != 1 }
            val noUnitestFaqDeviceList = faqDeviceList.filter { it.testing != 1 }
            val userDeviceList = ArrayList<Device>()
            userDeviceList.addAll(noUnitestFoereoDeviceList)
            userDeviceList.addAll(noUnitestFaqDeviceList)

            //从localDevice中剔除getUserDeviceList()返回的部分
            val globalRepository = (context.applicationContext as DorrefenApp).commonEventImpl.devicesRepository
            // Local test devices are converted with the same DeviceUtils conversion as the server
            // lists, so they can be merged below.
            val tempLocalDeviceList = globalRepository.getTestDeviceList()
            val localDeviceListSource = DeviceUtils.transform4Result(context, tempLocalDeviceList).toMutableList()
            // A parallel list of serial numbers whose indexes match localDeviceListSource, so one
            // index removes from both.
            val localDeviceListSourceSerialNumberList = mutableListOf<String?>()
            localDeviceListSource.forEach { device: Device ->
                localDeviceListSourceSerialNumberList.add(device.serialNumber)
            }
            // For each server device, the first local device with the same serial number is
            // removed; both lists are cut at the same index to stay aligned.
            userDeviceList.forEach {device: Device ->
                val index = localDeviceListSourceSerialNumberList.indexOf(device.serialNumber)
                if (index != -1) {
                    localDeviceListSource.removeAt(index)
                    localDeviceListSourceSerialNumberList.removeAt(index)
                }
            }
            // What is left are local test devices not already returned by the server.
            var localDeviceList = localDeviceListSource


            //区分faq设备和非faq设备
            val faqChildDeviceList = localDeviceList.filter { it.isFAQSeriesChild }
            // Local devices are split by isFAQSeriesChild so each goes into the matching published
            // list ahead of the server devices.
            val nonFaqChildDeviceList = localDeviceList.filter { !it.isFAQSeriesChild }
            // The LiveData values are set on the main thread.
            withContext(Dispatchers.Main) {
                //发布设备列表到liveData
                CommonLibConfig.dorrefenDeviceList.value = nonFaqChildDeviceList + noUnitestFoereoDeviceList
                CommonLibConfig.faqDeviceList.value = faqChildDeviceList + noUnitestFaqDeviceList
                // The remaining local test devices come first, then DORREFEN devices, then FAQ
                // devices. userDeviceList is also the list updateDeviceInfo searches by serial
                // number.
                CommonLibConfig.userDeviceList.value = localDeviceList + noUnitestFoereoDeviceList + noUnitestFaqDeviceList //测试设备放在第一位

                //存当前账号下设备列表到本地
                DevicePreferencesUtil.saveValue(
                    "USER_LIST_JSON_STRING" + UserManager.getInstance().token,
                    GsonUtil.toJsonString(CommonLibConfig.userDeviceList.value) ?: ""
                )
            }
        }
    }

    /**
     * 请求接口返回设备列表生成的list(paired)转换为全局设备列表需要的格式
     */
    private fun transform4Result(context: Context, valueList: List<ProductDeviceListBean>?): List<Device> {
        // Converts server beans into Devices ordered for display; a null input gives an empty
        // list.
        val resultList = mutableListOf<Device>()
        valueList?.also {
            // Conversion happens in two steps: beans become devices with AsianToGlobalUtils, then
            // DeviceUtils.transform4Result produces the final Device objects.
            val tempList = AsianToGlobalUtils.productDeviceBeanListToDeviceList(it)
            val list = DeviceUtils.transform4Result(context, tempList)
            val bleList = mutableListOf<Device>()
            val wifiList = mutableListOf<Device>()
            // Devices are split by isBluetoothDevice; every device that is not Bluetooth goes into
            // the wifi group.
            list.forEach {
                if (it.isBluetoothDevice) {
                    bleList.add(it)
                } else {
                    wifiList.add(it)
                }
            }
            // Each group is sorted by createTime, largest first, and Bluetooth devices are listed
            // before the others.
            bleList.sortByDescending { it.createTime }
            wifiList.sortByDescending { it.createTime }
            resultList.addAll(bleList)
            resultList.addAll(wifiList)
        }
        return resultList
    }

    /**
     * compressImage is shared with the upload steps in registerDevice and updateDeviceInfo.
     */
    companion object {
        /**
         * Writes the bitmap as JPEG bytes to a file in the app's external pictures folder, or
         * internal files if none, lowering quality until it is 500 KB or less.
         */
        fun compressImage(bitmap: Bitmap): File {
            // The bytes stay in memory until a small enough quality is found, then are written out
            // in one go.
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            // Quality starts at 100 and drops by 10 per try, e.g. a 1200 KB image at 100 is
            // retried at 90, then 80, until it is 500 KB or less.
            var options = 100
            // Size is checked in whole kilobytes by integer division, so up to 512,999 bytes still
            // count as 500 and pass.
            while (baos.toByteArray().size / 1024 > 500) {
                baos.reset()
                options -= 10
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                val kb = baos.toByteArray().size.toLong()
            }
            // The file name is the current time as yyyyMMddHHmmss, so two calls in the same second
            // share one file name.
            val sdf = SimpleDateFormat("yyyyMMddHHmmss")
            val date = sdf.format(Date(System.currentTimeMillis()))
            val file = File(
                DorrefenApp.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    ?: DorrefenApp.get().filesDir,
                "$date.png"
            )
            // createNewFile is called only when no file exists at that path yet, or when the path
            // is a directory.
            if (file.isDirectory || !file.exists()) {
                file.createNewFile()
            }
            // Write failures are only printed; the File is returned in any case, possibly empty or
            // incomplete.
            try {
                val fos = FileOutputStream(file)
                try {
                    // use closes the stream after writing, even if write or flush throws.
                    fos.use {
                        it.write(baos.toByteArray())
                        it.flush()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            return file
        }
    }
}
