/*
 * Gives Activity and Fragment typed getters for six views: icon, title, tipIcon, tryIcon, tryNow
 * and switchView. Their ids come from a different R class than the one the msg_2color_toast_view
 * getters use. Each view has three getters of one shape. The Activity and Fragment versions cast
 * the receiver to AndroidExtensionsBase and call findViewByIdCached with that same object as
 * owner. A private version makes the same call on an AndroidExtensionsBase directly, and no result
 * is kept in this file.
 */
package kotlinx.android.synthetic.main.name_title_view

import android.app.Activity
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.icon: ImageView
    get() {
        // Casting to AndroidExtensionsBase fails with ClassCastException for any Activity that
        // does not implement it; the same holds in every Activity getter below.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.icon, ImageView::class.java)
    }

public val Fragment.icon: ImageView
    get() {
        // A Fragment receiver goes through the same cast, so the Fragment itself, not its host
        // Activity, must implement AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.icon, ImageView::class.java)
    }

private val AndroidExtensionsBase.icon: ImageView
    get() {
        // The private variant skips the cast because its receiver is already typed
        // AndroidExtensionsBase, and it passes itself as the owner argument.
        return findViewByIdCached(this, R.id.icon, ImageView::class.java)
    }

public val Activity.title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title, TextView::class.java)
    }

public val Fragment.title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.title, TextView::class.java)
    }

private val AndroidExtensionsBase.title: TextView
    get() {
        return findViewByIdCached(this, R.id.title, TextView::class.java)
    }

public val Activity.tipIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tipIcon, ImageView::class.java)
    }

public val Fragment.tipIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tipIcon, ImageView::class.java)
    }

private val AndroidExtensionsBase.tipIcon: ImageView
    get() {
        return findViewByIdCached(this, R.id.tipIcon, ImageView::class.java)
    }

public val Activity.tryIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tryIcon, ImageView::class.java)
    }

public val Fragment.tryIcon: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tryIcon, ImageView::class.java)
    }

private val AndroidExtensionsBase.tryIcon: ImageView
    get() {
        return findViewByIdCached(this, R.id.tryIcon, ImageView::class.java)
    }

public val Activity.tryNow: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tryNow, TextView::class.java)
    }

public val Fragment.tryNow: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tryNow, TextView::class.java)
    }

private val AndroidExtensionsBase.tryNow: TextView
    get() {
        return findViewByIdCached(this, R.id.tryNow, TextView::class.java)
    }

public val Activity.switchView: Switch
    get() {
        val base = this as AndroidExtensionsBase
        // Switch::class.java here and the Switch return type go together; if the widget type for
        // switchView changes, all three switchView getters need both edited in step.
        return base.findViewByIdCached(base, R.id.switchView, Switch::class.java)
    }

public val Fragment.switchView: Switch
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.switchView, Switch::class.java)
    }

private val AndroidExtensionsBase.switchView: Switch
    get() {
        return findViewByIdCached(this, R.id.switchView, Switch::class.java)
    }
