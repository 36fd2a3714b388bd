/*
 * Wraps a nullable member center payload in the shared V2 result type.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import com.dorrefen.foreoasianapp.bean.V2ResultData

data class MemberCenterReturnData(
    val data: MemberCenterBean?
) : V2ResultData()
