/*
 * Holds a single drawable resource ID for an FAQ classification item.
 */
package com.dorrefen.foreoasianapp.shop.mclassify.bean

data class FaqClassifyBean(val drawableRes: Int)
