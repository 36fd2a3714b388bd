/*
 * Gives Activity and Fragment typed accessors for six views in the first treatment-step multi-item
 * layout: two images, a title, a description and two RecyclerViews. Each view follows the same
 * three-part pattern. A private inline getter on AndroidExtensionsBase calls findViewByIdCached
 * with the id and class. The public getters cast the receiver to that interface before reading,
 * which throws ClassCastException if the receiver doesn't implement it.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step_multiitem_type_0

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.ivImg: AppCompatImageView
    get() = findViewByIdCached(this, R.id.ivImg, AppCompatImageView::class.java)

public val Activity.ivImg: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivImg

public val Fragment.ivImg: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivImg

private inline val AndroidExtensionsBase.ivModeChange: AppCompatImageView
    get() = findViewByIdCached(this, R.id.ivModeChange, AppCompatImageView::class.java)

public val Activity.ivModeChange: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivModeChange

public val Fragment.ivModeChange: AppCompatImageView
    get() = (this as AndroidExtensionsBase).ivModeChange

/**
 * tvTitle is requested as a plain TextView, while tvDesc below is an AppCompatTextView. Each class
 * argument matches its own property type, so changing one view's type means changing both the
 * declaration and the argument.
 */
private inline val AndroidExtensionsBase.tvTitle: TextView
    get() = findViewByIdCached(this, R.id.tvTitle, TextView::class.java)

public val Activity.tvTitle: TextView
    get() = (this as AndroidExtensionsBase).tvTitle

public val Fragment.tvTitle: TextView
    get() = (this as AndroidExtensionsBase).tvTitle

private inline val AndroidExtensionsBase.tvDesc: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tvDesc, AppCompatTextView::class.java)

public val Activity.tvDesc: AppCompatTextView
    get() = (this as AndroidExtensionsBase).tvDesc

public val Fragment.tvDesc: AppCompatTextView
    get() = (this as AndroidExtensionsBase).tvDesc

/**
 * Only the RecyclerView itself is returned; nothing here attaches an adapter or layout manager.
 */
private inline val AndroidExtensionsBase.leftRecyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.leftRecyclerView, RecyclerView::class.java)

public val Activity.leftRecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).leftRecyclerView

public val Fragment.leftRecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).leftRecyclerView

private inline val AndroidExtensionsBase.rightRecyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.rightRecyclerView, RecyclerView::class.java)

public val Activity.rightRecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).rightRecyclerView

public val Fragment.rightRecyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).rightRecyclerView
