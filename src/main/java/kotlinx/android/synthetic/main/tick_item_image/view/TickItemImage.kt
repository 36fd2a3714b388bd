/*
 * Provides the same four ids as the Activity and Fragment variant, but resolves them under any
 * View receiver. Each read calls KaceViewUtils.findViewById directly, with no cast to
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.tick_item_image.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.iv_img: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_img, ImageView::class.java)
val View.rl_img: LinearLayout get() = KaceViewUtils.findViewById(this, R.id.rl_img, LinearLayout::class.java)
val View.iv_img_add: ImageView get() = KaceViewUtils.findViewById(this, R.id.iv_img_add, ImageView::class.java)
val View.delete_pic_img: ImageView get() = KaceViewUtils.findViewById(this, R.id.delete_pic_img, ImageView::class.java)
