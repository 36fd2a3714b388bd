/*
 * Adds a recycler_view getter to View that looks the RecyclerView up by id through KaceViewUtils
 * on each read.
 */
package kotlinx.android.synthetic.main.layout_areacode_dialog.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.recycler_view: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recycler_view, RecyclerView::class.java)
