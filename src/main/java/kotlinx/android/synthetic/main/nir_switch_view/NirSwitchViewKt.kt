/*
 * Lets an Activity or Fragment reach the switch text and the RichTextView description of the
 * switch view layout, with ids taken from the commonresourcelib R class rather than the app's own.
 * Each public getter casts its receiver to AndroidExtensionsBase and defers to a private inline
 * getter built on findViewByIdCached.
 */
package kotlinx.android.synthetic.main.nir_switch_view

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.switchView: AppCompatTextView
  get() = findViewByIdCached(this, R.id.switchView, AppCompatTextView::class.java)

public val Activity.switchView: AppCompatTextView
  get() = (this as AndroidExtensionsBase).switchView

public val Fragment.switchView: AppCompatTextView
  get() = (this as AndroidExtensionsBase).switchView

private inline val AndroidExtensionsBase.desc: RichTextView
  get() = findViewByIdCached(this, R.id.desc, RichTextView::class.java)

public val Activity.desc: RichTextView
  get() = (this as AndroidExtensionsBase).desc

public val Fragment.desc: RichTextView
  get() = (this as AndroidExtensionsBase).desc
