/*
 * Adds typed properties on any View that look up three child views of a list-row layout by id from
 * the resource library's R class. Each getter runs the lookup on every access and keeps no state
 * of its own.
 */
package kotlinx.android.synthetic.main.layout_common_device_register_rv_item.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.iv_tip: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.iv_tip, AppCompatImageView::class.java)

public val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.rv_nurse: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.rv_nurse, RecyclerView::class.java)
