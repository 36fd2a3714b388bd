/*
 * Lets an Activity or Fragment read views of a layout as typed properties without holding its own
 * references. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached on that base, passing the base itself as the first argument along with an id
 * from R and the expected view class. The receiver must therefore implement AndroidExtensionsBase,
 * or the cast throws ClassCastException before any lookup runs. The getters keep no field of their
 * own, so the call is made again on each access.
 */
package kotlinx.android.synthetic.main.fragment_failed_connect_device

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Same lookup as the public getters, but on a receiver already typed as AndroidExtensionsBase, so
 * no cast runs.
 */
private val AndroidExtensionsBase.iv_icon_connect_gz: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_icon_connect_gz, ImageView::class.java)

/**
 * The Activity and Fragment versions differ only in receiver type, so a change to an id or view
 * class has to be made in both, and in the matching View property of the view package.
 */
public val Activity.iv_icon_connect_gz: ImageView
  get() {
    // The cast is unchecked against the declared Activity type and throws ClassCastException when
    // this Activity does not implement AndroidExtensionsBase.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_icon_connect_gz, ImageView::class.java)
  }

public val Fragment.iv_icon_connect_gz: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_icon_connect_gz, ImageView::class.java)
  }

private val AndroidExtensionsBase.iv_icon_connect_dl: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_icon_connect_dl, ImageView::class.java)

public val Activity.iv_icon_connect_dl: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_icon_connect_dl, ImageView::class.java)
  }

public val Fragment.iv_icon_connect_dl: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_icon_connect_dl, ImageView::class.java)
  }

private val AndroidExtensionsBase.iv_icon_connect_yzc: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_icon_connect_yzc, ImageView::class.java)

public val Activity.iv_icon_connect_yzc: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_icon_connect_yzc, ImageView::class.java)
  }

public val Fragment.iv_icon_connect_yzc: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_icon_connect_yzc, ImageView::class.java)
  }

private val AndroidExtensionsBase.iv_icon_connect_sb: ImageView
  get() = this.findViewByIdCached(this, R.id.iv_icon_connect_sb, ImageView::class.java)

public val Activity.iv_icon_connect_sb: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_icon_connect_sb, ImageView::class.java)
  }

public val Fragment.iv_icon_connect_sb: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.iv_icon_connect_sb, ImageView::class.java)
  }

private val AndroidExtensionsBase.tv_device_gz: TextView
  get() = this.findViewByIdCached(this, R.id.tv_device_gz, TextView::class.java)

public val Activity.tv_device_gz: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_device_gz, TextView::class.java)
  }

public val Fragment.tv_device_gz: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_device_gz, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_lxkf: TextView
  get() = this.findViewByIdCached(this, R.id.tv_lxkf, TextView::class.java)

public val Activity.tv_lxkf: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_lxkf, TextView::class.java)
  }

public val Fragment.tv_lxkf: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_lxkf, TextView::class.java)
  }
