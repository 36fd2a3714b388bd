/*
 * View-receiver versions of the section content accessors. Unlike the Activity and Fragment ones,
 * they call KaceViewUtils.findViewById on every read and keep no cache.
 */
package kotlinx.android.synthetic.main.item_section_content.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.card_view_content
    get() = KaceViewUtils.findViewById(this, R.id.card_view_content, LinearLayout::class.java)

val View.iv_goods
    get() = KaceViewUtils.findViewById(this, R.id.iv_goods, ImageView::class.java)

val View.tv
    get() = KaceViewUtils.findViewById(this, R.id.tv, TextView::class.java)
