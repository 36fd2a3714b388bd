package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.dialog

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorrefen.common.model.common.TechnicalContent

/**
 * One content block of a technology with the row type it is shown in (1 or 2, alternating).
 */
data class TechnicalEntity(
    override val itemType: Int,
    val content: TechnicalContent
) : MultiItemEntity
