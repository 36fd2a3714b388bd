/*
 * Binds the ids of one layout, holding a countdown area, a started area, a player and a toolbar,
 * to typed Activity and Fragment properties. Each public getter is inline: it casts the receiver
 * to AndroidExtensionsBase and calls findViewByIdCached with the id and the class of its declared
 * type, so the host must be an AndroidExtensionsBase. toolbar and player_view repeat names
 * declared in neighbouring packages with the same ids, so callers pick one by import.
 */
package kotlinx.android.synthetic.main.global_luna3_massage_fragment

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Declared TextView rather than a button type, so click handling goes through the View API on a
 * TextView.
 */
private val AndroidExtensionsBase.button_massage_stop: TextView
  get() = findViewByIdCached(this, R.id.button_massage_stop, TextView::class.java)

public val Activity.button_massage_stop: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_massage_stop, TextView::class.java)
  }

public val Fragment.button_massage_stop: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_massage_stop, TextView::class.java)
  }

/**
 * countdown_massage_text and countdown_number_text are both TextView with distinct ids; swapping
 * them still compiles and binds the other view.
 */
private val AndroidExtensionsBase.countdown_massage_text: TextView
  get() = findViewByIdCached(this, R.id.countdown_massage_text, TextView::class.java)

public val Activity.countdown_massage_text: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.countdown_massage_text, TextView::class.java)
  }

public val Fragment.countdown_massage_text: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.countdown_massage_text, TextView::class.java)
  }

/**
 * Typed TextView, so text is set with setText directly.
 */
private val AndroidExtensionsBase.countdown_number_text: TextView
  get() = findViewByIdCached(this, R.id.countdown_number_text, TextView::class.java)

public val Activity.countdown_number_text: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.countdown_number_text, TextView::class.java)
  }

public val Fragment.countdown_number_text: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.countdown_number_text, TextView::class.java)
  }

/**
 * layout_countdown and layout_massage_started are both returned as ConstraintLayout, so
 * constraint-specific calls need no cast.
 */
private val AndroidExtensionsBase.layout_countdown: ConstraintLayout
  get() = findViewByIdCached(this, R.id.layout_countdown, ConstraintLayout::class.java)

public val Activity.layout_countdown: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_countdown, ConstraintLayout::class.java)
  }

public val Fragment.layout_countdown: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_countdown, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.layout_massage_started: ConstraintLayout
  get() = findViewByIdCached(this, R.id.layout_massage_started, ConstraintLayout::class.java)

public val Activity.layout_massage_started: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_massage_started, ConstraintLayout::class.java)
  }

/**
 * The Fragment itself is cast, so the Fragment class, not its Activity, must be an
 * AndroidExtensionsBase.
 */
public val Fragment.layout_massage_started: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_massage_started, ConstraintLayout::class.java)
  }

/**
 * Same name, id and AutoVideoPlayer type as the player_view in the video-play package; only the
 * import decides which declaration is used.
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
 * Private form on AndroidExtensionsBase: no cast, with the receiver passed as both target and
 * first argument.
 */
private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // Uses R.id.toolbar from the common R class, the same constant every toolbar getter in these
    // packages uses.
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }
