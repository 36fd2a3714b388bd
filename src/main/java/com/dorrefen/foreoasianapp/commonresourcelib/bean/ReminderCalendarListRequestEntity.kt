/*
 * Holds one calendar reminder record, with nullable fields for its schedule, product type,
 * treatment and display text.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

/**
 * Every property may be null, and only productTypeImage is a var, so it alone can be reassigned
 * after construction.
 */
data class ReminderCalendarListRequestEntity(
	val createTime: Long?,
	val duration: Int?,
	val hour: Int?,
	val id: String?,
	val isDeleted: Int?,
	val isEffect: Int?,
	val minutes: Int?,
	val productTypeId: String?,
	var productTypeImage: String?,
	val productTypeName: String?,
	val timeDto: TimeDto?,
	val treatmentId: String?,
	val treatmentTitle: String?,
	val userId: String?,
	val weekList: List<String>?,
    val titleKey:String?,//固定词
    val showTitle:String?,//展示文本
    val isLog: Int?
)
