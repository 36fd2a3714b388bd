/*
 * Persists product type status, product numbering rules, brand numbering rules and app update
 * config as JSON files in a product folder under the app's documents directory, and reads them
 * back. Every writer and reader builds its path the same way through getExternalDir, so a change
 * to the path in one function has to be matched in its counterpart. Readers parse the stored file,
 * and when it reads as an empty string they parse the JSON returned by FileUtil.getJson for the
 * same file name instead.
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils

import android.content.Context
import android.os.Environment
import com.dorrefen.common.model.AppUpdateConfigListResult
import com.dorrefen.common.model.GetAllBrandProductRegulationListResult
import com.dorrefen.common.model.GetAllProductRegulationListResult
import com.dorrefen.common.model.ProductTypeStatusResult
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.readFileAsString
import com.dorrefen.common.utils.writeStringAsFile
import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil
import java.io.File
import java.util.Locale

/**
 * Joined in front of each file name to give a child path such as
 * /product/common_product_type_status_list.json, which File resolves inside the documents
 * directory.
 */
const val PRODUCT_GROUP_DIR = "/product/"
/**
 * Each name serves both as the local file name and as the fallback key for FileUtil.getJson; the
 * names are already lowercase, so the lowercase call on the path leaves the file name matching the
 * fallback key.
 */
const val PRODUCT_TYPE_STATUS_FILE_NAME = "common_product_type_status_list.json"
const val PRODUCT_REGULATION_FILE_NAME = "common_product_regulation_list.json"
const val BRAND_PRODUCT_REGULATION_FILE_NAME = "common_brand_product_regulation_list.json"
const val APP_RESOURCE_UPDATE_APP_CONFIG = "app_resource_update_app_config.json"

/**
 * 将产品类型状态写入本地中
 *
 * @receiver Context
 * @param result ProductTypeStatusResult
 */
fun Context.writeProductTypeStatusLocal(result: ProductTypeStatusResult) {
    File(
        getExternalDir(this, Environment.DIRECTORY_DOCUMENTS),
        "$PRODUCT_GROUP_DIR$PRODUCT_TYPE_STATUS_FILE_NAME".lowercase(Locale.ENGLISH)
    ).apply {
        // When serialization returns null nothing is written, so any previously saved file stays
        // in place.
        GsonUtil.toJsonString(result)?.let {
            writeStringAsFile(it, false)
        }

    }
}

/**
 * 获取本地中的产品类型状态到内存中
 *
 * @receiver Context
 * @return ProductTypeStatusResult
 */
fun Context.getProductTypeStatusLocal(): ProductTypeStatusResult {
    return File(
        getExternalDir(this, Environment.DIRECTORY_DOCUMENTS),
        "$PRODUCT_GROUP_DIR$PRODUCT_TYPE_STATUS_FILE_NAME".lowercase(Locale.ENGLISH)
    ).readFileAsString()
        .run {
            // An empty read, for example a file that was never written, falls back to the default
            // JSON for the same name before parsing.
            if (this.isEmpty()) {
                FileUtil.getJson(this@getProductTypeStatusLocal, PRODUCT_TYPE_STATUS_FILE_NAME)
            } else {
                this
            }
        }
        .let { GsonUtil.jsonToBean(it, ProductTypeStatusResult::class.java) }
}

/**
 * 将产品编号规则更新到本地中
 *
 * @receiver Context
 * @param regulationListResult GetAllProductRegulationListResult
 */
fun Context.writeProductRegulationLocal(regulationListResult: GetAllProductRegulationListResult) {

    File(
        getExternalDir(this, Environment.DIRECTORY_DOCUMENTS),
        "$PRODUCT_GROUP_DIR$PRODUCT_REGULATION_FILE_NAME".lowercase(Locale.ENGLISH)
    ).apply {
        GsonUtil.toJsonString(regulationListResult)?.let {
            writeStringAsFile(it, false)
        }
    }

}

/**
 * The result may be null, and it is passed straight to GsonUtil.toJsonString; a null string from
 * that call skips the write.
 */
fun Context.writeBrandProductRegulationLocal(regulationListResult: GetAllBrandProductRegulationListResult?) {

    File(
        getExternalDir(this, Environment.DIRECTORY_DOCUMENTS),
        "$PRODUCT_GROUP_DIR$BRAND_PRODUCT_REGULATION_FILE_NAME".lowercase(Locale.ENGLISH)
    ).apply {
        GsonUtil.toJsonString(regulationListResult)?.let {
            writeStringAsFile(it, false)
        }
    }

}

/**
 * 获取本地中的产品编号配置到内存当中
 *
 * @receiver Context
 * @return GetAllProductRegulationListResult
 */
fun Context.getProductRegulationLocal(): GetAllProductRegulationListResult {
    return File(
        getExternalDir(this, Environment.DIRECTORY_DOCUMENTS),
        "$PRODUCT_GROUP_DIR$PRODUCT_REGULATION_FILE_NAME".lowercase(Locale.ENGLISH)
    )
        .readFileAsString()
        .run {
            if (this.isEmpty()) {
                FileUtil.getJson(this@getProductRegulationLocal, PRODUCT_REGULATION_FILE_NAME)
            } else {
                this
            }
        }
        .let { GsonUtil.jsonToBean(it, GetAllProductRegulationListResult::class.java) }

}

/**
 * 获取本地中的品牌产品编号配置到内存当中
 *
 * @receiver Context
 * @return GetAllBrandProductRegulationListResult
 */
fun Context.getBrandProductRegulationLocal(): GetAllBrandProductRegulationListResult {
    return File(
        getExternalDir(this, Environment.DIRECTORY_DOCUMENTS),
        "$PRODUCT_GROUP_DIR$BRAND_PRODUCT_REGULATION_FILE_NAME".lowercase(Locale.ENGLISH)
    )
        .readFileAsString()
        .run {
            if (this.isEmpty()) {
                FileUtil.getJson(this@getBrandProductRegulationLocal, BRAND_PRODUCT_REGULATION_FILE_NAME)
            } else {
                this
            }
        }
        .let { GsonUtil.jsonToBean(it, GetAllBrandProductRegulationListResult::class.java) }

}

/**
 * Stores the caller's string as is, with no serialization, so it must already be JSON that
 * getUpdateAppConfigLocal can parse as a list.
 */
fun Context.writeUpdateAppConfigLocal(updateAppConfigJson: String) {
    File(
        getExternalDir(this, Environment.DIRECTORY_DOCUMENTS),
        "$PRODUCT_GROUP_DIR$APP_RESOURCE_UPDATE_APP_CONFIG".lowercase(Locale.ENGLISH)
    ).apply {
        // Unlike the other writers, this one passes no second argument and so uses
        // writeStringAsFile's default.
        writeStringAsFile(updateAppConfigJson)
    }
}


/**
 * Returns a nullable list parsed from the stored JSON array, or from the default JSON when the
 * stored file reads as empty.
 */
fun Context.getUpdateAppConfigLocal(): List<AppUpdateConfigListResult>? {
    return File(
        getExternalDir(this, Environment.DIRECTORY_DOCUMENTS),
        "$PRODUCT_GROUP_DIR$APP_RESOURCE_UPDATE_APP_CONFIG".lowercase(Locale.ENGLISH)
    ).readFileAsString()
        .run {
            if (this.isEmpty()) {
                FileUtil.getJson(this@getUpdateAppConfigLocal, APP_RESOURCE_UPDATE_APP_CONFIG)
            } else {
                this
            }
        }
        .let { GsonUtil.jsonToList(it, AppUpdateConfigListResult::class.java) }

}

/**
 * getExternalFilesDir returns null when shared storage is unavailable; internal filesDir is then
 * used, so files written there are only found again while that fallback is in effect.
 */
private fun getExternalDir(context: Context, type: String): File {
    return context.getExternalFilesDir(type) ?: context.filesDir
}
