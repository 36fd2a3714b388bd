/*
 * Gives any View the same four device-list item children, for use where only a view and no
 * Activity or Fragment is at hand. Each getter calls KaceViewUtils.findViewById with no cast and
 * nothing stored here. The View and Activity variants share names, so the imported package decides
 * which applies.
 */
package kotlinx.android.synthetic.main.item_device_list_recycle_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.SquareImageView
import com.kanyun.kace.KaceViewUtils

public val View.card_layout: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.card_layout, RelativeLayout::class.java)

public val View.icon_productbg: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.icon_productbg, ImageView::class.java)

public val View.iv_device_img: SquareImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_device_img, SquareImageView::class.java)

public val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
