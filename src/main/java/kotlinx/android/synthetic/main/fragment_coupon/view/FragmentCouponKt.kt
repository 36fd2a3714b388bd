/*
 * Exposes views of a layout as extension properties on any View, so code can read them straight
 * from an inflated root. Each getter calls KaceViewUtils.findViewById with the receiver, an id
 * from the app's R class and the expected view class, and repeats the lookup on every access.
 */
package kotlinx.android.synthetic.main.fragment_coupon.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.KaceViewUtils

public val View.seller_order_store_recycler: MyRecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.seller_order_store_recycler, MyRecyclerView::class.java)

public val View.seller_order_recycler_empty: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.seller_order_recycler_empty, LinearLayout::class.java)

public val View.layout_empty: View
  get() = KaceViewUtils.findViewById(this, R.id.layout_empty, View::class.java)

public val View.layout_error: View
  get() = KaceViewUtils.findViewById(this, R.id.layout_error, View::class.java)

public val View.btn_no_device: Button
  get() = KaceViewUtils.findViewById(this, R.id.btn_no_device, Button::class.java)
