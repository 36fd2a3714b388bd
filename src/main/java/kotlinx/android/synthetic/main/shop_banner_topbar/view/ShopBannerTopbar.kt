/*
 * Resolves the same six top-bar ids from any View, for code that holds a view rather than an
 * Activity or Fragment. Each getter passes the receiver, the id and the expected class to
 * KaceViewUtils.findViewById. It needs no AndroidExtensionsBase cast, and these getters keep no
 * state of their own.
 */
package kotlinx.android.synthetic.main.shop_banner_topbar.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.topBar_shop: RelativeLayout
	get() = KaceViewUtils.findViewById(this, R.id.topBar_shop, RelativeLayout::class.java)

val View.tv_shop_topbar_title: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_shop_topbar_title, TextView::class.java)

val View.shop_classify: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.shop_classify, ImageView::class.java)

val View.tv_shop_classify: TextView
	get() = KaceViewUtils.findViewById(this, R.id.tv_shop_classify, TextView::class.java)

val View.shopCar: ImageView
	get() = KaceViewUtils.findViewById(this, R.id.shopCar, ImageView::class.java)

val View.shopcar_num: TextView
	get() = KaceViewUtils.findViewById(this, R.id.shopcar_num, TextView::class.java)
