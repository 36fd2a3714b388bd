package com.dorrefen.foreoasianapp.shop.bean.v2shop

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean
import java.io.Serializable

/**
 * 首页模块列表 data bean
 */
data class GetHomepageModuleListEntityData(
        val id: String,
        val isDeleted :Int,
        val jumpType:String,
        val jumpUrl:String,
        val locName:String,
        val moduleImg:String,
        val moduleName:String,
        val moduleSubtitle:String,
        val moduleTitle:String,
        val registerStatus:String,
        val module3Coupon:List<CouponListItemBean>,
        ) : Serializable
