/*
 * Offers the share menu item's image and label as properties on any View, each looked up from that
 * view by KaceViewUtils.findViewById with its id and class.
 */
package kotlinx.android.synthetic.main.socialize_share_menu_item.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.umeng.socialize.shareboard.SocializeImageView

val View.socialize_image_view: SocializeImageView
    get() = KaceViewUtils.findViewById(this, R.id.socialize_image_view, SocializeImageView::class.java)

val View.socialize_text_view: TextView
    get() = KaceViewUtils.findViewById(this, R.id.socialize_text_view, TextView::class.java)
