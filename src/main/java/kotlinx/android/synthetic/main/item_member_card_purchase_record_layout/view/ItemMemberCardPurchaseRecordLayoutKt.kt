/*
 * Offers the same five views as View extensions, each resolved by KaceViewUtils.findViewById
 * against the receiver view. A caller holding only an inflated row therefore needs no Activity or
 * Fragment. The names match those in the Activity-level package, so the import decides which one
 * applies.
 */
package kotlinx.android.synthetic.main.item_member_card_purchase_record_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.`iv_icon`: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_icon, ImageView::class.java)

public val View.`tv_title`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.`tv_status`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_status, TextView::class.java)

public val View.`tv_validPeriod`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_validPeriod, TextView::class.java)

public val View.`tv_amount`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_amount, TextView::class.java)
