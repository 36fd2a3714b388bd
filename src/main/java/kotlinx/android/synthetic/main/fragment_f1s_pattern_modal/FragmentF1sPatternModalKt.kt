/*
 * Exposes four views of one layout as extension properties on Activity and Fragment: two plain
 * View handles, a TextView and a RecyclerView. Every public getter takes the same path: cast the
 * receiver to AndroidExtensionsBase, then call findViewByIdCached with the receiver, a
 * commonresourcelib R.id constant and the expected class. A private AndroidExtensionsBase variant
 * of each property, visible only within this file, runs the same call without the cast.
 */
package kotlinx.android.synthetic.main.fragment_f1s_pattern_modal

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.cancelButton: View
  get() = findViewByIdCached(this, R.id.cancelButton, View::class.java)

public val Activity.cancelButton: View
  /**
   * Because the getter is inline, its body, including the R.id constant, is copied into each
   * calling site, so editing the id here takes effect only after the callers are recompiled.
   */
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cancelButton, View::class.java)
  }

/**
 * cancelButton and okButton are typed only as View, so callers get just the View API and must cast
 * themselves for anything narrower.
 */
public val Fragment.cancelButton: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cancelButton, View::class.java)
  }

private val AndroidExtensionsBase.motorText: TextView
  get() = findViewByIdCached(this, R.id.motorText, TextView::class.java)

public val Activity.motorText: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.motorText, TextView::class.java)
  }

public val Fragment.motorText: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.motorText, TextView::class.java)
  }

private val AndroidExtensionsBase.okButton: View
  get() = findViewByIdCached(this, R.id.okButton, View::class.java)

public val Activity.okButton: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.okButton, View::class.java)
  }

public val Fragment.okButton: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.okButton, View::class.java)
  }

private val AndroidExtensionsBase.patternsRecyclerView: RecyclerView
  get() = findViewByIdCached(this, R.id.patternsRecyclerView, RecyclerView::class.java)

public val Activity.patternsRecyclerView: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.patternsRecyclerView, RecyclerView::class.java)
  }

public val Fragment.patternsRecyclerView: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.patternsRecyclerView, RecyclerView::class.java)
  }
