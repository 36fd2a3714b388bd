/*
 * Lets any View read the size view, the minus and plus image buttons and the value text of a
 * minus/value/plus control. Each is resolved by id and class on every read.
 */
package kotlinx.android.synthetic.main.view_minus_value_plus.view

import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatTextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.view_size: View
    @JvmName(name = "getView_size")
    get() = KaceViewUtils.findViewById(this, R.id.view_size, View::class.java)

public inline val View.view_action_minus: ImageButton
    @JvmName(name = "getView_action_minus")
    get() = KaceViewUtils.findViewById(this, R.id.view_action_minus, ImageButton::class.java)

/**
 * Inlined at each call site, so a change to the id or type here reaches only recompiled callers.
 */
public inline val View.view_text_value: AppCompatTextView
    @JvmName(name = "getView_text_value")
    get() = KaceViewUtils.findViewById(this, R.id.view_text_value, AppCompatTextView::class.java)

public inline val View.view_action_plus: ImageButton
    @JvmName(name = "getView_action_plus")
    get() = KaceViewUtils.findViewById(this, R.id.view_action_plus, ImageButton::class.java)
