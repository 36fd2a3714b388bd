/*
 * Gives Activities and Fragments typed access to a paragraph item's root container and its content
 * text view. Every public getter casts the host to AndroidExtensionsBase and calls
 * findViewByIdCached with a commonresourcelib id and the class to return. The private
 * AndroidExtensionsBase variants show the same call made on a receiver that already has that type.
 */
package kotlinx.android.synthetic.main.global_common_warning_tips_list_item_paragraph_item

import android.app.Activity

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.root_content_view: ConstraintLayout
  get() = findViewByIdCached(this, R.id.root_content_view, ConstraintLayout::class.java)

internal val Activity.root_content_view: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    // A host that is not an AndroidExtensionsBase throws ClassCastException at the cast above, so
    // the lookup never runs.
    return base.findViewByIdCached(base, R.id.root_content_view, ConstraintLayout::class.java)
  }

internal val Fragment.root_content_view: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    // The Fragment path mirrors the Activity one, and the same cast rule applies.
    return base.findViewByIdCached(base, R.id.root_content_view, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.view_text_content: AppCompatTextView
  get() = findViewByIdCached(this, R.id.view_text_content, AppCompatTextView::class.java)

internal val Activity.view_text_content: AppCompatTextView
  get() {
    val base = this as AndroidExtensionsBase
    // The requested class is AppCompatTextView, so the view registered under view_text_content
    // must be of that type.
    return base.findViewByIdCached(base, R.id.view_text_content, AppCompatTextView::class.java)
  }

internal val Fragment.view_text_content: AppCompatTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.view_text_content, AppCompatTextView::class.java)
  }
