/*
 * Gives the same four lookups on a View receiver. Each getter searches from that View through
 * KaceViewUtils.findViewById, so no AndroidExtensionsBase cast is involved and any inflated View
 * can serve as the root.
 */
package kotlinx.android.synthetic.main.reset_factory_settings_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

val View.leftIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.leftIcon, ImageView::class.java)

val View.leftText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.leftText, TextView::class.java)

val View.rightText: TextView
    get() = KaceViewUtils.findViewById(this, R.id.rightText, TextView::class.java)

val View.rightIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.rightIcon, ImageView::class.java)
