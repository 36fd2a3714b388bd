package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

/**
 * 用户权益使用记录表(节省)
 * */
data class IntegralUserRightsInterestsUseRecordSavingDto(val createDate:String,val currentCanUseTimes:String,val gradeId:String,val gradeType:String,
val id:String,val preCanUseTimes:String,val refData:String,val rightsInterestsCode:String,val rightsInterestsDesc:String,
val rightsInterestsName:String,val rightsSaving:String,val sumSaving:String,val useRecordImg:String,val useType:String,
val userId:String):Serializable
