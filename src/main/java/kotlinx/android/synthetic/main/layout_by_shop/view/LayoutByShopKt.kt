/*
 * Gives typed access, from any View, to the widgets of the shop purchase layout by id. Each
 * property reads like a field on the receiver, but it calls KaceViewUtils.findViewById with the
 * receiver as the root, an id from the app's R and the widget's class. The properties share no
 * state and need no call order. The receiver must be a view whose tree holds these ids. Because
 * each property is inline, every read runs the lookup again, so keep the result in a local when it
 * is used several times.
 */
package kotlinx.android.synthetic.main.layout_by_shop.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.attrselect.ui.FlowTagLayout
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView
import com.kanyun.kace.KaceViewUtils

/**
 * JvmName gives Java callers a static getIv_close that takes the View as its first argument; every
 * property below follows the same pattern.
 */
public inline val View.iv_close: ImageView
@JvmName(name = "getIv_close")
get() = KaceViewUtils.findViewById(this, R.id.iv_close, ImageView::class.java)

public inline val View.iv_shop_photo: ImageView
@JvmName(name = "getIv_shop_photo")
get() = KaceViewUtils.findViewById(this, R.id.iv_shop_photo, ImageView::class.java)

public inline val View.tv_shop_name: TextView
@JvmName(name = "getTv_shop_name")
get() = KaceViewUtils.findViewById(this, R.id.tv_shop_name, TextView::class.java)

public inline val View.tv_shop_price: TextView
@JvmName(name = "getTv_shop_price")
get() = KaceViewUtils.findViewById(this, R.id.tv_shop_price, TextView::class.java)

public inline val View.tv_origin_price: TextView
@JvmName(name = "getTv_origin_price")
get() = KaceViewUtils.findViewById(this, R.id.tv_origin_price, TextView::class.java)

/**
 * The class argument is the project's own price view, so the widget with this id must be that view
 * class for the declared type to hold.
 */
public inline val View.blackCardFirstOrderPrice: BlackCardFirstOrderPriceView
@JvmName(name = "getBlackCardFirstOrderPrice")
get() = KaceViewUtils.findViewById(this, R.id.blackCardFirstOrderPrice,
        BlackCardFirstOrderPriceView::class.java)

public inline val View.tv_shop_color: TextView
@JvmName(name = "getTv_shop_color")
get() = KaceViewUtils.findViewById(this, R.id.tv_shop_color, TextView::class.java)

public inline val View.rl_shop_color: FlowTagLayout
@JvmName(name = "getRl_shop_color")
get() = KaceViewUtils.findViewById(this, R.id.rl_shop_color, FlowTagLayout::class.java)

/**
 * The property type and the class argument are both ImageView; if the widget with this id changes,
 * change both together. btn_shop_add below works the same way.
 */
public inline val View.btn_shop_cut: ImageView
@JvmName(name = "getBtn_shop_cut")
get() = KaceViewUtils.findViewById(this, R.id.btn_shop_cut, ImageView::class.java)

public inline val View.tv_shop_num: TextView
@JvmName(name = "getTv_shop_num")
get() = KaceViewUtils.findViewById(this, R.id.tv_shop_num, TextView::class.java)

public inline val View.btn_shop_add: ImageView
@JvmName(name = "getBtn_shop_add")
get() = KaceViewUtils.findViewById(this, R.id.btn_shop_add, ImageView::class.java)

public inline val View.btn_buy_next_step_message: Button
@JvmName(name = "getBtn_buy_next_step_message")
get() = KaceViewUtils.findViewById(this, R.id.btn_buy_next_step_message, Button::class.java)
