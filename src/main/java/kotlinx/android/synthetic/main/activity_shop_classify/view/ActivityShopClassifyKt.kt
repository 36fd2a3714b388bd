/*
 * Declares View extensions for topBar_shop and tb_list_view, resolved by
 * KaceViewUtils.findViewById with the receiver, id and expected class.
 */
package kotlinx.android.synthetic.main.activity_shop_classify.view

import android.view.View

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView
import com.kanyun.kace.KaceViewUtils

public val View.topBar_shop: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar_shop, View::class.java)

public val View.tb_list_view: TabListView
    get() = KaceViewUtils.findViewById(this, R.id.tb_list_view, TabListView::class.java)
