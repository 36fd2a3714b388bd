/*
 * Adds accessors for the treatment-step item's views to any Activity or Fragment, with ids from
 * the commonresourcelib R class. Each view has three members. A private inline getter on
 * AndroidExtensionsBase asks findViewByIdCached for the id and expected class. Public Activity and
 * Fragment getters cast the receiver and reuse that getter. No property here has a backing field,
 * so every read runs the lookup again. The receiver must implement AndroidExtensionsBase, or the
 * cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being inline, this body is copied into both public getters below. The id and the RelativeLayout
 * class given here are therefore the one place to change for either receiver.
 */
private inline val AndroidExtensionsBase.const_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.const_content, RelativeLayout::class.java)

/**
 * Unchecked cast: an Activity that is not an AndroidExtensionsBase fails here with
 * ClassCastException rather than yielding null.
 */
public val Activity.const_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).const_content

public val Fragment.const_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).const_content

private inline val AndroidExtensionsBase.iv_step_bg: ImageView
    get() = findViewByIdCached(this, R.id.iv_step_bg, ImageView::class.java)

public val Activity.iv_step_bg: ImageView
    get() = (this as AndroidExtensionsBase).iv_step_bg

public val Fragment.iv_step_bg: ImageView
    get() = (this as AndroidExtensionsBase).iv_step_bg

private inline val AndroidExtensionsBase.current_step_icon_layout: FrameLayout
    get() = findViewByIdCached(this, R.id.current_step_icon_layout, FrameLayout::class.java)

public val Activity.current_step_icon_layout: FrameLayout
    get() = (this as AndroidExtensionsBase).current_step_icon_layout

public val Fragment.current_step_icon_layout: FrameLayout
    get() = (this as AndroidExtensionsBase).current_step_icon_layout

private inline val AndroidExtensionsBase.current_step_icon: ImageView
    get() = findViewByIdCached(this, R.id.current_step_icon, ImageView::class.java)

public val Activity.current_step_icon: ImageView
    get() = (this as AndroidExtensionsBase).current_step_icon

public val Fragment.current_step_icon: ImageView
    get() = (this as AndroidExtensionsBase).current_step_icon

private inline val AndroidExtensionsBase.current_step_title: TextView
    get() = findViewByIdCached(this, R.id.current_step_title, TextView::class.java)

public val Activity.current_step_title: TextView
    get() = (this as AndroidExtensionsBase).current_step_title

public val Fragment.current_step_title: TextView
    get() = (this as AndroidExtensionsBase).current_step_title

private inline val AndroidExtensionsBase.current_step_time: TextView
    get() = findViewByIdCached(this, R.id.current_step_time, TextView::class.java)

public val Activity.current_step_time: TextView
    get() = (this as AndroidExtensionsBase).current_step_time

public val Fragment.current_step_time: TextView
    get() = (this as AndroidExtensionsBase).current_step_time
