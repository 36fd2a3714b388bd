/*
 * Lets an Activity or Fragment reach four views of the layout_skin_care_notity_permission_dialog
 * layout as properties. Each public getter casts its receiver to AndroidExtensionsBase and
 * forwards to a private inline getter. That getter passes the base, an R.id constant and the
 * expected class to findViewByIdCached, so the host must implement AndroidExtensionsBase before
 * any property is read.
 */
package kotlinx.android.synthetic.main.layout_skin_care_notity_permission_dialog

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the cache of the hosting AndroidExtensionsBase.
private inline val AndroidExtensionsBase.prl_container: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.prl_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).prl_container

/**
 * Fragment hosts follow the same rule, and the Fragment itself is cast and used for the lookup,
 * not its Activity.
 */
public val Fragment.prl_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).prl_container

private inline val AndroidExtensionsBase.rll_bottom: RoundLinearLayout
    get() = findViewByIdCached(this, R.id.rll_bottom, RoundLinearLayout::class.java)

public val Activity.rll_bottom: RoundLinearLayout
    get() = (this as AndroidExtensionsBase).rll_bottom

public val Fragment.rll_bottom: RoundLinearLayout
    get() = (this as AndroidExtensionsBase).rll_bottom

private inline val AndroidExtensionsBase.tv_cancel: TextView
    get() = findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

public val Activity.tv_cancel: TextView
    get() = (this as AndroidExtensionsBase).tv_cancel

public val Fragment.tv_cancel: TextView
    get() = (this as AndroidExtensionsBase).tv_cancel

private inline val AndroidExtensionsBase.tv_tosetting: TextView
    get() = findViewByIdCached(this, R.id.tv_tosetting, TextView::class.java)

public val Activity.tv_tosetting: TextView
    get() = (this as AndroidExtensionsBase).tv_tosetting

public val Fragment.tv_tosetting: TextView
    get() = (this as AndroidExtensionsBase).tv_tosetting
