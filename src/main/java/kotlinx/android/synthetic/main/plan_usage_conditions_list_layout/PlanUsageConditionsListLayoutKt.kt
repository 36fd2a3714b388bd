/*
 * Gives an Activity or Fragment typed access to the conditions RecyclerView by casting it to
 * AndroidExtensionsBase and resolving R.id.conditionsRecyclerView through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.plan_usage_conditions_list_layout

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.`conditionsRecyclerView`: RecyclerView
    get() = (this as AndroidExtensionsBase).`conditionsRecyclerView`

private inline val AndroidExtensionsBase.`conditionsRecyclerView`: RecyclerView
    get() = findViewByIdCached(this, R.id.conditionsRecyclerView, RecyclerView::class.java)

public val Fragment.`conditionsRecyclerView`: RecyclerView
    get() = (this as AndroidExtensionsBase).`conditionsRecyclerView`
