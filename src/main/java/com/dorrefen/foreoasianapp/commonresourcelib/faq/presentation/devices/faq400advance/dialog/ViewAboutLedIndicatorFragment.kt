/*
 * Displays one LED indicator page: a label, plus a looping Lottie animation loaded from a URL. It
 * picks the animation entry whose product_id matches the device's osProductId, falling back to the
 * first entry, and resolves it to a URL for the current language, which defaults to "en". The
 * composition is fetched asynchronously and applied only if the view binding still exists when the
 * load completes.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.EmsModeLedIndicatorPopup
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.ViewAboutLedIndicatorFragmentBinding

class ViewAboutLedIndicatorFragment(
    device: Device? = null,
    emsModeLedIndicatorPopup: EmsModeLedIndicatorPopup? = null,
): AppResourceBaseViewBindingFragment<ViewAboutLedIndicatorFragmentBinding>() {
    // Kept in the arguments, so a page the system recreates (after rotation or process death)
    // through the no-argument constructor still has them.
    init {
        arguments = bundleOf("device" to device, "emsModeLedIndicatorPopup" to emsModeLedIndicatorPopup)
    }

    /**
     * Both getters read the arguments on every access, giving null when a key is absent or holds
     * another type.
     */
    private val device: Device? get() = arguments?.getSerializable("device") as? Device
    private val emsModeLedIndicatorPopup: EmsModeLedIndicatorPopup?
        get() = arguments?.getSerializable("emsModeLedIndicatorPopup") as? EmsModeLedIndicatorPopup

    override val isSetFitsSystemWindows = false

    override val isShowFakeStatusBar = false

    companion object {
        fun instance(
            device: Device? = null,
            emsModeLedIndicatorPopup: EmsModeLedIndicatorPopup? = null,
        ) = ViewAboutLedIndicatorFragment(
            device = device,
            emsModeLedIndicatorPopup = emsModeLedIndicatorPopup,
        )
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewAboutLedIndicatorFragmentBinding {
        return ViewAboutLedIndicatorFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.labelView.text = getTextByKey(emsModeLedIndicatorPopup?.emsMode_ledIndicator_popup_label)

        val jsonUrl = emsModeLedIndicatorPopup?.emsMode_ledIndicator_popup_json_url

        // find returns the first match; with no device the compared value is null, so only an
        // entry whose product_id is null can match.
        val targetJson = jsonUrl?.find {
            it.product_id == device?.osProductId
        }

        // Fall back to the first animation when none matches the device
        val jsonFile = targetJson?.jsonFile ?: jsonUrl?.firstOrNull()?.jsonFile

        // If no language interface is set, the media content is resolved for "en".
        val fileUrl = jsonFile?.toMediaContent(
            CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
        )?.url
        // The repeat count is set before any composition arrives, so the animation loops as soon
        // as playback starts.
        binding.lottieView.repeatCount = LottieDrawable.INFINITE
        LottieCompositionFactory.fromUrl(context, fileUrl)
            .addListener {
                // The load can finish after the view is gone, when the binding is cleared.
                if (!bindingCreated) return@addListener
                binding.lottieView.setComposition(it)
                binding.lottieView.playAnimation()
            }
    }

    /**
     * Login results are ignored by this page.
     */
    override fun onLoginCallback(loginSuccess: Boolean) {

    }

}
