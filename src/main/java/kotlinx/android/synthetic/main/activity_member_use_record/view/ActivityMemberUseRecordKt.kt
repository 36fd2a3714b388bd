/*
 * View extension functions that find the use-record layout's views by id, searching from the
 * receiver with KaceViewUtils.findViewById. Unlike the Activity and Fragment properties in the
 * sibling package, they do not require AndroidExtensionsBase. They work on any View that contains
 * these ids.
 */
package kotlinx.android.synthetic.main.activity_member_use_record.view

import android.view.View

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.KaceViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

fun View.getTopBar() : View {
	 return KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)
}
fun View.getRefreshLayout() : SmartRefreshLayout {
	 return KaceViewUtils.findViewById(this, R.id.refreshLayout, SmartRefreshLayout::class.java)
}
fun View.getRecyclerView() : MyRecyclerView {
	 return KaceViewUtils.findViewById(this, R.id.recyclerView, MyRecyclerView::class.java)
}
fun View.getLayout_empty() : View {
	 return KaceViewUtils.findViewById(this, R.id.layout_empty, View::class.java)
}
fun View.getLayout_error() : View {
	 return KaceViewUtils.findViewById(this, R.id.layout_error, View::class.java)
}
