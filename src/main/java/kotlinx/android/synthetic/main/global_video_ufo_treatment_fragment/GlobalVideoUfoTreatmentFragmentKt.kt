/*
 * Exposes the views of one screen layout as typed extension properties on Activity and Fragment,
 * so calling code reads a view by name instead of looking it up itself. Each public getter casts
 * its receiver to AndroidExtensionsBase and calls findViewByIdCached on it, passing an id from the
 * imported R class and the class the property is declared as. The Activity and Fragment versions
 * of a name run the same lookup, and this file keeps no state of its own. Any Activity or Fragment
 * that reads these properties must implement AndroidExtensionsBase, because the cast throws
 * ClassCastException otherwise.
 */
package kotlinx.android.synthetic.main.global_video_ufo_treatment_fragment

import android.app.Activity
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.CountdownTextView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form for a receiver that is already typed as AndroidExtensionsBase, so no cast is
 * needed; because it is private, only code in this file can reach it.
 */
private val AndroidExtensionsBase.btn_treatment_status: TextView
  get() = findViewByIdCached(this, R.id.btn_treatment_status, TextView::class.java)

/**
 * The getter is inline, so its body is copied into each call site; a changed id or class reaches
 * callers only after they are recompiled.
 */
public val Activity.btn_treatment_status: TextView
  inline get() {
    val v = this
    // This cast is checked only at run time, so an Activity that is not an AndroidExtensionsBase
    // fails here before any lookup runs.
    val receiver = v as AndroidExtensionsBase
    // The receiver is passed both as the object the method is called on and as its first argument;
    // the id and the TextView class decide which view comes back and what type it has.
    return receiver.findViewByIdCached(receiver, R.id.btn_treatment_status, TextView::class.java)
  }

public val Fragment.btn_treatment_status: TextView
  inline get() {
    val v = this
    // The Fragment itself is cast, not its Activity, so it is the Fragment class that must
    // implement AndroidExtensionsBase.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.btn_treatment_status, TextView::class.java)
  }

private val AndroidExtensionsBase.close_button: ImageButton
  get() = findViewByIdCached(this, R.id.close_button, ImageButton::class.java)

public val Activity.close_button: ImageButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.close_button, ImageButton::class.java)
  }

public val Fragment.close_button: ImageButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.close_button, ImageButton::class.java)
  }

/**
 * finish_img1 and finish_img2 are two separate ids, and each has its own three properties;
 * renaming one of them in the layout means renaming its whole set here.
 */
private val AndroidExtensionsBase.finish_img1: ImageView
  get() = findViewByIdCached(this, R.id.finish_img1, ImageView::class.java)

public val Activity.finish_img1: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.finish_img1, ImageView::class.java)
  }

public val Fragment.finish_img1: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.finish_img1, ImageView::class.java)
  }

private val AndroidExtensionsBase.finish_img2: ImageView
  get() = findViewByIdCached(this, R.id.finish_img2, ImageView::class.java)

public val Activity.finish_img2: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.finish_img2, ImageView::class.java)
  }

public val Fragment.finish_img2: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.finish_img2, ImageView::class.java)
  }

/**
 * The class passed is the custom AutoVideoPlayer, which matches the declared type; if the view
 * class in the layout changes, both must change together.
 */
private val AndroidExtensionsBase.player_view: AutoVideoPlayer
  get() = findViewByIdCached(this, R.id.player_view, AutoVideoPlayer::class.java)

public val Activity.player_view: AutoVideoPlayer
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.player_view, AutoVideoPlayer::class.java)
  }

public val Fragment.player_view: AutoVideoPlayer
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.player_view, AutoVideoPlayer::class.java)
  }

/**
 * Another synthetic package also declares a toolbar property, resolved through a different R
 * class; the import a caller uses decides which id it gets.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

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

/**
 * The view is requested as CountdownTextView, so callers can reach that view's own members without
 * a cast of their own.
 */
private val AndroidExtensionsBase.tvCountdown: CountdownTextView
  get() = findViewByIdCached(this, R.id.tvCountdown, CountdownTextView::class.java)

public val Activity.tvCountdown: CountdownTextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvCountdown, CountdownTextView::class.java)
  }

public val Fragment.tvCountdown: CountdownTextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvCountdown, CountdownTextView::class.java)
  }

private val AndroidExtensionsBase.tvStepHead: TextView
  get() = findViewByIdCached(this, R.id.tvStepHead, TextView::class.java)

public val Activity.tvStepHead: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvStepHead, TextView::class.java)
  }

public val Fragment.tvStepHead: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvStepHead, TextView::class.java)
  }

private val AndroidExtensionsBase.tvStepsDesc: TextView
  get() = findViewByIdCached(this, R.id.tvStepsDesc, TextView::class.java)

public val Activity.tvStepsDesc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvStepsDesc, TextView::class.java)
  }

public val Fragment.tvStepsDesc: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tvStepsDesc, TextView::class.java)
  }
