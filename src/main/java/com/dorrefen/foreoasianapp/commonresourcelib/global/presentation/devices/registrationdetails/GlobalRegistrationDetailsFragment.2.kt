package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * Screen showing a device's registration details, styled light or dark depending on
 * CommonLibConfig.
 */
class GlobalRegistrationDetailsFragment :
    GlobalBaseBluetoothFragment() {
    private var productProperty: Ppc? = null

    /**
     * Applies the theme for the current config, then fills the device name and the toolbar. It
     * loads no registration data itself.
     */
    private fun initView() {

        // These four hides run for every config before the theme branch. The dark branch later
        // tints the three arrows, but they stay hidden unless shown again elsewhere.
        rootView.findViewById<ConstraintLayout>(R.id.cl_hear_about_us).setVisible(false)
        rootView.findViewById<ImageView>(R.id.iv_register_date_arrow).setVisible(false)
        rootView.findViewById<ImageView>(R.id.iv_hear_about_us_arrow).setVisible(false)
        rootView.findViewById<ImageView>(R.id.iv_buy_channel_arrow).setVisible(false)
        // Global builds keep the light layout and only recolour the four row icons. Every other
        // config repaints the whole screen dark below.
        if (CommonLibConfig.isGlobalType()) {
            // This is an exact string match on the group version value, so any other value falls
            // through to the slate tint.
            if (CommonLibConfig.getGroupVersion().value == "dorrefen_app_china") {
                rootView.findViewById<ImageView>(R.id.iv_register_date)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_666666))
                rootView.findViewById<ImageView>(R.id.iv_hear_about_us)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_666666))
                rootView.findViewById<ImageView>(R.id.iv_buy_channel)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_666666))
                rootView.findViewById<ImageView>(R.id.iv_upload_receipt)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.color_666666))
            } else {
                rootView.findViewById<ImageView>(R.id.iv_register_date)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.slate))
                rootView.findViewById<ImageView>(R.id.iv_hear_about_us)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.slate))
                rootView.findViewById<ImageView>(R.id.iv_buy_channel)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.slate))
                rootView.findViewById<ImageView>(R.id.iv_upload_receipt)
                    .imageTintList = ColorStateList.valueOf(resources.getColor(R.color.slate))
            }
        } else {
            // The container, toolbar and content are repainted first so the toolbar icons set to
            // white below stay visible on black.
            rootView.findViewById<RelativeLayout>(R.id.container).setBackgroundColor(resources.getColor(R.color.black))
            rootView.findViewById<View>(R.id.toolbar).setBackgroundColor(Color.TRANSPARENT)
            rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_back).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            rootView.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(R.color.white))
            rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_one).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_two).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
            rootView.findViewById<ConstraintLayout>(R.id.cl_content).setBackgroundResource(R.drawable.common_desk_bg_black)
            // Known products use a bundled image; any other product shows its configured registration image
            when (device.osProductId) {
                "F0037" -> Glide.with(rootView.findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq101_index_icon_no_alpha)
                    .into(rootView.findViewById(R.id.imageView2))

                "F0044" -> Glide.with(rootView.findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq102_index_red_icon_no_alpha)
                    .into(rootView.findViewById(R.id.imageView2))

                "F005B" -> Glide.with(rootView.findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq103_index_icon_no_alpha)
                    .into(rootView.findViewById(R.id.imageView2))

                "F0112" -> Glide.with(rootView.findViewById<ImageView>(R.id.imageView2).context).load(R.drawable.faq102_index_icon_no_alpha)
                    .into(rootView.findViewById(R.id.imageView2))

                else -> {
                    // Assigning layoutParams back, not only mutating them, makes the view request
                    // a new layout, so the 180 dp square size applies to the configured image.
                    // Bundled images keep the size set in the layout.
                    rootView.findViewById<ImageView>(R.id.imageView2).layoutParams =
                        rootView.findViewById<ImageView>(R.id.imageView2).layoutParams.apply {
                            width = DensityUtils.dp2px(180)
                            height = DensityUtils.dp2px(180)
                        }
                    Glide.with(rootView.findViewById<ImageView>(R.id.imageView2).context).load(productProperty?.productSucceedRegistrationImage)
                        .into(rootView.findViewById(R.id.imageView2))
                }
            }
            rootView.findViewById<TextView>(R.id.tv_device_title).setTextColor(resources.getColor(R.color.white))
            // Titles use grey and values use white, so each pair reads as label and value on the
            // dark background.
            rootView.findViewById<TextView>(R.id.tv_sn_title).setTextColor(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<TextView>(R.id.tv_sn).setTextColor(resources.getColor(R.color.white))
            rootView.findViewById<TextView>(R.id.tv_copy_sn).setTextColor(resources.getColor(R.color.color_F7F0D6))
            rootView.findViewById<TextView>(R.id.tv_warranty_title).setTextColor(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<TextView>(R.id.tv_warranty).setTextColor(resources.getColor(R.color.white))
            rootView.findViewById<TextView>(R.id.tv_firmware_version_title).setTextColor(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<TextView>(R.id.tv_firmware_version).setTextColor(resources.getColor(R.color.white))
            rootView.findViewById<ImageView>(R.id.iv_firmware_ota).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_05EC87))
            // Each registration row (date, hear about us, buy channel, receipt) gets the same
            // outlined shape, grey icon tint and text colours. A new row needs all of them to
            // match.
            rootView.findViewById<ConstraintLayout>(R.id.cl_register_date).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            rootView.findViewById<ImageView>(R.id.iv_register_date).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<ImageView>(R.id.iv_register_date_arrow).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_8A969E))
            // The hint colour shows while a field is empty and the text colour once it holds a
            // value, so both must be set for the dark theme.
            rootView.findViewById<TextView>(R.id.tv_register_date).setHintTextColor(resources.getColor(R.color.color_525252))
            rootView.findViewById<TextView>(R.id.tv_register_date).setTextColor(resources.getColor(R.color.color_cfcfcf))
            rootView.findViewById<ConstraintLayout>(R.id.cl_hear_about_us).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            rootView.findViewById<ImageView>(R.id.iv_hear_about_us).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<ImageView>(R.id.iv_hear_about_us_arrow).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_8A969E))
            rootView.findViewById<TextView>(R.id.tv_hear_about_us).setHintTextColor(resources.getColor(R.color.color_525252))
            rootView.findViewById<TextView>(R.id.tv_hear_about_us).setTextColor(resources.getColor(R.color.color_cfcfcf))
            rootView.findViewById<ConstraintLayout>(R.id.cl_buy_channel).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            rootView.findViewById<ImageView>(R.id.iv_buy_channel).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<ImageView>(R.id.iv_buy_channel_arrow).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_8A969E))
            rootView.findViewById<TextView>(R.id.tv_buy_channel).setHintTextColor(resources.getColor(R.color.color_525252))
            rootView.findViewById<TextView>(R.id.tv_buy_channel).setTextColor(resources.getColor(R.color.color_cfcfcf))
            rootView.findViewById<ConstraintLayout>(R.id.cl_upload_receipt).setBackgroundResource(R.drawable.common_shape_line_gray47_corner4)
            rootView.findViewById<ImageView>(R.id.iv_upload_receipt).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.textColor_a9a9a9))
            rootView.findViewById<TextView>(R.id.tv_upload_receipt).setHintTextColor(resources.getColor(R.color.color_525252))
            rootView.findViewById<TextView>(R.id.tv_upload_receipt).setTextColor(resources.getColor(R.color.color_cfcfcf))
            // Background tint recolours the button's existing background shape instead of
            // replacing it the way setBackgroundColor would.
            rootView.findViewById<TextView>(R.id.tv_register_device).backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.bg_color_ff3b3b3b))
            rootView.findViewById<TextView>(R.id.tv_register_device).setTextColor(resources.getColor(R.color.color_F7F0D6))

            rootView.findViewById<TextView>(R.id.tv_save_changes).backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.bg_color_ff3b3b3b))
            rootView.findViewById<TextView>(R.id.tv_save_changes).setTextColor(resources.getColor(R.color.color_F7F0D6))
            // This replaces the link's background drawable outright rather than tinting it.
            rootView.findViewById<TextView>(R.id.tv_apply_for_warranty).setBackgroundResource(R.drawable.shape_upderline_blue)
            rootView.findViewById<TextView>(R.id.tv_apply_for_warranty).setTextColor(resources.getColor(R.color.color_F7F0D6))
            rootView.findViewById<ImageView>(R.id.iv_test_icon_big).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
        }
        // The lines from here run for both themes, after the branch, so the device name, toolbar
        // icons and title are the same whatever the styling.
        rootView.findViewById<TextView>(R.id.tv_device_title).text = device.getShowName()
        // The white tint set on this view in the dark branch stays in force after the new image,
        // because image tint belongs to the ImageView, not the drawable.
        rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_one).setImageResource(R.drawable.ic_menu_delete)
        rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_two).setImageResource(R.drawable.common_ic_customer_service)
        // The customer service button is made visible only here, for both themes.
        rootView.findViewById<View>(R.id.toolbar).findViewById<ImageView>(R.id.iv_right_two).setVisible(true)

        rootView.findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.tv_title).text = getUiStringText(functionNameKey)

    }


}
