/*
 * Exposes the planGroup LinearLayout and flagGroup FrameLayout as properties on any Activity or
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and hands off to a
 * private helper, which passes the resource id and expected class to findViewByIdCached. A
 * receiver that does not implement that interface throws ClassCastException.
 */
package kotlinx.android.synthetic.main.selected_your_plan_layout

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private fun AndroidExtensionsBase.getPlanGroup(): LinearLayout =
    findViewByIdCached(this, R.id.planGroup, LinearLayout::class.java)

public val Activity.planGroup: LinearLayout
    get() = (this as AndroidExtensionsBase).getPlanGroup()

public val Fragment.planGroup: LinearLayout
    get() = (this as AndroidExtensionsBase).getPlanGroup()

private fun AndroidExtensionsBase.getFlagGroup(): FrameLayout =
    findViewByIdCached(this, R.id.flagGroup, FrameLayout::class.java)

public val Activity.flagGroup: FrameLayout
    get() = (this as AndroidExtensionsBase).getFlagGroup()

public val Fragment.flagGroup: FrameLayout
    get() = (this as AndroidExtensionsBase).getFlagGroup()
