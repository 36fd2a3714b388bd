/*
 * Lets an Activity or Fragment that implements AndroidExtensionsBase reach eight views of the
 * layout_skin_care_signin_dialog layout: two containers, five check boxes and a button. Every
 * public getter casts its receiver with as, which throws ClassCastException on a host lacking that
 * base. It then runs a private inline getter that hands the base, an R.id constant and the
 * expected class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_skin_care_signin_dialog

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox

import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

// Views are looked up through the cache of the hosting AndroidExtensionsBase.
private inline val AndroidExtensionsBase.prl_container: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * prl_container and rll_bottom also exist for Activity and Fragment in the
 * layout_skin_care_notity_permission_dialog package. Star-importing both packages makes these
 * names ambiguous, so import only one.
 */
public val Activity.prl_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).prl_container

public val Fragment.prl_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).prl_container

private inline val AndroidExtensionsBase.rll_bottom: RoundLinearLayout
    get() = findViewByIdCached(this, R.id.rll_bottom, RoundLinearLayout::class.java)

public val Activity.rll_bottom: RoundLinearLayout
    get() = (this as AndroidExtensionsBase).rll_bottom

public val Fragment.rll_bottom: RoundLinearLayout
    get() = (this as AndroidExtensionsBase).rll_bottom

/**
 * use_cb1 to use_cb5 are five separate ids with no shared list, so code that checks all the boxes
 * has to read each property.
 */
private inline val AndroidExtensionsBase.use_cb1: CheckBox
    get() = findViewByIdCached(this, R.id.use_cb1, CheckBox::class.java)

public val Activity.use_cb1: CheckBox
    get() = (this as AndroidExtensionsBase).use_cb1

public val Fragment.use_cb1: CheckBox
    get() = (this as AndroidExtensionsBase).use_cb1

private inline val AndroidExtensionsBase.use_cb2: CheckBox
    get() = findViewByIdCached(this, R.id.use_cb2, CheckBox::class.java)

public val Activity.use_cb2: CheckBox
    get() = (this as AndroidExtensionsBase).use_cb2

public val Fragment.use_cb2: CheckBox
    get() = (this as AndroidExtensionsBase).use_cb2

private inline val AndroidExtensionsBase.use_cb3: CheckBox
    get() = findViewByIdCached(this, R.id.use_cb3, CheckBox::class.java)

public val Activity.use_cb3: CheckBox
    get() = (this as AndroidExtensionsBase).use_cb3

public val Fragment.use_cb3: CheckBox
    get() = (this as AndroidExtensionsBase).use_cb3

private inline val AndroidExtensionsBase.use_cb4: CheckBox
    get() = findViewByIdCached(this, R.id.use_cb4, CheckBox::class.java)

public val Activity.use_cb4: CheckBox
    get() = (this as AndroidExtensionsBase).use_cb4

public val Fragment.use_cb4: CheckBox
    get() = (this as AndroidExtensionsBase).use_cb4

private inline val AndroidExtensionsBase.use_cb5: CheckBox
    get() = findViewByIdCached(this, R.id.use_cb5, CheckBox::class.java)

public val Activity.use_cb5: CheckBox
    get() = (this as AndroidExtensionsBase).use_cb5

public val Fragment.use_cb5: CheckBox
    get() = (this as AndroidExtensionsBase).use_cb5

/**
 * Typed as Button, so a click listener can be set without a cast.
 */
private inline val AndroidExtensionsBase.next_step_now: Button
    get() = findViewByIdCached(this, R.id.next_step_now, Button::class.java)

public val Activity.next_step_now: Button
    get() = (this as AndroidExtensionsBase).next_step_now

/**
 * As with the other Fragment getters, the Fragment itself, not its Activity, must implement
 * AndroidExtensionsBase.
 */
public val Fragment.next_step_now: Button
    get() = (this as AndroidExtensionsBase).next_step_now
