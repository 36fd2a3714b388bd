/*
 * Exposes the three views of the coupon dialog layout (a delete icon, the coupon image and a
 * commit button) as properties on any Activity or Fragment. Each public getter casts its receiver
 * to AndroidExtensionsBase and reuses one private inline getter, which passes the id and the
 * expected class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.get_coupon_activity_dialog

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The Activity and Fragment getters below share this one lookup, so a changed id or view class
 * only needs editing here.
 */
private inline val AndroidExtensionsBase.iv_delete: ImageView
  get() = findViewByIdCached(this, R.id.iv_delete, ImageView::class.java)

public val Activity.iv_delete: ImageView
  get() = (this as AndroidExtensionsBase).iv_delete

public val Fragment.iv_delete: ImageView
  get() = (this as AndroidExtensionsBase).iv_delete

private inline val AndroidExtensionsBase.coupon_img: ImageView
  get() = findViewByIdCached(this, R.id.coupon_img, ImageView::class.java)

public val Activity.coupon_img: ImageView
  get() = (this as AndroidExtensionsBase).coupon_img

public val Fragment.coupon_img: ImageView
  get() = (this as AndroidExtensionsBase).coupon_img

private inline val AndroidExtensionsBase.commit_btn: Button
  get() = findViewByIdCached(this, R.id.commit_btn, Button::class.java)

public val Activity.commit_btn: Button
  get() = (this as AndroidExtensionsBase).commit_btn

public val Fragment.commit_btn: Button
  get() = (this as AndroidExtensionsBase).commit_btn
