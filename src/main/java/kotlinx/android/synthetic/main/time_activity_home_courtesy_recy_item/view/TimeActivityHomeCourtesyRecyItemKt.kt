/*
 * Exposes card_layout and iv_img as properties on any View. Each getter searches under the
 * receiver through KaceViewUtils.findViewById every time it is read.
 */
package kotlinx.android.synthetic.main.time_activity_home_courtesy_recy_item.view

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.card_layout: CardView
    get() = KaceViewUtils.findViewById(this, R.id.card_layout, CardView::class.java)

public val View.iv_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_img, ImageView::class.java)
