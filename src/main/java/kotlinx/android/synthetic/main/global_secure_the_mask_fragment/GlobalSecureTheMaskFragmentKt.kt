/*
 * Exposes five views of a layout as Activity and Fragment extension properties, found by ids from
 * the commonresourcelib R class. Each public getter is inline and casts the receiver to
 * AndroidExtensionsBase before calling findViewByIdCached with the receiver, the id and the
 * expected class. The private variants do the same lookup for AndroidExtensionsBase receivers. A
 * receiver without that type fails with ClassCastException when a property is read.
 */
package kotlinx.android.synthetic.main.global_secure_the_mask_fragment

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.PlayerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.AutoAdjustTextSizeByRowsTextView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.button_start_treatment: ProgressButton
  get() = findViewByIdCached(this, R.id.button_start_treatment, ProgressButton::class.java)

/**
 * ProgressButton is a commonresourcelib custom view, and the class argument fixes the returned
 * type.
 */
public val Activity.button_start_treatment: ProgressButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_start_treatment, ProgressButton::class.java)
  }

public val Fragment.button_start_treatment: ProgressButton
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.button_start_treatment, ProgressButton::class.java)
  }

private val AndroidExtensionsBase.player_view: PlayerView
  get() = findViewByIdCached(this, R.id.player_view, PlayerView::class.java)

/**
 * Typed as the ExoPlayer PlayerView from com.google.android.exoplayer2.ui, so callers get that
 * view class directly.
 */
public val Activity.player_view: PlayerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.player_view, PlayerView::class.java)
  }

public val Fragment.player_view: PlayerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.player_view, PlayerView::class.java)
  }

private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Shares its name, id and GlobalToolbar type with the toolbar property of
 * global_luna_family_settings_fragment; the imported package decides which declaration a caller
 * binds to.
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

private val AndroidExtensionsBase.view_group_root: ConstraintLayout
  get() = findViewByIdCached(this, R.id.view_group_root, ConstraintLayout::class.java)

/**
 * view_group_root is requested as ConstraintLayout, so callers get that layout type without
 * casting.
 */
public val Activity.view_group_root: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_root, ConstraintLayout::class.java)
  }

public val Fragment.view_group_root: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_group_root, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.view_text_title: AutoAdjustTextSizeByRowsTextView
  get() = findViewByIdCached(this, R.id.view_text_title, AutoAdjustTextSizeByRowsTextView::class.java)

/**
 * AutoAdjustTextSizeByRowsTextView is a commonresourcelib custom type, and callers receive that
 * exact class.
 */
public val Activity.view_text_title: AutoAdjustTextSizeByRowsTextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_text_title, AutoAdjustTextSizeByRowsTextView::class.java)
  }

/**
 * Inline, so this cast and lookup are compiled into each Fragment caller; changes need those
 * callers rebuilt.
 */
public val Fragment.view_text_title: AutoAdjustTextSizeByRowsTextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_text_title, AutoAdjustTextSizeByRowsTextView::class.java)
  }
