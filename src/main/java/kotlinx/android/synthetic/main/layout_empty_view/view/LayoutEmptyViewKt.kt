/*
 * Looks up empty_view as a LinearLayout beneath any receiver View, repeating the KaceViewUtils
 * lookup on each read.
 */
package kotlinx.android.synthetic.main.layout_empty_view.view

import android.view.View
import android.widget.LinearLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.empty_view: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.empty_view, LinearLayout::class.java)
