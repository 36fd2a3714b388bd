/*
 * View-based counterparts of the dialog's Activity and Fragment properties, with the same names
 * and types, looked up from the receiver view through KaceViewUtils.findViewById. Because the
 * names match, which set a call site uses depends on which package it imports.
 */
package kotlinx.android.synthetic.main.dialog_black_card_save_money_info.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.MaxHeightRecyclerView
import com.kanyun.kace.KaceViewUtils

public val View.cv_title: CardView
  get() = KaceViewUtils.findViewById(this,R.id.cv_title, CardView::class.java)

public val View.tv_title: TextView
  get() = KaceViewUtils.findViewById(this,R.id.tv_title, TextView::class.java)

public val View.ll_save_money_info: LinearLayout
  get() = KaceViewUtils.findViewById(this,R.id.ll_save_money_info, LinearLayout::class.java)

/**
 * Returns the app's MaxHeightRecyclerView type directly, mirroring the Activity and Fragment
 * variants.
 */
public val View.rv_save_money_info: MaxHeightRecyclerView
  get() = KaceViewUtils.findViewById(this,R.id.rv_save_money_info, MaxHeightRecyclerView::class.java)

public val View.tv_desc: TextView
  get() = KaceViewUtils.findViewById(this,R.id.tv_desc, TextView::class.java)

public val View.iv_cancel: ImageView
  get() = KaceViewUtils.findViewById(this,R.id.iv_cancel, ImageView::class.java)
