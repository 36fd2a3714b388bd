/*
 * Exposes the same six ids as properties on any View, resolved through KaceViewUtils.findViewById
 * against that view with the expected class. Unlike the Activity and Fragment variants, these need
 * no cast to AndroidExtensionsBase, so any View can be the receiver.
 */
package kotlinx.android.synthetic.main.activity_integral_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

/**
 * The class argument fixes the returned type, so the receiver's refreshLayout id is expected to
 * hold a SmartRefreshLayout.
 */
public val View.refreshLayout: SmartRefreshLayout
    get() = KaceViewUtils.findViewById(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

public val View.iv_top_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_top_img, ImageView::class.java)

public val View.tv_point: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_point, TextView::class.java)

public val View.tv_available_integral: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_available_integral, TextView::class.java)

public val View.rv_integral_detail: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_integral_detail, RecyclerView::class.java)
