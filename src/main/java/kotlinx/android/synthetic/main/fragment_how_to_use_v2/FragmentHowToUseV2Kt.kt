/*
 * Binds four views of one layout to Activity and Fragment receivers: a View, a RecyclerView, a
 * GlobalToolbar and a TextView. Each public getter casts its receiver to AndroidExtensionsBase and
 * asks findViewByIdCached for the id and class. A file-private AndroidExtensionsBase property
 * repeats the lookup without a cast. Ids come from the commonresourcelib R class.
 */
package kotlinx.android.synthetic.main.fragment_how_to_use_v2

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.clManualLayout: View
  get() = findViewByIdCached(this, R.id.clManualLayout, View::class.java)

public val Activity.clManualLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.clManualLayout, View::class.java)
  }

public val Fragment.clManualLayout: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.clManualLayout, View::class.java)
  }

private val AndroidExtensionsBase.rv_item: RecyclerView
  get() = findViewByIdCached(this, R.id.rv_item, RecyclerView::class.java)

public val Activity.rv_item: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_item, RecyclerView::class.java)
  }

public val Fragment.rv_item: RecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.rv_item, RecyclerView::class.java)
  }

private val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The GlobalToolbar class literal passed here names the same type the property declares, so the
 * two must change together.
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

private val AndroidExtensionsBase.tv_tip: TextView
  get() = findViewByIdCached(this, R.id.tv_tip, TextView::class.java)

/**
 * The tv_tip accessors in the fragment_open_notification_guider package read the same R.id.tv_tip
 * constant. Only the packages keep them apart, and importing both into one file makes calls to
 * tv_tip ambiguous.
 */
public val Activity.tv_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_tip, TextView::class.java)
  }

public val Fragment.tv_tip: TextView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.tv_tip, TextView::class.java)
  }
