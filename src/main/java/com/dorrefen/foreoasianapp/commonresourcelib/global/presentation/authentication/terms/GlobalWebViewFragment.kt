/*
 * Shows a web page in a fragment. The arguments built by createBundle carry a language key for the
 * toolbar title and the URL, and onViewCreated reads them back. It first calls
 * WebViewResourceHelper, then sets up the toolbar, enables JavaScript and DOM storage, and loads
 * the URL while a progress bar shows until the page finishes.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.authentication.terms

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * Shows a web page under a toolbar with the page's title; the toolbar's back button leaves.
 */
class GlobalWebViewFragment : BaseFragment() {

    companion object {
        /**
         * These argument keys are shared by createBundle and onViewCreated, so both must use the
         * same strings.
         */
        private const val KEY_TITLE_KEY = "titleKey"
        private const val KEY_URL = "url"

        /**
         * titleKey is the language key of the title.
         */
        fun createBundle(titleKey: String, url: String?): Bundle = bundleOf(KEY_TITLE_KEY to titleKey, KEY_URL to url)
    }

    /**
     * The layout must contain toolbar_web_view, circular_progress_bar and webview, because
     * onViewCreated looks all three up by id.
     */
    override fun initLayoutResId() = R.layout.app_ble_webview_activity

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is called before the WebView is configured or loads anything. On Android versions
        // outside 5 to 7, the helper changes nothing.
        WebViewResourceHelper.addChromeResourceIfNeeded(requireContext())

        val toolbar = requireView().findViewById<GlobalToolbar>(R.id.toolbar_web_view)
        // If no title key was passed, getUiStringText receives null.
        toolbar.titleText.text = getUiStringText(arguments?.getString(KEY_TITLE_KEY))
        toolbar.setClickListenersLeft { popBackStack() }

        val progressBar = requireView().findViewById<ProgressBar>(R.id.circular_progress_bar)
        requireView().findViewById<WebView>(R.id.webview).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                // The progress bar is hidden whenever a page finishes loading, including pages
                // reached by following links.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progressBar.setVisible(false)
                }
            }
            // Only a non-blank URL is loaded, and only then is the progress bar shown. A null or
            // blank URL skips both.
            arguments?.getString(KEY_URL)?.takeIf { it.isNotBlank() }?.let {
                progressBar.setVisible(true)
                loadUrl(it)
            }
        }
    }
}
