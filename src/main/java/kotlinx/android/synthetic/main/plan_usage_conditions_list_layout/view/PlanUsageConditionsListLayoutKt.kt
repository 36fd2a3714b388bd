/*
 * Finds the conditions RecyclerView below any View, such as an inflated layout root, by resource
 * id through KaceViewUtils.
 */
package kotlinx.android.synthetic.main.plan_usage_conditions_list_layout.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.`conditionsRecyclerView`: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.conditionsRecyclerView, RecyclerView::class.java)
