/*
 * Looks up noticeRecycleview from a View receiver, calling KaceViewUtils.findViewById on that
 * receiver at every read.
 */
package kotlinx.android.synthetic.main.top_notify_view_layout.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.noticeRecycleview: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.noticeRecycleview, RecyclerView::class.java)
