package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.os.Parcelable
import com.dorrefen.common.model.Device
import kotlinx.parcelize.Parcelize

/**
 * The treatment just finished, handed to the completed screen and on through the reminder screens.
 * fromIndex names the treatment screen it came from (for example "ufo" or "faq_panel_common").
 * image is a URL; without one the drawable imageResourceId is shown. time is in seconds.
 * isReminder is 1 when a reminder can be set for the treatment.
 */
@Parcelize
data class CompletedTreatmentNavArgs(
    val fromIndex: String? = null,
    val treatmentId: String? = null,
    val image: String? = null,
    val imageResourceId: Int? = null,
    val description: String? = null,
    val descriptionKey: String? = null,
    val time: Int? = null,
    val titleKey: String? = null,
    val title: String? = null,
    val isSheetMask: Boolean = false,
    val isReminder: Int? = null,
    val targetIndex: String? = null,
    val source: String? = null,
    var device: Device? = null
) : Parcelable
