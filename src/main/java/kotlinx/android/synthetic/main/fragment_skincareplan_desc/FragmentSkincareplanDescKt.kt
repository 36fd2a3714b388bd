/*
 * Exposes the views of one layout as typed properties on Activity and Fragment, covering a top
 * bar, a GIF view, charm value texts, a list, a slide-to-unlock rail with its shining label and
 * lock button, content and tip images, and text and video containers. Each public getter casts its
 * receiver to AndroidExtensionsBase and calls findViewByIdCached, passing the receiver itself, the
 * R.id constant and the expected class. The file uses two styles. The inline getters at the top
 * repeat that call in full for each receiver type. The later non-inline getters forward to a
 * private AndroidExtensionsBase extension that makes the call. Reading any of these properties on
 * an Activity or Fragment that does not implement AndroidExtensionsBase throws ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_skincareplan_desc

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.slidelock.ShineTextView
import com.dorrefen.foreoasianapp.widget.slidelock.SlideLockView
import com.kanyun.kace.AndroidExtensionsBase

import pl.droidsonroids.gif.GifImageView
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import android.widget.RelativeLayout

/**
 * This private extension holds the same lookup as the public getters below. The public inline
 * getters cannot call it, because a public inline function may not reference private declarations,
 * so each of them repeats the call.
 */
private inline val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public inline val Activity.topBar: View
  get() {
    // The unchecked as-cast throws ClassCastException when this Activity does not implement
    // AndroidExtensionsBase, so the property may only be read on activities that do.
    val base = this as AndroidExtensionsBase
    // The base is passed both as receiver and as first argument. Reading topBar, for example,
    // issues findViewByIdCached(base, R.id.topBar, View::class.java) on the activity itself.
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

public inline val Fragment.topBar: View
  get() {
    // This is the same cast as the Activity version, so a Fragment must implement
    // AndroidExtensionsBase too. The fragment itself is what gets passed, not its host activity.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

private inline val AndroidExtensionsBase.mgifImageView: GifImageView
  get() = findViewByIdCached(this, R.id.mgifImageView, GifImageView::class.java)

/**
 * Requests GifImageView, so callers get that type directly without a cast.
 */
public inline val Activity.mgifImageView: GifImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.mgifImageView, GifImageView::class.java)
  }

public inline val Fragment.mgifImageView: GifImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.mgifImageView, GifImageView::class.java)
  }

private inline val AndroidExtensionsBase.tv_charm_value_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_charm_value_desc, TextView::class.java)

public inline val Activity.tv_charm_value_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_charm_value_desc, TextView::class.java)
  }

public inline val Fragment.tv_charm_value_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_charm_value_desc, TextView::class.java)
  }

private inline val AndroidExtensionsBase.tv_charm_value_count: TextView
  get() = findViewByIdCached(this, R.id.tv_charm_value_count, TextView::class.java)

/**
 * tv_charm_value_desc, tv_charm_value_count and tv_charm_value_desc_tian are three distinct ids,
 * each with its own lookup, so reading all three costs three calls.
 */
public inline val Activity.tv_charm_value_count: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_charm_value_count, TextView::class.java)
  }

public inline val Fragment.tv_charm_value_count: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_charm_value_count, TextView::class.java)
  }

private inline val AndroidExtensionsBase.tv_charm_value_desc_tian: TextView
  get() = findViewByIdCached(this, R.id.tv_charm_value_desc_tian, TextView::class.java)

public inline val Activity.tv_charm_value_desc_tian: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_charm_value_desc_tian, TextView::class.java)
  }

public inline val Fragment.tv_charm_value_desc_tian: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_charm_value_desc_tian, TextView::class.java)
  }

private inline val AndroidExtensionsBase.recyclerView: RecyclerView
  get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

/**
 * This id is recyclerView, which is separate from recycler_view in the setufo layout properties;
 * the two names are not interchangeable.
 */
public inline val Activity.recyclerView: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
  }

public inline val Fragment.recyclerView: RecyclerView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
  }

private inline val AndroidExtensionsBase.ll_bottom: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)

/**
 * ll_bottom is also declared for View receivers in the setufo package, and the import decides
 * which one a call uses.
 */
public inline val Activity.ll_bottom: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_bottom, LinearLayout::class.java)
  }

public inline val Fragment.ll_bottom: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_bottom, LinearLayout::class.java)
  }

private inline val AndroidExtensionsBase.tv_open_skin_card_hint: TextView
  get() = findViewByIdCached(this, R.id.tv_open_skin_card_hint, TextView::class.java)

public inline val Activity.tv_open_skin_card_hint: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_open_skin_card_hint, TextView::class.java)
  }

public inline val Fragment.tv_open_skin_card_hint: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_open_skin_card_hint, TextView::class.java)
  }

private inline val AndroidExtensionsBase.slide_rail: SlideLockView
  get() = findViewByIdCached(this, R.id.slide_rail, SlideLockView::class.java)

/**
 * The rail, its ShineTextView label and lock_btn are three separate lookups. Code that drives the
 * slide lock reads each one on its own.
 */
public inline val Activity.slide_rail: SlideLockView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.slide_rail, SlideLockView::class.java)
  }

public inline val Fragment.slide_rail: SlideLockView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.slide_rail, SlideLockView::class.java)
  }

private inline val AndroidExtensionsBase.tv_slide_rail_content: ShineTextView
  get() = findViewByIdCached(this, R.id.tv_slide_rail_content, ShineTextView::class.java)

public inline val Activity.tv_slide_rail_content: ShineTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_slide_rail_content, ShineTextView::class.java)
  }

public inline val Fragment.tv_slide_rail_content: ShineTextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_slide_rail_content, ShineTextView::class.java)
  }

private inline val AndroidExtensionsBase.lock_btn: ImageView
  get() = findViewByIdCached(this, R.id.lock_btn, ImageView::class.java)

/**
 * The lock button is requested as a plain ImageView, so only ImageView members are available
 * without a further cast.
 */
public inline val Activity.lock_btn: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.lock_btn, ImageView::class.java)
  }

public inline val Fragment.lock_btn: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.lock_btn, ImageView::class.java)
  }

/**
 * From here on the getters are not inline. The public getters can read this private extension,
 * which non-inline bodies are allowed to do, so the lookup for each id is written once and call
 * sites hold a call instead of a copy.
 */
private val AndroidExtensionsBase.iv_content: ResizableImageView
  get() = findViewByIdCached(this, R.id.iv_content, ResizableImageView::class.java)

/**
 * This getter casts and forwards, so a change to the id or type in the private extension above
 * reaches both Activity and Fragment readers at once.
 */
public val Activity.iv_content: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_content

public val Fragment.iv_content: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_content

private val AndroidExtensionsBase.iv_ll_content_bg: ResizableImageView
  get() = findViewByIdCached(this, R.id.iv_ll_content_bg, ResizableImageView::class.java)

/**
 * This forwards to the background image's private extension. It follows the same rule as
 * iv_content: the cast fails on an activity that lacks AndroidExtensionsBase.
 */
public val Activity.iv_ll_content_bg: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_ll_content_bg

public val Fragment.iv_ll_content_bg: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_ll_content_bg

private val AndroidExtensionsBase.iv_tipsImg: ImageView
  get() = findViewByIdCached(this, R.id.iv_tipsImg, ImageView::class.java)

public val Activity.iv_tipsImg: ImageView
  get() = (this as AndroidExtensionsBase).iv_tipsImg

public val Fragment.iv_tipsImg: ImageView
  get() = (this as AndroidExtensionsBase).iv_tipsImg

private val AndroidExtensionsBase.rl_text_type: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_text_type, RelativeLayout::class.java)

/**
 * rl_text_type and rl_video_type are separate containers with separate lookups, so code that
 * switches between them reads both.
 */
public val Activity.rl_text_type: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_text_type

public val Fragment.rl_text_type: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_text_type

private val AndroidExtensionsBase.rl_video_type: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_video_type, RelativeLayout::class.java)

public val Activity.rl_video_type: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_video_type

public val Fragment.rl_video_type: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_video_type

private val AndroidExtensionsBase.tv_skin_care_tips: TextView
  get() = findViewByIdCached(this, R.id.tv_skin_care_tips, TextView::class.java)

/**
 * tv_skin_care_tips and tv_tipsDesc are distinct TextView ids, each resolved by its own private
 * extension.
 */
public val Activity.tv_skin_care_tips: TextView
  get() = (this as AndroidExtensionsBase).tv_skin_care_tips

public val Fragment.tv_skin_care_tips: TextView
  get() = (this as AndroidExtensionsBase).tv_skin_care_tips

private val AndroidExtensionsBase.tv_tipsDesc: TextView
  get() = findViewByIdCached(this, R.id.tv_tipsDesc, TextView::class.java)

public val Activity.tv_tipsDesc: TextView
  get() = (this as AndroidExtensionsBase).tv_tipsDesc

/**
 * The Fragment form passes the fragment, not its activity, to the shared extension. A fragment
 * that does not implement AndroidExtensionsBase fails here even if its activity does.
 */
public val Fragment.tv_tipsDesc: TextView
  get() = (this as AndroidExtensionsBase).tv_tipsDesc
