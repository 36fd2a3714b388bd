/*
 * Supplies typed view properties for a dialog layout on both Activity and Fragment receivers, with
 * ids from the foreoasianapp R class. Every public getter casts the receiver to
 * AndroidExtensionsBase, then within run passes that base, the id and the target class to
 * findViewByIdCached; the class argument matches the declared return type, including the custom
 * MoneyTextView and the percent-layout container. The private AndroidExtensionsBase variants make
 * the same call without a cast.
 */
package kotlinx.android.synthetic.main.layout_dialog_blackcard_notjoined_savemoney

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.prl_container: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * Throws ClassCastException on the first read if the Activity does not implement
 * AndroidExtensionsBase; the extension compiles for any Activity, so the check happens only at run
 * time.
 */
val Activity.prl_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java) }

/**
 * Shares its name with the Activity version; Kotlin chooses by the static receiver type, and the
 * same run-time cast rule applies to the Fragment.
 */
val Fragment.prl_container: PercentRelativeLayout
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java) }

private val AndroidExtensionsBase.ll_top_view: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_top_view, LinearLayout::class.java)

val Activity.ll_top_view: LinearLayout
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.ll_top_view, LinearLayout::class.java) }

val Fragment.ll_top_view: LinearLayout
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.ll_top_view, LinearLayout::class.java) }

private val AndroidExtensionsBase.iv_top_bg: ImageView
    get() = findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java)

val Activity.iv_top_bg: ImageView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java) }

val Fragment.iv_top_bg: ImageView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java) }

/**
 * The class passed here is MoneyTextView from the app's currencyview package, so callers get its
 * own API directly rather than a plain TextView.
 */
private val AndroidExtensionsBase.tv_currencytextview: MoneyTextView
    get() = findViewByIdCached(this, R.id.tv_currencytextview, MoneyTextView::class.java)

val Activity.tv_currencytextview: MoneyTextView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tv_currencytextview, MoneyTextView::class.java) }

val Fragment.tv_currencytextview: MoneyTextView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.tv_currencytextview, MoneyTextView::class.java) }

private val AndroidExtensionsBase.recyclerview: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java)

/**
 * Each read repeats the findViewByIdCached call, and nothing is stored in this file.
 */
val Activity.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java) }

val Fragment.recyclerview: RecyclerView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java) }

private val AndroidExtensionsBase.iv_colse: ImageView
    get() = findViewByIdCached(this, R.id.iv_colse, ImageView::class.java)

val Activity.iv_colse: ImageView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.iv_colse, ImageView::class.java) }

val Fragment.iv_colse: ImageView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.iv_colse, ImageView::class.java) }
