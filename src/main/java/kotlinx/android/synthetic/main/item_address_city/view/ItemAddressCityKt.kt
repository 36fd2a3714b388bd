/*
 * Exposes a View's tempValue child as a TextView property, resolved through KaceViewUtils on every
 * read.
 */
package kotlinx.android.synthetic.main.item_address_city.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.tempValue: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tempValue, TextView::class.java)
