package com.dorrefen.common.model

/**
 * One command written to the logger, the position its reply is stored under and the length of the
 * reply's prefix that is not record data.
 */
data class WriteSequence(
    val command: String = "",
    val position: Int = 0,
    val prefixLength: Int = 0
)
