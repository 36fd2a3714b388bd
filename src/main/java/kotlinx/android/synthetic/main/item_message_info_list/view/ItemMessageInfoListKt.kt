/*
 * Gives any View typed properties for the views of the message info list item layout: each inline
 * getter passes the receiver, an R.id constant and the expected class to
 * KaceViewUtils.findViewById. No state is kept here, so every read repeats the lookup from that
 * receiver.
 */
package kotlinx.android.synthetic.main.item_message_info_list.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

/**
 * Typed as RelativeLayout here, whereas the item_message_list packages type the same id as
 * QMUILinearLayout, so the imported package decides which class is requested.
 */
public inline val View.card_layout: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.card_layout, RelativeLayout::class.java)

public inline val View.date_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.date_tv, TextView::class.java)

public inline val View.type_title_rl: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.type_title_rl, RelativeLayout::class.java)

public inline val View.message_type_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.message_type_title, TextView::class.java)

public inline val View.next_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.next_img, ImageView::class.java)

public inline val View.guoqi_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.guoqi_img, ImageView::class.java)

public inline val View.message_sku_icon: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.message_sku_icon, ResizableImageView::class.java)

public inline val View.message_content: TextView
    get() = KaceViewUtils.findViewById(this, R.id.message_content, TextView::class.java)
