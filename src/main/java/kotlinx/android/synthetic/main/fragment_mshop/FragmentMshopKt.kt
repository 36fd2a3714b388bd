/*
 * Exposes views from the current screen as typed extension properties on Activity and Fragment,
 * keyed by R.id values. Each id has one private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the id and the expected class. Each id also has two public getters that
 * cast their receiver to AndroidExtensionsBase and delegate to that private getter. So the
 * Activity or Fragment must implement AndroidExtensionsBase, or the first access fails.
 */
package kotlinx.android.synthetic.main.fragment_mshop

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.dorrefen.foreoasianapp.widget.PointImageView
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * This lookup is shared by the Activity and Fragment getters below, and being inline, its body is
 * copied into each of them. The class argument must stay in step with the declared property type,
 * because the lookup result is returned as that type.
 */
private inline val AndroidExtensionsBase.topBar_shop: View
    get() = findViewByIdCached(this, R.id.topBar_shop, View::class.java)

/**
 * The cast is not checked at compile time. An Activity that is not an AndroidExtensionsBase throws
 * ClassCastException here instead of yielding null.
 */
val Activity.topBar_shop: View
    get() = (this as AndroidExtensionsBase).topBar_shop

val Fragment.topBar_shop: View
    get() = (this as AndroidExtensionsBase).topBar_shop

private inline val AndroidExtensionsBase.refreshLayout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

val Activity.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

val Fragment.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

private inline val AndroidExtensionsBase.rlTitle: RelativeLayout
    get() = findViewByIdCached(this, R.id.rlTitle, RelativeLayout::class.java)

val Activity.rlTitle: RelativeLayout
    get() = (this as AndroidExtensionsBase).rlTitle

val Fragment.rlTitle: RelativeLayout
    get() = (this as AndroidExtensionsBase).rlTitle

private inline val AndroidExtensionsBase.rvLeft: RecyclerView
    get() = findViewByIdCached(this, R.id.rvLeft, RecyclerView::class.java)

val Activity.rvLeft: RecyclerView
    get() = (this as AndroidExtensionsBase).rvLeft

val Fragment.rvLeft: RecyclerView
    get() = (this as AndroidExtensionsBase).rvLeft

private inline val AndroidExtensionsBase.rlRight: RelativeLayout
    get() = findViewByIdCached(this, R.id.rlRight, RelativeLayout::class.java)

val Activity.rlRight: RelativeLayout
    get() = (this as AndroidExtensionsBase).rlRight

val Fragment.rlRight: RelativeLayout
    get() = (this as AndroidExtensionsBase).rlRight

/**
 * The lookup asks for MyRecyclerView rather than RecyclerView, so callers get the app's own widget
 * type without casting it themselves.
 */
private inline val AndroidExtensionsBase.rv_list: MyRecyclerView
    get() = findViewByIdCached(this, R.id.rv_list, MyRecyclerView::class.java)

val Activity.rv_list: MyRecyclerView
    get() = (this as AndroidExtensionsBase).rv_list

val Fragment.rv_list: MyRecyclerView
    get() = (this as AndroidExtensionsBase).rv_list

/**
 * Like rv_list, this property is typed as the app's PointImageView, and the class passed to the
 * lookup must match it.
 */
private inline val AndroidExtensionsBase.pointImageView: PointImageView
    get() = findViewByIdCached(this, R.id.pointImageView, PointImageView::class.java)

val Activity.pointImageView: PointImageView
    get() = (this as AndroidExtensionsBase).pointImageView

val Fragment.pointImageView: PointImageView
    get() = (this as AndroidExtensionsBase).pointImageView

private inline val AndroidExtensionsBase.layout_error: View
    get() = findViewByIdCached(this, R.id.layout_error, View::class.java)

val Activity.layout_error: View
    get() = (this as AndroidExtensionsBase).layout_error

/**
 * The same cast rule applies here: a Fragment that does not implement AndroidExtensionsBase throws
 * ClassCastException on access.
 */
val Fragment.layout_error: View
    get() = (this as AndroidExtensionsBase).layout_error
