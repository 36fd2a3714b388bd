/*
 * Gives an Activity or Fragment typed access to the views of one layout. Each id gets a private
 * AndroidExtensionsBase getter plus public inline Activity and Fragment getters. Those cast the
 * host to AndroidExtensionsBase and call findViewByIdCached with the id and expected class. The
 * ids cover four ConstraintLayouts, an ImageView, two TextViews and a toolbar. The host must
 * implement AndroidExtensionsBase, or each access throws ClassCastException.
 */
package kotlinx.android.synthetic.main.common_registration_details_fragment

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private to this file. It passes itself both as the receiver and as the first argument, along
 * with the id and ConstraintLayout as the expected class.
 */
private val AndroidExtensionsBase.cl_bottom_button: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_bottom_button, ConstraintLayout::class.java)

/**
 * Typed as ConstraintLayout, so constraint-specific layout parameters can be used on the result
 * without a cast.
 */
public val Activity.cl_bottom_button: ConstraintLayout
  inline get() {
    val v = this
    // The Activity must implement AndroidExtensionsBase; otherwise this cast throws before any
    // lookup happens.
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_bottom_button, ConstraintLayout::class.java)
  }

/**
 * Inline, so the body is copied into each caller. Changing the id or type here only affects
 * callers in other modules after they recompile.
 */
public val Fragment.cl_bottom_button: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_bottom_button, ConstraintLayout::class.java)
  }

/**
 * cl_buy_channel uses the same ConstraintLayout typing as the other three cl_ ids.
 */
private val AndroidExtensionsBase.cl_buy_channel: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_buy_channel, ConstraintLayout::class.java)

public val Activity.cl_buy_channel: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_buy_channel, ConstraintLayout::class.java)
  }

public val Fragment.cl_buy_channel: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_buy_channel, ConstraintLayout::class.java)
  }

/**
 * cl_register_date is looked up by its own id; reading it does not look up any other cl_ view.
 */
private val AndroidExtensionsBase.cl_register_date: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_register_date, ConstraintLayout::class.java)

public val Activity.cl_register_date: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_register_date, ConstraintLayout::class.java)
  }

public val Fragment.cl_register_date: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_register_date, ConstraintLayout::class.java)
  }

/**
 * cl_upload_receipt is the fourth ConstraintLayout accessor, with the same three-getter shape.
 */
private val AndroidExtensionsBase.cl_upload_receipt: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_upload_receipt, ConstraintLayout::class.java)

public val Activity.cl_upload_receipt: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_upload_receipt, ConstraintLayout::class.java)
  }

public val Fragment.cl_upload_receipt: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_upload_receipt, ConstraintLayout::class.java)
  }

/**
 * Typed as ImageView, so setImageResource and similar calls work without a cast.
 */
private val AndroidExtensionsBase.iv_test_icon_big: ImageView
  get() = findViewByIdCached(this, R.id.iv_test_icon_big, ImageView::class.java)

public val Activity.iv_test_icon_big: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_test_icon_big, ImageView::class.java)
  }

public val Fragment.iv_test_icon_big: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_test_icon_big, ImageView::class.java)
  }

/**
 * Another package declares toolbar with the same R.id.toolbar but typed as GlobalToolbar.
 * Importing both packages makes the name ambiguous, so import only the one that matches the layout
 * in use.
 */
private val AndroidExtensionsBase.toolbar: LinearLayout
  get() = findViewByIdCached(this, R.id.toolbar, LinearLayout::class.java)

/**
 * Here toolbar is a LinearLayout, so only LinearLayout and View members are available on it.
 */
public val Activity.toolbar: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, LinearLayout::class.java)
  }

public val Fragment.toolbar: LinearLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, LinearLayout::class.java)
  }

/**
 * Typed as TextView, so setText and text styling calls are available directly.
 */
private val AndroidExtensionsBase.tv_faqcare: TextView
  get() = findViewByIdCached(this, R.id.tv_faqcare, TextView::class.java)

public val Activity.tv_faqcare: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_faqcare, TextView::class.java)
  }

public val Fragment.tv_faqcare: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_faqcare, TextView::class.java)
  }

/**
 * tv_save_changes is a TextView like tv_faqcare and is looked up by its own id.
 */
private val AndroidExtensionsBase.tv_save_changes: TextView
  get() = findViewByIdCached(this, R.id.tv_save_changes, TextView::class.java)

public val Activity.tv_save_changes: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_save_changes, TextView::class.java)
  }

/**
 * From a Fragment, the lookup uses the Fragment itself as the AndroidExtensionsBase receiver, not
 * its host Activity.
 */
public val Fragment.tv_save_changes: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_save_changes, TextView::class.java)
  }
