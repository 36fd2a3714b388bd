/*
 * Gives an Activity or Fragment the rv_device_list RecyclerView. Its id comes from the
 * commonresourcelib R class rather than the app's own R.
 */
package kotlinx.android.synthetic.main.fragment_common_device_list

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.rv_device_list: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_device_list, RecyclerView::class.java)

/**
 * The cast needs the Activity to implement AndroidExtensionsBase; if it does not, reading this
 * property throws ClassCastException.
 */
val Activity.rv_device_list: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_device_list

val Fragment.rv_device_list: RecyclerView
    get() = (this as AndroidExtensionsBase).rv_device_list
