/*
 * View extensions for the same record screen ids, for code holding a root View rather than an
 * Activity or Fragment; each read searches under that root through KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.activity_user_point_exchange_record.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val View.refreshLayout: SmartRefreshLayout get() = KaceViewUtils.findViewById(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

val View.rv_record_list: RecyclerView get() = KaceViewUtils.findViewById(this, R.id.rv_record_list, RecyclerView::class.java)
