/*
 * Shows or hides the fragment's bottom Lottie loading animation, and does nothing when the
 * fragment has no view.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R

internal suspend fun GlobalAllDevicesFragment.setBottomLoadingVisibility(visible: Boolean){
    val loadingImg = view?.findViewById<LottieAnimationView>(R.id.bottom_lottie_loading)
    if(visible){
        loadingImg?.visibility = View.VISIBLE
    }else{
        // INVISIBLE rather than GONE, so the hidden animation keeps its layout space.
        loadingImg?.visibility = View.INVISIBLE
    }
}
