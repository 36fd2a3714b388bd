/*
 * Gives a plain View an uncached getter for the step setting RecyclerView, with the id taken from
 * commonresourcelib.
 */
package kotlinx.android.synthetic.main.plan_treatment_step_setting_layout.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public inline val View.recyclerView: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)
