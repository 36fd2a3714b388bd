/*
 * Covers the same four ids as the Activity and Fragment variants, but with View receivers through
 * KaceViewUtils.findViewById, so no interface cast is needed. Importing this package together with
 * the list adapter package makes planIcon ambiguous, since both declare View.planIcon.
 */
package kotlinx.android.synthetic.main.plan_treatment_list_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

/**
 * View扩展属性
 */
public val View.planIcon: ImageView
    inline get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

/**
 * View扩展属性
 */
public val View.planTitle: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.planTitle, TextView::class.java)

/**
 * View扩展属性
 */
public val View.planDesc: TextView
    inline get() = KaceViewUtils.findViewById(this, R.id.planDesc, TextView::class.java)

/**
 * View扩展属性
 */
public val View.recyclerView: RecyclerView
    inline get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)
