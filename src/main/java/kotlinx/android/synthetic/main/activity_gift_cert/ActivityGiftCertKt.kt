/*
 * Gives Activities and Fragments typed access to the gift certificate screen's views by id. Each
 * view has one private property on AndroidExtensionsBase that does the lookup through
 * findViewByIdCached. Public Activity and Fragment properties cast their receiver to
 * AndroidExtensionsBase and read that private property, so both routes share one lookup path. The
 * cast uses Kotlin's as, so a receiver that does not implement AndroidExtensionsBase makes the
 * read throw ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_gift_cert

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This is the single lookup shared by both public iv_big_img variants, and every other view below
 * repeats this three-property pattern with its own id and type.
 */
private val AndroidExtensionsBase.iv_big_img: ImageView
    get() = findViewByIdCached(this, R.id.iv_big_img, ImageView::class.java)

/**
 * This is a hard cast with as, so reading it on an Activity that is not an AndroidExtensionsBase
 * throws instead of returning null.
 */
public val Activity.iv_big_img: ImageView
get() = (this as AndroidExtensionsBase).iv_big_img

/**
 * Fragments use the same cast, so the receiver must implement AndroidExtensionsBase or the read
 * throws ClassCastException.
 */
public val Fragment.iv_big_img: ImageView
get() = (this as AndroidExtensionsBase).iv_big_img


private val AndroidExtensionsBase.rll_back: RoundLinearLayout
    get() = findViewByIdCached(this, R.id.rll_back, RoundLinearLayout::class.java)

public val Activity.rll_back: RoundLinearLayout
get() = (this as AndroidExtensionsBase).rll_back

public val Fragment.rll_back: RoundLinearLayout
get() = (this as AndroidExtensionsBase).rll_back


private val AndroidExtensionsBase.tv_mask_name: TextView
    get() = findViewByIdCached(this, R.id.tv_mask_name, TextView::class.java)

public val Activity.tv_mask_name: TextView
get() = (this as AndroidExtensionsBase).tv_mask_name

public val Fragment.tv_mask_name: TextView
get() = (this as AndroidExtensionsBase).tv_mask_name


private val AndroidExtensionsBase.tv_gift_num: TextView
    get() = findViewByIdCached(this, R.id.tv_gift_num, TextView::class.java)

public val Activity.tv_gift_num: TextView
get() = (this as AndroidExtensionsBase).tv_gift_num

public val Fragment.tv_gift_num: TextView
get() = (this as AndroidExtensionsBase).tv_gift_num


private val AndroidExtensionsBase.label: TextView
    get() = findViewByIdCached(this, R.id.label, TextView::class.java)

public val Activity.label: TextView
get() = (this as AndroidExtensionsBase).label

public val Fragment.label: TextView
get() = (this as AndroidExtensionsBase).label


private val AndroidExtensionsBase.label1: TextView
    get() = findViewByIdCached(this, R.id.label1, TextView::class.java)

public val Activity.label1: TextView
get() = (this as AndroidExtensionsBase).label1

public val Fragment.label1: TextView
get() = (this as AndroidExtensionsBase).label1


private val AndroidExtensionsBase.tv_time_range: TextView
    get() = findViewByIdCached(this, R.id.tv_time_range, TextView::class.java)

public val Activity.tv_time_range: TextView
get() = (this as AndroidExtensionsBase).tv_time_range

public val Fragment.tv_time_range: TextView
get() = (this as AndroidExtensionsBase).tv_time_range


/**
 * card_use is the only CardView here, and its class argument must match the declared CardView
 * type.
 */
private val AndroidExtensionsBase.card_use: CardView
    get() = findViewByIdCached(this, R.id.card_use, CardView::class.java)

public val Activity.card_use: CardView
get() = (this as AndroidExtensionsBase).card_use

public val Fragment.card_use: CardView
get() = (this as AndroidExtensionsBase).card_use


private val AndroidExtensionsBase.use_state_label: TextView
    get() = findViewByIdCached(this, R.id.use_state_label, TextView::class.java)

public val Activity.use_state_label: TextView
get() = (this as AndroidExtensionsBase).use_state_label

public val Fragment.use_state_label: TextView
get() = (this as AndroidExtensionsBase).use_state_label


/**
 * This is the last view of the set, and adding a view means adding a private lookup and both
 * public wrappers like these.
 */
private val AndroidExtensionsBase.tv_bottom_tip: TextView
    get() = findViewByIdCached(this, R.id.tv_bottom_tip, TextView::class.java)

public val Activity.tv_bottom_tip: TextView
get() = (this as AndroidExtensionsBase).tv_bottom_tip

public val Fragment.tv_bottom_tip: TextView
get() = (this as AndroidExtensionsBase).tv_bottom_tip
