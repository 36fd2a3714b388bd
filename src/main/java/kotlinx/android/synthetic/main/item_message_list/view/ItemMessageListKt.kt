/*
 * Gives any View typed properties for the views of the item message list layout. Each is an inline
 * getter that passes the receiver, an R.id constant and the wanted class to
 * KaceViewUtils.findViewById. These getters keep no state and search from whatever View they are
 * called on. The Activity and Fragment getters, by contrast, go through findViewByIdCached on an
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.item_message_list.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * Same id and type as the Activity and Fragment card_layout, but a different class from the
 * RelativeLayout used in the info list view package.
 */
public inline val View.card_layout: QMUILinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.card_layout, QMUILinearLayout::class.java)

public inline val View.item_message_rl: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.item_message_rl, RelativeLayout::class.java)

public inline val View.message_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.message_img, ImageView::class.java)

public inline val View.type_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.type_title, TextView::class.java)

public inline val View.date_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.date_tv, TextView::class.java)

public inline val View.message_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.message_desc, TextView::class.java)

public inline val View.message_content: TextView
    get() = KaceViewUtils.findViewById(this, R.id.message_content, TextView::class.java)

public inline val View.unRead_count_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.unRead_count_ll, LinearLayout::class.java)

public inline val View.unRead_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.unRead_count, TextView::class.java)
