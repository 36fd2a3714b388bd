/*
 * Looks up the RecyclerView with id rv_faq_classify for an Activity or a Fragment. Each version
 * treats its receiver as an AndroidExtensionsBase and passes it to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_m_classify_shop

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private fun AndroidExtensionsBase.getRv_faq_classify(): RecyclerView{
    return findViewByIdCached(this, R.id.rv_faq_classify, RecyclerView::class.java)
}

/**
 * The cast throws ClassCastException if this Activity does not implement AndroidExtensionsBase.
 * The Fragment version below fails the same way.
 */
fun Activity.getRv_faq_classify(): RecyclerView{
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rv_faq_classify, RecyclerView::class.java)
}

fun Fragment.getRv_faq_classify(): RecyclerView{
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.rv_faq_classify, RecyclerView::class.java)
}
