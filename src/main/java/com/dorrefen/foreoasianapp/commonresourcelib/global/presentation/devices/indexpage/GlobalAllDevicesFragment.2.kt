package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.content.res.ColorStateList
import androidx.cardview.widget.CardView
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import kotlinx.android.synthetic.main.global_fragment_all_devices.*

class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment() {

    private fun initView() {
        if (!CommonLibConfig.isGlobalType) {
            // Dark colour scheme for non-global builds
            cl_root_view.setBackgroundColor(resources.getColor(R.color.black))
            toolbar.setBackgroundColor(resources.getColor(R.color.transparent))
            toolbar.leftBtn.background = resources.getDrawable(R.drawable.ic_back_shop)
            // Clearing the background removes the logo drawable in the dark scheme.
            toolbar.logoView.background = null
            device_name_text.setTextColor(resources.getColor(R.color.white))
            toolbar.titleText.setTextColor(resources.getColor(R.color.white))
            iv_arrow_right.imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_aaaaaa))
            (cv_faq_layout as CardView).setCardBackgroundColor(resources.getColor(R.color.color_2b2b2b))
            tvFaqCareName.setTextColor(resources.getColor(R.color.white))
            tvRightTitle1.setTextColor(resources.getColor(R.color.color_aaaaaa))
            tvRightTitle2.setTextColor(resources.getColor(R.color.color_da242d))
        }
        // This runs for both colour schemes, so the title is always upper case.
        toolbar.titleText.setAllCaps(true)
        // Values are given in dp and converted with dp2px so the sizes scale with screen density.
        when (CommonLibConfig.groupVersion.value) {
            "dorrefen_app_global" -> {
                // Only this branch passes a third dp value; the other branches leave it out.
                adjustRecommendUi(
                    0.4f, DensityUtils.dp2px(22), DensityUtils.dp2px(66)
                )
            }

            "dorrefen_app_china" -> {
                adjustRecommendUi(
                    0.55f,
                    DensityUtils.dp2px(40)
                )
            }

            "faq_app_global" -> {
                adjustRecommendUi(
                    0.65f,
                    DensityUtils.dp2px(50)
                )
            }

            else -> {
                // Any unrecognised groupVersion value gets the same ratio and size as the
                // "dorrefen_app_china" branch.
                adjustRecommendUi(
                    0.55f, DensityUtils.dp2px(40)
                )
            }
        }
    }

}
