/*
 * Offers typed Activity and Fragment shortcuts to four views of the bluetooth connect layout, with
 * ids from commonresourcelib R. Each public inline getter casts the receiver to
 * AndroidExtensionsBase and calls findViewByIdCached on it with the same object, the id and the
 * class matching the declared type. A private AndroidExtensionsBase getter with the same lookup
 * comes before each pair.
 */
package kotlinx.android.synthetic.main.faq_fragment_bluetooth_connect

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * ble_search is typed ImageView, so image methods are available on it without a cast.
 */
private val AndroidExtensionsBase.ble_search: ImageView
  get() = findViewByIdCached(this, R.id.ble_search, ImageView::class.java)

public val Activity.ble_search: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // The cast just before this call is where an Activity lacking AndroidExtensionsBase fails.
    return receiver.findViewByIdCached(receiver, R.id.ble_search, ImageView::class.java)
  }

public val Fragment.ble_search: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.ble_search, ImageView::class.java)
  }

/**
 * root_content_view comes back as ConstraintLayout rather than plain View.
 */
private val AndroidExtensionsBase.root_content_view: ConstraintLayout
  get() = findViewByIdCached(this, R.id.root_content_view, ConstraintLayout::class.java)

public val Activity.root_content_view: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.root_content_view, ConstraintLayout::class.java)
  }

public val Fragment.root_content_view: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.root_content_view, ConstraintLayout::class.java)
  }

/**
 * Same toolbar name and lookup as in the other layout packages here, so star-importing two such
 * packages makes toolbar ambiguous.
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

private val AndroidExtensionsBase.tv_bottom_content: TextView
  get() = findViewByIdCached(this, R.id.tv_bottom_content, TextView::class.java)

public val Activity.tv_bottom_content: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_bottom_content, TextView::class.java)
  }

/**
 * Like every getter here, this runs the cast and the lookup on each read.
 */
public val Fragment.tv_bottom_content: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_bottom_content, TextView::class.java)
  }
