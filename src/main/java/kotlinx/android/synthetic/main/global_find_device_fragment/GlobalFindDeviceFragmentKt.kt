/*
 * Typed Activity and Fragment properties for the views of a find-device fragment layout: a Lottie
 * animation, three TextViews and a toolbar. Each public getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with a commonresourcelib id and the
 * property's Class. The private forms make the same call without the cast.
 */
package kotlinx.android.synthetic.main.global_find_device_fragment

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Returns Lottie's LottieAnimationView type, so animation playback calls are available directly.
 * Because the inline getters are copied into callers, they need the Lottie library on their
 * classpath.
 */
private val AndroidExtensionsBase.animationView: LottieAnimationView
  get() = findViewByIdCached(this, R.id.animationView, LottieAnimationView::class.java)

public val Activity.animationView: LottieAnimationView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.animationView, LottieAnimationView::class.java)
  }

public val Fragment.animationView: LottieAnimationView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.animationView, LottieAnimationView::class.java)
  }

private val AndroidExtensionsBase.cannot_connect_text: TextView
  get() = findViewByIdCached(this, R.id.cannot_connect_text, TextView::class.java)

/**
 * cannot_connect_text, text_view_message and view_text_connecting are separate TextView ids, and
 * each getter returns only its own view.
 */
public val Activity.cannot_connect_text: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cannot_connect_text, TextView::class.java)
  }

public val Fragment.cannot_connect_text: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cannot_connect_text, TextView::class.java)
  }

private val AndroidExtensionsBase.text_view_message: TextView
  get() = findViewByIdCached(this, R.id.text_view_message, TextView::class.java)

public val Activity.text_view_message: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_view_message, TextView::class.java)
  }

public val Fragment.text_view_message: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_view_message, TextView::class.java)
  }

private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * This toolbar property also reads the shared commonresourcelib id. A caller that imports it by
 * name alongside another package's toolbar gets an ambiguity.
 */
public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

private val AndroidExtensionsBase.view_text_connecting: TextView
  get() = findViewByIdCached(this, R.id.view_text_connecting, TextView::class.java)

public val Activity.view_text_connecting: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_text_connecting, TextView::class.java)
  }

public val Fragment.view_text_connecting: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // The receiver must implement AndroidExtensionsBase, or this cast throws ClassCastException on
    // the first read.
    return receiver.findViewByIdCached(receiver, R.id.view_text_connecting, TextView::class.java)
  }
