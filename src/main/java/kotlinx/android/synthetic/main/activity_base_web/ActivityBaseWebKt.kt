/*
 * Maps the web layout's webViewContainner FrameLayout, webView WebView and webProgress
 * FreeProgressBar to properties on Activity and Fragment. Every public getter is inline, so its
 * cast to AndroidExtensionsBase and its findViewByIdCached call are copied into the caller. In
 * each getter the class argument is the same type the property declares, so an id and its class
 * have to be changed together.
 */
package kotlinx.android.synthetic.main.activity_base_web

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.FreeProgressBar
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private AndroidExtensionsBase receiver variant; public inline getters may not reference private
 * members, which is why they repeat the lookup instead of using this property.
 */
private val AndroidExtensionsBase.webViewContainner: FrameLayout
  get() = findViewByIdCached(this, R.id.webViewContainner, FrameLayout::class.java)

public val Activity.webViewContainner: FrameLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.webViewContainner, FrameLayout::class.java)
  }

public val Fragment.webViewContainner: FrameLayout
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.webViewContainner, FrameLayout::class.java)
  }

private val AndroidExtensionsBase.webView: WebView
  get() = findViewByIdCached(this, R.id.webView, WebView::class.java)

public val Activity.webView: WebView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.webView, WebView::class.java)
  }

public val Fragment.webView: WebView
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.webView, WebView::class.java)
  }

/**
 * The class argument names the custom FreeProgressBar, so the property is typed as that widget
 * rather than a plain View.
 */
private val AndroidExtensionsBase.webProgress: FreeProgressBar
  get() = findViewByIdCached(this, R.id.webProgress, FreeProgressBar::class.java)

public val Activity.webProgress: FreeProgressBar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.webProgress, FreeProgressBar::class.java)
  }

public val Fragment.webProgress: FreeProgressBar
  inline get() {
    val v = this
    val receiver = v as AndroidExtensionsBase
    return receiver.findViewByIdCached(receiver, R.id.webProgress, FreeProgressBar::class.java)
  }
