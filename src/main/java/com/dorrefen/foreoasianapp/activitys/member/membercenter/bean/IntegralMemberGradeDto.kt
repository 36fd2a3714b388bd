/*
 * Holds the fields that the paid and free grade holders both inherit; each is a mutable var
 * defaulting to an empty string or zero.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

import java.io.Serializable

/**
 * Subclasses call this no-argument constructor, so these fields start at their defaults and are
 * assigned afterwards.
 */
open class IntegralMemberGradeDto : Serializable {
    // id
    open var id: String = ""
    // 创建时间
    open var createDate: Long = 0
    // 积分成长值
    open var growthName: String = ""
    // 积分商城会员等级
    open var showName: String = ""
    // 排序
    open var sort: String = ""
    // 地域
    open var locName: String = ""
    // 购物金额
    open var greaterAmount: String = ""
    // 会员有效期
    open var lastDay: String = ""
    // 会员等级当前图片
    open var currentImg: String = ""
    // 会员等级未解锁图片
    open var unlockImg: String = ""
    // 会员等级已解锁图片
    open var lockedImg: String = ""
    // 头像框图片
    open var userImg: String = ""
    // 等级长图
    open var lineImg: String = ""
    // 会员等级展示图片
    open var showImg: String = ""
}
