/*
 * Offers the same seven advanced treatment ids as typed getters on any View, for code that holds a
 * view instead of an Activity or Fragment. Each inline getter passes the receiver, the common
 * library's R.id and the expected class to KaceViewUtils.findViewById, with no
 * AndroidExtensionsBase cast.
 */
package kotlinx.android.synthetic.main.global_ai_common_advanced_fragment.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ProgressButton
import com.google.android.material.tabs.TabLayout
import com.kanyun.kace.KaceViewUtils

public inline val View.view_image_bg_treatment: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.view_image_bg_treatment, AppCompatImageView::class.java)

/**
 * Other packages may also define a View.toolbar extension. Importing this one together with
 * another of the same name makes the call ambiguous unless one import is aliased.
 */
public inline val View.toolbar: GlobalToolbar
  get() = KaceViewUtils.findViewById(this, R.id.toolbar, GlobalToolbar::class.java)

public inline val View.view_pager_treatments: ViewPager2
  get() = KaceViewUtils.findViewById(this, R.id.view_pager_treatments, ViewPager2::class.java)

public inline val View.tab_layout: TabLayout
  get() = KaceViewUtils.findViewById(this, R.id.tab_layout, TabLayout::class.java)

public inline val View.button_start_treatment: ProgressButton
  get() = KaceViewUtils.findViewById(this, R.id.button_start_treatment, ProgressButton::class.java)

public inline val View.rlLockTreatment: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.rlLockTreatment, RelativeLayout::class.java)

public inline val View.lockTextView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.lockTextView, TextView::class.java)
