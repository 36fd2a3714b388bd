/*
 * Gives any View typed access to the same three children. Each read calls
 * KaceViewUtils.findViewById with this view as the root, plus the id and the expected class, and
 * needs no Activity or Fragment cast.
 */
package kotlinx.android.synthetic.main.item_product_ble_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.RippleView
import com.kanyun.kace.KaceViewUtils

val View.prod_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.prod_name, TextView::class.java)

val View.iv_head_photo: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_head_photo, ImageView::class.java)

val View.rippleView: RippleView
    get() = KaceViewUtils.findViewById(this, R.id.rippleView, RippleView::class.java)
