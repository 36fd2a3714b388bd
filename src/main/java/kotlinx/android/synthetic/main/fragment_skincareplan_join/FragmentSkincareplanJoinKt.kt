/*
 * Exposes views of the skincare-plan join screen as extension properties on Activity and Fragment.
 * Every public getter casts its receiver to AndroidExtensionsBase and calls findViewByIdCached,
 * passing that same object as both receiver and first argument along with the R.id and the
 * expected class. Two equivalent shapes appear. The first five ids repeat the call inline, while
 * iv_content onward route through a private AndroidExtensionsBase property that makes the same
 * call. The host Activity or Fragment must implement AndroidExtensionsBase before any of these
 * properties is read.
 */
package kotlinx.android.synthetic.main.fragment_skincareplan_join

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import android.widget.RelativeLayout
import android.widget.ImageView

/**
 * Private helper on the AndroidExtensionsBase receiver; the public topBar getters below repeat its
 * call inline rather than reading it.
 */
private val AndroidExtensionsBase.topBar: View
  get() = findViewByIdCached(this, R.id.topBar, View::class.java)

public val Activity.topBar: View
  get() {
    // This is an unchecked as-cast, so an Activity that does not implement AndroidExtensionsBase
    // throws ClassCastException here instead of returning a view.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

public val Fragment.topBar: View
  get() {
    // The same cast applies to fragments, so a Fragment that does not implement
    // AndroidExtensionsBase fails here with ClassCastException.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.topBar, View::class.java)
  }

private val AndroidExtensionsBase.tv_beautySkinName: TextView
  get() = findViewByIdCached(this, R.id.tv_beautySkinName, TextView::class.java)

public val Activity.tv_beautySkinName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_beautySkinName, TextView::class.java)
  }

public val Fragment.tv_beautySkinName: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_beautySkinName, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_charm_value_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_charm_value_desc, TextView::class.java)

public val Activity.tv_charm_value_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_charm_value_desc, TextView::class.java)
  }

public val Fragment.tv_charm_value_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_charm_value_desc, TextView::class.java)
  }

private val AndroidExtensionsBase.tv_people_join_count_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_people_join_count_desc, TextView::class.java)

public val Activity.tv_people_join_count_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_people_join_count_desc, TextView::class.java)
  }

public val Fragment.tv_people_join_count_desc: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_people_join_count_desc, TextView::class.java)
  }

/**
 * The class argument is Button, so the layout must give this id a Button or a subclass of it.
 */
private val AndroidExtensionsBase.next_step_now: Button
  get() = findViewByIdCached(this, R.id.next_step_now, Button::class.java)

public val Activity.next_step_now: Button
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.next_step_now, Button::class.java)
  }

public val Fragment.next_step_now: Button
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.next_step_now, Button::class.java)
  }

/**
 * From here on, the private property holds the single findViewByIdCached call and the public
 * Activity and Fragment getters only cast and read it. A change to the id or the type is therefore
 * made in one place per view.
 */
private val AndroidExtensionsBase.iv_content: ResizableImageView
  get() = findViewByIdCached(this, R.id.iv_content, ResizableImageView::class.java)

/**
 * The same cast precondition holds: the receiver must implement AndroidExtensionsBase, or the cast
 * throws before the private getter runs.
 */
public val Activity.iv_content: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_content

/**
 * The cast is on the Fragment itself, not its host Activity, so it is the fragment class that must
 * implement AndroidExtensionsBase.
 */
public val Fragment.iv_content: ResizableImageView
  get() = (this as AndroidExtensionsBase).iv_content

private val AndroidExtensionsBase.iv_ll_content_bg: ResizableImageView
  get() = findViewByIdCached(this, R.id.iv_ll_content_bg, ResizableImageView::class.java)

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

public val Activity.tv_skin_care_tips: TextView
  get() = (this as AndroidExtensionsBase).tv_skin_care_tips

public val Fragment.tv_skin_care_tips: TextView
  get() = (this as AndroidExtensionsBase).tv_skin_care_tips

private val AndroidExtensionsBase.tv_tipsDesc: TextView
  get() = findViewByIdCached(this, R.id.tv_tipsDesc, TextView::class.java)

public val Activity.tv_tipsDesc: TextView
  get() = (this as AndroidExtensionsBase).tv_tipsDesc

public val Fragment.tv_tipsDesc: TextView
  get() = (this as AndroidExtensionsBase).tv_tipsDesc
