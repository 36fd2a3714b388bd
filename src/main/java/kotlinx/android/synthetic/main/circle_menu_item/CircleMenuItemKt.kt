/*
 * Exposes the circle menu item's image view on Activity and Fragment receivers by casting the
 * receiver to AndroidExtensionsBase and calling findViewByIdCached with the id and ImageView
 * class.
 */
package kotlinx.android.synthetic.main.circle_menu_item

import android.app.Activity
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.id_circle_menu_item_image: ImageView
    get() = findViewByIdCached(this, R.id.id_circle_menu_item_image, ImageView::class.java)

/**
 * The cast throws ClassCastException unless this Activity implements AndroidExtensionsBase. Ids
 * come from com.dorrefen.foreoasianapp.R.
 */
val Activity.id_circle_menu_item_image: ImageView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.id_circle_menu_item_image, ImageView::class.java)
    }

/**
 * Uses the same cast as the Activity form, so a Fragment that does not implement
 * AndroidExtensionsBase throws ClassCastException on each read.
 */
val Fragment.id_circle_menu_item_image: ImageView
    get() {
        val base: AndroidExtensionsBase = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.id_circle_menu_item_image, ImageView::class.java)
    }
