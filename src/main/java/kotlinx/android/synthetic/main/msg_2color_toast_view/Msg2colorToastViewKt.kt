/*
 * Exposes the txtContent and add_charm_tv views of an Activity or Fragment as typed properties.
 * Each public getter casts its receiver to AndroidExtensionsBase and asks it for the view by id
 * and class token. Nothing is stored here, so every read repeats that lookup call.
 */
package kotlinx.android.synthetic.main.msg_2color_toast_view

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.txtContent: TextView
    get() {
        // The cast throws ClassCastException when the Activity does not implement
        // AndroidExtensionsBase, so these properties work only on hosts that do; the Fragment
        // getters below have the same rule.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.txtContent, TextView::class.java)
    }

public val Fragment.txtContent: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.txtContent, TextView::class.java)
    }

private val AndroidExtensionsBase.txtContent: TextView
    get() {
        return findViewByIdCached(this, R.id.txtContent, TextView::class.java)
    }

public val Activity.add_charm_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.add_charm_tv, TextView::class.java)
    }

public val Fragment.add_charm_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.add_charm_tv, TextView::class.java)
    }

private val AndroidExtensionsBase.add_charm_tv: TextView
    get() {
        return findViewByIdCached(this, R.id.add_charm_tv, TextView::class.java)
    }
