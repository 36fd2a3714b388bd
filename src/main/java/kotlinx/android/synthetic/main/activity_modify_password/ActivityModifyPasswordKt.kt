/*
 * Exposes the modify-password layout's views as typed properties on activities and fragments:
 * input containers, labels, the old, new and repeated password fields, and the confirm card. Each
 * view has a private AndroidExtensionsBase getter that resolves its id through findViewByIdCached.
 * Activity and Fragment getters cast the receiver to AndroidExtensionsBase and forward to that
 * getter, so each view's id and type are written in one place.
 */
package kotlinx.android.synthetic.main.activity_modify_password

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class passed here sets the type the caller gets back, and it has to agree with the view that
 * the layout declares for this id.
 */
private val AndroidExtensionsBase.ll_input: LinearLayout get() = findViewByIdCached(this, R.id.ll_input, LinearLayout::class.java)

/**
 * The cast is not checked at compile time: an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException before any lookup runs.
 */
public val Activity.ll_input: LinearLayout get() = (this as AndroidExtensionsBase).ll_input

public val Fragment.ll_input: LinearLayout get() = (this as AndroidExtensionsBase).ll_input

/**
 * tv_phone_label1 and tv_phone_label further down are separate ids, so each resolves its own
 * TextView.
 */
private val AndroidExtensionsBase.tv_phone_label1: TextView get() = findViewByIdCached(this, R.id.tv_phone_label1, TextView::class.java)

public val Activity.tv_phone_label1: TextView get() = (this as AndroidExtensionsBase).tv_phone_label1

public val Fragment.tv_phone_label1: TextView get() = (this as AndroidExtensionsBase).tv_phone_label1

private val AndroidExtensionsBase.et_old_password: EditText get() = findViewByIdCached(this, R.id.et_old_password, EditText::class.java)

public val Activity.et_old_password: EditText get() = (this as AndroidExtensionsBase).et_old_password

public val Fragment.et_old_password: EditText get() = (this as AndroidExtensionsBase).et_old_password

/**
 * Resolved as the app's own RoundRelativeLayout rather than a platform layout, so callers get that
 * class's API without casting.
 */
private val AndroidExtensionsBase.ll_password: RoundRelativeLayout get() = findViewByIdCached(this, R.id.ll_password, RoundRelativeLayout::class.java)

public val Activity.ll_password: RoundRelativeLayout get() = (this as AndroidExtensionsBase).ll_password

public val Fragment.ll_password: RoundRelativeLayout get() = (this as AndroidExtensionsBase).ll_password

private val AndroidExtensionsBase.tv_pass_label: TextView get() = findViewByIdCached(this, R.id.tv_pass_label, TextView::class.java)

public val Activity.tv_pass_label: TextView get() = (this as AndroidExtensionsBase).tv_pass_label

public val Fragment.tv_pass_label: TextView get() = (this as AndroidExtensionsBase).tv_pass_label

private val AndroidExtensionsBase.et_new_password: EditText get() = findViewByIdCached(this, R.id.et_new_password, EditText::class.java)

public val Activity.et_new_password: EditText get() = (this as AndroidExtensionsBase).et_new_password

public val Fragment.et_new_password: EditText get() = (this as AndroidExtensionsBase).et_new_password

private val AndroidExtensionsBase.ll_phone_num: RoundRelativeLayout get() = findViewByIdCached(this, R.id.ll_phone_num, RoundRelativeLayout::class.java)

public val Activity.ll_phone_num: RoundRelativeLayout get() = (this as AndroidExtensionsBase).ll_phone_num

public val Fragment.ll_phone_num: RoundRelativeLayout get() = (this as AndroidExtensionsBase).ll_phone_num

private val AndroidExtensionsBase.tv_phone_label: TextView get() = findViewByIdCached(this, R.id.tv_phone_label, TextView::class.java)

public val Activity.tv_phone_label: TextView get() = (this as AndroidExtensionsBase).tv_phone_label

public val Fragment.tv_phone_label: TextView get() = (this as AndroidExtensionsBase).tv_phone_label

private val AndroidExtensionsBase.et_rep_password: EditText get() = findViewByIdCached(this, R.id.et_rep_password, EditText::class.java)

public val Activity.et_rep_password: EditText get() = (this as AndroidExtensionsBase).et_rep_password

public val Fragment.et_rep_password: EditText get() = (this as AndroidExtensionsBase).et_rep_password

/**
 * Declared as a CardView, so callers receive a CardView whatever the rtv prefix in the name
 * suggests.
 */
private val AndroidExtensionsBase.rtv_sure: CardView get() = findViewByIdCached(this, R.id.rtv_sure, CardView::class.java)

public val Activity.rtv_sure: CardView get() = (this as AndroidExtensionsBase).rtv_sure

/**
 * Same cast rule as the Activity getters: a Fragment that does not implement AndroidExtensionsBase
 * fails here.
 */
public val Fragment.rtv_sure: CardView get() = (this as AndroidExtensionsBase).rtv_sure
