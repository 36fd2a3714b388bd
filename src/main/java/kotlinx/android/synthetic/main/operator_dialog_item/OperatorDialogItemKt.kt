/*
 * Exposes the operator name TextView to an Activity or Fragment. Both public getters cast the
 * receiver to AndroidExtensionsBase, which throws ClassCastException if the receiver does not
 * implement it. They then use the private findViewByIdCached getter.
 */
package kotlinx.android.synthetic.main.operator_dialog_item

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tvOperatorName: TextView
  get() = findViewByIdCached(this, R.id.tvOperatorName, TextView::class.java)

public val Activity.tvOperatorName: TextView
  get() = (this as AndroidExtensionsBase).tvOperatorName

public val Fragment.tvOperatorName: TextView
  get() = (this as AndroidExtensionsBase).tvOperatorName
