/*
 * Exposes the views of one list item layout as nullable properties on any View, so an item's root
 * view can reach its card, header row, icon, title, size text and nested list by name. Each read
 * runs a fresh lookup through KaceViewUtils with the receiver as the search root, and nothing is
 * cached here.
 */
package kotlinx.android.synthetic.main.download_p__recy_item.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Call this on the inflated item view. The result is nullable, so code must handle a view that
 * lacks this id.
 */
inline val View.card_layout: CardView?
    get() = KaceViewUtils.findViewById(this, R.id.card_layout, CardView::class.java)

inline val View.rl_top: RelativeLayout?
    get() = KaceViewUtils.findViewById(this, R.id.rl_top, RelativeLayout::class.java)

inline val View.iv_top_icon: ImageView?
    get() = KaceViewUtils.findViewById(this, R.id.iv_top_icon, ImageView::class.java)

inline val View.tv_top_title: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_top_title, TextView::class.java)

inline val View.tv_size: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tv_size, TextView::class.java)

inline val View.content_recyclerView: RecyclerView?
    get() = KaceViewUtils.findViewById(this, R.id.content_recyclerView, RecyclerView::class.java)
