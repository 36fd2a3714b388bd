/*
 * Finds the radio button by its appresourcelib id on any View, searching again on each read.
 */
package kotlinx.android.synthetic.main.item_select_popup_multiitem_type_only_select.view

import android.view.View
import android.widget.RadioButton
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

val View.radioButton
    get() = KaceViewUtils.findViewById(this, R.id.radioButton, RadioButton::class.java)
