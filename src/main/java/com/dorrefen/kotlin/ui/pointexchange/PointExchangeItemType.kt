/*
 * Pairs each of three exchange item states with integer codes 1 to 3.
 */
package com.dorrefen.kotlin.ui.pointexchange

enum class PointExchangeItemType(val type: Int) {
    /**
     * 未解锁
     */
    TYPE_1(1),

    /**
     * 未兑换
     */
    TYPE_2(2),

    /**
     * 已兑换
     */
    TYPE_3(3)
}
