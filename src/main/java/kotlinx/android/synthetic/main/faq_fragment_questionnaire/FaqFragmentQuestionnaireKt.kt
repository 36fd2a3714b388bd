/*
 * Provides typed Activity and Fragment accessors for three views of the questionnaire layout,
 * using commonresourcelib R ids. Each public inline getter casts its receiver to
 * AndroidExtensionsBase and calls findViewByIdCached with that receiver, the id and the expected
 * class.
 */
package kotlinx.android.synthetic.main.faq_fragment_questionnaire

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The view subpackage declares the same three names on View receivers. Both packages can be
 * imported together because the receiver type decides which getter applies.
 */
public val Activity.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

public val Fragment.toolbar: GlobalToolbar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.toolbar, GlobalToolbar::class.java)
  }

private val AndroidExtensionsBase.view_list: RecyclerView
  get() = findViewByIdCached(this, R.id.view_list, RecyclerView::class.java)

public val Activity.view_list: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    // Example: for an Activity act, view_list is act.findViewByIdCached(act, R.id.view_list,
    // RecyclerView::class.java).
    return receiver.findViewByIdCached(receiver, R.id.view_list, RecyclerView::class.java)
  }

public val Fragment.view_list: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_list, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.view_action_submit: TextView
  get() = findViewByIdCached(this, R.id.view_action_submit, TextView::class.java)

public val Activity.view_action_submit: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_submit, TextView::class.java)
  }

/**
 * A Fragment not implementing AndroidExtensionsBase fails at the cast below with
 * ClassCastException.
 */
public val Fragment.view_action_submit: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.view_action_submit, TextView::class.java)
  }
