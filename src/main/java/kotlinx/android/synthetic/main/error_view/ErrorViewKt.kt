/*
 * Typed accessors for the error RelativeLayout and its TextView, available on both an Activity and
 * a Fragment. Each public getter casts its receiver to AndroidExtensionsBase and passes that same
 * object to findViewByIdCached. The Activity or Fragment must therefore implement
 * AndroidExtensionsBase, or the cast throws ClassCastException when the property is read.
 */
package kotlinx.android.synthetic.main.error_view

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This file-private form already has AndroidExtensionsBase as its receiver, so it calls
 * findViewByIdCached directly with no cast.
 */
private inline val AndroidExtensionsBase.error_view: RelativeLayout
  get() = findViewByIdCached(this, R.id.error_view, RelativeLayout::class.java)

public inline val Activity.error_view: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.error_view, RelativeLayout::class.java)

public inline val Fragment.error_view: RelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.error_view, RelativeLayout::class.java)

private inline val AndroidExtensionsBase.error_view_tv: TextView
  get() = findViewByIdCached(this, R.id.error_view_tv, TextView::class.java)

public inline val Activity.error_view_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.error_view_tv, TextView::class.java)

public inline val Fragment.error_view_tv: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.error_view_tv, TextView::class.java)
