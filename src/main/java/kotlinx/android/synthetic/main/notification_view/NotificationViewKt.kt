/*
 * Fetches the four children of the notification layout, two ImageViews and two TextViews, by ids
 * from the app's R class. Each child has three functions: a private one on AndroidExtensionsBase,
 * and public ones on Activity and Fragment. The public ones cast the receiver and repeat the same
 * findViewByIdCached call. Keep the id and class identical across the three, or the variants will
 * return different views or types.
 */
package kotlinx.android.synthetic.main.notification_view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private fun AndroidExtensionsBase.getNotification_large_icon(): ImageView {
    return findViewByIdCached(this, R.id.notification_large_icon, ImageView::class.java)
}

public fun Activity.getNotification_large_icon(): ImageView {
    // Throws ClassCastException when the Activity does not implement AndroidExtensionsBase; in
    // that case no lookup happens at all.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.notification_large_icon, ImageView::class.java)
}

public fun Fragment.getNotification_large_icon(): ImageView {
    // The Fragment form has the same precondition: the fragment must implement
    // AndroidExtensionsBase, or this cast fails before any lookup.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.notification_large_icon, ImageView::class.java)
}

private fun AndroidExtensionsBase.getNotification_title(): TextView {
    return findViewByIdCached(this, R.id.notification_title, TextView::class.java)
}

public fun Activity.getNotification_title(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.notification_title, TextView::class.java)
}

public fun Fragment.getNotification_title(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.notification_title, TextView::class.java)
}

private fun AndroidExtensionsBase.getNotification_text(): TextView {
    return findViewByIdCached(this, R.id.notification_text, TextView::class.java)
}

public fun Activity.getNotification_text(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.notification_text, TextView::class.java)
}

public fun Fragment.getNotification_text(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.notification_text, TextView::class.java)
}

private fun AndroidExtensionsBase.getNotification_small_icon(): ImageView {
    return findViewByIdCached(this, R.id.notification_small_icon, ImageView::class.java)
}

public fun Activity.getNotification_small_icon(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.notification_small_icon, ImageView::class.java)
}

public fun Fragment.getNotification_small_icon(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.notification_small_icon, ImageView::class.java)
}
