/*
 * Offers the same item-layout views as extension properties on any View, for code that has only
 * the inflated item view rather than an Activity or Fragment. Each getter calls
 * KaceViewUtils.findViewById with its receiver, id and class on every read, storing nothing.
 * Because this package and its Activity counterpart both declare rl_image and the rest, the import
 * decides which applies.
 */
package kotlinx.android.synthetic.main.payorder_recycle_item.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.rl_image: RelativeLayout
  @JvmName(name = "getRl_image")
  get() = KaceViewUtils.findViewById(this, R.id.rl_image, RelativeLayout::class.java)

public val View.goods_image: ImageView
  @JvmName(name = "getGoods_image")
  get() = KaceViewUtils.findViewById(this, R.id.goods_image, ImageView::class.java)

public val View.goods_name: TextView
  @JvmName(name = "getGoods_name")
  get() = KaceViewUtils.findViewById(this, R.id.goods_name, TextView::class.java)

public val View.goodSkuSmallText: TextView
  @JvmName(name = "getGoodSkuSmallText")
  get() = KaceViewUtils.findViewById(this, R.id.goodSkuSmallText, TextView::class.java)

public val View.goods_price: TextView
  @JvmName(name = "getGoods_price")
  get() = KaceViewUtils.findViewById(this, R.id.goods_price, TextView::class.java)

public val View.tv_buynum: TextView
  @JvmName(name = "getTv_buynum")
  get() = KaceViewUtils.findViewById(this, R.id.tv_buynum, TextView::class.java)
