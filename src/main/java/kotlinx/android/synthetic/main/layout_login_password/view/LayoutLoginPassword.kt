/*
 * Gives any View typed getters for the same eight widget ids as the Activity and Fragment getters
 * of the non-view package, each finding the child through KaceViewUtils.findViewById from the
 * receiver on every read.
 */
package kotlinx.android.synthetic.main.layout_login_password.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Shares its name and receiver with the View getter in the auth-code package, so
 * wildcard-importing both packages makes an unqualified ll_phone_num ambiguous; import only the
 * one that matches the inflated layout.
 */
public inline val View.ll_phone_num: RoundRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_phone_num, RoundRelativeLayout::class.java)

public inline val View.areaCode1: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.areaCode1, MyRadioButton::class.java)

/**
 * Uses R.id.et_phone_num, whereas the auth-code package's phone field getter uses
 * R.id.et_phone_num2.
 */
public inline val View.et_phone_num: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_phone_num, EditText::class.java)

public inline val View.ll_password: RoundRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_password, RoundRelativeLayout::class.java)

public inline val View.ll_pass_label: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_pass_label, LinearLayout::class.java)

public inline val View.tv_pass_label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_pass_label, TextView::class.java)

public inline val View.et_password: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_password, EditText::class.java)

public inline val View.tv_forget_password: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_forget_password, TextView::class.java)
