package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import com.dorrefen.foreoasianapp.bean.V2ResultData

/**
 *
 * 非会员省钱清单  返回体
 */
data class IntegralMemberSavingListReturnData
    (
    val data: List<IntegralUserRightsInterestsUseRecordSavingDto>
) : V2ResultData()
