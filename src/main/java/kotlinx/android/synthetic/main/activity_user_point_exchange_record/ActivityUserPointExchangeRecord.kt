/*
 * Gives Activities and Fragments typed access to the refresh layout, record list and top bar of
 * the point exchange record screen. Each public getter is inline, so its body runs at the call
 * site. There it casts the receiver to AndroidExtensionsBase and fetches the view by id with
 * findViewByIdCached, passing itself as both target and owner. Any Activity or Fragment using
 * these must implement AndroidExtensionsBase, or the cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_user_point_exchange_record

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Private, so it is visible only in this file; the public getters below repeat its lookup rather
 * than calling it.
 */
private inline val AndroidExtensionsBase.refreshLayout: SmartRefreshLayout get() =
    findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

inline val Activity.refreshLayout: SmartRefreshLayout get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.refreshLayout, SmartRefreshLayout::class.java)
}

inline val Fragment.refreshLayout: SmartRefreshLayout get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.refreshLayout, SmartRefreshLayout::class.java)
}

private inline val AndroidExtensionsBase.rv_record_list: RecyclerView get() = findViewByIdCached(this,
    R.id.rv_record_list, RecyclerView::class.java)

inline val Activity.rv_record_list: RecyclerView get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rv_record_list, RecyclerView::class.java)
}

inline val Fragment.rv_record_list: RecyclerView get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rv_record_list, RecyclerView::class.java)
}

private inline val AndroidExtensionsBase.topBar: View get() = findViewByIdCached(this, R.id.topBar, View::class.java)

inline val Activity.topBar: View get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
}

inline val Fragment.topBar: View get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
}
