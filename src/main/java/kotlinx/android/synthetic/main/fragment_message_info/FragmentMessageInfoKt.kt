/*
 * Exposes four layout views as properties on Activity and Fragment. Each view has a private inline
 * property on AndroidExtensionsBase that passes its R.id constant and expected class to
 * findViewByIdCached. Two public getters cast their receiver to AndroidExtensionsBase and read
 * that property.
 */
package kotlinx.android.synthetic.main.fragment_message_info

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Because it is private and inline, this lookup body is copied into both public getters below.
 * Passing View::class.java means callers get only a plain View type for topBar.
 */
private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

/**
 * The unchecked as cast throws ClassCastException for an Activity that does not implement
 * AndroidExtensionsBase. The Fragment getters carry the same precondition.
 */
public val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

public val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

private inline val AndroidExtensionsBase.refreshLayout: SmartRefreshLayout
    get() = findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

public val Activity.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

public val Fragment.refreshLayout: SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).refreshLayout

private inline val AndroidExtensionsBase.recyclerview: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java)

public val Activity.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerview

public val Fragment.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerview

private inline val AndroidExtensionsBase.ll_bottom: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)

public val Activity.ll_bottom: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_bottom

public val Fragment.ll_bottom: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_bottom
