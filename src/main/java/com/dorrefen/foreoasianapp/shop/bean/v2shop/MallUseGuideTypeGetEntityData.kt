/*
 * Immutable value holding a use guide's name and type, both non-null strings.
 */
package com.dorrefen.foreoasianapp.shop.bean.v2shop

data class MallUseGuideTypeGetEntityData (
    val useGuideName: String,
    val useGuideType: String
)
