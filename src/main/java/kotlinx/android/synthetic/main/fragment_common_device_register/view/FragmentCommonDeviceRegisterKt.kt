/*
 * Lets any View fetch its rv_register_list child already typed as PercentHeightRecyclerView, so
 * callers need no cast. The lookup runs through KaceViewUtils.findViewById every time the property
 * is read.
 */
package kotlinx.android.synthetic.main.fragment_common_device_register.view

import android.view.View

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightRecyclerView
import com.kanyun.kace.KaceViewUtils

val View.rv_register_list: PercentHeightRecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_register_list, PercentHeightRecyclerView::class.java)
