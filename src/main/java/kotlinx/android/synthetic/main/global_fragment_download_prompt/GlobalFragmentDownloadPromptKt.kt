/*
 * Exposes the views of one layout as typed properties on Activity and Fragment. Each public getter
 * is inline: it casts its receiver to AndroidExtensionsBase and calls findViewByIdCached with the
 * id and the class of the declared type. The host must be an AndroidExtensionsBase or every public
 * getter throws ClassCastException, and nothing is stored here.
 */
package kotlinx.android.synthetic.main.global_fragment_download_prompt

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Declared as plain View, so any change beyond View members needs an explicit cast.
 */
private val AndroidExtensionsBase.cl_backgroundbg: View
  get() = findViewByIdCached(this, R.id.cl_backgroundbg, View::class.java)

public val Activity.cl_backgroundbg: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_backgroundbg, View::class.java)
  }

public val Fragment.cl_backgroundbg: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_backgroundbg, View::class.java)
  }

/**
 * cv_cancel and cv_confirm are CardView, while tv_cancel and tv_confirm further down are TextView.
 * The container and its text each have their own id and property, so code that styles a card and
 * code that labels it reach different views.
 */
private val AndroidExtensionsBase.cv_cancel: CardView
  get() = findViewByIdCached(this, R.id.cv_cancel, CardView::class.java)

public val Activity.cv_cancel: CardView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // The cast and lookup run inline in the caller, and a receiver that is not an
    // AndroidExtensionsBase fails right here.
    return receiver.findViewByIdCached(receiver, R.id.cv_cancel, CardView::class.java)
  }

public val Fragment.cv_cancel: CardView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cv_cancel, CardView::class.java)
  }

/**
 * Same CardView type as cv_cancel, so the compiler cannot tell the two apart if their ids are
 * swapped.
 */
private val AndroidExtensionsBase.cv_confirm: CardView
  get() = findViewByIdCached(this, R.id.cv_confirm, CardView::class.java)

public val Activity.cv_confirm: CardView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cv_confirm, CardView::class.java)
  }

public val Fragment.cv_confirm: CardView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cv_confirm, CardView::class.java)
  }

private val AndroidExtensionsBase.tv_cancel: TextView
  get() = findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

public val Activity.tv_cancel: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_cancel, TextView::class.java)
  }

public val Fragment.tv_cancel: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_cancel, TextView::class.java)
  }

/**
 * Looked up by its own id, separate from cv_confirm, and typed TextView so setText is available
 * directly.
 */
private val AndroidExtensionsBase.tv_confirm: TextView
  get() = findViewByIdCached(this, R.id.tv_confirm, TextView::class.java)

public val Activity.tv_confirm: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_confirm, TextView::class.java)
  }

public val Fragment.tv_confirm: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_confirm, TextView::class.java)
  }

/**
 * Typed TextView, so text is set without a cast.
 */
private val AndroidExtensionsBase.tv_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Activity.tv_desc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_desc, TextView::class.java)
  }

public val Fragment.tv_desc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_desc, TextView::class.java)
  }
