/*
 * Provides typed View extension properties for the skincare-plan description layout. Each one
 * looks up a single R.id under the receiver view through KaceViewUtils.findViewById, passing the
 * class the caller expects. Nothing is stored here, so every read repeats the lookup, and callers
 * that read a view many times should keep it in a local.
 */
package kotlinx.android.synthetic.main.fragment_skincareplan_desc.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.slidelock.ShineTextView
import com.dorrefen.foreoasianapp.widget.slidelock.SlideLockView
import com.kanyun.kace.KaceViewUtils

import pl.droidsonroids.gif.GifImageView

/**
 * topBar is typed as plain View, so callers that need a specific widget type must cast the result
 * themselves.
 */
public val View.topBar: View
  get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.mgifImageView: GifImageView
  get() = KaceViewUtils.findViewById(this, R.id.mgifImageView, GifImageView::class.java)

public val View.tv_charm_value_desc: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_charm_value_desc, TextView::class.java)

public val View.tv_charm_value_count: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_charm_value_count, TextView::class.java)

public val View.tv_charm_value_desc_tian: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_charm_value_desc_tian, TextView::class.java)

public val View.recyclerView: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.recyclerView, RecyclerView::class.java)

public val View.ll_bottom: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_bottom, LinearLayout::class.java)

public val View.tv_open_skin_card_hint: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_open_skin_card_hint, TextView::class.java)

/**
 * The slide_rail, tv_slide_rail_content and lock_btn ids are requested as SlideLockView,
 * ShineTextView and ImageView, so the class passed must fit what the layout actually inflates for
 * each id.
 */
public val View.slide_rail: SlideLockView
  get() = KaceViewUtils.findViewById(this, R.id.slide_rail, SlideLockView::class.java)

public val View.tv_slide_rail_content: ShineTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_slide_rail_content, ShineTextView::class.java)

public val View.lock_btn: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.lock_btn, ImageView::class.java)
