/*
 * Lets any View reach its desc text view by id, calling KaceViewUtils on every read.
 */
package kotlinx.android.synthetic.main.led_color_pattern_adaper.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.desc, TextView::class.java)
