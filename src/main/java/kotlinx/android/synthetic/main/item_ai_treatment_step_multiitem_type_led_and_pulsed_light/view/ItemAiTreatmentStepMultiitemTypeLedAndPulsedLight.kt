/*
 * Gives any View the same six item-layout properties, for code that holds an inflated view, such
 * as a RecyclerView item, rather than an Activity or Fragment. Each getter passes the receiving
 * view itself, the id and the expected class to KaceViewUtils.findViewById, so no
 * AndroidExtensionsBase cast is involved.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step_multiitem_type_led_and_pulsed_light.view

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

public val View.tvTitle: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tvTitle, TextView::class.java)

public val View.tvDesc: AppCompatTextView
        get() = KaceViewUtils.findViewById(this, R.id.tvDesc, AppCompatTextView::class.java)

public val View.leftRecyclerView: RecyclerView
        get() = KaceViewUtils.findViewById(this, R.id.leftRecyclerView, RecyclerView::class.java)

public val View.rightRecyclerView: RecyclerView
        get() = KaceViewUtils.findViewById(this, R.id.rightRecyclerView, RecyclerView::class.java)
