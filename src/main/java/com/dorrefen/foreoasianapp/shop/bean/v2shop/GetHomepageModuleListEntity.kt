package com.dorrefen.foreoasianapp.shop.bean.v2shop

import com.dorrefen.foreoasianapp.bean.V2ResultData
import java.io.Serializable

/**
 * v2 首页模块列表
 */
data class GetHomepageModuleListEntity(val data:List<GetHomepageModuleListEntityData>) : V2ResultData(), Serializable
