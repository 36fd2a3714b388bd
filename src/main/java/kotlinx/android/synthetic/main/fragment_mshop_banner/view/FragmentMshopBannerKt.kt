/*
 * Exposes three views of a layout as typed extension properties on any View, each getter passing
 * the receiver, an id and the expected class to KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.fragment_mshop_banner.view

import android.view.View

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * These getters have no backing field, so every read makes the findViewById call again.
 */
public val View.topBar_shop: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar_shop,  android.view.View::class.java)

public val View.recycler_view: com.dorrefen.foreoasianapp.widget.MyRecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recycler_view,  com.dorrefen.foreoasianapp.widget.MyRecyclerView::class.java)

public val View.layout_error: android.view.View
    get() = KaceViewUtils.findViewById(this, R.id.layout_error,  android.view.View::class.java)
