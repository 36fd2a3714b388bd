/*
 * Adds typed getters to Activity and Fragment for the dialog's dismiss icon, title, message and
 * two button views. Each view has one private AndroidExtensionsBase getter that calls
 * findViewByIdCached with its id and class. Each also has two public getters that cast their
 * receiver to AndroidExtensionsBase and delegate to that private getter, so both kinds of host
 * share one lookup path.
 */
package kotlinx.android.synthetic.main.app_resource_dialog_fragment

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is only reachable through the public Activity and Fragment getters below, whose cast
 * selects it.
 */
private val AndroidExtensionsBase.dismissView: AppCompatImageView
  get() = findViewByIdCached(this, R.id.dismissView, AppCompatImageView::class.java)

public val Activity.dismissView: AppCompatImageView
  get() = (this as AndroidExtensionsBase).dismissView

/**
 * If the Fragment's class does not implement AndroidExtensionsBase, this cast throws
 * ClassCastException on first access.
 */
public val Fragment.dismissView: AppCompatImageView
  get() = (this as AndroidExtensionsBase).dismissView

private val AndroidExtensionsBase.titleView: TextView
  get() = findViewByIdCached(this, R.id.titleView, TextView::class.java)

public val Activity.titleView: TextView
  get() = (this as AndroidExtensionsBase).titleView

public val Fragment.titleView: TextView
  get() = (this as AndroidExtensionsBase).titleView

private val AndroidExtensionsBase.messageView: TextView
  get() = findViewByIdCached(this, R.id.messageView, TextView::class.java)

public val Activity.messageView: TextView
  get() = (this as AndroidExtensionsBase).messageView

public val Fragment.messageView: TextView
  get() = (this as AndroidExtensionsBase).messageView

private val AndroidExtensionsBase.button1View: TextView
  get() = findViewByIdCached(this, R.id.button1View, TextView::class.java)

public val Activity.button1View: TextView
  get() = (this as AndroidExtensionsBase).button1View

public val Fragment.button1View: TextView
  get() = (this as AndroidExtensionsBase).button1View

private val AndroidExtensionsBase.button2View: TextView
  get() = findViewByIdCached(this, R.id.button2View, TextView::class.java)

public val Activity.button2View: TextView
  get() = (this as AndroidExtensionsBase).button2View

public val Fragment.button2View: TextView
  get() = (this as AndroidExtensionsBase).button2View
