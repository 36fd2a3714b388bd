/*
 * Extension properties on View that find the widgets of the phone-number change screen by resource
 * id, each typed to the class the caller expects. Each getter passes its receiver view, the R.id
 * constant and the class to KaceViewUtils.findViewById on every read. Nothing in this file keeps
 * the found view, so code that touches a widget often can hold it in a local.
 */
package kotlinx.android.synthetic.main.activity_modify_phone_num.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
import com.kanyun.kace.KaceViewUtils

public val View.ll_input: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_input, LinearLayout::class.java)

public val View.areaCode: TextView
    get() = KaceViewUtils.findViewById(this, R.id.areaCode, TextView::class.java)

public val View.et_ori_phone_num: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_ori_phone_num, EditText::class.java)

/**
 * Unlike areaCode, which is a plain TextView, this one is handed back as the app's MyRadioButton.
 */
public val View.areaCode2: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.areaCode2, MyRadioButton::class.java)

public val View.et_new_phone_num: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_new_phone_num, EditText::class.java)

public val View.ll_password: RoundRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_password, RoundRelativeLayout::class.java)

public val View.et_auth_code: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_auth_code, EditText::class.java)

public val View.rtv_count_time: RoundTextView
    get() = KaceViewUtils.findViewById(this, R.id.rtv_count_time, RoundTextView::class.java)

public val View.rtv_sure: CardView
    get() = KaceViewUtils.findViewById(this, R.id.rtv_sure, CardView::class.java)
