/*
 * Exposes the views of the beauty quiz preview layout as typed properties on any View, so code
 * holding an inflated preview can reach its gift image, background, texts and start button. Each
 * read calls KaceViewUtils.findViewById with the matching resource id and expected class, so the
 * receiver must contain that layout.
 */
package kotlinx.android.synthetic.main.beauty_quiz_preview_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.CommonResizableImageView
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.kanyun.kace.KaceViewUtils

val View.giftImage: CommonResizableImageView
  get() = KaceViewUtils.findViewById(this, R.id.giftImage, CommonResizableImageView::class.java)

val View.bgImage: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.bgImage, ImageView::class.java)

val View.previewSubtitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.previewSubtitle, TextView::class.java)

val View.previewDesc: RichTextView
  get() = KaceViewUtils.findViewById(this, R.id.previewDesc, RichTextView::class.java)

val View.startNowButton: TextView
  get() = KaceViewUtils.findViewById(this, R.id.startNowButton, TextView::class.java)
