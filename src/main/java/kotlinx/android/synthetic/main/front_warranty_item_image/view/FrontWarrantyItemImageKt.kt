/*
 * Exposes the same five front_warranty_item_image views as properties on any View, so an inflated
 * item view can be read without an Activity or Fragment. Each read passes the receiver, the
 * resource id and the widget class to KaceViewUtils.findViewById, with no cast of the receiver.
 */
package kotlinx.android.synthetic.main.front_warranty_item_image.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.rl_img: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rl_img, RelativeLayout::class.java)

public inline val View.iv_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_img, ImageView::class.java)

public inline val View.ll_add_img: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_add_img, LinearLayout::class.java)

public inline val View.add_pic_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.add_pic_img, ImageView::class.java)

public inline val View.delete_pic_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.delete_pic_img, ImageView::class.java)
