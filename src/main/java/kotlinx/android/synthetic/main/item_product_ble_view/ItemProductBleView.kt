/*
 * Exposes the rippleView, iv_head_photo and prod_name views of item_product_ble_view as properties
 * on Activity and Fragment. Each getter casts its receiver to AndroidExtensionsBase and reads one
 * private lookup for that view id.
 */
package kotlinx.android.synthetic.main.item_product_ble_view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.RippleView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This is private inline so its findViewByIdCached call, keyed by R.id.rippleView and
 * RippleView::class.java, is copied into both public getters below.
 */
private inline val AndroidExtensionsBase.rippleView: RippleView
    get() = findViewByIdCached(this, R.id.rippleView, RippleView::class.java)

/**
 * The cast throws ClassCastException when this Activity does not implement AndroidExtensionsBase.
 */
val Activity.rippleView: RippleView
    get() = (this as AndroidExtensionsBase).rippleView

val Fragment.rippleView: RippleView
    get() = (this as AndroidExtensionsBase).rippleView

private inline val AndroidExtensionsBase.iv_head_photo: ImageView
    get() = findViewByIdCached(this, R.id.iv_head_photo, ImageView::class.java)

val Activity.iv_head_photo: ImageView
    get() = (this as AndroidExtensionsBase).iv_head_photo

val Fragment.iv_head_photo: ImageView
    get() = (this as AndroidExtensionsBase).iv_head_photo

private inline val AndroidExtensionsBase.prod_name: TextView
    get() = findViewByIdCached(this, R.id.prod_name, TextView::class.java)

val Activity.prod_name: TextView
    get() = (this as AndroidExtensionsBase).prod_name

val Fragment.prod_name: TextView
    get() = (this as AndroidExtensionsBase).prod_name
