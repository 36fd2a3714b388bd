/*
 * Exposes five views of one screen as typed properties on Activity and Fragment: a toolbar, an
 * icon, a title, a description and a button. Each public getter casts its receiver to
 * AndroidExtensionsBase. It then asks that base to find the view by its R.id through
 * findViewByIdCached, passing the base both as the receiver and as the owner argument. The
 * receiver therefore has to implement AndroidExtensionsBase, and its view hierarchy must already
 * contain these ids, so reads belong after the layout is set or inflated.
 */
package kotlinx.android.synthetic.main.subscription_success_fragment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private variant for a receiver already typed as AndroidExtensionsBase, so no cast is needed; it
 * is visible only inside this file.
 */
private val AndroidExtensionsBase.toolbar: AppResourceToolbar
  get() = findViewByIdCached<AppResourceToolbar>(this, R.id.toolbar)

/**
 * The unchecked cast throws ClassCastException if the Activity does not implement
 * AndroidExtensionsBase; each Activity and Fragment getter below has the same requirement.
 */
public val Activity.toolbar: AppResourceToolbar
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<AppResourceToolbar>(base, R.id.toolbar)
  }

public val Fragment.toolbar: AppResourceToolbar
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<AppResourceToolbar>(base, R.id.toolbar)
  }

private val AndroidExtensionsBase.icon: ImageView
  get() = findViewByIdCached<ImageView>(this, R.id.icon)

public val Activity.icon: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.icon)
  }

public val Fragment.icon: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<ImageView>(base, R.id.icon)
  }

private val AndroidExtensionsBase.title: TextView
  get() = findViewByIdCached<TextView>(this, R.id.title)

public val Activity.title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.title)
  }

public val Fragment.title: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.title)
  }

private val AndroidExtensionsBase.description: TextView
  get() = findViewByIdCached<TextView>(this, R.id.description)

public val Activity.description: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.description)
  }

public val Fragment.description: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.description)
  }

private val AndroidExtensionsBase.button: TextView
  get() = findViewByIdCached<TextView>(this, R.id.button)

public val Activity.button: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.button)
  }

public val Fragment.button: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached<TextView>(base, R.id.button)
  }
