/*
 * Exposes the view with id webview as a WebView on activities and fragments, both routed through
 * one private getter on AndroidExtensionsBase that calls findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_web

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.webview: android.webkit.WebView
  get() = findViewByIdCached(this, R.id.webview, android.webkit.WebView::class.java)

val android.app.Activity.webview: android.webkit.WebView
  get() {
    return (this as AndroidExtensionsBase).webview
}

val androidx.fragment.app.Fragment.webview: android.webkit.WebView
  get() {
    return (this as AndroidExtensionsBase).webview
}
