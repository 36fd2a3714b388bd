/*
 * Exposes the views of the mefragmet_recy_menuitem layout as typed extension properties on
 * Activity and Fragment. Each public getter casts its receiver to AndroidExtensionsBase and asks
 * it for the view by id and class, and the class fixes the returned type. Nothing is stored
 * between reads.
 */
package kotlinx.android.synthetic.main.mefragmet_recy_menuitem

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Here ll_container is a LinearLayout, while the mask mall package types the same id as a
 * CardView. Importing both packages' ll_container into one file would make the name ambiguous, so
 * a caller has to pick one.
 */
private val AndroidExtensionsBase.ll_container: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_container, LinearLayout::class.java)

val Activity.ll_container: LinearLayout
    get() {
        // If the Activity does not implement AndroidExtensionsBase, this cast throws
        // ClassCastException before the lookup runs.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_container, LinearLayout::class.java)
    }

val Fragment.ll_container: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.ll_container, LinearLayout::class.java)
    }

private val AndroidExtensionsBase.iv_menu_img: ImageView
    get() = findViewByIdCached(this, R.id.iv_menu_img, ImageView::class.java)

val Activity.iv_menu_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_menu_img, ImageView::class.java)
    }

val Fragment.iv_menu_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_menu_img, ImageView::class.java)
    }

private val AndroidExtensionsBase.iv_noread: ImageView
    get() = findViewByIdCached(this, R.id.iv_noread, ImageView::class.java)

val Activity.iv_noread: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_noread, ImageView::class.java)
    }

val Fragment.iv_noread: ImageView
    get() {
        // Fragments have the same precondition: the receiver must implement AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.iv_noread, ImageView::class.java)
    }

private val AndroidExtensionsBase.tv_menu_name: TextView
    get() = findViewByIdCached(this, R.id.tv_menu_name, TextView::class.java)

val Activity.tv_menu_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_menu_name, TextView::class.java)
    }

val Fragment.tv_menu_name: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tv_menu_name, TextView::class.java)
    }
