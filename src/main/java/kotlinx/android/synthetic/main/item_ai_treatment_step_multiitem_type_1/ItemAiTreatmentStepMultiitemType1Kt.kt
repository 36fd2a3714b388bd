/*
 * Gives Activity and Fragment receivers typed access to the title and description views of another
 * item layout. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with the receiver, the resource ID and the view class. A receiver that does
 * not implement AndroidExtensionsBase makes the cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step_multiitem_type_1

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Does the same lookup for receivers already typed as AndroidExtensionsBase, and is visible only
 * in this file.
 */
private val AndroidExtensionsBase.tvTitle: TextView
  get() = this.findViewByIdCached(this, R.id.tvTitle, TextView::class.java)

public val Activity.tvTitle: TextView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTitle, TextView::class.java)

public val Fragment.tvTitle: TextView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTitle, TextView::class.java)

private val AndroidExtensionsBase.tvDesc: AppCompatTextView
  get() = this.findViewByIdCached(this, R.id.tvDesc, AppCompatTextView::class.java)

public val Activity.tvDesc: AppCompatTextView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvDesc, AppCompatTextView::class.java)

public val Fragment.tvDesc: AppCompatTextView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvDesc, AppCompatTextView::class.java)
