/*
 * Gives an Activity or Fragment that shows the premium device settings preview typed access to its
 * title, close icon, preview container, bottom group and subscribe button. Each view has a public
 * Activity getter and a public Fragment getter. Both cast the receiver to AndroidExtensionsBase
 * and delegate to one private inline getter, which calls findViewByIdCached with the view's id and
 * expected class.
 */
package kotlinx.android.synthetic.main.premium_device_settings_preview_dialog_fragment

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * R.id.title is the same id the plan_welcome_layout package reads. Which TextView is returned
 * therefore depends on the view tree the host has inflated, not on which package was imported.
 */
public val Activity.`title`: TextView
    get() = (this as AndroidExtensionsBase).`title`

private inline val AndroidExtensionsBase.`title`: TextView
    get() = findViewByIdCached(this, R.id.title, TextView::class.java)

public val Fragment.`title`: TextView
    get() = (this as AndroidExtensionsBase).`title`

public val Activity.`close`: ImageView
    get() = (this as AndroidExtensionsBase).`close`

private inline val AndroidExtensionsBase.`close`: ImageView
    get() = findViewByIdCached(this, R.id.close, ImageView::class.java)

public val Fragment.`close`: ImageView
    get() = (this as AndroidExtensionsBase).`close`

public val Activity.`previewContainer`: FrameLayout
    get() = (this as AndroidExtensionsBase).`previewContainer`

private inline val AndroidExtensionsBase.`previewContainer`: FrameLayout
    get() = findViewByIdCached(this, R.id.previewContainer, FrameLayout::class.java)

public val Fragment.`previewContainer`: FrameLayout
    get() = (this as AndroidExtensionsBase).`previewContainer`

public val Activity.`bottomGroup`: ConstraintLayout
    get() = (this as AndroidExtensionsBase).`bottomGroup`

private inline val AndroidExtensionsBase.`bottomGroup`: ConstraintLayout
    get() = findViewByIdCached(this, R.id.bottomGroup, ConstraintLayout::class.java)

public val Fragment.`bottomGroup`: ConstraintLayout
    get() = (this as AndroidExtensionsBase).`bottomGroup`

/**
 * If the host does not implement AndroidExtensionsBase, the cast throws ClassCastException before
 * any lookup runs.
 */
public val Activity.`subscribeButton`: AppCompatButton
    get() = (this as AndroidExtensionsBase).`subscribeButton`

private inline val AndroidExtensionsBase.`subscribeButton`: AppCompatButton
    get() = findViewByIdCached(this, R.id.subscribeButton, AppCompatButton::class.java)

public val Fragment.`subscribeButton`: AppCompatButton
    get() = (this as AndroidExtensionsBase).`subscribeButton`
