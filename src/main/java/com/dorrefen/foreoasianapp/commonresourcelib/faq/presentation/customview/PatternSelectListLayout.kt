/*
 * Shows one pattern's title and icon, and passes taps on its row to a callback set by the caller.
 * setPattern stores the pattern, so the pattern getter returns whatever was set last. The title is
 * looked up as a text key before it is shown.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.PatternSelectListLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * Shows the selected pattern of a function (icon and title) and opens the pattern list when
 * tapped.
 */
class PatternSelectListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PatternSelectListLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var onPatternSelectClick: (() -> Unit)? = null

    private var currentPattern: Pattern? = null

    /**
     * The pattern shown.
     */
    val pattern: Pattern?
        get() = currentPattern

    init {
        // The callback is read when the tap happens, so one set after init still takes effect;
        // until a callback is set, a tap does nothing.
        binding.patternSelectLayout.setSafeOnClickListener {
            onPatternSelectClick?.invoke()
        }
    }

    fun setPattern(pattern: Pattern?) {
        currentPattern = pattern
        binding.patternTitle.text = getTextByKey(pattern?.pattern_title)
        binding.patternIcon.loadImage(url = pattern?.pattern_icon)
    }

    fun setOnPatternSelectClick(onClick: () -> Unit) {
        onPatternSelectClick = onClick
    }

    private fun getTextByKey(textKey: String?): String? {
        // A null or empty key is shown as it is. When there is no repository, or it has no text
        // for the key, the key itself is shown.
        if (textKey.isNullOrEmpty()) return textKey
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(textKey)?.toString() ?: textKey
    }
}
