/*
 * Gives any View an rv_faq_classify property that looks that id up as a RecyclerView under the
 * receiver on each read.
 */
package kotlinx.android.synthetic.main.fragment_m_classify_shop.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.rv_faq_classify: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_faq_classify, RecyclerView::class.java)
