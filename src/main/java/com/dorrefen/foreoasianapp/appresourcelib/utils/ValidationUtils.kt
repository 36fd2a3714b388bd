/*
 * String checks for email, password, name, code, URL and color input, plus an EditText hook that
 * reruns a validator on each edit.
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText

fun String.isValidEmail(): Boolean =
    Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidPassword(): Boolean =
    this.length >= 6

fun String.isValidName(): Boolean =
    this.isNotEmpty() && this.matches("^([^0-9]*)\$".toRegex())

fun String.isValidCode(): Boolean =
    this.length == 4


/**
 * Validation runs only after the text changes, so the initial content is not checked until an
 * edit.
 */
fun EditText.validateOnTextChanged(message: String, validator: (value: String) -> Boolean) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Clears the error when the validator passes; otherwise it shows the message.
            error = if (validator(s.toString())) null else message
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}


/**
 * 判断String 是否是Http链接
 */
fun String?.isValidHttp(): Boolean {
    return this?.let {
        // The whole string must match the WEB_URL pattern; null gives false.
        Patterns.WEB_URL.toRegex().matches(this)
    } ?: false
}

/**
 * 判断String 是否是有效的颜色
 */
fun String?.isValidColor(): Boolean {
    return if (this == null || this.isEmpty()) false
    else {
        // Accepts only "#" followed by exactly six hex digits, so "#FFF" and "#AARRGGBB" are
        // rejected.
        val pattern ="^#([0-9a-fA-F]{6})$"
        this.matches(pattern.toRegex())
    }
}
