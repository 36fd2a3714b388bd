/*
 * Exposes iv_to_be_open_img on Activity and Fragment; both getters cast the receiver to
 * AndroidExtensionsBase and reuse the private inline lookup.
 */
package kotlinx.android.synthetic.main.layout_member_rights_normal_to_be_opened

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_to_be_open_img: ResizableImageView
  get() = this.findViewByIdCached(this, R.id.iv_to_be_open_img, ResizableImageView::class.java)

/**
 * The unchecked cast throws ClassCastException when the receiver does not implement
 * AndroidExtensionsBase.
 */
public val Activity.iv_to_be_open_img: ResizableImageView
  get() { return (this as AndroidExtensionsBase).iv_to_be_open_img }

public val Fragment.iv_to_be_open_img: ResizableImageView
  get() { return (this as AndroidExtensionsBase).iv_to_be_open_img }
