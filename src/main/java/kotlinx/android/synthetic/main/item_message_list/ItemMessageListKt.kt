/*
 * Exposes the item message list layout's views as properties on Activity and Fragment. Each view
 * has a private inline getter on AndroidExtensionsBase that calls findViewByIdCached with the
 * receiver, an R.id constant and the expected class. It also has public Activity and Fragment
 * getters that cast the receiver to AndroidExtensionsBase and delegate to that getter. The host
 * must therefore implement AndroidExtensionsBase, or the cast throws ClassCastException on first
 * access.
 */
package kotlinx.android.synthetic.main.item_message_list

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * Kept private so callers go through the Activity or Fragment getters. Because it is inline, its
 * body is copied into both of those getters.
 */
private inline val AndroidExtensionsBase.card_layout: QMUILinearLayout
    get() = findViewByIdCached(this, R.id.card_layout, QMUILinearLayout::class.java)

/**
 * The cast is not checked at compile time, so this property compiles for any Activity and fails
 * only at run time if the Activity is not an AndroidExtensionsBase.
 */
public val Activity.card_layout: QMUILinearLayout
    get() = (this as AndroidExtensionsBase).card_layout

/**
 * Same delegation as for Activity. For a Fragment, the Fragment itself, not its host Activity,
 * must be the AndroidExtensionsBase.
 */
public val Fragment.card_layout: QMUILinearLayout
    get() = (this as AndroidExtensionsBase).card_layout

private inline val AndroidExtensionsBase.item_message_rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.item_message_rl, RelativeLayout::class.java)

public val Activity.item_message_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).item_message_rl

public val Fragment.item_message_rl: RelativeLayout
    get() = (this as AndroidExtensionsBase).item_message_rl

private inline val AndroidExtensionsBase.message_img: ImageView
    get() = findViewByIdCached(this, R.id.message_img, ImageView::class.java)

public val Activity.message_img: ImageView
    get() = (this as AndroidExtensionsBase).message_img

public val Fragment.message_img: ImageView
    get() = (this as AndroidExtensionsBase).message_img

private inline val AndroidExtensionsBase.type_title: TextView
    get() = findViewByIdCached(this, R.id.type_title, TextView::class.java)

public val Activity.type_title: TextView
    get() = (this as AndroidExtensionsBase).type_title

public val Fragment.type_title: TextView
    get() = (this as AndroidExtensionsBase).type_title

private inline val AndroidExtensionsBase.date_tv: TextView
    get() = findViewByIdCached(this, R.id.date_tv, TextView::class.java)

public val Activity.date_tv: TextView
    get() = (this as AndroidExtensionsBase).date_tv

public val Fragment.date_tv: TextView
    get() = (this as AndroidExtensionsBase).date_tv

private inline val AndroidExtensionsBase.message_desc: TextView
    get() = findViewByIdCached(this, R.id.message_desc, TextView::class.java)

public val Activity.message_desc: TextView
    get() = (this as AndroidExtensionsBase).message_desc

public val Fragment.message_desc: TextView
    get() = (this as AndroidExtensionsBase).message_desc

private inline val AndroidExtensionsBase.message_content: TextView
    get() = findViewByIdCached(this, R.id.message_content, TextView::class.java)

public val Activity.message_content: TextView
    get() = (this as AndroidExtensionsBase).message_content

public val Fragment.message_content: TextView
    get() = (this as AndroidExtensionsBase).message_content

/**
 * Follows the same pattern of one private getter and two public getters as every view above, with
 * the LinearLayout and the TextView each looked up under its own id.
 */
private inline val AndroidExtensionsBase.unRead_count_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.unRead_count_ll, LinearLayout::class.java)

public val Activity.unRead_count_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).unRead_count_ll

public val Fragment.unRead_count_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).unRead_count_ll

private inline val AndroidExtensionsBase.unRead_count: TextView
    get() = findViewByIdCached(this, R.id.unRead_count, TextView::class.java)

public val Activity.unRead_count: TextView
    get() = (this as AndroidExtensionsBase).unRead_count

public val Fragment.unRead_count: TextView
    get() = (this as AndroidExtensionsBase).unRead_count
