/*
 * Exposes the icon, title, tipIcon and number views of title_number_view on any View, with ids
 * from the commonresourcelib R class. Each getter searches under the receiver through
 * KaceViewUtils.findViewById every time it is read.
 */
package kotlinx.android.synthetic.main.title_number_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.icon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.icon, ImageView::class.java)

public val View.title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

public val View.tipIcon: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.tipIcon, ImageView::class.java)

public val View.number: TextView
    get() = KaceViewUtils.findViewById(this, R.id.number, TextView::class.java)
