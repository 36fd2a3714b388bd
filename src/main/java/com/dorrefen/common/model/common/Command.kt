/*
 * Serializable record of optional command lists per action, plus an identifier and write method.
 */
package com.dorrefen.common.model.common

import java.io.Serializable

data class Command(
    val read: List<String>?,
    val write: List<String>?,
    val start: List<String>?,
    val stop: List<String>?,
    val reallyStop: List<String>?,
    val uuid: String? = null,
    val write_method: String? = null
) : Serializable
