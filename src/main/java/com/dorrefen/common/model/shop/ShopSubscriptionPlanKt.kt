/*
 * Converts a nullable plan into a SubscriptionWelcomeBox, formatting the price with a trimmed
 * symbol before or after a number.
 */
@file:JvmName("ShopSubscriptionPlanKt")

package com.dorrefen.common.model.shop

val ShopSubscriptionPlan?.toWelconmeBox: SubscriptionWelcomeBox?
    get() {
        var result :SubscriptionWelcomeBox? = null
        this?.let {shopSubscriptionPlan ->
            val subscriptionImage = shopSubscriptionPlan.subscription_image
            val subscriptionIncluded = shopSubscriptionPlan.subscription_included
            val display = shopSubscriptionPlan.included_gifts?.gifts_total_price?.display
            // The numeric part is always "0". A missing symbol becomes "" and a missing position
            // becomes 0, which puts the symbol first.
            val price = displayPrice("0",
                shopSubscriptionPlan.included_gifts?.gifts_total_price?.symbol ?: "",
                shopSubscriptionPlan.included_gifts?.gifts_total_price?.position ?: 0)
            val box = SubscriptionWelcomeBox(subscriptionImage, subscriptionIncluded,
                display, price)
            result = box
        }
        return result
    }

fun displayPrice(numeric: String, symbol: String, position: Int): String{
    // With symbol " € ", position 0 gives "€ 0" and any other position gives "0 €".
    return if (position == 0) {
        "${symbol.trim()} ${numeric}"
    }else{
        "$numeric ${symbol.trim()}"
    }
}
