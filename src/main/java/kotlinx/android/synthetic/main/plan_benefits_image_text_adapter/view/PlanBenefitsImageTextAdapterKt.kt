/*
 * Resolves the same five ids as the Activity and Fragment variants, but from any View such as an
 * inflated item root, so it needs no AndroidExtensionsBase. Every read calls KaceViewUtils with
 * the receiver as the search root.
 */
package kotlinx.android.synthetic.main.plan_benefits_image_text_adapter.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.KaceViewUtils

public val View.ivLogo: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivLogo, ImageView::class.java)

public val View.ivLine: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.ivLine, ImageView::class.java)

public val View.llLeftContent: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.llLeftContent, LinearLayout::class.java)

public val View.tvTitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tvTitle, TextView::class.java)

public val View.tvDesc: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tvDesc, TextView::class.java)
