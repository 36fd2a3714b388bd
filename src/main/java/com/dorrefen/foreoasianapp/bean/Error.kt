/*
 * Holds an error as a nullable code and message; the code is a string, not a number.
 */
package com.dorrefen.foreoasianapp.bean

data class Error(
    val code: String?,
    val message: String?
)
