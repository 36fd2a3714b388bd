/*
 * Offers the same five views as extension properties on any View, so they can be looked up from a
 * view rather than from an Activity or Fragment. Each getter passes the receiver view, the view's
 * R.id and its expected class to KaceViewUtils.findViewById, with no AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.faq_led_panel_smart_control_v2_fragment.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.widget.FaqLedPanelSmartControlLedLightLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.KaceViewUtils

val View.toolbar: GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

val View.mainScrollView: NestedScrollView
    get() = KaceViewUtils.findViewById(this, R.id.mainScrollView, NestedScrollView::class.java)

val View.ledLight: FaqLedPanelSmartControlLedLightLayout
    get() = KaceViewUtils.findViewById(this, R.id.ledLight, FaqLedPanelSmartControlLedLightLayout::class.java)

val View.buttonGroup: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.buttonGroup, LinearLayout::class.java)

/**
 * Uses this view as the receiver for the startButton lookup, like the four getters above.
 */
val View.startButton: TextView
    get() = KaceViewUtils.findViewById(this, R.id.startButton, TextView::class.java)
