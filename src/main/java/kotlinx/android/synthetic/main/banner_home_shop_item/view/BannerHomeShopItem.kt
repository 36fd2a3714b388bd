/*
 * Exposes the views of a home shop banner item as read-only properties on any View, so code
 * holding the inflated item root can read them by name. Each getter searches beneath the receiver
 * by an id from the app's R class. It returns the view typed as the declared widget class.
 */
package kotlinx.android.synthetic.main.banner_home_shop_item.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.youth.banner.Banner

val View.card_view_head: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.card_view_head, RelativeLayout::class.java)

val View.shop_banner_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.shop_banner_ll, LinearLayout::class.java)

val View.title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

/**
 * The lookup asks for the Banner class, so the layout must declare a Banner under iv_banner for
 * this typed getter to match.
 */
val View.iv_banner: Banner
    get() = KaceViewUtils.findViewById(this, R.id.iv_banner, Banner::class.java)

val View.total_number_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.total_number_ll, LinearLayout::class.java)

val View.tv_banner_current_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_banner_current_num, TextView::class.java)

val View.tv_banner_total_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_banner_total_num, TextView::class.java)
