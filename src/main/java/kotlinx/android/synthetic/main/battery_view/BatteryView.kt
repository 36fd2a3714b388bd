/*
 * Makes the battery layout's two images readable from an Activity or Fragment. Each public getter
 * goes through a private inline getter on AndroidExtensionsBase, which calls findViewByIdCached
 * with the app's R id.
 */
package kotlinx.android.synthetic.main.battery_view

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.battery_view_image: ImageView get() = findViewByIdCached(this, R.id.battery_view_image, ImageView::class.java)

val Activity.battery_view_image: ImageView get() = (this as AndroidExtensionsBase).battery_view_image

/**
 * The Fragment form needs the same AndroidExtensionsBase cast as the Activity form, and on any
 * other Fragment the cast throws ClassCastException.
 */
val Fragment.battery_view_image: ImageView get() = (this as AndroidExtensionsBase).battery_view_image

private inline val AndroidExtensionsBase.battery_level_view_image: ImageView get() = findViewByIdCached(this, R.id.battery_level_view_image, ImageView::class.java)

val Activity.battery_level_view_image: ImageView get() = (this as AndroidExtensionsBase).battery_level_view_image

val Fragment.battery_level_view_image: ImageView get() = (this as AndroidExtensionsBase).battery_level_view_image
