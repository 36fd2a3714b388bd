package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.content.Context
import android.os.Environment
import com.dorrefen.common.model.AllTreatmentRegionListEntityData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GetTargetVersionByAppNewBeanData
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.NewProductGroup
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.model.ProductRecommendedListWithAllFunctionResultData
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.model.UsageLogConfigItem
import com.dorrefen.common.model.ufo.MaskInfoDetail
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.readFileAsString
import com.dorrefen.common.utils.writeStringAsFile
import com.dorrefen.foreoasianapp.appresourcelib.utils.getProductTypeStatusLocal
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderTreatmentDataInfo
import java.io.File
import java.util.Locale

/**
 * The product catalogue is kept as JSON files under Documents/product (internal storage when
 * shared storage is missing). The group, property, function and mask files hold plain lists and
 * are synced incrementally, so each write merges the given items into the stored list by key; the
 * other files are replaced as a whole.
 */
const val PRODUCT_GROUP_LIST_FILE = "/product/common_products_group_list.json"
const val PRODUCT_PROPERTY_LIST_FILE = "/product/common_products_property_list.json"
const val PRODUCT_FUNCTION_LIST_FILE = "/product/common_products_function_list.json"
const val MASK_INFO_IMAGE_LIST_FILE = "/product/common_mask_info_image_list.json"
const val FIRMWARE_TARGET_VERSION_FILE = "/product/common_firmware_target_version.json"
const val TREATMENT_REGION_LIST_FILE = "/product/common_treatment_region_list.json"
const val REMINDER_TREATMENT_LIST_FILE = "/product/common_reminder_treatment_list.json"
const val PRODUCT_RECOMMENDED_LIST_FILE = "/product/common_product_recommended_list.json"
const val USAGE_LOG_CONFIG_LIST_FILE = "/product/common_usage_log_config_list.json"

/**
 * getExternalFilesDir returns null when shared storage is unavailable; internal storage is used
 * then.
 */
fun getExternalDir(context: Context, type: String): File {
    return context.getExternalFilesDir(type) ?: context.filesDir
}

private fun Context.localProductFile(path: String): File =
    File(getExternalDir(this, Environment.DIRECTORY_DOCUMENTS), path.lowercase(Locale.ENGLISH))

private fun Context.readLocalJson(path: String): String = localProductFile(path).readFileAsString()

/** The file is replaced whole (a new file renamed over it): a screen reading it beside a sync never sees it half written. */
private fun Context.writeLocalJson(path: String, data: Any?) {
    GsonUtil.toJsonString(data)?.let {
        val file = localProductFile(path)
        file.parentFile?.mkdirs()
        val next = File.createTempFile(file.name, null, file.parentFile)
        next.writeStringAsFile(it, false)
        next.renameTo(file)
    }
}

private val mergeLock = Any()

/**
 * Items whose key is already stored replace the stored one in place; new keys are appended. One
 * merge at a time: a sync running beside another must not read a file the other is writing.
 */
private fun <T> Context.mergeLocalList(
    path: String,
    clazz: Class<T>,
    items: List<T>?,
    key: (T) -> String?
) = synchronized(mergeLock) {
    val merged = LinkedHashMap<String?, T>()
    GsonUtil.jsonToList(readLocalJson(path), clazz).forEach { merged[key(it)] = it }
    items?.forEach { merged[key(it)] = it }
    writeLocalJson(path, merged.values.toList())
}

fun writeProductGroupListLocal(context: Context, list: List<NewProductGroup>?) {
    context.mergeLocalList(PRODUCT_GROUP_LIST_FILE, NewProductGroup::class.java, list) { it.id }
}

fun writeProductPropertyLocal(context: Context, list: List<Ppc>?) {
    context.mergeLocalList(PRODUCT_PROPERTY_LIST_FILE, Ppc::class.java, list) { it.productId }
}

fun writeProductFunctionsListLocal(context: Context, list: List<NewProductFunctions>?) {
    context.mergeLocalList(PRODUCT_FUNCTION_LIST_FILE, NewProductFunctions::class.java, list) { it.id }
}

fun writeMaskInfoImageToLocal(context: Context, list: List<MaskInfoDetail>?) {
    context.mergeLocalList(MASK_INFO_IMAGE_LIST_FILE, MaskInfoDetail::class.java, list) { it.id }
}

fun Context.readProductGroupList(): List<NewProductGroup> =
    GsonUtil.jsonToList(readLocalJson(PRODUCT_GROUP_LIST_FILE), NewProductGroup::class.java)

/**
 * Stored product groups by group id.
 */
fun Context.getProductGroupMapFromLocal(): Map<String?, NewProductGroup> =
    readProductGroupList().associateBy { it.id }

/**
 * Product properties by product id (the device's osProductId).
 */
fun Context.getProductPropertyMap(): Map<String?, Ppc> =
    GsonUtil.jsonToList(readLocalJson(PRODUCT_PROPERTY_LIST_FILE), Ppc::class.java)
        .associateBy { it.productId }

/**
 * Every product type of every stored group, by product type id.
 */
fun Context.getProductTypeMapFromLocal(): Map<String?, ProductTypeBean> =
    readProductGroupList().flatMap { it.productTypeList.orEmpty() }.associateBy { it.id }

/**
 * Product types by product id, for products whose property names a stored product type.
 */
fun getProductIdMapFromLocal(context: Context): Map<String?, ProductTypeBean> {
    val productTypeMap = context.getProductTypeMapFromLocal()
    val map = LinkedHashMap<String?, ProductTypeBean>()
    context.getProductPropertyMap().forEach { (productId, ppc) ->
        productTypeMap[ppc.productTypeId]?.let { map[productId] = it }
    }
    return map
}

fun Context.readProductPropertyFromLocal(osProductId: String?): Ppc? =
    getProductPropertyMap()[osProductId]

fun Context.readProductTypeBeanFromLocal(osProductId: String?): ProductTypeBean? =
    readProductPropertyFromLocal(osProductId)?.let { getProductTypeMapFromLocal()[it.productTypeId] }

fun readProductTypeBeanFromLocalByTypeId(context: Context, productTypeId: String?): ProductTypeBean? =
    context.getProductTypeMapFromLocal()[productTypeId]

/**
 * The product type of the device: by its product id, else the type that lists the device's
 * Bluetooth name.
 */
fun Context.getInterceptedProductType(device: Device): ProductTypeBean? =
    readProductTypeBeanFromLocal(device.osProductId)
        ?: getProductTypeMapFromLocal().values.firstOrNull {
            it.productBluetoothName?.contains(device.name) == true
        }

/**
 * The functions of the product, in the order its product type lists them. Empty when the product
 * or its type is not stored.
 */
fun Context.readProductFunctionsListFromLocal(productId: String?): List<NewProductFunctions> {
    val productFunctions = readProductTypeBeanFromLocal(productId)?.productFunctions ?: return emptyList()
    val functionMap =
        GsonUtil.jsonToList(readLocalJson(PRODUCT_FUNCTION_LIST_FILE), NewProductFunctions::class.java)
            .associateBy { it.id }
    return productFunctions.mapNotNull { functionMap[it.productFunctionId] }
}

/**
 * Product id of the first product whose type is named productTypeName, ignoring case.
 */
fun Context.readProductIdByProductTypeNameFromLocal(productTypeName: String?): String? {
    val productType = getProductTypeMapFromLocal().values.firstOrNull {
        it.productTypeName.equals(productTypeName, true)
    } ?: return null
    return getProductPropertyMap().values.firstOrNull { it.productTypeId == productType.id }?.productId
}

/**
 * Product id of the first product whose type lists the given Bluetooth name.
 */
fun Context.readProductIdByNameFromLocal(name: String?): String? {
    val productType = getProductTypeMapFromLocal().values.firstOrNull {
        it.productBluetoothName?.contains(name) == true
    } ?: return null
    return getProductPropertyMap().values.firstOrNull { it.productTypeId == productType.id }?.productId
}

/**
 * Subtitle of the group that holds the product's type.
 */
fun Context.getGroupSubTitle(osProductId: String?): String? {
    val productTypeId = readProductPropertyFromLocal(osProductId)?.productTypeId ?: return null
    return readProductGroupList().firstOrNull { group ->
        group.productTypeList?.any { it.id == productTypeId } == true
    }?.groupSubTitle
}

/**
 * Brand names of the stored groups that have at least one enabled product type, in stored order
 * and without repeats. Without any product type status every type counts as enabled.
 */
fun Context.checkProductGroupStatus(): List<String> {
    val statusList = getProductTypeStatusLocal()?.data
    return readProductGroupList().filter { group ->
        group.productTypeList?.any { productType ->
            statusList.isNullOrEmpty() ||
                statusList.firstOrNull { it.productTypeId == productType.id }?.status == 1
        } == true
    }.mapNotNull { it.brandName }.distinct()
}

/**
 * Stored mask images by id.
 */
fun Context.getMaskInfoImageFromLocal(): Map<String?, MaskInfoDetail> =
    GsonUtil.jsonToList(readLocalJson(MASK_INFO_IMAGE_LIST_FILE), MaskInfoDetail::class.java)
        .associateBy { it.id }

fun writeFirmwareTargetVersionLocal(context: Context, data: GetTargetVersionByAppNewBeanData) {
    context.writeLocalJson(FIRMWARE_TARGET_VERSION_FILE, data)
}

fun readFirmwareTargetVersionFromLocal(context: Context): GetTargetVersionByAppNewBeanData? =
    GsonUtil.jsonToBean(context.readLocalJson(FIRMWARE_TARGET_VERSION_FILE), GetTargetVersionByAppNewBeanData::class.java)

fun writeAllTreatmentRegionListLocal(context: Context, data: AllTreatmentRegionListEntityData) {
    context.writeLocalJson(TREATMENT_REGION_LIST_FILE, data)
}

fun Context.readAllTreatmentRegionListLocal(): AllTreatmentRegionListEntityData? =
    GsonUtil.jsonToBean(readLocalJson(TREATMENT_REGION_LIST_FILE), AllTreatmentRegionListEntityData::class.java)

fun writeAllReminderTreatmentLocal(context: Context, list: List<ReminderTreatmentDataInfo>) {
    context.writeLocalJson(REMINDER_TREATMENT_LIST_FILE, list)
}

fun readProductAllTreatmentFromLocal(context: Context): List<ReminderTreatmentDataInfo> =
    GsonUtil.jsonToList(context.readLocalJson(REMINDER_TREATMENT_LIST_FILE), ReminderTreatmentDataInfo::class.java)

fun writeProductRecommendedListToLocal(ctx: Context, data: ProductRecommendedListWithAllFunctionResultData) {
    ctx.writeLocalJson(PRODUCT_RECOMMENDED_LIST_FILE, data)
}

fun readProductRecommendedListFromLocal(ctx: Context): ProductRecommendedListWithAllFunctionResultData? =
    GsonUtil.jsonToBean(
        ctx.readLocalJson(PRODUCT_RECOMMENDED_LIST_FILE),
        ProductRecommendedListWithAllFunctionResultData::class.java
    )

/**
 * Usage-log configuration of the product, or null when none is stored for it. Nothing syncs this
 * file, so without a stored copy the bundled asset of the same name is read, as the product type
 * status is.
 */
fun readUsageLogConfigFromLocal(context: Context, osProductId: String?): UsageLogConfigItem? =
    GsonUtil.jsonToList(
        context.readLocalJson(USAGE_LOG_CONFIG_LIST_FILE).ifEmpty {
            FileUtil.getJson(context, USAGE_LOG_CONFIG_LIST_FILE.substringAfterLast('/'))
        },
        UsageLogConfigItem::class.java
    ).firstOrNull { it.productId == osProductId }

/**
 * True when the user's device list holds a test device with this MAC, compared ignoring case.
 */
fun isTestDeviceMac(context: Context, mac: String?): Boolean =
    CommonLibConfig.userDeviceList.value?.any {
        it.testing == 1 && it.mac.equals(mac, true)
    } == true
