/*
 * Gives activities and fragments typed access to the RecyclerView of the benefits image-text list
 * layout. The view is fetched through AndroidExtensionsBase by id and class.
 */
package kotlinx.android.synthetic.main.plan_benefits_image_text_list_layout

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the lookups.

public val Activity.recyclerView: RecyclerView
  get() {
    // Throws ClassCastException if this Activity does not implement AndroidExtensionsBase, and the
    // Fragment getter below has the same requirement.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
  }

public val Fragment.recyclerView: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.recyclerView: RecyclerView
  get() {
    return findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)
  }
