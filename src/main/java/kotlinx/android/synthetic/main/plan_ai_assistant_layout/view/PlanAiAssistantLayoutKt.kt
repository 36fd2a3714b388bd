/*
 * Exposes the views of the AI assistant plan layout as extension properties on any View. Each
 * getter looks up a resource id below the receiver and types the result with the given class
 * through KaceViewUtils.
 */
package kotlinx.android.synthetic.main.plan_ai_assistant_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.planIcon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.planIcon, ImageView::class.java)

public val View.planTitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.planTitle, TextView::class.java)

public val View.planDesc: TextView
  get() = KaceViewUtils.findViewById(this, R.id.planDesc, TextView::class.java)

/**
 * This is the container of aiAssistantImage, but both are looked up separately from the same
 * receiver rather than one through the other.
 */
public val View.aiAssistantImageLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.aiAssistantImageLayout, ConstraintLayout::class.java)

public val View.aiAssistantImage: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.aiAssistantImage, ImageView::class.java)
