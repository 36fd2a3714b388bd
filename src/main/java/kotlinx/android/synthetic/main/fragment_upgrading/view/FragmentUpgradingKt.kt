/*
 * Reads btn_start from any View holding the fragment_upgrading layout, with a KaceViewUtils lookup
 * on each access.
 */
package kotlinx.android.synthetic.main.fragment_upgrading.view

import android.view.View
import android.widget.Button
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.btn_start: Button
    get() = KaceViewUtils.findViewById(this, R.id.btn_start, Button::class.java)
