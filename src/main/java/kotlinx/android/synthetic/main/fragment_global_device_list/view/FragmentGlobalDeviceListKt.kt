/*
 * Lets code holding a View reach child views by their R.id ids. Each property passes its receiver,
 * its id and the expected widget class to KaceViewUtils.findViewById. An extension property has no
 * backing field, so every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.fragment_global_device_list.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 *
 * ****************************************************************
 *
 * Des : 设备列表
 *
 *
 * *****************************************************************
 *
 */

inline val View.fl_rootview: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_rootview, ConstraintLayout::class.java)

/**
 * Being inline, the getter body is copied into each caller, so a change to the id or class here
 * reaches only callers that are recompiled.
 */
inline val View.ll_device_list: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_device_list, LinearLayout::class.java)

inline val View.magic_indicator_nurse_category: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.magic_indicator_nurse_category, RecyclerView::class.java)

inline val View.global_fl_device_list_container: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.global_fl_device_list_container, FrameLayout::class.java)

inline val View.bottom_add_device_button: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.bottom_add_device_button, LinearLayout::class.java)
