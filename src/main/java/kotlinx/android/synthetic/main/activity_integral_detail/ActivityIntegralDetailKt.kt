/*
 * Exposes the six views of the activity_integral_detail layout as properties on Activity and
 * Fragment. Each public property casts its receiver to AndroidExtensionsBase and delegates to a
 * private extension. That extension looks the id up with findViewByIdCached and passes the
 * expected view class, so the receiver must implement that interface.
 */
package kotlinx.android.synthetic.main.activity_integral_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * This private extension is the only lookup for this id, and both public variants route through
 * it. Changing the id or view class here therefore affects Activity and Fragment callers alike.
 */
private val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * The unchecked cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase. There is no fallback to a plain findViewById.
 */
public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * The same cast applies to a Fragment, which must also implement AndroidExtensionsBase.
 */
public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * The property is typed as SmartRefreshLayout, so the view with this id is expected to be that
 * class or a subclass.
 */
private val AndroidExtensionsBase.refreshLayout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

public val Activity.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

public val Fragment.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

private val AndroidExtensionsBase.iv_top_img: ImageView
    get() = findViewByIdCached(this, R.id.iv_top_img, ImageView::class.java)

public val Activity.iv_top_img: ImageView
    get() = (this as AndroidExtensionsBase).iv_top_img

public val Fragment.iv_top_img: ImageView
    get() = (this as AndroidExtensionsBase).iv_top_img

private val AndroidExtensionsBase.tv_point: TextView
    get() = findViewByIdCached(this, R.id.tv_point, TextView::class.java)

public val Activity.tv_point: TextView
    get() = (this as AndroidExtensionsBase).tv_point

public val Fragment.tv_point: TextView
    get() = (this as AndroidExtensionsBase).tv_point

private val AndroidExtensionsBase.tv_available_integral: TextView
    get() = findViewByIdCached(this, R.id.tv_available_integral, TextView::class.java)

public val Activity.tv_available_integral: TextView
    get() = (this as AndroidExtensionsBase).tv_available_integral

public val Fragment.tv_available_integral: TextView
    get() = (this as AndroidExtensionsBase).tv_available_integral

private val AndroidExtensionsBase.rv_integral_detail: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_integral_detail, RecyclerView::class.java)

public val Activity.rv_integral_detail: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_integral_detail

public val Fragment.rv_integral_detail: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_integral_detail
