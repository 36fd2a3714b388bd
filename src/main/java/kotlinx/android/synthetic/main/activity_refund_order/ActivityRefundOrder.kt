/*
 * Gives Activity and Fragment receivers typed access to topBar and add_fg. Each public getter
 * casts its receiver to AndroidExtensionsBase and forwards to a private inline getter that calls
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_refund_order

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Shared by both public topBar getters, so Activity and Fragment resolve the id through the same
 * call.
 */
private val AndroidExtensionsBase.topBar: View
  inline get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * The as cast throws ClassCastException if this Activity does not implement AndroidExtensionsBase.
 */
val Activity.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

val Fragment.topBar: View
  get() = (this as AndroidExtensionsBase).topBar

private val AndroidExtensionsBase.add_fg: FrameLayout
  inline get() = findViewByIdCached(this, R.id.add_fg, FrameLayout::class.java)

val Activity.add_fg: FrameLayout
  get() = (this as AndroidExtensionsBase).add_fg

val Fragment.add_fg: FrameLayout
  get() = (this as AndroidExtensionsBase).add_fg
