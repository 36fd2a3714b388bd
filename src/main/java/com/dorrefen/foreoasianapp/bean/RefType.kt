/*
 * Groups fixed string constants, so callers compare against one shared spelling of each value.
 */
package com.dorrefen.foreoasianapp.bean

object RefType {
    const val COMMON = "common"

    const val ONLINE_GIFTCARD = "c_redeem_online_giftCard"

    const val REDEEM_OFFLINE = "c_redeem_offline_uni_studios"

    const val BLACK_CARD = "black_lann"
}
