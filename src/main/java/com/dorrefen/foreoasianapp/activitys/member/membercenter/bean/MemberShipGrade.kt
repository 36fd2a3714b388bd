/*
 * Maps each card tier to its code and display name.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

enum class MemberShipGrade(val code: String, val showName: String) {
    PINK_CARD(code = "pinkCard", showName = "粉卡"),
    GOLD_CARD(code = "goldCard", showName = "金卡"),
    /**
     * Its code is drillCard, which matches the drillTxt field rather than the enum name.
     */
    DIAMOND_CARD(code = "drillCard", showName = "钻卡"),
    BLACK_CARD(code = "blackCard", showName = "黑卡");
}
