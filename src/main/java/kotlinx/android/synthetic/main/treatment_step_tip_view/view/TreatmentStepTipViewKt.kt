/*
 * Provides tvTitle, tipIcon and tipDesc on any View, for code that holds an inflated
 * treatment_step_tip_view rather than an Activity or Fragment. Each read calls
 * KaceViewUtils.findViewById with the receiver and the expected class and stores nothing.
 */
package kotlinx.android.synthetic.main.treatment_step_tip_view.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.dorrefen.foreoapp.faqcare.customview.ResizableImageView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.tvTitle: AppCompatTextView
        get() = KaceViewUtils.findViewById(this, R.id.tvTitle, AppCompatTextView::class.java)

public val View.tipIcon: ResizableImageView
        get() = KaceViewUtils.findViewById(this, R.id.tipIcon, ResizableImageView::class.java)

public val View.tipDesc: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tipDesc, TextView::class.java)
