/*
 * Offers the same container and text view on any View receiver; KaceViewUtils.findViewById
 * searches on every read since nothing is cached here.
 */
package kotlinx.android.synthetic.main.empty_view.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.empty_view: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.empty_view, RelativeLayout::class.java)

public val View.empty_view_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.empty_view_tv, TextView::class.java)
