/*
 * Finds recycler_view under any View receiver through KaceViewUtils, so no AndroidExtensionsBase
 * host is needed.
 */
package kotlinx.android.synthetic.main.recycleview.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.recycler_view: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recycler_view, RecyclerView::class.java)
