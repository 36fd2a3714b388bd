/*
 * Gives any View a typed recyclerView property that looks the child up by ID through KaceViewUtils
 * on each read.
 */
package kotlinx.android.synthetic.main.plan_pro_mode_layout.view

import android.view.View
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.SelfNoInterceptRecyclerView
import com.kanyun.kace.KaceViewUtils

val View.recyclerView: SelfNoInterceptRecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.recyclerView, SelfNoInterceptRecyclerView::class.java)
