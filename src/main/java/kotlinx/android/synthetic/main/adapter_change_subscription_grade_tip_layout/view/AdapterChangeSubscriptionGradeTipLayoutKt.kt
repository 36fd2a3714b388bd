/*
 * View-scoped counterpart of tipText: every read searches under the receiver via
 * KaceViewUtils.findViewById.
 */
package kotlinx.android.synthetic.main.adapter_change_subscription_grade_tip_layout.view

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.tipText: AppCompatTextView
    get() = KaceViewUtils.findViewById(this, R.id.tipText, AppCompatTextView::class.java)
