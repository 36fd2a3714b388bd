/*
 * Gives Activity and Fragment code direct, typed access to the views of the treatment info layout:
 * a toolbar, two cards, several text views and a RecyclerView. Each view has three inline
 * properties with the same name: a private one on AndroidExtensionsBase and public ones on
 * Activity and Fragment. The public ones cast the receiver to AndroidExtensionsBase and call its
 * findViewByIdCached with the receiver, an id from the common resource library's R class and the
 * expected class. These properties keep no state of their own, so any reuse between reads depends
 * on findViewByIdCached.
 */
package kotlinx.android.synthetic.main.common_treatment_info_fragment

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.AutoAdjustTextSizeByRowsTextView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This variant needs no cast because its receiver already is an AndroidExtensionsBase. Being
 * private, it is visible only inside this file.
 */
private inline val AndroidExtensionsBase.toolbar: GlobalToolbar
  get() = findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The `as` cast is a precondition. If an Activity does not implement AndroidExtensionsBase, every
 * public Activity getter here throws ClassCastException when read, before any lookup is tried.
 */
public inline val Activity.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * Fragment getters carry the same cast requirement. The fragment itself, not a View, is passed as
 * the first argument to findViewByIdCached.
 */
public inline val Fragment.toolbar: GlobalToolbar
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.toolbar, GlobalToolbar::class.java)

/**
 * The Activity and Fragment overloads for one view must keep the same id and class. If only one is
 * edited, the same name returns different views depending on the caller's type.
 */
private inline val AndroidExtensionsBase.cvTreatmentMainLayout: CardView
  get() = findViewByIdCached(this, R.id.cvTreatmentMainLayout, CardView::class.java)

public inline val Activity.cvTreatmentMainLayout: CardView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cvTreatmentMainLayout, CardView::class.java)

public inline val Fragment.cvTreatmentMainLayout: CardView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cvTreatmentMainLayout, CardView::class.java)

private inline val AndroidExtensionsBase.ivTreatmentAreaImage: AppCompatImageView
  get() = findViewByIdCached(this, R.id.ivTreatmentAreaImage, AppCompatImageView::class.java)

public inline val Activity.ivTreatmentAreaImage: AppCompatImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ivTreatmentAreaImage, AppCompatImageView::class.java)

public inline val Fragment.ivTreatmentAreaImage: AppCompatImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ivTreatmentAreaImage, AppCompatImageView::class.java)

/**
 * This property is typed as the custom AutoAdjustTextSizeByRowsTextView, so callers can use that
 * class's own members without a cast, unlike the AppCompatTextView siblings.
 */
private inline val AndroidExtensionsBase.view_text_title: AutoAdjustTextSizeByRowsTextView
  get() = findViewByIdCached(this, R.id.view_text_title, AutoAdjustTextSizeByRowsTextView::class.java)

public inline val Activity.view_text_title: AutoAdjustTextSizeByRowsTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_text_title, AutoAdjustTextSizeByRowsTextView::class.java)

public inline val Fragment.view_text_title: AutoAdjustTextSizeByRowsTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_text_title, AutoAdjustTextSizeByRowsTextView::class.java)

private inline val AndroidExtensionsBase.view_text_time_describe: AppCompatTextView
  get() = findViewByIdCached(this, R.id.view_text_time_describe, AppCompatTextView::class.java)

public inline val Activity.view_text_time_describe: AppCompatTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_text_time_describe, AppCompatTextView::class.java)

public inline val Fragment.view_text_time_describe: AppCompatTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_text_time_describe, AppCompatTextView::class.java)

/**
 * divider0 is typed as plain View, so only View members, such as visibility, are available on it
 * without a cast.
 */
private inline val AndroidExtensionsBase.divider0: View
  get() = findViewByIdCached(this, R.id.divider0, View::class.java)

public inline val Activity.divider0: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.divider0, View::class.java)

public inline val Fragment.divider0: View
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.divider0, View::class.java)

private inline val AndroidExtensionsBase.view_text_phases_describe: AppCompatTextView
  get() = findViewByIdCached(this, R.id.view_text_phases_describe, AppCompatTextView::class.java)

public inline val Activity.view_text_phases_describe: AppCompatTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_text_phases_describe, AppCompatTextView::class.java)

public inline val Fragment.view_text_phases_describe: AppCompatTextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.view_text_phases_describe, AppCompatTextView::class.java)

private inline val AndroidExtensionsBase.cvTreatmentSubTipLayout: CardView
  get() = findViewByIdCached(this, R.id.cvTreatmentSubTipLayout, CardView::class.java)

public inline val Activity.cvTreatmentSubTipLayout: CardView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cvTreatmentSubTipLayout, CardView::class.java)

public inline val Fragment.cvTreatmentSubTipLayout: CardView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cvTreatmentSubTipLayout, CardView::class.java)

private inline val AndroidExtensionsBase.tvTipTitle: TextView
  get() = findViewByIdCached(this, R.id.tvTipTitle, TextView::class.java)

public inline val Activity.tvTipTitle: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTipTitle, TextView::class.java)

public inline val Fragment.tvTipTitle: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTipTitle, TextView::class.java)

private inline val AndroidExtensionsBase.tvTipDesc: TextView
  get() = findViewByIdCached(this, R.id.tvTipDesc, TextView::class.java)

public inline val Activity.tvTipDesc: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTipDesc, TextView::class.java)

public inline val Fragment.tvTipDesc: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTipDesc, TextView::class.java)

private inline val AndroidExtensionsBase.tvTreatmentRoutineSubtitle: TextView
  get() = findViewByIdCached(this, R.id.tvTreatmentRoutineSubtitle, TextView::class.java)

public inline val Activity.tvTreatmentRoutineSubtitle: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTreatmentRoutineSubtitle, TextView::class.java)

public inline val Fragment.tvTreatmentRoutineSubtitle: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tvTreatmentRoutineSubtitle, TextView::class.java)

/**
 * The property name and R.id.recycleView are separate identifiers with the same spelling. Renaming
 * one does not rename the other, so the lookup keeps using whatever id is written here.
 */
private inline val AndroidExtensionsBase.recycleView: RecyclerView
  get() = findViewByIdCached(this, R.id.recycleView, RecyclerView::class.java)

public inline val Activity.recycleView: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.recycleView, RecyclerView::class.java)

public inline val Fragment.recycleView: RecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.recycleView, RecyclerView::class.java)
