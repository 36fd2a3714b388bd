/*
 * Looks up the two battery images beneath any given View by id on every read. It serves code that
 * holds the inflated battery layout rather than an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.battery_view.view

import android.view.View
import android.widget.ImageView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.battery_view_image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.battery_view_image, ImageView::class.java)

val View.battery_level_view_image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.battery_level_view_image, ImageView::class.java)
