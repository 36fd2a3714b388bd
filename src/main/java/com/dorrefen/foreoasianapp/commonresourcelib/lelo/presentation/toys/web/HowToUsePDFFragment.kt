/*
 * Shows a PDF, whose URL comes in the fragment arguments, inside a WebView by loading inline HTML
 * that embeds a document viewer page in an iframe. onViewCreated configures the WebView first and
 * then loads the document, so the client that hides the progress bar and watches for errors is
 * attached before loading starts. The viewerUrl field links the loading step to the client's error
 * callback, which shows a retry screen only when the viewer page itself fails. onDestroyView
 * detaches and destroys the WebView and dismisses any pop-up still showing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.web

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.authentication.terms.WebViewResourceHelper
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base.BaseFragment

class HowToUsePDFFragment: BaseFragment() {

    companion object {
        private const val KEY_PDF_URL: String = "pdfUrl"
        /**
         * Callers set this bundle as the fragment arguments; onViewCreated reads the same key
         * back.
         */
        fun createBundle(url: String): Bundle = bundleOf(KEY_PDF_URL to url)
    }

    override fun initLayoutResId() = R.layout.common_lelo_device_pdf_fragment_view

    /**
     * Stays null until a non-blank URL is loaded, and while it is null no failed request can match
     * it in onReceivedError.
     */
    private var viewerUrl: String? = null
    /**
     * Kept so onDestroyView can dismiss a pop-up that is still open.
     */
    private var popUpFragment: PopUpFragment? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WebViewResourceHelper.addChromeResourceIfNeeded(requireContext())

        // Must run before setUpArticleData so the WebViewClient is already attached when the first
        // load begins.
        setWebView()
        // With no URL argument nothing is loaded, and the background and progress bar colouring in
        // setUpArticleData is skipped too.
        arguments?.getString(KEY_PDF_URL)?.let { url ->
            setUpArticleData(url)
        }

        requireView().findViewById<ImageView>(R.id.close_image).setOnClickListener {
            popBackStack()
        }
    }

    private fun setUpArticleData(stringKey: String) {
        stringKey.let { url ->
            try {
                // A blank URL loads nothing and leaves viewerUrl null, but the background and
                // progress bar below are still styled.
                if (url.isNotBlank()) {
                    // Shows the PDF through the Google Docs viewer. The viewer URL is kept so
                    // onReceivedError can recognise its failure.
                    viewerUrl = "http://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}"
                    // Uri.encode escapes the PDF URL so its own query characters stay inside the
                    // url parameter; for example "a.pdf?x=1&y=2" becomes "a.pdf%3Fx%3D1%26y%3D2".
                    // The iframe fills the WebView, and the HTML is loaded inline with a null base
                    // URL.
                    val pdfURL =
                        "<iframe src='$viewerUrl' width='100%' height='100%' style='border: none;'></iframe>"
                    requireView().findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(null, pdfURL, "text/html", "UTF-8", null)

                }
            } catch (e: Exception) {
                // Any exception while building or loading the viewer page falls back to loading
                // the URL from this string resource instead.
                requireView().findViewById<WebView>(R.id.web_view).loadUrl(getString(R.string.dorrefen_sweden_link))
            }
        }
        val backgroundColor = resources.getColor(R.color.white, null)
        requireView().findViewById<RelativeLayout>(R.id.article_layout).setBackgroundColor(backgroundColor)

        // The !! throws if the progress bar has no indeterminate drawable.
        val progressBar = requireView().findViewById<ProgressBar>(R.id.circular_progress_bar).indeterminateDrawable!!
        changeDrawableShapeColor(resources.getColor(android.R.color.black, null), progressBar)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        requireView().findViewById<WebView>(R.id.web_view).apply {
            this.setInitialScale(100)
            this.settings.apply {
                // LOAD_CACHE_ELSE_NETWORK serves cached content whenever it exists, even if it has
                // expired, and uses the network only otherwise.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            this.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

            this.isScrollbarFadingEnabled = false

            this.settings.apply {
                // Built-in pinch zoom stays on while the on-screen zoom buttons are hidden.
                builtInZoomControls = true
                displayZoomControls = false
                // Sets whether the WebView supports zoom.
                setSupportZoom(true)
                // JavaScript is turned on here and turned off again in onDestroyView before the
                // WebView is destroyed.
                javaScriptEnabled = true
            }

            this.webViewClient = object : WebViewClient() {
                // Hides the progress bar once a page finishes, whether it loaded or failed.
                override fun onPageFinished(view: WebView, url: String) {
                    if (requireView().findViewById<ProgressBar>((R.id.circular_progress_bar)) != null) {
                        requireView().findViewById<ProgressBar>(R.id.circular_progress_bar).visibility = View.GONE
                    }
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // The error screen appears only when the failed request is the viewer URL
                    // itself, the iframe src built in setUpArticleData. Failures of other
                    // sub-resources are ignored.
                    val failedUrl = request?.url?.toString()
                    // An exact string match is needed, so a redirect or a differently encoded URL
                    // does not trigger the error screen.
                    if (failedUrl != null && failedUrl == viewerUrl) {
                        // The retry action reloads the WebView.
                        showErrorScreen {
                            hideErrorScreen()
                            view?.reload()
                            hideErrorScreen()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The WebView is removed from its parent before it is stopped, cleared and destroyed.
        requireView().findViewById<WebView>(R.id.web_view)?.apply {
            (this.parent as? ViewGroup)?.removeView(requireView().findViewById<WebView>(R.id.web_view))
            this.stopLoading()
            this.settings.javaScriptEnabled = false
            this.clearHistory()
            this.clearView()
            this.removeAllViews()
            this.destroy()
        }
        // Allowing state loss lets the dismissal go ahead even if the view is torn down after
        // state has been saved.
        popUpFragment?.dismissAllowingStateLoss()

        super.onDestroyView()
    }

    private fun showMessage(title: String, message: String) {
        // Passes the OK handler so a confirmed error dialog closes the screen.
        popUpFragment = PopUpFragment.newInstance(::showErrorDialogButtonOKClick)
        popUpFragment?.dialogBasic(title, message)
        popUpFragment?.show(childFragmentManager, "PopUpFragment")
    }

    private fun showErrorDialogButtonOKClick(dialog: DialogFragment, tag: String) {
        // Only the "ok" tag acts; any other tag leaves the dialog open.
        if (tag.compareTo("ok") == 0) {
            dialog.dismissAllowingStateLoss()
            popBackStack()
        }
    }

    private fun changeDrawableShapeColor(color: Int, drawable: Drawable) {
        // The colour is set with the method that fits each drawable type, and any other type is
        // tinted instead.
        when (drawable) {
            is ShapeDrawable -> {
                drawable.paint.color = color
            }
            is GradientDrawable -> {
                drawable.setColor(color)
            }
            is ColorDrawable -> {
                drawable.color = color
            }
            else -> drawable.setTint(color)
        }
    }
}
