/*
 * Exposes the toolbar, scroll view, LED light layout, button group and start button of one layout
 * as typed properties on Activity and Fragment. Each view gets one private inline getter on
 * AndroidExtensionsBase, which passes the view's R.id and expected class to findViewByIdCached. It
 * also gets two public getters that cast the Activity or Fragment to AndroidExtensionsBase and
 * delegate to that getter. Because of the cast, the receiver must implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.faq_led_panel_smart_control_v2_fragment

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.widget.FaqLedPanelSmartControlLedLightLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Shared lookup for both public toolbar getters; being private and inline, it is expanded into
 * them and cannot be used outside this file.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
    get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * An Activity that does not implement AndroidExtensionsBase makes this cast throw
 * ClassCastException when the property is read.
 */
val Activity.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar

val Fragment.toolbar: GlobalToolbar
    get() = (this as AndroidExtensionsBase).toolbar

private inline val AndroidExtensionsBase.mainScrollView: NestedScrollView
    get() = findViewByIdCached(this, R.id.mainScrollView, NestedScrollView::class.java)

val Activity.mainScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).mainScrollView

val Fragment.mainScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).mainScrollView

private inline val AndroidExtensionsBase.ledLight: FaqLedPanelSmartControlLedLightLayout
    get() = findViewByIdCached(this, R.id.ledLight, FaqLedPanelSmartControlLedLightLayout::class.java)

val Activity.ledLight: FaqLedPanelSmartControlLedLightLayout
    get() = (this as AndroidExtensionsBase).ledLight

val Fragment.ledLight: FaqLedPanelSmartControlLedLightLayout
    get() = (this as AndroidExtensionsBase).ledLight

private inline val AndroidExtensionsBase.buttonGroup: LinearLayout
    get() = findViewByIdCached(this, R.id.buttonGroup, LinearLayout::class.java)

val Activity.buttonGroup: LinearLayout
    get() = (this as AndroidExtensionsBase).buttonGroup

val Fragment.buttonGroup: LinearLayout
    get() = (this as AndroidExtensionsBase).buttonGroup

private inline val AndroidExtensionsBase.startButton: TextView
    get() = findViewByIdCached(this, R.id.startButton, TextView::class.java)

val Activity.startButton: TextView
    get() = (this as AndroidExtensionsBase).startButton

/**
 * The TextView class passed to the lookup is what gives this property its type, as with the other
 * getters.
 */
val Fragment.startButton: TextView
    get() = (this as AndroidExtensionsBase).startButton
