package com.dorrefen.foreoasianapp.shop.bean.v2shop

import java.io.Serializable

/**
 * Times are Long values. buySkuList and qty stay raw strings and are not parsed here. Serializable
 * requires every nested type to be serializable too.
 */
data class ActivityAndRelationDto(
    val activityBeginTime: Long,// 活动开始时间
    val activityEndTime: Long,// 活动结束时间
    val activityGifts: List<ActivityGift>,// 赠品活动关联
    val activityName: String,// 活动名字
    val activityRelation: List<ActivityRelation>,// 活动关联的实体
    val activityRelationId: String,// 关联id
    val activityType: String,// 活动类型
    val bgImg: String,// 背景图片URL
    val buySkuList: String,// 需要购买的skuIdList
    val createDate: Long,// 创建日期
    val id: String,// id
    val isDeleted: Int,// 是否删除
    val labelTxt: String,// 标签文字描述
    val longDesc: String,// 活动描述
    val qty: String,// 购买数量
    val relationType: String,// 关联类型
    val relationValue: String,// 关联值
    val shortDesc: String,// 活动描述
    val smallLabelImg: String,// 小标签图片
    val smallLabelPosition: String//小标签位置
) : Serializable
