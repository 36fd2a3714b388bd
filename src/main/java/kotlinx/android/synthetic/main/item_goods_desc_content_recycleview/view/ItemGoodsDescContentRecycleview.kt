/*
 * Finds the goods_details_recycleview RecyclerView under any View through
 * KaceViewUtils.findViewById, typed as RecyclerView.
 */
package kotlinx.android.synthetic.main.item_goods_desc_content_recycleview.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.goods_details_recycleview: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.goods_details_recycleview, RecyclerView::class.java)
