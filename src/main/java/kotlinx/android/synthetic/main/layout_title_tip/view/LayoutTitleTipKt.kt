/*
 * Gives any View title and tipIcon properties for the title tip layout. Each read calls
 * KaceViewUtils.findViewById with an id from the common resource library.
 */
package kotlinx.android.synthetic.main.layout_title_tip.view

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val android.view.View.title: android.widget.TextView
    @JvmName("getTitle")
    get() = KaceViewUtils.findViewById(this@title, R.id.title,
        android.widget.TextView::class.java)

public val android.view.View.tipIcon: android.widget.ImageView
    @JvmName("getTipIcon")
    get() = KaceViewUtils.findViewById(this@tipIcon, R.id.tipIcon,
        android.widget.ImageView::class.java)
