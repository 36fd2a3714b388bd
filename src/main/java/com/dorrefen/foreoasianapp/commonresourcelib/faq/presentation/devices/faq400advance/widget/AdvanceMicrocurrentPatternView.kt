/*
 * Displays one numbered microcurrent pattern row for an Efficacy. render stores the efficacy,
 * picks which of its patterns to show and shows or hides the arrow, and the pattern setter then
 * fills in the name and icon. A tap on the pattern area goes to one of two callbacks depending on
 * select mode. The try-now button hands over the current pattern, and its label follows
 * isTryNowRunning. Until render runs, the callbacks receive a null efficacy.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq400advance.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrefen.common.model.common.Efficacy
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.isSelectMode as isEfficacySelectMode
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Faq400AdvanceMicrocurrentPatternLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import java.util.Locale

class AdvanceMicrocurrentPatternView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: Faq400AdvanceMicrocurrentPatternLayoutBinding =
        Faq400AdvanceMicrocurrentPatternLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var efficacy: Efficacy? = null
    var isSelectMode = false
    /**
     * Kept equal to pattern?.pattern_id by the pattern setter and passed to
     * onPatternSelectClicked.
     */
    private var selectPatternId: Int? = null

    var navigateToTip: ((Technical?) -> Unit)? = null
    var onTryNowClicked: ((Pattern?) -> Unit)? = null
    var onPatternSelectClicked: ((Efficacy?, Int?) -> Unit)? = null

    var isTryNowRunning = false
        set(value) {
            field = value
            // Only the label changes here; the flag itself is set only by callers, not by the
            // button click.
            binding.tryNow.text = when (value) {
                true -> {
                    context.getString(R.string.stop)
                }

                else -> {
                    context.getString(R.string.try_now)
                }
            }
        }

    var pattern: Pattern? = null
        set(value) {
            field = value
            selectPatternId = value?.pattern_id
            binding.patternName.text = getTextByKey(value?.pattern_title)
            binding.patternIcon.loadImage(url = value?.pattern_icon)
        }

    init {

        // In select mode the tap reports the efficacy and the shown pattern id so another pattern
        // can be chosen; otherwise it opens the efficacy's technical description.
        binding.patten.setSafeOnClickListener {
            if (isSelectMode) {
                onPatternSelectClicked?.invoke(efficacy, selectPatternId)
            } else {
                navigateToTip?.invoke(efficacy?.technical_desc)
            }
        }

        binding.tryNow.setSafeOnClickListener {
            onTryNowClicked?.invoke(pattern)
        }
    }

    fun render(index: Int, efficacy: Efficacy, patternId: Int? = null) {
        this.efficacy = efficacy
        isSelectMode = efficacy.isEfficacySelectMode()

        // index is zero-based, so index 0 displays "1".
        binding.patternNo.text = String.format(Locale.getDefault(), "%d", index + 1)

        // In select mode, the pattern whose id equals patternId is shown, falling back to the
        // first: with ids [3,5], patternId 5 shows 5, while patternId 4 or null shows 3. The
        // result is null when the list is null or empty.
        pattern = if (efficacy.isEfficacySelectMode()) {
            efficacy.pattern?.find { it.pattern_id == patternId } ?: efficacy.pattern?.firstOrNull()
        } else {
            efficacy.pattern?.firstOrNull()
        }
        binding.patternArrow.visibility = if (efficacy.isEfficacySelectMode()) VISIBLE else GONE
    }

    // Falls back to the key itself when no translation is available.
    private fun getTextByKey(textKey: String?): String? {
        // A null or empty key gives null text rather than a lookup.
        return if (textKey.isNullOrEmpty()) {
            null
        } else {
            val text = AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(textKey)
            text?.toString() ?: textKey
        }
    }
}
