/*
 * Binds the card purchase record layout's views (a topBar, a SmartRefreshLayout, a MyRecyclerView
 * and the two plain View containers layout_empty and layout_error) to properties on Activity and
 * Fragment. Each public getter is inline. At the call site it casts the receiver to
 * AndroidExtensionsBase, which fails with ClassCastException for a host that does not implement
 * it, then calls findViewByIdCached with the id and the class to return. The private
 * AndroidExtensionsBase variants hold the same lookup for receivers already of that type.
 */
package kotlinx.android.synthetic.main.activity_card_purchase_record

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

private val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public val Activity.topBar: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.topBar, View::class.java)
  }

public val Fragment.topBar: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.topBar, View::class.java)
  }

/**
 * Typed as SmartRefreshLayout from the scwang library, so callers get its refresh API without
 * casting.
 */
private val AndroidExtensionsBase.refreshLayout: SmartRefreshLayout
  get() = findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

public val Activity.refreshLayout: SmartRefreshLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.refreshLayout, SmartRefreshLayout::class.java)
  }

public val Fragment.refreshLayout: SmartRefreshLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.refreshLayout, SmartRefreshLayout::class.java)
  }

/**
 * Note the capital V: this recyclerView id differs from the lowercase recyclerview used by the
 * approval process layout, and it resolves to the app's MyRecyclerView.
 */
private val AndroidExtensionsBase.recyclerView: MyRecyclerView
  get() = findViewByIdCached(this, R.id.recyclerView, MyRecyclerView::class.java)

public val Activity.recyclerView: MyRecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recyclerView, MyRecyclerView::class.java)
  }

public val Fragment.recyclerView: MyRecyclerView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.recyclerView, MyRecyclerView::class.java)
  }

/**
 * layout_empty and layout_error are typed only as View, so callers can change visibility directly
 * but need a cast for anything subtype-specific.
 */
private val AndroidExtensionsBase.layout_empty: View
  get() = findViewByIdCached(this, R.id.layout_empty, View::class.java)

public val Activity.layout_empty: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_empty, View::class.java)
  }

public val Fragment.layout_empty: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_empty, View::class.java)
  }

private val AndroidExtensionsBase.layout_error: View
  get() = findViewByIdCached(this, R.id.layout_error, View::class.java)

public val Activity.layout_error: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_error, View::class.java)
  }

public val Fragment.layout_error: View
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.layout_error, View::class.java)
  }
