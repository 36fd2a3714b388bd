package kotlinx.android.synthetic.main.adapter_technologies_content_layout

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<RichTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.richTextView)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.richTextView) as RichTextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
private val AndroidExtensionsBase.richTextView: RichTextView
  get() = findViewByIdCached(this, R.id.richTextView, RichTextView::class.java)

/**
 * Calling this inside [Activity] is equivalent to
 *   `findViewById<RichTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.richTextView)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.richTextView) as RichTextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Activity.richTextView: RichTextView
  /**
   * This getter and the Fragment one below share the JVM name getRichTextView. They do not clash
   * because the receiver becomes the first parameter: Activity here, Fragment there.
   */
  @JvmName("getRichTextView")
  get() {
    // The Activity must implement AndroidExtensionsBase. Otherwise this cast throws
    // ClassCastException when the property is read, not at compile time.
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.richTextView, RichTextView::class.java)
  }

/**
 * Calling this inside [Fragment] is equivalent to
 *   `findViewById<RichTextView>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.richTextView)`,
 * or `findViewById(com.dorrefen.foreoasianapp.commonresourcelib.R.id.richTextView) as RichTextView`
 *
 * *Note*: This field should be called only after content view has been initialized.
 */
public val Fragment.richTextView: RichTextView
  @JvmName("getRichTextView")
  get() {
    // A Fragment that does not implement AndroidExtensionsBase fails this cast with
    // ClassCastException. There is no fallback lookup.
    val base = this as AndroidExtensionsBase
      return base.findViewByIdCached(base, R.id.richTextView, RichTextView::class.java)
  }
