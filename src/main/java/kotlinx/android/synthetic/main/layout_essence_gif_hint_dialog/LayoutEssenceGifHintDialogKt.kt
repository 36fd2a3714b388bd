/*
 * Gives Activities and Fragments typed access to the seven widgets of the essence gif hint dialog
 * layout: a container, title, bottom card, GIF view, checkbox row, checkbox and cancel image.
 * Every widget follows one pattern. A private getter on AndroidExtensionsBase resolves the id
 * through findViewByIdCached with the expected class. A public Activity and Fragment getter pair
 * casts its receiver to AndroidExtensionsBase and forwards to it, so each widget's lookup code
 * lives in one place.
 */
package kotlinx.android.synthetic.main.layout_essence_gif_hint_dialog

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

import pl.droidsonroids.gif.GifImageView

/**
 * Kept private so callers reach it only through the Activity and Fragment getters, the two
 * receivers this file supports.
 */
private val AndroidExtensionsBase.prl_container: RelativeLayout
        get() = findViewByIdCached(this, R.id.prl_container, RelativeLayout::class.java)
/**
 * The unchecked cast means reading this on an Activity that is not an AndroidExtensionsBase throws
 * ClassCastException instead of failing at compile time.
 */
public val Activity.prl_container: RelativeLayout
        get() = (this as AndroidExtensionsBase).prl_container
/**
 * Needs the Fragment itself, not its host Activity, to implement AndroidExtensionsBase, since the
 * Fragment is what gets cast.
 */
public val Fragment.prl_container: RelativeLayout
        get() = (this as AndroidExtensionsBase).prl_container
private val AndroidExtensionsBase.tv_title: TextView
        get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)
public val Activity.tv_title: TextView
        get() = (this as AndroidExtensionsBase).tv_title
public val Fragment.tv_title: TextView
        get() = (this as AndroidExtensionsBase).tv_title
private val AndroidExtensionsBase.rll_bottom: CardView
        get() = findViewByIdCached(this, R.id.rll_bottom, CardView::class.java)
public val Activity.rll_bottom: CardView
        get() = (this as AndroidExtensionsBase).rll_bottom
public val Fragment.rll_bottom: CardView
        get() = (this as AndroidExtensionsBase).rll_bottom
private val AndroidExtensionsBase.gifImageView: GifImageView
        get() = findViewByIdCached(this, R.id.gifImageView, GifImageView::class.java)
public val Activity.gifImageView: GifImageView
        get() = (this as AndroidExtensionsBase).gifImageView
public val Fragment.gifImageView: GifImageView
        get() = (this as AndroidExtensionsBase).gifImageView
private val AndroidExtensionsBase.ll_checkbox: LinearLayout
        get() = findViewByIdCached(this, R.id.ll_checkbox, LinearLayout::class.java)
public val Activity.ll_checkbox: LinearLayout
        get() = (this as AndroidExtensionsBase).ll_checkbox
public val Fragment.ll_checkbox: LinearLayout
        get() = (this as AndroidExtensionsBase).ll_checkbox
private val AndroidExtensionsBase.cb_btn: CheckBox
        get() = findViewByIdCached(this, R.id.cb_btn, CheckBox::class.java)
public val Activity.cb_btn: CheckBox
        get() = (this as AndroidExtensionsBase).cb_btn
public val Fragment.cb_btn: CheckBox
        get() = (this as AndroidExtensionsBase).cb_btn
/**
 * Same name as the View extension in this layout's view package; the receivers differ, so both can
 * be imported together.
 */
private val AndroidExtensionsBase.iv_cancle: ImageView
        get() = findViewByIdCached(this, R.id.iv_cancle, ImageView::class.java)
public val Activity.iv_cancle: ImageView
        get() = (this as AndroidExtensionsBase).iv_cancle
public val Fragment.iv_cancle: ImageView
        get() = (this as AndroidExtensionsBase).iv_cancle
