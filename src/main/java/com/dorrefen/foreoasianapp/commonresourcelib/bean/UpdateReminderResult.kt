/*
 * Holds a success flag, a nullable Boolean payload and a nullable popup string that satisfies
 * PopupProvider.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

import com.dorrefen.foreoasianapp.commonresourcelib.base.PopupProvider

data class UpdateReminderResult(
    val data: Boolean?,
    val success: Boolean,
    override val popup: String?
) : PopupProvider
