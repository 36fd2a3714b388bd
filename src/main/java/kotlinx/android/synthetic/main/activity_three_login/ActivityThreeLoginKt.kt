/*
 * Gives an Activity or Fragment typed access to the views of a login screen layout. Each view has
 * a private getter on AndroidExtensionsBase that calls findViewByIdCached with the receiver, a
 * resource ID and the expected class. Public Activity and Fragment getters cast the receiver to
 * AndroidExtensionsBase and delegate to that private getter. The public getters work only when the
 * Activity or Fragment also implements AndroidExtensionsBase, since the cast is the only path to
 * the lookup.
 */
package kotlinx.android.synthetic.main.activity_three_login

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so only the two public wrappers below reach it; both funnel into this one lookup,
 * keeping the ID and class in a single place.
 */
private val AndroidExtensionsBase.animation_view: LottieAnimationView
  get() = findViewByIdCached(this, R.id.animation_view, LottieAnimationView::class.java)

/**
 * If this Activity does not implement AndroidExtensionsBase, reading the property throws
 * ClassCastException instead of returning null.
 */
public val Activity.animation_view: LottieAnimationView
  get() = (this as AndroidExtensionsBase).animation_view

/**
 * The Fragment itself, not its hosting Activity, must implement AndroidExtensionsBase, and the
 * lookup runs with that Fragment as receiver.
 */
public val Fragment.animation_view: LottieAnimationView
  get() = (this as AndroidExtensionsBase).animation_view

private val AndroidExtensionsBase.rl_top: PercentRelativeLayout
  get() = findViewByIdCached(this, R.id.rl_top, PercentRelativeLayout::class.java)

public val Activity.rl_top: PercentRelativeLayout
  get() = (this as AndroidExtensionsBase).rl_top

public val Fragment.rl_top: PercentRelativeLayout
  get() = (this as AndroidExtensionsBase).rl_top

private val AndroidExtensionsBase.iv_logo: ImageView
  get() = findViewByIdCached(this, R.id.iv_logo, ImageView::class.java)

public val Activity.iv_logo: ImageView
  get() = (this as AndroidExtensionsBase).iv_logo

public val Fragment.iv_logo: ImageView
  get() = (this as AndroidExtensionsBase).iv_logo

/**
 * Returned as the androidx CardView; a change to the widget class for this ID must be matched here
 * and in both public getters.
 */
private val AndroidExtensionsBase.cd_phoneNum_login: CardView
  get() = findViewByIdCached(this, R.id.cd_phoneNum_login, CardView::class.java)

public val Activity.cd_phoneNum_login: CardView
  get() = (this as AndroidExtensionsBase).cd_phoneNum_login

public val Fragment.cd_phoneNum_login: CardView
  get() = (this as AndroidExtensionsBase).cd_phoneNum_login

private val AndroidExtensionsBase.tv_tips: TextView
  get() = findViewByIdCached(this, R.id.tv_tips, TextView::class.java)

public val Activity.tv_tips: TextView
  get() = (this as AndroidExtensionsBase).tv_tips

public val Fragment.tv_tips: TextView
  get() = (this as AndroidExtensionsBase).tv_tips

private val AndroidExtensionsBase.tv_register: TextView
  get() = findViewByIdCached(this, R.id.tv_register, TextView::class.java)

public val Activity.tv_register: TextView
  get() = (this as AndroidExtensionsBase).tv_register

public val Fragment.tv_register: TextView
  get() = (this as AndroidExtensionsBase).tv_register

private val AndroidExtensionsBase.ll_third_login: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_third_login, LinearLayout::class.java)

public val Activity.ll_third_login: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_third_login

public val Fragment.ll_third_login: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_third_login

/**
 * The class passed here is the app's own widget type, so all three declarations for this ID must
 * keep that same type.
 */
private val AndroidExtensionsBase.mrb_wechat_login: MyRadioButton
  get() = findViewByIdCached(this, R.id.mrb_wechat_login, MyRadioButton::class.java)

public val Activity.mrb_wechat_login: MyRadioButton
  get() = (this as AndroidExtensionsBase).mrb_wechat_login

public val Fragment.mrb_wechat_login: MyRadioButton
  get() = (this as AndroidExtensionsBase).mrb_wechat_login

private val AndroidExtensionsBase.mrb_webo_login: MyRadioButton
  get() = findViewByIdCached(this, R.id.mrb_webo_login, MyRadioButton::class.java)

public val Activity.mrb_webo_login: MyRadioButton
  get() = (this as AndroidExtensionsBase).mrb_webo_login

public val Fragment.mrb_webo_login: MyRadioButton
  get() = (this as AndroidExtensionsBase).mrb_webo_login

private val AndroidExtensionsBase.ll_privacy: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_privacy, LinearLayout::class.java)

public val Activity.ll_privacy: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_privacy

public val Fragment.ll_privacy: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_privacy

/**
 * Declared as CheckBox, so callers can read its checked state straight from the returned view.
 */
private val AndroidExtensionsBase.checkbox_agree_policy: CheckBox
  get() = findViewByIdCached(this, R.id.checkbox_agree_policy, CheckBox::class.java)

public val Activity.checkbox_agree_policy: CheckBox
  get() = (this as AndroidExtensionsBase).checkbox_agree_policy

public val Fragment.checkbox_agree_policy: CheckBox
  get() = (this as AndroidExtensionsBase).checkbox_agree_policy

private val AndroidExtensionsBase.tv_service_term: TextView
  get() = findViewByIdCached(this, R.id.tv_service_term, TextView::class.java)

public val Activity.tv_service_term: TextView
  get() = (this as AndroidExtensionsBase).tv_service_term

public val Fragment.tv_service_term: TextView
  get() = (this as AndroidExtensionsBase).tv_service_term

/**
 * As with every entry here, the ID comes from the app's R class, so renaming or removing this ID
 * in the layout resources breaks compilation of all three getters.
 */
private val AndroidExtensionsBase.tv_privacy_policy: TextView
  get() = findViewByIdCached(this, R.id.tv_privacy_policy, TextView::class.java)

public val Activity.tv_privacy_policy: TextView
  get() = (this as AndroidExtensionsBase).tv_privacy_policy

public val Fragment.tv_privacy_policy: TextView
  get() = (this as AndroidExtensionsBase).tv_privacy_policy
