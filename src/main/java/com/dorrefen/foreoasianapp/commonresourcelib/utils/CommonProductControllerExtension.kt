/*
 * Clears locally cached product data. deleteLocalFile removes four JSON files from a product
 * folder under the Documents directory returned by getExternalDir, then stores an empty string
 * under four preference keys. Because it sits in a companion object, it is called on the class
 * without an instance.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.content.Context
import android.os.Environment

import java.io.File
import java.util.Locale

class CommonProductControllerExtension {

    companion object {

        fun deleteLocalFile(context: Context) {
            val groupFilePath = getExternalDir(
                    context,
                    Environment.DIRECTORY_DOCUMENTS
            )
            // The leading slash does not make the path absolute: File(parent, child) joins it
            // under groupFilePath. Lowercasing with Locale.ENGLISH keeps the name the same
            // whatever the device locale.
            val groupFile =
                    File(groupFilePath, "/product/common_products_group_list.json".lowercase(Locale.ENGLISH))
            val propertyFile =
                    File(groupFilePath, "/product/common_products_property_list.json".lowercase(Locale.ENGLISH))

            val functionFile =
                    File(groupFilePath, "/product/common_products_function_list.json".lowercase(Locale.ENGLISH))

            val maskImageFile =
                    File(groupFilePath, "/product/common_mask_info_image_list.json".lowercase(Locale.ENGLISH))
            // Each file is checked and deleted on its own, so a missing file skips only that step,
            // and the result of delete is not checked.
            if (groupFile.exists()) {
                groupFile.delete()
            }

            if (propertyFile.exists()) {
                propertyFile.delete()
            }

            if (functionFile.exists()) {
                functionFile.delete()
            }

            if (maskImageFile.exists()) {
                maskImageFile.delete()
            }
            // The four preference values are reset even when none of the files existed.
            CommonPreferencesUtil.saveValue("PRODUCT_GROUP_TYPE_UPDATE_TIME", "")
            CommonPreferencesUtil.saveValue("PRODUCT_PROPERTIES_UPDATE_TIME", "")
            CommonPreferencesUtil.saveValue("PRODUCT_FUNCTIONS_UPDATE_TIME", "")
            CommonPreferencesUtil.saveValue("MAX_UFO_INFO_IMAGE_TIME", "")

        }

    }

}
