/*
 * Extension functions on a nullable Device answer plan, brand, testing and warranty questions, and
 * they give false, -1 or null when the receiver is null. The Device data class holds one device
 * record. Most of its model checks go through deviceType, which is worked out again on every read:
 * first from the product catalogue entry for osProductId, then from productTypeKey, then from
 * name. isFLIPSeries uses the same fallback chain on the raw names instead of deviceType. The plan
 * helpers prefer the live subscription over the plan list whenever isSubscription is 1. Many
 * accessors carry @JvmName so that Java-style is/get/set methods can sit beside the properties
 * without clashing JVM signatures.
 */
package com.dorrefen.common.model

import com.clj.fastble.data.BleDevice
import com.dorrefen.common.state.ConnectionState
import java.io.Serializable

/**
 * True only when testing is exactly 1, so a null receiver, a null testing or any other number
 * gives false; it matches the member isTesting.
 */
fun Device?.isTesting() = this?.testing == 1

/**
 * 是否是FAQ类型
 */
fun Device?.isFaqType() = "FAQSwiss".equals(this?.brandName, true)

/**
 * 是否是FOREO类型
 */
fun Device?.isDorrefenType() = "DORREFEN".equals(this?.brandName, true)

/**
 * 是否存在可购买的支持的订阅类型
 */
val Device?.hasPlanList: Boolean
    get() {
        // This looks at the raw plans list with no showPlan filtering, so it can be true while
        // hasPlanList(entranceSource) is false.
        val planList = this?.plans
        return !(planList == null || planList.isEmpty())
    }

/**
 * 订阅生效时取订阅的图标，否则取方案列表中对应项的图标
 */
fun Device?.getPlanIconUrl(index: Int = 0) = if (this?.isSubscriptionActive == true) {
    // The true branch means the receiver is non-null. Here index is ignored, and the
    // subscription's image is returned even if the plan list is empty.
    this.subscription?.tips?.careImage
} else {
    // getOrNull turns an out-of-range or negative index into null instead of throwing; for
    // example, with 2 plans and index 5 the result is null.
    this?.plans?.getOrNull(index)?.tips?.careImage
}

/**
 * 订阅生效时取订阅的类型，否则取方案列表中对应项的类型
 */
fun Device?.getPlanType(index: Int = 0) = if (this?.isSubscriptionActive == true) {
    // This follows the same rule as getPlanIconUrl: an active subscription wins, and index only
    // picks from plans when there is none.
    this.subscription?.planForm
} else {
    // With no active subscription, a missing plans list or a bad index gives null rather than an
    // exception.
    this?.plans?.getOrNull(index)?.planForm
}

/**
 * 获取列表中第一项可展示购买入口的订阅方案的下标，没有则返回-1
 */
fun Device?.planIndexOfFirst(entranceSource: String?): Int {
    // A null device is treated the same as a device with no qualifying plan.
    if (this == null) return -1

    // A plan counts only when both showPurchaseEntrance and showPlan accept the same
    // entranceSource. The return inside the lambda leaves the whole function at the first match;
    // for example, [hidden, shown with entrance, shown with entrance] gives 1.
    this.plans?.forEachIndexed { index, plan ->
        if (plan.showPurchaseEntrance(entranceSource) && plan.showPlan(entranceSource)) {
            return index
        }
    }
    // This is also reached when plans is null or empty.
    return -1
}

/**
 * 是否展示购买触发器
 */
fun Device?.showPlanPurchaseEntrance(entranceSource: String?): Boolean {
    var planItem: PlanItem? = null
    // This uses the same two tests as planIndexOfFirst, so the result equals
    // planIndexOfFirst(entranceSource) != -1.
    this?.plans?.firstOrNull {
        it.showPurchaseEntrance(entranceSource) && it.showPlan(entranceSource)
    }?.let {
        planItem = it
    }
    return planItem != null
}

/**
 * 获取需要展示的订阅方案列表
 */
fun Device?.getPlanList(entranceSource: String?) =
    this?.plans?.filter { it.showPlan(entranceSource) }

/**
 * 是否存在需要展示的订阅方案
 */
fun Device?.hasPlanList(entranceSource: String?) = !getPlanList(entranceSource).isNullOrEmpty()

/**
 * 保修期年数，未知类型返回-1
 */
val Device?.warrantyYears: Int
    get() = when (this?.warranty?.firstOrNull()) {
        // Only the first element of warranty is read. For example, [3, 1] gives 3, and an empty
        // list, a null list or an unlisted code gives -1.
        1 -> 2
        2 -> 10
        3 -> 3
        else -> -1
    }

/**
 * A device of the user (or one found by a scan or a serial number), as the device list and the
 * registration APIs describe it, with its subscription and plans. The model comes from the product
 * catalogue through [osProductId] (see [DeviceType.productMap]), else from [productTypeKey] or
 * [name].
 *
 * Some screens use the Java accessor names (getPlans(), setSubscription(...), isLuna4plus(), ...);
 * those are members here as well, and the JVM names of the matching property accessors differ.
 */
data class Device(
    var name: String? = null,
    var valiant: String? = null,
    var sku: String? = null,
    var registrationDate: Long? = null,
    var purchaseDate: Long? = null,
    var warranty: List<Int>? = null,
    var status: Int? = null,
    var photo: String? = null,
    var mac: String? = null,
    @get:JvmName("serialNumberValue")
    var serialNumber: String? = null,
    var testing: Int? = null,
    var canRegister: Int? = null,
    var type: String? = null,
    var mail: String? = null,
    var purchaseSource: String? = null,
    var osProductId: String? = null,
    var purchaseEvidence: String? = null,
    var firmware: String? = null,
    @get:JvmName("fqcProblemDeviceValue")
    var isFQCProblemDevice: Boolean = false,
    @get:JvmName("scannerDeviceValue")
    var isScannerDevice: Boolean = false,
    @set:JvmName("getDeviceInfoFlagValue")
    var isGetDeviceInfoFlag: Boolean = false,
    var powerOnVideo: String? = null,
    var activeVideo: String? = null,
    var updateTimeMillis: Long = 0,
    var nameList: List<String>? = null,
    var isLocal: Boolean = false,
    var id: String? = null,
    @get:JvmName("showNameValue")
    var showName: String? = null,
    var brandName: String? = null,
    var productTypeKey: String? = null,
    @get:JvmName("bluetoothDeviceValue")
    var isBluetoothDevice: Boolean = true,
    var room: String? = null,
    var registerInfo: RegisterInfo? = null,
    var ean: String? = null,
    var scanScratchCardSn: String? = null,
    var scanScratchCardCouponUsed: Boolean? = null,
    var scanScratchCardRegistered: Boolean? = null,
    var osSalesChannel: String? = null,
    var isSupportWarranty: Int? = null,
    var isExistWarranty: Boolean? = null,
    var warrantyId: String? = null,
    var warrantyFullName: String? = null,
    var warrantyPeriod: String? = null,
    var createTime: Long? = null,
    var rawDevice: String? = null,
    var audioStatus: Boolean = false,
    @get:JvmName("subscriptionFlag") @set:JvmName("subscriptionFlag")
    var isSubscription: Int? = null,
    @get:JvmName("planPeriodValue") @set:JvmName("planPeriodValue")
    var isPlanPeriod: Int? = null,
    @get:JvmName("plansValue") @set:JvmName("plansValue")
    var plans: List<PlanItem>? = null,
    @get:JvmName("subscriptionValue") @set:JvmName("subscriptionValue")
    var subscription: SubscriptionBean? = null,
    var attr_filter_rating: String? = null,
    var lastlyDate: Long? = null,
    @Transient var bleDevice: BleDevice? = null,
    @Transient var scanRecord: ByteArray? = null,
    @Transient var connectionState: ConnectionState? = null,
    @Transient var batteryLevel: Int? = null,
) : Serializable {

    // This is recomputed on every access, with no caching. A catalogue entry for osProductId
    // overrides productTypeKey even when both are set, and name is always passed as the second
    // argument.
    val deviceType: DeviceType
        get() = DeviceType.fromProductTypeName(
            DeviceType.productMap[osProductId]?.productTypeName ?: productTypeKey,
            name
        )

    /**
     * A test device of the factory or QA (testing 1): every paid feature is open on it.
     */
    val isTesting: Boolean
        get() = testing == 1

    /**
     * The device has a subscription in force.
     */
    @get:JvmName("subscriptionActiveValue")
    val isSubscriptionActive: Boolean
        get() = isSubscription == 1

    /**
     * Plans can be bought for the device.
     */
    @get:JvmName("supportSubscriptionValue")
    val isSupportSubscription: Boolean
        get() = !plans.isNullOrEmpty()

    /**
     * Same value as [isPlanPeriod], under the name the registration API's reply uses.
     */
    var planPeriod: Int?
        get() = isPlanPeriod
        set(value) {
            // There is no backing field, so writes land in isPlanPeriod and both names always hold
            // the same value.
            isPlanPeriod = value
        }

    // The property getter is renamed subscriptionActiveValue on the JVM, which leaves the name
    // isSubscriptionActive() free for this function.
    fun isSubscriptionActive(): Boolean = isSubscriptionActive

    fun isSupportSubscription(): Boolean = isSupportSubscription

    fun isSubscription(): Int? = isSubscription

    // This overload sets the isSubscription flag, while the one below sets the subscription bean.
    // A bare null argument is ambiguous between the two and needs a typed value.
    fun setSubscription(isSubscription: Int?) {
        this.isSubscription = isSubscription
    }

    fun getSubscription(): SubscriptionBean? = subscription

    // This replaces only the bean and does not touch isSubscription, so isSubscriptionActive still
    // follows the flag alone.
    fun setSubscription(subscription: SubscriptionBean?) {
        this.subscription = subscription
    }

    // The JVM getter of the plans property is plansValue, so getPlans() exists only through this
    // function.
    fun getPlans(): List<PlanItem>? = plans

    fun setPlans(plans: List<PlanItem>?) {
        this.plans = plans
    }

    // This returns the same value that planPeriod reads.
    fun isPlanPeriod(): Int? = isPlanPeriod

    /**
     * Same value as [warrantyFullName], under the name the warranty claim event uses.
     */
    val fullName: String? get() = warrantyFullName

    /**
     * Same value as [isSupportWarranty], under the name the device list sets it by.
     */
    @get:JvmName("supportWarrantyValue")
    @set:JvmName("supportWarrantyValue")
    var supportWarranty: Int?
        get() = isSupportWarranty
        set(value) {
            // There is no backing field, so reads and writes of supportWarranty always agree with
            // isSupportWarranty.
            isSupportWarranty = value
        }

    // Only the getter of showName is renamed, to showNameValue, so the setter keeps its default
    // JVM name setShowName.
    fun getShowName(): String? = showName

    // The same holds here: serialNumber's getter is renamed to serialNumberValue, while the setter
    // stays setSerialNumber.
    fun getSerialNumber(): String? = serialNumber

    // The property getter becomes fqcProblemDeviceValue, which frees the isFQCProblemDevice()
    // signature for this function.
    fun isFQCProblemDevice(): Boolean = isFQCProblemDevice

    fun isScannerDevice(): Boolean = isScannerDevice

    fun isBluetoothDevice(): Boolean = isBluetoothDevice

    // This writes isGetDeviceInfoFlag, whose own JVM setter is renamed.
    fun setGetDeviceInfoFlag(flag: Boolean) {
        isGetDeviceInfoFlag = flag
    }

    /**
     * Registered to a user already (status 2).
     */
    fun isRegistered(): Boolean = status == 2

    /**
     * A logistics record (found by a shipping code) rather than a device.
     */
    fun isLogistics(): Boolean = "logistics".equals(type, true)

    // Each call resolves deviceType once and then tests membership, so every series check pays for
    // one catalogue lookup.
    private fun typeIn(vararg types: DeviceType): Boolean = deviceType in types

    @get:JvmName("ufo1SeriesValue")
    val isUFO1Series: Boolean get() = typeIn(DeviceType.Ufo, DeviceType.UfoMini)
    fun isUFO1Series(): Boolean = isUFO1Series

    @get:JvmName("ufo2SeriesValue")
    val isUFO2Series: Boolean get() = typeIn(DeviceType.Ufo2, DeviceType.UfoMini2)
    fun isUFO2Series(): Boolean = isUFO2Series

    @get:JvmName("ufo3SeriesValue")
    val isUFO3Series: Boolean
        get() = typeIn(DeviceType.Ufo3, DeviceType.Ufo3mini, DeviceType.Ufo3go, DeviceType.Ufo3led)
    fun isUFO3Series(): Boolean = isUFO3Series

    // This can run up to three typeIn calls, and each one resolves deviceType again. The checks
    // stop at the first true.
    @get:JvmName("ufoValue")
    val isUFO: Boolean get() = isUFO1Series || isUFO2Series || isUFO3Series
    fun isUFO(): Boolean = isUFO

    // UfoPanelPalm is counted here and is also the only member of isUfoPanelPalmSeries.
    @get:JvmName("ufoLedPanelSeriesValue")
    val isUfoLedPanelSeries: Boolean
        get() = typeIn(DeviceType.UfoLedPanel, DeviceType.UfoAdvancedLedPanel, DeviceType.UfoPanelPalm)

    @get:JvmName("faqLedPanelSeriesValue")
    val isFaqLedPanelSeries: Boolean get() = typeIn(DeviceType.FaqLedPanel, DeviceType.FaqDualLedPanel)

    @get:JvmName("luna3Value")
    val isLuna3: Boolean get() = typeIn(DeviceType.Luna3)
    fun isLuna3(): Boolean = isLuna3

    @get:JvmName("luna3MenValue")
    val isLuna3Men: Boolean get() = typeIn(DeviceType.Luna3Men)
    fun isLuna3Men(): Boolean = isLuna3Men

    @get:JvmName("luna3plusValue")
    val isLuna3plus: Boolean get() = typeIn(DeviceType.Luna3Plus)
    fun isLuna3plus(): Boolean = isLuna3plus

    @get:JvmName("lunamini3Value")
    val isLunamini3: Boolean get() = typeIn(DeviceType.LunaMini3)
    fun isLunamini3(): Boolean = isLunamini3

    @get:JvmName("lunaFofoValue")
    val isLunaFofo: Boolean get() = typeIn(DeviceType.LunaFofo)
    fun isLunaFofo(): Boolean = isLunaFofo

    @get:JvmName("lunaSmart2Value")
    val isLunaSmart2: Boolean get() = typeIn(DeviceType.LunaSmart2)
    fun isLunaSmart2(): Boolean = isLunaSmart2

    @get:JvmName("luna4Value")
    val isLuna4: Boolean get() = typeIn(DeviceType.Luna4)
    fun isLuna4(): Boolean = isLuna4

    // This has no property form. The four Luna 3 models are included, and Luna 4 models are not.
    fun isLuna3Series(): Boolean = typeIn(DeviceType.Luna3, DeviceType.Luna3Men, DeviceType.LunaMini3, DeviceType.Luna3Plus)

    // LUNA4play and LUNA4hair fall outside this set; each has its own check.
    fun isLuna4Series(): Boolean = typeIn(DeviceType.Luna4, DeviceType.Luna4Men, DeviceType.Luna4Plus, DeviceType.LunaMini4)

    @get:JvmName("luna4MenValue")
    val isLuna4Men: Boolean get() = typeIn(DeviceType.Luna4Men)
    fun isLuna4Men(): Boolean = isLuna4Men

    @get:JvmName("luna4plusValue")
    val isLuna4plus: Boolean get() = typeIn(DeviceType.Luna4Plus)
    fun isLuna4plus(): Boolean = isLuna4plus

    @get:JvmName("lunaMini4Value")
    val isLunaMini4: Boolean get() = typeIn(DeviceType.LunaMini4)
    fun isLunaMini4(): Boolean = isLunaMini4

    @get:JvmName("luna4playValue")
    val isLuna4play: Boolean get() = typeIn(DeviceType.LUNA4play)
    fun isLuna4play(): Boolean = isLuna4play

    @get:JvmName("luna4HairSeriesValue")
    val isLuna4HairSeries: Boolean get() = typeIn(DeviceType.LUNA4hair)

    @get:JvmName("bearValue")
    val isBear: Boolean get() = typeIn(DeviceType.Bear)
    fun isBear(): Boolean = isBear

    @get:JvmName("bearMiniValue")
    val isBearMini: Boolean get() = typeIn(DeviceType.BearMini)
    fun isBearMini(): Boolean = isBearMini

    // This covers only Bear and BearMini. The Bear 2 models are grouped separately in
    // isBear2Series.
    @get:JvmName("bearSeriesValue")
    val isBearSeries: Boolean get() = isBear || isBearMini
    fun isBearSeries(): Boolean = isBearSeries

    @get:JvmName("bear2SeriesValue")
    val isBear2Series: Boolean
        get() = typeIn(DeviceType.Bear2, DeviceType.Bear2Go, DeviceType.Bear2Eyes, DeviceType.Bear2Body)
    fun isBear2Series(): Boolean = isBear2Series

    val isBear2: Boolean get() = typeIn(DeviceType.Bear2)

    val isBear2Go: Boolean get() = typeIn(DeviceType.Bear2Go)

    val isBear2Eyes: Boolean get() = typeIn(DeviceType.Bear2Eyes)

    val isBear2Body: Boolean get() = typeIn(DeviceType.Bear2Body)

    // This set is also what isFAQSeriesChild returns.
    @get:JvmName("faq1SeriesValue")
    val isFAQ1Series: Boolean get() = typeIn(DeviceType.Faq101, DeviceType.Faq102, DeviceType.Faq103)
    fun isFAQ1Series(): Boolean = isFAQ1Series

    // The three Faq202 variants in this set are the same types that canRecoverableTreatmentType1
    // accepts.
    @get:JvmName("faq2SeriesValue")
    val isFAQ2Series: Boolean
        get() = typeIn(
            DeviceType.Faq201G2, DeviceType.Faq202, DeviceType.Faq202G2, DeviceType.Faq202Plus,
            DeviceType.Faq211, DeviceType.Faq221
        )
    fun isFAQ2Series(): Boolean = isFAQ2Series

    // canRecoverableTreatmentType2 relies on this check, so a type added here also becomes
    // resumable.
    val isFAQ3Series: Boolean get() = typeIn(DeviceType.Faq301, DeviceType.Faq302)

    /**
     * The first FAQ devices (101 to 103), whose firmware is kept by the FAQ module.
     */
    val isFAQSeriesChild: Boolean get() = isFAQ1Series

    @get:JvmName("kiwiValue")
    val isKIWI: Boolean get() = typeIn(DeviceType.Kiwi)
    fun isKIWI(): Boolean = isKIWI

    @get:JvmName("kiwiDermaValue")
    val isKIWIDerma: Boolean get() = typeIn(DeviceType.KiwiDerma)
    fun isKIWIDerma(): Boolean = isKIWIDerma

    // This is true for either Kiwi or KiwiDerma and has no property form.
    fun isKIWISeries(): Boolean = isKIWI || isKIWIDerma

    @get:JvmName("peach2DuoValue")
    val isPeach2Duo: Boolean get() = typeIn(DeviceType.Peach2Duo)
    fun isPeach2Duo(): Boolean = isPeach2Duo

    fun isPeach2Go(): Boolean = typeIn(DeviceType.Peach2Go)

    fun isPeach2ProMAX(): Boolean = typeIn(DeviceType.Peach2ProMax)

    fun isIdaWave(): Boolean = typeIn(DeviceType.IdaWave)

    fun isTianiHarmony(): Boolean = typeIn(DeviceType.TianiHarmony)

    fun isTOR3(): Boolean = typeIn(DeviceType.TOR3)

    fun isIssa4plus(): Boolean = typeIn(DeviceType.Issa4Plus)

    @get:JvmName("issa4SeriesValue")
    val isIssa4Series: Boolean get() = typeIn(DeviceType.Issa4, DeviceType.Issa4Plus)

    // This matches only the base Peach2 type. isPeach2Series below also accepts the other Peach 2
    // models, or a groupSubTitle that starts with PEACH2 in any case once non-alphanumerics are
    // removed; for example, "Peach 2 Go" becomes "Peach2Go" and matches.
    fun isPeach2(): Boolean = typeIn(DeviceType.Peach2)

    /**
     * A Peach 2 model, or a device whose product group's subtitle names the Peach 2 series.
     */
    fun isPeach2Series(groupSubTitle: String?): Boolean =
        typeIn(DeviceType.Peach2, DeviceType.Peach2Duo, DeviceType.Peach2Go, DeviceType.Peach2ProMax) ||
            groupSubTitle?.filter { it.isLetterOrDigit() }?.startsWith("PEACH2", ignoreCase = true) == true

    @get:JvmName("lunamini2Value")
    val isLunamini2: Boolean get() = typeIn(DeviceType.LunaMini2)

    // UfoPanelPalm also counts in isUfoLedPanelSeries, so a palm panel passes both checks.
    @get:JvmName("ufoPanelPalmSeriesValue")
    val isUfoPanelPalmSeries: Boolean get() = typeIn(DeviceType.UfoPanelPalm)

    /**
     * The FLIP family, by its product type name.
     */
    @get:JvmName("flipSeriesValue")
    val isFLIPSeries: Boolean
        get() = (DeviceType.productMap[osProductId]?.productTypeName ?: productTypeKey ?: name)
            ?.contains("FLIP", ignoreCase = true) == true

    /**
     * An interrupted treatment can be resumed, either way.
     */
    fun canRecoverableTreatment(): Boolean = canRecoverableTreatmentType1() || canRecoverableTreatmentType2()

    /**
     * An interrupted treatment can be resumed the FAQ 202 way.
     */
    fun canRecoverableTreatmentType1(): Boolean =
        typeIn(DeviceType.Faq202, DeviceType.Faq202G2, DeviceType.Faq202Plus)

    /**
     * An interrupted treatment can be resumed the FAQ 300 series way.
     */
    fun canRecoverableTreatmentType2(): Boolean = isFAQ3Series
}
