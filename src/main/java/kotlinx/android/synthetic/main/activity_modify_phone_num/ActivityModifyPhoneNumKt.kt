/*
 * Exposes the views of the modify-phone-number layout as extension properties on Activity and
 * Fragment. For each id a private property on AndroidExtensionsBase does the lookup through
 * findViewByIdCached, and two public properties forward to it. Both forwarding getters cast their
 * receiver to AndroidExtensionsBase, so every Activity or Fragment that uses them must implement
 * that type. Activity and Fragment callers therefore share one lookup path per id.
 */
package kotlinx.android.synthetic.main.activity_modify_phone_num

import android.app.Activity
import android.widget.EditText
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
 * Private so that callers go through the Activity or Fragment forms; findViewByIdCached receives
 * the AndroidExtensionsBase instance itself along with the id and the expected class.
 */
private val AndroidExtensionsBase.ll_input: LinearLayout
    get() = (findViewByIdCached(this, R.id.ll_input, LinearLayout::class.java))

/**
 * The unchecked cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase; no lookup is attempted in that case.
 */
public val Activity.ll_input: LinearLayout
    get() = ((this as AndroidExtensionsBase).ll_input)

/**
 * Same cast rule as the Activity form, applied to the Fragment receiver.
 */
public val Fragment.ll_input: LinearLayout
    get() = ((this as AndroidExtensionsBase).ll_input)

private val AndroidExtensionsBase.areaCode: TextView
    get() = (findViewByIdCached(this, R.id.areaCode, TextView::class.java))

public val Activity.areaCode: TextView
    get() = ((this as AndroidExtensionsBase).areaCode)

public val Fragment.areaCode: TextView
    get() = ((this as AndroidExtensionsBase).areaCode)

private val AndroidExtensionsBase.et_ori_phone_num: EditText
    get() = (findViewByIdCached(this, R.id.et_ori_phone_num, EditText::class.java))

public val Activity.et_ori_phone_num: EditText
    get() = ((this as AndroidExtensionsBase).et_ori_phone_num)

public val Fragment.et_ori_phone_num: EditText
    get() = ((this as AndroidExtensionsBase).et_ori_phone_num)

/**
 * Typed as MyRadioButton, while areaCode above is a plain TextView; the class passed here must
 * match the view in the layout.
 */
private val AndroidExtensionsBase.areaCode2: MyRadioButton
    get() = (findViewByIdCached(this, R.id.areaCode2, MyRadioButton::class.java))

public val Activity.areaCode2: MyRadioButton
    get() = ((this as AndroidExtensionsBase).areaCode2)

public val Fragment.areaCode2: MyRadioButton
    get() = ((this as AndroidExtensionsBase).areaCode2)

private val AndroidExtensionsBase.et_new_phone_num: EditText
    get() = (findViewByIdCached(this, R.id.et_new_phone_num, EditText::class.java))

public val Activity.et_new_phone_num: EditText
    get() = ((this as AndroidExtensionsBase).et_new_phone_num)

public val Fragment.et_new_phone_num: EditText
    get() = ((this as AndroidExtensionsBase).et_new_phone_num)

private val AndroidExtensionsBase.ll_password: RoundRelativeLayout
    get() = (findViewByIdCached(this, R.id.ll_password, RoundRelativeLayout::class.java))

public val Activity.ll_password: RoundRelativeLayout
    get() = ((this as AndroidExtensionsBase).ll_password)

public val Fragment.ll_password: RoundRelativeLayout
    get() = ((this as AndroidExtensionsBase).ll_password)

private val AndroidExtensionsBase.et_auth_code: EditText
    get() = (findViewByIdCached(this, R.id.et_auth_code, EditText::class.java))

public val Activity.et_auth_code: EditText
    get() = ((this as AndroidExtensionsBase).et_auth_code)

public val Fragment.et_auth_code: EditText
    get() = ((this as AndroidExtensionsBase).et_auth_code)

/**
 * The getter only locates the RoundTextView; any countdown text or timing on it is handled by
 * callers.
 */
private val AndroidExtensionsBase.rtv_count_time: RoundTextView
    get() = (findViewByIdCached(this, R.id.rtv_count_time, RoundTextView::class.java))

public val Activity.rtv_count_time: RoundTextView
    get() = ((this as AndroidExtensionsBase).rtv_count_time)

public val Fragment.rtv_count_time: RoundTextView
    get() = ((this as AndroidExtensionsBase).rtv_count_time)

private val AndroidExtensionsBase.rtv_sure: CardView
    get() = (findViewByIdCached(this, R.id.rtv_sure, CardView::class.java))

public val Activity.rtv_sure: CardView
    get() = ((this as AndroidExtensionsBase).rtv_sure)

/**
 * Last forwarding getter; like the others, it relies on the Fragment implementing
 * AndroidExtensionsBase.
 */
public val Fragment.rtv_sure: CardView
    get() = ((this as AndroidExtensionsBase).rtv_sure)
