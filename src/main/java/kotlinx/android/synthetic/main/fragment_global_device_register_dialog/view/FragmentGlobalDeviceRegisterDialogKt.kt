/*
 * Gives any View its dialog child views by id. Each property calls KaceViewUtils.findViewById with
 * the receiver, an R.id id and the widget class, and stores nothing, so each read repeats the
 * lookup.
 */
package kotlinx.android.synthetic.main.fragment_global_device_register_dialog.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 *
 * ****************************************************************
 *
 * Des : 设备注册弹窗
 *
 *
 * *****************************************************************
 *
 */
inline val View.cl_root: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cl_root, ConstraintLayout::class.java)
/**
 * Unlike the other three, this getter is not inline, so callers invoke it as a function.
 */
val View.iv_center_line: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_center_line, ImageView::class.java)
inline val View.tv_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
inline val View.fragment_container: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fragment_container, FrameLayout::class.java)
