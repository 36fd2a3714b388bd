/*
 * Exposes the views of the activity_register_get_code layout as read-only extension properties on
 * any View, each resolving its widget by resource id from the receiver. Every getter passes the
 * receiver, one R.id constant and the expected widget class to KaceViewUtils.findViewById, so the
 * class named here has to match the widget declared in the layout. No property has a backing
 * field, so each read repeats the lookup and the properties share no state.
 */
package kotlinx.android.synthetic.main.activity_register_get_code.view

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
import com.kanyun.kace.KaceViewUtils

/**
 * Reading the same property twice runs findViewById twice, so code that uses a view repeatedly,
 * such as in a loop or a binding routine, can hold it in a local.
 */
public val View.iv_back: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_back, ImageView::class.java)

public val View.iv_logo: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_logo, ImageView::class.java)

public val View.label_sendnum: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.label_sendnum, LinearLayout::class.java)

public val View.tv_bind_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_bind_title, TextView::class.java)

public val View.tv_bind_tip: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_bind_tip, TextView::class.java)

public val View.ll_input: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_input, LinearLayout::class.java)

/**
 * areaCode is typed as the app's MyRadioButton rather than a platform class, so the class argument
 * has to stay in step with the custom widget used in the layout.
 */
public val View.areaCode: MyRadioButton
    get() = KaceViewUtils.findViewById(this, R.id.areaCode, MyRadioButton::class.java)

public val View.et_phone_num: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_phone_num, EditText::class.java)

/**
 * ll_password and ll_phone_num are typed RoundRelativeLayout despite the ll prefix; the class
 * argument, not the name, decides the type returned.
 */
public val View.ll_password: RoundRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_password, RoundRelativeLayout::class.java)

public val View.ll_pass_label: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_pass_label, LinearLayout::class.java)

public val View.tv_pass_label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_pass_label, TextView::class.java)

public val View.et_auth_code: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_auth_code, EditText::class.java)

public val View.btn_count_time: RoundTextView
    get() = KaceViewUtils.findViewById(this, R.id.btn_count_time, RoundTextView::class.java)

public val View.ll_phone_num: RoundRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_phone_num, RoundRelativeLayout::class.java)

public val View.ll_phone_label: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_phone_label, LinearLayout::class.java)

public val View.tv_phone_label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_phone_label, TextView::class.java)

public val View.et_password: EditText
    get() = KaceViewUtils.findViewById(this, R.id.et_password, EditText::class.java)

/**
 * rtv_next is declared as a CardView, so click or enabled-state handling for it goes through the
 * CardView itself.
 */
public val View.rtv_next: CardView
    get() = KaceViewUtils.findViewById(this, R.id.rtv_next, CardView::class.java)

public val View.checkbox_agree_policy: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.checkbox_agree_policy, CheckBox::class.java)

public val View.tv_service_term: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_service_term, TextView::class.java)

public val View.tv_privacy_policy: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_privacy_policy, TextView::class.java)
