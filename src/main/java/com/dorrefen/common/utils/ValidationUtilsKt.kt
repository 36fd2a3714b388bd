/*
 * Format checks for input strings; the nullable variants return false for null.
 */
package com.dorrefen.common.utils

import android.util.Patterns

fun String.isValidEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidPassword() = length >= 6

/**
 * Accepts any non-empty text that contains no digits.
 */
fun String.isValidName() = isNotEmpty() && matches("^([^0-9]*)$".toRegex())

fun String.isValidCode() = length == 4

fun String?.isValidHttp() = this?.matches(Patterns.WEB_URL.toRegex()) ?: false

fun String?.isValidColor() = if (isNullOrEmpty()) false else matches("^#([0-9a-fA-F]{6})$".toRegex())
