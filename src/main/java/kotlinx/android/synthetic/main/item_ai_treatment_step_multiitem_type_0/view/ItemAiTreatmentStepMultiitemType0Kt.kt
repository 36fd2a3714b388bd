/*
 * Exposes six views of one list-item layout as extension properties on View. Each read calls
 * KaceViewUtils.findViewById with the receiver, an ID from the common resource R class and the
 * expected class, so the receiver must be the view itself or contain it.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step_multiitem_type_0.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.ivImg: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivImg, AppCompatImageView::class.java)

public val View.ivModeChange: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivModeChange, AppCompatImageView::class.java)

/**
 * Declared as a plain TextView rather than the AppCompat type, so callers only get TextView
 * members here.
 */
public val View.tvTitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tvTitle, TextView::class.java)

public val View.tvDesc: AppCompatTextView
  get() = KaceViewUtils.findViewById(this, R.id.tvDesc, AppCompatTextView::class.java)

public val View.leftRecyclerView: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.leftRecyclerView, RecyclerView::class.java)

public val View.rightRecyclerView: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.rightRecyclerView, RecyclerView::class.java)
