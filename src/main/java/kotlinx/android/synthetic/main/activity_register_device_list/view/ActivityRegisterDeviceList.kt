/*
 * View-receiver counterparts of the Activity and Fragment getters for the same four ids, for code
 * that holds a view. Each getter calls KaceViewUtils.findViewById with the receiver, an id from
 * the commonresourcelib R class and the expected type. No AndroidExtensionsBase cast is involved.
 */
package kotlinx.android.synthetic.main.activity_register_device_list.view

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView
import com.kanyun.kace.KaceViewUtils

val View.cl_root: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cl_root, ConstraintLayout::class.java)

val View.toolbar: GlobalToolbar
  get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

val View.iv_customer_service: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_customer_service, ImageView::class.java)

val View.tb_list_view: TabListView
  get() = KaceViewUtils.findViewById(this, R.id.tb_list_view, TabListView::class.java)
