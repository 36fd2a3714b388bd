/*
 * Gives any View a getter that finds the circle menu item image under it by the foreoasianapp id
 * on each read.
 */
package kotlinx.android.synthetic.main.circle_menu_item.view

import android.view.View
import android.widget.ImageView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.id_circle_menu_item_image: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.id_circle_menu_item_image,
            ImageView::class.java)
