/*
 * Gives Activity and Fragment receivers typed properties for six views, each found by an id from
 * R.id. For every id, a private inline property on AndroidExtensionsBase calls findViewByIdCached
 * with the id and the class. The public Activity and Fragment properties cast their receiver to
 * AndroidExtensionsBase and read through that private property. Because of the cast, the receiver
 * must implement AndroidExtensionsBase, or each read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_dorrefen_test_kotlin

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView
import com.dorrefen.kotlin.view.SpecialPriceView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Being private and inline, this getter's body is placed into each of the two public getters
 * below. The id and class are therefore written only here, and both hosts stay in step when either
 * changes.
 */
private inline val AndroidExtensionsBase.ll_root: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_root, LinearLayout::class.java)

val Activity.ll_root: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_root

val Fragment.ll_root: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_root

private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * specialPriceView1 is typed BlackCardFirstOrderPriceView, while specialPriceView2 and
 * specialPriceView3 are SpecialPriceView. The class argument and the declared type name the same
 * class, so changing one means changing the other in all three properties for that id.
 */
private inline val AndroidExtensionsBase.specialPriceView1: BlackCardFirstOrderPriceView
    get() = findViewByIdCached(this, R.id.specialPriceView1, BlackCardFirstOrderPriceView::class.java)

val Activity.specialPriceView1: BlackCardFirstOrderPriceView
    get() = (this as AndroidExtensionsBase).specialPriceView1

val Fragment.specialPriceView1: BlackCardFirstOrderPriceView
    get() = (this as AndroidExtensionsBase).specialPriceView1

private inline val AndroidExtensionsBase.specialPriceView2: SpecialPriceView
    get() = findViewByIdCached(this, R.id.specialPriceView2, SpecialPriceView::class.java)

val Activity.specialPriceView2: SpecialPriceView
    get() = (this as AndroidExtensionsBase).specialPriceView2

val Fragment.specialPriceView2: SpecialPriceView
    get() = (this as AndroidExtensionsBase).specialPriceView2

private inline val AndroidExtensionsBase.specialPriceView3: SpecialPriceView
    get() = findViewByIdCached(this, R.id.specialPriceView3, SpecialPriceView::class.java)

val Activity.specialPriceView3: SpecialPriceView
    get() = (this as AndroidExtensionsBase).specialPriceView3

val Fragment.specialPriceView3: SpecialPriceView
    get() = (this as AndroidExtensionsBase).specialPriceView3

/**
 * recyclerView follows the same three-property pattern as the others: one private lookup, then an
 * Activity getter and a Fragment getter that cast and delegate.
 */
private inline val AndroidExtensionsBase.recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

val Activity.recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView

val Fragment.recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView
