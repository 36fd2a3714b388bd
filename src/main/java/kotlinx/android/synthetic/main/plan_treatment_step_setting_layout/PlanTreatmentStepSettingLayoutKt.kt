/*
 * Exposes one RecyclerView from the plan treatment step setting layout on an Activity or Fragment,
 * through the host's findViewByIdCached after a cast to AndroidExtensionsBase. R comes from the
 * commonresourcelib package, not faqcare, so the id belongs to that module.
 */
package kotlinx.android.synthetic.main.plan_treatment_step_setting_layout

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

public inline val Activity.recyclerView: RecyclerView
    get() {
        // Throws ClassCastException if this Activity does not implement AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
    }

public inline val Fragment.recyclerView: RecyclerView
    get() {
        // The Fragment path uses the same cast and the same cached lookup as the Activity path.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.recyclerView, RecyclerView::class.java)
    }
