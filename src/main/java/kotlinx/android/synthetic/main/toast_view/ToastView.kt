/*
 * Gives Activity and Fragment typed access to the imgContent, txtContent and add_charm_tv views.
 * Each public getter casts its receiver to AndroidExtensionsBase and delegates to a private getter
 * that resolves the id through findViewByIdCached, so the receiver's class must implement that
 * interface.
 */
package kotlinx.android.synthetic.main.toast_view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.imgContent: ImageView
  get() = findViewByIdCached(this, R.id.imgContent, ImageView::class.java)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase; the same
 * rule holds for every public getter in this file.
 */
public val Activity.imgContent: ImageView
  get() = (this as AndroidExtensionsBase).imgContent

public val Fragment.imgContent: ImageView
  get() = (this as AndroidExtensionsBase).imgContent

private val AndroidExtensionsBase.txtContent: TextView
  get() = findViewByIdCached(this, R.id.txtContent, TextView::class.java)

public val Activity.txtContent: TextView
  get() = (this as AndroidExtensionsBase).txtContent

public val Fragment.txtContent: TextView
  get() = (this as AndroidExtensionsBase).txtContent

private val AndroidExtensionsBase.add_charm_tv: TextView
  get() = findViewByIdCached(this, R.id.add_charm_tv, TextView::class.java)

public val Activity.add_charm_tv: TextView
  get() = (this as AndroidExtensionsBase).add_charm_tv

public val Fragment.add_charm_tv: TextView
  get() = (this as AndroidExtensionsBase).add_charm_tv
