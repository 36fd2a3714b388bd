/*
 * Lets any View reach webViewContainner, webView and webProgress by calling
 * KaceViewUtils.findViewById on itself with the id and expected class; no AndroidExtensionsBase
 * cast is involved.
 */
package kotlinx.android.synthetic.main.activity_base_web.view

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.FreeProgressBar
import com.kanyun.kace.KaceViewUtils

public val View.webViewContainner: android.widget.FrameLayout
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.webViewContainner, FrameLayout::class.java)
  }

public val View.webView: android.webkit.WebView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.webView, WebView::class.java)
  }

/**
 * Typed as the app's FreeProgressBar, matching the class passed to the lookup.
 */
public val View.webProgress: com.dorrefen.foreoasianapp.widget.FreeProgressBar
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.webProgress, FreeProgressBar::class.java)
  }
