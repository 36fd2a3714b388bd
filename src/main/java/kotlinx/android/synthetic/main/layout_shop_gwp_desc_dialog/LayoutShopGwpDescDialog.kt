/*
 * Gives Activity and Fragment hosts property access to the views of layout_shop_gwp_desc_dialog.
 * Each view id gets three declarations: a private inline getter on AndroidExtensionsBase that
 * calls findViewByIdCached, and public Activity and Fragment getters that cast the host to
 * AndroidExtensionsBase and delegate to that getter. Lookup results are held by the host through
 * findViewByIdCached rather than in this file, and these extensions add no state of their own.
 */
package kotlinx.android.synthetic.main.layout_shop_gwp_desc_dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

// Activity and Fragment hosts implement AndroidExtensionsBase, which caches the looked-up views.
private inline val AndroidExtensionsBase.view_cancle: View get() = findViewByIdCached(this, R.id.view_cancle, View::class.java)

/**
 * The as-cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, and there is no fallback to an uncached lookup. The getter is public but
 * not inline, which is what allows it to call the private inline helper.
 */
public val Activity.view_cancle: View get() = (this as AndroidExtensionsBase).view_cancle

/**
 * A Fragment host has the same requirement: it must implement AndroidExtensionsBase, or the cast
 * fails on first access.
 */
public val Fragment.view_cancle: View get() = (this as AndroidExtensionsBase).view_cancle

private inline val AndroidExtensionsBase.ll_content: RoundLinearLayout get() = findViewByIdCached(this, R.id.ll_content, RoundLinearLayout::class.java)

public val Activity.ll_content: RoundLinearLayout get() = (this as AndroidExtensionsBase).ll_content

public val Fragment.ll_content: RoundLinearLayout get() = (this as AndroidExtensionsBase).ll_content

private inline val AndroidExtensionsBase.iv_cancle: ImageView get() = findViewByIdCached(this, R.id.iv_cancle, ImageView::class.java)

public val Activity.iv_cancle: ImageView get() = (this as AndroidExtensionsBase).iv_cancle

public val Fragment.iv_cancle: ImageView get() = (this as AndroidExtensionsBase).iv_cancle

private inline val AndroidExtensionsBase.ll_gwp: LinearLayout get() = findViewByIdCached(this, R.id.ll_gwp, LinearLayout::class.java)

public val Activity.ll_gwp: LinearLayout get() = (this as AndroidExtensionsBase).ll_gwp

public val Fragment.ll_gwp: LinearLayout get() = (this as AndroidExtensionsBase).ll_gwp

private inline val AndroidExtensionsBase.tv_gwp_activity_title: TextView get() = findViewByIdCached(this, R.id.tv_gwp_activity_title, TextView::class.java)

public val Activity.tv_gwp_activity_title: TextView get() = (this as AndroidExtensionsBase).tv_gwp_activity_title

public val Fragment.tv_gwp_activity_title: TextView get() = (this as AndroidExtensionsBase).tv_gwp_activity_title

/**
 * ll_gwp, ll_content and tv_countdown_tv_title also exist in the discount dialog file, but in a
 * different package and on View receivers. The imports in a caller decide which set applies.
 */
private inline val AndroidExtensionsBase.tv_countdown_tv_title: TextView get() = findViewByIdCached(this, R.id.tv_countdown_tv_title, TextView::class.java)

public val Activity.tv_countdown_tv_title: TextView get() = (this as AndroidExtensionsBase).tv_countdown_tv_title

public val Fragment.tv_countdown_tv_title: TextView get() = (this as AndroidExtensionsBase).tv_countdown_tv_title

/**
 * Typing the result as CountdownView exposes that library's countdown API directly, without a cast
 * at the call site.
 */
private inline val AndroidExtensionsBase.countdown_tv: CountdownView get() = findViewByIdCached(this, R.id.countdown_tv, CountdownView::class.java)

public val Activity.countdown_tv: CountdownView get() = (this as AndroidExtensionsBase).countdown_tv

public val Fragment.countdown_tv: CountdownView get() = (this as AndroidExtensionsBase).countdown_tv


private inline val AndroidExtensionsBase.tv_desc: TextView get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Activity.tv_desc: TextView get() = (this as AndroidExtensionsBase).tv_desc

public val Fragment.tv_desc: TextView get() = (this as AndroidExtensionsBase).tv_desc

/**
 * The RecyclerView is returned as declared. A RecyclerView shows no rows until it is given a
 * LayoutManager and an adapter, and these getters set neither.
 */
private inline val AndroidExtensionsBase.recycler_view: RecyclerView get() = findViewByIdCached(this, R.id.recycler_view, RecyclerView::class.java)

public val Activity.recycler_view: RecyclerView get() = (this as AndroidExtensionsBase).recycler_view

public val Fragment.recycler_view: RecyclerView get() = (this as AndroidExtensionsBase).recycler_view
