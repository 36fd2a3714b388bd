/*
 * Maps topBar_shop and tb_list_view to Activity and Fragment extension properties. Each one goes
 * through a private inline AndroidExtensionsBase getter that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.activity_shop_classify

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed only as View, so callers that need a specific widget API must cast the result themselves.
 */
private inline val AndroidExtensionsBase.topBar_shop: View
    get() = findViewByIdCached(this, R.id.topBar_shop, View::class.java)

public val Activity.topBar_shop: View
    get() = (this as AndroidExtensionsBase).topBar_shop

public val Fragment.topBar_shop: View
    get() = (this as AndroidExtensionsBase).topBar_shop

private inline val AndroidExtensionsBase.tb_list_view: TabListView
    get() = findViewByIdCached(this, R.id.tb_list_view, TabListView::class.java)

public val Activity.tb_list_view: TabListView
    get() = (this as AndroidExtensionsBase).tb_list_view

public val Fragment.tb_list_view: TabListView
    get() = (this as AndroidExtensionsBase).tb_list_view
