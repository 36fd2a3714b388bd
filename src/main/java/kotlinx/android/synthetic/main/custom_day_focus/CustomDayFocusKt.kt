/*
 * Gives activities and fragments typed access to the today_background, selected_background, date
 * and maker views of the custom_day_focus layout. Each public Activity or Fragment property casts
 * its receiver to AndroidExtensionsBase. It then forwards to a private property on that type,
 * which calls findViewByIdCached with the id and expected class, so both receiver kinds share one
 * lookup per view.
 */
package kotlinx.android.synthetic.main.custom_day_focus

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches the looked-up views.

private inline val AndroidExtensionsBase.today_background: View
    get() {
        // Private, so only the two public overloads below reach it; being inline, its body is
        // expanded into each of them.
        return findViewByIdCached(this, R.id.today_background, View::class.java)
    }

public val Activity.today_background: View
    get() {
        // This is an unchecked cast, so an activity that does not implement AndroidExtensionsBase
        // gets a ClassCastException instead of null.
        return (this as AndroidExtensionsBase).today_background
    }

public val Fragment.today_background: View
    get() {
        return (this as AndroidExtensionsBase).today_background
    }

private inline val AndroidExtensionsBase.selected_background: View
    get() {
        return findViewByIdCached(this, R.id.selected_background, View::class.java)
    }

public val Activity.selected_background: View
    get() {
        return (this as AndroidExtensionsBase).selected_background
    }

public val Fragment.selected_background: View
    get() {
        return (this as AndroidExtensionsBase).selected_background
    }

private inline val AndroidExtensionsBase.date: TextView
    get() {
        return findViewByIdCached(this, R.id.date, TextView::class.java)
    }

public val Activity.date: TextView
    get() {
        return (this as AndroidExtensionsBase).date
    }

public val Fragment.date: TextView
    get() {
        return (this as AndroidExtensionsBase).date
    }

private inline val AndroidExtensionsBase.maker: ImageView
    get() {
        return findViewByIdCached(this, R.id.maker, ImageView::class.java)
    }

public val Activity.maker: ImageView
    get() {
        return (this as AndroidExtensionsBase).maker
    }

public val Fragment.maker: ImageView
    get() {
        return (this as AndroidExtensionsBase).maker
    }
