/*
 * Reads the same four ids as the Activity and Fragment variant, but from any View receiver through
 * KaceViewUtils.findViewById. When both sets are imported, the receiver type (View, or Activity or
 * Fragment) decides which one applies at a call site.
 */
package kotlinx.android.synthetic.main.layout_member_center_gift_coupons_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.iv_left_image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_left_image, android.widget.ImageView::class.java)

val View.tv_top_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_top_title, android.widget.TextView::class.java)

val View.tv_bottom_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_bottom_desc, android.widget.TextView::class.java)

val View.tv_right_btn: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_right_btn, android.widget.TextView::class.java)
