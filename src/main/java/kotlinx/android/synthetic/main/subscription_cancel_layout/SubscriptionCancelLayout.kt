/*
 * Exposes the views of the subscription cancel layout as typed properties on Activity and
 * Fragment. Each public property casts its receiver to AndroidExtensionsBase and reads a private
 * extension, which calls findViewByIdCached with the matching R.id and the expected view class.
 */
package kotlinx.android.synthetic.main.subscription_cancel_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase, which caches the looked-up views.
private val AndroidExtensionsBase.planIcon: ImageView get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

/**
 * The cast is checked only at run time, so an Activity that does not implement
 * AndroidExtensionsBase compiles but throws ClassCastException on first access.
 */
public val Activity.planIcon: ImageView get() = (this as AndroidExtensionsBase).planIcon
public val Fragment.planIcon: ImageView get() = (this as AndroidExtensionsBase).planIcon

private val AndroidExtensionsBase.planName: TextView get() = findViewByIdCached(this, R.id.planName, TextView::class.java)

public val Activity.planName: TextView get() = (this as AndroidExtensionsBase).planName
public val Fragment.planName: TextView get() = (this as AndroidExtensionsBase).planName

private val AndroidExtensionsBase.deviceName: TextView get() = findViewByIdCached(this, R.id.deviceName, TextView::class.java)

public val Activity.deviceName: TextView get() = (this as AndroidExtensionsBase).deviceName
public val Fragment.deviceName: TextView get() = (this as AndroidExtensionsBase).deviceName

private val AndroidExtensionsBase.planButton: TextView get() = findViewByIdCached(this, R.id.planButton, TextView::class.java)

/**
 * planButton is requested as TextView, so the view with that id must be a TextView or a subclass
 * of it.
 */
public val Activity.planButton: TextView get() = (this as AndroidExtensionsBase).planButton
public val Fragment.planButton: TextView get() = (this as AndroidExtensionsBase).planButton
