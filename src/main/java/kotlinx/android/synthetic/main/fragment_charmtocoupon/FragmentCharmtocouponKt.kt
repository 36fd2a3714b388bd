/*
 * Gives Fragment and Activity code typed access to five views of the fragment_charmtocoupon
 * layout: a MyWaveView, two TextViews, a RecyclerView and a LinearLayout with the id
 * seller_order_recycler_empty. Each id has a Fragment getter and an Activity getter that cast the
 * receiver to AndroidExtensionsBase before calling findViewByIdCached, plus a private getter on
 * AndroidExtensionsBase itself. A getter uses nothing but its receiver, a fixed R.id and a class
 * token, so the same property name resolves to the Fragment or the Activity version purely by the
 * receiver's static type.
 */
@file:JvmName("FragmentCharmtocouponKt")

package kotlinx.android.synthetic.main.fragment_charmtocoupon

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * MyWaveView is passed as the class token, so the lookup asks for the app's own widget type rather
 * than a platform View.
 */
val Fragment.waveline: MyWaveView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.waveline, MyWaveView::class.java)

val Activity.waveline: MyWaveView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.waveline, MyWaveView::class.java)

private val AndroidExtensionsBase.waveline: MyWaveView
    get() = findViewByIdCached(this, R.id.waveline, MyWaveView::class.java)

val Fragment.charm_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.charm_tv, TextView::class.java)

val Activity.charm_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.charm_tv, TextView::class.java)

private val AndroidExtensionsBase.charm_tv: TextView
    get() = findViewByIdCached(this, R.id.charm_tv, TextView::class.java)

val Fragment.charm_num_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.charm_num_tv, TextView::class.java)

val Activity.charm_num_tv: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.charm_num_tv, TextView::class.java)

private val AndroidExtensionsBase.charm_num_tv: TextView
    get() = findViewByIdCached(this, R.id.charm_num_tv, TextView::class.java)

/**
 * The same cast rule as the other Fragment getters applies here: a Fragment that is not an
 * AndroidExtensionsBase throws ClassCastException.
 */
val Fragment.seller_order_store_recycler: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.seller_order_store_recycler, RecyclerView::class.java)

val Activity.seller_order_store_recycler: RecyclerView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.seller_order_store_recycler, RecyclerView::class.java)

private val AndroidExtensionsBase.seller_order_store_recycler: RecyclerView
    get() = findViewByIdCached(this, R.id.seller_order_store_recycler, RecyclerView::class.java)

/**
 * seller_order_recycler_empty and seller_order_store_recycler are separate ids, each fetched by
 * its own getter, so reading one does not fetch the other.
 */
val Fragment.seller_order_recycler_empty: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.seller_order_recycler_empty, LinearLayout::class.java)

val Activity.seller_order_recycler_empty: LinearLayout
    get() = (this as AndroidExtensionsBase).findViewByIdCached(
            this, R.id.seller_order_recycler_empty, LinearLayout::class.java)

private val AndroidExtensionsBase.seller_order_recycler_empty: LinearLayout
    get() = findViewByIdCached(this, R.id.seller_order_recycler_empty, LinearLayout::class.java)
