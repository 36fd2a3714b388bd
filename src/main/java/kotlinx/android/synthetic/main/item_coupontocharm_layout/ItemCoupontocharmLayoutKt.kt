/*
 * Gives Activity and Fragment receivers typed, name-based access to the views of one layout, each
 * identified by an R.id constant. Every view gets three declarations: two public extension getters
 * that cast the receiver to AndroidExtensionsBase, and a private inline getter that both delegate
 * to. The private getter calls findViewByIdCached with the receiver, the id and the expected Java
 * class. No state is kept in this file, so any reuse of an already found view is up to
 * findViewByIdCached and the AndroidExtensionsBase object. The cast is checked only at runtime, so
 * a receiver that does not implement AndroidExtensionsBase compiles but throws ClassCastException
 * on first access.
 */
package kotlinx.android.synthetic.main.item_coupontocharm_layout

import android.app.Activity

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The Activity getter only casts and delegates, so an Activity that is not an
 * AndroidExtensionsBase fails here with ClassCastException rather than at compile time.
 */
public val Activity.coupon_bg: com.dorrefen.foreoasianapp.widget.cardview.YcCardView
        get() = (this as AndroidExtensionsBase).coupon_bg

/**
 * The Fragment getter casts the Fragment itself, not its host Activity, and reaches the same
 * private getter, so both receivers resolve R.id.coupon_bg the same way.
 */
public val Fragment.coupon_bg: com.dorrefen.foreoasianapp.widget.cardview.YcCardView
        get() = (this as AndroidExtensionsBase).coupon_bg

/**
 * Being inline, this body is copied into both public getters. Passing YcCardView::class.java lets
 * findViewByIdCached hand back that type instead of a plain View.
 */
private inline val AndroidExtensionsBase.coupon_bg: com.dorrefen.foreoasianapp.widget.cardview.YcCardView
        get() = findViewByIdCached<com.dorrefen.foreoasianapp.widget.cardview.YcCardView>(this, R.id.coupon_bg, com.dorrefen.foreoasianapp.widget.cardview.YcCardView::class.java)

/**
 * Every read calls findViewByIdCached again, because this property holds no backing field.
 */
public val Activity.customImage_img: android.widget.ImageView
        get() = (this as AndroidExtensionsBase).customImage_img

public val Fragment.customImage_img: android.widget.ImageView
        get() = (this as AndroidExtensionsBase).customImage_img

/**
 * The property name, the R.id constant, the generic argument and the class literal must stay in
 * step. Changing the view's type means editing both the generic argument and the class literal in
 * this line together.
 */
private inline val AndroidExtensionsBase.customImage_img: android.widget.ImageView
        get() = findViewByIdCached<android.widget.ImageView>(this, R.id.customImage_img, android.widget.ImageView::class.java)

public val Activity.ll_content: android.widget.LinearLayout
        get() = (this as AndroidExtensionsBase).ll_content

public val Fragment.ll_content: android.widget.LinearLayout
        get() = (this as AndroidExtensionsBase).ll_content

private inline val AndroidExtensionsBase.ll_content: android.widget.LinearLayout
        get() = findViewByIdCached<android.widget.LinearLayout>(this, R.id.ll_content, android.widget.LinearLayout::class.java)

/**
 * The return type is a custom RoundRelativeLayout from the app's own widget package, so callers
 * can use its members without casting.
 */
public val Activity.rl_bg_coupon: com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
        get() = (this as AndroidExtensionsBase).rl_bg_coupon

public val Fragment.rl_bg_coupon: com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
        get() = (this as AndroidExtensionsBase).rl_bg_coupon

/**
 * The class literal names the same RoundRelativeLayout type as the declared return type, so the
 * two cannot drift apart.
 */
private inline val AndroidExtensionsBase.rl_bg_coupon: com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
        get() = findViewByIdCached<com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout>(this, R.id.rl_bg_coupon, com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout::class.java)

/**
 * CouponView comes from an external library package and is used here exactly like the platform
 * widgets.
 */
public val Activity.couponView: yyydjk.com.library.CouponView
        get() = (this as AndroidExtensionsBase).couponView

public val Fragment.couponView: yyydjk.com.library.CouponView
        get() = (this as AndroidExtensionsBase).couponView

/**
 * The library class literal is passed in the same way as the platform classes, so no special
 * handling is needed for a third-party view.
 */
private inline val AndroidExtensionsBase.couponView: yyydjk.com.library.CouponView
        get() = findViewByIdCached<yyydjk.com.library.CouponView>(this, R.id.couponView, yyydjk.com.library.CouponView::class.java)

public val Activity.ll_coupon_container_l: android.widget.LinearLayout
        get() = (this as AndroidExtensionsBase).ll_coupon_container_l

public val Fragment.ll_coupon_container_l: android.widget.LinearLayout
        get() = (this as AndroidExtensionsBase).ll_coupon_container_l

private inline val AndroidExtensionsBase.ll_coupon_container_l: android.widget.LinearLayout
        get() = findViewByIdCached<android.widget.LinearLayout>(this, R.id.ll_coupon_container_l, android.widget.LinearLayout::class.java)

public val Activity.coupon_name_tv: android.widget.TextView
        get() = (this as AndroidExtensionsBase).coupon_name_tv

public val Fragment.coupon_name_tv: android.widget.TextView
        get() = (this as AndroidExtensionsBase).coupon_name_tv

private inline val AndroidExtensionsBase.coupon_name_tv: android.widget.TextView
        get() = findViewByIdCached<android.widget.TextView>(this, R.id.coupon_name_tv, android.widget.TextView::class.java)

public val Activity.limit_amout_tv: android.widget.TextView
        get() = (this as AndroidExtensionsBase).limit_amout_tv

public val Fragment.limit_amout_tv: android.widget.TextView
        get() = (this as AndroidExtensionsBase).limit_amout_tv

private inline val AndroidExtensionsBase.limit_amout_tv: android.widget.TextView
        get() = findViewByIdCached<android.widget.TextView>(this, R.id.limit_amout_tv, android.widget.TextView::class.java)

/**
 * This getter is typed RelativeLayout, while ll_coupon_container_l is LinearLayout, so callers get
 * the type declared here whatever the name suggests.
 */
public val Activity.ll_coupon_container_r: android.widget.RelativeLayout
        get() = (this as AndroidExtensionsBase).ll_coupon_container_r

public val Fragment.ll_coupon_container_r: android.widget.RelativeLayout
        get() = (this as AndroidExtensionsBase).ll_coupon_container_r

/**
 * The class literal matches RelativeLayout, keeping it consistent with the declared return type
 * above.
 */
private inline val AndroidExtensionsBase.ll_coupon_container_r: android.widget.RelativeLayout
        get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.ll_coupon_container_r, android.widget.RelativeLayout::class.java)

public val Activity.tv_coupon_des: android.widget.TextView
        get() = (this as AndroidExtensionsBase).tv_coupon_des

public val Fragment.tv_coupon_des: android.widget.TextView
        get() = (this as AndroidExtensionsBase).tv_coupon_des

private inline val AndroidExtensionsBase.tv_coupon_des: android.widget.TextView
        get() = findViewByIdCached<android.widget.TextView>(this, R.id.tv_coupon_des, android.widget.TextView::class.java)

public val Activity.end_time_tv: android.widget.TextView
        get() = (this as AndroidExtensionsBase).end_time_tv

public val Fragment.end_time_tv: android.widget.TextView
        get() = (this as AndroidExtensionsBase).end_time_tv

private inline val AndroidExtensionsBase.end_time_tv: android.widget.TextView
        get() = findViewByIdCached<android.widget.TextView>(this, R.id.end_time_tv, android.widget.TextView::class.java)

/**
 * The getter returns the container view itself. Showing or hiding it is left to the callers.
 */
public val Activity.ll_use_rules: android.widget.LinearLayout
        get() = (this as AndroidExtensionsBase).ll_use_rules

public val Fragment.ll_use_rules: android.widget.LinearLayout
        get() = (this as AndroidExtensionsBase).ll_use_rules

private inline val AndroidExtensionsBase.ll_use_rules: android.widget.LinearLayout
        get() = findViewByIdCached<android.widget.LinearLayout>(this, R.id.ll_use_rules, android.widget.LinearLayout::class.java)

public val Activity.iv_arrow: android.widget.ImageView
        get() = (this as AndroidExtensionsBase).iv_arrow

public val Fragment.iv_arrow: android.widget.ImageView
        get() = (this as AndroidExtensionsBase).iv_arrow

private inline val AndroidExtensionsBase.iv_arrow: android.widget.ImageView
        get() = findViewByIdCached<android.widget.ImageView>(this, R.id.iv_arrow, android.widget.ImageView::class.java)

public val Activity.series_img: android.widget.ImageView
        get() = (this as AndroidExtensionsBase).series_img

public val Fragment.series_img: android.widget.ImageView
        get() = (this as AndroidExtensionsBase).series_img

private inline val AndroidExtensionsBase.series_img: android.widget.ImageView
        get() = findViewByIdCached<android.widget.ImageView>(this, R.id.series_img, android.widget.ImageView::class.java)

public val Activity.charm_tv: android.widget.TextView
        get() = (this as AndroidExtensionsBase).charm_tv

public val Fragment.charm_tv: android.widget.TextView
        get() = (this as AndroidExtensionsBase).charm_tv

private inline val AndroidExtensionsBase.charm_tv: android.widget.TextView
        get() = findViewByIdCached<android.widget.TextView>(this, R.id.charm_tv, android.widget.TextView::class.java)

/**
 * Reading use_cb returns the CheckBox view, not its checked state. Callers read or set isChecked
 * on the returned object.
 */
public val Activity.use_cb: android.widget.CheckBox
        get() = (this as AndroidExtensionsBase).use_cb

public val Fragment.use_cb: android.widget.CheckBox
        get() = (this as AndroidExtensionsBase).use_cb

/**
 * The CheckBox type is passed so the result can be used as a CompoundButton without a further
 * cast.
 */
private inline val AndroidExtensionsBase.use_cb: android.widget.CheckBox
        get() = findViewByIdCached<android.widget.CheckBox>(this, R.id.use_cb, android.widget.CheckBox::class.java)

public val Activity.ll_bottom: android.widget.LinearLayout
        get() = (this as AndroidExtensionsBase).ll_bottom

public val Fragment.ll_bottom: android.widget.LinearLayout
        get() = (this as AndroidExtensionsBase).ll_bottom

private inline val AndroidExtensionsBase.ll_bottom: android.widget.LinearLayout
        get() = findViewByIdCached<android.widget.LinearLayout>(this, R.id.ll_bottom, android.widget.LinearLayout::class.java)

/**
 * To add a view, declare the same three getters: two public ones that cast and delegate, and one
 * private inline one that does the lookup.
 */
public val Activity.tv_use_desc: android.widget.TextView
        get() = (this as AndroidExtensionsBase).tv_use_desc

public val Fragment.tv_use_desc: android.widget.TextView
        get() = (this as AndroidExtensionsBase).tv_use_desc

/**
 * This is the last lookup. Like the others, it needs R.id.tv_use_desc to exist in the generated R
 * class, or the file will not compile.
 */
private inline val AndroidExtensionsBase.tv_use_desc: android.widget.TextView
        get() = findViewByIdCached<android.widget.TextView>(this, R.id.tv_use_desc, android.widget.TextView::class.java)
