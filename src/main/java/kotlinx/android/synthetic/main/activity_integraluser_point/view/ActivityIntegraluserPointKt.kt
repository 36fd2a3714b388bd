/*
 * Extension properties on View that return each child of the activity_integraluser_point layout,
 * typed as its declared widget class. Every getter passes the receiver view, the R.id and a Java
 * class literal to KaceViewUtils.findViewById. The search therefore starts at the receiver and
 * runs again on each property access, because nothing is stored in this file. Callers need a View
 * whose hierarchy holds these ids, and should keep the result in a local when they read it
 * repeatedly.
 */
package kotlinx.android.synthetic.main.activity_integraluser_point.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.google.android.material.appbar.AppBarLayout
import com.kanyun.kace.KaceViewUtils

val View.appbar_layout: AppBarLayout
  get() = KaceViewUtils.findViewById(this, R.id.appbar_layout, AppBarLayout::class.java)

val View.tv_integral_detail: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_integral_detail, TextView::class.java)

/**
 * view_split_1 and view_split_2 are typed as plain View, so callers get only View methods unless
 * they cast the result themselves.
 */
val View.view_split_1: View
  get() = KaceViewUtils.findViewById(this, R.id.view_split_1, View::class.java)

val View.tv_integral_exchange_record: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_integral_exchange_record, TextView::class.java)

val View.view_split_2: View
  get() = KaceViewUtils.findViewById(this, R.id.view_split_2, View::class.java)

val View.tv_integral_exchange_rules: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_integral_exchange_rules, TextView::class.java)

val View.tv_user_point: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_user_point, TextView::class.java)

val View.tv_integral_detail_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_integral_detail_title, TextView::class.java)

val View.tv_user_point_tip: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_user_point_tip, TextView::class.java)

val View.pointsPartyEntry: TextView
  get() = KaceViewUtils.findViewById(this, R.id.pointsPartyEntry, TextView::class.java)

/**
 * The type here is the AndroidX appcompat Toolbar, not android.widget.Toolbar, and the class
 * literal passed to the lookup sets the type of the result.
 */
val View.toolbar: Toolbar
  get() = KaceViewUtils.findViewById(this, R.id.toolbar, Toolbar::class.java)

val View.iv_back: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_back, AppCompatImageView::class.java)

val View.tvTopTextTitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tvTopTextTitle, TextView::class.java)

val View.cl_black_card_exclusive_title: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cl_black_card_exclusive_title, ConstraintLayout::class.java)

/**
 * ResizableImageView is an app widget class, and the lookup is typed to it rather than to a
 * framework ImageView.
 */
val View.iv_title: ResizableImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_title, ResizableImageView::class.java)

val View.tv_title: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

/**
 * The lookup returns a RecyclerView only; any adapter or layout manager is set up by the caller.
 */
val View.rv_exchange_list: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rv_exchange_list, RecyclerView::class.java)
