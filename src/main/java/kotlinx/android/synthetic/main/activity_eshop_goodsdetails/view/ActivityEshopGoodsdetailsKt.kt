/*
 * Provides typed access to the child widgets of one inflated layout, exposed as read-only
 * extension properties on View. Every getter does the same thing: it passes its receiver, one
 * resource ID from R.id and the expected widget class to KaceViewUtils.findViewById. The result is
 * returned as that class. The properties share no state, and none depends on another being read
 * first. The only requirement is that the receiver's subtree holds a view with the matching ID.
 */
package kotlinx.android.synthetic.main.activity_eshop_goodsdetails.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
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
import com.kanyun.kace.KaceViewUtils
import com.youth.banner.Banner

/**
 * The receiver is where the search starts, not the view being returned. Calling rl_container on a
 * view whose subtree lacks R.id.rl_container depends entirely on what KaceViewUtils.findViewById
 * does for a missing ID, even though the declared type here is non-null.
 */
val View.rl_container : RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_container, RelativeLayout::class.java)

/**
 * This is typed as plain View, so callers get only the base View API unless they cast it
 * themselves.
 */
val View.topBar : View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

/**
 * The class literal passed in must match the widget declared in the layout. If the layout's widget
 * for R.id.pzv were changed to another type, this getter's type and class argument would both need
 * to change with it.
 */
val View.pzv : PullZoomView
    get() = KaceViewUtils.findViewById(this, R.id.pzv, PullZoomView::class.java)

/**
 * Banner comes from an outside library, so callers reach its own configuration API directly
 * through this typed property.
 */
val View.banner : Banner
    get() = KaceViewUtils.findViewById(this, R.id.banner, Banner::class.java)

val View.iv_activty_left_top : ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_activty_left_top, ImageView::class.java)

val View.iv_activty_left_bottom : ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_activty_left_bottom, ImageView::class.java)

val View.iv_activty_right_top : ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_activty_right_top, ImageView::class.java)

val View.iv_activty_right_bottom : ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_activty_right_bottom, ImageView::class.java)

/**
 * The getter body calls findViewById on every access. Code that reads tv_banner_current_num
 * repeatedly, such as on each page change, runs a fresh lookup each time unless it keeps the
 * result in a local.
 */
val View.tv_banner_current_num : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_banner_current_num, TextView::class.java)

val View.tv_banner_total_num : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_banner_total_num, TextView::class.java)

val View.blackCardShoppingCartReminderPriceView : BlackCardShoppingCartReminderPriceView
    get() = KaceViewUtils.findViewById(this, R.id.blackCardShoppingCartReminderPriceView, BlackCardShoppingCartReminderPriceView::class.java)

/**
 * A ConstraintLayout Barrier is a layout helper rather than a drawn widget, but it is looked up
 * the same way as the others.
 */
val View.activityPrice_blackCardPrice_Barrier : Barrier
    get() = KaceViewUtils.findViewById(this, R.id.activityPrice_blackCardPrice_Barrier, Barrier::class.java)

val View.ll_activityPrice_countdown : LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_activityPrice_countdown, LinearLayout::class.java)

val View.tv_activity_bottom_title : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_activity_bottom_title, TextView::class.java)

/**
 * CountdownView is from an outside library. The typed return lets callers use its own methods
 * without a cast.
 */
val View.countdown_tv : CountdownView
    get() = KaceViewUtils.findViewById(this, R.id.countdown_tv, CountdownView::class.java)

/**
 * Typed as the project's MoneyTextView rather than TextView, so its extra members are reachable
 * directly.
 */
val View.tv_price : MoneyTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_price, MoneyTextView::class.java)

val View.tv_origin_price : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_origin_price, TextView::class.java)

val View.blackCardFirstOrderPriceView : BlackCardFirstOrderPriceView
    get() = KaceViewUtils.findViewById(this, R.id.blackCardFirstOrderPriceView, BlackCardFirstOrderPriceView::class.java)

val View.tv_activity_title : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_activity_title, TextView::class.java)

/**
 * The three BlackCard price views here and above each have their own ID and class. Using one
 * getter in place of another would resolve a different widget.
 */
val View.blackCardDiscountPriceView : BlackCardDiscountPriceView
    get() = KaceViewUtils.findViewById(this, R.id.blackCardDiscountPriceView, BlackCardDiscountPriceView::class.java)

val View.tv_mallSkuFullName : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_mallSkuFullName, TextView::class.java)

val View.tv_mallSkuSubtitle : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_mallSkuSubtitle, TextView::class.java)

val View.warranty_year : TextView
    get() = KaceViewUtils.findViewById(this, R.id.warranty_year, TextView::class.java)

val View.rl_activity_view : RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_activity_view, RelativeLayout::class.java)

val View.tv_user_exclusive_preferential : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_user_exclusive_preferential, TextView::class.java)

val View.ll_user_exclusive_preferential : LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_user_exclusive_preferential, LinearLayout::class.java)

val View.ll_userCouponList : LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_userCouponList, LinearLayout::class.java)

/**
 * This only returns the RecyclerView. The getter does nothing about adapters or layout managers.
 */
val View.coupon_recycleView : RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_recycleView, RecyclerView::class.java)

val View.ll_gwp : LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_gwp, LinearLayout::class.java)

val View.tv_gwp_activity_title : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_gwp_activity_title, TextView::class.java)

val View.tv_activityGifts_shortDesc : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_activityGifts_shortDesc, TextView::class.java)

/**
 * The property name differs in style from its neighbours, but it must equal the ID name in R.id
 * exactly for the lookup to match.
 */
val View.activityV1Discount : LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.activityV1Discount, LinearLayout::class.java)

val View.tv_activity_more_buy_title : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_activity_more_buy_title, TextView::class.java)

val View.tv_activityDiscount_shortDesc : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_activityDiscount_shortDesc, TextView::class.java)

val View.rl_blackcard_gwp_type : RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_blackcard_gwp_type, RelativeLayout::class.java)

val View.tv_blackcard_gwpView_title : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_blackcard_gwpView_title, TextView::class.java)

val View.tv_blackcard_gwp_desc_content : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_blackcard_gwp_desc_content, TextView::class.java)

val View.iv_blackcard_gwp_type : ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_blackcard_gwp_type, ImageView::class.java)

val View.rl_select_type : RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_select_type, RelativeLayout::class.java)

val View.tv_select_desc_type : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_select_desc_type, TextView::class.java)

val View.iv_select_desc_icon : ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_select_desc_icon, ImageView::class.java)

val View.tv_select_desc_content : TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_select_desc_content, TextView::class.java)

val View.iv_select_desc_type : ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_select_desc_type, ImageView::class.java)

val View.ll_goods_desc_title_Layout : LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_goods_desc_title_Layout, LinearLayout::class.java)

/**
 * Like the RecyclerView getter, this returns the ViewPager2 as is, with no adapter or page setup
 * done here.
 */
val View.vp2GoodsDetails : ViewPager2
    get() = KaceViewUtils.findViewById(this, R.id.vp2GoodsDetails, ViewPager2::class.java)

val View.ll_bottom : LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)

val View.ll_icon_cart : LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_icon_cart, LinearLayout::class.java)

val View.iv_icon_cart : ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_icon_cart, ImageView::class.java)

val View.ll_no_shelves : LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_no_shelves, LinearLayout::class.java)

/**
 * Like every other property, topNotifyView has no backing field. Each read goes back through
 * KaceViewUtils.findViewById with this receiver and ID.
 */
val View.topNotifyView : TopNotifyView
    get() = KaceViewUtils.findViewById(this, R.id.topNotifyView, TopNotifyView::class.java)
