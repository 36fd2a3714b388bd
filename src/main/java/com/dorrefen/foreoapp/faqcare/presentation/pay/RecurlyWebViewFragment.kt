/*
 * Shows a full-screen, bottom-anchored dialog that hosts a JS-bridge web view, loads a hosted
 * payment or subscription page, and passes the page's result string back to the caller.
 * onViewCreated sets up the web view client, builds and loads the URL, then registers two bridge
 * handlers. onStart styles the dialog window, and onResume puts up a loading overlay. The
 * pageFinished flag links the web view client and onResume. When the page calls the native
 * handler, its payload goes to onDialogDismiss and the dialog closes.
 */
package com.dorrefen.foreoapp.faqcare.presentation.pay

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.dorrefen.network.ApiManagerConfig
import com.dorrefen.network.DomainConfig
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

/**
 * activityPlanType picks the subscription-creation page over the pay page, themeStyle drives both
 * the dialog theme and the URL template, and onDialogDismiss receives the raw string the page
 * sends to the native handler.
 */
class RecurlyWebViewFragment @JvmOverloads constructor(
    private val activityPlanType: Boolean = false,
    private val themeStyle: ThemeStyle? = null,
    private val onDialogDismiss: (String)->Unit
    ) : BaseDialogFragment()  {

    companion object {
        const val GET_PAY_DATA_BEAN_STRING = "get_pay_data_bean_string"
        /**
         * Packs the string under the same key that onViewCreated reads back from arguments.
         */
        fun createBundle(getPayDataBeanString: String) = bundleOf(GET_PAY_DATA_BEAN_STRING to getPayDataBeanString)
    }

    override fun initLayoutResId(): Int {
        return R.layout.fragment_recurly_webview
    }


    private var getPayDataBeanString: String? = null

    /**
     * Set to true by onPageFinished and never reset, so once the first load completes, later
     * resumes skip the overlay.
     */
    private var pageFinished = false



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPayDataBeanString = arguments?.getString(GET_PAY_DATA_BEAN_STRING)

        initUI()
        setListeners()
    }

    override fun getThemeStyle(): ThemeStyle? = themeStyle
    override fun getTheme(): Int {
        // A null style falls back to the app-wide dialog style, LELO and FAQ share the FAQ style,
        // and every other value uses the global style.
        return when (themeStyle) {
            null -> {
                AppResourceConfig.getAppResourceDialogStyle()
            }

            ThemeStyle.LELO, ThemeStyle.FAQ -> {
                com.dorrefen.foreoasianapp.appresourcelib.R.style.AppResourceDialogFaqStyle
            }

            else -> {
                com.dorrefen.foreoasianapp.appresourcelib.R.style.AppResourceDialogGlobalStyle
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            StatusBarUtils.setTextDark(this, true)
            immersive(0, null)
            systemBars().light(!isDarkTheme)
        }
        // The attributes are read after the apply block, changed, then assigned back so the
        // changes take effect. The BOTTOM gravity set here replaces the CENTER gravity set just
        // above.
        var layoutParams = dialog?.window?.attributes
        layoutParams?.dimAmount = 0.75f
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.windowAnimations = com.dorrefen.foreoasianapp.appresourcelib.R.style.BottomToTopAnim
        dialog?.window?.attributes = layoutParams
        isCancelable = true
    }
    override fun onResume() {
        super.onResume()
        // The loading overlay is shown on resume until the page has finished, and cleared only by
        // onPageFinished or the page's "hideLoading" call.
        if (!pageFinished) {
            setFullScreenLoadingBackgroundColor(getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.appResourceBackground))
            showFullScreenLoading()
        }
    }

    private fun initUI() {
        // The client has to be installed before loadUrl, or the first load's finish callback would
        // not reach the override and pageFinished would stay false.
        initWebViewSettings()
        val webviewTemplate = FaqCareConfig.getWebviewTemplate(themeStyle)
        val appAdminDomain = DomainConfig.getAppAdminDomain()
        // The country code is appended whenever a host replacement map is configured
        val countryCode = if (ApiManagerConfig.urlProvider?.replaceHostMap() == null) "" else "&countryCode=RU"
        if (activityPlanType) {
            requireView().findViewById<BridgeWebView>(com.dorrefen.foreoapp.faqcare.R.id.webView).loadUrl(appAdminDomain+"recurlyhtml/toCreateSubscription.html?t=" + System.currentTimeMillis() + webviewTemplate+countryCode)
        } else {
            requireView().findViewById<BridgeWebView>(com.dorrefen.foreoapp.faqcare.R.id.webView).loadUrl(appAdminDomain+"recurlyhtml/toPay.html?t=" + System.currentTimeMillis() + webviewTemplate+countryCode)
        }
    }

    private fun setListeners() {
        registerWebViewHandler()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Base handling runs first, then the navigation back stack is popped.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateBack()
    }

    private fun initWebViewSettings() {
        requireView().findViewById<BridgeWebView>(com.dorrefen.foreoapp.faqcare.R.id.webView).webViewClient = object : BridgeWebViewClient(requireView().findViewById(com.dorrefen.foreoapp.faqcare.R.id.webView)) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageFinished = true
                // Hiding waits until the fragment is resumed. A load that finishes while the
                // fragment is paused is cleared on return, and onResume does not show the overlay
                // again because the flag is already set.
                lifecycleScope.launchWhenResumed {
                    hideFullScreenLoading()
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Errors are only logged, and the overlay stays until onPageFinished or the page's
                // hideLoading call.
                Log.i(tag, "onReceivedError")
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                Log.i(tag, "onReceivedHttpError")
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
    }

    private fun registerWebViewHandler() {
        requireView().findViewById<BridgeWebView>(com.dorrefen.foreoapp.faqcare.R.id.webView)
            .registerHandler("androidNativeHandler") { data, _ ->
                Log.e("registerHandler","js："+data)
                // The callback runs before dismissal, and dismissAllowingStateLoss still closes
                // the dialog if state has already been saved.
                onDialogDismiss(data)
                dismissAllowingStateLoss()
            }

        requireView().findViewById<BridgeWebView>(com.dorrefen.foreoapp.faqcare.R.id.webView).registerHandler("hideLoading") { data, _ ->
            Log.e("registerHandler","js："+data)
            // This does not set pageFinished, so if the page hides the overlay before its load
            // completes, a later onResume shows it again.
            hideFullScreenLoading()
        }
    }
}
