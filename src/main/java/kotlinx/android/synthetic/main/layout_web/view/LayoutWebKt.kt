/*
 * Looks up the WebView with id webview beneath any given View through KaceViewUtils.
 */
package kotlinx.android.synthetic.main.layout_web.view

import com.dorrefen.foreoasianapp.R

val android.view.View.webview: android.webkit.WebView
  get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.webview, android.webkit.WebView::class.java)
