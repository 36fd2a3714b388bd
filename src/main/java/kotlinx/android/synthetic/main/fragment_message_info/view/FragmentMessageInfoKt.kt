/*
 * Gives any View the same four id lookups by delegating to KaceViewUtils.findViewById with the
 * receiver as the search root. No AndroidExtensionsBase cast is needed.
 */
package kotlinx.android.synthetic.main.fragment_message_info.view

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * These names match the Activity and Fragment properties, so the one that applies depends on the
 * receiver type and the package imported.
 */
public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.refreshLayout: SmartRefreshLayout
    get() = KaceViewUtils.findViewById(this, R.id.refreshLayout, SmartRefreshLayout::class.java)

public val View.recyclerview: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerview, RecyclerView::class.java)

public val View.ll_bottom: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)
