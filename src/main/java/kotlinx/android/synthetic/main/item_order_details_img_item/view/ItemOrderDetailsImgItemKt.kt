/*
 * Looks up R.id.goods_image beneath the receiver view, for code holding an inflated item rather
 * than an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.item_order_details_img_item.view

import android.view.View
import android.widget.ImageView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.goods_image: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.goods_image, ImageView::class.java)
