/*
 * Exposes the same three activity_guid views on any View receiver, so code holding an inflated
 * root or other ancestor can reach them. Each getter passes the receiver as the search start to
 * KaceViewUtils.findViewById, with a Class argument matching the declared type.
 */
package kotlinx.android.synthetic.main.activity_guid.view

import android.view.View
import android.widget.TextView
import cn.bingoogolapple.bgabanner.BGABanner
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
import com.kanyun.kace.KaceViewUtils

val View.banner_guide_foreground: BGABanner
    inline get() = KaceViewUtils.findViewById(this, R.id.banner_guide_foreground, BGABanner::class.java)
val View.tv_guide_skip: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_guide_skip, TextView::class.java)
val View.btn_guide_enter: RoundTextView
    inline get() = KaceViewUtils.findViewById(this, R.id.btn_guide_enter, RoundTextView::class.java)
