/*
 * Exposes the views of the zoning-set fragment layout as extension properties, one set of three
 * per view id. The public getters on Activity and on Fragment cast the receiver to
 * AndroidExtensionsBase, then call findViewByIdCached on it, passing that same object as the first
 * argument along with the R.id constant and the expected class. The private property on
 * AndroidExtensionsBase makes the same call with the receiver directly. Because every property is
 * inline, the cast and the call are copied into the caller, so an Activity or Fragment that does
 * not implement AndroidExtensionsBase fails with ClassCastException at the point of the read.
 */
package kotlinx.android.synthetic.main.layout_fragment_luna_mini3__zoning_set

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Makes the same lookup as the public pair below, but it is typed on AndroidExtensionsBase itself,
 * so no cast is needed, and private visibility limits it to this file.
 */
private inline val AndroidExtensionsBase.`model_icon_img`: ImageView
  get() = findViewByIdCached(this, R.id.model_icon_img, android.widget.ImageView::class.java)

/**
 * Reading activity.model_icon_img expands to the cast below, followed by findViewByIdCached(base,
 * R.id.model_icon_img, ImageView::class.java).
 */
public inline val Activity.`model_icon_img`: ImageView
  get() {
    // This compiles for any Activity, but at runtime only instances that also implement
    // AndroidExtensionsBase get through; any other instance throws ClassCastException instead of
    // yielding null.
    val base = this as AndroidExtensionsBase
    // base is both the receiver and the first argument, and the third argument is the only type
    // information the call receives, so it is kept equal to the ImageView property type.
    return base.findViewByIdCached(base, R.id.model_icon_img, android.widget.ImageView::class.java)
  }

/**
 * A Fragment is not an Activity, so the same property name needs its own receiver type and its own
 * cast to work inside a fragment.
 */
public inline val Fragment.`model_icon_img`: ImageView
  get() {
    // As with the Activity variant, a Fragment subclass that lacks AndroidExtensionsBase throws
    // here, before any lookup runs.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.model_icon_img, android.widget.ImageView::class.java)
  }

/**
 * Each of the zoning rows 1 to 4 gets a LinearLayout id ll_zoning_N and a TextView id
 * ll_zoning_tvN. Renaming one of these ids in the layout removes the generated R.id constant that
 * all three getters use, so the three have to change together.
 */
private inline val AndroidExtensionsBase.`ll_zoning_1`: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_zoning_1, android.widget.LinearLayout::class.java)

public inline val Activity.`ll_zoning_1`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_1, android.widget.LinearLayout::class.java)
  }

public inline val Fragment.`ll_zoning_1`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_1, android.widget.LinearLayout::class.java)
  }

/**
 * Typed as TextView, so a caller can set the row label directly from the result without casting.
 */
private inline val AndroidExtensionsBase.`ll_zoning_tv1`: TextView
  get() = findViewByIdCached(this, R.id.ll_zoning_tv1, android.widget.TextView::class.java)

public inline val Activity.`ll_zoning_tv1`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_tv1, android.widget.TextView::class.java)
  }

public inline val Fragment.`ll_zoning_tv1`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_tv1, android.widget.TextView::class.java)
  }

/**
 * Declaration order has no effect on lookups, because each property resolves its own id on its
 * own.
 */
private inline val AndroidExtensionsBase.`tv_left_title`: TextView
  get() = findViewByIdCached(this, R.id.tv_left_title, android.widget.TextView::class.java)

public inline val Activity.`tv_left_title`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_left_title, android.widget.TextView::class.java)
  }

public inline val Fragment.`tv_left_title`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_left_title, android.widget.TextView::class.java)
  }

private inline val AndroidExtensionsBase.`ll_zoning_2`: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_zoning_2, android.widget.LinearLayout::class.java)

public inline val Activity.`ll_zoning_2`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_2, android.widget.LinearLayout::class.java)
  }

public inline val Fragment.`ll_zoning_2`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_2, android.widget.LinearLayout::class.java)
  }

private inline val AndroidExtensionsBase.`ll_zoning_tv2`: TextView
  get() = findViewByIdCached(this, R.id.ll_zoning_tv2, android.widget.TextView::class.java)

public inline val Activity.`ll_zoning_tv2`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_tv2, android.widget.TextView::class.java)
  }

public inline val Fragment.`ll_zoning_tv2`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_tv2, android.widget.TextView::class.java)
  }

/**
 * Like tv_left_title, this is a plain TextView lookup, and its Activity and Fragment variants
 * below differ only in receiver type.
 */
private inline val AndroidExtensionsBase.`tv_right_title`: TextView
  get() = findViewByIdCached(this, R.id.tv_right_title, android.widget.TextView::class.java)

public inline val Activity.`tv_right_title`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_right_title, android.widget.TextView::class.java)
  }

public inline val Fragment.`tv_right_title`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_right_title, android.widget.TextView::class.java)
  }

private inline val AndroidExtensionsBase.`ll_zoning_3`: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_zoning_3, android.widget.LinearLayout::class.java)

public inline val Activity.`ll_zoning_3`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_3, android.widget.LinearLayout::class.java)
  }

public inline val Fragment.`ll_zoning_3`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_3, android.widget.LinearLayout::class.java)
  }

private inline val AndroidExtensionsBase.`ll_zoning_tv3`: TextView
  get() = findViewByIdCached(this, R.id.ll_zoning_tv3, android.widget.TextView::class.java)

public inline val Activity.`ll_zoning_tv3`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_tv3, android.widget.TextView::class.java)
  }

public inline val Fragment.`ll_zoning_tv3`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_tv3, android.widget.TextView::class.java)
  }

private inline val AndroidExtensionsBase.`ll_zoning_4`: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_zoning_4, android.widget.LinearLayout::class.java)

public inline val Activity.`ll_zoning_4`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_4, android.widget.LinearLayout::class.java)
  }

public inline val Fragment.`ll_zoning_4`: LinearLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_4, android.widget.LinearLayout::class.java)
  }

private inline val AndroidExtensionsBase.`ll_zoning_tv4`: TextView
  get() = findViewByIdCached(this, R.id.ll_zoning_tv4, android.widget.TextView::class.java)

public inline val Activity.`ll_zoning_tv4`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_tv4, android.widget.TextView::class.java)
  }

public inline val Fragment.`ll_zoning_tv4`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.ll_zoning_tv4, android.widget.TextView::class.java)
  }

/**
 * The name follows the R.id field exactly, and the backticks do not change it, since tv_t_title is
 * already a valid Kotlin identifier.
 */
private inline val AndroidExtensionsBase.`tv_t_title`: TextView
  get() = findViewByIdCached(this, R.id.tv_t_title, android.widget.TextView::class.java)

public inline val Activity.`tv_t_title`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_t_title, android.widget.TextView::class.java)
  }

public inline val Fragment.`tv_t_title`: TextView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.tv_t_title, android.widget.TextView::class.java)
  }

/**
 * EnterAnimLayout is an app class, so the property type and the fully qualified class literal must
 * name the same class for the typed lookup to line up.
 */
private inline val AndroidExtensionsBase.`anim_layout2`: EnterAnimLayout
  get() = findViewByIdCached(this, R.id.anim_layout2, com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout::class.java)

public inline val Activity.`anim_layout2`: EnterAnimLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.anim_layout2, com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout::class.java)
  }

/**
 * Fragment code reads anim_layout2 through the same cast as model_icon_img, so the same
 * AndroidExtensionsBase requirement applies.
 */
public inline val Fragment.`anim_layout2`: EnterAnimLayout
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.anim_layout2, com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout::class.java)
  }

/**
 * buttonDelete, seekBar and buttonAdd use camel-case ids, and each property name copies its R.id
 * field name as written.
 */
private inline val AndroidExtensionsBase.`buttonDelete`: ImageView
  get() = findViewByIdCached(this, R.id.buttonDelete, android.widget.ImageView::class.java)

public inline val Activity.`buttonDelete`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.buttonDelete, android.widget.ImageView::class.java)
  }

public inline val Fragment.`buttonDelete`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.buttonDelete, android.widget.ImageView::class.java)
  }

/**
 * The result is typed as the app's KBubbleSeekBar rather than a platform SeekBar, so callers reach
 * that widget's own members without a cast.
 */
private inline val AndroidExtensionsBase.`seekBar`: KBubbleSeekBar
  get() = findViewByIdCached(this, R.id.seekBar, com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar::class.java)

public inline val Activity.`seekBar`: KBubbleSeekBar
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.seekBar, com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar::class.java)
  }

public inline val Fragment.`seekBar`: KBubbleSeekBar
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.seekBar, com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar::class.java)
  }

/**
 * The property is typed as ImageView, matching the class literal passed to the lookup, and
 * buttonDelete takes the same form.
 */
private inline val AndroidExtensionsBase.`buttonAdd`: ImageView
  get() = findViewByIdCached(this, R.id.buttonAdd, android.widget.ImageView::class.java)

public inline val Activity.`buttonAdd`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.buttonAdd, android.widget.ImageView::class.java)
  }

/**
 * fragment.buttonAdd expands to the cast and then findViewByIdCached(base, R.id.buttonAdd,
 * ImageView::class.java). All three buttonAdd getters share that id and type.
 */
public inline val Fragment.`buttonAdd`: ImageView
  get() {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.buttonAdd, android.widget.ImageView::class.java)
  }
