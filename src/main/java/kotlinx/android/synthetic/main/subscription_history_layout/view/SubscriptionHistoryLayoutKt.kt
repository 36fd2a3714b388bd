/*
 * Looks up subscription_history_layout's recyclerView under any View receiver, calling
 * KaceViewUtils.findViewById on each access.
 */
package kotlinx.android.synthetic.main.subscription_history_layout.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.recyclerView: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)
