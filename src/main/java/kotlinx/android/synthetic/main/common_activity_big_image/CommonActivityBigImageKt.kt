/*
 * cl_root, iv_image and toolbar are each exposed on Activity and on Fragment. Every getter casts
 * its receiver to AndroidExtensionsBase and calls findViewByIdCached on it with the id and class,
 * so an activity or fragment that lacks that interface throws ClassCastException on the first
 * read. Each name also has a private form on AndroidExtensionsBase, which needs no cast.
 */
package kotlinx.android.synthetic.main.common_activity_big_image

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.cl_root: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

public val Activity.cl_root: ConstraintLayout
  /**
   * A public inline getter may not refer to private declarations, so it writes the lookup out
   * again instead of reading the private property of the same name.
   */
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_root, ConstraintLayout::class.java)
  }

public val Fragment.cl_root: ConstraintLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.cl_root, ConstraintLayout::class.java)
  }

private val AndroidExtensionsBase.iv_image: ImageView
  get() = findViewByIdCached(this, R.id.iv_image, ImageView::class.java)

public val Activity.iv_image: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_image, ImageView::class.java)
  }

public val Fragment.iv_image: ImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_image, ImageView::class.java)
  }

private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * toolbar is declared with an Activity receiver in other packages as well. A file that imports two
 * of them by name finds toolbar ambiguous wherever it uses it.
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
