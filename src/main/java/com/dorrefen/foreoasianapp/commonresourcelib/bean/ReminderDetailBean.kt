package com.dorrefen.foreoasianapp.commonresourcelib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One treatment reminder as the reminder API lists, adds and edits it. weekList holds the
 * server's weekday values; isEffect is 1 while the reminder is switched on.
 */
@Parcelize
data class ReminderDetailBean(
    var createTime: String = "",
    var id: String = "",
    var isDeleted: Int = 0,
    var isEffect: Int = 1,
    var productTypeId: String = "",
    var productTypeName: String = "",
    var productTypeImage: String = "",
    var productTypeKey: String? = null,
    var timeDto: TimeDto? = null,
    var treatmentId: String? = null,
    var treatmentTitle: String? = null,
    var titleKey: String? = null,
    var showTitle: String? = null,
    var userId: String = "",
    var weekList: List<String>? = null
) : Parcelable
