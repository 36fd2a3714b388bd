/*
 * Gives Activity and Fragment receivers a goods_image accessor for the image item layout. Both
 * cast the receiver to AndroidExtensionsBase and share one private findViewByIdCached lookup.
 */
package kotlinx.android.synthetic.main.item_order_details_img_item

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.goods_image: ImageView
  get() = findViewByIdCached(this, R.id.goods_image, ImageView::class.java)

public val Activity.goods_image: ImageView
  get() = (this as AndroidExtensionsBase).goods_image

public val Fragment.goods_image: ImageView
  get() = (this as AndroidExtensionsBase).goods_image
