/*
 * Gives an Activity or Fragment typed access to the iv_mask_desc image view and the tv_type_desc
 * text view: each public getter casts its receiver to AndroidExtensionsBase and passes the view id
 * and widget class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_ufo2_mask_normal_fragment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.iv_mask_desc: ImageView
  get() = findViewByIdCached(this, R.id.iv_mask_desc, ImageView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.iv_mask_desc: ImageView
  get() = (this as AndroidExtensionsBase).iv_mask_desc

public val Fragment.iv_mask_desc: ImageView
  get() = (this as AndroidExtensionsBase).iv_mask_desc

private inline val AndroidExtensionsBase.tv_type_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_type_desc, TextView::class.java)

public val Activity.tv_type_desc: TextView
  get() = (this as AndroidExtensionsBase).tv_type_desc

public val Fragment.tv_type_desc: TextView
  get() = (this as AndroidExtensionsBase).tv_type_desc
