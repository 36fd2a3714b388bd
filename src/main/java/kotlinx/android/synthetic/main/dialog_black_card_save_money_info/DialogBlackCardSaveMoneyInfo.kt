/*
 * Exposes the views of the black card save-money info dialog as typed properties on Activity and
 * Fragment: a title card and its text, an info container holding a MaxHeightRecyclerView, a
 * description and a cancel image. Every view follows one pattern: a private inline variant on
 * AndroidExtensionsBase, plus public Activity and Fragment getters that cast to
 * AndroidExtensionsBase and call findViewByIdCached with the ID and the expected class. Extension
 * properties have no backing field, so each read goes back through that call.
 */
package kotlinx.android.synthetic.main.dialog_black_card_save_money_info

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MaxHeightRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Calls findViewByIdCached on the receiver directly, with no cast, so it works for any
 * AndroidExtensionsBase rather than only an Activity or Fragment.
 */
private inline val AndroidExtensionsBase.cv_title: CardView
  get() = findViewByIdCached(this, R.id.cv_title, CardView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * and the class argument makes the result a CardView.
 */
public val Activity.cv_title: CardView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cv_title,
      CardView::class.java)

public val Fragment.cv_title: CardView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cv_title,
      CardView::class.java)

private inline val AndroidExtensionsBase.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Activity.tv_title: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Fragment.tv_title: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private inline val AndroidExtensionsBase.ll_save_money_info: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_save_money_info, LinearLayout::class.java)

public val Activity.ll_save_money_info: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_save_money_info,
      LinearLayout::class.java)

public val Fragment.ll_save_money_info: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_save_money_info,
      LinearLayout::class.java)

/**
 * Typed as the app's MaxHeightRecyclerView rather than a plain RecyclerView, so callers reach its
 * own members without a further cast.
 */
private inline val AndroidExtensionsBase.rv_save_money_info: MaxHeightRecyclerView
  get() = findViewByIdCached(this, R.id.rv_save_money_info, MaxHeightRecyclerView::class.java)

public val Activity.rv_save_money_info: MaxHeightRecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_save_money_info,
      MaxHeightRecyclerView::class.java)

public val Fragment.rv_save_money_info: MaxHeightRecyclerView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rv_save_money_info,
      MaxHeightRecyclerView::class.java)

private inline val AndroidExtensionsBase.tv_desc: TextView
  get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Activity.tv_desc: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Fragment.tv_desc: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

private inline val AndroidExtensionsBase.iv_cancel: ImageView
  get() = findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

public val Activity.iv_cancel: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

public val Fragment.iv_cancel: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)
