/*
 * Exposes the views of one layout as typed extension properties on any View, so code holding an
 * inflated root can write root.subscribeButton instead of an explicit lookup. Every getter calls
 * KaceViewUtils.findViewById afresh with the matching R.id and expected class, and nothing is
 * stored here.
 */
package kotlinx.android.synthetic.main.premium_device_settings_preview_dialog_fragment.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

val View.title: TextView 
	get() = KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)
val View.close: ImageView 
	get() = KaceViewUtils.findViewById(this, R.id.close, ImageView::class.java)
val View.previewContainer: FrameLayout 
	get() = KaceViewUtils.findViewById(this, R.id.previewContainer, FrameLayout::class.java)
val View.bottomGroup: ConstraintLayout 
	get() = KaceViewUtils.findViewById(this, R.id.bottomGroup, ConstraintLayout::class.java)
val View.subscribeButton: AppCompatButton 
	get() = KaceViewUtils.findViewById(this, R.id.subscribeButton, AppCompatButton::class.java)
