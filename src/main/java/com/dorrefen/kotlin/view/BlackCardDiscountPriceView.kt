/*
 * A price banner inflated from its own layout: it passes a text with prefix and suffix to its
 * currency text view and lets callers attach a click handler to the next-step image.
 */
package com.dorrefen.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.R
import kotlinx.android.synthetic.main.blackcard_discount_price_view.view.*

class BlackCardDiscountPriceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context, attrs
) {
    init {
        LayoutInflater.from(context).inflate(R.layout.blackcard_discount_price_view, this, true)
    }

    fun updateContent(
        text: String, prefixText: String, suffixText: String,
    ) {
        tv_currencytextview.setRightTopIconClick(false)
        tv_currencytextview.setText(text, prefixText, suffixText)
    }

    // Each call replaces the listener on iv_nextstep, so only the latest handler runs.
    fun setRightBtnClick(invoke: () -> Unit) {
        iv_nextstep.setOnClickListener {
            invoke.invoke()
        }
    }
}
