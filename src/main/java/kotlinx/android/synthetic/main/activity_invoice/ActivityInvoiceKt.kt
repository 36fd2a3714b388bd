/*
 * Activity and Fragment extension properties for the topBar and add_fg_invoice views of the
 * activity_invoice layout. Each public getter casts its receiver to AndroidExtensionsBase and
 * calls findViewByIdCached with that base, the id and the view class.
 */
package kotlinx.android.synthetic.main.activity_invoice

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

val Activity.topBar: View
  get() {
    // The cast reaches findViewByIdCached, which is called on AndroidExtensionsBase rather than on
    // Activity, and it throws ClassCastException when the receiver does not implement that type.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

val Fragment.topBar: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

private val AndroidExtensionsBase.add_fg_invoice: FrameLayout
  get() = findViewByIdCached(this, R.id.add_fg_invoice, FrameLayout::class.java)

val Activity.add_fg_invoice: FrameLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.add_fg_invoice, FrameLayout::class.java)
  }

val Fragment.add_fg_invoice: FrameLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.add_fg_invoice, FrameLayout::class.java)
  }
