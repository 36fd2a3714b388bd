/*
 * Gives an Activity or Fragment typed access to five views: the root layout, a GlobalToolbar, two
 * ImageViews and a TabListView. Ids come from the commonresourcelib R class, not the app's R, so
 * each property looks up the resource id defined in that module. Each public getter casts the
 * receiver to AndroidExtensionsBase and calls findViewByIdCached with the id and the class to
 * return. The private AndroidExtensionsBase getters make the same call without a cast.
 */
package kotlinx.android.synthetic.main.fragment_my_devie_list

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * cl_root here and in the fragment_my_devices package have the same name and receiver types, so a
 * file that star-imports both packages gets an ambiguous reference when it uses cl_root.
 */
private val AndroidExtensionsBase.cl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_root,  androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The Activity must implement AndroidExtensionsBase, or the cast throws ClassCastException before
 * any lookup happens.
 */
inline public val android.app.Activity.cl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_root, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The Fragment itself is passed as the first argument, matching the receiver that was just cast.
 */
inline public val androidx.fragment.app.Fragment.cl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cl_root, androidx.constraintlayout.widget.ConstraintLayout::class.java)

private val AndroidExtensionsBase.toolbar: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
    get() = findViewByIdCached(this, R.id.toolbar,  com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar::class.java)

/**
 * Passing GlobalToolbar as the class argument lets callers get the toolbar typed, with no cast at
 * the call site.
 */
inline public val android.app.Activity.toolbar: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar::class.java)

inline public val androidx.fragment.app.Fragment.toolbar: com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar::class.java)

private val AndroidExtensionsBase.iv_customer_service: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_customer_service,  android.widget.ImageView::class.java)

inline public val android.app.Activity.iv_customer_service: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_customer_service, android.widget.ImageView::class.java)

inline public val androidx.fragment.app.Fragment.iv_customer_service: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_customer_service, android.widget.ImageView::class.java)

private val AndroidExtensionsBase.iv_reminder_list: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_reminder_list,  android.widget.ImageView::class.java)

inline public val android.app.Activity.iv_reminder_list: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_reminder_list, android.widget.ImageView::class.java)

inline public val androidx.fragment.app.Fragment.iv_reminder_list: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_reminder_list, android.widget.ImageView::class.java)

/**
 * The class argument gives the TabListView type, and the id comes from the commonresourcelib R
 * like the others in this file.
 */
private val AndroidExtensionsBase.tb_list_view: com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView
    get() = findViewByIdCached(this, R.id.tb_list_view,  com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView::class.java)

inline public val android.app.Activity.tb_list_view: com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tb_list_view, com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView::class.java)

inline public val androidx.fragment.app.Fragment.tb_list_view: com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tb_list_view, com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView::class.java)
