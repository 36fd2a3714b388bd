/*
 * Exposes the address manager layout's topBar view and add_fg FrameLayout as properties on
 * Activity and Fragment. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with the resource id and the expected class.
 */
package kotlinx.android.synthetic.main.activity_address_manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * File-private variant on AndroidExtensionsBase; the public inline getters below cannot call it,
 * because a public inline body may only reference public declarations.
 */
private val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public val Activity.topBar: View
  inline get() {
    val v = this
    // Throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.topBar, View::class.java)
  }

public val Fragment.topBar: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.topBar, View::class.java)
  }

private val AndroidExtensionsBase.add_fg: FrameLayout
  get() = findViewByIdCached(this, R.id.add_fg, FrameLayout::class.java)

public val Activity.add_fg: FrameLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.add_fg, FrameLayout::class.java)
  }

public val Fragment.add_fg: FrameLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.add_fg, FrameLayout::class.java)
  }
