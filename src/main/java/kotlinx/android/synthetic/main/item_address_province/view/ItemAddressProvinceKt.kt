/*
 * Same View-level tempValue lookup as the city item, using R.id.tempValue from the app's R.
 */
package kotlinx.android.synthetic.main.item_address_province.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.tempValue: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tempValue, TextView::class.java)
