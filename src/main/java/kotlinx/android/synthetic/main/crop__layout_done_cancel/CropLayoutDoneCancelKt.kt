/*
 * Exposes the btn_cancel and btn_done FrameLayouts of crop__layout_done_cancel on Activity and
 * Fragment. Each public property casts its receiver to AndroidExtensionsBase and reads a private
 * property, which calls findViewByIdCached with the id and class.
 */
package kotlinx.android.synthetic.main.crop__layout_done_cancel

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The custom getter runs on every read, so each access goes through findViewByIdCached again.
 */
private val AndroidExtensionsBase.btn_cancel: android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.btn_cancel, FrameLayout::class.java)
val Activity.btn_cancel: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).btn_cancel
val Fragment.btn_cancel: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).btn_cancel
/**
 * Same pattern as btn_cancel, keyed by R.id.btn_done.
 */
private val AndroidExtensionsBase.btn_done: android.widget.FrameLayout
    get() = findViewByIdCached(this, R.id.btn_done, FrameLayout::class.java)
val Activity.btn_done: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).btn_done
val Fragment.btn_done: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).btn_done
