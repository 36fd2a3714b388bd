/*
 * Empty open subclass of V2ResultData that the coupon-claim result classes extend.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import com.dorrefen.foreoasianapp.bean.V2ResultData

open class CommonGetCouponsReturnData : V2ResultData(){}
