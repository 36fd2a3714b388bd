/*
 * Gives Activities and Fragments typed access to the paragraph layout's root container and its
 * RecyclerView. Each public getter casts its receiver to AndroidExtensionsBase. It then asks that
 * base for the view by resource id and class, so one id resolves on whichever host shows the
 * layout.
 */
package kotlinx.android.synthetic.main.global_common_warning_tips_list_item_paragraph

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.root_content_view: ConstraintLayout
  get() = findViewByIdCached(this, R.id.root_content_view, ConstraintLayout::class.java)

internal val Activity.root_content_view: ConstraintLayout
  get() {
    // The cast throws ClassCastException when the Activity does not implement
    // AndroidExtensionsBase, so only such hosts may read this property.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.root_content_view, ConstraintLayout::class.java)
  }

internal val Fragment.root_content_view: ConstraintLayout
  get() {
    // Uses the same cast as the Activity path, so a Fragment that does not implement
    // AndroidExtensionsBase fails here before any lookup.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.root_content_view, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.recyclerView: RecyclerView
  get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

internal val Activity.recyclerView: RecyclerView
  get() {
    // The base is passed both as receiver and as the first argument, the same way the
    // root_content_view getters do it.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
  }

internal val Fragment.recyclerView: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
  }
