/*
 * Bridges the shared event interface to this app. Device lookups, registration, updates and hotfix
 * requests go to a new CommonModuleRequestUtils on each call. Navigation calls build intents for
 * app screens, and analytics calls go to MobclickAgent. On construction it starts background work:
 * it moves old preferences into CommonPreferencesUtil, copies cached UI strings into the resource
 * repository, then observes test devices on the main thread to push the device lists. It also
 * re-runs file migration each time the language code changes.
 */
package com.dorrefen.kotlin.commonevent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FqcBleDeviceInFoModel
import com.dorrefen.common.model.registerdevice.RequestAddProductRegisterBean
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity
import com.dorrefen.foreoasianapp.activitys.homepage.PdfReadActivity
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity
import com.dorrefen.foreoasianapp.app.DorrefenApp
import com.dorrefen.foreoasianapp.appresourcelib.base.ActivityLifecycleMonitorUtils
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.commonresourcelib.data.db.entities.LanguagesUiStringItem
import com.dorrefen.foreoasianapp.appresourcelib.domain.repository.AppResourceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventInterface
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetRecommendListRequestEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.JumpToProductDetailEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.WarrantyBean
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.GlobalApiRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveTestDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.FileMigrationUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper
import com.dorrefen.foreoasianapp.utils.CommonModuleRequestUtils
import com.dorrefen.kotlin.ui.warranty.WarrantyTermsFragment
import com.umeng.analytics.MobclickAgent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Single scope matters here, because each new instance would launch the init jobs again and add
 * another set of observeForever observers, which this class never removes.
 */
@Singleton
class CommonEventImpl @Inject constructor(

    val context: Context,
    val commonShopContentRepository: ShopContentRepository,
    private val defaultAppResourceRepository: AppResourceRepository,
    val devicesRepository: DevicesRepository,
    private val observeTestDevicesUseCase: ObserveTestDevicesUseCase,
    val globalApiRepository: GlobalApiRepository
) : CommonEventInterface {
    /**
     * The three pieces of work below are independent. The two IO coroutines run concurrently, so
     * there is no ordering between the preference move and the UI string copy.
     */
    init {
        //初始化信息
        GlobalScope.launch(Dispatchers.IO) {
             try {
                // Opens the legacy preference file by name so its entries can be moved into
                // CommonPreferencesUtil.
                val oldPrefs = context.getSharedPreferences(
                    "com.dorrefen.foreoasian.data.globalpreferences",
                    Context.MODE_PRIVATE
                )
                 // Each entry keeps its key, and null values are skipped. For example, a stored
                 // key "x" with value 3 becomes saveValue("x", 3).
                 oldPrefs.all?.forEach { (key, value) ->
                    value?.let { CommonPreferencesUtil.saveValue(key, it) }
                }
                // The clear runs only if every copy succeeded, since any exception jumps past it.
                // A failed run leaves the old file intact, and the next launch tries again. After
                // a successful clear, later launches find nothing to copy.
                oldPrefs.edit().clear().apply()
            } catch (e: Exception) {
                // 忽略初始化错误
            }
        }
        GlobalScope.launch(Dispatchers.IO){
             // Reads the UI string items cached by the shop content repository.
             val uiItems = commonShopContentRepository.getAllUiStringItem()
            // A null or empty result skips the insert, but the coroutine still goes on to register
            // the device observer.
            if (!uiItems.isNullOrEmpty()) {
                val languagesUiStringItems = mutableListOf<LanguagesUiStringItem>()
                // Field-by-field copy into the entity type that the app resource repository
                // stores, one output item per input item.
                uiItems.forEach { item ->
                    languagesUiStringItems.add(
                        LanguagesUiStringItem(
                            id = item.id,
                            languageCode = item.languageCode,
                            languageShortCode = item.languageShortCode,
                            appKey = item.appKey,
                            appValue = item.appValue,
                            groupVersion = item.groupVersion,
                            keyType = item.keyType,
                            createTime = item.createTime,
                            isDefault = item.isDefault
                        )
                    )
                }
                defaultAppResourceRepository.insertAllLanguages(languagesUiStringItems)
            }
             // Switches to Main so that the observeForever registration happens on the main
             // thread.
             withContext(Dispatchers.Main){
                 // The emitted value is ignored. Each emission rereads both lists from
                 // CommonLibConfig and pushes them again through a fresh utility.
                 observeTestDevicesUseCase(Unit).observeForever {
                     val commonModuleRequestUtils = CommonModuleRequestUtils()
                     // toMutableList makes a copy, so the utility gets its own list. A null list
                     // value becomes an empty list.
                     val dorrefenDeviceList = CommonLibConfig.dorrefenDeviceList.value?.toMutableList()?: arrayListOf()
                     val faqDeviceList = CommonLibConfig.faqDeviceList.value?.toMutableList()?: arrayListOf()
                     commonModuleRequestUtils.setUserDeviceList(context,dorrefenDeviceList,faqDeviceList)
                 }
            }
        }
        // Runs on every language change, and also on registration if a code is already set. The
        // migration is moved to IO so the main-thread observer does not block.
        AppResourceConfig.languageCode.observeForever {
            GlobalScope.launch(Dispatchers.IO) {
                FileMigrationUtil.migrateCommonFilesToLanguageDirectory(context, true)
            }
        }
    }

    override fun contactUs(context: Context) {
    }

    override fun jumpToMyDevice(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        // The activity is started from the application, not the caller's context, so NEW_TASK is
        // required. CLEAR_TOP drops any activities above an existing MainActivity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("RadioButtonId", R.id.rb_home_device)
        // The device type tab is position 0 for the global type and 1 otherwise.
        intent.putExtra("DeviceTypeSelectPosition", if (CommonLibConfig.isGlobalType()) 0 else 1)
        DorrefenApp.get().startActivity(intent)
    }

    override fun requestGetDeviceInfoBySn(context: Context, sn: String) {
        // No state is kept between calls, because every request builds its own
        // CommonModuleRequestUtils.
        val commonModuleRequestUtils = CommonModuleRequestUtils()
        commonModuleRequestUtils.getDeviceInfoBySn(context, sn)
    }

    override fun requestGetDeviceInfoByMac(context: Context, mac: String) {
        val commonModuleRequestUtils = CommonModuleRequestUtils()
        commonModuleRequestUtils.getDeviceInfoByMac(context, mac)
    }

    override fun requestRegisterDevice(
        context: Context,
        userDeviceRegisterBean: UserDeviceRegisterBean?
    ) {
        // A null bean does nothing, so no request is made.
        userDeviceRegisterBean?.let {
            val commonModuleRequestUtils = CommonModuleRequestUtils()
            commonModuleRequestUtils.registerDevice(context, userDeviceRegisterBean)
        }
    }

    override fun addProductRegister(
        context: Context,
        bean: RequestAddProductRegisterBean?
    ) {
        // Returns before launching when the bean is null.
        bean?:return
        // Fire-and-forget on IO, so this method does not wait for or use the result of
        // addProductRegister.
        GlobalScope.launch(Dispatchers.IO){
            globalApiRepository.addProductRegister(bean)
        }
    }

    override fun requestUnRegisterDevice(context: Context, device: Device?) {
        val commonModuleRequestUtils = CommonModuleRequestUtils()
        // Passes the application instance rather than the context argument.
        commonModuleRequestUtils.unbindDevice(DorrefenApp.get(), device)
    }

    override fun requestUpdateDeviceInfo(
        context: Context,
        userDeviceRegisterBean: UserDeviceRegisterBean?
    ) {
        val commonModuleRequestUtils = CommonModuleRequestUtils()
        // The bean is passed through even when null, unlike requestRegisterDevice, which checks
        // for null first.
        commonModuleRequestUtils.updateDeviceInfo(context, userDeviceRegisterBean)
    }

    override fun logEvent(context: Context, eventName: String, bundle: Bundle?) {
        // LinkedHashMap keeps the bundle's key iteration order in the log line and the event map.
        val map: LinkedHashMap<String, String> = LinkedHashMap()
        bundle?.keySet()?.forEach {
            // Every value is turned into text with a string template, so a null value becomes
            // "null". For example, a bundle {count=2} gives the map {count="2"}.
            map[it] = "${bundle.get(it)}"
        }
        Log.d("CommonEventImpl", "logEvent: $eventName   $map")
        MobclickAgent.onEvent(context, eventName, map)
    }

    override fun chatWithUs(context: Context, questionDesc: String?) {
        // Opens the chat using only the context.
        ZhiChiHelper.startSobotChat(context)
    }

    override fun requestFqcHotFix(
        context: Context,
        fqcBleDeviceInFoModel: FqcBleDeviceInFoModel?
    ) {
        val commonModuleRequestUtils = CommonModuleRequestUtils()
        commonModuleRequestUtils.requestFqcHotfix(context, fqcBleDeviceInFoModel)
    }

    override fun getProductInfoByIds(context: Context, productIds: List<String?>?) {
        val commonModuleRequestUtils = CommonModuleRequestUtils()
        commonModuleRequestUtils.getProductInfoByIds(context, productIds)
    }

    /**
     * A null bean does nothing. A non-empty warrantyId opens the status screen for that claim, and
     * an empty or null one opens the terms screen keyed by serial number.
     */
    override fun viewWarranty(context: Context, warrantyBean: WarrantyBean?) {
        if (warrantyBean != null) {
            if (!TextUtils.isEmpty(warrantyBean.warrantyId)) {
                val map: MutableMap<String, String> = java.util.HashMap()
                // Null fields are sent as empty strings in this branch.
                map["Name"] = warrantyBean.fullName ?: ""
                map["warrantyType"] = warrantyBean.warrantyPeriod ?: ""
                map["warrantyChannel"] = "设备详情"
                map["warrantyStatus"] = warrantyBean.warrantyPeriod ?: ""
                MobclickAgent.onEvent(context, "WarrantyDetail.View", map)
                val bundle = Bundle()
                bundle.putString("warrantyClaimId", warrantyBean.warrantyId)
                val canonicalName = WarrantyStatusFragment::class.java.canonicalName
                startContainerActivity(context, canonicalName, bundle)
            } else {
                val map = HashMap<String, String>()
                // toString on a null fullName gives "null" here, not the empty string used in the
                // other branch.
                map["Name"] = warrantyBean.fullName.toString()
                MobclickAgent.onEvent(context, "WarrantyClaim", map)
                val bundle = Bundle()
                bundle.putString("sn", warrantyBean.sn)
                // Both branches open their fragment through ContainerActivity by its class name.
                val canonicalName = WarrantyTermsFragment::class.java.canonicalName
                startContainerActivity(context, canonicalName, bundle)
            }
        }
    }

    override fun requestUpdateDeviceVersionBySn(context: Context, device: Device?) {
        val commonModuleRequestUtils = CommonModuleRequestUtils()
        commonModuleRequestUtils.requestUpdateDeviceVersionBySn(context, device)
    }

    override fun requestScanScratchCard(context: Context, serialNumber: String) {
        val commonModuleRequestUtils = CommonModuleRequestUtils()
        commonModuleRequestUtils.requestScanScratchCard(context, serialNumber)
    }

    override fun jumpToPdfReader(context: Context, url: String?) {
        // Uses the most recently added monitored activity as the host rather than the context
        // argument.
        val activityList = ActivityLifecycleMonitorUtils.activityListSoftReference
        if (activityList != null && activityList.isNotEmpty()) {
            val activity = activityList.last()
            // Nothing opens if the list is null or empty, or if the last activity is not a
            // FragmentActivity.
            if (activity is FragmentActivity) {
                // A null url is ignored.
                url?.let { PdfReadActivity.start(activity, it) }
            }
        }
    }

    override fun requestRecommendList(
        context: Context,
        getRecommendListRequestEntity: GetRecommendListRequestEntity?
    ) {

    }

    override fun jumpToProductDetail(
        context: Context,
        jumpToProductDetailEntity: JumpToProductDetailEntity?
    ) {
        // A null entity does nothing.
        if (jumpToProductDetailEntity != null) {
            val intent = Intent(context, EShopGoodsdetailsActivity::class.java)
            // NEW_TASK lets this start from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The source must equal "ufo mask" exactly, case included, to add the sourcePage
            // extra.
            if ("ufo mask" == jumpToProductDetailEntity.source) {
                intent.putExtra("sourcePage", "面膜护理")
            }
            intent.putExtra("skuId", jumpToProductDetailEntity.id)
            context.startActivity(intent)
        }
    }

    /**
     * Puts the fragment class name under "fragment" and its arguments under "bundle". The bundle
     * extra is left out when null, and NEW_TASK allows any context to start it.
     */
    private fun startContainerActivity(context: Context, path: String, bundle: Bundle?) {
        val intent = Intent(context, ContainerActivity::class.java)
        intent.putExtra("fragment", path)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
