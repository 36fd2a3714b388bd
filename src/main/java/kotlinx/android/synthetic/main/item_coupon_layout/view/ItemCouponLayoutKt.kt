/*
 * Exposes child views of an inflated item_coupon_layout as extension properties on View, so code
 * holding the item can write itemView.coupon_name_tv instead of calling a lookup. Each inline
 * getter passes the receiver, an R.id constant and the expected class to
 * KaceViewUtils.findViewById, then casts the result to a non-null type. No state is kept here, and
 * every read calls the lookup again. The receiver must be a view whose hierarchy contains these
 * ids.
 */
package kotlinx.android.synthetic.main.item_coupon_layout.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.kanyun.kace.KaceViewUtils
import yyydjk.com.library.CouponView

/**
 * The cast targets a non-null LinearLayout, so if the lookup yields null, the getter throws
 * instead of returning null.
 */
public val View.ll_coupon_data: LinearLayout
  inline get() = KaceViewUtils.findViewById(this, R.id.ll_coupon_data,
      LinearLayout::class.java) as LinearLayout

public val View.ll_content: LinearLayout
  inline get() = KaceViewUtils.findViewById(this, R.id.ll_content,
      LinearLayout::class.java) as LinearLayout

/**
 * The view with this id must be a RoundRelativeLayout for the cast to succeed.
 */
public val View.rl_bg_coupon: RoundRelativeLayout
  inline get() = KaceViewUtils.findViewById(this, R.id.rl_bg_coupon,
      RoundRelativeLayout::class.java) as RoundRelativeLayout

public val View.rl_leftcoupon_warranty10_layout: RelativeLayout
  inline get() = KaceViewUtils.findViewById(this, R.id.rl_leftcoupon_warranty10_layout,
      RelativeLayout::class.java) as RelativeLayout

public val View.rl_leftcoupon_layout: RelativeLayout
  inline get() = KaceViewUtils.findViewById(this, R.id.rl_leftcoupon_layout,
      RelativeLayout::class.java) as RelativeLayout

/**
 * CouponView comes from the yyydjk library and is looked up the same way as the platform widgets.
 */
public val View.couponView: CouponView
  inline get() = KaceViewUtils.findViewById(this, R.id.couponView, CouponView::class.java) as CouponView

public val View.ll_coupon_container_l: LinearLayout
  inline get() = KaceViewUtils.findViewById(this, R.id.ll_coupon_container_l,
      LinearLayout::class.java) as LinearLayout

public val View.iv_left_coupon_name_tv: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.iv_left_coupon_name_tv, TextView::class.java) as TextView

public val View.coupon_name_tv: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.coupon_name_tv, TextView::class.java) as TextView

public val View.limit_amout_tv: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.limit_amout_tv, TextView::class.java) as TextView

/**
 * This property is declared as RelativeLayout, so the view with this id must be a RelativeLayout
 * for the cast to succeed.
 */
public val View.ll_coupon_container_r: RelativeLayout
  inline get() = KaceViewUtils.findViewById(this, R.id.ll_coupon_container_r,
      RelativeLayout::class.java) as RelativeLayout

public val View.tv_coupon_des: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.tv_coupon_des, TextView::class.java) as TextView

public val View.end_time_tv: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.end_time_tv, TextView::class.java) as TextView

public val View.ll_use_rules: LinearLayout
  inline get() = KaceViewUtils.findViewById(this, R.id.ll_use_rules, LinearLayout::class.java) as LinearLayout

public val View.iv_arrow: ImageView
  inline get() = KaceViewUtils.findViewById(this, R.id.iv_arrow, ImageView::class.java) as ImageView

public val View.charm_tv: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.charm_tv, TextView::class.java) as TextView

public val View.series_img: ImageView
  inline get() = KaceViewUtils.findViewById(this, R.id.series_img, ImageView::class.java) as ImageView

public val View.use_cb: CheckBox
  inline get() = KaceViewUtils.findViewById(this, R.id.use_cb, CheckBox::class.java) as CheckBox

/**
 * The getter returns the concrete ResizableImageView type, so callers can reach its own members
 * without a further cast.
 */
public val View.iv_dorrefen_icon: ResizableImageView
  inline get() = KaceViewUtils.findViewById(this, R.id.iv_dorrefen_icon,
      ResizableImageView::class.java) as ResizableImageView

public val View.ll_bottom: LinearLayout
  inline get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java) as LinearLayout

/**
 * As with every getter here, calling this on a view outside this layout's hierarchy fails at the
 * cast.
 */
public val View.tv_use_desc: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.tv_use_desc, TextView::class.java) as TextView
