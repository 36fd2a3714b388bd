/*
 * Gives any View typed properties that look up the special price widgets by id through
 * KaceViewUtils.findViewById, using the view itself as the receiver. No cast is involved, so this
 * works on roots such as an inflated item view that are neither activities nor fragments.
 */
@file:JvmName("SpecialPriceViewKt")

package kotlinx.android.synthetic.main.special_price_view.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Each read calls KaceViewUtils.findViewById again on the receiver; keep the result in a local
 * when it is used many times.
 */
internal val View.rl_root: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.rl_root, LinearLayout::class.java)

internal val View.rl_left_bg: RelativeLayout get() = KaceViewUtils.findViewById(this, R.id.rl_left_bg, RelativeLayout::class.java)

internal val View.tv_left_text: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_left_text, TextView::class.java)

internal val View.rl_right_bg: RelativeLayout get() = KaceViewUtils.findViewById(this, R.id.rl_right_bg, RelativeLayout::class.java)

internal val View.tv_unit: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_unit, TextView::class.java)

internal val View.tv_price: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_price, TextView::class.java)
