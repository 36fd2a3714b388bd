/*
 * Lets any View fetch the bottom_warranty_item_image layout's views, starting the search from that
 * view through KaceViewUtils.findViewById. No cast to AndroidExtensionsBase is involved, so these
 * work on any inflated view, and each read makes a new call instead of going through
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.bottom_warranty_item_image.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.rl_img
    get() = KaceViewUtils.findViewById<android.widget.RelativeLayout>(this,R.id.rl_img, RelativeLayout::class.java)

val View.iv_img
    get() = KaceViewUtils.findViewById<android.widget.ImageView>(this,R.id.iv_img, ImageView::class.java)

val View.ll_add_img2
    get() = KaceViewUtils.findViewById<android.widget.LinearLayout>(this,R.id.ll_add_img2, LinearLayout::class.java)

val View.add_pic_img
    get() = KaceViewUtils.findViewById<android.widget.ImageView>(this,R.id.add_pic_img, ImageView::class.java)

val View.delete_pic_img
    get() = KaceViewUtils.findViewById<android.widget.ImageView>(this,R.id.delete_pic_img, ImageView::class.java)
