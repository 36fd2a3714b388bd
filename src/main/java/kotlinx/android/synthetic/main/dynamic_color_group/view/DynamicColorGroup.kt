/*
 * Provides the same color group lookup on any View receiver, searching from that view on every
 * read with no caching.
 */
package kotlinx.android.synthetic.main.dynamic_color_group.view

import android.view.View
import android.widget.LinearLayout
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

inline val View.colorGroup: LinearLayout?
    get() = KaceViewUtils.findViewById(this, R.id.colorGroup, LinearLayout::class.java)
