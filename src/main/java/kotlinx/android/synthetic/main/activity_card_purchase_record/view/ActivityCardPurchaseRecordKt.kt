/*
 * Gives any View typed, read-only properties for five child views of the card purchase record
 * layout. Each getter passes the id from R.id and the expected class to
 * KaceViewUtils.findViewById, so every read repeats the call.
 */
package kotlinx.android.synthetic.main.activity_card_purchase_record.view

import android.view.View
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.KaceViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

val View.refreshLayout: SmartRefreshLayout
    get() = KaceViewUtils.findViewById(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

/**
 * The class passed is MyRecyclerView, so the view under R.id.recyclerView must be of that widget
 * type.
 */
val View.recyclerView: MyRecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerView, MyRecyclerView::class.java)

val View.layout_empty: View
    get() = KaceViewUtils.findViewById(this, R.id.layout_empty, View::class.java)

val View.layout_error: View
    get() = KaceViewUtils.findViewById(this, R.id.layout_error, View::class.java)
