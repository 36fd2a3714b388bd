/*
 * Offers the charm item's four widgets as properties on any View, each found in the receiver's
 * subtree with KaceViewUtils.findViewById and the widget's class. Unlike the same-named Activity
 * and Fragment properties in the package above, no cast or host type is required.
 */
package kotlinx.android.synthetic.main.layout_charm_recy_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.ll_container: LinearLayout
@JvmName(name = "getLl_container")
get() = KaceViewUtils.findViewById(this, R.id.ll_container, LinearLayout::class.java)

public inline val View.iv_menu_img: ImageView
@JvmName(name = "getIv_menu_img")
get() = KaceViewUtils.findViewById(this, R.id.iv_menu_img, ImageView::class.java)

public inline val View.tv_menu_name: TextView
@JvmName(name = "getTv_menu_name")
get() = KaceViewUtils.findViewById(this, R.id.tv_menu_name, TextView::class.java)

public inline val View.tv_need_charm_value: TextView
@JvmName(name = "getTv_need_charm_value")
get() = KaceViewUtils.findViewById(this, R.id.tv_need_charm_value, TextView::class.java)
