/*
 * Runs a bundled HTML game in a BridgeWebView and feeds it accelerometer readings from
 * GameViewModel, both on each LiveData update and from a 500 ms polling loop, by loading
 * javascript:move(...) URLs. The page calls back through named bridge handlers to navigate back or
 * to play, loop and stop sounds from res/raw, with one MediaPlayer per sound name kept in
 * playerMap. onViewCreated sets the device, then builds the UI, the handlers and the observers, in
 * that order. Disconnection notifies the page and leaves the screen; players are released in
 * onDestroyView and notifications are stopped in onDestroy.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.game

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.authentication.terms.WebViewResourceHelper
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.github.lzyzsd.jsbridge.BridgeWebView

class GameFragment : BaseFragment() {

    private lateinit var viewModel: GameViewModel
    private lateinit var handler: Handler

    /**
     * Defaults to true until read from the arguments, and decides which back stack entry
     * navigateBack pops to.
     */
    private var isOpenFromConnectPager: Boolean = true

    /**
     * Latest values from accelerometerState, kept so the 500 ms loop can resend the last known
     * reading when no new update arrives.
     */
    private var accelerometerX: Int = 0
    private var accelerometerY: Int = 0
    private var accelerometerZ: Int = 0
    private var accelerometerW: Int = 0


    override fun initLayoutResId(): Int {
        return R.layout.fragment_f1s_game
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WebViewResourceHelper.addChromeResourceIfNeeded(requireContext())

        viewModel =
            ViewModelProvider(this, viewModelFactory)
                .get(GameViewModel::class.java)

        // A missing argument, or one that is not a Device, sends the user straight back.
        val device = arguments?.getSerializable(KEY_DEVICE) as? Device
        if (device != null) {
            viewModel.setDevice(device)
            viewModel.turnOnDevice()
            val activeDevice = viewModel.turnOffDevice()
            if (activeDevice == null) {
                navigateBack()
            }
        } else {
            navigateBack()
        }
        isOpenFromConnectPager = arguments?.getBoolean(KEY_OPEN_FROM_CONNECT_PAGE) ?: true

        initUI()
        setListeners()
        setObservers()
    }

    private lateinit var runnableCode: Runnable

    /**
     * The page must define a global move(x, y, z, w) function, and W arrives as a quoted string;
     * for example X=3, Y=-2, Z=9, W=5 gives javascript:move(3,-2,9,"[1,0,1]").
     */
    private fun sendAccelerometerToGame() {

        var xValue = accelerometerX
        var yValue = accelerometerY
        var zValue = accelerometerZ
        // bits of the W value as a JS array, e.g. "[1,0,1]"
        var wValue = accelerometerToBitString()

        val url =
            "javascript:move($xValue,$yValue,$zValue,\"$wValue\")"

        // Does nothing once the fragment has no view.
        view?.findViewById<BridgeWebView>(R.id.webView)?.let {
            it.loadUrl(url)
        }
    }

    private fun initUI() {

        // Uses the main looper so the posted WebView calls run on the UI thread.
        handler = Handler(Looper.getMainLooper())
        // Reschedules itself every 500 ms only while the view still holds the WebView; the first
        // run with no view ends the loop.
        runnableCode = object : Runnable {
            override fun run() {
                val webView = view?.findViewById<BridgeWebView>(R.id.webView)
                if (webView != null) {
                    sendAccelerometerToGame()
                    handler.postDelayed(this, 500)
                }
            }
        }
        handler.postDelayed(runnableCode, 500)

        requireView().findViewById<BridgeWebView>(R.id.webView)
            .webChromeClient = WebChromeClient()

        // Scale 1, together with overview mode and a wide viewport in initWebViewSettings, lets
        // the page fit the screen width.
        requireView().findViewById<BridgeWebView>(R.id.webView).setInitialScale(1)
        requireView().findViewById<BridgeWebView>(R.id.webView)
            .setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        requireView().findViewById<BridgeWebView>(R.id.webView).isScrollbarFadingEnabled = false

        initWebViewSettings()

        val url = "file:///android_asset/game/index.html"

        requireView().findViewById<BridgeWebView>(R.id.webView)
            .loadUrl(url)

    }

    private fun setListeners() {
        registerWebViewHandler()
    }

    private fun setObservers() {
        viewModel.accelerometerState
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    accelerometerX = it.xValue
                    accelerometerY = it.yValue
                    accelerometerZ = it.zValue
                    accelerometerW = it.wValue

                    // Pushes the reading at once instead of waiting for the next poll.
                    sendAccelerometerToGame()
                }
            }

        viewModel.connectionState.observe(viewLifecycleOwner) { state ->
            renderConnectionState(state)
        }
    }

    private fun renderConnectionState(state: LeloConnectionViewState) {
        // Only Disconnected is handled; every other connection state leaves the game running.
        if (state.connectionState is ConnectionState.Disconnected) {
            setDisconnectedView()
        }
    }

    private fun setDisconnectedView() {
        // Tells the page first, so it can react before the fragment navigates away.
        val url =
            "javascript:deviceDisconnected()"
        requireView().findViewById<BridgeWebView>(R.id.webView)?.let {
            it.loadUrl(url)
        }
        navigateBack()
    }

    private fun navigateBack() {
        // Pops back to indexPageFragment while keeping that page; otherwise only this screen is
        // popped.
        if (isOpenFromConnectPager) {
            findNavController().popBackStack(R.id.indexPageFragment, false)
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stops the polling loop before leaving, so no more move calls are posted.
        handler.removeCallbacks(runnableCode)
        navigateBack()
    }

    override fun onDestroyView() {

        viewModel.unregisterMonitor()

        // Players belong to the view's lifetime, and clearing the map means a recreated view
        // starts with no stale entries.
        playerMap.forEach {
            releasePlayer(it.value)
        }
        playerMap.clear()

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopNotifications()
    }

    /**
     * Gives the digits of Integer.toBinaryString joined by commas: 6 becomes "110", which becomes
     * "[1,1,0]", and 0 becomes "[0]". A negative W yields 32 two's-complement digits.
     */
    private fun accelerometerToBitString(): String {
        val binaryString = Integer.toBinaryString(accelerometerW)
        val sb = StringBuilder()
        sb.append("[")
        for (i in 0 until binaryString.length) {
            if (i == 0) {
                sb.append(binaryString[i])
            } else {
                sb.append(",")
                sb.append(binaryString[i])
            }
        }
        sb.append("]")
        return sb.toString()
    }

    /**
     * Keyed by the sound name sent from the page. A value may be null when creation failed, and
     * the next play of that name then tries again.
     */
    private val playerMap = mutableMapOf<String, MediaPlayer?>()

    // Init the settings for the WebView object
    private fun initWebViewSettings() {
        val webSettings: WebSettings = requireView().findViewById<BridgeWebView>(R.id.webView)
            .getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.setSupportMultipleWindows(true)
        // Serves cached content when any is present and uses the network only otherwise.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.domStorageEnabled = true
        webSettings.setDatabaseEnabled(true)
        webSettings.setGeolocationEnabled(true)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
    }

    private fun registerWebViewHandler() {

        // The names given to registerHandler must match the names the page's JavaScript calls
        // through the bridge.
        requireView().findViewById<BridgeWebView>(R.id.webView)
            .registerHandler("navigateBack") { _, _ ->
                navigateBack()
            }

        requireView().findViewById<BridgeWebView>(R.id.webView)
            .registerHandler("loopPlay") { data, _ ->
                Log.e("registerHandler", "js：$data")
                data?.let {
                    player(data, true)
                }
            }

        requireView().findViewById<BridgeWebView>(R.id.webView)
            .registerHandler("play") { data, _ ->
                Log.e("registerHandler", "js：$data")
                data?.let {
                    player(data, false)
                }
            }

        requireView().findViewById<BridgeWebView>(R.id.webView)
            .registerHandler("closePlay") { data, _ ->
                Log.e("registerHandler", "js：$data")
                // Names with no stored player are ignored.
                val mediaPlayer = playerMap[data]
                if (mediaPlayer != null) {
                    releasePlayer(mediaPlayer)
                    playerMap.remove(data)
                }
            }
    }

    /**
     * Reuses an existing player, so the loop flag is only applied when a name is first created; a
     * sound first started with play stays non-looping if loopPlay is called for it later.
     */
    private fun player(fileName: String, isLoop: Boolean) {

        try {

            var mediaPlayer = playerMap[fileName]
            if (mediaPlayer == null) {
                mediaPlayer = getMediaPlayer(fileName, isLoop)
            }
            mediaPlayer?.let {
                it.start()
            }
            // The result is stored even when it is null, so a failed name is retried on its next
            // call.
            playerMap[fileName] = mediaPlayer
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getMediaPlayer(fileName: String, isLoop: Boolean): MediaPlayer? {
        var mediaPlayer: MediaPlayer? = null
        try {
            // fileName must be a res/raw resource name without an extension. Any failure here is
            // printed and leaves null as the return value.
            val resId = resources.getIdentifier(
                fileName,
                "raw",
                this.context?.packageName
            )

            mediaPlayer = MediaPlayer.create(activity, resId)
            mediaPlayer?.let {
                it.isLooping = isLoop
                it.setOnCompletionListener { }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return mediaPlayer
    }

    private fun releasePlayer(mediaPlayer: MediaPlayer?) {
        // Errors are printed and swallowed, so the release loop in onDestroyView goes on to the
        // remaining players.
        mediaPlayer?.let {
            try {
                it.stop()
                it.release()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }


    companion object {
        private const val KEY_DEVICE = "device"
        private const val KEY_OPEN_FROM_CONNECT_PAGE = "isOpenFromConnectPager"

        /**
         * The keys match the ones read in onViewCreated, where the device is read back with
         * getSerializable.
         */
        fun createBundle(
            device: Device,
            isOpenFromConnectPager: Boolean
        ) = bundleOf(
            KEY_DEVICE to device,
            KEY_OPEN_FROM_CONNECT_PAGE to isOpenFromConnectPager
        )
    }
}
