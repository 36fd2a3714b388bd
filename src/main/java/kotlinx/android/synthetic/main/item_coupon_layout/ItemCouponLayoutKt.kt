/*
 * Gives activities and fragments typed, non-null access to the views of the coupon item layout by
 * resource id. Each view has three getters: a private one on AndroidExtensionsBase and public
 * inline ones on Activity and Fragment. The public getters cast the receiver to
 * AndroidExtensionsBase and pass it both as receiver and as first argument of findViewByIdCached,
 * together with the id and a class literal matching the declared type. Because the public getters
 * are inline, their bodies are copied into every caller.
 */
package kotlinx.android.synthetic.main.item_coupon_layout

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.kanyun.kace.AndroidExtensionsBase
import yyydjk.com.library.CouponView

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the looked-up views.

private val AndroidExtensionsBase.ll_coupon_data: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_coupon_data, LinearLayout::class.java)

/**
 * Public inline getters may not reference private declarations, so this body repeats the lookup
 * instead of reading the private property above.
 */
public inline val Activity.ll_coupon_data: LinearLayout
  get() {
    // Unchecked cast: an Activity that does not implement AndroidExtensionsBase throws
    // ClassCastException here, reported at the caller's site since the body is inlined.
    val base = this as AndroidExtensionsBase
    // The base is passed twice, as receiver and as first argument; keep the class literal
    // LinearLayout so it agrees with the declared type.
    return base.findViewByIdCached(base, R.id.ll_coupon_data, LinearLayout::class.java)
  }

public inline val Fragment.ll_coupon_data: LinearLayout
  get() {
    // Same cast rule as the Activity form: a Fragment lacking AndroidExtensionsBase fails with
    // ClassCastException on the first read.
    val base = this as AndroidExtensionsBase
    // Resolves the same R.id.ll_coupon_data as the Activity form, so both hosts reach the view
    // under one name.
    return base.findViewByIdCached(base, R.id.ll_coupon_data, LinearLayout::class.java)
  }

/**
 * Takes AndroidExtensionsBase directly, so it needs no cast; being private, it is visible only
 * inside this file.
 */
private val AndroidExtensionsBase.ll_content: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_content, LinearLayout::class.java)

/**
 * If another imported package also declares ll_content on Activity, a call to it becomes
 * ambiguous; the same holds for names like ll_bottom and iv_arrow.
 */
public inline val Activity.ll_content: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_content, LinearLayout::class.java)
  }

public inline val Fragment.ll_content: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_content, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.rl_bg_coupon: RoundRelativeLayout
  get() = findViewByIdCached(this, R.id.rl_bg_coupon, RoundRelativeLayout::class.java)

/**
 * Returns the custom RoundRelativeLayout, so callers can use its own members without a cast; the
 * class argument names that exact type.
 */
public inline val Activity.rl_bg_coupon: RoundRelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    // Since inline bodies are copied into callers, a change to this id or class only reaches
    // callers after they are recompiled.
    return base.findViewByIdCached(base, R.id.rl_bg_coupon, RoundRelativeLayout::class.java)
  }

public inline val Fragment.rl_bg_coupon: RoundRelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    // The Fragment variant names the same class as the Activity variant, so both hosts request the
    // view with one type.
    return base.findViewByIdCached(base, R.id.rl_bg_coupon, RoundRelativeLayout::class.java)
  }

private val AndroidExtensionsBase.rl_leftcoupon_warranty10_layout: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_leftcoupon_warranty10_layout, RelativeLayout::class.java)

/**
 * Typed as RelativeLayout; if the layout's element changes type, the declared type and the class
 * argument must change together in all three getters.
 */
public inline val Activity.rl_leftcoupon_warranty10_layout: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_leftcoupon_warranty10_layout, RelativeLayout::class.java)
  }

public inline val Fragment.rl_leftcoupon_warranty10_layout: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_leftcoupon_warranty10_layout, RelativeLayout::class.java)
  }

private val AndroidExtensionsBase.rl_leftcoupon_layout: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_leftcoupon_layout, RelativeLayout::class.java)

public inline val Activity.rl_leftcoupon_layout: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    // Each read calls findViewByIdCached again; any reuse of an earlier result depends on that
    // method, not on this getter.
    return base.findViewByIdCached(base, R.id.rl_leftcoupon_layout, RelativeLayout::class.java)
  }

public inline val Fragment.rl_leftcoupon_layout: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rl_leftcoupon_layout, RelativeLayout::class.java)
  }

private val AndroidExtensionsBase.couponView: CouponView
  get() = findViewByIdCached(this, R.id.couponView, CouponView::class.java)

/**
 * Returns the library's CouponView itself, so callers reach its own members; the Activity and
 * Fragment forms both request that class.
 */
public inline val Activity.couponView: CouponView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.couponView, CouponView::class.java)
  }

public inline val Fragment.couponView: CouponView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.couponView, CouponView::class.java)
  }

private val AndroidExtensionsBase.ll_coupon_container_l: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_coupon_container_l, LinearLayout::class.java)

/**
 * This left container is a LinearLayout while ll_coupon_container_r is declared as RelativeLayout;
 * each getter's class argument follows its own declared type, not the shared prefix.
 */
public inline val Activity.ll_coupon_container_l: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_coupon_container_l, LinearLayout::class.java)
  }

public inline val Fragment.ll_coupon_container_l: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_coupon_container_l, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.iv_left_coupon_name_tv: TextView
  get() = findViewByIdCached(this, R.id.iv_left_coupon_name_tv, TextView::class.java)

/**
 * Typed as TextView, and the class literal passed below must stay TextView for callers that expect
 * text members.
 */
public inline val Activity.iv_left_coupon_name_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_left_coupon_name_tv, TextView::class.java)
  }

public inline val Fragment.iv_left_coupon_name_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_left_coupon_name_tv, TextView::class.java)
  }

private val AndroidExtensionsBase.coupon_name_tv: TextView
  get() = findViewByIdCached(this, R.id.coupon_name_tv, TextView::class.java)

/**
 * A distinct id from iv_left_coupon_name_tv above; the two getters resolve separate views even
 * though both are TextViews.
 */
public inline val Activity.coupon_name_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.coupon_name_tv, TextView::class.java)
  }

public inline val Fragment.coupon_name_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.coupon_name_tv, TextView::class.java)
  }

private val AndroidExtensionsBase.limit_amout_tv: TextView
  get() = findViewByIdCached(this, R.id.limit_amout_tv, TextView::class.java)

/**
 * The property name matches R.id.limit_amout_tv letter for letter; renaming one without the other
 * leaves the names out of step.
 */
public inline val Activity.limit_amout_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.limit_amout_tv, TextView::class.java)
  }

public inline val Fragment.limit_amout_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.limit_amout_tv, TextView::class.java)
  }

private val AndroidExtensionsBase.ll_coupon_container_r: RelativeLayout
  get() = findViewByIdCached(this, R.id.ll_coupon_container_r, RelativeLayout::class.java)

public inline val Activity.ll_coupon_container_r: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_coupon_container_r, RelativeLayout::class.java)
  }

public inline val Fragment.ll_coupon_container_r: RelativeLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_coupon_container_r, RelativeLayout::class.java)
  }

private val AndroidExtensionsBase.tv_coupon_des: TextView
  get() = findViewByIdCached(this, R.id.tv_coupon_des, TextView::class.java)

public inline val Activity.tv_coupon_des: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_coupon_des, TextView::class.java)
  }

public inline val Fragment.tv_coupon_des: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_coupon_des, TextView::class.java)
  }

private val AndroidExtensionsBase.end_time_tv: TextView
  get() = findViewByIdCached(this, R.id.end_time_tv, TextView::class.java)

public inline val Activity.end_time_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.end_time_tv, TextView::class.java)
  }

/**
 * Non-null return type: the getter has no null branch, so the value from findViewByIdCached is
 * handed back as is.
 */
public inline val Fragment.end_time_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.end_time_tv, TextView::class.java)
  }

private val AndroidExtensionsBase.ll_use_rules: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_use_rules, LinearLayout::class.java)

public inline val Activity.ll_use_rules: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_use_rules, LinearLayout::class.java)
  }

public inline val Fragment.ll_use_rules: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_use_rules, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.iv_arrow: ImageView
  get() = findViewByIdCached(this, R.id.iv_arrow, ImageView::class.java)

public inline val Activity.iv_arrow: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_arrow, ImageView::class.java)
  }

public inline val Fragment.iv_arrow: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_arrow, ImageView::class.java)
  }

private val AndroidExtensionsBase.charm_tv: TextView
  get() = findViewByIdCached(this, R.id.charm_tv, TextView::class.java)

public inline val Activity.charm_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.charm_tv, TextView::class.java)
  }

public inline val Fragment.charm_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.charm_tv, TextView::class.java)
  }

private val AndroidExtensionsBase.series_img: ImageView
  get() = findViewByIdCached(this, R.id.series_img, ImageView::class.java)

/**
 * Returns a plain ImageView, unlike iv_dorrefen_icon further down, which asks for the
 * ResizableImageView class.
 */
public inline val Activity.series_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.series_img, ImageView::class.java)
  }

public inline val Fragment.series_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.series_img, ImageView::class.java)
  }

private val AndroidExtensionsBase.use_cb: CheckBox
  get() = findViewByIdCached(this, R.id.use_cb, CheckBox::class.java)

/**
 * Typed as CheckBox, so callers get checked-state members directly; the Activity and Fragment
 * forms resolve the same R.id.use_cb.
 */
public inline val Activity.use_cb: CheckBox
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.use_cb, CheckBox::class.java)
  }

public inline val Fragment.use_cb: CheckBox
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.use_cb, CheckBox::class.java)
  }

private val AndroidExtensionsBase.iv_dorrefen_icon: ResizableImageView
  get() = findViewByIdCached(this, R.id.iv_dorrefen_icon, ResizableImageView::class.java)

/**
 * Uses the app's ResizableImageView; the class argument names that subclass, so callers need no
 * cast from ImageView.
 */
public inline val Activity.iv_dorrefen_icon: ResizableImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_dorrefen_icon, ResizableImageView::class.java)
  }

public inline val Fragment.iv_dorrefen_icon: ResizableImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_dorrefen_icon, ResizableImageView::class.java)
  }

private val AndroidExtensionsBase.ll_bottom: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)

public inline val Activity.ll_bottom: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_bottom, LinearLayout::class.java)
  }

public inline val Fragment.ll_bottom: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_bottom, LinearLayout::class.java)
  }

private val AndroidExtensionsBase.tv_use_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_use_desc, TextView::class.java)

/**
 * A view added to the layout needs its own trio of getters in this same pattern, with the id and
 * class kept identical across all three.
 */
public inline val Activity.tv_use_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_use_desc, TextView::class.java)
  }

public inline val Fragment.tv_use_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    // The Fragment cast runs on every read, because the inlined body keeps no stored base.
    return base.findViewByIdCached(base, R.id.tv_use_desc, TextView::class.java)
  }
