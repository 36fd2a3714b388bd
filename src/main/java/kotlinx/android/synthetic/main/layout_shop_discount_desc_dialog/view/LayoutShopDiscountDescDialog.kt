/*
 * Exposes the views of the discount description dialog layout as extension properties on any View,
 * so code holding the dialog's root view can write root.tv_allSumPrice instead of calling
 * findViewById itself. Every property follows one pattern: its getter passes the receiver, an R.id
 * constant and the expected view class to KaceViewUtils.findViewById. Nothing is stored here, and
 * the getters have no backing field, so every read repeats the lookup; keep the result in a local
 * when touching the same view several times.
 */
package kotlinx.android.synthetic.main.layout_shop_discount_desc_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver should be the view this layout was inflated into. The class argument is the type
 * the result is returned as, so it has to agree with how the layout declares rl_content.
 */
public inline val View.rl_content: RelativeLayout get() = KaceViewUtils.findViewById(this, R.id.rl_content, RelativeLayout::class.java)

public inline val View.view_cancle: View get() = KaceViewUtils.findViewById(this, R.id.view_cancle, View::class.java)

/**
 * ll_content is also typed RoundLinearLayout in the gift dialog file, so both layouts must declare
 * it with that class for the two sets of getters to hold.
 */
public inline val View.ll_content: RoundLinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_content, RoundLinearLayout::class.java)

public inline val View.iv_cancle: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_cancle, ImageView::class.java)

public inline val View.ll_gwp: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_gwp, LinearLayout::class.java)

public inline val View.tv_countdown_tv_title: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_countdown_tv_title, TextView::class.java)


/**
 * The price totals are typed MoneyTextView, while the shipping price fields further down are plain
 * TextView. Code filling in shipping text therefore works against the TextView API only.
 */
public inline val View.tv_allChoosePrice: MoneyTextView get() = KaceViewUtils.findViewById(this, R.id.tv_allChoosePrice, MoneyTextView::class.java)

/**
 * Each ll_ row container is a LinearLayout separate from the value view inside it, so a whole row
 * can be hidden or shown independently of setting its amount.
 */
public inline val View.ll_tv_allCouponPrice: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_tv_allCouponPrice, LinearLayout::class.java)

public inline val View.tv_coupon_name: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_coupon_name, TextView::class.java)

public inline val View.tv_allCouponPrice: MoneyTextView get() = KaceViewUtils.findViewById(this, R.id.tv_allCouponPrice, MoneyTextView::class.java)

public inline val View.ll_member_discount: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_member_discount, LinearLayout::class.java)

public inline val View.tv_black_price_left_title: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_black_price_left_title, TextView::class.java)

public inline val View.tv_member_discount: MoneyTextView get() = KaceViewUtils.findViewById(this, R.id.tv_member_discount, MoneyTextView::class.java)

public inline val View.ll_tv_allActivityPrice: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_tv_allActivityPrice, LinearLayout::class.java)

public inline val View.tv_allActivityPrice: MoneyTextView get() = KaceViewUtils.findViewById(this, R.id.tv_allActivityPrice, MoneyTextView::class.java)

public inline val View.ll_Shipping: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.ll_Shipping, LinearLayout::class.java)

public inline val View.tv_Shipping_price: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_Shipping_price, TextView::class.java)

public inline val View.tv_Shipping_discard_price: TextView get() = KaceViewUtils.findViewById(this, R.id.tv_Shipping_discard_price, TextView::class.java)

public inline val View.tv_allSumPrice: MoneyTextView get() = KaceViewUtils.findViewById(this, R.id.tv_allSumPrice, MoneyTextView::class.java)

/**
 * The misspelled name has to stay as written because it must match the R.id name in the layout.
 */
public inline val View.tv_totla_price: MoneyTextView get() = KaceViewUtils.findViewById(this, R.id.tv_totla_price, MoneyTextView::class.java)

/**
 * bottom_view is typed as plain View, so only base View members are available on it without a
 * cast.
 */
public inline val View.bottom_view: View get() = KaceViewUtils.findViewById(this, R.id.bottom_view, View::class.java)
