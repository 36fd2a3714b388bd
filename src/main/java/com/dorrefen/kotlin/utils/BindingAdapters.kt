/*
 * Registers a data-binding adapter so android:text in layouts sets a MoneyTextView's text, null
 * included.
 */
package com.dorrefen.kotlin.utils

import androidx.databinding.BindingAdapter

import com.dorrefen.kotlin.view.currencyview.MoneyTextView

@BindingAdapter("android:text")
fun setMoneyText(view: MoneyTextView, text: CharSequence?) {
    view.text = text
}
