/*
 * Exposes the four views of the order-history dialog layout as properties on any Activity or
 * Fragment. Each public property casts its receiver to AndroidExtensionsBase and then reads a
 * private inline getter. That getter passes the view id and the expected class to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_dialog_order_history

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is private and inline, so the Activity and Fragment forms below share one pairing of
 * id and class, and a change made here applies to both.
 */
private inline val AndroidExtensionsBase.prl_container: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * The cast throws ClassCastException for an Activity that does not implement
 * AndroidExtensionsBase. The getter has no backing field, so the lookup call runs again on every
 * read.
 */
public val Activity.prl_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).prl_container

public val Fragment.prl_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).prl_container

private inline val AndroidExtensionsBase.tv_order_history_name: TextView
    get() = findViewByIdCached(this, R.id.tv_order_history_name, TextView::class.java)

public val Activity.tv_order_history_name: TextView
    get() = (this as AndroidExtensionsBase).tv_order_history_name

public val Fragment.tv_order_history_name: TextView
    get() = (this as AndroidExtensionsBase).tv_order_history_name

private inline val AndroidExtensionsBase.iv_colse: ImageView
    get() = findViewByIdCached(this, R.id.iv_colse, ImageView::class.java)

public val Activity.iv_colse: ImageView
    get() = (this as AndroidExtensionsBase).iv_colse

public val Fragment.iv_colse: ImageView
    get() = (this as AndroidExtensionsBase).iv_colse

private inline val AndroidExtensionsBase.recyclerview: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java)

public val Activity.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerview

public val Fragment.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerview
