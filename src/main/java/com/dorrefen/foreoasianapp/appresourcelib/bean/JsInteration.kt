package com.dorrefen.foreoasianapp.appresourcelib.bean

import android.webkit.JavascriptInterface
import com.dorrefen.foreoasianapp.appresourcelib.presentation.splashpage.SplashFragment

/**
 * The bridge a splash page's web content calls (as window.NAME) when the user taps a link in it:
 * the redirect type and parameter go on to jsInterface, on the main thread.
 */
class JsInteration(
    private val splashFragment: SplashFragment,
    private val jsInterface: ((redirectType: String?, redirectParameter: String?) -> Unit)?
) {
    companion object {
        const val NAME = "splashJsInteration"
    }

    @JavascriptInterface
    fun splashRedirect(redirectType: String?, redirectParameter: String?) {
        // Web content calls in on a background thread.
        splashFragment.activity?.runOnUiThread {
            jsInterface?.invoke(redirectType, redirectParameter)
        }
    }
}
