/*
 * Shows one URL full screen in a JavaScript bridge WebView, sliding in from the bottom and out on
 * finish. The caller passes title, URL, PDF flag and theme index as intent extras through start;
 * onCreate reads them, applies the theme and system bar colors, configures the WebView, and then
 * loads the URL after a one second delay. A spinner covers the page until load progress passes 50
 * percent, and an error view with retry replaces the page when the main URL fails. onDestroy
 * detaches and destroys the WebView and cancels the pending delayed load.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import java.net.URLEncoder

import androidx.lifecycle.lifecycleScope

import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseActivity
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.customview.RequestErrorView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.authentication.terms.WebViewResourceHelper
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

class AppResourceWebViewActivity : AppResourceBaseActivity() {
    companion object {
        private const val URL_EXTRA = "url"
        private const val TITLE_EXTRA = "title"
        private const val IS_PDF = "is_pdf"
        private const val IS_FROM_PRIVACY = "is_from_privacy"
        private const val THEME_INDEX = "theme_index"

        /**
         * Passes a null themeStyle as index -1, while onCreate falls back to 0 only when the extra
         * is absent, so -1 reaches ThemeStyle.fromIndex. The nullable Boolean flags are stored as
         * Serializable extras, and getBooleanExtra reads them as false when they are null.
         */
        fun start(
            context: Context,
            title: String?,
            url: String,
            isPdf: Boolean? = false,
            isFromPrivacy: Boolean? = false,
            themeStyle: ThemeStyle? = null
        ) {
            val starter = Intent(context, AppResourceWebViewActivity::class.java)
                .putExtra(TITLE_EXTRA, title)
                .putExtra(URL_EXTRA, url)
                .putExtra(IS_PDF, isPdf)
                .putExtra(IS_FROM_PRIVACY, isFromPrivacy)
                .putExtra(THEME_INDEX, themeStyle?.index ?: -1)

            context.startActivity(starter)
            // The slide-in transition can only be overridden on an Activity context; from another
            // context the activity opens with the default animation.
            if (context is Activity)
                context.overridePendingTransition(
                    R.anim.slide_in_bottom,
                    R.anim.no_anim)
        }
    }

    /**
     * Holds the theme index from the intent, which getThemeStyle maps back to a ThemeStyle.
     */
    private var themeIndex: Int = 0
    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(themeIndex)
    }

    /**
     * A null style uses the app-wide theme, FAQ and LELO share one theme, and every other style
     * gets the light theme.
     */
    override fun getThemeResId(): Int {
        val themeStyle = getThemeStyle()
        return if (themeStyle == null) {
            AppResourceConfig.getAppTheme()
        } else {
            when(themeStyle) {
                ThemeStyle.FAQ, ThemeStyle.LELO -> R.style.Theme_FAQAPP_AppResource
                else -> R.style.Theme_Dorrefen4YouLight_AppResource
            }
        }
    }

    private var targetUrl: String? = null
    var handler: Handler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that getThemeStyle and getThemeResId already return the
        // caller's theme when super.onCreate and setTheme call them.
        themeIndex = intent?.getIntExtra(THEME_INDEX, 0) ?: 0
        super.onCreate(savedInstanceState)
        setTheme(getThemeResId())
        setPageThemColor()
        setContentView(R.layout.app_resource_webview_dialog_fragment)
        // Runs before setWebView so that the WebView's resources are prepared before its settings
        // are touched.
        WebViewResourceHelper.addChromeResourceIfNeeded(this)
        setWebView()
        // Handler() binds to the main looper because onCreate runs on the main thread, so the
        // delayed loadUrl also runs there. onDestroy removes this callback, so a screen closed
        // within the first second never starts loading.
        handler = Handler()
        handler?.postDelayed({
            loadUrl()
        }, 1000)
        val title = intent.getStringExtra(TITLE_EXTRA)
        // Without a title extra the toolbar stays blank, and onPageFinished later fills it with
        // the page's own title.
        if (title != null) {
            findViewById<AppResourceToolbar>(R.id.toolbar_web_view)?.titleText?.text = title
        }
        findViewById<AppResourceToolbar>(R.id.toolbar_web_view)?.leftBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setPageThemColor() {
        immersive(0)
        setSystemnavigationBarDark(window, isDarkTheme())
    }

    /**
     * On API 26 and above, a dark theme clears the light-navigation-bar flag so the bar uses light
     * icons, and a light theme sets the flag. The systemBars call then applies the same light or
     * dark choice on every API level.
     */
    private fun setSystemnavigationBarDark(window: Window, isDarkTheme: Boolean) {
        if (isDarkTheme) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        window.systemBars().light(!isDarkTheme)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Plays the reverse of the slide-in from start, so the page leaves by sliding down.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        // The spinner is tinted with the icon color from the theme chosen in getThemeResId rather
        // than from the current context theme.
        val appResourceIconColor = getThemeAttrColor(R.attr.appResourceIconColor, getThemeResId())
        changeDrawableShapeColor(appResourceIconColor, findViewById<ProgressBar>(R.id.circular_progress_bar).indeterminateDrawable)
        // Stays hidden until onProgressChanged passes 50 percent, so a blank or partly drawn page
        // is never shown.
        findViewById<BridgeWebView>(R.id.webview)?.setVisible(false)
        val webSetting = findViewById<BridgeWebView>(R.id.webview).settings
        findViewById<BridgeWebView>(R.id.webview).setInitialScale(100)
        // Every load goes to the network, so documents are always fetched fresh.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.domStorageEnabled = true
        webSetting.loadWithOverviewMode = true
        webSetting.useWideViewPort = true
        findViewById<BridgeWebView>(R.id.webview).scrollBarStyle =
            WebView.SCROLLBARS_OUTSIDE_OVERLAY
        findViewById<BridgeWebView>(R.id.webview).isScrollbarFadingEnabled = false

        webSetting.builtInZoomControls = true
        webSetting.displayZoomControls = false
        webSetting.setSupportZoom(true) // 支持缩放
        webSetting.javaScriptEnabled = true
        findViewById<BridgeWebView>(R.id.webview).isLongClickable = true
        // Consuming every long press blocks the WebView's default long-press handling, such as
        // text selection and its context menu.
        findViewById<BridgeWebView>(R.id.webview).setOnLongClickListener {
            return@setOnLongClickListener true
        }
        findViewById<BridgeWebView>(R.id.webview).isHapticFeedbackEnabled = false
        findViewById<BridgeWebView>(R.id.webview)
            .webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // When progress is above 50 the WebView is shown and the spinner is hidden, before
                // the page has finished loading. This runs again after a retry reload.
                if (newProgress > 50) {
                    findViewById<BridgeWebView>(R.id.webview)?.setVisible(true)

                    findViewById<ProgressBar>(R.id.circular_progress_bar).setVisible(false)
                }
            }

        }

        findViewById<BridgeWebView>(R.id.webview).webViewClient = object :
            BridgeWebViewClient(findViewById<BridgeWebView>(R.id.webview)) {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // launchWhenResumed postpones the spinner change until the activity is resumed, so
                // a callback that arrives while paused is applied on return.
                lifecycleScope.launchWhenResumed {
                    findViewById<ProgressBar>(R.id.circular_progress_bar).setVisible(false)
                }
                val curTitle = findViewById<AppResourceToolbar>(R.id.toolbar_web_view)?.titleText?.text?.toString()
                // Only a blank toolbar title is replaced, so a title passed by the caller always
                // takes precedence over the document title.
                if (curTitle.isNullOrBlank()) {
                    val title = view.title
                    if (title != null) {
                        Log.d("WebView", "Title: $title")
                        findViewById<AppResourceToolbar>(R.id.toolbar_web_view)?.titleText?.text = title
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                lifecycleScope.launchWhenResumed {
                    // Only a failure of the requested URL itself shows the error view; failed
                    // subresources such as images or scripts leave the page visible.
                    if (request?.url?.toString() == targetUrl) {
                        findViewById<BridgeWebView>(R.id.webview)?.setVisible(false)
                        // The retry reloads the page, hides the error view and shows the spinner.
                        // The WebView stays hidden until progress passes 50 percent again.
                        showErrorScreen {
                            view?.reload()
                            hideErrorScreen()
                            findViewById<ProgressBar>(R.id.circular_progress_bar).setVisible(true)
                        }
                    }
                }
            }
        }

        // Page JavaScript can call this bridge handler by name. Its data string is passed
        // unchanged, together with this activity, to the configured chat starter.
        findViewById<BridgeWebView>(R.id.webview).registerHandler("toSalesforceChat") { data, function ->
            Log.e(
                "registerHandler",
                "js：" + data
            )
            AppResourceConfig.handle.startSalesforceChat(this@AppResourceWebViewActivity,data,true)
        }
    }

    fun hideErrorScreen() {
        findViewById<RequestErrorView>(R.id.view_group_pager_error)?.setVisible(false)
    }
    fun showErrorScreen(onRetryListener: () -> Unit) {
        findViewById<RequestErrorView>(R.id.view_group_pager_error)?.setVisible(true)
        findViewById<RequestErrorView>(R.id.view_group_pager_error)
            ?.also {
                it.setOnRetryListener(onRetryListener = onRetryListener)
            }
    }
    /**
     * A missing URL extra loads nothing and leaves the spinner showing. In PDF mode, a blank URL
     * also loads nothing.
     */
    private fun loadUrl() {
        val url = intent?.getStringExtra(URL_EXTRA)
        if (url != null) {
            // Kept so that onReceivedError can tell a failure of the main request from a failure
            // of a subresource.
            targetUrl = url
            // Transparent, so the activity background shows through until content paints.
            findViewById<BridgeWebView>(R.id.webview).setBackgroundColor(Color.TRANSPARENT) // 设置背景色
            intent?.let {
                val isPdf = it.getBooleanExtra(IS_PDF, false)
                if (isPdf) {
                    if (url.isNotBlank()) {
                        try {
                            val data =
                                "<iframe src='http://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8") + "' width='100%' height='100%' style='border: none;'></iframe>"
                            // The iframe is loaded as inline HTML with a null base URL, so the
                            // WebView renders the viewer page instead of downloading the PDF.
                            findViewById<BridgeWebView>(R.id.webview).loadDataWithBaseURL(
                                null,
                                data,
                                "text/html",
                                "UTF-8",
                                null
                            );
                        } catch (e: Exception) {
                            // Reached only if building or loading the iframe markup throws; a
                            // fixed fallback link from resources is loaded instead.
                            findViewById<BridgeWebView>(R.id.webview).loadUrl(getString(R.string.dorrefen_sweden_link))
                        }
                    }
                } else {
                    findViewById<BridgeWebView>(R.id.webview).loadUrl(url)
                }
            } ?: findViewById<BridgeWebView>(R.id.webview).loadUrl(url)
        }
    }

    override fun onDestroy() {
        // Keep the reference: once detached, the view can no longer be looked up by id
        val webView = findViewById<BridgeWebView>(R.id.webview)
        if (webView != null) {
            (webView.parent as? ViewGroup)?.run {
                removeView(webView)
            }
            webView.stopLoading()
            // JavaScript is turned off before teardown so that page scripts stop running while the
            // view is cleared.
            webView.settings.javaScriptEnabled = false
            webView.clearHistory()
            webView.clearView()
            webView.removeAllViews()
            webView.destroy()
        }
        // Cancels the delayed loadUrl if the activity is destroyed within a second of creation.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Each drawable type is recolored through its own API so that its shape is kept; any other
     * type falls back to a tint.
     */
    private fun changeDrawableShapeColor(color: Int, background: Drawable){
        if (background is ShapeDrawable) {
            // cast to 'ShapeDrawable'
            val shapeDrawable: ShapeDrawable = background
            shapeDrawable.getPaint().setColor(color)
        } else if (background is GradientDrawable) {
            // cast to 'GradientDrawable'
            val gradientDrawable: GradientDrawable = background
            gradientDrawable.setColor(color)
        } else if (background is ColorDrawable) {
            val colorDrawable: ColorDrawable = background
            colorDrawable.setColor(color)
        } else  {
            background.setTint(color)
        }
    }
}
