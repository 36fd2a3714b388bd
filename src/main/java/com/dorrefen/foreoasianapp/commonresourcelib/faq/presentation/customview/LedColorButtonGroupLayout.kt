/*
 * Shows one LED mode as a custom view: a title, an icon, a tip icon, a try-now button, an NIR
 * toggle and two rows of color buttons, built from the LED's free patterns and its paid patterns.
 * Setting `led` fills the texts and rebuilds the buttons, and setting `device` rebuilds only the
 * buttons; both clear the current check, so `selectedId` should be set after them. A check, from a
 * tap or from `selectedId`, lands in `selectedPattern`, which redraws the description and NIR
 * toggle and reports the pattern with its NIR value through `onButtonCheckedChanged`. Taps on paid
 * buttons first pass an intercept that can open the purchase flow instead.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.getPatternColor
import com.dorrefen.common.model.common.supportNir
import com.dorrefen.common.model.common.isShowTip
import com.dorrefen.common.model.common.isNirSwitch
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorbutton.ColorButtonFactory
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorbutton.ColorValue
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.ktext.loadImage
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.LedColorButtonGroupLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class LedColorButtonGroupLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read only while rendering, so a change shows up the next time `device` or `led` is assigned.
     */
    var entranceSource: String? = null
    var device: Device? = null
        set(value) {
            field = value
            renderColorButton()
        }
    var led: Led? = null
        set(value) {
            field = value
            renderLed()
        }

    /**
     * Inflated and attached here, above the `init` block, so the setters called from `init`
     * already have views to write to.
     */
    private val binding = LedColorButtonGroupLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var onTryNowClicked: (() -> Unit)? = null
    var onButtonCheckedChanged: ((Pattern, String?) -> Unit)? = null
    var onPaidButtonClick: ((patternID: Int?) -> Unit)? = null
    var navigateToTip: (() -> Unit)? = null
    var onNirCheckedChange: ((String?) -> Unit)? = null
    var navigateToBuyPlan: (() -> Unit)? = null

    var nirChecked: Boolean
        get() = binding.nirIntensity.checked
        set(value) = binding.nirIntensity.setChecked(value)
    /**
     * Null unchecks both rows, and the same id again is ignored. Otherwise the id is looked up
     * among the free patterns first, then the paid ones. An id found in neither list is still
     * stored but changes no check.
     */
    var selectedId: Int? = null
        set(value) {
            if (value == null) {
                field = null
                binding.apply {
                    paidButtonGroup.reset()
                    freeButtonGroup.reset()
                }
                selectedPattern = null
                return
            }
            if (value == field) return
            // A free pattern wins when both lists share an id, because the paid lookup runs only
            // when no free match exists.
            val freePattern = led?.free_patterns?.find { it.pattern_id == value }
            val paidPattern: Pattern?
            if (freePattern == null) {
                paidPattern = led?.paid_patterns?.find { it.pattern_id == value }
            } else {
                paidPattern = null
            }
            field = value

            if (freePattern != null) {
                binding.paidButtonGroup.reset()
                binding.freeButtonGroup.setCheckId(freePattern.pattern_id)
            } else if (paidPattern != null) {
                // Without paid access the first free pattern is checked instead
                if (led?.led_setting_available in listOf(1, 2)) {
                    binding.freeButtonGroup.reset()
                    binding.paidButtonGroup.setCheckId(paidPattern.pattern_id)
                } else {
                    binding.paidButtonGroup.reset()
                    binding.freeButtonGroup.setCheckId(led?.free_patterns?.firstOrNull()?.pattern_id)
                }
            }
        }
    /**
     * Only swaps the button label between the stop and try-now strings; the host decides when
     * playback runs and flips this flag.
     */
    var isTryNowRunning = false
        set(value) {
            field = value
            binding.tryNow.text = if (field) context.getString(R.string.stop) else context.getString(R.string.try_now)
        }

    /**
     * Recomputed on every read from the current `device` and `entranceSource`.
     */
    private val showPlanPurchaseEntrance: Boolean
        get() = device.showPlanPurchaseEntrance(entranceSource)

    /**
     * Null is ignored. A pattern whose non-null id equals the current one is also dropped, so
     * re-checking the same button does not fire the callback twice. A pattern with a null id
     * always passes.
     */
    private var selectedPattern: Pattern? = null
        set(value) {
            if (value == null) return
            if (value.pattern_id != null && value.pattern_id == field?.pattern_id) return
            field = value
            renderPattern(value)
            // Runs after `renderPattern`, so `nirValue` reads the NIR toggle's visibility for the
            // new pattern, not the old one.
            onButtonCheckedChanged?.invoke(value, nirValue)
        }

    private val planIndexOfFirst: Int
        get() = device.planIndexOfFirst("device premium settings")

    /**
     * Example: toggle visible and checked gives `nirParameters.on`, visible and unchecked gives
     * `off`. A hidden toggle always gives `off`, whatever its checked state.
     */
    private val nirValue: String? get() {
        var nirValue: String? = null
        if (binding.nirIntensity.visibility == View.VISIBLE) {
            if (binding.nirIntensity.checked) {
                nirValue = selectedPattern?.nirParameters?.on
            } else {
                nirValue = selectedPattern?.nirParameters?.off
            }
        } else {
            nirValue = selectedPattern?.nirParameters?.off
        }
        return nirValue
    }

    private var title: CharSequence? = null
        set(value) {
            field = value
            binding.title.text = field
        }
    private var isShowTip = false
        set(value) {
            field = value
            binding.tipIcon.visibility = if (field) View.VISIBLE else View.GONE
        }
    private var isShowTryNow = false
        set(value) {
            field = value
            binding.tryNow.visibility = if (field) View.VISIBLE else View.INVISIBLE
        }
    /**
     * Shares `binding.icon` with `iconDrawable`, so whichever is set last decides the image.
     * `renderLed` sets this URL after `init` has set the drawable from XML.
     */
    private var iconUrl: String? = null
        set(value) {
            field = value
            binding.icon.loadImage(url = field)
        }
    private var iconDrawable: Drawable? = null
        set(value) {
            field = value
            binding.icon.setImageDrawable(field)
        }
    private var nirDesc: CharSequence? = null
        set(value) {
            field = value
            binding.nirIntensity.desc = field
        }

    /**
     * Reads the XML attributes through the theme. `recycle` sits in `finally` so the typed array
     * is released even if a lookup throws.
     */
    init {

        val typedAttrs = context.theme.obtainStyledAttributes(
            attrs, R.styleable.LedColorButtonGroupLayout, 0, 0
        )

        try {
            iconDrawable = typedAttrs.getDrawable(R.styleable.LedColorButtonGroupLayout_ledColorButtonGroup_iconResId)
            val titleResId = typedAttrs.getResourceId(R.styleable.LedColorButtonGroupLayout_ledColorButtonGroup_title, 0)
            // A title given as a resource id is resolved through resources. A literal string has
            // no id (0), so it falls back to the raw text.
            title = if (titleResId > 0) {
                resources.getText(titleResId)
            } else {
                typedAttrs.getText(R.styleable.LedColorButtonGroupLayout_ledColorButtonGroup_title)
            }
            isShowTip = typedAttrs.getBoolean(R.styleable.LedColorButtonGroupLayout_ledColorButtonGroup_showTip, false)
            isShowTryNow = typedAttrs.getBoolean(R.styleable.LedColorButtonGroupLayout_ledColorButtonGroup_showTryNow, false)
        } finally {
            typedAttrs.recycle()
        }

        // Listeners are attached once here; they read `led` and `device` lazily, so later
        // assignments need no re-registration.
        setListener()
    }

    /**
     * The title and NIR description go through `getTextByKey`, so an untranslated key is shown as
     * the key itself.
     */
    private fun renderLed() {
        title = getTextByKey(led?.title_key)
        iconUrl = led?.icon
        nirDesc = getTextByKey(led?.nir_desc)
        isShowTip = led.isShowTip
        renderColorButton()
    }

    /**
     * Clears the selection before anything else. When `led` is null it returns early, and the
     * buttons built for the previous LED stay in place.
     */
    private fun renderColorButton() {
        selectedId = null
        if (led == null) return

        ColorButtonFactory.createColorButtonList(
            colorGroup = binding.freeButtonGroup,
            freeColorButtons = led?.free_patterns?.map { ColorValue(
                color = getPatternColor(it),
                id = it.pattern_id
            ) }
        )

        setPlanIcon()

        binding.paidButtonGroupBackground.visibility = View.GONE
        binding.paidButtonGroup.visibility = View.GONE

        // 1 always shows the paid row. 2 shows it, with its background, only when the subscription
        // is active, the purchase entrance is allowed and subscriptions are supported, or the
        // device is testing. Any other value leaves the paid row hidden.
        when (led?.led_setting_available) {
            1 -> {
                binding.paidButtonGroup.visibility = View.VISIBLE

                ColorButtonFactory.createColorButtonList(
                    colorGroup = binding.paidButtonGroup,
                    freeColorButtons = led?.paid_patterns?.map {
                        ColorValue(
                            color = getPatternColor(it),
                            id = it.pattern_id
                        )
                    },
                    checkable = true
                )
            }
            2 -> {
                val subscriptionActive = device?.isSubscriptionActive == true
                val canShowSubPlan = device?.isSupportSubscription == true
                val showPurchase = showPlanPurchaseEntrance && canShowSubPlan

                // Same condition as the next check, so the background and the paid row are always
                // shown or hidden together.
                binding.paidButtonGroupBackground.visibility = if (subscriptionActive || showPurchase || device.isTesting()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if (subscriptionActive || showPurchase || device.isTesting()) {
                    binding.paidButtonGroup.visibility = View.VISIBLE
                    ColorButtonFactory.createColorButtonList(
                        colorGroup = binding.paidButtonGroup,
                        freeColorButtons = led?.paid_patterns?.map { ColorValue(
                            color = getPatternColor(it),
                            id = it.pattern_id
                        ) },
                        checkable = true
                    )
                }
            }
        }
    }

    /**
     * Only mode 2 can show the plan icon, under the same condition that shows the paid row. Every
     * other mode hides it.
     */
    private fun setPlanIcon() {
        var showView = false
        when (led?.led_setting_available) {
            2 -> {
                val subscriptionActive = device?.isSubscriptionActive == true
                val canShowSubPlan = device?.isSupportSubscription == true

                val showPurchase = showPlanPurchaseEntrance && canShowSubPlan
                showView = subscriptionActive || showPurchase || device.isTesting()
            }
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when the
        // icon appears.
        binding.planIconView.visibility = if (showView) View.VISIBLE else View.INVISIBLE
        if (showView) {
            // Both the URL and the plan type come from the plan index looked up with the fixed
            // premium-settings key.
            binding.planIconView.setPlanIcon(
                url = device.getPlanIconUrl(planIndexOfFirst),
                planForm = device.getPlanType(planIndexOfFirst)
            )
        }
    }

    private fun renderPattern(pattern: Pattern?) {
        // The NIR toggle shows only when the pattern supports NIR and the LED enables the NIR
        // switch.
        binding.nirIntensity.visibility = if (pattern.supportNir && isNirSwitch(led)) VISIBLE else GONE
        binding.ledColorDesc.setHtmlClass("")
        binding.ledColorDesc.setHtmlText(getTextByKey(pattern?.pattern_desc))
    }

    private fun setListener() {
        binding.tipIcon.setSafeOnClickListener { navigateToTip?.invoke() }
        binding.tryNow.setSafeOnClickListener { onTryNowClicked?.invoke() }
        // A free check clears the paid row; a null color id matches no pattern, so
        // `selectedPattern` receives null and ignores it.
        binding.freeButtonGroup.setListener { colorValue ->
            binding.paidButtonGroup.reset()
            selectedPattern = led?.free_patterns?.firstOrNull {
                colorValue?.id != null && it.pattern_id == colorValue?.id
            }
            // Posted so the indicator is positioned after layout, when the checked view's left and
            // width are final.
            binding.shapeView.post {
                val per =
                    getHorizontalCenterPercentage(
                        binding.freeButtonGroup.getCheckView(),
                        (binding.colorButtonGroup.width - binding.freeButtonGroup.width - binding.paidButtonGroup.width) / 2f,
                        binding.colorButtonGroup
                    )
                binding.shapeView.setPositionPer(per)
            }
        }
        binding.paidButtonGroup.setListener { colorValue ->
            binding.freeButtonGroup.reset()
            selectedPattern = led?.paid_patterns?.firstOrNull {
                it.pattern_id == colorValue?.id
            }
            binding.shapeView.post {
                // Same as the free row, shifted by the free row's width because the paid row
                // starts where the free row ends.
                val per = getHorizontalCenterPercentage(
                    binding.paidButtonGroup.getCheckView(),
                    binding.freeButtonGroup.width + (binding.colorButtonGroup.width - binding.freeButtonGroup.width - binding.paidButtonGroup.width) / 2f,
                    binding.colorButtonGroup
                )
                binding.shapeView.setPositionPer(per)
            }
        }
        binding.paidButtonGroup.setOnClick {
            onPaidButtonClick?.invoke(it)
        }
        // Returns true to block the check and open the purchase flow instead
        binding.paidButtonGroup.setIntercept {
            val showBuy = when (led?.led_setting_available) {
                1 -> true
                2 -> {
                    (device?.isSubscriptionActive == true) || device.isTesting()
                }
                else -> false
            }
            if (!showBuy) {
                navigateToBuyPlan?.invoke()
                return@setIntercept true
            }
            return@setIntercept false
        }
        // Sends the NIR value recomputed for the current pattern, not the raw checked state.
        binding.nirIntensity.setOnCheckedChange {
            onNirCheckedChange?.invoke(nirValue)
        }
    }

    /**
     * Null or empty keys come back unchanged. A missing repository or missing text falls back to
     * the key itself.
     */
    private fun getTextByKey(textKey: String?): String? {
        if (textKey.isNullOrEmpty()) return textKey
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(textKey)?.toString() ?: textKey
    }

    /**
     * Returns the checked view's center as a fraction of the parent width, measured from the
     * parent's left edge. A null view, a null parent or a zero parent width gives 0, which also
     * avoids dividing by zero.
     */
    private fun getHorizontalCenterPercentage(view: View?, startMargin: Float = 0f, targetParent: View? = null): Float {
        if (view == null || targetParent == null || targetParent.width == 0) return 0f
        val centerX = view.left + view.width / 2f
        return (startMargin + centerX) / targetParent.width
    }

}
