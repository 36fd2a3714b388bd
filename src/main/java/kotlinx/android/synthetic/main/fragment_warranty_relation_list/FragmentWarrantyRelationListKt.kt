/*
 * Exposes the x5WebView_warranty web view and the recyclerview list of the
 * fragment_warranty_relation_list layout on an Activity or a Fragment. Each public getter casts
 * its receiver to AndroidExtensionsBase, which throws ClassCastException if the receiver does not
 * implement it. It then asks that base for the view through findViewByIdCached, passing the base
 * both as receiver and as first argument. Results are nullable, so callers must handle a missing
 * view.
 */
package kotlinx.android.synthetic.main.fragment_warranty_relation_list

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.X5WebView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private variant for a receiver already typed as AndroidExtensionsBase, which runs the same
 * lookup without a cast.
 */
private val AndroidExtensionsBase.x5WebView_warranty: X5WebView?
    get() = findViewByIdCached(this, R.id.x5WebView_warranty, X5WebView::class.java)

public val Activity.x5WebView_warranty: X5WebView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.x5WebView_warranty, X5WebView::class.java)
    }

public val Fragment.x5WebView_warranty: X5WebView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.x5WebView_warranty, X5WebView::class.java)
    }

private val AndroidExtensionsBase.recyclerview: RecyclerView?
    get() = findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java)

public val Activity.recyclerview: RecyclerView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recyclerview, RecyclerView::class.java)
    }

public val Fragment.recyclerview: RecyclerView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recyclerview, RecyclerView::class.java)
    }
