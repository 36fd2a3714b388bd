/*
 * Exposes the image, text and button views of a preview layout as properties on Activity and
 * Fragment. Each view gets a file-private AndroidExtensionsBase getter marked low priority and two
 * public getters. The public getters cast the receiver to AndroidExtensionsBase and hand it, with
 * the resource id and the expected class, to findViewByIdCached. The file-level suppressions are
 * what let the internal overload-priority annotation be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.android.synthetic.main.beauty_quiz_preview_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.CommonResizableImageView
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Low priority keeps this private getter from clashing with the Activity and Fragment getters when
 * a receiver is both kinds. Outside this file only the public getters are visible.
 */
@kotlin.`internal`.LowPriorityInOverloadResolution
private val AndroidExtensionsBase.`giftImage`: CommonResizableImageView
  get() {
    return findViewByIdCached(this, R.id.giftImage, CommonResizableImageView::class.java) 
  }

val Activity.`giftImage`: CommonResizableImageView
  get() {
    // This throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
    // The same holds for every public getter in this file.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.giftImage, CommonResizableImageView::class.java)
  }

val Fragment.`giftImage`: CommonResizableImageView
  get() {
    // For Fragments the cast is on the Fragment object itself. Implementing AndroidExtensionsBase
    // on the host Activity alone does not satisfy it.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.giftImage, CommonResizableImageView::class.java)
  }

@kotlin.`internal`.LowPriorityInOverloadResolution
private val AndroidExtensionsBase.`bgImage`: ImageView
  get() {
    return findViewByIdCached(this, R.id.bgImage, ImageView::class.java) 
  }

val Activity.`bgImage`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.bgImage, ImageView::class.java)
  }

val Fragment.`bgImage`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.bgImage, ImageView::class.java)
  }

@kotlin.`internal`.LowPriorityInOverloadResolution
private val AndroidExtensionsBase.`previewSubtitle`: TextView
  get() {
    return findViewByIdCached(this, R.id.previewSubtitle, TextView::class.java) 
  }

val Activity.`previewSubtitle`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.previewSubtitle, TextView::class.java)
  }

val Fragment.`previewSubtitle`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.previewSubtitle, TextView::class.java)
  }

@kotlin.`internal`.LowPriorityInOverloadResolution
private val AndroidExtensionsBase.`previewDesc`: RichTextView
  get() {
    // The property is typed as RichTextView rather than TextView, so callers get that class's
    // members without a cast of their own.
    return findViewByIdCached(this, R.id.previewDesc, RichTextView::class.java) 
  }

val Activity.`previewDesc`: RichTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.previewDesc, RichTextView::class.java)
  }

val Fragment.`previewDesc`: RichTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.previewDesc, RichTextView::class.java)
  }

@kotlin.`internal`.LowPriorityInOverloadResolution
private val AndroidExtensionsBase.`startNowButton`: TextView
  get() {
    return findViewByIdCached(this, R.id.startNowButton, TextView::class.java) 
  }

val Activity.`startNowButton`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.startNowButton, TextView::class.java)
  }

val Fragment.`startNowButton`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.startNowButton, TextView::class.java)
  }
