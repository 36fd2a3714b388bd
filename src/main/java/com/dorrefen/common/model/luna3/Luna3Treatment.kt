package com.dorrefen.common.model.luna3

import com.dorrefen.common.model.Audio
import com.dorrefen.common.model.Step
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A LUNA 3 guided treatment (massage): its steps and timing, repeated repeatCount times with a
 * pause between the rounds, after an intro of introTime seconds.
 */
data class Luna3Treatment(
    val id: Int = 0,
    val title: String? = null,
    val titleKey: String? = null,
    val description: String? = null,
    val image: String? = null,
    val color: List<String?>? = null,
    val video: Audio? = null,
    val time: Int = 0,
    val introTime: Int = 0,
    val repeatCount: Int = 1,
    val pauseTimeDuringRepeat: Int = 0,
    val membership: Int? = null,
    val steps: List<Step> = emptyList(),
    val sort: Int? = null,
    var bgImage: String? = null,
    val isReminder: Int? = null,
    val audio: Audio? = null,
    val subtitle: Audio? = null,
    @SerializedName("EMSSwitch")
    private val emsSwitch: Int? = null,
    @SerializedName("EMSStopCmd")
    private val emsStopCmd: String? = null
) : Serializable {

    fun isMembership(): Boolean = membership == 1

    fun toLuna3MassageInfo(): Luna3MassageInfo =
        Luna3MassageInfo(id, title.orEmpty(), description.orEmpty(), time / 60, video?.fileName.orEmpty(), 0, titleKey)

    /**
     * 1 when the treatment shows the EMS switch.
     */
    fun getEMSSwitch(): Int? = emsSwitch

    /**
     * The command that stops EMS, written when the switch turns it off.
     */
    fun getEMSStopCmd(): String? = emsStopCmd

    /**
     * The media description of the treatment video.
     */
    fun toMediaContent(): MediaContent =
        MediaContent(fileName = video?.fileName.orEmpty(), lang = null, filePath = video?.url, updated = null, created = null)
}
