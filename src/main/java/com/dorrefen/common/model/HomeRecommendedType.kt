package com.dorrefen.common.model

/**
 * What a recommendation on the home page is based on.
 */
enum class HomeRecommendedType {
    DEVICE_RECOMMEND, RECENTLY_VIEW_BUNDLE, RECENTLY_VIEW_PRODUCT
}
