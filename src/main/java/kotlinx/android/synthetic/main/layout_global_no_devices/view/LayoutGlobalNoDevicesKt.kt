/*
 * Provides the same four ids as View extensions, for code that holds an inflated view rather than
 * an Activity or Fragment. Each read calls KaceViewUtils.findViewById again, with the receiver as
 * the root.
 */
package kotlinx.android.synthetic.main.layout_global_no_devices.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

inline val View.no_devices_layout: NestedScrollView
  get() = KaceViewUtils.findViewById(this, R.id.no_devices_layout,
      NestedScrollView::class.java)

inline val View.ivBackGround: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivBackGround, ImageView::class.java)

inline val View.tvNo_Device_list_tip: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tvNo_Device_list_tip,
      TextView::class.java)

/**
 * The lookup uses the commonresourcelib id, so the receiver must contain a view inflated with that
 * id.
 */
inline val View.fragment_container: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fragment_container,
      FrameLayout::class.java)
