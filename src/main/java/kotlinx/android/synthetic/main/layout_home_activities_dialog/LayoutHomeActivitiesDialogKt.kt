/*
 * Lets an Activity or Fragment reach riv and iv_cancle, typed as ResizableImageView and ImageView,
 * using ids from the app module's R. Each public getter casts the receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with the receiver as owner. A receiver
 * without that interface fails with ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.layout_home_activities_dialog

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.riv: ResizableImageView
  get() = findViewByIdCached(this, R.id.riv, ResizableImageView::class.java)

inline val Activity.riv: ResizableImageView
  get() {
    // The cast is repeated on every access, since the getter has no backing field.
    val v = this as AndroidExtensionsBase
    return v.findViewByIdCached(v, R.id.riv, ResizableImageView::class.java)
  }

inline val Fragment.riv: ResizableImageView
  get() {
    val v = this as AndroidExtensionsBase
    return v.findViewByIdCached(v, R.id.riv, ResizableImageView::class.java)
  }

private inline val AndroidExtensionsBase.iv_cancle: ImageView
  get() = findViewByIdCached(this, R.id.iv_cancle, ImageView::class.java)

inline val Activity.iv_cancle: ImageView
  get() {
    val v = this as AndroidExtensionsBase
    return v.findViewByIdCached(v, R.id.iv_cancle, ImageView::class.java)
  }

inline val Fragment.iv_cancle: ImageView
  get() {
    val v = this as AndroidExtensionsBase
    return v.findViewByIdCached(v, R.id.iv_cancle, ImageView::class.java)
  }
