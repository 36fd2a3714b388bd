/*
 * Gives activities and fragments typed access to the views of the skin-type layout. Each id has a
 * private getter on AndroidExtensionsBase that calls findViewByIdCached with the receiver, the id
 * and the widget class. Each id also has public Activity and Fragment getters that cast the
 * receiver to AndroidExtensionsBase and forward to that private getter. Callers use one property
 * name whatever their host is, and the lookup for each id is written once.
 */
package kotlinx.android.synthetic.main.layout_set_skin

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kept private so that only the Activity and Fragment forms are public. Because the cast
 * expression has static type AndroidExtensionsBase, the forwarding getters below resolve to this
 * extension and not to themselves.
 */
private val AndroidExtensionsBase.title: TextView
	get() = findViewByIdCached(this, R.id.title, TextView::class.java)

/**
 * The cast is a precondition: reading this from an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException.
 */
public val Activity.title: TextView
	get() = (this as AndroidExtensionsBase).title

/**
 * The same rule holds for fragments: the fragment itself, not its host activity, must implement
 * AndroidExtensionsBase.
 */
public val Fragment.title: TextView
	get() = (this as AndroidExtensionsBase).title

private val AndroidExtensionsBase.line: ImageView
	get() = findViewByIdCached(this, R.id.line, ImageView::class.java)

public val Activity.line: ImageView
	get() = (this as AndroidExtensionsBase).line

public val Fragment.line: ImageView
	get() = (this as AndroidExtensionsBase).line

private val AndroidExtensionsBase.tv_neutral_skin: TextView
	get() = findViewByIdCached(this, R.id.tv_neutral_skin, TextView::class.java)

public val Activity.tv_neutral_skin: TextView
	get() = (this as AndroidExtensionsBase).tv_neutral_skin

public val Fragment.tv_neutral_skin: TextView
	get() = (this as AndroidExtensionsBase).tv_neutral_skin

/**
 * rl_center is the only container in this list; the other entries are TextViews, ImageViews and
 * one CardView.
 */
private val AndroidExtensionsBase.rl_center: RelativeLayout
	get() = findViewByIdCached(this, R.id.rl_center, RelativeLayout::class.java)

public val Activity.rl_center: RelativeLayout
	get() = (this as AndroidExtensionsBase).rl_center

public val Fragment.rl_center: RelativeLayout
	get() = (this as AndroidExtensionsBase).rl_center

private val AndroidExtensionsBase.tv_dry_skin: TextView
	get() = findViewByIdCached(this, R.id.tv_dry_skin, TextView::class.java)

public val Activity.tv_dry_skin: TextView
	get() = (this as AndroidExtensionsBase).tv_dry_skin

public val Fragment.tv_dry_skin: TextView
	get() = (this as AndroidExtensionsBase).tv_dry_skin

private val AndroidExtensionsBase.iv_select: ImageView
	get() = findViewByIdCached(this, R.id.iv_select, ImageView::class.java)

public val Activity.iv_select: ImageView
	get() = (this as AndroidExtensionsBase).iv_select

public val Fragment.iv_select: ImageView
	get() = (this as AndroidExtensionsBase).iv_select

private val AndroidExtensionsBase.tv_oil_skin: TextView
	get() = findViewByIdCached(this, R.id.tv_oil_skin, TextView::class.java)

public val Activity.tv_oil_skin: TextView
	get() = (this as AndroidExtensionsBase).tv_oil_skin

public val Fragment.tv_oil_skin: TextView
	get() = (this as AndroidExtensionsBase).tv_oil_skin

private val AndroidExtensionsBase.tv_skin_type: TextView
	get() = findViewByIdCached(this, R.id.tv_skin_type, TextView::class.java)

public val Activity.tv_skin_type: TextView
	get() = (this as AndroidExtensionsBase).tv_skin_type

public val Fragment.tv_skin_type: TextView
	get() = (this as AndroidExtensionsBase).tv_skin_type

private val AndroidExtensionsBase.tv_sens_skin: TextView
	get() = findViewByIdCached(this, R.id.tv_sens_skin, TextView::class.java)

public val Activity.tv_sens_skin: TextView
	get() = (this as AndroidExtensionsBase).tv_sens_skin

public val Fragment.tv_sens_skin: TextView
	get() = (this as AndroidExtensionsBase).tv_sens_skin

/**
 * card_enter is the only CardView here, so its class token comes from androidx.cardview rather
 * than android.widget.
 */
private val AndroidExtensionsBase.card_enter: CardView
	get() = findViewByIdCached(this, R.id.card_enter, CardView::class.java)

public val Activity.card_enter: CardView
	get() = (this as AndroidExtensionsBase).card_enter

public val Fragment.card_enter: CardView
	get() = (this as AndroidExtensionsBase).card_enter
