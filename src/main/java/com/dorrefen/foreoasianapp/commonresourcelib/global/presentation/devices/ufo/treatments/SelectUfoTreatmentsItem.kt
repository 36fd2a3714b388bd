package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorrefen.common.model.ufo.UfoTreatmentsItem

/**
 * A row of the mask lists: a mask (itemType 1), selected when the user owns it, or a text row
 * (itemType 0) showing resIdText.
 */
data class SelectUfoTreatmentsItem(
    val select: Boolean = false,
    val ufoTreatmentsItem: UfoTreatmentsItem? = null,
    val resIdText: String? = null
) : MultiItemEntity {

    override val itemType: Int
        get() = if (ufoTreatmentsItem != null) 1 else 0
}
