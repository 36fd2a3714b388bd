/*
 * Adds Activity and Fragment properties for a second set of ids, following the same pattern. A
 * private inline AndroidExtensionsBase getter calls findViewByIdCached, and the public getters
 * cast their receiver and delegate to it. topBar_shop and layout_error reuse the names and R.id
 * values of the fragment_mshop package. A file that imports both packages' properties for the same
 * receiver type therefore gets an ambiguity and must import only one.
 */
package kotlinx.android.synthetic.main.fragment_mshop_banner

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.topBar_shop: View
    get() = findViewByIdCached(this, R.id.topBar_shop, View::class.java)

val Activity.topBar_shop: View
    get() = (this as AndroidExtensionsBase).topBar_shop

val Fragment.topBar_shop: View
    get() = (this as AndroidExtensionsBase).topBar_shop

private inline val AndroidExtensionsBase.recycler_view: MyRecyclerView
    get() = findViewByIdCached(this, R.id.recycler_view, MyRecyclerView::class.java)

val Activity.recycler_view: MyRecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

/**
 * This throws ClassCastException if the Fragment does not implement AndroidExtensionsBase.
 */
val Fragment.recycler_view: MyRecyclerView
    get() = (this as AndroidExtensionsBase).recycler_view

private inline val AndroidExtensionsBase.layout_error: View
    get() = findViewByIdCached(this, R.id.layout_error, View::class.java)

val Activity.layout_error: View
    get() = (this as AndroidExtensionsBase).layout_error

val Fragment.layout_error: View
    get() = (this as AndroidExtensionsBase).layout_error
