/*
 * Helpers for the reminder feature: they build week-day labels and the current month's day list
 * from java.util.Calendar, decide which products and devices have treatments that can be reminded,
 * seed default UFO treatments, check and open notification settings, convert week-day lists
 * between server values and selection positions, and fill product images on reminder records. For
 * non-UFO products, treatment data comes from locally read product properties and the shared
 * allTreatments list; for UFO1, UFO2 and UFO3 series it is built from ContentRepository by
 * readUfoTreatmentDataInfoList. The readTreatmentDataInfo overloads and readUfoTreatmentDataInfo
 * change the matched ReminderTreatmentDataInfo entry in place, so callers that pass one list for
 * many devices see those changes. The veryShortWeeks array and reminderListData live on the
 * singleton and are shared by every caller.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.TargetPageResource
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.treatment.NewTreatment
import com.dorrefen.common.model.ufo.UfoTreatmentStep
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceReminderTreatmentBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderCalendarListRequestEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDayInfo
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderTreatmentDataInfo
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.custommode.GlobalCustomModeViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments.SelectUfoTreatmentsItem
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.CommonTreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toLocalDateDisplayWeekString

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * A singleton, so its two arrays and the live data below are shared process-wide.
 */
object ReminderUtils {

    /**
     * Observable reminder list held on the singleton, so every screen that reads it sees the same
     * value.
     */
    val reminderListData = MyMutableLiveData<List<ReminderDetailBean>>()

    /**
     * Only its size (7) is read: as the loop bound in getVeryShortWeeks and as the upper limit in
     * parseServerWeekListToSelectedPositionWeekList.
     */
    private val VERY_SHORT_WEEKS_DEFAULT = arrayOf("M", "T", "W", "T", "F", "S", "S")
    /**
     * Overwritten in place by getVeryShortWeeks and returned directly, so every caller holds the
     * same array instance.
     */
    private val veryShortWeeks = arrayOf("M", "T", "W", "T", "F", "S", "S")

    /**
     * Fills the shared array in Monday-first order with localized narrow names from the "E"
     * pattern, by mapping slot i to Calendar's Sunday=1..Saturday=7 numbering.
     */
    fun getVeryShortWeeks(): Array<String> {
        for (i in 1..VERY_SHORT_WEEKS_DEFAULT.size) {
            veryShortWeeks[i - 1] = run {
                // i=1 gives 2 (Monday), i=6 gives 7 (Saturday), i=7 gives 8, which wraps to 1
                // (Sunday), so the array runs Monday through Sunday.
                val cindex = if ( (i+1) >= 8) 1 else (i+1)
                getDayOfWeekName("E", cindex)
            }
        }
        return veryShortWeeks
    }

    /**
     * weekOfDay uses Calendar constants (1=Sunday .. 7=Saturday), and the date is moved within the
     * current week. Only the formatted day name is used, so the exact date does not matter. The
     * language falls back to "en" when no language interface is set.
     */
    private fun getDayOfWeekName(format: String, weekOfDay: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar[Calendar.DAY_OF_WEEK] = weekOfDay
        val date = calendar.time
        val languageCode =
            CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
        return date.toLocalDateDisplayWeekString(format, languageCode)
    }

    /**
     * Returns one entry per day of the current month, e.g. 30 entries for a 30-day month. month is
     * Calendar's zero-based value (January is 0), and weekOfDay keeps Calendar numbering with
     * Sunday as 1.
     */
    fun generateReminderDayInfoList(): List<ReminderDayInfo> {
        val list = ArrayList<ReminderDayInfo>()
        val calendar = Calendar.getInstance()
        val totalDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val currentYear = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)

        for (day in 1..totalDaysInMonth) {
            // The day always stays within 1..getActualMaximum, so the month never rolls over and
            // dayOfMonth equals day.
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            list.add(
                ReminderDayInfo(
                    year = currentYear,
                    month = month,
                    weekOfDay = dayOfWeek,
                    dayOfMonth = dayOfMonth
                )
            )
        }
        return list
    }

    /**
     * 当天日期
     */
    fun getTodayDayOfMonth(): Int {
        val calendar = Calendar.getInstance()
        // Zero-based, so on the 15th this returns 14, which is the index of today in the list from
        // generateReminderDayInfoList.
        return calendar.get(Calendar.DAY_OF_MONTH) - 1
    }

    /**
     * 星期减一后返回()
     * (在java.util.Calendar中，星期日为第一天)
     */
    fun getDayOfWeek(): Int {
        val calendar = Calendar.getInstance()
        // Converts to Monday=1..Sunday=7: Sunday (1) becomes 0 and is then mapped to 7, and Monday
        // (2) becomes 1.
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        return if (dayOfWeek == 0) 7 else dayOfWeek
    }

    /**
     * Uses the 24-hour clock, so 14:05 gives (14, 5).
     */
    fun getHourMinuteOfDay(): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return Pair(hour, minute)
    }

    /**
     * Finds the first entry whose non-empty productTypeId equals the device's product-property
     * type id and that has at least one treatment with isReminder == 1. It returns null when
     * nothing matches, including when no product property is found, because a non-empty id never
     * equals null.
     */
    fun readTreatmentDataInfo(
        context: Context,
        device: Device,
        allTreatments: List<ReminderTreatmentDataInfo>
    ): ReminderTreatmentDataInfo? {
        val productPropertyBean = context.readProductPropertyFromLocal(device.osProductId)
        return allTreatments.firstOrNull {
            val remindTreatments = it.treatments?.filter { item -> item.isReminder == 1 }
            !it.productTypeId.isNullOrEmpty() && it.productTypeId == productPropertyBean?.productTypeId && !remindTreatments.isNullOrEmpty()
        }?.apply {
            this.productTypeImage =
                if (productPropertyBean?.productImage.isNullOrEmpty()) device.photo else productPropertyBean?.productImage
            this.treatments = this.treatments?.filter { it.isReminder == 1 && !it.id.isNullOrEmpty() }
            if (productTypeKey.isNullOrEmpty()) {
                val productTypeBean = readProductTypeBeanFromLocalByTypeId(
                    context = context,
                    productTypeId = productPropertyBean?.productTypeId
                )
                this.productTypeKey = productTypeBean?.productTypeShowName
            }
        }
    }

    /**
     * Works from a product type rather than a real device. It builds a minimal Device from the
     * product id found for productTypeName and the given key, picks the matching entry the same
     * way as above, and wraps it with that Device.
     */
    suspend fun readTreatmentDataInfo(
        context: Context,
        productTypeId: String?,
        productTypeName: String?,
        productTypeKey: String?,
        contentRepository: ContentRepository,
        allTreatments: List<ReminderTreatmentDataInfo>
    ): DeviceReminderTreatmentBean? {
        val productId =
            context.readProductIdByProductTypeNameFromLocal(productTypeName)
        val device = Device(
            osProductId = productId,
            productTypeKey = productTypeKey
        )
        // The UFO list does not depend on the entry being tested, so it is built once and used
        // both for the non-empty check and as the replacement treatment list.
        val ufoList =
            if (device.isUFO1Series() || device.isUFO2Series() || device.isUFO3Series()) {
                readUfoTreatmentDataInfoList(context, device, contentRepository)
            } else {
                null
            }
        return allTreatments.firstOrNull {
            val remindTreatments = if (device.isUFO1Series() || device.isUFO2Series() || device.isUFO3Series()) {
                ufoList
            } else {
                it.treatments?.filter { item -> item.isReminder == 1 }
            }
            !it.productTypeId.isNullOrEmpty() && it.productTypeId == productTypeId && !remindTreatments.isNullOrEmpty()
        }?.apply {
            // The image and key are taken from the product type bean only when that bean is found;
            // otherwise the entry keeps its own values.
            val productTypeBean = readProductTypeBeanFromLocalByTypeId(context, productTypeId)
            if (productTypeBean != null) {
                this.productTypeImage = productTypeBean.productTypeImage
                if (this.productTypeKey.isNullOrEmpty()) {
                    this.productTypeKey = productTypeBean.productTypeShowName
                }
            }
            this.treatments = if (device.isUFO1Series() || device.isUFO2Series() || device.isUFO3Series()) {
                ufoList
            } else {
                this.treatments?.filter { it.isReminder == 1 && !it.id.isNullOrEmpty() }
            }
        }?.run {
            DeviceReminderTreatmentBean(device = device, treatment = this)
        }
    }

    /**
     * UFO variant: the reminder treatments come from the repository-built list rather than from
     * the entry. As a result, any entry with a matching type id qualifies, but only when that list
     * is non-empty.
     */
    suspend fun readUfoTreatmentDataInfo(
        context: Context,
        device: Device,
        contentRepository: ContentRepository,
        allTreatments: List<ReminderTreatmentDataInfo>
    ): ReminderTreatmentDataInfo? {
        val productPropertyBean = context.readProductPropertyFromLocal(device.osProductId)
        val remindTreatments =
            readUfoTreatmentDataInfoList(
                context,
                device,
                contentRepository = contentRepository
            )
        return allTreatments.firstOrNull {
            !it.productTypeId.isNullOrEmpty() && it.productTypeId == productPropertyBean?.productTypeId && remindTreatments.isNotEmpty()
        }?.apply {
            this.productTypeImage =
                if (productPropertyBean?.productImage.isNullOrEmpty()) device.photo else productPropertyBean?.productImage
            this.treatments = remindTreatments
            if (productTypeKey.isNullOrEmpty()) {
                val productTypeBean = readProductTypeBeanFromLocalByTypeId(
                    context = context,
                    productTypeId = productPropertyBean?.productTypeId
                )
                this.productTypeKey = productTypeBean?.productTypeShowName
            }
        }
    }

    /**
     * Merges the user's owned UFO treatments (select = true, listed first) with the remaining
     * catalogue treatments (select = false). It then orders or narrows them by targetIndex, keeps
     * only mask-based items, and converts each one into a NewTreatment for reminders.
     */
    suspend fun readUfoTreatmentDataInfoList(
        context: Context,
        device: Device?,
        contentRepository: ContentRepository,
        targetIndex: String? = null
    ): List<NewTreatment> {
        //所有治疗项
        val allTreatmentsItem = contentRepository.allTreatments()
        //用户已拥有的治疗项
        val ownedTreatmentsItems = if (device == null) {
            ArrayList()
        } else {
            contentRepository.getUserAllTreatmentByDevice(device) ?: ArrayList()
        }
        val dataList = ArrayList<SelectUfoTreatmentsItem>()
        //用户已拥有的加进去
        ownedTreatmentsItems.forEach { ownedTreatment ->
            dataList.add(
                SelectUfoTreatmentsItem(select = true, ufoTreatmentsItem = ownedTreatment)
            )
        }
        allTreatmentsItem?.forEach { item ->
            var isOwned = false
            // return@forEach only ends the current lambda call, so the scan goes on over the
            // remaining owned items, but isOwned stays true once an id matches.
            ownedTreatmentsItems.forEach { ownedTreatment ->
                if (item.id == ownedTreatment.id) {
                    isOwned = true
                    return@forEach
                }
            }
            if (!isOwned) {
                dataList.add(
                    SelectUfoTreatmentsItem(select = false, ufoTreatmentsItem = item)
                )
            }
        }
        // Keyed by maskKey with the values (maskIcon, maskPieceImage). If two masks share a key,
        // toMap keeps the last one. Only the piece image is read below.
        val maskDetailMap = context.getMaskInfoImageFromLocal().map {
            (it.value.maskKey to Pair(it.value.maskIcon, it.value.maskPieceImage))
        }.toMap()
        val tmpMaskTreatmentList = ArrayList<SelectUfoTreatmentsItem>()
        val tmpNormalTreatmentList = ArrayList<SelectUfoTreatmentsItem>()
        // Items with no ufoTreatmentsItem go to the normal list.
        dataList.forEach { selectUfoTreatmentsItem ->
            selectUfoTreatmentsItem.ufoTreatmentsItem?.run {
                if (this.isSheetMask()) {
                    tmpMaskTreatmentList.add(selectUfoTreatmentsItem)
                } else {
                    tmpNormalTreatmentList.add(selectUfoTreatmentsItem)
                }
            } ?: run {
                tmpNormalTreatmentList.add(selectUfoTreatmentsItem)
            }
        }

        val listData = ArrayList<SelectUfoTreatmentsItem>()
        // PAGE_SHEET_TREATMENTS returns only sheet masks, any other non-empty index returns only
        // normal items, and null or empty returns normal items followed by sheet masks.
        if (!targetIndex.isNullOrEmpty()) {
            if (DeviceNavigateUtils.PAGE_SHEET_TREATMENTS == targetIndex) {
                listData.addAll(tmpMaskTreatmentList)
            } else {
                listData.addAll(tmpNormalTreatmentList)
            }
        } else {
            listData.addAll(tmpNormalTreatmentList)
            listData.addAll(tmpMaskTreatmentList)
        }

        val remindList = ArrayList<NewTreatment>()

        // Items without a maskId are dropped. The custom-mode item is kept only for UFO2 or UFO3
        // series; a null device also drops it, because device?.isUFO2Series() != true is then
        // true.
        listData.filter { selectUfoTreatmentsItem ->
            if (!selectUfoTreatmentsItem.ufoTreatmentsItem?.maskId.isNullOrEmpty()) {
                if (selectUfoTreatmentsItem.ufoTreatmentsItem?.key.equals(GlobalCustomModeViewModel.CUSTOMMODE_TREATMENTS_KEY) && device?.isUFO2Series() != true && device?.isUFO3Series() != true) {
                    false
                } else {
                    true
                }
            } else {
                false
            }
        }.forEach { selectUfoTreatmentsItem ->
            selectUfoTreatmentsItem.ufoTreatmentsItem?.run {
                //获取duration
                var duration = 0
                // The duration is the sum of step.time, in whatever unit the steps use; steps of
                // 60 and 30 give 90.
                for (i in 0 until steps.size) {
                    val step: UfoTreatmentStep = steps[i]
                    duration += step.time
                }

                // Each entry gets a null id, stepsCount 1 and ufoIds ["1"], and its title serves
                // as both showTitle and titleKey. Only the custom-mode key gets the bundled
                // drawable, and all other items use imageId 0.
                remindList.add(
                    NewTreatment(
                        id = null,
                        shortDescription = this.short_description,
                        maskId = this.maskId,
                        image = maskDetailMap[this.key]?.second,
                        imageId = if (this.key?.equals(GlobalCustomModeViewModel.CUSTOMMODE_TREATMENTS_KEY) == true) R.drawable.icon_custom_model else 0,
                        stepsCount = 1,
                        showTitle = this.title,
                        subTitle = null,
                        titleKey = this.title,
                        duration = duration,
                        isSheetMask = this.isSheetMask(),
                        ufoIds = arrayListOf("1")
                    )
                )

            }
        }
        return remindList
    }

    /**
     * 判断是否需要初始化UFO治疗项数据
     * 用户已有治疗项数量不足（UFO1少于2个，UFO2、UFO3少于3个）时需要初始化
     * */
    suspend fun checkUfoInitTreatments(
        device: Device,
        globalContentRepository: ContentRepository?
    ) {
        // Non-UFO devices and a null repository leave the stored data unchanged.
        if (device.isUFO1Series() || device.isUFO2Series() || device.isUFO3Series()) {
            globalContentRepository?.run {
                val userAllTreatments = getUserAllTreatmentByDevice(device)
                if ((device.isUFO1Series() && userAllTreatments.size < 2) || (device.isUFO2Series() && userAllTreatments.size < 3) || (device.isUFO3Series() && userAllTreatments.size < 3)) {
                    //UFO治疗项数据需要初始化
                    val maskTreatment = getTreatmentByKey("mmd")
                    val normalTreatment = getTreatmentByKey("mn")
                    var customTreatment =
                        getTreatmentByKey(GlobalCustomModeViewModel.CUSTOMMODE_TREATMENTS_KEY)
                    // If the repository has no custom-mode treatment, it is built from the bundled
                    // JSON init data.
                    if (customTreatment == null) {
                        customTreatment = GsonUtil.jsonToBean(
                            GlobalCustomModeViewModel.CUSTOMMODE_TREATMENTS_INIT_DATA,
                            UfoTreatmentsItem::class.java
                        )
                    }
                    // User slots are written with index 0, 1 and 2. Index 1 needs both built-ins,
                    // and index 2 needs UFO2 or UFO3 series plus both built-ins.
                    if (maskTreatment != null) {
                        insertOrUpdateUserTreatment(
                            device.deviceType,
                            maskTreatment,
                            0
                        )
                    }
                    if (normalTreatment != null && maskTreatment != null) {
                        insertOrUpdateUserTreatment(
                            device.deviceType,
                            normalTreatment,
                            1
                        )
                    }
                    if ((device.isUFO2Series() || device.isUFO3Series()) && customTreatment != null) {
                        // The custom treatment is saved to the treatment table for UFO2 or UFO3
                        // series even when its user slot is not written.
                        insertOrUpdateTreatment(customTreatment)
                        if (maskTreatment != null && normalTreatment != null) {
                            insertOrUpdateUserTreatment(
                                device.deviceType,
                                customTreatment,
                                2
                            )
                        }
                    }
                }
            }
        }
    }


    fun showReminder(
        context: Context,
        devices: List<Device>,
    ): Boolean {
        // Returns true as soon as any device has a filtered function that either targets one of
        // the three UFO or sheet treatment pages, or carries a "treatments" resource that holds a
        // reminder treatment the device may use.
        return devices.any { device ->
            GlobalAllDevicesFragment.filterFunctions(
                context.readProductFunctionsListFromLocal(
                    device.osProductId
                )
            ).any { items ->
                if (items.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_UFO_MASK_TREATMENT
                    || items.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SHEET_TREATMENTS
                    || items.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_CN_UFO_MASK_TREATMENT
                ) {
                    return@any true
                }
                items.targetPageResources?.find { it.key == "treatments" }
                    ?.run {
                        if (!value.isNullOrEmpty()) {
                            val treatments =
                                CommonTreatmentDataParseUtils.parseCommonTreatment2InValue(value)
                            treatments?.treatments?.run {
                                // removeIf changes the parsed treatment list in place, so the
                                // check below sees only entries with isReminder == 1.
                                this.removeIf { it.isReminder != 1 }
                            }
                            treatments?.treatments?.find {
                                // Non-member treatments always count; membership treatments count
                                // only while the device subscription is active.
                                !it.isMembership || (it.isMembership && device.isSubscriptionActive())
                            } != null
                        } else {
                            false
                        }
                    } ?: run {
                    // A function without a "treatments" resource does not qualify.
                    return@any false
                }
            }
        }
    }


    /**
     * Suspending counterpart of showReminder that uses locally read treatment data and the
     * repository. The local list is read once, and matched entries in it are changed in place as
     * each device is checked.
     */
    @SuppressLint("MissingPermission")
    suspend fun isShowReminder(
        context: Context,
        devices: List<Device>,
        contentRepository: ContentRepository
    ): Boolean {
        val allReminderTreatments = readProductAllTreatmentFromLocal(context)

        // any stops at the first qualifying device, so later devices are not read.
        return devices.any { device ->
            val treatmentDataInfo = if (device.isUFO1Series() || device.isUFO2Series() || device.isUFO3Series()) {
                readUfoTreatmentDataInfo(
                    context = context,
                    contentRepository = contentRepository,
                    device = device,
                    allTreatments = allReminderTreatments
                )
            } else {
                readTreatmentDataInfo(context, device, allReminderTreatments)
            }
            treatmentDataInfo?.treatments?.find {
                !it.isMembership || (it.isMembership && device.isSubscriptionActive())
            } != null
        }
    }

    /**
     * 检测手机推送通知开关状态
     * @return true：开启；false：关闭
     */
    fun checkPushSwitchStatus(context: Context): Boolean {
        val notification = NotificationManagerCompat.from(context)
        // Reports whether notifications are enabled for this app as a whole, not for single
        // channels.
        return notification.areNotificationsEnabled()
    }

    fun getNotificationSwitchGuideAnimJson(context: Context): String {
        //目前只区分中文英文
        val languageCode =
            CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
        // Only an exact "zh" code gets the unsuffixed file. On API 26 or later with language "fr",
        // the name is open_notification_switch_onestep_en.json.
        val commonLang = if (languageCode == "zh") "" else {
            "_en"
        }
        return FileUtil.getJson(
            context,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                "open_notification_switch_onestep" + commonLang + ".json"
            } else {
                "open_notification_switch_twostep" + commonLang + ".json"
            }
        )
    }

    /**
     * 跳转手机通知栏设置页面
     */
    fun jumpToNotificationSettingsPage(context: Context) {
        // On API 26 and later, this opens the app's notification settings page. Below that, or if
        // starting it throws, it falls back to the app details page.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                context.startActivity(intent)
            } else {
                jumpToAppSettingsPage(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            jumpToAppSettingsPage(context)
        }
    }

    private fun jumpToAppSettingsPage(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        // The flag allows the fallback to start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 后台返回的周一到周日特定列表对应的字符串
     */
    fun parseServerWeekListToStr(context: Context, weekList: List<String>?): String {
        val sb = StringBuilder()
        // Any seven-element list is shown as "every day" without checking its values, and a null
        // list gives an empty string.
        if (weekList?.size == 7) {
            sb.append(context.resources.getString(R.string.reminder_every_day))
        } else {
            weekList?.forEachIndexed { index, day ->
                var ci = day.toInt() + 1
                if (ci > 7) ci = 1
                sb.append(getDayOfWeekName("EEE", ci))
                // The separator is added after every name but the last, so ["1","3"] becomes "Mon,
                // Wed" in English.
                if (index != (weekList.size - 1)) {
                    sb.append(", ")
                }
            }
        }
        return sb.toString()
    }

    /**
     * 转为选中列表(List<VERY_SHORT_WEEKS_DEFAULT>)对应的位置，避免服务器返回 1~7，本地有问题
     */
    fun parseServerWeekListToSelectedPositionWeekList(weekList: List<Int>?): List<Int> {
        // Server days 1..7 become positions 0..6, and values that would give a position of 7 or
        // more are dropped, so [1, 3, 8] gives [0, 2].
        val tmpWeekList = ArrayList<Int>()
        weekList?.forEach { item ->
            val key = item - 1
            if (key < VERY_SHORT_WEEKS_DEFAULT.size) {
                tmpWeekList.add(key)
            }
        }
        return tmpWeekList
    }

    /**
     * 转为服务器对应的周几列表
     */
    fun parseSelectedPositionWeekListToServerWeekList(selectedPositionWeekList: List<Int>): List<String> {
        // Inverse of the mapping above: positions [0, 6] become ["1", "7"].
        return selectedPositionWeekList.map { (it + 1).toString() }
    }

    /**
     * 设置提醒数据的产品图片：优先使用已有设备的图片，否则使用产品类型图片
     */
    fun filterReminderDetailBeanData(
        context: Context,
        devices: List<Device>?,
        reminderDetailBeanList: List<ReminderDetailBean>
    ) {
        // Changes each bean in place. The image comes from the first device whose product-property
        // type id matches the bean, using the product image or else the device photo. With no such
        // device, it comes from the product type bean, and "" is used when both are missing.
        reminderDetailBeanList.forEach { reminderDetail ->
            var deviceImage = ""
            val existDevice = devices?.find { device ->
                val productPropertyBean =
                    context.readProductPropertyFromLocal(device.osProductId)
                if (reminderDetail.productTypeId.isNotEmpty()) {
                    if (productPropertyBean?.productTypeId == reminderDetail.productTypeId) {
                        // The find predicate sets the image as a side effect, and only the
                        // matching device's call reaches this line.
                        deviceImage =
                            if (productPropertyBean.productImage.isNullOrEmpty()) device.photo ?: "" else productPropertyBean.productImage
                        return@find true
                    }
                    false
                } else {
                    false
                }
            }
            // A bean with an empty productTypeId never matches a device, so it always ends up
            // here.
            if (existDevice == null) {
                val productTypeBean = readProductTypeBeanFromLocalByTypeId(
                    context = context, productTypeId = reminderDetail.productTypeId
                )
                deviceImage = productTypeBean?.productTypeImage ?: ""
            }
            reminderDetail.productTypeImage = deviceImage
        }
    }

    /**
     * 设置提醒日历数据的产品图片：优先使用已有设备的图片，否则使用产品类型图片
     */
    fun filterReminderCalendarListRequestEntity(
        context: Context,
        devices: List<Device>?,
        reminderCalendarList: List<ReminderCalendarListRequestEntity>
    ): List<ReminderCalendarListRequestEntity> {
        // Same image rules as filterReminderDetailBeanData, but productTypeId may be null here.
        // The returned list is new, but it holds the same changed objects.
        val tmpList = ArrayList<ReminderCalendarListRequestEntity>()
        reminderCalendarList.forEach { reminderDetail ->
            var deviceImage = ""
            val existDevice = devices?.find { device ->
                val productPropertyBean =
                    context.readProductPropertyFromLocal(device.osProductId)
                if (!reminderDetail.productTypeId.isNullOrEmpty()) {
                    if (productPropertyBean?.productTypeId == reminderDetail.productTypeId) {
                        deviceImage =
                            if (productPropertyBean.productImage.isNullOrEmpty()) device.photo ?: "" else productPropertyBean.productImage
                        return@find true
                    }
                    false
                } else {
                    false
                }
            }
            if (existDevice == null) {
                val productTypeBean = readProductTypeBeanFromLocalByTypeId(
                    context = context, productTypeId = reminderDetail.productTypeId
                )
                deviceImage = productTypeBean?.productTypeImage ?: ""
            }
            reminderDetail.productTypeImage = deviceImage
            tmpList.add(reminderDetail)
        }
        return tmpList
    }

    /**
     * 寻找设备的提醒治疗项
     */
    fun findTargetResource(
        treatmentTitleKey: String?,
        targetResources: List<TargetPageResource>?,
        filterEnable: Boolean = false
    ): TargetPageResource? {
        // Returns the whole "treatments" resource rather than the treatment. It does so when the
        // titled treatment is found in the resource value and either filterEnable is false or that
        // treatment has isReminder == 1; otherwise the result is null.
        return targetResources?.find { it.key == "treatments" }
            ?.run resource@{
                if (!value.isNullOrEmpty()) {
                    CommonTreatmentDataParseUtils.findTreatment(value, treatmentTitleKey)
                        ?.run {
                            if (this.isReminder == 1 || !filterEnable) {
                                // this@resource is the receiver of the labelled outer run, the
                                // TargetPageResource, not the found Treatment.
                                this@resource
                            } else {
                                null
                            }
                        }
                } else {
                    null
                }
            }
    }

    /**
     * 寻找治疗项
     */
    fun findTreatment(
        treatmentTitleKey: String?,
        targetResourceValue: String?,
        filterEnable: Boolean = false
    ): Treatment? {
        // Returns null when either argument is null or empty. Otherwise the found treatment is
        // returned when filterEnable is false or its isReminder is 1.
        return if (!targetResourceValue.isNullOrEmpty() && !treatmentTitleKey.isNullOrEmpty()) {
            CommonTreatmentDataParseUtils.findTreatment(
                targetResourceValue,
                treatmentTitleKey
            )
                ?.run {
                    if (this.isReminder == 1 || !filterEnable) {
                        this@run
                    } else {
                        null
                    }
                }
        } else {
            null
        }
    }

}
