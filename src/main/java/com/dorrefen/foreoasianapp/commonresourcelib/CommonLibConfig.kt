/*
 * Starts the common library when its singleton is created in the app's main process. It publishes
 * injected collaborators to static fields, initialises preferences, the downloader and the
 * battery-info map, then observes groupVersion. Each non-empty groupVersion value launches
 * background syncs for categories, type status, functions, groups, properties, mask images,
 * reminder treatments, regions and firmware targets, storing results locally and posting some into
 * the companion's live-data holders. Function, group, property and mask-image syncs are
 * incremental: a stored update time of "0" means seed from a bundled JSON asset first. Mask
 * treatments and their media sync through getLatestGlobalMultiMaskFieldData.
 */
package com.dorrefen.foreoasianapp.commonresourcelib

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.util.Log
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.dorrefen.common.Result
import com.dorrefen.common.model.ApiConstans
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.NewProductGroup
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.model.ProductFunctionsData
import com.dorrefen.common.model.ProductGroupTypeData
import com.dorrefen.common.model.ProductPropertiesData
import com.dorrefen.common.model.UsageLogBean
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.model.ufo.MaskInfoDetail
import com.dorrefen.common.model.ufo.UfoSheetMaskBean
import com.dorrefen.common.model.ufo.UfoSheetMaskBeanResult
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.utils.writeProductTypeStatusLocal
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceBatteryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.bean.RegisterCategoryBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderTreatmentDataInfo
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.ShopContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.FindTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ForceUpdateOrSaveTreatmentMediaContentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.LatestGlobalMultiMaskFieldDataCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ModifyOrSaveTreatmentCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.PostUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getFileNameWithSuffix
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonHttpUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DevicePreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getProductGroupMapFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getProductIdMapFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readFirmwareTargetVersionFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductAllTreatmentFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocalByTypeId
import com.dorrefen.foreoasianapp.commonresourcelib.utils.writeAllReminderTreatmentLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.writeAllTreatmentRegionListLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.writeFirmwareTargetVersionLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.writeMaskInfoImageToLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.writeProductFunctionsListLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.writeProductGroupListLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.writeProductPropertyLocal
import com.dorrefen.network.ApiManager
import com.dorrefen.network.PreferencesUtil
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Built once by the injector, and all setup happens in init, so creating the instance is what
 * starts the library. findTreatmentUseCase is a plain constructor parameter and survives only
 * through the static field set in init.
 */
@Singleton
class CommonLibConfig @Inject constructor(
    val application: Application,
    val commonDeviceRepository: CommonDeviceRepository,
    val commonHttpUtils: CommonHttpUtils,
    val shopContentRepository: ShopContentRepository,
    val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val latestGlobalMultiMaskFieldDataCase: LatestGlobalMultiMaskFieldDataCase,
    internal val forceUpdateOrSaveTreatmentMediaContentUseCase: ForceUpdateOrSaveTreatmentMediaContentUseCase,
    val globalContentRepository: ContentRepository,
    private val postUsageLogUseCase: PostUsageLogUseCase,
    val devicesRepository: DevicesRepository,
    val modifyOrSaveTreatmentCommandUseCase: ModifyOrSaveTreatmentCommandUseCase,
    findTreatmentUseCase: FindTreatmentUseCase,
) {

    /**
     * Process-wide state for code that has no injected instance. The static references stay null
     * until init runs in the main process, so callers must handle null before then.
     */
    companion object {
        var staticApplication: Application? = null
        var staticModifyOrSaveTreatmentCommandUseCase: ModifyOrSaveTreatmentCommandUseCase? = null
        var staticFindTreatmentUseCase: FindTreatmentUseCase? = null

        var staticCommonDeviceRepository: CommonDeviceRepository? = null
        var staticCommonEventDisposeUtils: CommonEventDisposeUtils? = null

        //0是globalType 1是faqType 2是leloType
        var currentDeviceType: Int? = null
        /**
         * Setting a non-empty value here starts every sync in setObserver. Its text also sets the
         * wait for the delivery country code and decides whether mask images are fetched.
         */
        var groupVersion: MyMutableLiveData<String?> = MyMutableLiveData()
        var langCode: MyMutableLiveData<String?> = MyMutableLiveData()
        var userDeviceList: MyMutableLiveData<List<Device>?> = MyMutableLiveData()
        var dorrefenDeviceList: MyMutableLiveData<List<Device>?> = MyMutableLiveData()
        var faqDeviceList: MyMutableLiveData<List<Device>?> = MyMutableLiveData()

        /**
         * Gets the cached reminder list first, then the server list with product type images
         * filled in. getAllReminderTreatment posts both.
         */
        var allReminderTreatment: MyMutableLiveData<List<ReminderTreatmentDataInfo?>?> =
            MyMutableLiveData()

        /**
         * Gets the server list when it is non-empty. Otherwise it gets the saved or bundled JSON
         * through setDefaultRegisterCategoryList.
         */
        var registerCategoryBeanList: MyMutableLiveData<List<RegisterCategoryBean>> =
            MyMutableLiveData()

        /**
         * Sentinel update time meaning nothing has been synced yet. The incremental syncs compare
         * stored times with it and seed from bundled assets when they match.
         */
        const val DEFAULT_REQ_TIMESTAMPS = "0"

        /**
         * Null until init runs in the main process, where it takes the map returned by
         * DevicesRepository.
         */
        var devicesBatteryInfoMap: ConcurrentHashMap<String, DeviceBatteryInfo>? = null
        /**
         * A null currentDeviceType makes this check and the two below all return false.
         */
        fun isGlobalType(): Boolean {
            if (currentDeviceType == 0) {
                return true
            }
            return false
        }

        fun isFaqType(): Boolean {
            if (currentDeviceType == 1) {
                return true
            }
            return false
        }

        fun isLELOType(): Boolean {
            if (currentDeviceType == 2) {
                return true
            }
            return false
        }

        /**
         * Any type other than 0 gets the FAQ theme, including null and the LELO type.
         * getDialogThemeResId splits the same way.
         */
        fun getThemeResId(): Int {
            return if (isGlobalType()) {
                R.style.Global_Theme_Dorrefen4YouLight
            } else {
                R.style.Global_Theme_FAQ
            }
        }

        fun getDialogThemeResId(): Int {
            return if (isGlobalType()) {
                R.style.Global_Theme_Dialog_Dorrefen
            } else {
                R.style.Global_Theme_Dialog_FAQ
            }
        }
    }


    /**
     * Runs only when this process's name equals the package name. Secondary processes, and a
     * failed name lookup that returns an empty string, get no static fields, preference setup or
     * syncs. The statics and preference helpers are set before setObserver because the syncs it
     * starts read them.
     */
    init {
        if (getCurProcessName() == application.packageName) {
            staticApplication = application
            commonEventDisposeUtils.subscribe()
            staticCommonEventDisposeUtils = commonEventDisposeUtils
            staticModifyOrSaveTreatmentCommandUseCase = modifyOrSaveTreatmentCommandUseCase
            staticFindTreatmentUseCase = findTreatmentUseCase
            staticCommonDeviceRepository = commonDeviceRepository
            CommonPreferencesUtil.init(application)
            DevicePreferencesUtil.init(application)

            // Stored before the observer is registered, so it is in place before any sync request
            // starts.
            ApiConstans.VERSION_NAME = AppUtils.getVersionName(application)
            initDownloadSettings()
            devicesBatteryInfoMap = devicesRepository.getDeviceBatteryInfoHashMap()
            setObserver()
        }
    }

    /**
     * Configures the downloader once per main process, with its database enabled and 30-second
     * read and connect timeouts.
     */
    private fun initDownloadSettings() {
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(30_000)
            .setConnectTimeout(30_000)
            .build()

        PRDownloader.initialize(application, config)
    }

    /**
     * observeForever has no lifecycle owner, so this observer lives as long as the process. Every
     * non-empty value reruns all the syncs, and null or empty values are ignored. The value is
     * handed to ApiManager.setAppSource before any fetch is launched.
     */
    private fun setObserver() {
        groupVersion.observeForever {
            if (!it.isNullOrEmpty()) {
                ApiManager.setAppSource(it)
                initProduct()
                getAllReminderTreatment()
                // The two *_app_global sources allow 15 checks for the delivery country code, and
                // other sources allow 1. With 15 checks, indexes 0 to 13 may each wait a second
                // while the code is blank, and index 14 requests regardless.
                GlobalScope.launch(Dispatchers.IO) {
                    getTargetVersionByAppAfterDeliveryEstimate(
                        if (it == "dorrefen_app_global" || it == "faq_app_global") {
                            15
                        } else {
                            1
                        }
                    )
                }
                getAllTreatmentRegionList()
            }
        }
    }

    /**
     * Writes the region list only when the response flags success and carries data. A failure is
     * just logged, so any earlier local copy stays in place.
     */
    private fun getAllTreatmentRegionList() {
        GlobalScope.launch(Dispatchers.IO) {
            when (val result = commonHttpUtils.getAllTreatmentRegionList()) {
                is Result.Success -> with(result) {
                    if (data.success) {
                        data.data?.let { info ->
                            writeAllTreatmentRegionListLocal(application, info)
                        }
                    }
                }
                is Result.Failure -> {
                    Log.d("DeviceSeries", "Failure")
                }
            }
        }
    }

    // Waits up to delayTime seconds for the delivery estimate country code before requesting
    internal suspend fun getTargetVersionByAppAfterDeliveryEstimate(delayTime: Int) {
        // With delayTime 1 the only index is 0, and 0 < 0 is false, so the request goes out at
        // once. A delayTime of 0 or less runs no iteration and sends no request.
        for (index in 0 until delayTime) {
            val countryCode = PreferencesUtil.getString("delivery_estimate_country_code", "")
            if (countryCode.isBlank() && index < delayTime - 1) {
                delay(1000)
                continue
            }
            getTargetVersionByApp()
            return
        }
    }

    /**
     * Reads the stored target versions before asking the server. The local copy is overwritten
     * only when success is exactly true and data is non-null, so a null success flag counts as
     * failure.
     */
    private suspend fun getTargetVersionByApp() {
        readFirmwareTargetVersionFromLocal(application)

        when (val result = commonHttpUtils.getTargetVersionByAppNew()) {
            is Result.Success -> with(result) {
                if (data.success == true) {
                    data.data?.let {
                        writeFirmwareTargetVersionLocal(application, it)
                    }
                }
            }
            is Result.Failure -> {
            }
        }
    }

    /**
     * Posts the cached list first so observers have data before the request ends, then replaces it
     * with the server list. Each server treatment gets productTypeImage from the stored product
     * type with the same id, or null when none is stored. The list is handed to
     * writeAllReminderTreatmentLocal before those images are set.
     */
    private fun getAllReminderTreatment() {
        GlobalScope.launch(Dispatchers.IO) {
            allReminderTreatment.postValue(readProductAllTreatmentFromLocal(application))
            when (val result = commonHttpUtils.getAllReminderTreatment(arrayOf())) {
                is Result.Success -> with(result) {
                    if (data.success) {
                        val list = data.data
                        list?.let {
                            writeAllReminderTreatmentLocal(application, it)
                            it.forEach { treatment ->
                                val productTypeBean =
                                    readProductTypeBeanFromLocalByTypeId(
                                        application,
                                        treatment.productTypeId
                                    )
                                treatment.productTypeImage = productTypeBean?.productTypeImage
                            }
                            allReminderTreatment.postValue(it)
                        }
                    }
                }
                is Result.Failure -> {
                    Log.d("getAllReminderTreatment", "Failure")
                }
            }
        }
    }

    /**
     * Finds this process id among the running processes and returns its name. It returns an empty
     * string when the list is null or has no match, and init then skips setup.
     */
    private fun getCurProcessName(): String {
        val pid = Process.myPid()
        val mActivityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses ?: arrayListOf()) {
            if (appProcess.pid == pid) {
                Log.d("testestetset", "getCurProcessName: ${appProcess.processName}")
                return appProcess.processName
            }
        }
        return ""
    }

    /**
     * Runs the catalogue syncs in order inside one IO coroutine. Register categories and type
     * status launch their own coroutines and are not awaited, while functions, groups and
     * properties finish in sequence. On global sources the group step can hold the rest back about
     * 14 seconds. Mask images are fetched only for dorrefen_app_global and dorrefen_app_china, and
     * usage logs are uploaded last.
     */
    private fun initProduct() {
        GlobalScope.launch(Dispatchers.IO) {
            getProductRegisterCategoryList()
            getProductTypeStatus()
            getProductFunction()
            getProductGroupAfterDeliveryEstimate(
                if (groupVersion.value == "dorrefen_app_global" || groupVersion.value == "faq_app_global") {
                    15
                } else {
                    1
                }
            )
            getProductProperty()
            if (groupVersion.value == "dorrefen_app_global" || groupVersion.value == "dorrefen_app_china") {
                queryUfoInfoImageData()
            }
            // Rebuilt from local data after all the steps above. The property step rebuilds the
            // map only when its request succeeds.
            DeviceType.setProductMap(getProductIdMapFromLocal(application))
            queryUsageLog()
        }
    }

    /**
     * Launches its own coroutine, so this suspend call returns at once. The default list is posted
     * before the request, so observers never wait on the network. A failed request, an
     * unsuccessful response or an empty list posts the default again. A non-empty list is posted
     * and saved as JSON to serve as the default later.
     */
    private suspend fun getProductRegisterCategoryList() {
        GlobalScope.launch(Dispatchers.IO) {
            setDefaultRegisterCategoryList()
            when (val result =
                commonHttpUtils.getGlobalProductRegisterCategoryList(DEFAULT_REQ_TIMESTAMPS)) {
                is Result.Success -> with(result) {
                    val respones = data
                    if (respones.success) {
                        val list = respones.data
                        if (list == null || list.size <= 0) {
                            setDefaultRegisterCategoryList()
                        } else {
                            registerCategoryBeanList.postValue(list)
                            GsonUtil.toJsonString(list)?.let {
                                CommonPreferencesUtil.saveValue(
                                    "PRODUCT_REGISTER_CATEGORY_LIST_RESULT", it
                                )
                            }
                        }
                    } else {
                        setDefaultRegisterCategoryList()
                    }
                }
                is Result.Failure -> {
                    setDefaultRegisterCategoryList()
                }
            }
        }
    }

    /**
     * Prefers the JSON saved from the last good response. It falls back to the bundled asset,
     * which is passed as the default value of the preference read.
     */
    private fun setDefaultRegisterCategoryList() {
        val local =
            FileUtil.getJson(application, "common_register_category_list.json")
        registerCategoryBeanList.postValue(
            GsonUtil.jsonToList(
                CommonPreferencesUtil.getString(
                    "PRODUCT_REGISTER_CATEGORY_LIST_RESULT", local
                ),
                RegisterCategoryBean::class.java
            )
        )
    }

    /**
     * Stored only when the response flags success and carries data. Otherwise the previous local
     * status stays.
     */
    private fun getProductTypeStatus() {
        GlobalScope.launch(Dispatchers.IO) {
            when (val result = commonHttpUtils.getProductTypeStatus()) {
                is Result.Success -> with(result) {
                    val response = data
                    if (response.success && response.data != null) {
                        application.writeProductTypeStatusLocal(response)
                    }
                }
                is Result.Failure -> {
                }
            }
        }
    }

    /**
     * Incremental sync keyed by MAX_UFO_INFO_IMAGE_TIME. With no stored time, or "0", the bundled
     * list is written locally and its largest createTime becomes the request time. For example,
     * items with createTime 5 and 9 give "9", and a null or empty asset list gives "0". The seeded
     * time is not saved, so each run reseeds from the asset until a response with images arrives.
     */
    private suspend fun queryUfoInfoImageData() {
        val reqTimeStamps = CommonPreferencesUtil.getString(
            "MAX_UFO_INFO_IMAGE_TIME", DEFAULT_REQ_TIMESTAMPS
        )
        val finalReqTimeStamps: String
        if (reqTimeStamps.isNullOrEmpty() || reqTimeStamps == DEFAULT_REQ_TIMESTAMPS) {
            val info = FileUtil.getJson(
                application, "common_mask_info_image_list.json"
            )
            val returnSize =
                GsonUtil.jsonToList(info, MaskInfoDetail::class.java)
            finalReqTimeStamps = if (!returnSize.isNullOrEmpty()) {
                val maxItem = returnSize.maxByOrNull {
                    it.createTime
                }
                maxItem?.createTime.toString()
            } else {
                DEFAULT_REQ_TIMESTAMPS
            }
            writeMaskInfoImageToLocal(application, returnSize)
        } else {
            finalReqTimeStamps = reqTimeStamps
        }
        // Only a non-empty maskList saves a new stored time, its largest createTime, and replaces
        // the local images. An empty list or a failure keeps both as they were.
        when (val result = commonHttpUtils.getMaskInfoImage(finalReqTimeStamps)) {
            is Result.Success -> with(result) {
                data.data?.maskList?.let {
                    val maxTimestampItem = it.maxByOrNull { item ->
                        item.createTime
                    }
                    maxTimestampItem?.let { maxItem ->
                        CommonPreferencesUtil.saveValue(
                            "MAX_UFO_INFO_IMAGE_TIME", maxItem.createTime.toString()
                        )
                        writeMaskInfoImageToLocal(application, data.data?.maskList)
                    }
                }
            }
            is Result.Failure -> {
                Log.d("DeviceSeries", "Failure")
            }
        }
    }

    /**
     * Same incremental pattern, under PRODUCT_PROPERTIES_UPDATE_TIME. When seeding, every
     * productPropertyDto's ppcList is flattened into one list and written, skipping null lists. A
     * successful response saves its maxPropertyTime, rewrites the flattened list and rebuilds the
     * DeviceType product map.
     */
    private suspend fun getProductProperty() {
        val reqTimeStamps = CommonPreferencesUtil.getString(
            "PRODUCT_PROPERTIES_UPDATE_TIME", DEFAULT_REQ_TIMESTAMPS
        )
        val finalReqTimeStamps: String
        Log.d("testestetset", "getProductProperty: $reqTimeStamps")
        if (reqTimeStamps.isNullOrEmpty() || reqTimeStamps == DEFAULT_REQ_TIMESTAMPS) {
            val info = FileUtil.getJson(
                application, "common_products_property_list.json"
            )
            val result = GsonUtil.jsonToBean(
                info,
                ProductPropertiesData::class.java
            )
            val returnSize = arrayListOf<Ppc>()
            result?.productPropertyDtoList?.forEach { productPropertyDto ->
                productPropertyDto.ppcList?.let {
                    returnSize.addAll(it)
                }
            }
            writeProductPropertyLocal(application, returnSize)
            // An asset without maxPropertyTime leaves the request time at "0". This seeded time is
            // not saved, only a server response saves one.
            finalReqTimeStamps = result?.maxPropertyTime?.toString() ?: DEFAULT_REQ_TIMESTAMPS
        } else {
            finalReqTimeStamps = reqTimeStamps
        }
        when (val result = commonHttpUtils.getProductProperty(finalReqTimeStamps)) {
            is Result.Success -> with(result) {
                val response = data
                if (response.success) {
                    response.data?.let {
                        CommonPreferencesUtil.saveValue(
                            "PRODUCT_PROPERTIES_UPDATE_TIME",
                            it.maxPropertyTime.toString()
                        )
                        val returnSize = arrayListOf<Ppc>()
                        it.productPropertyDtoList?.forEach { productPropertyDto ->
                            productPropertyDto.ppcList?.let {
                                returnSize.addAll(it)
                            }
                        }
                        writeProductPropertyLocal(application, returnSize)
                        DeviceType.setProductMap(getProductIdMapFromLocal(application))
                    }
                }
            }
            is Result.Failure -> {
                Log.d("DeviceSeries", "Failure")
            }
        }
    }

    /**
     * Function-list version of the same pattern, under PRODUCT_FUNCTIONS_UPDATE_TIME. When
     * seeding, reqTimeStamps is replaced by the asset's maxFunctionsTime, or by 0 when the asset
     * lacks it. Otherwise the stored time is sent unchanged.
     */
    private suspend fun getProductFunction() {
        var reqTimeStamps = CommonPreferencesUtil.getString(
            "PRODUCT_FUNCTIONS_UPDATE_TIME", DEFAULT_REQ_TIMESTAMPS
        )
        Log.d("testestetset", "getProductFunction: $reqTimeStamps")
        var maxSecondFunction = 0L
        if (reqTimeStamps.isNullOrEmpty() || reqTimeStamps == DEFAULT_REQ_TIMESTAMPS) {
            val info = FileUtil.getJson(
                application, "common_products_function_list.json"
            )
            val result = GsonUtil.jsonToBean(
                info,
                ProductFunctionsData::class.java
            )
            val returnSize = arrayListOf<NewProductFunctions>()
            result?.productFunctionRepDtoList?.forEach { productPropertyDto ->
                productPropertyDto.productFunctionsList?.let {
                    returnSize.addAll(it)
                }
            }
            maxSecondFunction = result?.maxFunctionsTime ?: 0
            writeProductFunctionsListLocal(application, returnSize)
            reqTimeStamps = maxSecondFunction.toString()
        }
        // A successful response saves maxFunctionsTime and overwrites the local list with its
        // functions, flattened across every productFunctionRepDtoList entry. A failure keeps both
        // the previous list and the previous time.
        when (val result = commonHttpUtils.getFunctionList(reqTimeStamps)) {
            is Result.Success -> with(result) {
                val response = data
                if (response.success) {
                    response.data?.let {
                        CommonPreferencesUtil.saveValue(
                            "PRODUCT_FUNCTIONS_UPDATE_TIME",
                            it.maxFunctionsTime.toString()
                        )
                        val returnSize = arrayListOf<NewProductFunctions>()
                        it.productFunctionRepDtoList?.forEach { productFunctionRepDto ->
                            productFunctionRepDto.productFunctionsList?.let {
                                returnSize.addAll(it)
                            }
                        }
                        writeProductFunctionsListLocal(application, returnSize)
                    }
                }
            }
            is Result.Failure -> {
                Log.d("DeviceSeries", "Failure")
            }
        }
    }

    // Waits up to delayTime seconds for the delivery estimate country code before requesting
    private suspend fun getProductGroupAfterDeliveryEstimate(delayTime: Int) {
        for (index in 0 until delayTime) {
            val countryCode = PreferencesUtil.getString("delivery_estimate_country_code", "")
            // Example with delayTime 15 and the country code saved after about three seconds:
            // indexes 0 to 2 each wait, and index 3 finds the code and requests.
            if (countryCode.isBlank() && index < delayTime - 1) {
                delay(1000)
                continue
            }
            getProductGroup()
            return
        }
    }

    /**
     * Group version of the incremental pattern, under PRODUCT_GROUP_TYPE_UPDATE_TIME. It seeds
     * from common_products_group_list.json and uses the asset's maxGroupTime, or 0, as the request
     * time.
     */
    private suspend fun getProductGroup() {
        var reqTimeStamps = CommonPreferencesUtil.getString(
            "PRODUCT_GROUP_TYPE_UPDATE_TIME", DEFAULT_REQ_TIMESTAMPS
        )
        Log.d("testestetset", "getProductGroup: $reqTimeStamps")
        var maxSecondGroup = 0L
        if (reqTimeStamps.isNullOrEmpty() || reqTimeStamps == DEFAULT_REQ_TIMESTAMPS) {
            val info = FileUtil.getJson(
                application, "common_products_group_list.json"
            )
            val result = GsonUtil.jsonToBean(
                info,
                ProductGroupTypeData::class.java
            )
            val returnSize = arrayListOf<NewProductGroup>()
            result?.productGroupRspDto?.forEach { productPropertyDto ->
                productPropertyDto.productGroupList?.let {
                    returnSize.addAll(it)
                }
            }
            maxSecondGroup = result?.maxGroupTime ?: 0
            writeProductGroupListLocal(application, returnSize)
            reqTimeStamps = maxSecondGroup.toString()
        }
        when (val result = commonHttpUtils.getGlobalProductGroupType(reqTimeStamps)) {
            is Result.Success -> with(result) {
                val response = data
                if (response.success) {
                    response.data?.let {
                        CommonPreferencesUtil.saveValue(
                            "PRODUCT_GROUP_TYPE_UPDATE_TIME",
                            it.maxGroupTime.toString()
                        )
                        val returnSize = arrayListOf<NewProductGroup>()
                        it.productGroupRspDto?.forEach { productGroupRspDto ->
                            productGroupRspDto.productGroupList?.let { productGroupList ->
                                returnSize.addAll(productGroupList)
                            }
                        }
                        // After the fresh groups are written, the product map is rebuilt and the
                        // Bluetooth names are registered from them.
                        writeProductGroupListLocal(application, returnSize)

                        DeviceType.setProductMap(getProductIdMapFromLocal(application))
                        updateDeviceDescription()
                    }
                }
            }
            is Result.Failure -> {
                Log.d("DeviceSeries", "Failure")
            }
        }
        // Runs after the request whatever the outcome, so device names are registered from local
        // groups even after a failure or an unsuccessful response. After a success this is a
        // second registration pass.
        updateDeviceDescription()
    }

    /**
     * For each product type in each stored group, registers every productBluetoothName together
     * with its productTypeName. Groups with no productTypeList are skipped.
     */
    private fun updateDeviceDescription() {
        application.getProductGroupMapFromLocal().forEach { productGroupEntry ->
            productGroupEntry.value.productTypeList?.forEach { productTypeBean ->
                productTypeBean.productBluetoothName.forEach {
                    commonDeviceRepository.registerDeviceDescriptionAndType(
                        productTypeBean.productTypeName, it
                    )
                }
            }
        }
    }

    /**
     * Public entry for the mask treatment sync. The language code comes from languageInterface, or
     * "en" when none is set. It selects both the bundled asset path and the preference key suffix,
     * so each language keeps its own last-updated time. The bundled data is applied first, then
     * the server is asked for changes since the saved time. A failure leaves the data taken from
     * the asset in place.
     */
    fun getLatestGlobalMultiMaskFieldData() {
        GlobalScope.launch(Dispatchers.IO) {
            val v2FileLangCode = CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en"
            val info = FileUtil.getJson(
                application, LatestGlobalMultiMaskFieldDataCase.getLatestGlobalMultiMaskFieldFilePath(v2FileLangCode)
            )
            val ufoSheetMaskBeanResult =
                GsonUtil.jsonToBean(
                    info,
                    UfoSheetMaskBeanResult::class.java
                )
            ufoSheetMaskBeanResult?.let {
                multiMaskFieldDataUpdate(it, v2FileLangCode)
            }

            // Applying the asset also saves that asset's largest updated time under this key. So
            // when the asset had items, this read returns that just-saved value; otherwise it
            // returns the earlier value or "0".
            val savedLangCode = CommonPreferencesUtil.getString(
                LatestGlobalMultiMaskFieldDataCase.LATESTGLOBALMULTIMASKFIELD_MAX_UPDATED + v2FileLangCode, "0"
            )
            val params = LatestGlobalMultiMaskFieldDataCase.Params(
                savedLangCode, v2FileLangCode
            )
            when (val result = latestGlobalMultiMaskFieldDataCase.invoke(params)) {
                is Result.Success -> with(result) {
                    multiMaskFieldDataUpdate(data, v2FileLangCode)
                }
                is Result.Failure -> {
                }
            }
        }
    }

    /**
     * Returns null when no product type with this id is stored locally. multiMaskFieldDataUpdate
     * uses it as the type-name lookup when converting mask beans.
     */
    internal fun productTypeIdToransformTypeName(typeId: String): String? {
        return readProductTypeBeanFromLocalByTypeId(application, typeId)?.productTypeName
    }

    /**
     * Converts each mask bean to a treatment item, with productTypeIdToransformTypeName supplying
     * type names. The items are stored one by one and the largest updated time is saved per
     * language. A result with null data still launches the media step, with an empty list.
     */
    private suspend fun multiMaskFieldDataUpdate(it: UfoSheetMaskBeanResult, v2FileLangCode: String) {
        val ufoTreatmentsItems = arrayListOf<UfoTreatmentsItem>()
        it.data?.let { ufoSheetMaskBeanList ->
            ufoSheetMaskBeanList.forEach { ufoSheetMaskBean ->
                ufoTreatmentsItems.add(
                    UfoSheetMaskBean.ufoSheetMaskBeanToUfoTreatmentsItem(
                        ufoSheetMaskBean
                    ) { typeId -> productTypeIdToransformTypeName(typeId) }
                )
            }
        }
        GsonUtil.toJsonString(ufoTreatmentsItems)?.let {
            Log.d("multiMask", it)
        }

        // Items are stored newest first. Each updated value must be numeric text within Int range,
        // or toInt throws and nothing is stored.
        val sortedTreatmentsItems = ufoTreatmentsItems.sortedByDescending { item -> item.updated.toInt() }

        sortedTreatmentsItems.forEach { ufoTreatmentsItem ->
            insertOrUpdateTreatment(ufoTreatmentsItem)
        }

        // The saved value is updated with "000" appended, so "1234567" is saved as "1234567000".
        // Nothing is saved when the list is empty.
        sortedTreatmentsItems.maxByOrNull {
            it.updated.toInt()
        }?.let {
            CommonPreferencesUtil.saveValue(LatestGlobalMultiMaskFieldDataCase.LATESTGLOBALMULTIMASKFIELD_MAX_UPDATED + v2FileLangCode, it.updated + "000")
        }
        // Launched without waiting, so this function returns before the media content use case has
        // run.
        GlobalScope.launch(Dispatchers.IO) {
            forceUpdateOrSaveTreatmentMediaContentUseCase.invoke(
                ForceUpdateOrSaveTreatmentMediaContentUseCase.Params(downloadImageListByData(it.data))
            )
        }
    }

    /**
     * Builds the media list for each bean. The icon, piece image and video are added only when
     * non-empty, while common files, voice files, icons and the two specific-key audio values are
     * added as they are. Every entry of one bean shares an updated and created value:
     * multiMaskFieldDataDto.createTime divided by 1000, as text. For example, 1234567890 gives
     * "1234567", and a missing createTime gives the text "null".
     */
    fun downloadImageListByData(data: List<UfoSheetMaskBean>?): List<MediaContent> {
        val downloads = arrayListOf<MediaContent>()
        data?.forEach {
            val maskIcon = it.maskDto?.maskIcon
            val maskPieceImage = it.maskDto?.maskPieceImage
            val maskVideoUrl = it.maskDto?.maskVideoUrl
            val languageCode = CommonEventDisposeUtils.languageInterface?.getLanguageCode()

            val updated =
                (it.multiMaskFieldDataDto?.createTime?.div(1000)).toString()
            // fileName is the file name with suffix taken from the URL, or an empty string when
            // none can be taken. lang is read once per bean and may be null.
            if (!maskIcon.isNullOrEmpty()) {
                downloads.add(
                    MediaContent(
                        fileName = maskIcon.getFileNameWithSuffix() ?: "",
                        lang = languageCode,
                        filePath = maskIcon,
                        updated = updated,
                        created = updated,
                    )
                )
            }

            if (!maskPieceImage.isNullOrEmpty()) {
                downloads.add(
                    MediaContent(
                        fileName = maskPieceImage.getFileNameWithSuffix() ?: "",
                        lang = languageCode,
                        filePath = maskPieceImage,
                        updated = updated,
                        created = updated,
                    )
                )
            }

            if (!maskVideoUrl.isNullOrEmpty()) {
                downloads.add(
                    MediaContent(
                        fileName = maskVideoUrl.getFileNameWithSuffix() ?: "",
                        lang = languageCode,
                        filePath = maskVideoUrl,
                        updated = updated,
                        created = updated,
                    )
                )
            }

            if (!maskIcon.isNullOrEmpty()) {
                downloads.add(
                    MediaContent(
                        fileName = maskIcon.getFileNameWithSuffix() ?: "",
                        lang = languageCode,
                        filePath = maskIcon,
                        updated = updated,
                        created = updated,
                    )
                )
            }

            // Each common file uses keyValue as both the path and the source of the file name.
            it.maskDto?.maskCommonFiles?.forEach {
                downloads.add(
                    MediaContent(
                        fileName = it.keyValue?.getFileNameWithSuffix() ?: "",
                        lang = languageCode,
                        filePath = it.keyValue,
                        updated = updated,
                        created = updated,
                    )
                )
            }

            it.multiMaskFieldDataDto?.maskSteps?.forEach { maskStep ->
                maskStep.voiceFileUrl?.forEach { voiceFileUrl ->
                    downloads.add(
                        MediaContent(
                            fileName = voiceFileUrl?.getFileNameWithSuffix() ?: "",
                            lang = languageCode,
                            filePath = voiceFileUrl,
                            updated = updated,
                            created = updated,
                        )
                    )
                }
            }

            it.multiMaskFieldDataDto?.maskFeatures?.forEach { maskFeature ->
                maskFeature.iconsFileUrl?.forEach { iconsFileUrl ->
                    downloads.add(
                        MediaContent(
                            fileName = iconsFileUrl?.getFileNameWithSuffix() ?: "",
                            lang = languageCode,
                            filePath = iconsFileUrl,
                            updated = updated,
                            created = updated,
                        )
                    )
                }
            }

            it.multiMaskFieldDataDto?.maskKeyIngredients?.forEach { maskKeyIngredient ->
                maskKeyIngredient.iconsFileUrl?.forEach { iconsFileUrl ->
                    downloads.add(
                        MediaContent(
                            fileName = iconsFileUrl?.getFileNameWithSuffix() ?: "",
                            lang = languageCode,
                            filePath = iconsFileUrl,
                            updated = updated,
                            created = updated,
                        )
                    )
                }
            }

            it.multiMaskFieldDataDto?.maskPhases?.forEach { maskPhase ->
                maskPhase.iconsFileUrl?.forEach { iconsFileUrl ->
                    downloads.add(
                        MediaContent(
                            fileName = iconsFileUrl?.getFileNameWithSuffix() ?: "",
                            lang = languageCode,
                            filePath = iconsFileUrl,
                            updated = updated,
                            created = updated,
                        )
                    )
                }
            }

            it.multiMaskFieldDataDto?.maskSteps?.forEach { maskStep ->
                maskStep.voiceFileUrl?.forEach { voiceFileUrl ->
                    downloads.add(
                        MediaContent(
                            fileName = voiceFileUrl?.getFileNameWithSuffix() ?: "",
                            lang = languageCode,
                            filePath = voiceFileUrl,
                            updated = updated,
                            created = updated,
                        )
                    )
                }
            }

            // The two specific-key audio objects contribute their appValue when the object itself
            // is present, even if appValue is null.
            it.specificKeyAudioDto?.let {
                downloads.add(
                    MediaContent(
                        fileName = it.appValue?.getFileNameWithSuffix() ?: "",
                        lang = languageCode,
                        filePath = it.appValue,
                        updated = updated,
                        created = updated,
                    )
                )
            }

            it.specificKeyBottomAudioDto?.let {
                downloads.add(
                    MediaContent(
                        fileName = it.appValue?.getFileNameWithSuffix() ?: "",
                        lang = languageCode,
                        filePath = it.appValue,
                        updated = updated,
                        created = updated,
                    )
                )
            }
        }

        return downloads
    }

    /**
     * multiMaskFieldDataUpdate calls this once per item, newest first, leaving langCode at its
     * null default.
     */
    suspend fun insertOrUpdateTreatment(
        ufoTreatmentsItem: UfoTreatmentsItem, langCode: String? = null
    ) {
        globalContentRepository.insertOrUpdateTreatment(ufoTreatmentsItem, langCode)
    }

    /**
     * Uploads every stored usage log in a single request. An empty store returns before any
     * request is made. All stored logs are deleted only when the server flags success, so a
     * failure keeps them for the next sync.
     */
    private suspend fun queryUsageLog() {
        val logList = globalContentRepository.getLogList()
        Log.d("usage_log", "queryUsageLog: $logList")
        if (logList.isEmpty()) {
            return
        }
        logList.forEach {
            // A log with no user id gets the current user's id. When no user id is available, it
            // gets the current time in milliseconds as text.
            if (it.userId.isNullOrEmpty()) {
                it.userId = if (!commonEventDisposeUtils.commonUserInterface?.getUserid().isNullOrEmpty()) {
                    commonEventDisposeUtils.commonUserInterface?.getUserid()
                } else {
                    System.currentTimeMillis().toString()
                }
            }
        }
        val params = PostUsageLogUseCase.Params(
            UsageLogBean(
                logBeanList = logList
            )
        )
        // Result.Failure is ignored on purpose here: the logs are not deleted and no retry is made
        // in this run.
        when (val result = postUsageLogUseCase.invoke(params)) {
            is Result.Success -> with(result) {
                if (data.success) {
                    globalContentRepository.deleteAllUsageLog()
                }
            }
            is Result.Failure -> Unit
        }
    }
}
