/*
 * Gives any View typed properties for the children of the step tip dialog layout. Each one
 * resolves its id from the shared resource library's R class by calling KaceViewUtils.findViewById
 * on the receiver view. This file keeps no state, so every read repeats the lookup; code that
 * reads a property many times can keep the result in a local.
 */
package kotlinx.android.synthetic.main.fragment_global_device_register_step_tip_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightNestedScrollView
import com.dorrefen.foreoasianapp.commonresourcelib.ui.widget.StepTipRvIndicator
import com.kanyun.kace.KaceViewUtils

/**
 * The class argument passed with each id sets the static type the caller gets, so it has to match
 * the view declared under that id.
 */
public val View.cl_root: ConstraintLayout
  inline get() = KaceViewUtils.findViewById(this, R.id.cl_root, ConstraintLayout::class.java)

public val View.iv_center_line: ImageView
  inline get() = KaceViewUtils.findViewById(this, R.id.iv_center_line, ImageView::class.java)

public val View.tv_title: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

/**
 * The declared type is PercentHeightNestedScrollView rather than a plain scroll view, so callers
 * reach its own members without a cast.
 */
public val View.nsv_content: PercentHeightNestedScrollView
  inline get() = KaceViewUtils.findViewById(this, R.id.nsv_content, PercentHeightNestedScrollView::class.java)

/**
 * rv_bg and rv_step_tip are separate ids that share the RecyclerView type.
 */
public val View.rv_bg: RecyclerView
  inline get() = KaceViewUtils.findViewById(this, R.id.rv_bg, RecyclerView::class.java)

/**
 * stri is typed as StepTipRvIndicator from the same library as the ids.
 */
public val View.stri: StepTipRvIndicator
  inline get() = KaceViewUtils.findViewById(this, R.id.stri, StepTipRvIndicator::class.java)

public val View.rv_step_tip: RecyclerView
  inline get() = KaceViewUtils.findViewById(this, R.id.rv_step_tip, RecyclerView::class.java)

/**
 * tv_shop_now and tv_got_it are both TextView lookups, one per id.
 */
public val View.tv_shop_now: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.tv_shop_now, TextView::class.java)

public val View.tv_got_it: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.tv_got_it, TextView::class.java)
