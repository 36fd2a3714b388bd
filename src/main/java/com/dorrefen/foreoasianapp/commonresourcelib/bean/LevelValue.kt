/*
 * Holds one level entry; every field is nullable and defaults to null, so any of them may be
 * omitted.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.bean

data class LevelValue(
    val level: Int? = null,
    val showLevel: String? = null,
    val value: String? = null,
    val levelIndex: Int? = null,
    val showLevelKey: String? = null,
    val commandValue: String? = null
)
