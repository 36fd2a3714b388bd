/*
 * Extends V2ResultData to carry one non-null UserMemberInfoData payload.
 */
package com.dorrefen.kotlin.bean.response

import com.dorrefen.foreoasianapp.bean.V2ResultData

data class UserMemberInfo(
    val data: UserMemberInfoData
) : V2ResultData()
