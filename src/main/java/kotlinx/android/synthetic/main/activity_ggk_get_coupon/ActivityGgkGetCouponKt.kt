/*
 * Exposes eight views, each found by an id from R.id, as typed read-only properties on Activity
 * and Fragment. Each id has a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the id and the expected class. The public Activity and Fragment getters
 * cast their receiver to AndroidExtensionsBase and read through it, so a host that does not
 * implement that type fails with ClassCastException on first access. Adding a view means writing
 * all three properties with the same id and class.
 */
package kotlinx.android.synthetic.main.activity_ggk_get_coupon

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * topBar is declared as plain View, so callers get no subtype methods and must cast it themselves
 * if they need one.
 */
private inline val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)

val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

private inline val AndroidExtensionsBase.tv_sn: TextView
    get() = findViewByIdCached(this, R.id.tv_sn, TextView::class.java)

val Activity.tv_sn: TextView
    get() = (this as AndroidExtensionsBase).tv_sn

val Fragment.tv_sn: TextView
    get() = (this as AndroidExtensionsBase).tv_sn

private inline val AndroidExtensionsBase.tv_coupon_name: TextView
    get() = findViewByIdCached(this, R.id.tv_coupon_name, TextView::class.java)

val Activity.tv_coupon_name: TextView
    get() = (this as AndroidExtensionsBase).tv_coupon_name

val Fragment.tv_coupon_name: TextView
    get() = (this as AndroidExtensionsBase).tv_coupon_name

private inline val AndroidExtensionsBase.tv_price_1: TextView
    get() = findViewByIdCached(this, R.id.tv_price_1, TextView::class.java)

val Activity.tv_price_1: TextView
    get() = (this as AndroidExtensionsBase).tv_price_1

val Fragment.tv_price_1: TextView
    get() = (this as AndroidExtensionsBase).tv_price_1

private inline val AndroidExtensionsBase.tv_price_2: TextView
    get() = findViewByIdCached(this, R.id.tv_price_2, TextView::class.java)

val Activity.tv_price_2: TextView
    get() = (this as AndroidExtensionsBase).tv_price_2

val Fragment.tv_price_2: TextView
    get() = (this as AndroidExtensionsBase).tv_price_2

/**
 * iv_icon_coupon uses the app's ResizableImageView rather than a framework class, so its class
 * argument and return type both name that widget.
 */
private inline val AndroidExtensionsBase.iv_icon_coupon: ResizableImageView
    get() = findViewByIdCached(this, R.id.iv_icon_coupon, ResizableImageView::class.java)

val Activity.iv_icon_coupon: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_icon_coupon

val Fragment.iv_icon_coupon: ResizableImageView
    get() = (this as AndroidExtensionsBase).iv_icon_coupon

private inline val AndroidExtensionsBase.tv_desc: TextView
    get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

val Activity.tv_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_desc

val Fragment.tv_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_desc

private inline val AndroidExtensionsBase.btn_commit: Button
    get() = findViewByIdCached(this, R.id.btn_commit, Button::class.java)

/**
 * The Activity and Fragment getters both resolve to the same private getter, so btn_commit refers
 * to one id whichever host reads it.
 */
val Activity.btn_commit: Button
    get() = (this as AndroidExtensionsBase).btn_commit

val Fragment.btn_commit: Button
    get() = (this as AndroidExtensionsBase).btn_commit
