/*
 * Numbers the three black-card benefit kinds; value becomes the adapter's item type.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.bean

enum class BlackCardBenefitsType(val value: Int) {
    THE_WHOLE_YEAR_GIFTS(0),
    THE_SPECIAL_DISCOUNT(1),
    EXTENDED_WARRANTY(2);
}
