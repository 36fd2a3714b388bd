/*
 * Offers the merchandise list's refresh layout, list and placeholder views as extensions on View.
 * Each read calls KaceViewUtils.findViewById with the receiver, the id and the expected class.
 * They work on an inflated view that holds these ids rather than on an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.fragment_merchandise_list.view

import android.view.View

import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.KaceViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val View.refreshLayout: SmartRefreshLayout
    get() = KaceViewUtils.findViewById<SmartRefreshLayout>(this, com.dorrefen.foreoasianapp.R.id.refreshLayout,
            SmartRefreshLayout::class.java)

val View.swipe_target: MyRecyclerView
    get() = KaceViewUtils.findViewById<MyRecyclerView>(this, com.dorrefen.foreoasianapp.R.id.swipe_target,
            MyRecyclerView::class.java)

val View.layout_empty: View
    get() = KaceViewUtils.findViewById<View>(this, com.dorrefen.foreoasianapp.R.id.layout_empty, View::class.java)

val View.layout_error: View
    get() = KaceViewUtils.findViewById<View>(this, com.dorrefen.foreoasianapp.R.id.layout_error, View::class.java)
