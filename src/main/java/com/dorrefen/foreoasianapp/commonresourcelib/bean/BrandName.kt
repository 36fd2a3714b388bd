/*
 * Holds the brand name strings as constants in the companion object of a source-retention
 * annotation class.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

@Retention(AnnotationRetention.SOURCE)
annotation class BrandName {
    companion object {
        const val BRAND_NAME_DORREFEN = "DORREFEN"
        const val BRAND_NAME_LELO = "LELO"
        const val BRAND_NAME_FAQ = "FAQSwiss"
    }
}
