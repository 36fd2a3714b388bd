/*
 * Wraps a nullable, mutable list of IntegralPointLogDto entries with a separately stored total.
 */
package com.dorrefen.foreoasianapp.bean

data class IntegralPointLogPageList(
    val data: MutableList<IntegralPointLogDto>?,
    val total: Int
)
