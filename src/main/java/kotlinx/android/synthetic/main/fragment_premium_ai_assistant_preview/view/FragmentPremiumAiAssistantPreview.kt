/*
 * Exposes views of the AI assistant preview layout as extension properties on any View. Each
 * getter looks its id up under the receiver and returns the view typed, so the receiver must be,
 * or contain, the inflated layout.
 */
package kotlinx.android.synthetic.main.fragment_premium_ai_assistant_preview.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.ResizableImageView
import com.kanyun.kace.KaceViewUtils

public val View.cardView: CardView
    get() = KaceViewUtils.findViewById(this, R.id.cardView, CardView::class.java)

public val View.treatment_Plan_Icon_View: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.treatment_Plan_Icon_View, ImageView::class.java)

public val View.tvTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tvTitle, TextView::class.java)

public val View.tvDesc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tvDesc, TextView::class.java)

/**
 * The class passed must match what the layout declares at ivImg, which here is the project's
 * ResizableImageView.
 */
public val View.ivImg: ResizableImageView
    get() = KaceViewUtils.findViewById(this, R.id.ivImg, ResizableImageView::class.java)
