package com.dorrefen.foreoasianapp.appresourcelib.presentation.splashpage

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.dorrefen.common.model.OpeningPageDto
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.countdownview.CountDownView
import kotlinx.coroutines.launch

/**
 * The splash page: the opening page picked for this start (a video, a picture or a GIF with
 * text), or the app's default splash when there is none. The page counts down and then ends, or
 * ends at once when skipped; a tap on its content is passed to jsInterface as a redirect.
 */
class SplashFragment : AppResourceBaseFragment() {

    val viewModel: SplashViewModel by lazy { viewModel<SplashViewModel>() }

    /**
     * Gets the redirect type and parameter of the tapped content.
     */
    var jsInterface: ((redirectType: String?, redirectParameter: String?) -> Unit)? = null

    /**
     * Runs once the splash page is over, counted down or skipped.
     */
    var onSplashFinished: (() -> Unit)? = null

    override fun initLayoutResId(): Int = R.layout.splash_page_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, isRefresh: Boolean) {
        super.onViewCreated(view, savedInstanceState, isRefresh)
        lifecycleScope.launch {
            showOpeningPageUi(viewModel.getOpeningPageDto())
        }
    }

    /**
     * Skipping ends the page at once; an opening page also counts down its seconds (5 when it
     * gives none) and ends then.
     */
    fun setListeners(openingPageDto: OpeningPageDto?) {
        requireView().findViewById<View>(R.id.skipView).setOnClickListener {
            logEvent("splash_skip", bundleOf("name" to openingPageDto?.showName))
            finishSplash()
        }
        requireView().findViewById<View>(R.id.skipView).visibility =
            if (openingPageDto == null) View.GONE else View.VISIBLE
        if (openingPageDto != null) {
            requireView().findViewById<CountDownView>(R.id.countDownView)
                .start(openingPageDto.countDown ?: 5) { finishSplash() }
        }
    }

    fun logEvent(eventName: String, bundle: Bundle) {
        AppResourceConfig.handle.logHandler?.invoke(eventName, bundle)
    }

    private fun finishSplash() {
        onSplashFinished?.invoke()
        onSplashFinished = null
    }

    override fun onLoginCallback(loginSuccess: Boolean) {
    }

    override fun onDestroyView() {
        releasePlayer()
        super.onDestroyView()
    }
}
