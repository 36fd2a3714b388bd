/*
 * Lets any View fetch the views of the black-card shopping-cart reminder layout by id. Each getter
 * passes its receiver, an R.id constant and the expected widget class to
 * KaceViewUtils.findViewById, and nothing is stored, so every read makes a new call.
 */
package kotlinx.android.synthetic.main.blackcard_shoppingcart_reminder_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.iv_icon
    get() = KaceViewUtils.findViewById<android.widget.ImageView>(this,R.id.iv_icon, ImageView::class.java)

val View.tv_currencytextview
    get() = KaceViewUtils.findViewById<android.widget.TextView>(this,R.id.tv_currencytextview, TextView::class.java)

val View.iv_prompt_button
    get() = KaceViewUtils.findViewById<android.widget.ImageView>(this,R.id.iv_prompt_button, ImageView::class.java)

val View.iv_nextstep
    get() = KaceViewUtils.findViewById<android.widget.ImageView>(this,R.id.iv_nextstep, ImageView::class.java)

/**
 * btn_nextstep is typed as a TextView rather than a Button, so only TextView members are reachable
 * through it without a cast.
 */
val View.btn_nextstep
    get() = KaceViewUtils.findViewById<android.widget.TextView>(this,R.id.btn_nextstep, TextView::class.java)
