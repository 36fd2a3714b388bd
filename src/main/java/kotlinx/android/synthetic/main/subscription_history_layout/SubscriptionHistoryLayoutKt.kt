/*
 * Gives Activity and Fragment a recyclerView property for subscription_history_layout, and both
 * forward to one private getter that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.subscription_history_layout

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.recyclerView: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerView, RecyclerView::class.java)

/**
 * The cast is checked only at run time, so an Activity not implementing AndroidExtensionsBase
 * throws ClassCastException.
 */
public val Activity.recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView

public val Fragment.recyclerView: RecyclerView
    get() = (this as AndroidExtensionsBase).recyclerView
