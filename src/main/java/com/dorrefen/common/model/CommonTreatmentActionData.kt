package com.dorrefen.common.model

import com.dorrefen.common.model.luna3.MediaContent
import java.io.Serializable

/**
 * The treatments of a device page (Bear family): background, the EMS levels to check before a
 * treatment and the treatments.
 */
data class CommonTreatmentActionData(
    val bgImage: String? = null,
    val preflightEMSLevels: CommonTreatmentEmsData? = null,
    val treatments: List<CommonTreatmentActionDataItem> = emptyList()
) : Serializable

/**
 * The treatments of a device page whose treatments are the common [Treatment]s.
 */
data class CommonTreatmentActionData2(
    val bgImage: String = "",
    val treatments: MutableList<Treatment>? = null
) : Serializable

/**
 * The EMS level per microcurrent intensity, old (one value) and new (a list of values).
 */
data class CommonTreatmentEmsData(
    val emslevel: List<Int> = emptyList(),
    val newEmslevel: List<List<Int>>? = null
) : Serializable

/**
 * One treatment: its card texts, length (seconds), video, audio and steps, run repeatCount times
 * with a pause between the rounds after an intro of introTime seconds; membership 1 needs a
 * subscription, isReminder 1 allows a reminder.
 */
data class CommonTreatmentActionDataItem(
    val id: String? = null,
    val image: String? = null,
    val title: String? = null,
    val titleKey: String? = null,
    val description: String? = null,
    val time: Int = 0,
    val introTime: Int = 0,
    val repeatCount: Int = 1,
    val pauseTimeDuringRepeat: Int = 0,
    val sort: Int? = null,
    val membership: Int? = null,
    val isReminder: Int? = null,
    val video: MediaBean? = null,
    val audio: Audio? = null,
    val steps: List<Step> = emptyList()
) : Serializable {

    val isMembership: Boolean get() = membership == 1

    /**
     * The media description of the treatment's video; null without one.
     */
    fun toMediaContent(): MediaContent? = video?.takeIf { it.fileName != null && it.url != null }?.let {
        MediaContent(
            fileName = it.fileName.orEmpty(),
            lang = null,
            filePath = it.url,
            updated = null,
            created = null
        )
    }
}
