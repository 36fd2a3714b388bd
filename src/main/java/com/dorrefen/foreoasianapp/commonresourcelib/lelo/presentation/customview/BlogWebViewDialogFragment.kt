/*
 * Shows a page in a full screen dialog whose whole content is a WebView created in code. Callers
 * pass the title and the address through createBundle as the fragment arguments. onViewCreated
 * reads them, and onDestroyView destroys the WebView and clears the reference to it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A web page (a blog article) in a full screen dialog. The page stays in the dialog when links are
 * followed.
 */
class BlogWebViewDialogFragment : DialogFragment() {

    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE together with a full screen theme without an action bar makes the dialog
        // cover the screen with no title bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            webView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setTitle(arguments?.getString(KEY_TITLE))
        // A missing or blank url loads nothing, so the dialog stays empty.
        arguments?.getString(KEY_URL)?.takeIf { it.isNotBlank() }?.let { webView?.loadUrl(it) }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_URL = "url"

        fun createBundle(title: String, url: String): Bundle = bundleOf(KEY_TITLE to title, KEY_URL to url)
    }
}
