package com.dorrefen.common.model.luna3

import com.dorrefen.common.model.Step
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
    val video: String? = null,
    val time: Int = 0,
    val introTime: Int = 0,
    val repeatCount: Int = 1,
    val pauseTimeDuringRepeat: Int = 0,
    val membership: Int? = null,
    val steps: List<Step> = emptyList()
) : Serializable {

    fun isMembership(): Boolean = membership == 1

    fun toLuna3MassageInfo(): Luna3MassageInfo =
        Luna3MassageInfo(id, title.orEmpty(), description.orEmpty(), time / 60, video.orEmpty(), 0)
}
