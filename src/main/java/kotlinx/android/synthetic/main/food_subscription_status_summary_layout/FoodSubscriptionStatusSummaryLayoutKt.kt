/*
 * Gives Activity and Fragment hosts typed access to the four views of the status summary layout.
 * Each view has a private getter on AndroidExtensionsBase that asks findViewByIdCached for the id
 * and class. Public Activity and Fragment getters cast the host to AndroidExtensionsBase and
 * forward to that getter, so both kinds of host share one lookup path. The host must implement
 * AndroidExtensionsBase, or the cast throws ClassCastException on access.
 */
package kotlinx.android.synthetic.main.food_subscription_status_summary_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kept private so callers reach it only through the Activity or Fragment forms below, which do the
 * cast.
 */
private val AndroidExtensionsBase.subscriptionIconView: ImageView
  get() = findViewByIdCached(this, R.id.subscriptionIconView, ImageView::class.java)

/**
 * The cast makes the inner call resolve to the private AndroidExtensionsBase property; without it
 * this getter would call itself.
 */
public val Activity.subscriptionIconView: ImageView
  get() = (this as AndroidExtensionsBase).subscriptionIconView

public val Fragment.subscriptionIconView: ImageView
  get() = (this as AndroidExtensionsBase).subscriptionIconView

private val AndroidExtensionsBase.subscriptionNameView: TextView
  get() = findViewByIdCached(this, R.id.subscriptionNameView, TextView::class.java)

public val Activity.subscriptionNameView: TextView
  get() = (this as AndroidExtensionsBase).subscriptionNameView

public val Fragment.subscriptionNameView: TextView
  get() = (this as AndroidExtensionsBase).subscriptionNameView

private val AndroidExtensionsBase.subscriptionDescView: TextView
  get() = findViewByIdCached(this, R.id.subscriptionDescView, TextView::class.java)

public val Activity.subscriptionDescView: TextView
  get() = (this as AndroidExtensionsBase).subscriptionDescView

public val Fragment.subscriptionDescView: TextView
  get() = (this as AndroidExtensionsBase).subscriptionDescView

private val AndroidExtensionsBase.subscriptionStatusView: TextView
  get() = findViewByIdCached(this, R.id.subscriptionStatusView, TextView::class.java)

public val Activity.subscriptionStatusView: TextView
  get() = (this as AndroidExtensionsBase).subscriptionStatusView

public val Fragment.subscriptionStatusView: TextView
  get() = (this as AndroidExtensionsBase).subscriptionStatusView
