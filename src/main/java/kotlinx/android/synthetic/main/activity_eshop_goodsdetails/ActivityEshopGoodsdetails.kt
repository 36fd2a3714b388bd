/*
 * Exposes each view of one goods-details layout as a typed extension property on Activity and
 * Fragment, so callers write banner or tv_price instead of calling findViewById. Every view comes
 * as a triple. A private inline property on AndroidExtensionsBase does the lookup through
 * findViewByIdCached, passing an R.id value and the expected Java class. Two public properties
 * then cast their Activity or Fragment receiver to AndroidExtensionsBase and delegate to it. The
 * receiver must implement AndroidExtensionsBase, or the cast throws ClassCastException on first
 * access; no state is held in this file itself.
 */
package kotlinx.android.synthetic.main.activity_eshop_goodsdetails

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.iwgang.countdownview.CountdownView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.pallzoom.PullZoomView
import com.dorrefen.kotlin.view.BlackCardDiscountPriceView
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView
import com.dorrefen.kotlin.view.BlackCardShoppingCartReminderPriceView
import com.dorrefen.kotlin.view.TopNotifyView
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.AndroidExtensionsBase
import com.youth.banner.Banner

/**
 * Being private and inline, this getter has no accessor of its own at run time; its body is copied
 * into the two public getters below. That makes this the only place the id and class for
 * rl_container are given. The class argument has to match the view's type in the layout, because
 * the declared type RelativeLayout is what every caller receives.
 */
private inline val AndroidExtensionsBase.rl_container: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_container, RelativeLayout::class.java)

/**
 * The as cast compiles for any Activity and fails with ClassCastException at the first read if
 * this Activity does not implement AndroidExtensionsBase. The lookup then runs against that base,
 * not against a view passed in.
 */
public val Activity.rl_container: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_container

/**
 * Same delegation for Fragment, with the same cast rule: a Fragment that reads this must itself
 * implement AndroidExtensionsBase. Whether the view is found depends on what the base resolves for
 * R.id.rl_container at the time of the read.
 */
public val Fragment.rl_container: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_container

/**
 * Declared and looked up as plain View, so whatever widget the layout uses for topBar is accepted,
 * and a caller needing a subtype must cast it. Changing the declared type here also means changing
 * View::class.java to match.
 */
private inline val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public val Activity.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

public val Fragment.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

/**
 * PullZoomView comes from the app's own widget package; passing its class lets the result arrive
 * typed, without a cast at the call site.
 */
private inline val AndroidExtensionsBase.pzv: PullZoomView
  get() = findViewByIdCached(this, R.id.pzv, PullZoomView::class.java)

public val Activity.pzv: PullZoomView
  get() = (this as AndroidExtensionsBase).pzv

public val Fragment.pzv: PullZoomView
  get() = (this as AndroidExtensionsBase).pzv

/**
 * Banner is the type imported from com.youth.banner. tv_banner_current_num and tv_banner_total_num
 * below are separate TextViews, so anything shown in them is set by callers, not by this property.
 */
private inline val AndroidExtensionsBase.banner: Banner
  get() = findViewByIdCached(this, R.id.banner, Banner::class.java)

public val Activity.banner: Banner
  get() = (this as AndroidExtensionsBase).banner

public val Fragment.banner: Banner
  get() = (this as AndroidExtensionsBase).banner

/**
 * These four ImageView properties follow the same pattern with distinct ids. The property name is
 * what callers import, so renaming one breaks every use of it, while the id and class remain the
 * lookup key.
 */
private inline val AndroidExtensionsBase.iv_activty_left_top: ImageView
  get() = findViewByIdCached(this, R.id.iv_activty_left_top, ImageView::class.java)

public val Activity.iv_activty_left_top: ImageView
  get() = (this as AndroidExtensionsBase).iv_activty_left_top

public val Fragment.iv_activty_left_top: ImageView
  get() = (this as AndroidExtensionsBase).iv_activty_left_top

private inline val AndroidExtensionsBase.iv_activty_left_bottom: ImageView
  get() = findViewByIdCached(this, R.id.iv_activty_left_bottom, ImageView::class.java)

public val Activity.iv_activty_left_bottom: ImageView
  get() = (this as AndroidExtensionsBase).iv_activty_left_bottom

public val Fragment.iv_activty_left_bottom: ImageView
  get() = (this as AndroidExtensionsBase).iv_activty_left_bottom

private inline val AndroidExtensionsBase.iv_activty_right_top: ImageView
  get() = findViewByIdCached(this, R.id.iv_activty_right_top, ImageView::class.java)

public val Activity.iv_activty_right_top: ImageView
  get() = (this as AndroidExtensionsBase).iv_activty_right_top

public val Fragment.iv_activty_right_top: ImageView
  get() = (this as AndroidExtensionsBase).iv_activty_right_top

private inline val AndroidExtensionsBase.iv_activty_right_bottom: ImageView
  get() = findViewByIdCached(this, R.id.iv_activty_right_bottom, ImageView::class.java)

public val Activity.iv_activty_right_bottom: ImageView
  get() = (this as AndroidExtensionsBase).iv_activty_right_bottom

public val Fragment.iv_activty_right_bottom: ImageView
  get() = (this as AndroidExtensionsBase).iv_activty_right_bottom

private inline val AndroidExtensionsBase.tv_banner_current_num: TextView
  get() = findViewByIdCached(this, R.id.tv_banner_current_num, TextView::class.java)

public val Activity.tv_banner_current_num: TextView
  get() = (this as AndroidExtensionsBase).tv_banner_current_num

public val Fragment.tv_banner_current_num: TextView
  get() = (this as AndroidExtensionsBase).tv_banner_current_num

private inline val AndroidExtensionsBase.tv_banner_total_num: TextView
  get() = findViewByIdCached(this, R.id.tv_banner_total_num, TextView::class.java)

public val Activity.tv_banner_total_num: TextView
  get() = (this as AndroidExtensionsBase).tv_banner_total_num

public val Fragment.tv_banner_total_num: TextView
  get() = (this as AndroidExtensionsBase).tv_banner_total_num

/**
 * The declaration is split over three lines only for length; receiver, name and type still form
 * one property. The class literal in the getter must stay the same type as the one declared.
 */
private inline val
    AndroidExtensionsBase.blackCardShoppingCartReminderPriceView:
    BlackCardShoppingCartReminderPriceView
  get() = findViewByIdCached(this, R.id.blackCardShoppingCartReminderPriceView, BlackCardShoppingCartReminderPriceView::class.java)

/**
 * Public Activity form of the property above. Like every public getter in this file, it adds
 * nothing but the cast, so its result and failure modes are those of the private lookup plus the
 * cast.
 */
public val
    Activity.blackCardShoppingCartReminderPriceView:
    BlackCardShoppingCartReminderPriceView
  get() = (this as AndroidExtensionsBase).blackCardShoppingCartReminderPriceView

/**
 * Kotlin picks between the Activity and Fragment versions by the static type of the receiver, so
 * code that holds only a View or Context sees neither version.
 */
public val
    Fragment.blackCardShoppingCartReminderPriceView:
    BlackCardShoppingCartReminderPriceView
  get() = (this as AndroidExtensionsBase).blackCardShoppingCartReminderPriceView

/**
 * Barrier is a ConstraintLayout helper that positions against other views rather than drawing
 * content of its own. It is exposed the same way as the rest so callers can reach it.
 */
private inline val AndroidExtensionsBase.activityPrice_blackCardPrice_Barrier: Barrier
  get() = findViewByIdCached(this, R.id.activityPrice_blackCardPrice_Barrier, Barrier::class.java)

public val Activity.activityPrice_blackCardPrice_Barrier: Barrier
  get() = (this as AndroidExtensionsBase).activityPrice_blackCardPrice_Barrier

public val Fragment.activityPrice_blackCardPrice_Barrier: Barrier
  get() = (this as AndroidExtensionsBase).activityPrice_blackCardPrice_Barrier

/**
 * ll_activityPrice_countdown and countdown_tv are two lookups with separate ids, so nothing in
 * this file ties the state of one to the other.
 */
private inline val AndroidExtensionsBase.ll_activityPrice_countdown: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_activityPrice_countdown, LinearLayout::class.java)

public val Activity.ll_activityPrice_countdown: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_activityPrice_countdown

public val Fragment.ll_activityPrice_countdown: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_activityPrice_countdown

private inline val AndroidExtensionsBase.tv_activity_bottom_title: TextView
  get() = findViewByIdCached(this, R.id.tv_activity_bottom_title, TextView::class.java)

public val Activity.tv_activity_bottom_title: TextView
  get() = (this as AndroidExtensionsBase).tv_activity_bottom_title

public val Fragment.tv_activity_bottom_title: TextView
  get() = (this as AndroidExtensionsBase).tv_activity_bottom_title

/**
 * CountdownView is the type from cn.iwgang.countdownview; the getter only finds it, and anything
 * done with the countdown is left to the caller.
 */
private inline val AndroidExtensionsBase.countdown_tv: CountdownView
  get() = findViewByIdCached(this, R.id.countdown_tv, CountdownView::class.java)

public val Activity.countdown_tv: CountdownView
  get() = (this as AndroidExtensionsBase).countdown_tv

public val Fragment.countdown_tv: CountdownView
  get() = (this as AndroidExtensionsBase).countdown_tv

/**
 * tv_price is typed as MoneyTextView while tv_origin_price below is a plain TextView, so the two
 * are not interchangeable at call sites. Swapping either one in the layout requires changing the
 * declared type and the class literal together.
 */
private inline val AndroidExtensionsBase.tv_price: MoneyTextView
  get() = findViewByIdCached(this, R.id.tv_price, MoneyTextView::class.java)

public val Activity.tv_price: MoneyTextView
  get() = (this as AndroidExtensionsBase).tv_price

public val Fragment.tv_price: MoneyTextView
  get() = (this as AndroidExtensionsBase).tv_price

private inline val AndroidExtensionsBase.tv_origin_price: TextView
  get() = findViewByIdCached(this, R.id.tv_origin_price, TextView::class.java)

public val Activity.tv_origin_price: TextView
  get() = (this as AndroidExtensionsBase).tv_origin_price

public val Fragment.tv_origin_price: TextView
  get() = (this as AndroidExtensionsBase).tv_origin_price

private inline val
    AndroidExtensionsBase.blackCardFirstOrderPriceView:
    BlackCardFirstOrderPriceView
  get() = findViewByIdCached(this, R.id.blackCardFirstOrderPriceView, BlackCardFirstOrderPriceView::class.java)

/**
 * The single-line public forms declare the same BlackCardFirstOrderPriceView type as the private
 * one. All three must agree, unless the public type is a supertype, or the delegation no longer
 * compiles.
 */
public val Activity.blackCardFirstOrderPriceView: BlackCardFirstOrderPriceView
  get() = (this as AndroidExtensionsBase).blackCardFirstOrderPriceView

public val Fragment.blackCardFirstOrderPriceView: BlackCardFirstOrderPriceView
  get() = (this as AndroidExtensionsBase).blackCardFirstOrderPriceView

private inline val AndroidExtensionsBase.tv_activity_title: TextView
  get() = findViewByIdCached(this, R.id.tv_activity_title, TextView::class.java)

public val Activity.tv_activity_title: TextView
  get() = (this as AndroidExtensionsBase).tv_activity_title

public val Fragment.tv_activity_title: TextView
  get() = (this as AndroidExtensionsBase).tv_activity_title

/**
 * Three price views here come from com.dorrefen.kotlin.view:
 * blackCardShoppingCartReminderPriceView, blackCardFirstOrderPriceView and this one. Each has its
 * own id and class, so none of them is reached through another.
 */
private inline val AndroidExtensionsBase.blackCardDiscountPriceView: BlackCardDiscountPriceView
  get() = findViewByIdCached(this, R.id.blackCardDiscountPriceView, BlackCardDiscountPriceView::class.java)

public val Activity.blackCardDiscountPriceView: BlackCardDiscountPriceView
  get() = (this as AndroidExtensionsBase).blackCardDiscountPriceView

public val Fragment.blackCardDiscountPriceView: BlackCardDiscountPriceView
  get() = (this as AndroidExtensionsBase).blackCardDiscountPriceView

private inline val AndroidExtensionsBase.tv_mallSkuFullName: TextView
  get() = findViewByIdCached(this, R.id.tv_mallSkuFullName, TextView::class.java)

public val Activity.tv_mallSkuFullName: TextView
  get() = (this as AndroidExtensionsBase).tv_mallSkuFullName

public val Fragment.tv_mallSkuFullName: TextView
  get() = (this as AndroidExtensionsBase).tv_mallSkuFullName

private inline val AndroidExtensionsBase.tv_mallSkuSubtitle: TextView
  get() = findViewByIdCached(this, R.id.tv_mallSkuSubtitle, TextView::class.java)

public val Activity.tv_mallSkuSubtitle: TextView
  get() = (this as AndroidExtensionsBase).tv_mallSkuSubtitle

public val Fragment.tv_mallSkuSubtitle: TextView
  get() = (this as AndroidExtensionsBase).tv_mallSkuSubtitle

/**
 * warranty_year has no tv_ prefix, yet it is a TextView like the others. In this file every
 * property name equals its R.id name, and the declared type, not the prefix, decides what callers
 * get.
 */
private inline val AndroidExtensionsBase.warranty_year: TextView
  get() = findViewByIdCached(this, R.id.warranty_year, TextView::class.java)

public val Activity.warranty_year: TextView
  get() = (this as AndroidExtensionsBase).warranty_year

public val Fragment.warranty_year: TextView
  get() = (this as AndroidExtensionsBase).warranty_year

private inline val AndroidExtensionsBase.rl_activity_view: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_activity_view, RelativeLayout::class.java)

public val Activity.rl_activity_view: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_activity_view

public val Fragment.rl_activity_view: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_activity_view

private inline val AndroidExtensionsBase.tv_user_exclusive_preferential: TextView
  get() = findViewByIdCached(this, R.id.tv_user_exclusive_preferential, TextView::class.java)

public val Activity.tv_user_exclusive_preferential: TextView
  get() = (this as AndroidExtensionsBase).tv_user_exclusive_preferential

public val Fragment.tv_user_exclusive_preferential: TextView
  get() = (this as AndroidExtensionsBase).tv_user_exclusive_preferential

/**
 * tv_user_exclusive_preferential and ll_user_exclusive_preferential share a stem but are distinct
 * ids and types, TextView and LinearLayout. Picking the wrong one at a call site fails to compile
 * only when a member missing from that type is used.
 */
private inline val AndroidExtensionsBase.ll_user_exclusive_preferential: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_user_exclusive_preferential, LinearLayout::class.java)

public val Activity.ll_user_exclusive_preferential: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_user_exclusive_preferential

public val Fragment.ll_user_exclusive_preferential: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_user_exclusive_preferential

private inline val AndroidExtensionsBase.ll_userCouponList: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_userCouponList, LinearLayout::class.java)

public val Activity.ll_userCouponList: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_userCouponList

public val Fragment.ll_userCouponList: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_userCouponList

/**
 * The RecyclerView is returned as found; no adapter or layout manager is set here. A caller that
 * reads coupon_recycleView without configuring it gets a list with nothing to show.
 */
private inline val AndroidExtensionsBase.coupon_recycleView: RecyclerView
  get() = findViewByIdCached(this, R.id.coupon_recycleView, RecyclerView::class.java)

public val Activity.coupon_recycleView: RecyclerView
  get() = (this as AndroidExtensionsBase).coupon_recycleView

public val Fragment.coupon_recycleView: RecyclerView
  get() = (this as AndroidExtensionsBase).coupon_recycleView

/**
 * This starts a group of gwp and activity discount views. Each one is only located here; nothing
 * in this file sets which of them is visible or what text they hold.
 */
private inline val AndroidExtensionsBase.ll_gwp: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_gwp, LinearLayout::class.java)

public val Activity.ll_gwp: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_gwp

public val Fragment.ll_gwp: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_gwp

private inline val AndroidExtensionsBase.tv_gwp_activity_title: TextView
  get() = findViewByIdCached(this, R.id.tv_gwp_activity_title, TextView::class.java)

public val Activity.tv_gwp_activity_title: TextView
  get() = (this as AndroidExtensionsBase).tv_gwp_activity_title

public val Fragment.tv_gwp_activity_title: TextView
  get() = (this as AndroidExtensionsBase).tv_gwp_activity_title

private inline val AndroidExtensionsBase.tv_activityGifts_shortDesc: TextView
  get() = findViewByIdCached(this, R.id.tv_activityGifts_shortDesc, TextView::class.java)

public val Activity.tv_activityGifts_shortDesc: TextView
  get() = (this as AndroidExtensionsBase).tv_activityGifts_shortDesc

public val Fragment.tv_activityGifts_shortDesc: TextView
  get() = (this as AndroidExtensionsBase).tv_activityGifts_shortDesc

private inline val AndroidExtensionsBase.activityV1Discount: LinearLayout
  get() = findViewByIdCached(this, R.id.activityV1Discount, LinearLayout::class.java)

public val Activity.activityV1Discount: LinearLayout
  get() = (this as AndroidExtensionsBase).activityV1Discount

public val Fragment.activityV1Discount: LinearLayout
  get() = (this as AndroidExtensionsBase).activityV1Discount

private inline val AndroidExtensionsBase.tv_activity_more_buy_title: TextView
  get() = findViewByIdCached(this, R.id.tv_activity_more_buy_title, TextView::class.java)

public val Activity.tv_activity_more_buy_title: TextView
  get() = (this as AndroidExtensionsBase).tv_activity_more_buy_title

public val Fragment.tv_activity_more_buy_title: TextView
  get() = (this as AndroidExtensionsBase).tv_activity_more_buy_title

private inline val AndroidExtensionsBase.tv_activityDiscount_shortDesc: TextView
  get() = findViewByIdCached(this, R.id.tv_activityDiscount_shortDesc, TextView::class.java)

public val Activity.tv_activityDiscount_shortDesc: TextView
  get() = (this as AndroidExtensionsBase).tv_activityDiscount_shortDesc

public val Fragment.tv_activityDiscount_shortDesc: TextView
  get() = (this as AndroidExtensionsBase).tv_activityDiscount_shortDesc

/**
 * The rl_blackcard_gwp_type group and the rl_select_type group below each pair a RelativeLayout
 * with TextViews and ImageViews under their own ids, so each view has to be updated on its own.
 */
private inline val AndroidExtensionsBase.rl_blackcard_gwp_type: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_blackcard_gwp_type, RelativeLayout::class.java)

public val Activity.rl_blackcard_gwp_type: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_type

public val Fragment.rl_blackcard_gwp_type: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_type

private inline val AndroidExtensionsBase.tv_blackcard_gwpView_title: TextView
  get() = findViewByIdCached(this, R.id.tv_blackcard_gwpView_title, TextView::class.java)

public val Activity.tv_blackcard_gwpView_title: TextView
  get() = (this as AndroidExtensionsBase).tv_blackcard_gwpView_title

public val Fragment.tv_blackcard_gwpView_title: TextView
  get() = (this as AndroidExtensionsBase).tv_blackcard_gwpView_title

private inline val AndroidExtensionsBase.tv_blackcard_gwp_desc_content: TextView
  get() = findViewByIdCached(this, R.id.tv_blackcard_gwp_desc_content, TextView::class.java)

public val Activity.tv_blackcard_gwp_desc_content: TextView
  get() = (this as AndroidExtensionsBase).tv_blackcard_gwp_desc_content

public val Fragment.tv_blackcard_gwp_desc_content: TextView
  get() = (this as AndroidExtensionsBase).tv_blackcard_gwp_desc_content

private inline val AndroidExtensionsBase.iv_blackcard_gwp_type: ImageView
  get() = findViewByIdCached(this, R.id.iv_blackcard_gwp_type, ImageView::class.java)

public val Activity.iv_blackcard_gwp_type: ImageView
  get() = (this as AndroidExtensionsBase).iv_blackcard_gwp_type

public val Fragment.iv_blackcard_gwp_type: ImageView
  get() = (this as AndroidExtensionsBase).iv_blackcard_gwp_type

private inline val AndroidExtensionsBase.rl_select_type: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_select_type, RelativeLayout::class.java)

public val Activity.rl_select_type: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_select_type

public val Fragment.rl_select_type: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_select_type

private inline val AndroidExtensionsBase.tv_select_desc_type: TextView
  get() = findViewByIdCached(this, R.id.tv_select_desc_type, TextView::class.java)

public val Activity.tv_select_desc_type: TextView
  get() = (this as AndroidExtensionsBase).tv_select_desc_type

public val Fragment.tv_select_desc_type: TextView
  get() = (this as AndroidExtensionsBase).tv_select_desc_type

private inline val AndroidExtensionsBase.iv_select_desc_icon: ImageView
  get() = findViewByIdCached(this, R.id.iv_select_desc_icon, ImageView::class.java)

public val Activity.iv_select_desc_icon: ImageView
  get() = (this as AndroidExtensionsBase).iv_select_desc_icon

public val Fragment.iv_select_desc_icon: ImageView
  get() = (this as AndroidExtensionsBase).iv_select_desc_icon

private inline val AndroidExtensionsBase.tv_select_desc_content: TextView
  get() = findViewByIdCached(this, R.id.tv_select_desc_content, TextView::class.java)

public val Activity.tv_select_desc_content: TextView
  get() = (this as AndroidExtensionsBase).tv_select_desc_content

public val Fragment.tv_select_desc_content: TextView
  get() = (this as AndroidExtensionsBase).tv_select_desc_content

/**
 * iv_select_desc_type and tv_select_desc_type differ only in prefix and type, ImageView versus
 * TextView. Because their id names differ as well, each one resolves to its own view.
 */
private inline val AndroidExtensionsBase.iv_select_desc_type: ImageView
  get() = findViewByIdCached(this, R.id.iv_select_desc_type, ImageView::class.java)

public val Activity.iv_select_desc_type: ImageView
  get() = (this as AndroidExtensionsBase).iv_select_desc_type

public val Fragment.iv_select_desc_type: ImageView
  get() = (this as AndroidExtensionsBase).iv_select_desc_type

private inline val AndroidExtensionsBase.ll_goods_desc_title_Layout: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_goods_desc_title_Layout, LinearLayout::class.java)

public val Activity.ll_goods_desc_title_Layout: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_goods_desc_title_Layout

public val Fragment.ll_goods_desc_title_Layout: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_goods_desc_title_Layout

/**
 * The ViewPager2 is returned without an adapter or page settings. Those, and any link to
 * ll_goods_desc_title_Layout above, are up to the caller.
 */
private inline val AndroidExtensionsBase.vp2GoodsDetails: ViewPager2
  get() = findViewByIdCached(this, R.id.vp2GoodsDetails, ViewPager2::class.java)

public val Activity.vp2GoodsDetails: ViewPager2
  get() = (this as AndroidExtensionsBase).vp2GoodsDetails

public val Fragment.vp2GoodsDetails: ViewPager2
  get() = (this as AndroidExtensionsBase).vp2GoodsDetails

/**
 * ll_bottom, ll_icon_cart, iv_icon_cart and ll_no_shelves are looked up one by one. Reading
 * several in a row runs the lookup once per property, and any reuse is left to findViewByIdCached.
 */
private inline val AndroidExtensionsBase.ll_bottom: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)

public val Activity.ll_bottom: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_bottom

public val Fragment.ll_bottom: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_bottom

private inline val AndroidExtensionsBase.ll_icon_cart: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_icon_cart, LinearLayout::class.java)

public val Activity.ll_icon_cart: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_icon_cart

public val Fragment.ll_icon_cart: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_icon_cart

private inline val AndroidExtensionsBase.iv_icon_cart: ImageView
  get() = findViewByIdCached(this, R.id.iv_icon_cart, ImageView::class.java)

public val Activity.iv_icon_cart: ImageView
  get() = (this as AndroidExtensionsBase).iv_icon_cart

public val Fragment.iv_icon_cart: ImageView
  get() = (this as AndroidExtensionsBase).iv_icon_cart

private inline val AndroidExtensionsBase.ll_no_shelves: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_no_shelves, LinearLayout::class.java)

public val Activity.ll_no_shelves: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_no_shelves

public val Fragment.ll_no_shelves: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_no_shelves

/**
 * TopNotifyView is the last view here. Adding a new view means adding all three properties with
 * one id and one class; otherwise Activity and Fragment callers will not both see it.
 */
private inline val AndroidExtensionsBase.topNotifyView: TopNotifyView
  get() = findViewByIdCached(this, R.id.topNotifyView, TopNotifyView::class.java)

/**
 * Activity access to the notify view; the same cast rule holds as for every property above.
 */
public val Activity.topNotifyView: TopNotifyView
  get() = (this as AndroidExtensionsBase).topNotifyView

/**
 * Fragment access: as with the rest, a Fragment that is not an AndroidExtensionsBase throws
 * ClassCastException here rather than yielding null.
 */
public val Fragment.topNotifyView: TopNotifyView
  get() = (this as AndroidExtensionsBase).topNotifyView
