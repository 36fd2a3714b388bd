/*
 * Gives Activities and Fragments typed getters for eight widget ids, each calling
 * findViewByIdCached on the receiver treated as AndroidExtensionsBase. Every widget gets three
 * getters: a private one on AndroidExtensionsBase and public inline ones on Activity and Fragment,
 * all naming the same id and class. The public getters cast the receiver, so they work only on an
 * Activity or Fragment that also implements AndroidExtensionsBase; on any other receiver the cast
 * throws ClassCastException. In each call the receiver is both the object the method runs on and
 * its first argument.
 */
package kotlinx.android.synthetic.main.layout_login_password

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so visible only inside this file; it passes this as the first argument to its own
 * findViewByIdCached.
 */
private val AndroidExtensionsBase.ll_phone_num: RoundRelativeLayout
    get() = findViewByIdCached(this, R.id.ll_phone_num, RoundRelativeLayout::class.java)

/**
 * A public inline getter cannot refer to private declarations, so this repeats the cast and lookup
 * instead of reading the private property above; let binds the cast result once as it.
 */
public inline val Activity.ll_phone_num: RoundRelativeLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_phone_num, RoundRelativeLayout::class.java) }

/**
 * The cast applies to the Fragment object itself, so the Fragment, not its host Activity, must
 * implement AndroidExtensionsBase.
 */
public inline val Fragment.ll_phone_num: RoundRelativeLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_phone_num, RoundRelativeLayout::class.java) }

private val AndroidExtensionsBase.areaCode1: MyRadioButton
    get() = findViewByIdCached(this, R.id.areaCode1, MyRadioButton::class.java)

/**
 * Reads R.id.areaCode1, which is a different id from the R.id.areaCode used by the getter of the
 * same widget type in the auth-code view package.
 */
public inline val Activity.areaCode1: MyRadioButton
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.areaCode1, MyRadioButton::class.java) }

public inline val Fragment.areaCode1: MyRadioButton
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.areaCode1, MyRadioButton::class.java) }

private val AndroidExtensionsBase.et_phone_num: EditText
    get() = findViewByIdCached(this, R.id.et_phone_num, EditText::class.java)

/**
 * Each access inlines a fresh cast and call at the call site, so changing this widget's id or
 * class means editing all three of its getters together.
 */
public inline val Activity.et_phone_num: EditText
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_phone_num, EditText::class.java) }

public inline val Fragment.et_phone_num: EditText
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_phone_num, EditText::class.java) }

private val AndroidExtensionsBase.ll_password: RoundRelativeLayout
    get() = findViewByIdCached(this, R.id.ll_password, RoundRelativeLayout::class.java)

public inline val Activity.ll_password: RoundRelativeLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_password, RoundRelativeLayout::class.java) }

public inline val Fragment.ll_password: RoundRelativeLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_password, RoundRelativeLayout::class.java) }

private val AndroidExtensionsBase.ll_pass_label: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_pass_label, LinearLayout::class.java)

public inline val Activity.ll_pass_label: LinearLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_pass_label, LinearLayout::class.java) }

public inline val Fragment.ll_pass_label: LinearLayout
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.ll_pass_label, LinearLayout::class.java) }

private val AndroidExtensionsBase.tv_pass_label: TextView
    get() = findViewByIdCached(this, R.id.tv_pass_label, TextView::class.java)

public inline val Activity.tv_pass_label: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_pass_label, TextView::class.java) }

public inline val Fragment.tv_pass_label: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_pass_label, TextView::class.java) }

private val AndroidExtensionsBase.et_password: EditText
    get() = findViewByIdCached(this, R.id.et_password, EditText::class.java)

public inline val Activity.et_password: EditText
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_password, EditText::class.java) }

public inline val Fragment.et_password: EditText
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.et_password, EditText::class.java) }

private val AndroidExtensionsBase.tv_forget_password: TextView
    get() = findViewByIdCached(this, R.id.tv_forget_password, TextView::class.java)

/**
 * As with every widget here, the Activity and Fragment variants must stay in step with the private
 * getter above when the layout's view changes.
 */
public inline val Activity.tv_forget_password: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_forget_password, TextView::class.java) }

public inline val Fragment.tv_forget_password: TextView
    get() = (this as AndroidExtensionsBase).let { it.findViewByIdCached(it, R.id.tv_forget_password, TextView::class.java) }
