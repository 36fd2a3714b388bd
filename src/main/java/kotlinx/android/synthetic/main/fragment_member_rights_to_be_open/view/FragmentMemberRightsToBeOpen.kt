/*
 * Provides the same two to-be-open layout views as extensions on any View. Each is found by id
 * under the receiver with KaceViewUtils.findViewById, rather than through the Activity or Fragment
 * path that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_member_rights_to_be_open.view

import android.view.View

import androidx.cardview.widget.CardView

import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

val View.ll_container: CardView
    get() = KaceViewUtils.findViewById<CardView>(this, com.dorrefen.foreoasianapp.R.id.ll_container,
            CardView::class.java)

val View.iv_to_be_open_equity_rules_img: ResizableImageView
    get() = KaceViewUtils.findViewById<ResizableImageView>(this,
            com.dorrefen.foreoasianapp.R.id.iv_to_be_open_equity_rules_img, ResizableImageView::class.java)
