/*
 * Exposes the divider, title and recyclerView children of the technologies dialog layout as View
 * extension properties, each looking up its widget by id and expected class through KaceViewUtils
 * on every read.
 */
package kotlinx.android.synthetic.main.technologies_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

internal val View.divider: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.divider, ImageView::class.java)

internal val View.title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)

internal val View.recyclerView: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)
