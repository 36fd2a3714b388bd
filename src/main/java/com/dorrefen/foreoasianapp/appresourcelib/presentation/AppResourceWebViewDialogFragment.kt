/*
 * Shows a URL from the fragment arguments in a full-screen, bottom-anchored dialog built around a
 * BridgeWebView, with a spinner shown until loading passes halfway. onViewCreated configures the
 * WebView first, then schedules loadUrl one second later through a Handler. loadUrl records the
 * target URL, which the error callback compares against to decide whether to show the retry
 * screen. PDF targets are embedded in an HTML iframe instead of being loaded directly. The toolbar
 * title comes from the arguments, or from the page title when none was given. onDestroyView tears
 * down the WebView and drops any pending delayed load.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.authentication.terms.WebViewResourceHelper
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.github.lzyzsd.jsbridge.BridgeWebView

class AppResourceWebViewDialogFragment : BaseDialogFragment() {

    override fun initLayoutResId() = R.layout.app_resource_webview_dialog_fragment
    /**
     * Title passed in the arguments; while it is null or blank, onReceivedTitle fills the toolbar
     * from the loaded page instead.
     */
    private var titleText: String? = null
    /**
     * Holds the delayed loadUrl call; its callbacks are cleared in onDestroyView so loadUrl, which
     * calls requireView, does not run after the view is gone.
     */
    var handler: Handler? = null
    /**
     * Set only by loadUrl; onReceivedError reacts only to requests whose URL equals this value, so
     * failing sub-resources such as images do not replace the page with the error screen.
     */
    private var targetUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog theme comes from AppResourceConfig, so apps using this library can restyle
        // it.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            AppResourceConfig.getAppResourceDialogStyle()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WebViewResourceHelper.addChromeResourceIfNeeded(requireContext())
        setWebView()
        // Load the page slightly after the view is set up
        handler = Handler()
        // The one-second delay means the spinner is visible for at least that long before any
        // network request starts.
        handler?.postDelayed({
            loadUrl()
        }, 1000)

        titleText = arguments?.getString(TITLE_EXTRA)
        if (titleText != null) {
            val toolbar: AppResourceToolbar? = view.findViewById(R.id.toolbar_web_view)
            toolbar?.titleText?.text = titleText
        }

        // A missing flag falls back to false, which is also what getBoolean returns for an absent
        // key.
        val isFromPrivacy = arguments?.getBoolean(IS_FROM_PRIVACY) ?: false
        setFakeStatusBarPadding(isFromPrivacy)

        view.findViewById<AppResourceToolbar>(R.id.toolbar_web_view)?.rightBtn?.setOnClickListener {
            // In the privacy case the navigation back stack is popped and onBackPressed still runs
            // afterwards; both calls happen.
            if (isFromPrivacy)
                findNavController().popBackStack()
            onBackPressed()
        }
        view.findViewById<AppResourceToolbar>(R.id.toolbar_web_view)
            ?.setClickListenersLeft { onBackPressed() }

    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Sizing is done here rather than in onCreate because the dialog window only has its
            // final layout once the dialog is started.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // The attributes object is edited and then assigned back, because changes to it take
            // effect only when the window receives it again.
            window?.attributes?.apply {
                dimAmount = 0.75f
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.BottomToTopAnim
            }.also {
                window?.attributes = it
            }
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.let {
                // The system bars match the page background: black in dark theme, white otherwise.
                val bgColor =  if(AppResourceConfig.isDarkTheme()){
                    Color.BLACK
                }else{
                    Color.WHITE
                }
                it.immersive(0)
                it.systemBars().color(bgColor)
            }

        }
    }

    private fun setWebView() {
        // The spinner's indeterminate drawable is recoloured white before the page starts loading.
        val colorPrimary = resources.getColor(R.color.white, null)
        changeDrawableShapeColor(colorPrimary, requireView().findViewById<ProgressBar>(R.id.circular_progress_bar).indeterminateDrawable)

        // The WebView stays hidden until onProgressChanged reports more than 50, so a half-drawn
        // page is never shown.
        requireView().findViewById<BridgeWebView>(R.id.webview)?.setVisible(false)
        requireView().findViewById<BridgeWebView>(R.id.webview).let {
            it.setInitialScale(100)
            val webSettings = it.settings
            // Cached copies are used whenever present, even stale ones; the network is used only
            // on a cache miss.
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            // Drop the WebView marker from the user agent
            val uA = webSettings.userAgentString
            if (uA != null && !uA.isBlank())
                uA.let {
                    // For example "...Android 10; wv) ..." becomes "...Android 10) ...", so the
                    // page sees a browser-style user agent.
                    webSettings.userAgentString = uA.replace("; wv", "")
                }
            webSettings.domStorageEnabled = true
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            it.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            it.isScrollbarFadingEnabled = false
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            webSettings.setSupportZoom(true)
            webSettings.javaScriptEnabled = true
            it.isLongClickable = true
            // Returning true consumes long presses, which suppresses the text-selection and
            // context menus.
            it.setOnLongClickListener { true }
            it.isHapticFeedbackEnabled = false
            it.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    if (titleText.isNullOrBlank()) {
                        val toolbar: AppResourceToolbar? = requireView().findViewById(R.id.toolbar_web_view)
                        toolbar?.titleText?.text = title
                    }
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // At 60 the WebView is revealed and the spinner hidden; at 50 or below nothing
                    // changes.
                    if (newProgress > 50) {
                        requireView().findViewById<BridgeWebView>(R.id.webview)?.setVisible(true)
                        requireView().findViewById<ProgressBar>(R.id.circular_progress_bar).setVisible(false)
                    }
                }
            }
            it.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // launchWhenResumed delays the view access until the fragment is resumed, so a
                    // page finishing while paused does not touch the UI early.
                    lifecycleScope.launchWhenResumed {
                        requireView().findViewById<ProgressBar>(R.id.circular_progress_bar).setVisible(false)
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    lifecycleScope.launchWhenResumed {
                        if (request?.url?.toString().equals(targetUrl)) {
                            requireView().findViewById<BridgeWebView>(R.id.webview)?.setVisible(false)
                            // Retry reloads the page, hides the error screen and shows the
                            // spinner; the WebView stays hidden until progress again passes 50.
                            showErrorScreen {
                                view?.reload()
                                hideErrorScreen()
                                requireView().findViewById<ProgressBar>(R.id.circular_progress_bar).setVisible(true)
                            }
                        }
                    }
                }
            }
        }


    }

    private fun loadUrl() {
        // Without arguments or a URL nothing is loaded and the spinner stays visible.
        val arguments = arguments ?: return
        val targetUrl = arguments.getString(URL_EXTRA) ?: return
        this.targetUrl = targetUrl
        requireView().findViewById<BridgeWebView>(R.id.webview).apply {
            // Transparent, so the dialog's background shows through.
            setBackgroundColor(Color.TRANSPARENT)
        }
        if (arguments.getBoolean(IS_PDF)) {
            // PDFs are shown through the Google Docs viewer
            if (!targetUrl.isBlank()) {
                try {
                    val googledocs = "http://docs.google.com/gview?embedded=true&url="
                    val url =
                        "<iframe src='$googledocs${Uri.encode(targetUrl)}' width='100%' height='100%' style='border: none;'></iframe>"
                    (requireView().findViewById(R.id.webview) as BridgeWebView).loadDataWithBaseURL(null, url, "text/html", "UTF-8", null)
                } catch (e: Exception) {
                    (requireView().findViewById(R.id.webview) as BridgeWebView).loadUrl(this.getString(R.string.dorrefen_sweden_link))
                }
            }
        } else {
            (requireView().findViewById(R.id.webview) as BridgeWebView).loadUrl(targetUrl)
        }
    }

    override fun onDestroyView() {
        // The WebView is detached from its parent before being stopped and destroyed, so it is not
        // drawn or reused after destroy.
        requireView().findViewById<BridgeWebView>(R.id.webview)?.apply {
            (parent as? ViewGroup)?.run {
                removeView(this@apply)
            }
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            clearView()
            removeAllViews()
            destroy()
        }
        // Passing null removes every pending callback, including a loadUrl that has not yet fired.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * colorId receives an already resolved colour value, not a resource id; each drawable type
     * needs its own setter, and any other type falls back to a tint.
     */
    private fun changeDrawableShapeColor(colorId: Int, background: Drawable) {
        when (background) {
            is ShapeDrawable -> {
                background.paint.color = colorId
            }
            is GradientDrawable -> {
                background.setColor(colorId)
            }
            is ColorDrawable -> {
                background.color = colorId
            }
            else -> background.setTint(colorId)
        }
    }

    companion object {
        private const val TITLE_EXTRA = "title"
        private const val URL_EXTRA = "url"
        private const val IS_PDF = "is_pdf"
        private const val IS_FROM_PRIVACY = "is_from_privacy"
        /**
         * The Boolean parameters are nullable; a null stored in the bundle reads back as false
         * through getBoolean.
         */
        fun createBundle(title: String?, url: String, isPdf: Boolean? = false, isFromPrivacy: Boolean? = false): Bundle {
            return bundleOf(
                TITLE_EXTRA to title, URL_EXTRA to url, IS_PDF to isPdf
                , IS_FROM_PRIVACY to isFromPrivacy)
        }
    }
}
