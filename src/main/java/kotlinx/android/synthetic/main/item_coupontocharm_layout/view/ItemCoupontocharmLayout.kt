/*
 * Exposes the child views of the coupon-to-charm item layout as read-only extension properties on
 * any View, so code holding that layout's view can reach each child by name. Each getter passes
 * three things to KaceViewUtils.findViewById: the receiver, an id from the app's R class, and the
 * expected class. It returns whatever that call gives back. Nothing is stored in this file, so
 * every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.item_coupontocharm_layout.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.cardview.YcCardView
import com.dorrefen.foreoasianapp.widget.roundview.RoundRelativeLayout
import com.kanyun.kace.KaceViewUtils

import yyydjk.com.library.CouponView

/**
 * The class argument sets the result's static type. Here it is the app's own YcCardView, not a
 * platform CardView.
 */
public val View.coupon_bg: YcCardView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_bg, YcCardView::class.java)

public val View.customImage_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.customImage_img, ImageView::class.java)

public val View.ll_content: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_content, LinearLayout::class.java)

public val View.rl_bg_coupon: RoundRelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_bg_coupon, RoundRelativeLayout::class.java)

/**
 * CouponView comes from the external yyydjk library, not from the platform or the app's widget
 * package.
 */
public val View.couponView: CouponView
    get() = KaceViewUtils.findViewById(this, R.id.couponView, CouponView::class.java)

public val View.ll_coupon_container_l: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_coupon_container_l, LinearLayout::class.java)

public val View.coupon_name_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.coupon_name_tv, TextView::class.java)

public val View.limit_amout_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.limit_amout_tv, TextView::class.java)

/**
 * This container shares a name pattern with ll_coupon_container_l but is typed as a
 * RelativeLayout, so treating it as a LinearLayout would fail the cast.
 */
public val View.ll_coupon_container_r: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_coupon_container_r, RelativeLayout::class.java)

public val View.tv_coupon_des: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_coupon_des, TextView::class.java)

public val View.end_time_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.end_time_tv, TextView::class.java)

public val View.ll_use_rules: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_use_rules, LinearLayout::class.java)

public val View.iv_arrow: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_arrow, ImageView::class.java)

public val View.series_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.series_img, ImageView::class.java)

public val View.charm_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.charm_tv, TextView::class.java)

/**
 * No checked state is kept here. The CheckBox holds its own state, and each read returns whatever
 * view the lookup finds at that moment.
 */
public val View.use_cb: CheckBox
    get() = KaceViewUtils.findViewById(this, R.id.use_cb, CheckBox::class.java)

public val View.ll_bottom: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)

public val View.tv_use_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_use_desc, TextView::class.java)
