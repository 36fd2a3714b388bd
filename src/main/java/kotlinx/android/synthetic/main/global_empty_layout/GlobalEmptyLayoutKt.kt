/*
 * Exposes the empty-state layout's image, title, message and button views to Activities and
 * Fragments as typed properties. Unlike the warning tips files, these ids come from the
 * appresourcelib R class. Every public getter casts its host to AndroidExtensionsBase and passes
 * the id and expected class to findViewByIdCached. No state is kept in this file, and the
 * properties can be read in any order. Each lookup runs against the host's own view hierarchy,
 * which must contain the empty layout for these ids to resolve.
 */
package kotlinx.android.synthetic.main.global_empty_layout

import android.app.Activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.emptyImageView: AppCompatImageView
  get() = findViewByIdCached(this, R.id.emptyImageView, AppCompatImageView::class.java)

internal val Activity.emptyImageView: AppCompatImageView
  get() {
    // Throws ClassCastException if the Activity does not implement AndroidExtensionsBase; the cast
    // runs before any lookup.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.emptyImageView, AppCompatImageView::class.java)
  }

internal val Fragment.emptyImageView: AppCompatImageView
  get() {
    // Fragments must implement AndroidExtensionsBase as well, or this cast fails.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.emptyImageView, AppCompatImageView::class.java)
  }

private val AndroidExtensionsBase.titleView: AppCompatTextView
  get() = findViewByIdCached(this, R.id.titleView, AppCompatTextView::class.java)

internal val Activity.titleView: AppCompatTextView
  get() {
    val base = this as AndroidExtensionsBase
    // The title and message both resolve to AppCompatTextView and differ only in their resource
    // id.
    return base.findViewByIdCached(base, R.id.titleView, AppCompatTextView::class.java)
  }

internal val Fragment.titleView: AppCompatTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.titleView, AppCompatTextView::class.java)
  }

private val AndroidExtensionsBase.messageView: AppCompatTextView
  get() = findViewByIdCached(this, R.id.messageView, AppCompatTextView::class.java)

internal val Activity.messageView: AppCompatTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.messageView, AppCompatTextView::class.java)
  }

internal val Fragment.messageView: AppCompatTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.messageView, AppCompatTextView::class.java)
  }

/**
 * The button is typed as AppCompatTextView, not as a Button subclass, so callers see it with the
 * text view API.
 */
private val AndroidExtensionsBase.buttonView: AppCompatTextView
  get() = findViewByIdCached(this, R.id.buttonView, AppCompatTextView::class.java)

internal val Activity.buttonView: AppCompatTextView
  get() {
    val base = this as AndroidExtensionsBase
    // Resolves buttonView by the same cast-then-lookup sequence as the other Activity getters.
    return base.findViewByIdCached(base, R.id.buttonView, AppCompatTextView::class.java)
  }

internal val Fragment.buttonView: AppCompatTextView
  get() {
    val base = this as AndroidExtensionsBase
    // The Fragment variant passes the identical id and class, so both host kinds return the same
    // view type.
    return base.findViewByIdCached(base, R.id.buttonView, AppCompatTextView::class.java)
  }
