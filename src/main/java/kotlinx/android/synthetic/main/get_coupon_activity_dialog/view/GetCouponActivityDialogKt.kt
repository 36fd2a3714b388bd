/*
 * Gives any View typed getters for the same three coupon ids. There is no interface cast here:
 * each inline getter hands the receiver, the id and the class to KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.get_coupon_activity_dialog.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.iv_delete: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_delete, ImageView::class.java)

public inline val View.coupon_img: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.coupon_img, ImageView::class.java)

public inline val View.commit_btn: Button
  get() = KaceViewUtils.findViewById(this, R.id.commit_btn, Button::class.java)
