/*
 * Renders the app's opening screen from an OpeningPageDto as one of three modes: a default image
 * with an optional slide-up overlay, a locally stored video, or a still or GIF image.
 * showOpeningPageUi picks the mode from displayType. The video and picture modes run in the view
 * model's coroutine scope, log a display event, switch the default group, recycler and player on
 * or off, colour the countdown and skip text, and look up the downloaded asset through the splash
 * page handler. They then fill the recycler, where each row rewrites placeholders in its metadata
 * HTML and loads it into a WebView. That page calls back into native code through a JsInteration
 * bridge, the same redirect path that a tap on the splash image uses. Every function reaches views
 * through requireView, so the fragment's view must exist when each one runs.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.splashpage

import android.graphics.Color
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.animation.AnimationUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.OpeningPageDto
import com.dorrefen.common.model.OpeningPageDtoMetaData
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.JsInteration
import com.dorrefen.foreoasianapp.appresourcelib.customview.countdownview.CountDownView
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.getFileNameWithSuffix
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.coroutines.launch

private var simpleExoPlayer: SimpleExoPlayer? = null

fun SplashFragment.showOpeningPageUi(openingPageDto: OpeningPageDto?) {
    // Listeners are attached before the null check, so they are also set when the default screen
    // is shown.
    setListeners(openingPageDto)
    if (openingPageDto == null) {
        // 显示默认启动屏
        showDefaultSplashScreen()
        return
    }

    // Both "pic" and "gif" go to showPicSplashScreen, which checks displayType again to choose GIF
    // decoding. Any other value, including null, falls through to the default screen below.
    when (openingPageDto.displayType) {
        "video" -> {
            showVideoSplashScreen(openingPageDto)
            return
        }
        "pic" -> {
            showPicSplashScreen(openingPageDto)
            return
        }
        "gif" -> {
            showPicSplashScreen(openingPageDto)
            return
        }
    }

    showDefaultSplashScreen()
}

/**
 * Hides the recycler and the player and shows the default group. With one image id, that image
 * fills image_splash. With two or more, index 0 is the background and index 1 slides up over it,
 * and later ids are ignored. An empty array or a null handler leaves the image views as the layout
 * defines them.
 */
fun SplashFragment.showDefaultSplashScreen() {
    requireView().findViewById<RecyclerView>(R.id.recyclerView).setVisible(false)

    val player_view = requireView().findViewById<AutoVideoPlayer>(R.id.player_view)
    player_view.setVisible(false)
    requireView().findViewById<Group>(R.id.group_default).setVisible(true)

    AppResourceConfig.handle.appResourceSplashPageHandler?.let {
        val splashDefaultImgIdArray = it.getSplashDefaultImgIdArray()
        if (splashDefaultImgIdArray.isNotEmpty()){
            if (splashDefaultImgIdArray.size == 1){
                Glide.with(requireView().findViewById<ImageView>(R.id.image_splash).context)
                    .load(splashDefaultImgIdArray[0])
                    .into(requireView().findViewById(R.id.image_splash))
            }else{
                //background image
                Glide.with(requireView().findViewById<ImageView>(R.id.image_splash).context)
                    .load(splashDefaultImgIdArray[0])
                    .into(requireView().findViewById(R.id.image_splash))
                //slide-up animation
                requireView().findViewById<ImageView>(R.id.image_animated_content).setImageResource(splashDefaultImgIdArray[1])
                lifecycleScope.launch {
                    requireView().findViewById<ImageView>(R.id.image_animated_content).startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
                }
            }
        }
    }
}

/**
 * metaData is a JSON string parsed into a list, and each element becomes one row built by
 * setWebView.
 */
fun SplashFragment.showSplashScreenRecycleView(openingPageDto: OpeningPageDto) {
    val metaData = GsonUtil.jsonToList(openingPageDto.metaData, OpeningPageDtoMetaData::class.java)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = object : BaseQuickAdapter<OpeningPageDtoMetaData, BaseViewHolder>(R.layout.item_openingpage_metadata_list, metaData) {
        override fun convert(holder: BaseViewHolder, item: OpeningPageDtoMetaData) {

            // A failure while binding a row, such as a null value list in setWebView, is only
            // logged, and that row's WebView is left unloaded.
            try {
                val tv_content_height = holder.getView<TextView>(R.id.tv_content_height)
                val webView = holder.getView<WebView>(R.id.webView)
                setWebView(item, webView, tv_content_height)
            } catch (e: Exception) {
                Log.d("testException", e.message.toString())
            }
        }
    }
}

/**
 * A null or blank assetsUrl falls back to the default screen before anything is logged or shown.
 */
fun SplashFragment.showVideoSplashScreen(openingPageDto: OpeningPageDto) {
    viewModel.viewModelScope.launch {
        if (openingPageDto.assetsUrl.isNullOrBlank()) {
            showDefaultSplashScreen()
            return@launch
        }
        logEvent(
            "splash_display", bundleOf(
                "name" to openingPageDto.showName,
                "redirect_type" to openingPageDto.redirectType,
                "redirect_parameter" to openingPageDto.redirectParameter
            )
        )

        requireView().findViewById<Group>(R.id.group_default).setVisible(false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setVisible(true)
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view).setVisible(true)
        // A tap logs splash_click and sends the DTO's redirect type and parameter through
        // JsInteration.splashRedirect, the same method the HTML rows reach from JavaScript.
        requireView().findViewById<ImageView>(R.id.image_splash)?.setOnClickListener {
            logEvent(
                "splash_click", bundleOf(
                    "name" to openingPageDto.showName,
                    "redirect_type" to openingPageDto.redirectType,
                    "redirect_parameter" to openingPageDto.redirectParameter
                )
            )
            val jsInteration = JsInteration(this@showVideoSplashScreen, jsInterface)
            jsInteration.splashRedirect(openingPageDto.redirectType, openingPageDto.redirectParameter)
        }
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on null
            // or unparsable text; the catch then colours both views white.
            requireView().findViewById<CountDownView>(R.id.countDownView).setTextColor(Color.parseColor(openingPageDto.fontColor))
            requireView().findViewById<AppCompatTextView>(R.id.skipText)?.setTextColor(Color.parseColor(openingPageDto.fontColor))
        } catch (e: Exception) {
            //Fall back to white when the font color is missing or invalid
            requireView().findViewById<CountDownView>(R.id.countDownView).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<AppCompatTextView>(R.id.skipText)?.setTextColor(resources.getColor(R.color.white))
        }


        // Resolve the downloaded file by its name
        val fileNameWithSuffix = openingPageDto.assetsUrl.getFileNameWithSuffix()
        // The second argument is passed as true; the handler returns the local file that matches
        // the asset's file name.
        val file = AppResourceConfig.handle.appResourceSplashPageHandler?.getDestinationFile(fileNameWithSuffix, true)

        val uri = Uri.fromFile(file)

        // Playback is set up before the recycler rows are built, so the overlay HTML loads on top
        // of a video that is already starting.
        initInstructionsVideo(uri)
        showSplashScreenRecycleView(openingPageDto)
    }

}

/**
 * Follows the same steps as showVideoSplashScreen, but hides the player and loads the asset file
 * into image_splash instead of playing it.
 */
fun SplashFragment.showPicSplashScreen(openingPageDto: OpeningPageDto) {
    viewModel.viewModelScope.launch {
        if (openingPageDto.assetsUrl.isNullOrBlank()) {
            showDefaultSplashScreen()
            return@launch
        }

        logEvent(
            "splash_display", bundleOf(
                "name" to openingPageDto.showName,
                "redirect_type" to openingPageDto.redirectType,
                "redirect_parameter" to openingPageDto.redirectParameter
            )
        )
        requireView().findViewById<AutoVideoPlayer>(R.id.player_view).setVisible(false)
        requireView().findViewById<Group>(R.id.group_default).setVisible(false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setVisible(true)
        requireView().findViewById<ImageView>(R.id.image_splash)?.setOnClickListener {
            logEvent(
                "splash_click", bundleOf(
                    "name" to openingPageDto.showName,
                    "redirect_type" to openingPageDto.redirectType,
                    "redirect_parameter" to openingPageDto.redirectParameter
                )
            )
            val jsInteration = JsInteration(this@showPicSplashScreen, jsInterface)
            jsInteration.splashRedirect(openingPageDto.redirectType, openingPageDto.redirectParameter)
        }
        try {
            requireView().findViewById<CountDownView>(R.id.countDownView).setTextColor(Color.parseColor(openingPageDto.fontColor))
            requireView().findViewById<AppCompatTextView>(R.id.skipText)?.setTextColor(Color.parseColor(openingPageDto.fontColor))
        } catch (e: Exception) {
            //Fall back to white when the font color is missing or invalid
            requireView().findViewById<CountDownView>(R.id.countDownView).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<AppCompatTextView>(R.id.skipText)?.setTextColor(resources.getColor(R.color.white))
        }

        // Resolve the downloaded file by its name
        val fileNameWithSuffix = openingPageDto.assetsUrl.getFileNameWithSuffix()
        val file = AppResourceConfig.handle.appResourceSplashPageHandler?.getDestinationFile(fileNameWithSuffix, true)
        // Only "gif" forces Glide to decode an animated GIF. "pic" uses Glide's default decoding.
        if (openingPageDto.displayType == "gif") {
            Glide.with(requireView().findViewById<ImageView>(R.id.image_splash).context)
                .asGif()
                .load(file)
                .into(requireView().findViewById(R.id.image_splash))
        } else {
            Glide.with(requireView().findViewById<ImageView>(R.id.image_splash).context)
                .load(file)
                .into(requireView().findViewById(R.id.image_splash))
        }

        showSplashScreenRecycleView(openingPageDto)
    }
}

/**
 * Clears image_splash's background and makes it visible, so the click target set earlier stays on
 * screen. The player receives the local file path (videoUri.path), not the URI string, and starts
 * at once.
 */
private fun SplashFragment.initInstructionsVideo(videoUri: Uri) {
    requireView().findViewById<ImageView>(R.id.image_splash)?.background = null
    requireView().findViewById<ImageView>(R.id.image_splash)?.setVisible(true)
    requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.setUpAutoChangePlayer(videoUri.path, Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER)

    requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.addListener { }
    requireView().findViewById<AutoVideoPlayer>(R.id.player_view)?.startVideo()
}

/**
 * Wraps a body fragment in a full page. The viewport meta turns off user scaling, the CSS makes
 * images span the full width and removes margins, and a global splashRedirect function forwards to
 * the object registered under JsInteration.NAME. An element in the body can therefore call
 * splashRedirect('type','param') to trigger a native redirect. The body is inserted without
 * changes.
 */
private fun getHtmlData(bodyHTML: String): String {
    var head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" + """
        <script type="text/javascript">

        function splashRedirect(redirectType,redirectParameter) {
          window.${JsInteration.NAME}.splashRedirect(redirectType,redirectParameter);
        }
        
        </script>
    """.trimIndent()
    head += "</head>"

    return "<html>$head<body>$bodyHTML</body></html>"
}

/**
 * Releases the video in player_view. Because it uses requireView, it must be called while the
 * fragment's view still exists.
 */
fun SplashFragment.releasePlayer() {
    requireView().findViewById<AutoVideoPlayer>(R.id.player_view).releaseVideo()
}

/**
 * Replaces indexed placeholders in style with each value's data. For index i, "redirectType{i}"
 * and "redirectParameter{i}" are replaced first, and "{i}" last. The order matters: "{0}" also
 * appears inside "redirectType{0}", so replacing it first would leave text like "redirectTypeGo".
 * For example, with clickRedirectType "url" and localized text "Go",
 * "splashRedirect('redirectType{0}',…)>{0}" becomes "splashRedirect('url',…)>Go". A null field
 * becomes the text "null". style is written back to the item itself, so a later bind of the same
 * item finds no placeholders left.
 */
fun SplashFragment.setWebView(openingPageDtoMetaData: OpeningPageDtoMetaData, webView: WebView, tv_content_height: TextView) {
    for ((i, value) in openingPageDtoMetaData.value?.withIndex()!!) {
        val uiStringKey = value.uiStringKey //string id
        val str = AppResourcePhilologyUtils.getTextByKey(uiStringKey)
        openingPageDtoMetaData.style = openingPageDtoMetaData.style.replace("redirectType{$i}", value.clickRedirectType.toString())
        openingPageDtoMetaData.style = openingPageDtoMetaData.style.replace("redirectParameter{$i}", value.clickRedirectParameter.toString())
        openingPageDtoMetaData.style = openingPageDtoMetaData.style.replace("{$i}", str.toString())
    }

    // Until the page finishes loading, the HTML is shown as formatted text in tv_content_height.
    // onPageFinished then swaps it for the WebView.
    tv_content_height.text = openingPageDtoMetaData?.style.htmlFromSafe()

    //Set the web page to transparent
    webView.setBackgroundColor(Color.TRANSPARENT);
    //The following is to set the zoom, fit the screen
    webView.setInitialScale(100)
    val webSettings: WebSettings = webView.getSettings()
    // Cached resources are used whenever they exist, even if stale, and the network is used only
    // on a cache miss.
    webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
    webSettings.domStorageEnabled = true
    webSettings.loadWithOverviewMode = true
    webSettings.useWideViewPort = true
    webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
    webView.isScrollbarFadingEnabled = false
    webSettings.builtInZoomControls = false //false disable zoom, true enable zoom function
    webSettings.displayZoomControls = false //If the webSettings.setBuiltInZoomConrolos(true) is set to false, it will not take effect
    webSettings.setSupportZoom(true) //true enable zoom
    // JavaScript must be on for the injected splashRedirect function and the bridge below to work.
    webSettings.javaScriptEnabled = true
    webView.isVerticalScrollBarEnabled = false
    webView.isHorizontalScrollBarEnabled = false


    webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            webView.setVisible(true)
            tv_content_height.setVisible(false)
        }
    }
    // The bridge is registered under JsInteration.NAME, the same name getHtmlData's script calls
    // as window.NAME.
    webView.addJavascriptInterface(JsInteration(this, jsInterface), JsInteration.NAME)

    // The page is passed as base64 so that characters such as '#' or '%' in the HTML are not read
    // as URL syntax by loadData. The charset in the MIME type makes the UTF-8 bytes decode
    // correctly.
    webView.loadData(Base64.encodeToString(getHtmlData(openingPageDtoMetaData.style).toByteArray(Charsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
}
