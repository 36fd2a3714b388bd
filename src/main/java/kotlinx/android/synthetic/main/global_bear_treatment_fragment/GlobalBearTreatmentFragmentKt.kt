/*
 * Maps the views of a treatment fragment layout to typed Activity and Fragment properties: a stop
 * button, countdown and treatment containers, a video player, countdown texts and a toolbar. Each
 * public getter casts its receiver to AndroidExtensionsBase and passes it, a commonresourcelib id
 * and the property's Class to findViewByIdCached. The private forms make that call without a cast.
 * Six of these nine names also appear in the common treatment package, which imports the same R.
 * The two sets therefore resolve identical ids, and importing both by name into one caller is
 * ambiguous.
 */
package kotlinx.android.synthetic.main.global_bear_treatment_fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.button_stop_treatment: TextView
  get() = findViewByIdCached(this, R.id.button_stop_treatment, TextView::class.java)

/**
 * The property type and the class argument both say TextView. If the view under this id changes
 * kind, change both together.
 */
public val Activity.button_stop_treatment: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // The cast throws ClassCastException when the Activity does not implement
    // AndroidExtensionsBase.
    return receiver.findViewByIdCached(receiver, R.id.button_stop_treatment, TextView::class.java)
  }

public val Fragment.button_stop_treatment: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_stop_treatment, TextView::class.java)
  }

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

private val AndroidExtensionsBase.layout_treatment: ConstraintLayout
  get() = findViewByIdCached(this, R.id.layout_treatment, ConstraintLayout::class.java)

public val Activity.layout_treatment: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_treatment, ConstraintLayout::class.java)
  }

public val Fragment.layout_treatment: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_treatment, ConstraintLayout::class.java)
  }

/**
 * AutoVideoPlayer comes from appresourcelib, while its id comes from commonresourcelib's R. The
 * view class and the id live in different modules, so both imports are needed.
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

private val AndroidExtensionsBase.text_colon: View
  get() = findViewByIdCached(this, R.id.text_colon, View::class.java)

/**
 * Typed as View, so anything narrower than View needs a cast where it is read.
 */
public val Activity.text_colon: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_colon, View::class.java)
  }

public val Fragment.text_colon: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_colon, View::class.java)
  }

private val AndroidExtensionsBase.text_countdown_number: TextView
  get() = findViewByIdCached(this, R.id.text_countdown_number, TextView::class.java)

public val Activity.text_countdown_number: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_countdown_number, TextView::class.java)
  }

public val Fragment.text_countdown_number: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_countdown_number, TextView::class.java)
  }

private val AndroidExtensionsBase.text_treatment_countdown_minutes: TextView
  get() = findViewByIdCached(this, R.id.text_treatment_countdown_minutes, TextView::class.java)

/**
 * Minutes and seconds are two separate TextViews. These getters only return them, so whatever
 * fills them must set each one on its own.
 */
public val Activity.text_treatment_countdown_minutes: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_treatment_countdown_minutes, TextView::class.java)
  }

public val Fragment.text_treatment_countdown_minutes: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_treatment_countdown_minutes, TextView::class.java)
  }

private val AndroidExtensionsBase.text_treatment_countdown_seconds: TextView
  get() = findViewByIdCached(this, R.id.text_treatment_countdown_seconds, TextView::class.java)

public val Activity.text_treatment_countdown_seconds: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_treatment_countdown_seconds, TextView::class.java)
  }

/**
 * As in the Activity form, the Fragment is cast at run time, so a fragment that does not implement
 * AndroidExtensionsBase fails on its first read.
 */
public val Fragment.text_treatment_countdown_seconds: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.text_treatment_countdown_seconds, TextView::class.java)
  }

private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

/**
 * This uses the same id as the toolbar properties in the sibling packages that import
 * commonresourcelib's R; which copy a caller gets depends only on its import.
 */
public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }
