/*
 * Gives any View typed getters for widgets of the search-test layout, each passing the receiver,
 * an R id and the wanted class to KaceViewUtils.findViewById. No field keeps a result, so each
 * access runs the lookup again. The getters share no state and need no call order, but they only
 * fit a view whose hierarchy holds these ids.
 */
package kotlinx.android.synthetic.main.fragment_search_test.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.shop.testsearch.ClearEditText
import com.kanyun.kace.KaceViewUtils

public val View.rel_frame: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.rel_frame, LinearLayout::class.java)

public val View.rel_container: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.rel_container, LinearLayout::class.java)

/**
 * topBar is typed only as View, so callers that need a specific widget must cast it themselves.
 */
public val View.topBar: View
    get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.rel_search_view: RelativeLayout
    get() = KaceViewUtils.findViewById(this, R.id.rel_search_view, RelativeLayout::class.java)

/**
 * The search box is requested as the app's ClearEditText, so this id must name a ClearEditText in
 * the layout.
 */
public val View.et_search_view: ClearEditText
    get() = KaceViewUtils.findViewById(this, R.id.et_search_view, ClearEditText::class.java)

public val View.tv_cancel: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_cancel, TextView::class.java)

public val View.layout_hot_words: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.layout_hot_words, LinearLayout::class.java)

public val View.tv_title_tip: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title_tip, TextView::class.java)

public val View.tv_hot_search_words: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_hot_search_words, TextView::class.java)

/**
 * The hot-word list comes back as a RecyclerView, and this getter does not touch its adapter or
 * layout manager.
 */
public val View.mRecyclerView_hot: RecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.mRecyclerView_hot, RecyclerView::class.java)

public val View.layout_content_result: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.layout_content_result, LinearLayout::class.java)

public val View.tv_search_count: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_search_count, TextView::class.java)
