/*
 * Shows an LED panel's wavelength groups, NIR switch and intensity segment, and animates the two
 * wavelength icons as a breathing effect. render() stores the chosen intensity and the Led,
 * rebuilds one SmartControlLedLightLayout per wavelength group and fills the other controls.
 * Breathing reads the selected pattern of the first two group views and the stored intensityIndex
 * to choose a fade duration. Pattern, intensity and NIR changes restart the fade while isRunning
 * is true. Setting isRunning fades the icons in or out.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.LedImage
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.getPatternColor
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.FaqLedPanelSmartControlLedLightLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

class FaqLedPanelSmartControlLedLightLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout as soon as it is built.
     */
    private val binding = FaqLedPanelSmartControlLedLightLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Picks the level of each selected pattern whose key sets the breathing duration; -1 or out of
     * range gives duration 0.
     */
    private var intensityIndex = 0

    /**
     * Kept from the last non-null render() so getBreathingDuration can read the per-level
     * breathing times.
     */
    private var ledLight: Led? = null

    /**
     * These listeners read isRunning and the callback properties only when they fire, so it does
     * not matter that those properties are declared below this block.
     */
    init {
        //nir
        binding.nirIntensity.setSwitchTextStyle(context.getColor(R.color.color_989898), R.font.avenir_medium)
        //ledLightSegment
        binding.ledLightSegment.onValueChanged = {
            it?.let { levelValue -> setIntensityIndex(levelValue.levelIndex ?: -1) }
            onIntensityChanged?.invoke(it)
        }

        // NIR changes do not touch the icons directly, but they restart the breathing fade so it
        // stays in step with the switch.
        binding.nirIntensity.setOnCheckedChange {
            if (isRunning) {
                startBreathingAnimator()
            }
            onNirIntensityChanged?.invoke(it)
        }
    }

    /**
     * The initializer writes the backing field without calling the setter; only later assignments
     * run startBreathing().
     */
    var isRunning = false
        set(value) {
            field = value
            startBreathing()
        }

    var onPatternChanged: ((wavelengthIndex: Int, pattern: Pattern) -> Unit)? = null
    var onIntensityChanged: ((levelValue: LevelValue?) -> Unit)? = null
    var onNirIntensityChanged: ((isChecked: Boolean) -> Unit)? = null
    /**
     * Copied into each group view when it is created, so setting it after render() only reaches
     * groups built by the next render().
     */
    var navigateToPreviewDialog: (() -> Unit)? = null

    /**
     * 1.渲染光谱数量 2. 光谱选中的pattern 3. nir状态 4. 强度
     */
    fun render(
        device: Device,
        ledLight: Led?,
        ledWavelength: Int = 2,
        ledWavelength1PatternId: Int? = null,
        ledWavelength2PatternId: Int? = null,
        nirChecked: Boolean = false,
        intensityIndex: Int = 0
    ) {
        // 如果ledLight为null，那么直接返回
        if (ledLight == null) {
            // Returning here leaves the previously rendered views and stored state untouched.
            return
        }

        // Must run before the group views are added, because addLedWavelengthView passes this
        // field, not the parameter, to each group.
        this.intensityIndex = intensityIndex

        this.ledLight = ledLight

        // Uses the image set whose product_id matches the device; if none matches, null is passed
        // on to every Glide load.
        val ledImage = ledLight.images?.firstOrNull {
            it.product_id == device.osProductId
        }

        // wavelength view
        renderImageList(ledImage)
        // Clearing first keeps repeated render() calls from stacking duplicate group views.
        binding.ledWavelengthLayout.removeAllViews()
        for (index in 0 until ledWavelength) {
            // Index 0 gets the first pattern id and index 1 gets the second. Any further index
            // gets null, and with ledWavelength 0 no group is added.
            addLedWavelengthView(index, device, ledLight, if (index == 0) ledWavelength1PatternId else if (index == 1) ledWavelength2PatternId else null)
        }
        if (isRunning) {
            startBreathingAnimator()
        }

        // light bead/group3
        binding.groupName3.text = getTextByKey(ledLight.group3_title_key)

        // nir开关
        binding.nirIntensity.setName(getTextByKey(ledLight.nir_title))
        binding.nirIntensity.setChecked(nirChecked)
        binding.nirIntensity.setDescViewVisible(false)

        // 强度调节
        binding.ledLightSegment.name = getTextByKey(ledLight.led_intensity_title_key)

        // Intensity levels come only from the first free pattern; for example three levels give
        // LevelValue indexes 0, 1 and 2.
        val intensityLevels = ledLight.free_patterns?.firstOrNull()?.levels?.mapIndexed { index, parameter ->
            LevelValue(levelIndex = index, showLevelKey = parameter.showKey)
        }
        binding.ledLightSegment.valueList = intensityLevels
        binding.ledLightSegment.checkedIndex = intensityIndex

        // An empty or null level list hides the segment, and the divider below follows the
        // segment's visibility.
        binding.ledLightSegment.visibility = if (binding.ledLightSegment.valueSize > 0) View.VISIBLE else View.GONE
        // 强度调节的分割线
        binding.intensityDivider.visibility = if (binding.ledLightSegment.visibility != View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun renderImageList(ledImage: LedImage?): ViewTarget<ImageView, Drawable> {
        Glide.with(context).load(ledImage?.bg_image).into(binding.ledLightBg)
        Glide.with(context).load(ledImage?.group1_image).into(binding.ledWavelength1Icon)
        Glide.with(context).load(ledImage?.group2_image).into(binding.ledWavelength2Icon)
        return Glide.with(context).load(ledImage?.lampBead_image).into(binding.ledBeadIcon)
    }

    /**
     * Maps a level key to the Led's breathing time; any other key, a null key or a missing Led
     * gives 0.
     */
    private fun getBreathingDuration(pattern: String?): Int = when (pattern) {
        "high" -> ledLight?.breathing_time_high ?: 0
        "medium" -> ledLight?.breathing_time_medium ?: 0
        "low" -> ledLight?.breathing_time_low ?: 0
        else -> 0
    }

    /**
     * Runs once rather than looping: the view fades to 0.1 over targetDuration, then the block
     * runs and the view fades in from 0 to 1. With 800 this takes 800 ms out and 800 ms in.
     */
    private fun switchContent(view: View, targetDuration: Int, finalDuration: Int, targetBlock: () -> Unit) {
        val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.1f).apply {
            duration = targetDuration.toLong()
        }

        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                targetBlock()
                // Starts from 0 rather than 0.1, so alpha drops to 0 before the fade-in begins.
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                    duration = finalDuration.toLong()
                    start()
                }
            }
        })
        fadeOut.start()
    }

    /**
     * Only the first two group views drive the two icons; any further group has no icon to
     * animate.
     */
    private fun startBreathingAnimator() {
        getGroup1WavelengthView()?.let { wavelengthView ->
            wavelengthView.selectedPattern?.let { pattern ->
                val breathingDuration = getBreathingDuration(pattern.levels?.getOrNull(intensityIndex)?.key)
                switchContent(binding.ledWavelength1Icon, breathingDuration, breathingDuration) {
                    binding.ledWavelength1Icon.setColorFilter(pattern.getPatternColor(), android.graphics.PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
        getGroup2WavelengthView()?.let { wavelengthView ->
            wavelengthView.selectedPattern?.let { pattern ->
                val breathingDuration = getBreathingDuration(pattern.levels?.getOrNull(intensityIndex)?.key)
                switchContent(binding.ledWavelength2Icon, breathingDuration, breathingDuration) {
                    binding.ledWavelength2Icon.setColorFilter(pattern.getPatternColor(), android.graphics.PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
    }

    /**
     * Unlike startBreathingAnimator, this fades in or out according to isRunning and sets the
     * color either at the start or at the end.
     */
    private fun startBreathing() {
        getGroup1WavelengthView()?.let { wavelengthView ->
            wavelengthView.selectedPattern?.let { pattern ->
                val breathingDuration = getBreathingDuration(pattern.levels?.getOrNull(intensityIndex)?.key)
                switchContent2(binding.ledWavelength1Icon, isRunning, breathingDuration) {
                    binding.ledWavelength1Icon.setColorFilter(pattern.getPatternColor(), android.graphics.PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
        getGroup2WavelengthView()?.let { wavelengthView ->
            wavelengthView.selectedPattern?.let { pattern ->
                val breathingDuration = getBreathingDuration(pattern.levels?.getOrNull(intensityIndex)?.key)
                switchContent2(binding.ledWavelength2Icon, isRunning, breathingDuration) {
                    binding.ledWavelength2Icon.setColorFilter(pattern.getPatternColor(), android.graphics.PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
    }

    /**
     * When running, the color filter is set as the fade-in starts, so the icon appears already
     * tinted. When stopped, it is set only after the icon reaches alpha 0.
     */
    private fun switchContent2(view: View, isRunning: Boolean, targetDuration: Int, targetBlock: () -> Unit) {
        if (isRunning) {
            // 场景1：开启呼吸效果，从全透明回到全不透明（从黑到白）
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                duration = targetDuration.toLong()
                this.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        targetBlock()
                    }
                })
            }.start()
        } else {
            // 场景2：返回默认状态是停止呼吸效果。从白到黑
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
                duration = targetDuration.toLong()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        targetBlock()
                    }
                })
            }.start()
        }
    }

    private fun addLedWavelengthView(index: Int, device: Device, ledLight: Led, groupSelectedPatternId: Int?): SmartControlLedLightLayout {
        val wavelengthLayout = SmartControlLedLightLayout(context)
        // Receives the current intensityIndex, so the field must be updated before this call.
        wavelengthLayout.render(index, device, ledLight, groupSelectedPatternId, intensityIndex)
        wavelengthLayout.onPatternChanged = { i, pattern ->
            // pattern变更后，如果呼吸是开启的那么需要重启动画
            if (isRunning) {
                startBreathingAnimator()
            }
            onPatternChanged?.invoke(i, pattern)
        }
        // Passes the current handler as a value, not a link, so later changes to the property are
        // not seen here.
        wavelengthLayout.navigateToPreviewDialog = navigateToPreviewDialog
        binding.ledWavelengthLayout.addView(
            wavelengthLayout,
            LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Puts 30 dp between stacked group views.
                this.bottomMargin = this@FaqLedPanelSmartControlLedLightLayout.dip2px(30f)
            }
        )
        return wavelengthLayout
    }

    /**
     * Stores the index picked in the segment; a null levelIndex arrives as -1 and gives a
     * breathing duration of 0.
     */
    private fun setIntensityIndex(index: Int) {
        this.intensityIndex = index
        if (isRunning) {
            startBreathingAnimator()
        }
    }

    /**
     * Any child that is not a SmartControlLedLightLayout is skipped, so the group positions count
     * only those views.
     */
    private fun getWavelengthViewList(): List<SmartControlLedLightLayout> = binding.ledWavelengthLayout.children.mapNotNull {
        it as? SmartControlLedLightLayout
    }.toList()

    private fun getGroup1WavelengthView(): SmartControlLedLightLayout? = getWavelengthViewList().firstOrNull()

    /**
     * Returns null when fewer than two groups were rendered, and the second icon is then left as
     * it is.
     */
    private fun getGroup2WavelengthView(): SmartControlLedLightLayout? = getWavelengthViewList().getOrNull(1)

    /**
     * A null or empty key gives null text.
     */
    private fun getTextByKey(key: String?): String? {
        if (key.isNullOrEmpty()) return null
        // Falls back to the key itself when there is no repository or it has no text for that key.
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(key)?.toString() ?: key
    }
}
