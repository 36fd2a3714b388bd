/*
 * Exposes the views of one shop-item layout as typed properties on Activity and Fragment, so
 * callers can write iv_close instead of calling findViewById. Each view gets three declarations. A
 * private inline accessor on AndroidExtensionsBase passes the owner, the R.id constant and the
 * expected view class to findViewByIdCached. Two public wrappers cast the Activity or Fragment to
 * AndroidExtensionsBase and delegate to it. No state is held here, and every read calls the helper
 * again because the getters have no backing field.
 */
package kotlinx.android.synthetic.main.layout_by_shop

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.attrselect.ui.FlowTagLayout
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the owner's view cache; Activity and Fragment owners are expected to implement AndroidExtensionsBase.
private inline val AndroidExtensionsBase.iv_close: ImageView get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)
/**
 * The cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase still compiles, but it throws ClassCastException on first access, before
 * any lookup runs.
 */
val Activity.iv_close: ImageView get() = (this as AndroidExtensionsBase).iv_close
/**
 * The same rule holds for Fragment. The Fragment itself, not its host Activity, is passed to the
 * helper as the owner.
 */
val Fragment.iv_close: ImageView get() = (this as AndroidExtensionsBase).iv_close
private inline val AndroidExtensionsBase.iv_shop_photo: ImageView get() = findViewByIdCached(this, R.id.iv_shop_photo, ImageView::class.java)
val Activity.iv_shop_photo: ImageView get() = (this as AndroidExtensionsBase).iv_shop_photo
val Fragment.iv_shop_photo: ImageView get() = (this as AndroidExtensionsBase).iv_shop_photo
private inline val AndroidExtensionsBase.tv_shop_name: TextView get() = findViewByIdCached(this, R.id.tv_shop_name, TextView::class.java)
val Activity.tv_shop_name: TextView get() = (this as AndroidExtensionsBase).tv_shop_name
val Fragment.tv_shop_name: TextView get() = (this as AndroidExtensionsBase).tv_shop_name
private inline val AndroidExtensionsBase.tv_shop_price: TextView get() = findViewByIdCached(this, R.id.tv_shop_price, TextView::class.java)
val Activity.tv_shop_price: TextView get() = (this as AndroidExtensionsBase).tv_shop_price
val Fragment.tv_shop_price: TextView get() = (this as AndroidExtensionsBase).tv_shop_price
private inline val AndroidExtensionsBase.tv_origin_price: TextView get() = findViewByIdCached(this, R.id.tv_origin_price, TextView::class.java)
val Activity.tv_origin_price: TextView get() = (this as AndroidExtensionsBase).tv_origin_price
val Fragment.tv_origin_price: TextView get() = (this as AndroidExtensionsBase).tv_origin_price
/**
 * On every line the class literal matches the property's declared type. If a widget's type changes
 * in the layout, both must change together.
 */
private inline val AndroidExtensionsBase.blackCardFirstOrderPrice: BlackCardFirstOrderPriceView get() = findViewByIdCached(this, R.id.blackCardFirstOrderPrice, BlackCardFirstOrderPriceView::class.java)
val Activity.blackCardFirstOrderPrice: BlackCardFirstOrderPriceView get() = (this as AndroidExtensionsBase).blackCardFirstOrderPrice
val Fragment.blackCardFirstOrderPrice: BlackCardFirstOrderPriceView get() = (this as AndroidExtensionsBase).blackCardFirstOrderPrice
private inline val AndroidExtensionsBase.tv_shop_color: TextView get() = findViewByIdCached(this, R.id.tv_shop_color, TextView::class.java)
val Activity.tv_shop_color: TextView get() = (this as AndroidExtensionsBase).tv_shop_color
val Fragment.tv_shop_color: TextView get() = (this as AndroidExtensionsBase).tv_shop_color
/**
 * FlowTagLayout is an app widget rather than a platform view, but its accessor follows the same
 * three-declaration pattern.
 */
private inline val AndroidExtensionsBase.rl_shop_color: FlowTagLayout get() = findViewByIdCached(this, R.id.rl_shop_color, FlowTagLayout::class.java)
val Activity.rl_shop_color: FlowTagLayout get() = (this as AndroidExtensionsBase).rl_shop_color
val Fragment.rl_shop_color: FlowTagLayout get() = (this as AndroidExtensionsBase).rl_shop_color
/**
 * Despite the btn_ prefix, this id is typed ImageView, like btn_shop_add. Only ImageView members
 * are reachable without a further cast.
 */
private inline val AndroidExtensionsBase.btn_shop_cut: ImageView get() = findViewByIdCached(this, R.id.btn_shop_cut, ImageView::class.java)
val Activity.btn_shop_cut: ImageView get() = (this as AndroidExtensionsBase).btn_shop_cut
val Fragment.btn_shop_cut: ImageView get() = (this as AndroidExtensionsBase).btn_shop_cut
private inline val AndroidExtensionsBase.tv_shop_num: TextView get() = findViewByIdCached(this, R.id.tv_shop_num, TextView::class.java)
val Activity.tv_shop_num: TextView get() = (this as AndroidExtensionsBase).tv_shop_num
val Fragment.tv_shop_num: TextView get() = (this as AndroidExtensionsBase).tv_shop_num
private inline val AndroidExtensionsBase.btn_shop_add: ImageView get() = findViewByIdCached(this, R.id.btn_shop_add, ImageView::class.java)
val Activity.btn_shop_add: ImageView get() = (this as AndroidExtensionsBase).btn_shop_add
val Fragment.btn_shop_add: ImageView get() = (this as AndroidExtensionsBase).btn_shop_add
/**
 * Unlike the cut and add controls, this id is exposed as Button. Because Button extends TextView,
 * text methods such as setText can be called on it directly.
 */
private inline val AndroidExtensionsBase.btn_buy_next_step_message: Button get() = findViewByIdCached(this, R.id.btn_buy_next_step_message, Button::class.java)
val Activity.btn_buy_next_step_message: Button get() = (this as AndroidExtensionsBase).btn_buy_next_step_message
val Fragment.btn_buy_next_step_message: Button get() = (this as AndroidExtensionsBase).btn_buy_next_step_message
