/*
 * Exposes the layout's SelfNoInterceptRecyclerView to an Activity or Fragment. The public getters
 * cast the receiver to AndroidExtensionsBase, throwing ClassCastException if it does not implement
 * it, and call the shared private findViewByIdCached getter.
 */
package kotlinx.android.synthetic.main.plan_pro_mode_layout

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.SelfNoInterceptRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.recyclerView: SelfNoInterceptRecyclerView
    get() = findViewByIdCached(this, R.id.recyclerView, SelfNoInterceptRecyclerView::class.java)

public val Activity.recyclerView: SelfNoInterceptRecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView

public val Fragment.recyclerView: SelfNoInterceptRecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView
