package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings

import android.view.View
import android.widget.RadioButton

/**
 * Maps a view to a [RadioButton], or null if it is not one.
 */
internal object FaqRadioButtonMapper : (View) -> RadioButton? {
    /**
     * With as?, any view that is not a RadioButton maps to null instead of throwing.
     */
    override fun invoke(view: View): RadioButton? = view as? RadioButton
}
