/*
 * This is the View-scoped version of the device-list getter: it finds rv_device_list, using the
 * commonresourcelib id, beneath the receiving View.
 */
package kotlinx.android.synthetic.main.fragment_common_device_list.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

val View.rv_device_list: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_device_list, RecyclerView::class.java)
