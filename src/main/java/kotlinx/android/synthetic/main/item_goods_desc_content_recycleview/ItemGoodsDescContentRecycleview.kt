/*
 * Exposes the goods_details_recycleview RecyclerView on an Activity or Fragment. Both wrappers
 * cast the receiver to AndroidExtensionsBase and share one private findViewByIdCached lookup.
 */
package kotlinx.android.synthetic.main.item_goods_desc_content_recycleview

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.goods_details_recycleview: RecyclerView
    get() = findViewByIdCached(this, R.id.goods_details_recycleview, RecyclerView::class.java)

val Activity.goods_details_recycleview: RecyclerView
    get() = (this as AndroidExtensionsBase).goods_details_recycleview

/**
 * A Fragment that does not implement AndroidExtensionsBase makes this cast throw.
 */
val Fragment.goods_details_recycleview: RecyclerView
    get() = (this as AndroidExtensionsBase).goods_details_recycleview
