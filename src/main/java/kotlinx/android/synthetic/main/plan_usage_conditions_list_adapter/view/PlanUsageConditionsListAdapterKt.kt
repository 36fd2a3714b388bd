/*
 * Extension properties on any View look up a row's dot image and conditions text by resource id
 * through KaceViewUtils, with a fresh lookup on each property read.
 */
package kotlinx.android.synthetic.main.plan_usage_conditions_list_adapter.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.`dot`: AppCompatImageView
    get() = KaceViewUtils.findViewById(this, R.id.dot, AppCompatImageView::class.java)

public val View.`conditions_text`: TextView
    get() = KaceViewUtils.findViewById(this, R.id.conditions_text, TextView::class.java)
