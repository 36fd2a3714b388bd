/*
 * Gives any View typed properties for the same ids, each found with KaceViewUtils.findViewById
 * using the receiver view as the root of the search. No cast to AndroidExtensionsBase is involved,
 * so these work on any View receiver, not just an Activity or Fragment. Because the receiver type
 * differs, they do not clash with the same-named Activity and Fragment properties.
 */
package kotlinx.android.synthetic.main.fragment_mshop.view

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.dorrefen.foreoasianapp.widget.PointImageView
import com.kanyun.kace.KaceViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val View.topBar_shop: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar_shop, View::class.java)

val View.refreshLayout: SmartRefreshLayout
    get() = KaceViewUtils.findViewById(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

val View.rlTitle: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rlTitle, RelativeLayout::class.java)

val View.rvLeft: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rvLeft, RecyclerView::class.java)

val View.rlRight: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rlRight, RelativeLayout::class.java)

val View.rv_list: MyRecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_list, MyRecyclerView::class.java)

val View.pointImageView: PointImageView
    get() = KaceViewUtils.findViewById(this, R.id.pointImageView, PointImageView::class.java)

/**
 * The result is typed as a plain View, so a caller that needs a subclass must cast it.
 */
val View.layout_error: View
    get() = KaceViewUtils.findViewById(this, R.id.layout_error, View::class.java)
