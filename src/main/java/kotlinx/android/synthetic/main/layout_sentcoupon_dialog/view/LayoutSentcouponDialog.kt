/*
 * Typed accessors that look up the dialog's iv_cancle ImageView and riv RatioImageView inside any
 * View, each calling KaceViewUtils.findViewById with the matching R.id and expected class.
 */
package kotlinx.android.synthetic.main.layout_sentcoupon_dialog.view

import android.view.View
import android.widget.ImageView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.RatioImageView
import com.kanyun.kace.KaceViewUtils

public inline val View.iv_cancle:
        ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_cancle, ImageView::class.java)

public inline val View.riv:
        RatioImageView
    get() = KaceViewUtils.findViewById(this, R.id.riv, RatioImageView::class.java)
