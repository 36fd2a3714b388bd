/*
 * Reads the desc TextView from any View by id, looking it up again on each access.
 */
package kotlinx.android.synthetic.main.technologies_tip_header.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

internal val View.desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.desc, TextView::class.java)
