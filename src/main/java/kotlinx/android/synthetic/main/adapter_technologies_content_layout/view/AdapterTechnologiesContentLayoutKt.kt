package kotlinx.android.synthetic.main.adapter_technologies_content_layout.view

import android.view.View
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<RichTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.richTextView)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.richTextView) as RichTextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val View.richTextView: RichTextView
  /**
   * R here comes from commonresourcelib, so the id is that module's richTextView constant.
   */
  @JvmName("getRichTextView")
  get() = KaceViewUtils.findViewById(this, R.id.richTextView, RichTextView::class.java)
