/*
 * Gives any View properties for the same icon, title and description ids. Each read calls
 * KaceViewUtils.findViewById with the receiver view and the expected class, and no cast is needed.
 */
package kotlinx.android.synthetic.main.choose_pattern_adapter.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.patternIconView: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.patternIconView, ImageView::class.java)

public val View.patternTitleView: TextView
    get() = KaceViewUtils.findViewById(this, R.id.patternTitleView, TextView::class.java)

public val View.patternDescView: TextView
    get() = KaceViewUtils.findViewById(this, R.id.patternDescView, TextView::class.java)
