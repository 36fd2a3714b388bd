/*
 * Hosts a JsBridge WebView whose page talks to a Bluetooth device through a BleBridgeHandler.
 * start() packs the title, URL, device and theme index into the intent; onCreate applies the
 * theme, configures the WebView and bridge, then loads the URL after a one-second delay. Requests
 * from the page arrive on the "postMessage" handler and go to the bridge handler on the view
 * model's scope, while replies and events return by evaluating window.onBluetoothCallback and
 * window.onBluetoothEvent. When a page finishes, the bridge emits its initial events and forwards
 * Bluetooth power and connection changes reported by the view model. Back presses go to the page
 * whenever the bridge asks to intercept them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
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

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseActivity
import com.dorrefen.foreoasianapp.appresourcelib.customview.RequestErrorView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.authentication.terms.WebViewResourceHelper
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview.blebridge.BleBridgeHandler
import com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview.blebridge.WebBleManager
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

import java.io.Serializable

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Intent extra keys; IS_PDF is read only in loadUrl() and counts as false when absent.
 */
private const val TITLE_EXTRA = "title"
private const val URL_EXTRA = "url"
private const val THEME_INDEX = "theme_index"
private const val IS_FROM_PRIVACY = "is_from_privacy"
private const val IS_PDF = "is_pdf"

class BleWebViewActivity : AppResourceBaseActivity() {
    /**
     * Created in onCreate to delay the first load; its pending callbacks are removed in onDestroy.
     */
    var handler: Handler? = null
    /**
     * Set by loadUrl(); onReceivedError compares each failing request URL with it, so only a
     * failure of the main page shows the error screen.
     */
    internal var targetUrl: String? = null
    /**
     * start() stores -1 when no style is given; onCreate uses 0 only if the extra is missing
     * entirely.
     */
    private var themeIndex: Int = 0
    /**
     * Deserialized from the "device" extra and may be null; it is handed to both the view model
     * and WebBleManager.
     */
    private var device: Device? = null

    private lateinit var viewModel: BleWebViewModel

    companion object {
        /**
         * A null device is stored as a null extra; the slide animation runs only for an Activity
         * context because overridePendingTransition belongs to Activity.
         */
        fun start(context: Context, title: String?, url: String, device: Device?, themeStyle: ThemeStyle? = null) {
            val intent = Intent(context, BleWebViewActivity::class.java)
            intent.putExtra(TITLE_EXTRA, title)
            intent.putExtra(URL_EXTRA, url)
            intent.putExtra("device", device as Serializable?)
            intent.putExtra(THEME_INDEX, themeStyle?.index ?: -1)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        }
    }

    //bridge
    internal lateinit var bridgeHandler: BleBridgeHandler

    override fun getThemeStyle(): ThemeStyle? = ThemeStyle.fromIndex(themeIndex)
    /**
     * A null style falls back to the app-wide theme, FAQ and LELO share the FAQ theme, and every
     * other style uses the light theme.
     */
    override fun getThemeResId(): Int {
        return when (getThemeStyle()) {
            null -> AppResourceConfig.getAppTheme()
            ThemeStyle.FAQ, ThemeStyle.LELO -> com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_FAQAPP_AppResource
            else -> com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_Dorrefen4YouLight_AppResource
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so getThemeStyle() already reflects the intent if the base
        // class asks for it during its own setup.
        themeIndex = intent?.getIntExtra(THEME_INDEX, 0) ?: 0
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[BleWebViewModel::class.java]

        device = intent.getSerializableExtra("device") as Device?
        setTheme(getThemeResId())
        setPageThemColor()
        setContentView(R.layout.app_ble_webview_activity)
        WebViewResourceHelper.addChromeResourceIfNeeded(this)
        setWebView()

        // The no-argument Handler binds to the main looper here, so loadUrl() runs on the UI
        // thread one second later.
        handler = Handler()
        handler?.postDelayed({
            loadUrl()
        }, 1000)

        // When no title extra is given, onPageFinished fills the toolbar from the page's own title
        // instead.
        intent.getStringExtra(TITLE_EXTRA)?.let {
            val text = findViewById<GlobalToolbar>(R.id.toolbar_web_view)
                ?.titleText
            text?.text = it
        }

        findViewById<GlobalToolbar>(R.id.toolbar_web_view)
            ?.leftBtn
            ?.setOnClickListener {
                // bridgeHandler is assigned in setWebView(), so the isInitialized check avoids an
                // uninitialized-property exception; the page receives "navigationBack" here and
                // "systemBack" from onBackPressed, so it can tell the two apart.
                if (::bridgeHandler.isInitialized && bridgeHandler.shouldInterceptBackPress()) {
                    bridgeHandler.emitBackPress("navigationBack")
                } else {
                    onBackPressed()
                }
            }
    }

    private fun setPageThemColor() {
        immersive(Color.TRANSPARENT)
        val isDarkTheme = isDarkTheme()
        setSystemnavigationBarDark(this.window, isDarkTheme)
    }
    /**
     * Here true means a dark theme: the light-navigation-bar flag is cleared on API 26+ so the bar
     * icons turn light, and it is set for a light theme.
     */
    private fun setSystemnavigationBarDark(window: Window, view: Boolean) {
        when (view) {
            true -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val decorView = window.decorView
                    decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            }
            false -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val decorView = window.decorView
                    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
        }
        window.systemBars().light(!view)
    }

    override fun onBackPressed() {
        if (::bridgeHandler.isInitialized && bridgeHandler.shouldInterceptBackPress()) {
            bridgeHandler.emitBackPress("systemBack")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Also reached through the bridge's closePageAction, so a page-initiated close plays the same
     * reverse slide.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    /**
     * The spinner is tinted with the theme's icon color, and the WebView stays hidden until
     * progress passes 50 or the page finishes.
     */
    private fun setWebView() {
        val loadingProgressDrawableColor =
            this.getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.appResourceIconColor, getThemeResId())
        val mDrawable: Drawable =
            findViewById<ProgressBar>(R.id.circular_progress_bar)
                .indeterminateDrawable
        changeDrawableShapeColor(loadingProgressDrawableColor, mDrawable)
        this.findViewById<BridgeWebView>(R.id.webview)?.setVisible(false)
        findViewById<BridgeWebView>(R.id.webview).apply {
            setInitialScale(100)
            val settings = this.settings
            // No cache, so every load and reload fetches the page from the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            this.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            this.isScrollbarFadingEnabled = false
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.setSupportZoom(true)
            settings.javaScriptEnabled = true
            this.isLongClickable = true
            // Returning true consumes long presses, which suppresses the WebView's default
            // long-press handling such as text selection.
            this.setOnLongClickListener { true }
            this.isHapticFeedbackEnabled = false

            // 初始化 BLE JsBridge
            val ble = viewModel.getBleDevice(device)
            // The manager closes the page and opens app settings through these two lambdas.
            val bleManager = WebBleManager(device, ble)
            bleManager.closePageAction = { finish() }
            bleManager.openSettingsAction = { goToApplicationSettings() }
            
            // The first lambda delivers callbacks and the second unsolicited events; both wrap the
            // JSON as a quoted JS string, so the page functions receive text rather than an
            // object.
            bridgeHandler = BleBridgeHandler(bleManager, { json ->
                evaluateJs("window.onBluetoothCallback(${toJsString(json)});")
            }, { json ->
                evaluateJs("window.onBluetoothEvent(${toJsString(json)});")
            })

            // The page's raw data is passed on unchanged to the Salesforce chat launcher.
            this.registerHandler("toSalesforceChat") { data, callback ->
                Log.e("toSalesforceChat", "js：" + data)
                AppResourceConfig.handle.startSalesforceChat(
                    this@BleWebViewActivity,
                    data, true
                )
            }

            // A null payload is ignored; the request is handled in a coroutine on viewModelScope,
            // and its answer returns through evaluateJs rather than through this JsBridge
            // callback.
            this.registerHandler("postMessage") { data, callback ->
                Log.e("postMessage", "js：" + data)
                viewModel.viewModelScope.launch{
                    if (data != null) {
                        bridgeHandler.handleRequest(data)
                    }
                }

            }

            this.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Above 50 percent the page is shown early instead of waiting for
                    // onPageFinished.
                    if (newProgress > 50) {
                        findViewById<BridgeWebView>(R.id.webview)?.setVisible(true)
                        findViewById<ProgressBar>(R.id.circular_progress_bar).setVisible(false)
                    }
                }
            }

            this.webViewClient = object : BridgeWebViewClient(this) {
                // This can run again on reloads or navigation, so the state observers are
                // registered again each time.
                override fun onPageFinished(webView: WebView, url: String) {
                    super.onPageFinished(webView, url)
                    // 开始向 Web 注入事件/回调
                    bridgeHandler.emitInitialEvents()

                    // 监听蓝牙适配器开关状态
                    viewModel.observeBluetoothState { enabled ->
                        bridgeHandler.emitBluetoothPowerState(enabled)
                    }

                    // 监听设备连接状态（ConnectionState）
                    viewModel.registerConnectMonitor(device) { state ->
                        val connected = state is ConnectionState.DeviceReady
                        // The message is the state's simple class name, e.g. DeviceReady gives
                        // connected = true and message "DeviceReady".
                        bridgeHandler.emitConnectionState(connected, message = state::class.simpleName)
                    }

                    // Deferred until the activity is resumed so views are not changed while it is
                    // in the background.
                    lifecycleScope.launchWhenResumed {
                        val requestErrorView =
                            this@BleWebViewActivity.findViewById<RequestErrorView>(
                                R.id.view_group_pager_error
                            )

                        // The WebView is revealed only while the error view exists and is hidden,
                        // so a failure shown by onReceivedError is not covered.
                        if (requestErrorView != null && requestErrorView.visibility != View.VISIBLE) {
                            findViewById<BridgeWebView>(R.id.webview)?.setVisible(true)
                        }
                        findViewById<ProgressBar>(R.id.circular_progress_bar).setVisible(false)
                    }

                    val textView = findViewById<GlobalToolbar>(R.id.toolbar_web_view)
                        ?.titleText
                    // A title from the intent takes precedence; the page title is used only when
                    // the toolbar title is empty or blank.
                    if (textView?.text?.toString().isNullOrBlank()) {
                        // Get the page title dynamically
                        val pageTitle = webView.title
                        pageTitle?.let {
                            Log.d("WebView", "Title: $it")
                            findViewById<GlobalToolbar>(R.id.toolbar_web_view)
                                ?.titleText
                                ?.text = it
                        }
                    }

                }

                // Sub-resource failures are ignored; for the main URL the page is hidden and the
                // retry action reloads, hides the error view and shows the spinner until progress
                // reveals the page again.
                override fun onReceivedError(
                    webView: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(webView, request, error)
                    lifecycleScope.launchWhenResumed {
                        if (request?.url?.toString() == targetUrl) {
                            this@BleWebViewActivity.findViewById<BridgeWebView>(R.id.webview)
                                ?.setVisible(false)

                            showErrorScreen {
                                webView?.reload()
                                hideErrorScreen()
                                this@BleWebViewActivity.findViewById<ProgressBar>(R.id.circular_progress_bar)
                                    .setVisible(true)
                            }
                        }
                    }
                }
            }
        }
    }

    fun hideErrorScreen() {
        findViewById<RequestErrorView>(R.id.view_group_pager_error)?.setVisible(false)
    }

    fun showErrorScreen(onRetryListener: () -> Unit) {
        findViewById<RequestErrorView>(R.id.view_group_pager_error)?.setVisible(true)
        findViewById<RequestErrorView>(R.id.view_group_pager_error)?.setOnRetryListener(
            onRetryListener
        )
    }

    /**
     * Returns without loading anything when the URL extra is missing.
     */
    private fun loadUrl() {
        val url = intent?.getStringExtra(URL_EXTRA) ?: return
        targetUrl = url
        // A transparent background lets the activity's themed background show through while the
        // page renders.
        findViewById<BridgeWebView>(R.id.webview).setBackgroundColor(Color.TRANSPARENT)
        intent?.apply {
            // A PDF is shown inside an iframe through Google's document viewer with the URL
            // encoded as a query parameter; a blank URL loads nothing, and an exception loads the
            // fallback link resource instead.
            if (getBooleanExtra(IS_PDF, false)) {
                try {
                    if (!url.isBlank()) {
                        val html = "<iframe src='http://docs.google.com/gview?embedded=true&url=" + Uri.encode(url) +
                                "' width='100%' height='100%' style='border: none;'></iframe>"
                        findViewById<BridgeWebView>(R.id.webview).loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                    }
                } catch (e: java.lang.Exception) {
                    findViewById<BridgeWebView>(R.id.webview)
                        .loadUrl(this@BleWebViewActivity.getString(R.string.dorrefen_sweden_link))
                }
            } else {
                findViewById<BridgeWebView>(R.id.webview)
                    .loadUrl(url)
            }
        } ?: findViewById<BridgeWebView>(R.id.webview).loadUrl(url)
    }

    /**
     * The WebView is detached from its parent before being torn down, and the pending delayed load
     * is removed so it cannot run after destruction.
     */
    override fun onDestroy() {
        findViewById<BridgeWebView>(R.id.webview)?.let {
            val mWebViewContainer = it.parent as? ViewGroup
            mWebViewContainer?.run {
                removeView(it)
            }
            it.stopLoading()
            it.settings.javaScriptEnabled = false
            it.clearHistory()
            it.clearView()
            it.removeAllViews()
            it.destroy()
        }
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Each drawable type is recolored through its own API: paint for ShapeDrawable, fill for
     * GradientDrawable, color for ColorDrawable, and a tint for anything else.
     */
    private fun changeDrawableShapeColor(color: Int, mDrawable: Drawable) {
        if (mDrawable is ShapeDrawable) {
            mDrawable.paint.color = color
        } else if (mDrawable is GradientDrawable) {
            mDrawable.setColor(color)
        } else if (mDrawable is ColorDrawable) {
            mDrawable.color = color
        } else {
            mDrawable.setTint(color)
        }
    }
    // =====  下面是为了支持 bridge 回调/事件而添加的辅助方法 =====

    private fun evaluateJs(script: String) {
        // Posting keeps evaluateJavascript on the WebView's UI thread, since bridge callbacks may
        // arrive from coroutines; the script's return value is discarded.
        val web = findViewById<BridgeWebView>(R.id.webview)
        web.post { web.evaluateJavascript(script, null) }
    }

    /**
     * JSONObject.quote turns {"ok":true} into "{\"ok\":true}", a valid JS string literal safe to
     * splice into the script.
     */
    private fun toJsString(raw: String): String = JSONObject.quote(raw)

    /**
     * Opens the system app-details screen for a package:<packageName> URI in a new task, so the
     * user can change Bluetooth or location permissions.
     */
    private fun goToApplicationSettings() {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", packageName, null)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        } catch (e: Exception) {
            // keep silent to avoid crash
        }
    }

}
