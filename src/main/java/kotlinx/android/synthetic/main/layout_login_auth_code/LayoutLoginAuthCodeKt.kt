/*
 * Exposes the views of a phone-number, password and auth-code login form to Activity and Fragment
 * code as extension properties. Each public pair of getters casts its receiver to
 * AndroidExtensionsBase and forwards to a private inline getter, which calls findViewByIdCached
 * with the view's R.id and expected class. The Activity and Fragment getters share one @JvmName,
 * which compiles because their JVM signatures differ by receiver type. A receiver that does not
 * implement AndroidExtensionsBase makes the cast throw ClassCastException at the first read.
 */
package kotlinx.android.synthetic.main.layout_login_auth_code

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.ll_phone_num: RoundRelativeLayout
    @JvmName("getLl_phone_num")
    get() = (this as AndroidExtensionsBase).ll_phone_num

public val Fragment.ll_phone_num: RoundRelativeLayout
    @JvmName("getLl_phone_num")
    get() = (this as AndroidExtensionsBase).ll_phone_num

/**
 * Private and inline, so the lookup body is copied into each public getter; code outside the file
 * only sees the Activity and Fragment forms.
 */
private inline val AndroidExtensionsBase.ll_phone_num: RoundRelativeLayout
    @JvmName("getLl_phone_num")
    get() = findViewByIdCached(this, R.id.ll_phone_num, RoundRelativeLayout::class.java)

/**
 * The app's own MyRadioButton widget is passed as the class, so callers get that subclass rather
 * than a platform RadioButton.
 */
public val Activity.areaCode: MyRadioButton
    @JvmName("getAreaCode")
    get() = (this as AndroidExtensionsBase).areaCode

public val Fragment.areaCode: MyRadioButton
    @JvmName("getAreaCode")
    get() = (this as AndroidExtensionsBase).areaCode

private inline val AndroidExtensionsBase.areaCode: MyRadioButton
    @JvmName("getAreaCode")
    get() = findViewByIdCached(this, R.id.areaCode, MyRadioButton::class.java)

/**
 * The trailing 2 is part of the id name R.id.et_phone_num2 and must stay in step with the layout
 * resource.
 */
public val Activity.et_phone_num2: EditText
    @JvmName("getEt_phone_num2")
    get() = (this as AndroidExtensionsBase).et_phone_num2

public val Fragment.et_phone_num2: EditText
    @JvmName("getEt_phone_num2")
    get() = (this as AndroidExtensionsBase).et_phone_num2

private inline val AndroidExtensionsBase.et_phone_num2: EditText
    @JvmName("getEt_phone_num2")
    get() = findViewByIdCached(this, R.id.et_phone_num2, EditText::class.java)

public val Activity.ll_password: RoundRelativeLayout
    @JvmName("getLl_password")
    get() = (this as AndroidExtensionsBase).ll_password

public val Fragment.ll_password: RoundRelativeLayout
    @JvmName("getLl_password")
    get() = (this as AndroidExtensionsBase).ll_password

private inline val AndroidExtensionsBase.ll_password: RoundRelativeLayout
    @JvmName("getLl_password")
    get() = findViewByIdCached(this, R.id.ll_password, RoundRelativeLayout::class.java)

/**
 * ll_pass_label and tv_pass_label are separate ids, so the LinearLayout and the TextView are
 * looked up independently, not one through the other.
 */
public val Activity.ll_pass_label: LinearLayout
    @JvmName("getLl_pass_label")
    get() = (this as AndroidExtensionsBase).ll_pass_label

public val Fragment.ll_pass_label: LinearLayout
    @JvmName("getLl_pass_label")
    get() = (this as AndroidExtensionsBase).ll_pass_label

private inline val AndroidExtensionsBase.ll_pass_label: LinearLayout
    @JvmName("getLl_pass_label")
    get() = findViewByIdCached(this, R.id.ll_pass_label, LinearLayout::class.java)

public val Activity.tv_pass_label: TextView
    @JvmName("getTv_pass_label")
    get() = (this as AndroidExtensionsBase).tv_pass_label

public val Fragment.tv_pass_label: TextView
    @JvmName("getTv_pass_label")
    get() = (this as AndroidExtensionsBase).tv_pass_label

private inline val AndroidExtensionsBase.tv_pass_label: TextView
    @JvmName("getTv_pass_label")
    get() = findViewByIdCached(this, R.id.tv_pass_label, TextView::class.java)

public val Activity.et_auth_code: EditText
    @JvmName("getEt_auth_code")
    get() = (this as AndroidExtensionsBase).et_auth_code

public val Fragment.et_auth_code: EditText
    @JvmName("getEt_auth_code")
    get() = (this as AndroidExtensionsBase).et_auth_code

private inline val AndroidExtensionsBase.et_auth_code: EditText
    @JvmName("getEt_auth_code")
    get() = findViewByIdCached(this, R.id.et_auth_code, EditText::class.java)

/**
 * Fetched with the RoundTextView class from the app's roundview package, so callers get that
 * subtype without a cast.
 */
public val Activity.btn_count_time: RoundTextView
    @JvmName("getBtn_count_time")
    get() = (this as AndroidExtensionsBase).btn_count_time

public val Fragment.btn_count_time: RoundTextView
    @JvmName("getBtn_count_time")
    get() = (this as AndroidExtensionsBase).btn_count_time

private inline val AndroidExtensionsBase.btn_count_time: RoundTextView
    @JvmName("getBtn_count_time")
    get() = findViewByIdCached(this, R.id.btn_count_time, RoundTextView::class.java)

public val Activity.tv_forget_password1: TextView
    @JvmName("getTv_forget_password1")
    get() = (this as AndroidExtensionsBase).tv_forget_password1

public val Fragment.tv_forget_password1: TextView
    @JvmName("getTv_forget_password1")
    get() = (this as AndroidExtensionsBase).tv_forget_password1

private inline val AndroidExtensionsBase.tv_forget_password1: TextView
    @JvmName("getTv_forget_password1")
    get() = findViewByIdCached(this, R.id.tv_forget_password1, TextView::class.java)
