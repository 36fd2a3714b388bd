/*
 * Gives any View the address-manager list, its empty container, and the layout_empty and
 * layout_error views as properties. Each read calls KaceViewUtils.findViewById on that view with
 * the id and expected class.
 */
package kotlinx.android.synthetic.main.fragment_address_manager.view

import android.view.View
import android.widget.LinearLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.KaceViewUtils

public val View.seller_order_store_recycler: MyRecyclerView
  get() = KaceViewUtils.findViewById(this,R.id.seller_order_store_recycler,MyRecyclerView::class.java)

public val View.seller_order_recycler_empty: LinearLayout
  get() = KaceViewUtils.findViewById(this,R.id.seller_order_recycler_empty,LinearLayout::class.java)

public val View.layout_empty: View
  get() = KaceViewUtils.findViewById(this,R.id.layout_empty,View::class.java)

public val View.layout_error: View
  get() = KaceViewUtils.findViewById(this,R.id.layout_error,View::class.java)
