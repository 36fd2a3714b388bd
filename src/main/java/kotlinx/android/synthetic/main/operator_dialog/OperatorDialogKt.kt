/*
 * Gives an Activity or Fragment typed access to the dialog's list and cancel views. Each public
 * getter casts its receiver to AndroidExtensionsBase and delegates to a private inline getter that
 * calls findViewByIdCached. A receiver that does not implement AndroidExtensionsBase makes the
 * cast throw ClassCastException.
 */
package kotlinx.android.synthetic.main.operator_dialog

import android.app.Activity
import android.widget.ListView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundTextView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.listView: ListView
  get() = findViewByIdCached(this, R.id.listView, ListView::class.java)

/**
 * This getter is not inline because a public inline getter may not call the private one above.
 */
public val Activity.listView: ListView
  get() = (this as AndroidExtensionsBase).listView

public val Fragment.listView: ListView
  get() = (this as AndroidExtensionsBase).listView

private inline val AndroidExtensionsBase.tv_cancel: RoundTextView
  get() = findViewByIdCached(this, R.id.tv_cancel, RoundTextView::class.java)

public val Activity.tv_cancel: RoundTextView
  get() = (this as AndroidExtensionsBase).tv_cancel

public val Fragment.tv_cancel: RoundTextView
  get() = (this as AndroidExtensionsBase).tv_cancel
