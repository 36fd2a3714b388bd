/*
 * Exposes tv_select as a TextView on an Activity or Fragment. The host is cast to
 * AndroidExtensionsBase and its findViewByIdCached lookup runs with the app's R id.
 */
package kotlinx.android.synthetic.main.fragment_list_product

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tv_select: TextView
  get() = findViewByIdCached(this, R.id.tv_select, TextView::class.java)

/**
 * The `as` cast throws ClassCastException if the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.tv_select: TextView
  get() = (this as AndroidExtensionsBase).tv_select

public val Fragment.tv_select: TextView
  get() = (this as AndroidExtensionsBase).tv_select
