/*
 * Resolves the same three views from any View receiver. Each property calls
 * KaceViewUtils.findViewById, passing the view itself, the resource id and the expected class.
 */
package kotlinx.android.synthetic.main.choose_pattern_dialog_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightRecyclerView
import com.kanyun.kace.KaceViewUtils

public val View.dividerView: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.dividerView, ImageView::class.java)

public val View.titleView: TextView
    get() = KaceViewUtils.findViewById(this, R.id.titleView, TextView::class.java)

/**
 * The declared type is the custom recycler class rather than a generic View, so callers get that
 * type without casting.
 */
public val View.patternRecyclerView: PercentHeightRecyclerView
    get() = KaceViewUtils.findViewById(this, R.id.patternRecyclerView, PercentHeightRecyclerView::class.java)
