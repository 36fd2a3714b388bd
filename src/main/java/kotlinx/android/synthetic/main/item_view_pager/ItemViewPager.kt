/*
 * Exposes seven views as properties on Activity and Fragment: one LinearLayout, four TextViews and
 * two ImageViews. Each view has a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the id and widget class. Two public getters then cast their receiver to
 * AndroidExtensionsBase and reuse that private getter. The public getters work only on a host that
 * implements AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.item_view_pager

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into the two public getters below,
 * so each view's lookup call and id are written in one place.
 */
private inline val AndroidExtensionsBase.ll_item_vp: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_item_vp, LinearLayout::class.java)

/**
 * Reading this from an Activity that is not an AndroidExtensionsBase throws ClassCastException at
 * the cast.
 */
public val Activity.ll_item_vp: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_item_vp

public val Fragment.ll_item_vp: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_item_vp

/**
 * As with ll_item_vp, the property type and the class argument are passed as a pair, so changing
 * the widget type means changing both together.
 */
private inline val AndroidExtensionsBase.tv_durationIcon: TextView
  get() = findViewByIdCached(this, R.id.tv_durationIcon, TextView::class.java)

public val Activity.tv_durationIcon: TextView
  get() = (this as AndroidExtensionsBase).tv_durationIcon

public val Fragment.tv_durationIcon: TextView
  get() = (this as AndroidExtensionsBase).tv_durationIcon

private inline val AndroidExtensionsBase.modeName_tv: TextView
  get() = findViewByIdCached(this, R.id.modeName_tv, TextView::class.java)

public val Activity.modeName_tv: TextView
  get() = (this as AndroidExtensionsBase).modeName_tv

public val Fragment.modeName_tv: TextView
  get() = (this as AndroidExtensionsBase).modeName_tv

private inline val AndroidExtensionsBase.durationIcon_img: ImageView
  get() = findViewByIdCached(this, R.id.durationIcon_img, ImageView::class.java)

public val Activity.durationIcon_img: ImageView
  get() = (this as AndroidExtensionsBase).durationIcon_img

public val Fragment.durationIcon_img: ImageView
  get() = (this as AndroidExtensionsBase).durationIcon_img

private inline val AndroidExtensionsBase.durationTxt_tv: TextView
  get() = findViewByIdCached(this, R.id.durationTxt_tv, TextView::class.java)

public val Activity.durationTxt_tv: TextView
  get() = (this as AndroidExtensionsBase).durationTxt_tv

public val Fragment.durationTxt_tv: TextView
  get() = (this as AndroidExtensionsBase).durationTxt_tv

private inline val AndroidExtensionsBase.modeDesc_tv: TextView
  get() = findViewByIdCached(this, R.id.modeDesc_tv, TextView::class.java)

public val Activity.modeDesc_tv: TextView
  get() = (this as AndroidExtensionsBase).modeDesc_tv

public val Fragment.modeDesc_tv: TextView
  get() = (this as AndroidExtensionsBase).modeDesc_tv

private inline val AndroidExtensionsBase.modeImg_img: ImageView
  get() = findViewByIdCached(this, R.id.modeImg_img, ImageView::class.java)

public val Activity.modeImg_img: ImageView
  get() = (this as AndroidExtensionsBase).modeImg_img

public val Fragment.modeImg_img: ImageView
  get() = (this as AndroidExtensionsBase).modeImg_img
