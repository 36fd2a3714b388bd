/*
 * Turns API-layer errors and failures into the common Error and Result types, copying each error's
 * data across. It also wraps Android HTML parsing so that null text parses as an empty string
 * instead of failing.
 */
@file:JvmName("UtilsKt")

package com.dorrefen.common.utils

import android.text.Html
import android.text.Spanned

import com.dorrefen.common.ApiError
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result

/**
 * Because this when is used as an expression, it compiles only while every ApiError subtype has a
 * branch.
 */
fun ApiError.toError(): Error =
    when (this) {
        is ApiError.TimeOutError -> Error.TimeOutError(message)
        is ApiError.ConnectionError -> Error.ConnectionError(message)
        is ApiError.ParseError -> Error.ParseError(message)
        is ApiError.HttpError -> Error.HttpError(code, errorBody)
        is ApiError.GenericError -> Error.GenericError(error)
    }

fun ApiResult.Failure.toResultFailure(): Result.Failure =
    Result.Failure(error.toError())

fun String?.htmlFromSafe(): Spanned {
    return Html.fromHtml(this ?: "", Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Compact mode separates block elements with single newlines, unlike the legacy mode above, and it
 * applies CSS colour styles.
 */
fun String?.fromHtmlSafe(): Spanned {
    return Html.fromHtml(
        this ?: "",
        Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_OPTION_USE_CSS_COLORS
    )
}

/**
 * Call form of String.hexStringToByteArray for callers that pass the hex text as an argument.
 */
fun hexStringToByteArray(hex: String): ByteArray = hex.hexStringToByteArray()
