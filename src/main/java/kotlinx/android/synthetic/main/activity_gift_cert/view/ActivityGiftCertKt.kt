/*
 * View-receiver counterparts of the gift certificate accessors, for code that holds the screen's
 * root or an inflated View rather than an Activity or Fragment. Each property passes the receiver,
 * the resource id and the expected class to KaceViewUtils.findViewById. There is no cast to
 * AndroidExtensionsBase and no result kept in this file, so each read repeats the lookup call.
 */
package kotlinx.android.synthetic.main.activity_gift_cert.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.KaceViewUtils

public val View.iv_big_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_big_img, ImageView::class.java)

public val View.rll_back: RoundLinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.rll_back, RoundLinearLayout::class.java)

public val View.tv_mask_name: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_mask_name, TextView::class.java)

public val View.tv_gift_num: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_gift_num, TextView::class.java)

public val View.label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.label, TextView::class.java)

public val View.label1: TextView
    get() = KaceViewUtils.findViewById(this, R.id.label1, TextView::class.java)

public val View.tv_time_range: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_time_range, TextView::class.java)

/**
 * CardView here matches the type used by the Activity and Fragment card_use properties.
 */
public val View.card_use: CardView
    get() = KaceViewUtils.findViewById(this, R.id.card_use, CardView::class.java)

public val View.use_state_label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.use_state_label, TextView::class.java)

public val View.tv_bottom_tip: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_bottom_tip, TextView::class.java)
