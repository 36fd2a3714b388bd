/*
 * Offers the same five views as properties on any View, usable where only a View is at hand. Each
 * getter passes the receiver as the root to KaceViewUtils.findViewById, with the commonresourcelib
 * R id and the expected class. The getters have no backing field, so every read makes that call
 * again.
 */
package kotlinx.android.synthetic.main.fragment_my_devie_list.view

import android.view.View

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.cl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = KaceViewUtils.findViewById(this, R.id.cl_root,  androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * toolbar uses R.id.toolbar from commonresourcelib, not from the app's R.
 */
public val View.toolbar: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
    get() = KaceViewUtils.findViewById(this, R.id.toolbar,  com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar::class.java)

public val View.iv_customer_service: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_customer_service,  android.widget.ImageView::class.java)

public val View.iv_reminder_list: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_reminder_list,  android.widget.ImageView::class.java)

public val View.tb_list_view: com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView
    get() = KaceViewUtils.findViewById(this, R.id.tb_list_view,  com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView::class.java)
