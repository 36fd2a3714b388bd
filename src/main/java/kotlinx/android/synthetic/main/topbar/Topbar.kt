/*
 * Binds the top bar layout's views to Activity and Fragment receivers: the container, the left
 * image, the text and image titles, three MyRadioButton buttons and a right TextView. Each id has
 * one private getter on AndroidExtensionsBase that calls findViewByIdCached with the view's class.
 * It also has two public getters that cast their receiver to that interface and forward to the
 * private one. A receiver that does not implement AndroidExtensionsBase makes any public getter
 * throw ClassCastException.
 */
package kotlinx.android.synthetic.main.topbar

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.MyRadioButton
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.topBar: RelativeLayout
  get() = findViewByIdCached(this, R.id.topBar, RelativeLayout::class.java)

public val Activity.topBar: RelativeLayout
  get() = (this as AndroidExtensionsBase).topBar

/**
 * Fragment getters cast the Fragment itself, not its root view, so the Fragment class must
 * implement AndroidExtensionsBase.
 */
public val Fragment.topBar: RelativeLayout
  get() = (this as AndroidExtensionsBase).topBar

private val AndroidExtensionsBase.ivLeftImage: ImageView
  get() = findViewByIdCached(this, R.id.ivLeftImage, ImageView::class.java)

public val Activity.ivLeftImage: ImageView
  get() = (this as AndroidExtensionsBase).ivLeftImage

public val Fragment.ivLeftImage: ImageView
  get() = (this as AndroidExtensionsBase).ivLeftImage

private val AndroidExtensionsBase.tvTopTextTitle: TextView
  get() = findViewByIdCached(this, R.id.tvTopTextTitle, TextView::class.java)

public val Activity.tvTopTextTitle: TextView
  get() = (this as AndroidExtensionsBase).tvTopTextTitle

public val Fragment.tvTopTextTitle: TextView
  get() = (this as AndroidExtensionsBase).tvTopTextTitle

private val AndroidExtensionsBase.ivTopImageTitle: ImageView
  get() = findViewByIdCached(this, R.id.ivTopImageTitle, ImageView::class.java)

public val Activity.ivTopImageTitle: ImageView
  get() = (this as AndroidExtensionsBase).ivTopImageTitle

public val Fragment.ivTopImageTitle: ImageView
  get() = (this as AndroidExtensionsBase).ivTopImageTitle

/**
 * This getter is typed as the app's MyRadioButton rather than a platform widget, and that class is
 * what findViewByIdCached is asked to return.
 */
private val AndroidExtensionsBase.btnTopLeft: MyRadioButton
  get() = findViewByIdCached(this, R.id.btnTopLeft, MyRadioButton::class.java)

public val Activity.btnTopLeft: MyRadioButton
  get() = (this as AndroidExtensionsBase).btnTopLeft

public val Fragment.btnTopLeft: MyRadioButton
  get() = (this as AndroidExtensionsBase).btnTopLeft

/**
 * The property name follows the R.id spelling btnTopSeccondRight; the id reference must stay
 * identical to the layout's id for this lookup to compile.
 */
private val AndroidExtensionsBase.btnTopSeccondRight: MyRadioButton
  get() = findViewByIdCached(this, R.id.btnTopSeccondRight, MyRadioButton::class.java)

public val Activity.btnTopSeccondRight: MyRadioButton
  get() = (this as AndroidExtensionsBase).btnTopSeccondRight

public val Fragment.btnTopSeccondRight: MyRadioButton
  get() = (this as AndroidExtensionsBase).btnTopSeccondRight

private val AndroidExtensionsBase.btnTopRight: MyRadioButton
  get() = findViewByIdCached(this, R.id.btnTopRight, MyRadioButton::class.java)

public val Activity.btnTopRight: MyRadioButton
  get() = (this as AndroidExtensionsBase).btnTopRight

public val Fragment.btnTopRight: MyRadioButton
  get() = (this as AndroidExtensionsBase).btnTopRight

private val AndroidExtensionsBase.rightTextView: TextView
  get() = findViewByIdCached(this, R.id.rightTextView, TextView::class.java)

public val Activity.rightTextView: TextView
  get() = (this as AndroidExtensionsBase).rightTextView

public val Fragment.rightTextView: TextView
  get() = (this as AndroidExtensionsBase).rightTextView
