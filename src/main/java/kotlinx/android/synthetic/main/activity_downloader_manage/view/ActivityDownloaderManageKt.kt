/*
 * Exposes the same two views on any View, and each read runs KaceViewUtils.findViewById from the
 * receiver without keeping the result.
 */
package kotlinx.android.synthetic.main.activity_downloader_manage.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.recycler_view: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recycler_view, RecyclerView::class.java)
