/*
 * Gives any View a btn_start Button property, read through KaceViewUtils.findViewById on each
 * access.
 */
package kotlinx.android.synthetic.main.layout_upgrade_finish.view

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val android.view.View.btn_start: android.widget.Button
    get() = KaceViewUtils.findViewById(this@btn_start, R.id.btn_start,
        android.widget.Button::class.java)
