/*
 * Maps six views of subscription_status_summary_layout to properties on Activity and Fragment.
 * Each view has a private getter on AndroidExtensionsBase that calls findViewByIdCached with its
 * id and expected class. It also has two public getters that cast the receiver to
 * AndroidExtensionsBase and forward to that private getter. The public names therefore work only
 * on an Activity or Fragment that implements that interface.
 */
package kotlinx.android.synthetic.main.subscription_status_summary_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class argument fixes the returned type, so changing this widget's type in the layout means
 * changing it here as well.
 */
private val AndroidExtensionsBase.planIcon: ImageView
    get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

/**
 * The cast is checked only at run time, so an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException here instead of failing to compile.
 */
public val Activity.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

public val Fragment.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

private val AndroidExtensionsBase.planName: TextView
    get() = findViewByIdCached(this, R.id.planName, TextView::class.java)

public val Activity.planName: TextView
    get() = (this as AndroidExtensionsBase).planName

public val Fragment.planName: TextView
    get() = (this as AndroidExtensionsBase).planName

private val AndroidExtensionsBase.deviceName: TextView
    get() = findViewByIdCached(this, R.id.deviceName, TextView::class.java)

public val Activity.deviceName: TextView
    get() = (this as AndroidExtensionsBase).deviceName

public val Fragment.deviceName: TextView
    get() = (this as AndroidExtensionsBase).deviceName

private val AndroidExtensionsBase.status: TextView
    get() = findViewByIdCached(this, R.id.status, TextView::class.java)

public val Activity.status: TextView
    get() = (this as AndroidExtensionsBase).status

public val Fragment.status: TextView
    get() = (this as AndroidExtensionsBase).status

private val AndroidExtensionsBase.description: TextView
    get() = findViewByIdCached(this, R.id.description, TextView::class.java)

public val Activity.description: TextView
    get() = (this as AndroidExtensionsBase).description

public val Fragment.description: TextView
    get() = (this as AndroidExtensionsBase).description

/**
 * planButton is typed as TextView, so callers get only TextView members from it.
 */
private val AndroidExtensionsBase.planButton: TextView
    get() = findViewByIdCached(this, R.id.planButton, TextView::class.java)

public val Activity.planButton: TextView
    get() = (this as AndroidExtensionsBase).planButton

public val Fragment.planButton: TextView
    get() = (this as AndroidExtensionsBase).planButton
