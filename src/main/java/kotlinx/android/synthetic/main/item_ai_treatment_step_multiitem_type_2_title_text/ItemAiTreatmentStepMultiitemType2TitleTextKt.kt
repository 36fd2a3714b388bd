/*
 * Provides a single accessor for a title-text layout. tvText on an Activity or Fragment casts the
 * receiver to AndroidExtensionsBase and calls findViewByIdCached with the tvText ID and the
 * TextView class. A receiver that does not implement that type fails the cast.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step_multiitem_type_2_title_text

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tvText: TextView
  get() = this.findViewByIdCached(this, R.id.tvText, TextView::class.java)

public val Activity.tvText: TextView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvText, TextView::class.java)

public val Fragment.tvText: TextView
  get() =
      (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvText, TextView::class.java)
