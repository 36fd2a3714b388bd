/*
 * Gives an Activity or Fragment typed access to the upgrade screen's close icon and start button.
 * Each private getter asks findViewByIdCached for the view. The public getters cast their receiver
 * to AndroidExtensionsBase and forward to that private getter.
 */
package kotlinx.android.synthetic.main.fragment_start_upgrade

import android.app.Activity
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.close_icon: ImageView
  get() = findViewByIdCached(this, R.id.close_icon, ImageView::class.java)

/**
 * Throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
val Activity.close_icon: ImageView
  get() = (this as AndroidExtensionsBase).close_icon

val Fragment.close_icon: ImageView
  get() = (this as AndroidExtensionsBase).close_icon

private val AndroidExtensionsBase.btn_start: Button
  get() = findViewByIdCached(this, R.id.btn_start, Button::class.java)

val Activity.btn_start: Button
  get() = (this as AndroidExtensionsBase).btn_start

val Fragment.btn_start: Button
  get() = (this as AndroidExtensionsBase).btn_start
