/*
 * Gives any View typed property access to the toolbar, scroll view, description text, premium mode
 * layout, bottom bar and save button of the smart setting fragment layout. Each property resolves
 * its view by R.id through KaceViewUtils.findViewById, passing the expected class.
 */
package kotlinx.android.synthetic.main.luna4play_smart_setting_fragment.view

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.widget.Luna4playSmartSettingModeLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Every read runs the lookup again with this view as the search root. The property has no backing
 * field, so nothing is stored between reads.
 */
val View.toolbar: GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

val View.scrollView: ScrollView
    get() = KaceViewUtils.findViewById(this, R.id.scrollView, ScrollView::class.java)

val View.description: TextView
    get() = KaceViewUtils.findViewById(this, R.id.description, TextView::class.java)

val View.premiumModeLayout: Luna4playSmartSettingModeLayout
    get() = KaceViewUtils.findViewById(this, R.id.premiumModeLayout, Luna4playSmartSettingModeLayout::class.java)

val View.bottomLayout: ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.bottomLayout, ConstraintLayout::class.java)

val View.saveButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.saveButton, TextView::class.java)
