/*
 * Gives Activities and Fragments typed properties for the member use-record layout: the top bar,
 * the refresh container, the list, the empty and error placeholders, and a text button. Each
 * public property casts its receiver to AndroidExtensionsBase and hands the work to a private
 * inline property. That property asks findViewByIdCached for the view by its id and declared
 * class. The cast throws ClassCastException for any Activity or Fragment that does not implement
 * AndroidExtensionsBase, so only screens built on it can use these properties.
 */
package kotlinx.android.synthetic.main.activity_member_use_record

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.AndroidExtensionsBase
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * This is private and inline, so the Activity and Fragment properties share one lookup per id and
 * the form typed on AndroidExtensionsBase stays hidden.
 */
private inline val AndroidExtensionsBase.topBar : View
	get() = findViewByIdCached(this, R.id.topBar, View::class.java)
val Activity.topBar : View
	get() = (this as AndroidExtensionsBase).topBar
val Fragment.topBar : View
	get() = (this as AndroidExtensionsBase).topBar
private inline val AndroidExtensionsBase.refreshLayout : SmartRefreshLayout
	get() = findViewByIdCached(this, R.id.refreshLayout, SmartRefreshLayout::class.java)
val Activity.refreshLayout : SmartRefreshLayout
	get() = (this as AndroidExtensionsBase).refreshLayout
val Fragment.refreshLayout : SmartRefreshLayout
	get() = (this as AndroidExtensionsBase).refreshLayout
private inline val AndroidExtensionsBase.recyclerView : MyRecyclerView
	get() = findViewByIdCached(this, R.id.recyclerView, MyRecyclerView::class.java)
val Activity.recyclerView : MyRecyclerView
	get() = (this as AndroidExtensionsBase).recyclerView
val Fragment.recyclerView : MyRecyclerView
	get() = (this as AndroidExtensionsBase).recyclerView
/**
 * The empty and error placeholders are typed as plain View, so reaching their children needs a
 * further lookup on the returned view.
 */
private inline val AndroidExtensionsBase.layout_empty : View
	get() = findViewByIdCached(this, R.id.layout_empty, View::class.java)
val Activity.layout_empty : View
	get() = (this as AndroidExtensionsBase).layout_empty
val Fragment.layout_empty : View
	get() = (this as AndroidExtensionsBase).layout_empty
private inline val AndroidExtensionsBase.layout_error : View
	get() = findViewByIdCached(this, R.id.layout_error, View::class.java)
val Activity.layout_error : View
	get() = (this as AndroidExtensionsBase).layout_error
val Fragment.layout_error : View
	get() = (this as AndroidExtensionsBase).layout_error
private inline val AndroidExtensionsBase.tv_empty_btn : TextView
	get() = findViewByIdCached(this, R.id.tv_empty_btn, TextView::class.java)
val Activity.tv_empty_btn : TextView
	get() = (this as AndroidExtensionsBase).tv_empty_btn
val Fragment.tv_empty_btn : TextView
	get() = (this as AndroidExtensionsBase).tv_empty_btn
