/*
 * Exposes the views of the media share dialog layout as typed extension properties, with three
 * forms for each view id: a private one on AndroidExtensionsBase and public ones on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and calls
 * findViewByIdCached with the receiver, the R.id constant and the expected class. Any Activity or
 * Fragment that reads these properties must therefore be an AndroidExtensionsBase, or the cast
 * throws ClassCastException. Nothing is stored in this file, so each read of a property runs its
 * getter again.
 */
package kotlinx.android.synthetic.main.layout_media_share_youmeng_dialog

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.SquareImageView40
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This private form serves receivers already typed as AndroidExtensionsBase, so it needs no cast,
 * and it is visible only inside this file.
 */
private val AndroidExtensionsBase.`prl_container`: PercentRelativeLayout
  get() = findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java)

/**
 * Reading activity.prl_container resolves R.id.prl_container through the activity cast to
 * AndroidExtensionsBase, and the activity itself is also passed as the first argument.
 */
public val Activity.`prl_container`: PercentRelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.prl_container,
      PercentRelativeLayout::class.java)

/**
 * This Fragment form repeats the Activity lookup with the fragment as both the cast receiver and
 * the first argument.
 */
public val Fragment.`prl_container`: PercentRelativeLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.prl_container,
      PercentRelativeLayout::class.java)

/**
 * The FrameLayout class token passed here sets the type the caller gets back, so callers need no
 * cast of their own.
 */
private val AndroidExtensionsBase.`fv_share_content`: FrameLayout
  get() = findViewByIdCached(this, R.id.fv_share_content, FrameLayout::class.java)

public val Activity.`fv_share_content`: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fv_share_content,
      FrameLayout::class.java)

public val Fragment.`fv_share_content`: FrameLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.fv_share_content,
      FrameLayout::class.java)

/**
 * ll_top1 follows the same three-receiver pattern, and its result is typed LinearLayout.
 */
private val AndroidExtensionsBase.`ll_top1`: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_top1, LinearLayout::class.java)

public val Activity.`ll_top1`: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_top1,
      LinearLayout::class.java)

public val Fragment.`ll_top1`: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_top1,
      LinearLayout::class.java)

/**
 * tv_year_month and tv_day have separate ids and separate getters, so reading both makes two
 * findViewByIdCached calls.
 */
private val AndroidExtensionsBase.`tv_year_month`: TextView
  get() = findViewByIdCached(this, R.id.tv_year_month, TextView::class.java)

public val Activity.`tv_year_month`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_year_month,
      TextView::class.java)

public val Fragment.`tv_year_month`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_year_month,
      TextView::class.java)

private val AndroidExtensionsBase.`tv_day`: TextView
  get() = findViewByIdCached(this, R.id.tv_day, TextView::class.java)

public val Activity.`tv_day`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_day, TextView::class.java)

public val Fragment.`tv_day`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_day, TextView::class.java)

/**
 * The Activity and Fragment forms of tv_eng_month differ only in receiver type, so a change to the
 * id or class must be made in all three forms.
 */
private val AndroidExtensionsBase.`tv_eng_month`: TextView
  get() = findViewByIdCached(this, R.id.tv_eng_month, TextView::class.java)

public val Activity.`tv_eng_month`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_eng_month,
      TextView::class.java)

public val Fragment.`tv_eng_month`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_eng_month,
      TextView::class.java)

/**
 * tv_week has only a getter, so callers can read it but never reassign it.
 */
private val AndroidExtensionsBase.`tv_week`: TextView
  get() = findViewByIdCached(this, R.id.tv_week, TextView::class.java)

public val Activity.`tv_week`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_week, TextView::class.java)

public val Fragment.`tv_week`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_week, TextView::class.java)

/**
 * tv_eng_week is a distinct id from tv_week, and each resolves its own view.
 */
private val AndroidExtensionsBase.`tv_eng_week`: TextView
  get() = findViewByIdCached(this, R.id.tv_eng_week, TextView::class.java)

public val Activity.`tv_eng_week`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_eng_week,
      TextView::class.java)

public val Fragment.`tv_eng_week`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_eng_week,
      TextView::class.java)

/**
 * This view is typed as the project widget SquareImageView40 rather than ImageView, and every form
 * passes that same class token so the declared type holds.
 */
private val AndroidExtensionsBase.`iv_share`: SquareImageView40
  get() = findViewByIdCached(this, R.id.iv_share, SquareImageView40::class.java)

public val Activity.`iv_share`: SquareImageView40
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_share,
      SquareImageView40::class.java)

public val Fragment.`iv_share`: SquareImageView40
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_share,
      SquareImageView40::class.java)

/**
 * The lookup uses the constant R.id.tv_mediaDescription, not the property name, so renaming only
 * the property would not change which view is found.
 */
private val AndroidExtensionsBase.`tv_mediaDescription`: TextView
  get() = findViewByIdCached(this, R.id.tv_mediaDescription, TextView::class.java)

public val Activity.`tv_mediaDescription`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_mediaDescription,
      TextView::class.java)

public val Fragment.`tv_mediaDescription`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_mediaDescription,
      TextView::class.java)

/**
 * ll_wx and tv_wx are looked up separately from the same receiver; tv_wx is not searched for
 * inside ll_wx.
 */
private val AndroidExtensionsBase.`ll_wx`: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_wx, LinearLayout::class.java)

public val Activity.`ll_wx`: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_wx,
      LinearLayout::class.java)

public val Fragment.`ll_wx`: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_wx,
      LinearLayout::class.java)

private val AndroidExtensionsBase.`tv_wx`: TextView
  get() = findViewByIdCached(this, R.id.tv_wx, TextView::class.java)

public val Activity.`tv_wx`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_wx, TextView::class.java)

public val Fragment.`tv_wx`: TextView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_wx, TextView::class.java)

/**
 * rll_bottom is typed as the project's RoundLinearLayout in all three forms.
 */
private val AndroidExtensionsBase.`rll_bottom`: RoundLinearLayout
  get() = findViewByIdCached(this, R.id.rll_bottom, RoundLinearLayout::class.java)

public val Activity.`rll_bottom`: RoundLinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rll_bottom,
      RoundLinearLayout::class.java)

public val Fragment.`rll_bottom`: RoundLinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rll_bottom,
      RoundLinearLayout::class.java)

/**
 * The id iv_cancle is used exactly as spelled in R.id, and the property keeps that spelling.
 */
private val AndroidExtensionsBase.`iv_cancle`: ImageView
  get() = findViewByIdCached(this, R.id.iv_cancle, ImageView::class.java)

public val Activity.`iv_cancle`: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_cancle,
      ImageView::class.java)

public val Fragment.`iv_cancle`: ImageView
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_cancle,
      ImageView::class.java)

/**
 * llWeixin is a different id from ll_wx, so these two properties resolve different views.
 */
private val AndroidExtensionsBase.`llWeixin`: LinearLayout
  get() = findViewByIdCached(this, R.id.llWeixin, LinearLayout::class.java)

public val Activity.`llWeixin`: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.llWeixin,
      LinearLayout::class.java)

public val Fragment.`llWeixin`: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.llWeixin,
      LinearLayout::class.java)

private val AndroidExtensionsBase.`llFriendCircle`: LinearLayout
  get() = findViewByIdCached(this, R.id.llFriendCircle, LinearLayout::class.java)

public val Activity.`llFriendCircle`: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.llFriendCircle,
      LinearLayout::class.java)

/**
 * Like every other Fragment getter here, reading this from a Fragment that is not an
 * AndroidExtensionsBase throws ClassCastException.
 */
public val Fragment.`llFriendCircle`: LinearLayout
  get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.llFriendCircle,
      LinearLayout::class.java)
