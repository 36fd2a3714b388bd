/*
 * Exposes the title, close and recyclerView children of the tip dialog layout as View extensions.
 * They share names with the technologies_dialog view properties, so the import decides which
 * layout's lookup runs.
 */
package kotlinx.android.synthetic.main.technologies_tip_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

internal val View.title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

internal val View.close: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)

internal val View.recyclerView: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)
