/*
 * Exposes the four time_activity_recy_item views as properties on any View. Each is resolved by
 * its R.id and expected class through KaceViewUtils.findViewById under the receiver, without the
 * AndroidExtensionsBase cast that the Activity and Fragment forms need.
 */
package kotlinx.android.synthetic.main.time_activity_recy_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.card_layout: CardView
    get() = KaceViewUtils.findViewById(this, R.id.card_layout, CardView::class.java)

public val View.iv_show_bg: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_show_bg, ImageView::class.java)

public val View.iv_show_bg_big: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_show_bg_big, ImageView::class.java)

public val View.tv_content: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_content, TextView::class.java)
