/*
 * Gives Activity and Fragment receivers direct properties for the views of one layout. Each view
 * has three getters: a file-private one on AndroidExtensionsBase and public ones on Activity and
 * Fragment. The public getters cast the receiver to AndroidExtensionsBase and pass that same
 * object to findViewByIdCached, together with an id and a class. The lookup therefore goes through
 * that base and not through Activity.findViewById. The file-level suppressions allow references to
 * kotlin.internal.LowPriorityInOverloadResolution, which is internal to the standard library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.android.synthetic.main.beauty_quiz_fragment

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The lowered priority matters when a receiver is both an Activity or Fragment and an
 * AndroidExtensionsBase. In that case the public overload is chosen instead of this one, so the
 * call is not ambiguous.
 */
@kotlin.`internal`.LowPriorityInOverloadResolution
private val AndroidExtensionsBase.`optionTitle`: TextView
  get() {
    // The receiver is passed both as the object the call is made on and as its first argument, and
    // every getter in this file follows that pattern.
    return findViewByIdCached(this, R.id.optionTitle, TextView::class.java) 
  }

val Activity.`optionTitle`: TextView
  get() {
    // An Activity that does not implement AndroidExtensionsBase fails this cast with
    // ClassCastException. Any Activity that reads these properties must therefore implement it.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionTitle, TextView::class.java)
  }

val Fragment.`optionTitle`: TextView
  get() {
    // The cast is on the Fragment object itself, not its host Activity. The Fragment must
    // implement AndroidExtensionsBase or this line throws.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionTitle, TextView::class.java)
  }

@kotlin.`internal`.LowPriorityInOverloadResolution
private val AndroidExtensionsBase.`optionTip`: TextView
  get() {
    return findViewByIdCached(this, R.id.optionTip, TextView::class.java) 
  }

val Activity.`optionTip`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionTip, TextView::class.java)
  }

val Fragment.`optionTip`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionTip, TextView::class.java)
  }

@kotlin.`internal`.LowPriorityInOverloadResolution
private val AndroidExtensionsBase.`optionRecyclerView`: RecyclerView
  get() {
    return findViewByIdCached(this, R.id.optionRecyclerView, RecyclerView::class.java) 
  }

val Activity.`optionRecyclerView`: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionRecyclerView, RecyclerView::class.java)
  }

val Fragment.`optionRecyclerView`: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.optionRecyclerView, RecyclerView::class.java)
  }

@kotlin.`internal`.LowPriorityInOverloadResolution
private val AndroidExtensionsBase.`buttonGroupLayout`: ConstraintLayout
  get() {
    return findViewByIdCached(this, R.id.buttonGroupLayout, ConstraintLayout::class.java) 
  }

val Activity.`buttonGroupLayout`: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.buttonGroupLayout, ConstraintLayout::class.java)
  }

val Fragment.`buttonGroupLayout`: ConstraintLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.buttonGroupLayout, ConstraintLayout::class.java)
  }

@kotlin.`internal`.LowPriorityInOverloadResolution
private val AndroidExtensionsBase.`prevButton`: TextView
  get() {
    return findViewByIdCached(this, R.id.prevButton, TextView::class.java) 
  }

val Activity.`prevButton`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.prevButton, TextView::class.java)
  }

val Fragment.`prevButton`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.prevButton, TextView::class.java)
  }

@kotlin.`internal`.LowPriorityInOverloadResolution
private val AndroidExtensionsBase.`nextButton`: TextView
  get() {
    return findViewByIdCached(this, R.id.nextButton, TextView::class.java) 
  }

val Activity.`nextButton`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.nextButton, TextView::class.java)
  }

val Fragment.`nextButton`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.nextButton, TextView::class.java)
  }
