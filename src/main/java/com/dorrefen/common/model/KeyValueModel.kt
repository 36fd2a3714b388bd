/*
 * A serializable pair of optional strings: a key and its value.
 */
package com.dorrefen.common.model

import java.io.Serializable

data class KeyValueModel(
    val key: String? = null,
    val value: String? = null
) : Serializable
