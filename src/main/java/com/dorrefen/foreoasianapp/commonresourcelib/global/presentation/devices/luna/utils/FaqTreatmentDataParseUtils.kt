/*
 * Decodes a hex status reply from a device into a FaqTreatmentStatusBean so an interrupted
 * treatment can be recovered. The device's capability decides the layout: type 1 reads two
 * 4-character fields, and type 2 reads five fields and works out a total time, taken either from
 * the caller or from the locally stored product functions. For that lookup,
 * isProgressDisplayTypeFunction picks the function whose Android target page is a progress page.
 * Any parse failure, and any device of neither type, yields null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils

import android.content.Context
import android.util.Log
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.model.CommonTreatmentActionData2
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FaqTreatmentStatusBean
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal

object FaqTreatmentDataParseUtils {
    /**
     * Whether the function jumped to the page is of the progress display type
     */
    fun isProgressDisplayTypeFunction(targetIndex: String?): Boolean {
        return (targetIndex == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V3 || targetIndex == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V4
                || targetIndex == "page_treatments_faq300" || targetIndex == "page_treatments_faq301"
                || targetIndex == "page_treatments_faq302" || targetIndex == "page_faq200_treatments"
                || targetIndex == "page_treatments_luna4hair" || targetIndex == "page_treatments_faqLedPanel")
                && targetIndex != "page_treatments_UFOLedPanel"
    }

    /**
     * hexString must hold at least 8 characters for type 1 or 14 for type 2; a shorter string
     * makes substring throw, and the catch turns that into null. A non-null treatmentTotalTime
     * skips the local lookup entirely.
     */
    fun parsingReadcanRecoverableTreatmentData(
        context: Context,
        device: Device,
        hexString: String,
        treatmentTotalTime: Int? = null
    ): FaqTreatmentStatusBean? {
        try {
            if (device.canRecoverableTreatmentType1()) {
                val treatmentType = hexString.substring(0, 4)
                val treatmentStatus = hexString.substring(4, 8)
                val treatmentTypeDecimal = Utils.hex2Decimal(treatmentType)
                val treatmentStatusDecimal = Utils.hex2Decimal(treatmentStatus)
                // Type 1 fills only the first two bean slots, with type then status; the other
                // four stay null.
                val treatmentStatusBean =
                    FaqTreatmentStatusBean(
                        treatmentTypeDecimal,
                        treatmentStatusDecimal,
                        null,
                        null,
                        null,
                        null
                    )
                Log.d("TreatmentStatus", GsonUtil.toJsonString(treatmentStatusBean).toString())
                return treatmentStatusBean

            } else if (device.canRecoverableTreatmentType2()) {
                //indicates there is a data that can lock and continue
                var index_start = 0
                val treatmentType = hexString.substring(index_start, index_start + 2)
                index_start += 2
                val treatmentStatus = hexString.substring(index_start, index_start + 2)
                index_start += 2
                val elapsedCycleTime = hexString.substring(index_start, index_start + 4)
                index_start += 4
                val treatmentParameter = hexString.substring(index_start, index_start + 4)
                index_start += 4
                val treatmentCycleNumber = hexString.substring(index_start, index_start + 2)

                val treatmentTypeDecimal = Utils.hex2Decimal(treatmentType)
                val treatmentStatusDecimal = Utils.hex2Decimal(treatmentStatus)
                val elapsedCycleTimeDecimal = Utils.hex2Decimal(elapsedCycleTime)
                val treatmentParameterDecimal = Utils.hex2Decimal(treatmentParameter)
                val treatmentCycleNumberDecimal = Utils.hex2Decimal(treatmentCycleNumber)

                // Without a caller value the total starts as the parameter itself, so a lookup
                // that finds nothing leaves parameter equal to total, and the later check passes.
                var totalTime = treatmentTotalTime ?: treatmentParameterDecimal
                if (treatmentTotalTime == null) {
                    // look up the total time from the locally stored product functions
                    val functions = context.readProductFunctionsListFromLocal(
                        device.osProductId
                    )
                    val filters = GlobalAllDevicesFragment.filterFunctions(functions)
                    // Only the first filtered function with a progress page is used; if it is not
                    // native page type 1 or has no resources, the total stays as it was.
                    filters?.find { isProgressDisplayTypeFunction(it.targetPageIndexAndroid) }?.let {
                        if (it.targetPageTypeNative == "1") { //this is the process progress page
                            if (it.targetPageResources.isNullOrEmpty().not()) {
                                for (item in it.targetPageResources!!) {
                                    // Every matching resource is parsed in turn, so a later data
                                    // or treatments entry with a hit overrides an earlier one.
                                    if (item.key == "data" || item.key == "treatments") {
                                        if(device.canRecoverableTreatmentType2()){ //这是前面是JSON 的 字符串数据
                                            var str = item.value
                                            val treatementTime = GsonUtil.jsonToBean(str, CommonTreatmentActionData2::class.java)
                                            treatementTime?.treatments?.let {
                                                // Picks the treatment whose modeFlag equals the
                                                // cycle number read from the reply; for example,
                                                // cycle 2 takes the time of the entry with modeFlag
                                                // 2, and with no match the total is kept.
                                                totalTime = it.find {
                                                    value -> value.modeFlag == treatmentCycleNumberDecimal
                                                }?.time ?: totalTime
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }

                }

                // Type 2 uses a different slot order from type 1: parameter, total time, type,
                // status, elapsed time, cycle number.
                val treatmentStatusBean =
                    FaqTreatmentStatusBean(
                        treatmentParameterDecimal,
                        totalTime,
                        treatmentTypeDecimal,
                        treatmentStatusDecimal,
                        elapsedCycleTimeDecimal,
                        treatmentCycleNumberDecimal
                    )
                Log.d("TreatmentStatus", GsonUtil.toJsonString(treatmentStatusBean).toString())

                // A parameter above the total, say 300 against a total of 240, is treated as
                // unrecoverable and returns null instead of the bean.
                if (treatmentParameterDecimal > totalTime) {
                    return null
                }
                return treatmentStatusBean
            }
        } catch (_: Exception) {

        }
        return null
    }
}
