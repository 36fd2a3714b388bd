/*
 * Exposes each view of the item_warranty_relation_list layout as a typed property on Activity and
 * Fragment. For every id, a private inline getter on AndroidExtensionsBase passes the receiver,
 * the R.id value and the expected widget class to findViewByIdCached. The public Activity and
 * Fragment getters only cast their receiver to AndroidExtensionsBase and reuse that getter. Each
 * property read therefore calls findViewByIdCached through this one path, and the host must
 * implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.item_warranty_relation_list

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Kept private and inline so its body is copied into the two public getters below. The class
 * argument fixes the type requested from the helper, which is RelativeLayout for card_layout.
 */
private inline val AndroidExtensionsBase.card_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.card_layout, RelativeLayout::class.java)

/**
 * The Activity must implement AndroidExtensionsBase. Otherwise this cast throws ClassCastException
 * on the first read at runtime, since the compiler cannot check it.
 */
public val Activity.card_layout: RelativeLayout
    get() = (this as AndroidExtensionsBase).card_layout

/**
 * The same cast applies to fragments: the Fragment object itself must implement
 * AndroidExtensionsBase, not only its root view.
 */
public val Fragment.card_layout: RelativeLayout
    get() = (this as AndroidExtensionsBase).card_layout

/**
 * ll_warranty and warranty_type_ll are separate ids, and each gets its own LinearLayout lookup.
 * Keep each id paired with its own class when editing either one.
 */
private inline val AndroidExtensionsBase.ll_warranty: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_warranty, LinearLayout::class.java)

public val Activity.ll_warranty: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_warranty

public val Fragment.ll_warranty: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_warranty

private inline val AndroidExtensionsBase.rl_image: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_image, RelativeLayout::class.java)

public val Activity.rl_image: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_image

public val Fragment.rl_image: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_image

/**
 * goods_image is the only ImageView id in this layout. All the other ids here request
 * RelativeLayout, LinearLayout or TextView.
 */
private inline val AndroidExtensionsBase.goods_image: ImageView
    get() = findViewByIdCached(this, R.id.goods_image, ImageView::class.java)

public val Activity.goods_image: ImageView
    get() = (this as AndroidExtensionsBase).goods_image

public val Fragment.goods_image: ImageView
    get() = (this as AndroidExtensionsBase).goods_image

private inline val AndroidExtensionsBase.device_name: TextView
    get() = findViewByIdCached(this, R.id.device_name, TextView::class.java)

public val Activity.device_name: TextView
    get() = (this as AndroidExtensionsBase).device_name

public val Fragment.device_name: TextView
    get() = (this as AndroidExtensionsBase).device_name

/**
 * warranty_type_ll is looked up apart from the warranty_type TextView below it, so reading one
 * does not fetch the other.
 */
private inline val AndroidExtensionsBase.warranty_type_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.warranty_type_ll, LinearLayout::class.java)

public val Activity.warranty_type_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).warranty_type_ll

public val Fragment.warranty_type_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).warranty_type_ll

private inline val AndroidExtensionsBase.warranty_type: TextView
    get() = findViewByIdCached(this, R.id.warranty_type, TextView::class.java)

public val Activity.warranty_type: TextView
    get() = (this as AndroidExtensionsBase).warranty_type

public val Fragment.warranty_type: TextView
    get() = (this as AndroidExtensionsBase).warranty_type

private inline val AndroidExtensionsBase.warranty_date: TextView
    get() = findViewByIdCached(this, R.id.warranty_date, TextView::class.java)

public val Activity.warranty_date: TextView
    get() = (this as AndroidExtensionsBase).warranty_date

public val Fragment.warranty_date: TextView
    get() = (this as AndroidExtensionsBase).warranty_date

private inline val AndroidExtensionsBase.warranty_status: TextView
    get() = findViewByIdCached(this, R.id.warranty_status, TextView::class.java)

public val Activity.warranty_status: TextView
    get() = (this as AndroidExtensionsBase).warranty_status

public val Fragment.warranty_status: TextView
    get() = (this as AndroidExtensionsBase).warranty_status

private inline val AndroidExtensionsBase.warranty_dec: TextView
    get() = findViewByIdCached(this, R.id.warranty_dec, TextView::class.java)

public val Activity.warranty_dec: TextView
    get() = (this as AndroidExtensionsBase).warranty_dec

public val Fragment.warranty_dec: TextView
    get() = (this as AndroidExtensionsBase).warranty_dec

/**
 * Adding a view to this layout means adding all three getters: the private inline one, plus the
 * Activity and Fragment wrappers, each with a matching id and class.
 */
private inline val AndroidExtensionsBase.watch_info_warranty: TextView
    get() = findViewByIdCached(this, R.id.watch_info_warranty, TextView::class.java)

public val Activity.watch_info_warranty: TextView
    get() = (this as AndroidExtensionsBase).watch_info_warranty

public val Fragment.watch_info_warranty: TextView
    get() = (this as AndroidExtensionsBase).watch_info_warranty
