/*
 * Binds four views of the merchandise list layout to Activity and Fragment receivers: the refresh
 * container, its list, and the empty and error placeholders. Each view has three getters: a
 * private one on AndroidExtensionsBase, and public ones on Activity and Fragment that cast the
 * receiver to AndroidExtensionsBase before calling findViewByIdCached. A receiver that does not
 * implement that interface fails the cast with ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.fragment_merchandise_list

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

private val AndroidExtensionsBase.refreshLayout: SmartRefreshLayout
    get() = findViewByIdCached<SmartRefreshLayout>(this, com.dorrefen.foreoasianapp.R.id.refreshLayout,
            SmartRefreshLayout::class.java)

/**
 * Unlike the View-based accessors, which call KaceViewUtils.findViewById, this one goes through
 * findViewByIdCached on the receiver itself.
 */
val Activity.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<SmartRefreshLayout>(this,
            com.dorrefen.foreoasianapp.R.id.refreshLayout, SmartRefreshLayout::class.java)

val Fragment.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached<SmartRefreshLayout>(this,
            com.dorrefen.foreoasianapp.R.id.refreshLayout, SmartRefreshLayout::class.java)

/**
 * The list is looked up under the id swipe_target, and the lookup is handed MyRecyclerView as the
 * expected class for that id.
 */
private val AndroidExtensionsBase.swipe_target: MyRecyclerView
    get() = findViewByIdCached<MyRecyclerView>(this, com.dorrefen.foreoasianapp.R.id.swipe_target,
            MyRecyclerView::class.java)

val Activity.swipe_target: MyRecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MyRecyclerView>(this,
            com.dorrefen.foreoasianapp.R.id.swipe_target, MyRecyclerView::class.java)

val Fragment.swipe_target: MyRecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached<MyRecyclerView>(this,
            com.dorrefen.foreoasianapp.R.id.swipe_target, MyRecyclerView::class.java)

/**
 * The empty and error placeholders are typed only as View, so callers reach only View members,
 * such as visibility, unless they cast.
 */
private val AndroidExtensionsBase.layout_empty: View
    get() = findViewByIdCached<View>(this, com.dorrefen.foreoasianapp.R.id.layout_empty, View::class.java)

val Activity.layout_empty: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached<View>(this,
            com.dorrefen.foreoasianapp.R.id.layout_empty, View::class.java)

val Fragment.layout_empty: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached<View>(this,
            com.dorrefen.foreoasianapp.R.id.layout_empty, View::class.java)

private val AndroidExtensionsBase.layout_error: View
    get() = findViewByIdCached<View>(this, com.dorrefen.foreoasianapp.R.id.layout_error, View::class.java)

val Activity.layout_error: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached<View>(this,
            com.dorrefen.foreoasianapp.R.id.layout_error, View::class.java)

val Fragment.layout_error: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached<View>(this,
            com.dorrefen.foreoasianapp.R.id.layout_error, View::class.java)
