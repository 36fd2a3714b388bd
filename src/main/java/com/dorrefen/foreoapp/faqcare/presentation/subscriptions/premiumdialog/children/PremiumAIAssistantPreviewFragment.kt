/*
 * newInstance stores the theme index and the preview bean in the fragment's arguments.
 * onViewCreated reads both back, takes the theme's normal title colour for the title and the text,
 * and fills the picture, the plan icon and both texts. themeStyle reads the arguments again each
 * time it is used, so nothing extra is kept in fields.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.premiumdialog.children

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrColor

/**
 * The AI assistant page of the premium preview: the assistant's picture, title and text with the
 * plan's icon; the plan's name fills "_PlanName_".
 */
class PremiumAIAssistantPreviewFragment : Fragment() {

    companion object {
        private const val ARG_THEME_STYLE_INDEX = "themeStyleIndex"
        private const val ARG_BEAN = "premiumPreviewBean"

        /**
         * A null theme is stored as -1. The bean goes into the bundle as a Serializable, which is
         * what lets getSerializable read it back.
         */
        fun newInstance(themeStyle: ThemeStyle?, bean: PremiumPreviewBean) =
            PremiumAIAssistantPreviewFragment().apply {
                arguments = bundleOf(
                    ARG_THEME_STYLE_INDEX to (themeStyle?.index ?: -1),
                    ARG_BEAN to bean
                )
            }
    }

    /**
     * Gives -1 both when the fragment has no arguments and when the key is missing.
     */
    private val themeStyle: ThemeStyle?
        get() = ThemeStyle.fromIndex(arguments?.getInt(ARG_THEME_STYLE_INDEX, -1) ?: -1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_premium_ai_assistant_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed bean becomes null. Every field then reads as null: the
        // picture and icon get null urls, and the texts are looked up by a null key.
        val bean = arguments?.getSerializable(ARG_BEAN) as? PremiumPreviewBean
        val themeResId = AppThemeUtils.getThemeResId(themeStyle)
        val textColor = view.getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor, themeResId)
        view.findViewById<ImageView>(R.id.ivImg)?.loadImage(fragment = this, url = bean?.previewImageUrl)
        view.findViewById<ImageView>(R.id.treatment_Plan_Icon_View)?.setPlanIcon(bean?.imageUrl, bean?.planType)
        view.findViewById<TextView>(R.id.tvTitle)?.apply {
            text = FaqCareConfig.getTextByKey(bean?.tips)
            setTextColor(textColor)
        }
        view.findViewById<TextView>(R.id.tvDesc)?.apply {
            // Every occurrence of the placeholder is replaced, ignoring case, with titleKey as it
            // is, or removed when titleKey is null. For example, "Try _planname_ now" with
            // titleKey "Glow" becomes "Try Glow now".
            text = FaqCareConfig.getTextByKey(bean?.content).replace("_PlanName_", bean?.titleKey.orEmpty(), true)
            setTextColor(textColor)
        }
    }
}
