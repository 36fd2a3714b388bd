/*
 * Gives any View direct properties for the same four child views, so an inflated item view can use
 * them without an Activity or Fragment. Each one is found under the receiver by
 * KaceViewUtils.findViewById, using its R.id and expected class.
 */
package kotlinx.android.synthetic.main.item_fragment_use_guidance.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.qmuiteam.qmui.widget.QMUIVerticalTextView

val View.ll_rootView: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_rootView, LinearLayout::class.java)

val View.verticalTextView1: QMUIVerticalTextView
    get() = KaceViewUtils.findViewById(this, R.id.verticalTextView1, QMUIVerticalTextView::class.java)

val View.iv_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_img, ImageView::class.java)

val View.verticalTextView2: QMUIVerticalTextView
    get() = KaceViewUtils.findViewById(this, R.id.verticalTextView2, QMUIVerticalTextView::class.java)
