/*
 * Exposes the address-manager screen's MyRecyclerView list, its LinearLayout empty container, and
 * two plain View states, layout_empty and layout_error, as properties on Fragment and Activity.
 * Each id has a private getter on AndroidExtensionsBase, plus public Fragment and Activity
 * getters. The public getters cast their receiver to AndroidExtensionsBase and call
 * findViewByIdCached with the id and class. The base passes itself as the first argument, and no
 * result is stored in this file.
 */
package kotlinx.android.synthetic.main.fragment_address_manager

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.seller_order_store_recycler:
    MyRecyclerView
  get() = this.findViewByIdCached(this,R.id.seller_order_store_recycler,MyRecyclerView::class.java)

public val Fragment.seller_order_store_recycler: MyRecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.seller_order_store_recycler,MyRecyclerView::class.java)
  }

public val Activity.seller_order_store_recycler: MyRecyclerView
  get() {
    // This works only when the Activity implements AndroidExtensionsBase; otherwise the cast
    // throws ClassCastException on first access.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.seller_order_store_recycler,MyRecyclerView::class.java)
  }

private val AndroidExtensionsBase.seller_order_recycler_empty: LinearLayout
  get() = this.findViewByIdCached(this,R.id.seller_order_recycler_empty,LinearLayout::class.java)

public val Fragment.seller_order_recycler_empty: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.seller_order_recycler_empty,LinearLayout::class.java)
  }

public val Activity.seller_order_recycler_empty: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.seller_order_recycler_empty,LinearLayout::class.java)
  }

/**
 * The type is plain View, so callers get only View members such as visibility unless they cast the
 * result.
 */
private val AndroidExtensionsBase.layout_empty: View
  get() = this.findViewByIdCached(this,R.id.layout_empty,View::class.java)

public val Fragment.layout_empty: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.layout_empty,View::class.java)
  }

public val Activity.layout_empty: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.layout_empty,View::class.java)
  }

private val AndroidExtensionsBase.layout_error: View
  get() = this.findViewByIdCached(this,R.id.layout_error,View::class.java)

public val Fragment.layout_error: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.layout_error,View::class.java)
  }

public val Activity.layout_error: View
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base,R.id.layout_error,View::class.java)
  }
