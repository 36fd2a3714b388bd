/*
 * Pairs an optional add-point flag with an optional message, and either one may be null.
 */
package com.dorrefen.foreoasianapp.bean

data class Data(
    val addPoint: Boolean?,
    val msg: String?
    )
