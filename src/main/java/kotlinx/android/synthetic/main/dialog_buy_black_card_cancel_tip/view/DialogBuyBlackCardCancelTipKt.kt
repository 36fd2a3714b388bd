/*
 * Offers the same five ids as View properties. Each is searched for under the receiving view
 * through KaceViewUtils.findViewById, so an inflated root view can reach them without implementing
 * AndroidExtensionsBase.
 */
@file:JvmName("DialogBuyBlackCardCancelTipKt")

package kotlinx.android.synthetic.main.dialog_buy_black_card_cancel_tip.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Importing this together with another package's View.tv_desc would make the name ambiguous at the
 * call site.
 */
public val View.`tv_desc`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_desc, TextView::class.java)

public val View.`view_horizontal_line`: View
    get() = KaceViewUtils.findViewById(this, R.id.view_horizontal_line, View::class.java)

public val View.`tv_left_btn`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_left_btn, TextView::class.java)

public val View.`view_vertical_line`: View
    get() = KaceViewUtils.findViewById(this, R.id.view_vertical_line, View::class.java)

public val View.`tv_right_btn`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_right_btn, TextView::class.java)
