/*
 * Gives Activity and Fragment a ResizableImageView accessor for R.id.iv_stay_tuned, read from the
 * app's R class. It works by casting the receiver to AndroidExtensionsBase and calling its
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_member_renewal_null

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.iv_stay_tuned: ResizableImageView
  get() = findViewByIdCached(this, R.id.iv_stay_tuned, ResizableImageView::class.java)

public val Activity.iv_stay_tuned: ResizableImageView
  inline get() {
    // The receiver is passed twice: as the object whose findViewByIdCached runs and as that call's
    // first argument.
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_stay_tuned, ResizableImageView::class.java)
  }

public val Fragment.iv_stay_tuned: ResizableImageView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.iv_stay_tuned, ResizableImageView::class.java)
  }
