/*
 * Exposes the three views of the low-battery dialog layout as typed properties on Activity and
 * Fragment. Each public property casts its receiver to AndroidExtensionsBase and reads a private
 * inline property, which passes the view id and the expected class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_dialog_low_battery

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so its body is copied into both public getters below and never appears as
 * API of its own.
 */
private inline val AndroidExtensionsBase.prl_container: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * Throws ClassCastException if the Activity does not implement AndroidExtensionsBase, so the host
 * must implement it before any of these properties is read.
 */
val Activity.prl_container: PercentRelativeLayout get() = (this as AndroidExtensionsBase).prl_container

val Fragment.prl_container: PercentRelativeLayout get() = (this as AndroidExtensionsBase).prl_container

private inline val AndroidExtensionsBase.tv_submit: TextView
    get() = findViewByIdCached(this, R.id.tv_submit, TextView::class.java)

val Activity.tv_submit: TextView get() = (this as AndroidExtensionsBase).tv_submit

val Fragment.tv_submit: TextView get() = (this as AndroidExtensionsBase).tv_submit

private inline val AndroidExtensionsBase.rll_bottom: RoundLinearLayout
    get() = findViewByIdCached(this, R.id.rll_bottom, RoundLinearLayout::class.java)

val Activity.rll_bottom: RoundLinearLayout get() = (this as AndroidExtensionsBase).rll_bottom

val Fragment.rll_bottom: RoundLinearLayout get() = (this as AndroidExtensionsBase).rll_bottom
