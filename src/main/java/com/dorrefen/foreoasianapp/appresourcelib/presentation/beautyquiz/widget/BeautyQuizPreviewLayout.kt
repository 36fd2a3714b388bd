/*
 * Shows a survey preview card. renderSurvey hides the card when the survey is null. Otherwise it
 * shows the card, loads the background image with a themed placeholder, and fills the subtitle and
 * description from localized text keys. Taps on the start button go to startNowListener, which the
 * caller assigns. If no listener is set, taps do nothing.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dorrefen.common.model.survey.Survey
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.databinding.BeautyQuizPreviewLayoutBinding
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrDrawable

class BeautyQuizPreviewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = BeautyQuizPreviewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var startNowListener: (() -> Unit)? = null

    init {
        binding.startNowButton.setOnClickListener { startNowListener?.invoke() }
    }

    fun renderSurvey(survey: Survey?, themeResId: Int?) {
        // Hiding first means a null survey leaves the card gone, even if an earlier call had shown
        // it.
        visibility = View.GONE
        if (survey == null) {
            return
        }
        visibility = View.VISIBLE
        Glide.with(context).load(survey.bgImg)
            .placeholder(
                context.getThemeAttrDrawable(R.attr.appResourceSurveyPreviewPlaceholderResid, themeResId)
            )
            .error(context.getThemeAttrDrawable(R.attr.appResourceSurveyPreviewPlaceholderResid, themeResId))
            .into(binding.bgImage)

        // The subtitle and coupon description fields hold text keys, not display strings, so each
        // goes through getTextByKey.
        binding.previewSubtitle.text = getTextByKey(survey.subtitle)
        binding.previewDesc.setHtmlClass("")
        binding.previewDesc.setHtmlText(getTextByKey(survey.couponDesc))
    }

    // Looks up the localized text for the key; falls back to the default, then to the key itself
    private fun getTextByKey(textKey: String?, default: String? = null): String? {
        // A null or empty key returns null without querying the repository.
        if (textKey.isNullOrEmpty()) {
            return null
        }
        val text = AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(textKey)?.toString()
        // A missing repository or a missing entry both give null here. With no default passed, for
        // example, an untranslated key is shown as the raw key.
        return text ?: default ?: textKey
    }
}
