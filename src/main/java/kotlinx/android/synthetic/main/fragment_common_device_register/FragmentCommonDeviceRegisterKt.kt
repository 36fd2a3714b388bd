/*
 * Exposes the register list, a PercentHeightRecyclerView, on an Activity or Fragment. Both public
 * getters cast their receiver to AndroidExtensionsBase and hand off to the private inline getter.
 * That getter resolves the commonresourcelib id through findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_common_device_register

import android.app.Activity

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because it is private and inline, this getter is expanded into each public one and cannot be
 * called from outside this file.
 */
private inline val AndroidExtensionsBase.rv_register_list: PercentHeightRecyclerView
    get() = findViewByIdCached(this, R.id.rv_register_list, PercentHeightRecyclerView::class.java)

val Activity.rv_register_list: PercentHeightRecyclerView
    get() = (this as AndroidExtensionsBase).rv_register_list

val Fragment.rv_register_list: PercentHeightRecyclerView
    get() = (this as AndroidExtensionsBase).rv_register_list
