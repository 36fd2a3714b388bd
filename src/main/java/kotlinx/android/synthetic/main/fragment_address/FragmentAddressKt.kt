/*
 * Exposes two address views as properties on any Fragment or Activity. Each public getter casts
 * its receiver to AndroidExtensionsBase and asks that base, through findViewByIdCached, for the
 * view by R.id and class. The private AndroidExtensionsBase versions make the same call on a
 * receiver that already has that type.
 */
package kotlinx.android.synthetic.main.fragment_address

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.address_details_tv: TextView
  get() = this.findViewByIdCached(this,R.id.address_details_tv,TextView::class.java)

public val Fragment.address_details_tv: TextView
  get() {
    // This plain as cast means a Fragment that does not implement AndroidExtensionsBase throws
    // ClassCastException here, before any lookup.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.address_details_tv,TextView::class.java)
  }

public val Activity.address_details_tv: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.address_details_tv,TextView::class.java)
  }

private val AndroidExtensionsBase.check_selcet_img: ImageView
  get() = this.findViewByIdCached(this,R.id.check_selcet_img,ImageView::class.java)

public val Fragment.check_selcet_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.check_selcet_img,ImageView::class.java)
  }

public val Activity.check_selcet_img: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.check_selcet_img,ImageView::class.java)
  }
