/*
 * View-receiver counterpart of the activity and fragment accessors for the premium settings
 * preview: each read calls KaceViewUtils.findViewById under the receiver, and nothing here keeps
 * the result.
 */
package kotlinx.android.synthetic.main.fragment_premium_settings_preview.view

import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.cardView: CardView
    get() = KaceViewUtils.findViewById(this, R.id.cardView, CardView::class.java)

public val View.previewContainer: FrameLayout
    get() = KaceViewUtils.findViewById(this,
            R.id.previewContainer, FrameLayout::class.java)
