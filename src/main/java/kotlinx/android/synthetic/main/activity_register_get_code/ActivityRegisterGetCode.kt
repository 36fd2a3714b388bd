/*
 * Exposes each view of one screen layout as a typed property on Activity and Fragment, keyed by
 * the R.id constant that shares its name. Every view gets three declarations: a private inline
 * getter on AndroidExtensionsBase that calls findViewByIdCached with the receiver, the id and the
 * expected view class, and two public getters that cast an Activity or Fragment to
 * AndroidExtensionsBase and delegate to it. No state is held in these declarations, and every
 * property read calls findViewByIdCached again. Twenty-one views are covered, each following the
 * same three-declaration pattern.
 */
package kotlinx.android.synthetic.main.activity_register_get_code

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this body is copied into the two public getters below, so outside code
 * never names AndroidExtensionsBase to reach the view. The declared type ImageView matches the
 * class passed as the third argument.
 */
private inline val AndroidExtensionsBase.iv_back: ImageView
        get() = findViewByIdCached(this, R.id.iv_back, ImageView::class.java)

/**
 * The cast is unchecked at compile time. An Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException here, before any lookup runs.
 */
public val Activity.iv_back: ImageView
        get() = (this as AndroidExtensionsBase).iv_back

/**
 * The same cast rule applies to a Fragment. A Fragment that is not an AndroidExtensionsBase fails
 * at this cast, and findViewByIdCached is never called.
 */
public val Fragment.iv_back: ImageView
        get() = (this as AndroidExtensionsBase).iv_back

private inline val AndroidExtensionsBase.iv_logo: ImageView
        get() = findViewByIdCached(this, R.id.iv_logo, ImageView::class.java)

public val Activity.iv_logo: ImageView
        get() = (this as AndroidExtensionsBase).iv_logo

public val Fragment.iv_logo: ImageView
        get() = (this as AndroidExtensionsBase).iv_logo

/**
 * Changing a widget's type takes four edits together: the private getter's declared type, its
 * class argument, and the declared types of both public getters.
 */
private inline val AndroidExtensionsBase.label_sendnum: LinearLayout
        get() = findViewByIdCached(this, R.id.label_sendnum, LinearLayout::class.java)

public val Activity.label_sendnum: LinearLayout
        get() = (this as AndroidExtensionsBase).label_sendnum

public val Fragment.label_sendnum: LinearLayout
        get() = (this as AndroidExtensionsBase).label_sendnum

private inline val AndroidExtensionsBase.tv_bind_title: TextView
        get() = findViewByIdCached(this, R.id.tv_bind_title, TextView::class.java)

public val Activity.tv_bind_title: TextView
        get() = (this as AndroidExtensionsBase).tv_bind_title

public val Fragment.tv_bind_title: TextView
        get() = (this as AndroidExtensionsBase).tv_bind_title

private inline val AndroidExtensionsBase.tv_bind_tip: TextView
        get() = findViewByIdCached(this, R.id.tv_bind_tip, TextView::class.java)

public val Activity.tv_bind_tip: TextView
        get() = (this as AndroidExtensionsBase).tv_bind_tip

public val Fragment.tv_bind_tip: TextView
        get() = (this as AndroidExtensionsBase).tv_bind_tip

private inline val AndroidExtensionsBase.ll_input: LinearLayout
        get() = findViewByIdCached(this, R.id.ll_input, LinearLayout::class.java)

public val Activity.ll_input: LinearLayout
        get() = (this as AndroidExtensionsBase).ll_input

public val Fragment.ll_input: LinearLayout
        get() = (this as AndroidExtensionsBase).ll_input

/**
 * areaCode is the only camelCase name in the list. Like every other entry, it passes the R.id of
 * the same name, so renaming the property alone would not change which view it reads.
 */
private inline val AndroidExtensionsBase.areaCode: MyRadioButton
        get() = findViewByIdCached(this, R.id.areaCode, MyRadioButton::class.java)

public val Activity.areaCode: MyRadioButton
        get() = (this as AndroidExtensionsBase).areaCode

public val Fragment.areaCode: MyRadioButton
        get() = (this as AndroidExtensionsBase).areaCode

/**
 * et_phone_num is one of three EditText entries, along with et_auth_code and et_password. Each
 * read goes through findViewByIdCached, and this file keeps no reference of its own.
 */
private inline val AndroidExtensionsBase.et_phone_num: EditText
        get() = findViewByIdCached(this, R.id.et_phone_num, EditText::class.java)

public val Activity.et_phone_num: EditText
        get() = (this as AndroidExtensionsBase).et_phone_num

public val Fragment.et_phone_num: EditText
        get() = (this as AndroidExtensionsBase).et_phone_num

/**
 * ll_password resolves to RoundRelativeLayout, not LinearLayout, even though it shares the ll_
 * prefix with the LinearLayout entries. Callers get the RoundRelativeLayout API.
 */
private inline val AndroidExtensionsBase.ll_password: RoundRelativeLayout
        get() = findViewByIdCached(this, R.id.ll_password, RoundRelativeLayout::class.java)

public val Activity.ll_password: RoundRelativeLayout
        get() = (this as AndroidExtensionsBase).ll_password

public val Fragment.ll_password: RoundRelativeLayout
        get() = (this as AndroidExtensionsBase).ll_password

private inline val AndroidExtensionsBase.ll_pass_label: LinearLayout
        get() = findViewByIdCached(this, R.id.ll_pass_label, LinearLayout::class.java)

public val Activity.ll_pass_label: LinearLayout
        get() = (this as AndroidExtensionsBase).ll_pass_label

public val Fragment.ll_pass_label: LinearLayout
        get() = (this as AndroidExtensionsBase).ll_pass_label

private inline val AndroidExtensionsBase.tv_pass_label: TextView
        get() = findViewByIdCached(this, R.id.tv_pass_label, TextView::class.java)

public val Activity.tv_pass_label: TextView
        get() = (this as AndroidExtensionsBase).tv_pass_label

public val Fragment.tv_pass_label: TextView
        get() = (this as AndroidExtensionsBase).tv_pass_label

private inline val AndroidExtensionsBase.et_auth_code: EditText
        get() = findViewByIdCached(this, R.id.et_auth_code, EditText::class.java)

public val Activity.et_auth_code: EditText
        get() = (this as AndroidExtensionsBase).et_auth_code

public val Fragment.et_auth_code: EditText
        get() = (this as AndroidExtensionsBase).et_auth_code

/**
 * btn_count_time is declared as RoundTextView. Its type comes from the class argument here, not
 * from the prefix in its name.
 */
private inline val AndroidExtensionsBase.btn_count_time: RoundTextView
        get() = findViewByIdCached(this, R.id.btn_count_time, RoundTextView::class.java)

public val Activity.btn_count_time: RoundTextView
        get() = (this as AndroidExtensionsBase).btn_count_time

public val Fragment.btn_count_time: RoundTextView
        get() = (this as AndroidExtensionsBase).btn_count_time

/**
 * ll_phone_num is the second RoundRelativeLayout entry. Its label pair, ll_phone_label and
 * tv_phone_label, follows the same LinearLayout and TextView split used for ll_pass_label and
 * tv_pass_label.
 */
private inline val AndroidExtensionsBase.ll_phone_num: RoundRelativeLayout
        get() = findViewByIdCached(this, R.id.ll_phone_num, RoundRelativeLayout::class.java)

public val Activity.ll_phone_num: RoundRelativeLayout
        get() = (this as AndroidExtensionsBase).ll_phone_num

public val Fragment.ll_phone_num: RoundRelativeLayout
        get() = (this as AndroidExtensionsBase).ll_phone_num

private inline val AndroidExtensionsBase.ll_phone_label: LinearLayout
        get() = findViewByIdCached(this, R.id.ll_phone_label, LinearLayout::class.java)

public val Activity.ll_phone_label: LinearLayout
        get() = (this as AndroidExtensionsBase).ll_phone_label

public val Fragment.ll_phone_label: LinearLayout
        get() = (this as AndroidExtensionsBase).ll_phone_label

private inline val AndroidExtensionsBase.tv_phone_label: TextView
        get() = findViewByIdCached(this, R.id.tv_phone_label, TextView::class.java)

public val Activity.tv_phone_label: TextView
        get() = (this as AndroidExtensionsBase).tv_phone_label

public val Fragment.tv_phone_label: TextView
        get() = (this as AndroidExtensionsBase).tv_phone_label

private inline val AndroidExtensionsBase.et_password: EditText
        get() = findViewByIdCached(this, R.id.et_password, EditText::class.java)

public val Activity.et_password: EditText
        get() = (this as AndroidExtensionsBase).et_password

public val Fragment.et_password: EditText
        get() = (this as AndroidExtensionsBase).et_password

/**
 * rtv_next is declared as CardView, so callers see CardView members whatever its prefix suggests.
 */
private inline val AndroidExtensionsBase.rtv_next: CardView
        get() = findViewByIdCached(this, R.id.rtv_next, CardView::class.java)

public val Activity.rtv_next: CardView
        get() = (this as AndroidExtensionsBase).rtv_next

public val Fragment.rtv_next: CardView
        get() = (this as AndroidExtensionsBase).rtv_next

/**
 * checkbox_agree_policy is the sole CheckBox among these views. Host code reads or sets its
 * checked state through this property.
 */
private inline val AndroidExtensionsBase.checkbox_agree_policy: CheckBox
        get() = findViewByIdCached(this, R.id.checkbox_agree_policy, CheckBox::class.java)

public val Activity.checkbox_agree_policy: CheckBox
        get() = (this as AndroidExtensionsBase).checkbox_agree_policy

public val Fragment.checkbox_agree_policy: CheckBox
        get() = (this as AndroidExtensionsBase).checkbox_agree_policy

private inline val AndroidExtensionsBase.tv_service_term: TextView
        get() = findViewByIdCached(this, R.id.tv_service_term, TextView::class.java)

public val Activity.tv_service_term: TextView
        get() = (this as AndroidExtensionsBase).tv_service_term

public val Fragment.tv_service_term: TextView
        get() = (this as AndroidExtensionsBase).tv_service_term

/**
 * tv_privacy_policy is the last of the twenty-one entries and uses the same TextView lookup as
 * tv_service_term just above.
 */
private inline val AndroidExtensionsBase.tv_privacy_policy: TextView
        get() = findViewByIdCached(this, R.id.tv_privacy_policy, TextView::class.java)

public val Activity.tv_privacy_policy: TextView
        get() = (this as AndroidExtensionsBase).tv_privacy_policy

/**
 * Like every Fragment wrapper in this list, this one depends entirely on the host Fragment being
 * castable to AndroidExtensionsBase.
 */
public val Fragment.tv_privacy_policy: TextView
        get() = (this as AndroidExtensionsBase).tv_privacy_policy
