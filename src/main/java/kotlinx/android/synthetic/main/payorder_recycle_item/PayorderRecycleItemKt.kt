/*
 * Gives Activity and Fragment hosts direct access to the views of an item layout by name. For each
 * id there are three properties: a private inline one on AndroidExtensionsBase that calls
 * findViewByIdCached with the receiver, the id and the widget class, and public Activity and
 * Fragment versions that cast themselves to AndroidExtensionsBase and delegate to it. Since the
 * private one is inline, its lookup call is copied into both public getters. The cast needs the
 * Activity or Fragment to implement AndroidExtensionsBase at runtime; otherwise the read throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.payorder_recycle_item

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.rl_image: RelativeLayout
  /**
   * Sharing one JvmName with the Activity and Fragment getters is allowed because each takes a
   * different receiver type, so the JVM sees three overloads.
   */
  @JvmName(name = "getRl_image")
  get() = this.findViewByIdCached(this, R.id.rl_image, RelativeLayout::class.java)

public val Activity.rl_image: RelativeLayout
  /**
   * The explicit cast selects the AndroidExtensionsBase extension; without it the call would
   * resolve back to this same Activity property and recurse.
   */
  @JvmName(name = "getRl_image")
  get() = (this as AndroidExtensionsBase).rl_image

public val Fragment.rl_image: RelativeLayout
  @JvmName(name = "getRl_image")
  get() = (this as AndroidExtensionsBase).rl_image

private inline val AndroidExtensionsBase.goods_image: ImageView
  @JvmName(name = "getGoods_image")
  get() = this.findViewByIdCached(this, R.id.goods_image, ImageView::class.java)

public val Activity.goods_image: ImageView
  @JvmName(name = "getGoods_image")
  get() = (this as AndroidExtensionsBase).goods_image

public val Fragment.goods_image: ImageView
  @JvmName(name = "getGoods_image")
  get() = (this as AndroidExtensionsBase).goods_image

private inline val AndroidExtensionsBase.goods_name: TextView
  @JvmName(name = "getGoods_name")
  get() = this.findViewByIdCached(this, R.id.goods_name, TextView::class.java)

public val Activity.goods_name: TextView
  @JvmName(name = "getGoods_name")
  get() = (this as AndroidExtensionsBase).goods_name

public val Fragment.goods_name: TextView
  @JvmName(name = "getGoods_name")
  get() = (this as AndroidExtensionsBase).goods_name

private inline val AndroidExtensionsBase.goodSkuSmallText: TextView
  @JvmName(name = "getGoodSkuSmallText")
  get() = this.findViewByIdCached(this, R.id.goodSkuSmallText, TextView::class.java)

public val Activity.goodSkuSmallText: TextView
  @JvmName(name = "getGoodSkuSmallText")
  get() = (this as AndroidExtensionsBase).goodSkuSmallText

public val Fragment.goodSkuSmallText: TextView
  @JvmName(name = "getGoodSkuSmallText")
  get() = (this as AndroidExtensionsBase).goodSkuSmallText

private inline val AndroidExtensionsBase.goods_price: TextView
  @JvmName(name = "getGoods_price")
  get() = this.findViewByIdCached(this, R.id.goods_price, TextView::class.java)

public val Activity.goods_price: TextView
  @JvmName(name = "getGoods_price")
  get() = (this as AndroidExtensionsBase).goods_price

public val Fragment.goods_price: TextView
  @JvmName(name = "getGoods_price")
  get() = (this as AndroidExtensionsBase).goods_price

private inline val AndroidExtensionsBase.tv_buynum: TextView
  @JvmName(name = "getTv_buynum")
  get() = this.findViewByIdCached(this, R.id.tv_buynum, TextView::class.java)

public val Activity.tv_buynum: TextView
  @JvmName(name = "getTv_buynum")
  get() = (this as AndroidExtensionsBase).tv_buynum

public val Fragment.tv_buynum: TextView
  @JvmName(name = "getTv_buynum")
  get() = (this as AndroidExtensionsBase).tv_buynum
