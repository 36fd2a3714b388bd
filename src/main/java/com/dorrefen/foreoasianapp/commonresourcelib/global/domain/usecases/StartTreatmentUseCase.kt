/*
 * Works out which of the user's devices a treatment reminder should open, then opens the reminder
 * screen for it. doWork copies Params into a ReminderPushNavArgs, and launch runs the search on a
 * background coroutine. The candidates are either the passed device or the cached user device
 * list, and only devices whose product functions contain the requested treatment are kept. Each
 * match writes the function key, page index, resource value and a per-title membership flag into
 * args and isMembershipMap, and launch reads these to pick a device before starting
 * NavHostActivity on the main thread.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.content.Context
import android.util.Log

import androidx.core.os.bundleOf

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.isFaqType
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.DeviceUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.push.ReminderPushNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DevicePreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductGroupList
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductIdByProductTypeNameFromLocal

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartTreatmentUseCase @Inject constructor(
    private val context: Context,
    private val contentRepository: ContentRepository,
    private val devicesRepository: DevicesRepository,

    val commonEventDisposeUtils: CommonEventDisposeUtils,
) : UseCase<StartTreatmentUseCase.Params, Unit>() {
    companion object {
        const val TAG = "treatment.start"
    }

    data class Params(
        val treatmentId: String? = null,
        val treatmentTitleKey: String? = null,
        val productTypeName: String? = null,
        val productTypeKey: String? = null,
        var device: Device? = null,
        val source: String? = null
    )

    /**
     * Maps a treatment title key to whether its matched treatment is a membership treatment. Only
     * non-UFO page matches write it, and a missing key reads as false.
     */
    private val isMembershipMap = mutableMapOf<String?, Boolean>()

    /**
     * A null device in Params selects the cached-list search in launch; a non-null device is only
     * checked for a matching function.
     */
    override fun doWork(params: Params) {
        Log.d(TAG, "[Push Args] \n$params")

        val pushParams = params
        val args: ReminderPushNavArgs = ReminderPushNavArgs(
            treatmentId = pushParams.treatmentId,
            productTypeName = pushParams.productTypeName,
            productTypeKey = pushParams.productTypeKey,
            treatmentTitleKey = pushParams.treatmentTitleKey,
            device = pushParams.device,
            source = pushParams.source
        )
        launch(args)
    }


    private fun launch(args: ReminderPushNavArgs) {
        MainScope().launch(Dispatchers.IO) {
            // Cleared first so that flags from an earlier run cannot change the device choice of
            // this run.
            isMembershipMap.clear()
            val passedDevice: Device? = args.device
            if (passedDevice == null) {
                val deviceList = getDevicesFromLocalCache()
                val filteredDeviceList = filterDevices(deviceList, args)

                Log.d(
                    TAG, "[Device Size]\n" +
                            "local cache size: ${deviceList.size}    \n" +
                            "filter size: ${filteredDeviceList?.size ?: 0}"
                )

                // Candidates are tried newest first by lastlyDate, so the most recently used match
                // ends up first in deviceList. Only the list is used below, not the returned device.
                findDevice(
                    args,
                    filteredDeviceList?.sortedByDescending { it.lastlyDate }
                )
            } else {
                // A passed device with no matching function leaves deviceList empty, so nothing is
                // opened and NULL is logged.
                findProductFunction(args, passedDevice)?.also {
                    args.deviceList.add(passedDevice)
                }
            }

            // Runs on the collected devices before any of their subscription fields are read in
            // the selection below.
            GetRecurlyListUseCase.loadCacheRecerlyList(args.deviceList)

            // A device qualifies if it is UFO series, the treatment is not membership, or it
            // supports subscription. Example: deviceList [X (no support), Y (supports, active)]
            // with a membership treatment selects Y, then any active device in the whole list
            // replaces it.
            val info = args.deviceList
                .firstOrNull { isUfo(it) || !isMembership(args.treatmentTitleKey) || it.isSupportSubscription }
                ?.let { device ->
                    // Prefer a device with an active subscription
                    args.device = args.deviceList
                        .firstOrNull { it.isSubscriptionActive }
                        ?: device

                    args.device?.let { device ->
                        ReminderUtils.checkUfoInitTreatments(device, contentRepository)

                        // Navigation needs the main thread. The string built after it is only the
                        // text for the log line.
                        withContext(Dispatchers.Main) {
                            jumpToReminderPush(args)
                        }

                        "\n" +
                                "productId: ${device.osProductId}\n" +
                                "name: ${device.deviceType.names}\n" +
                                "mac: ${device.mac ?: ""}\n" +
                                "macList: ${args.deviceList.map { it.mac }}\n" +
                                "isSubscription: ${device.isSubscription}\n" +
                                "subscriptionState: ${device.subscription?.state}\n" +
                                "plansSize: ${device.plans?.size}\n" +
                                "isSupportSubscription: ${device.isSupportSubscription}"
                    }

                } ?: "\nNULL"

            // info is either the chosen device's summary or "\nNULL" when no device qualified.
            Log.e(TAG, "[Find Device Info]$info")
        }
    }

    private fun isMembership(titleKey: String?): Boolean {
        return isMembershipMap[titleKey] ?: false
    }

    private fun isUfo(device: Device): Boolean {
        return device.isUFO1Series || device.isUFO2Series || device.isUFO3Series
    }

    /**
     * A device is kept only when its type equals the type derived from productTypeName. A null
     * list gives null.
     */
    private fun filterDevices(deviceList: List<Device>?, args: ReminderPushNavArgs): List<Device>? {
        return deviceList?.filter {
            it.deviceType == DeviceType.fromProductTypeName(args.productTypeName, "")
        }
    }

    /**
     * Adds every candidate that has a matching function to args.deviceList, keeping the order
     * given. Only when none match does it fall back to a device built from the product type name.
     */
    private suspend fun findDevice(args: ReminderPushNavArgs, filterList: List<Device>?): Device? {
        filterList?.forEach { device ->
            findProductFunction(args, device)?.also {
                args.deviceList.add(device)
            }
        }
        // Returns as soon as any listed device matched, so the fallback below is skipped.
        args.deviceList.firstOrNull()?.also {
            return it
        }

        Log.d(
            TAG, "[Find Device By] \n" +
                    "product type name: ${args.productTypeName}"
        )
        return findProductFunction(args)?.also {
            args.deviceList.add(it)
        }
    }

    /**
     * Builds a bare Device from the locally stored product id for the type name and returns it
     * only if one of its functions holds the treatment. A null or empty id ends the search with
     * null.
     */
    private suspend fun findProductFunction(args: ReminderPushNavArgs): Device? {
        val productId = context.readProductIdByProductTypeNameFromLocal(args.productTypeName)
        if (productId.isNullOrEmpty()) return null

        val device = Device(osProductId = productId, productTypeKey = args.productTypeKey)
        return findProductFunction(args, device)?.let { device }
    }

    private suspend fun findProductFunction(
        args: ReminderPushNavArgs,
        device: Device
    ): NewProductFunctions? {
        // Type guard: functions are never read for a device of another type.
        if (device.deviceType != DeviceType.fromProductTypeName(args.productTypeName, "")) {
            return null
        }
        val infos = context.readProductFunctionsListFromLocal(productId = device.osProductId)

        var findFunction: NewProductFunctions? = null
        // find stops at the first filtered function that matches, and that function is kept in
        // findFunction.
        GlobalAllDevicesFragment.filterFunctions(infos).find {
            val isFind = when (it.targetPageIndexAndroid) {

                // Treatment pages of the UFO kind are matched by treatment id against the UFO
                // treatment list; all other pages are matched by title key within the function's
                // target resource value.
                DeviceNavigateUtils.PAGE_UFO_MASK_TREATMENT,
                DeviceNavigateUtils.PAGE_SHEET_TREATMENTS,
                DeviceNavigateUtils.PAGE_CN_UFO_MASK_TREATMENT,
                    -> {
                    findUfoTreatment(args, device, it.targetPageIndexAndroid)
                }

                else -> {
                    val value = it.findTargetResourceValue()
                    val treatment = ReminderUtils.findTreatment(args.treatmentTitleKey, value, args.filterEnable)
                    if (treatment != null) {
                        // Written only on a match, and written again by each later matching
                        // device, so after findDevice they hold the last match's values.
                        args.targetResourceValue = value
                        args.targetResourceKey = "treatments"
                        isMembershipMap[args.treatmentTitleKey] = treatment.isMembership
                    }
                    treatment != null
                }
            }
            if (isFind) {
                findFunction = it
            }
            isFind
        }

        findFunction?.also {
            // Also overwritten per matching device. The last match decides the page args will
            // open.
            args.functionNameKey = it.functionNameKey
            args.targetIndex = it.targetPageIndexAndroid
        }
        return findFunction
    }

    private suspend fun findUfoTreatment(
        args: ReminderPushNavArgs,
        device: Device,
        targetIndex: String? = null
    ): Boolean {
        // True when any UFO treatment read for this device and page has the same id as the
        // reminder.
        return ReminderUtils.readUfoTreatmentDataInfoList(context, device, contentRepository, targetIndex)
            .any { it.id == args.treatmentId }
    }


    private fun jumpToReminderPush(args: ReminderPushNavArgs) {
        val productGroupBeans = context.readProductGroupList()
        // A group is chosen when the first product type in it whose name matches productTypeName,
        // ignoring case, passes isFaqType. That product type may be null.
        val productGroupBean = productGroupBeans?.firstOrNull {
            it.productTypeList?.firstOrNull {
                it.productTypeName.equals(
                    args.productTypeName,
                    true
                )
            }.isFaqType()
        }

        val destinationId: Int
        val faqType: Int
        val themeId: Int
        // Both branches use the same destination; only the faqType flag and the theme colour
        // differ.
        if (productGroupBean != null) {
            destinationId = com.dorrefen.foreoasianapp.commonresourcelib.R.id.jump_to_reminder_push_graph
            faqType = 1
            themeId = com.dorrefen.foreoasianapp.commonresourcelib.R.color.black
        } else {
            destinationId = com.dorrefen.foreoasianapp.commonresourcelib.R.id.jump_to_reminder_push_graph
            faqType = 0
            themeId = com.dorrefen.foreoasianapp.commonresourcelib.R.color.white
        }

        // Subscription data is cleared only after the device choice in launch has used it, and
        // before args go into the bundle.
        args.deviceList.forEach {
            it.isSubscription = null
            it.plans = null
            it.subscription = null // Reset subscription
        }

        args.device?.let {
            it.isSubscription = null
            it.plans = null
            it.subscription = null // Reset subscription
        }

        // After removal, deviceList holds only the other candidates, and args.device is passed on
        // its own.
        if (args.device != null && args.deviceList.isNotEmpty()) {
            args.deviceList.remove(args.device!!)
        }
        // The whole mutated args object travels in the bundle under "reminder_push".
        NavHostActivity.start(
            context,
            destinationId,
            faqType,
            bundleOf(
                "reminder_push" to args
            ),
            themeId
        )
    }

    /**
     * The user key for the cached JSON is the user id in the global and faq apps and the token in
     * the China app. Any other groupVersion leaves value null.
     */
    private suspend fun getDevicesFromLocalCache(): List<Device> {
        var value: String? = null
        when (CommonLibConfig.groupVersion.value) {
            "dorrefen_app_global", "faq_app_global" -> {
                val uuid = commonEventDisposeUtils.commonUserInterface?.userid
                Log.d(TAG, "[globalApp | faqApp] uuid: $uuid")
                value = PreferencesUtil.getString("USER_LIST_JSON_STRING$uuid", "")
            }

            "dorrefen_app_china" -> {
                val token = SPrefUtil.getString("token")
                Log.e(TAG, "[cnApp] token: ${if (token.isNullOrEmpty()) "empty" else "***"}")
                value =
                    DevicePreferencesUtil.getString("USER_LIST_JSON_STRING$token", "")
            }
        }
        return sortedDevices(
            GsonUtil.jsonToList(
                value,
                Device::class.java
            ) as MutableList<Device>
        )
    }

    /**
     * Global and faq apps keep only devices with status 2, while other apps keep all devices.
     * Bluetooth devices come first, then the rest, each newest first. Example: A (BT, 5), B
     * (other, 9), C (BT, 7) gives C, A, B.
     */
    private suspend fun sortedDevices(devices: List<Device>): List<Device> {
        val otherDevices = ArrayList<Device>()
        val bluetoothDevices = ArrayList<Device>()
        val orderedDevices = ArrayList<Device>()
        devices.forEach { device ->
            if (CommonLibConfig.groupVersion.value == "dorrefen_app_global" ||
                CommonLibConfig.groupVersion.value == "faq_app_global"
            ) {
                if (device.status == 2) {
                    if (device.isBluetoothDevice) {
                        bluetoothDevices.add(device)
                    } else {
                        otherDevices.add(device)
                    }
                }
            } else {
                if (device.isBluetoothDevice) {
                    bluetoothDevices.add(device)
                } else {
                    otherDevices.add(device)
                }
            }
        }

        bluetoothDevices.sortedByDescending { it.lastlyDate }.forEach {
            orderedDevices.add(it)
        }

        otherDevices.sortedByDescending { it.lastlyDate }.forEach {
            orderedDevices.add(it)
        }

        // Drop test devices that are already in the cached list
        val testDeviceList = devicesRepository.getTestDeviceList().toMutableList()
        // Each cached device removes at most one test entry, the first one with the same serial
        // number.
        orderedDevices.forEach { device ->
            val indexOf = testDeviceList.indexOfFirst { it.serialNumber == device.serialNumber }
            if (indexOf != -1) {
                testDeviceList.removeAt(indexOf)
            }
        }

        // Test devices that were not removed come before the cached devices. With test list [T1
        // (A's serial), T2], the result is T2, C, A, B.
        testDeviceList.addAll(orderedDevices)
        DeviceUtils.transform4Result(context, testDeviceList)
        return testDeviceList
    }
}
