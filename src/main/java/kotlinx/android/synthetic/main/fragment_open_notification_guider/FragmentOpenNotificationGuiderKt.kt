/*
 * Maps eight views of one layout to extension properties on Activity and Fragment: a root
 * ConstraintLayout, a bottom View, a close ImageView, four TextViews and a LottieAnimationView.
 * Each public getter takes one path: cast the receiver to AndroidExtensionsBase, then call
 * findViewByIdCached with a commonresourcelib R.id and the expected class. File-private
 * AndroidExtensionsBase properties mirror each getter for receivers that already have that type.
 * Some ids, such as tv_tip and cl_root, are also bound by accessors in other packages.
 */
package kotlinx.android.synthetic.main.fragment_open_notification_guider

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.cl_bottom_root: View
  get() = findViewByIdCached(this, R.id.cl_bottom_root, View::class.java)

/**
 * cl_bottom_root is declared as plain View while cl_root is a ConstraintLayout, so only cl_root
 * exposes ConstraintLayout members without a cast.
 */
public val Activity.cl_bottom_root: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_bottom_root, View::class.java)
  }

public val Fragment.cl_bottom_root: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_bottom_root, View::class.java)
  }

private val AndroidExtensionsBase.cl_root: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

public val Activity.cl_root: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_root, ConstraintLayout::class.java)
  }

/**
 * The cl_root accessors in the fragment_reminder_calendar package look up the same R.id.cl_root
 * with the same ConstraintLayout type. The package a caller imports decides which accessor it
 * uses.
 */
public val Fragment.cl_root: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_root, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val Activity.iv_close: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_close, ImageView::class.java)
  }

public val Fragment.iv_close: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_close, ImageView::class.java)
  }

private val AndroidExtensionsBase.tv_confirm: TextView
  get() = findViewByIdCached(this, R.id.tv_confirm, TextView::class.java)

public val Activity.tv_confirm: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // Every access runs the cast and the findViewByIdCached call again, because the getter has no
    // backing field to hold a result.
    return receiver.findViewByIdCached(receiver, R.id.tv_confirm, TextView::class.java)
  }

public val Fragment.tv_confirm: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_confirm, TextView::class.java)
  }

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

private val AndroidExtensionsBase.tv_tip: TextView
  get() = findViewByIdCached(this, R.id.tv_tip, TextView::class.java)

/**
 * Uses the same R.id.tv_tip constant as the tv_tip accessors of fragment_how_to_use_v2, and both
 * are typed TextView, so only the package distinguishes them.
 */
public val Activity.tv_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_tip, TextView::class.java)
  }

public val Fragment.tv_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_tip, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_title, TextView::class.java)
  }

public val Fragment.tv_title: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_title, TextView::class.java)
  }

private val AndroidExtensionsBase.view_lottie_animation: LottieAnimationView
  get() = findViewByIdCached(this, R.id.view_lottie_animation, LottieAnimationView::class.java)

/**
 * LottieAnimationView is Lottie's animation view class, so callers get its playback API directly
 * from this accessor.
 */
public val Activity.view_lottie_animation: LottieAnimationView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_lottie_animation, LottieAnimationView::class.java)
  }

/**
 * Inline getter: the cast and lookup are copied into each caller, so the ClassCastException for a
 * receiver that is not an AndroidExtensionsBase is raised within the calling function.
 */
public val Fragment.view_lottie_animation: LottieAnimationView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_lottie_animation, LottieAnimationView::class.java)
  }
