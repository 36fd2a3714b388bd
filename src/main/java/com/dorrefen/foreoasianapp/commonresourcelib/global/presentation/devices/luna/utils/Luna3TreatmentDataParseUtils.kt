/*
 * Parses treatment configuration JSON carried in an action's data into Luna3TreatmentDataBean
 * objects, and turns parsed treatment lists into media content lists for playback.
 * getLuna3TreatmentDataBean is the entry point: it picks a parser from the device model, its
 * firmware string and the action type. The FAQ202 path first searches a JSON list for an entry
 * matching the software version, then falls back to a single bean whose background image is copied
 * down to its treatments. The list converters read their argument plus the current language code,
 * defaulting to "en".
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils

import android.text.TextUtils
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.TargetPageSourcesItemV2
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna3.Luna3TreatmentDataBean
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.CommonTreatmentDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import org.json.JSONArray

object Luna3TreatmentDataParseUtils {

    /**
     * 这个是 以动作来判断去跟 v1接口的数据判断和 v2接口的数据判断的
     * 某一些固件版本是使用v2接口的，所以以目标页面动作来进行解析处理
     */
    fun getLuna3TreatmentDataBean(
        device: Device,
        actionType: String? = null,
        targetResourceKey: String? = null,
        actionData: String? = null,
        softwareVersion: String? = null
    ): Luna3TreatmentDataBean? {

        // Luna3plus devices, except firmware exactly "LUNA3PLUS F.REV.J", never reach the FAQ202
        // parser; both inner branches give the same result because the explicit null deviceType
        // equals the default. A null actionData becomes the text "null" through toString().
        return if (device.isLuna3plus() && device.firmware != "LUNA3PLUS F.REV.J") {
            if (actionType == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V2) {
                getTreatmentDataBeanNew(actionData.toString(), null)
            } else {
                getTreatmentDataBeanNew(actionData.toString())
            }
        } else {
            when {
                actionType == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V2 -> {
                    getTreatmentDataBeanNew(actionData.toString(), null)
                }
                // V3 and V4 actions and the two literal FAQ page actions all go to the
                // version-matching parser.
                actionType == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V3 ||
                        actionType == DeviceNavigateUtils.PAGE_LUNA_TREATMENTS_V4 ||
                        actionType == "page_faq200_treatments" ||
                        actionType == "page_treatments_faqLedPanel" -> {
                    getFaq202TreatmentDataBean(actionData.toString(), softwareVersion)
                }
                actionType == "page_treatments_UFOLedPanel" -> {
                    getFaq202TreatmentDataBean(actionData.toString(), softwareVersion)
                }
                else -> {
                    // Any other action type, including null, falls back to a plain single-bean
                    // parse.
                    getTreatmentDataBeanNew(actionData.toString())
                }
            }
        }
    }


    /**
     * deviceType is not read; any exception from the parse yields null instead of reaching the
     * caller.
     */
    fun getTreatmentDataBeanNew(
        actionData: String?,
        deviceType: DeviceType? = null
    ): Luna3TreatmentDataBean? {
        return try {
            GsonUtil.jsonToBean(
                actionData, Luna3TreatmentDataBean::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Expects a JSON array whose first object holds treatment JSON keyed by device name; the names
     * are tried in order and the first non-blank value is parsed. Example: [{"A":"","B":"{...}"}]
     * with names [A, B] parses B's value. An empty array or no matching name returns null;
     * malformed JSON or a non-object first element ends in the catch and returns null.
     */
    fun getTreatmentDataBean(
        actionData: String?,
        deviceType: DeviceType
    ): Luna3TreatmentDataBean? {
        return try {
            val jsonArray = JSONArray(actionData)
            if (jsonArray.length() > 0) {
                val jsonObject = jsonArray.optJSONObject(0)
                for (name in deviceType.names) {
                    val jsonString = jsonObject.optString(name)
                    if (!jsonString.isNullOrBlank()) {
                        return GsonUtil.jsonToBean(
                            jsonString,
                            Luna3TreatmentDataBean::class.java
                        )
                    }
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 将 [Luna3Treatment] 数据结构转换为 [Luna3TreatmentDataBean]
     */
    fun transformerLunaTreatmentDataBean(actionData: String?): Luna3TreatmentDataBean? {
        // A non-null treatment list is wrapped in a new bean with only luna3Treatments set; a null
        // parse result stays null.
        return CommonTreatmentDataParseUtils.parseLunaTreatmentsInActionData(actionData)?.let {
            val lunaTreatmentDataBean = Luna3TreatmentDataBean()
            lunaTreatmentDataBean.luna3Treatments = it
            lunaTreatmentDataBean
        }
    }


    /**
     * @param softwareVersion 设备的软件版本号
     */
    fun getFaq202TreatmentDataBean(
        actionData: String?,
        softwareVersion: String?
    ): Luna3TreatmentDataBean? {
        // First pass reads actionData as a list; fwVersion is split on "|", so "1.2|1.3" matches
        // softwareVersion "1.3". A null softwareVersion is compared as the text "null". Exceptions
        // are swallowed so object-shaped JSON falls through to the single-bean parse.
        try {
            GsonUtil.jsonToList(actionData, Luna3TreatmentDataBean::class.java).forEach {
                val fwVersion = it.fwVersion
                if (fwVersion != null) {
                    val split = fwVersion.split("|")
                    if (split.contains("$softwareVersion")) {
                        return it
                    }
                }
            }
        } catch (e: Exception) {
        }

        // The bean-level bgImage fills only treatments that have none, leaving their own images in
        // place.
        return GsonUtil.jsonToBean(actionData, Luna3TreatmentDataBean::class.java)?.apply {
            val bgImage = this.bgImage
            if (bgImage != null) {
                luna3Treatments?.forEach() {
                    if (it.bgImage == null) {
                        it.bgImage = bgImage
                    }
                }
            }
        }
    }

    /**
     * Any parse exception returns null.
     */
    fun getTargetPageSourcesItemV2(actionData: String?): TargetPageSourcesItemV2? {
        return try {
            GsonUtil.jsonToBean(actionData, TargetPageSourcesItemV2::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * One MediaContent per treatment, in input order; an empty list gives an empty result.
     */
    fun treatmentDataListToVideoMediaContentList(luna3TreatmentList: List<Luna3Treatment>): MutableList<MediaContent> {
        val mediaContentList = mutableListOf<MediaContent>()
        if (luna3TreatmentList.isNotEmpty()) {
            luna3TreatmentList.forEach {
                val mp4Content = it.toMediaContent()
                mediaContentList.add(mp4Content)
            }
        }

        return mediaContentList
    }

    /**
     * Output stays index-aligned with the input: a treatment without a subtitle adds null instead
     * of being skipped.
     */
    fun treatmentDataListToSubtitleMediaContentList(luna3TreatmentList: List<Luna3Treatment>): MutableList<MediaContent?> {
        val mediaContentList = mutableListOf<MediaContent?>()
        if (luna3TreatmentList.isNotEmpty()) {
            luna3TreatmentList.forEach {
                val mediaContent =
                    it.subtitle?.toMediaContent(CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en")
                mediaContentList.add(mediaContent)
            }
        }
        return mediaContentList
    }

    fun treatmentDataListToCircularAudioContentList(luna3TreatmentList: List<Luna3Treatment>): MutableList<Pair<Int, MediaContent?>> {
        //注意这个,所谓的Pair<Int, MediaContent?>,第一个的value是第几个轮数据,从0开始返回,第二个是对应的音频
        //意思：就是n个疗程,可能穿插多个音频，每个音频对应播放疗程的轮数来播放对应的音频

        val mediaContentList = mutableListOf<Pair<Int, MediaContent?>>()
        if (luna3TreatmentList.isNotEmpty()) {
            luna3TreatmentList.forEachIndexed { index, luna3Treatment ->
                val audio = luna3Treatment.audio
                val pair =
                    if (audio != null && !TextUtils.isEmpty(audio.fileName) && !TextUtils.isEmpty(audio.url)){
                        index to audio.toMediaContent(CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en")
                    }else{
                        index to null
                    }
                mediaContentList.add(pair)
            }
        }
        return mediaContentList
    }



    fun treatmentDataListToAudioMediaContentList(
        luna3TreatmentList: List<Luna3Treatment>,
        title: String
    ): MutableList<MediaContent> {
        val mediaContentList = mutableListOf<MediaContent>()
        if (luna3TreatmentList.isNotEmpty()) {
            // Takes the first treatment whose title matches ignoring case; no match gives an empty
            // list.
            val treatment = luna3TreatmentList.find {
                title.equals(it.title, true)
            }
            // For each step the audio is added before the jsonFile, each only when fileName and
            // url are non-null, so one step adds zero, one or two entries; unlike the circular
            // list, empty strings are accepted here.
            treatment?.steps?.takeIf { it.isNotEmpty() }?.forEach { step ->
                step.audio?.takeIf { it.fileName != null && it.url != null }
                    ?.let {
                        val audio =
                            it.toMediaContent(CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en")
                        mediaContentList.add(audio)
                    }
                step.jsonFile?.takeIf { it.fileName != null && it.url != null }
                    ?.let {
                        val audio =
                            it.toMediaContent(CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: "en")
                        mediaContentList.add(audio)
                    }
            }
        }

        return mediaContentList
    }
}
