/*
 * Gives any View nine typed getters, one per child widget id, each resolving the widget by its
 * R.id value and expected class through KaceViewUtils.findViewById, called with the receiver as
 * the root.
 */
package kotlinx.android.synthetic.main.layout_login_auth_code.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The getter is public and inline, so its body is copied into each call site and the lookup runs
 * again on every read; callers that use a widget repeatedly should keep it in a local.
 */
public inline val View.ll_phone_num: RoundRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_phone_num, RoundRelativeLayout::class.java)

public inline val View.areaCode: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.areaCode, MyRadioButton::class.java)

/**
 * This getter reads R.id.et_phone_num2, not R.id.et_phone_num, unlike the phone field getter for
 * the password layout.
 */
public inline val View.et_phone_num2: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_phone_num2, EditText::class.java)

public inline val View.ll_password: RoundRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_password, RoundRelativeLayout::class.java)

public inline val View.ll_pass_label: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_pass_label, LinearLayout::class.java)

public inline val View.tv_pass_label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_pass_label, TextView::class.java)

public inline val View.et_auth_code: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_auth_code, EditText::class.java)

public inline val View.btn_count_time: RoundTextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_count_time, RoundTextView::class.java)

public inline val View.tv_forget_password1: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_forget_password1, TextView::class.java)
