/*
 * Shows a care plan's LED light colors. Setting plan hides the view, and when the plan should be
 * shown it fills the icon and description, parses the plan's led JSON into patterns and turns them
 * into color buttons. Picking a color finds the pattern with the same id, shows its localized
 * description and moves the shape marker under the picked button. isDark is only read when the
 * buttons are built, so themeStyle must be set before plan for the colors to match the theme.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.getPatternColor
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.PlanLedLightsLayoutBinding
import com.dorrefen.foreoapp.faqcare.domain.model.LedPlan
import com.dorrefen.foreoapp.faqcare.domain.model.showLed
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.LedColorValue
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils

class PlanLedLightsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PlanLedLightsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var themeStyle: ThemeStyle? = null
        set(value) {
            field = value
            // Only cached here; buttons already shown keep their colors until plan is set again.
            isDark = AppThemeUtils.isDarkTheme(value)
        }
    private var isDark: Boolean = false

    var plan: LedPlan? = null
        set(value) {
            field = value
            renderPlan()
        }

    private var patternList: List<Pattern>? = null

    private var selectedPattern: Pattern? = null
        set(value) {
            // Picking the pattern with the same id again, or null over null, skips the description
            // redraw.
            if (value?.pattern_id == field?.pattern_id) {
                return
            }
            field = value
            renderPattern(field)
        }

    init {
        binding.ledColorGroup.setOnColorChanged {
            if (it != null) {
                // An id with no matching pattern sets selectedPattern to null, which clears the
                // description unless it was already null.
                selectedPattern = patternList?.find { pattern -> pattern.pattern_id == it.id }
                // Posted so the checked button has been laid out and its left and width are
                // current before the marker moves.
                binding.shapeView.post {
                    binding.shapeView.setPositionPer(binding.ledColorGroup.checkedView.getHorizontalCenterPercentage(binding.ledColorGroup))
                }
            }
        }
    }

    fun isShow() = plan.showLed

    private fun renderPattern(pattern: Pattern?) {
        binding.ledColorDesc.setHtmlClass("")
        binding.ledColorDesc.setHtmlText(pattern?.pattern_desc?.getTextByKey())
    }

    private fun renderPlan() {
        // Hidden first so a null plan, or one that should not show, leaves the view gone.
        visibility = GONE
        plan?.apply {
            if (isShow()) {
                visibility = VISIBLE
                binding.planIcon.setPlanIcon(tips?.careImage, planType)
                // The _PlanName_ placeholder is matched in any letter case; a null showName simply
                // removes it.
                binding.planDesc.text = resources.getString(R.string.led_light_color_desc).replace("_PlanName_", showName.orEmpty(), ignoreCase = true)
                setPatternList(GsonUtil.jsonToList(led, Pattern::class.java))
            }
        }
    }

    private fun setPatternList(list: List<Pattern>?) {
        patternList = list
        renderColorButton()
    }

    private fun renderColorButton() {
        val (textColor, nonSelectedBackground) = if (isDark) {
            "#f7f0d6" to "#565656"
        } else {
            "#445461" to "#979797"
        }
        binding.ledColorGroup.valueList = patternList?.map {
            LedColorValue(
                color = getPatternColor(it),
                id = it.pattern_id,
                nonSelectedBackground = Color.parseColor(nonSelectedBackground),
                textColor = Color.parseColor(textColor)
            )
        }
        // Each new pattern list resets the selection to the first button.
        binding.ledColorGroup.checkedIndex = 0
    }

    private fun String.getTextByKey(): String {
        // Empty keys skip the lookup; a missing repository or missing text falls back to the key
        // itself.
        if (isNullOrEmpty()) return this
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(this)?.toString() ?: this
    }

    // 视图水平中心点相对父布局宽度的比例
    private fun View?.getHorizontalCenterPercentage(targetParent: View? = null): Float =
        when {
            this == null -> 0F
            targetParent == null -> 0F
            // A zero parent width would divide by zero, so it yields 0. Example: left 100, width
            // 50 and parent width 500 give (100 + 25) / 500 = 0.25.
            targetParent.width == 0 -> 0F
            else -> (left + width / 2F) / targetParent.width
        }
}
