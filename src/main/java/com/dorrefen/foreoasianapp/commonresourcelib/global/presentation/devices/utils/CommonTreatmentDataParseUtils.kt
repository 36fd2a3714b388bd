package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils

import com.dorrefen.common.model.CommonTreatmentActionData2
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.utils.GsonUtil
import org.json.JSONObject

/**
 * Reads the treatments out of the JSON of a device page resource ("treatments" value or action
 * data).
 */
object CommonTreatmentDataParseUtils {

    /**
     * The treatments resource value as [CommonTreatmentActionData2]; null when it is not valid
     * JSON.
     */
    fun parseCommonTreatment2InValue(value: String?): CommonTreatmentActionData2? {
        return try {
            GsonUtil.jsonToBean(value, CommonTreatmentActionData2::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The treatment whose titleKey equals treatmentTitleKey in the treatments resource value.
     */
    fun findTreatment(value: String?, treatmentTitleKey: String?): Treatment? {
        return parseCommonTreatment2InValue(value)?.treatments?.find {
            it.titleKey == treatmentTitleKey
        }
    }

    /**
     * The [Luna3Treatment]s of the "treatments" array of actionData; null when actionData is not
     * a JSON object or has no such array.
     */
    fun parseLunaTreatmentsInActionData(actionData: String?): List<Luna3Treatment>? {
        return try {
            JSONObject(actionData.orEmpty()).optJSONArray("treatments")?.let {
                GsonUtil.jsonToList(it.toString(), Luna3Treatment::class.java)
            }
        } catch (e: Exception) {
            null
        }
    }
}
