/*
 * A settings row that lets the user step a massage intensity and an EMS level, pick a pattern in a
 * dialog, and start or stop a "try now" trial. Every user edit or setter call changes the state
 * fields and then calls refreshButtonView, which sets clickability, divider colours, button tints
 * (through checkIfAreaMaxOrMin), the pattern image and the number texts. While tryNowWorking is
 * true, each user edit sends the whole state to tryNowCallback. setIsSelected switches between the
 * editable look and the read-only look. The EMS views are updated only while cl_ems_select is
 * visible, and setEmsLevelMinMax makes it visible.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.settings.Luna4PatternSelectDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.android.synthetic.main.layout_settings_massage_child_view.view.*

class SettingMassageChildView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    // Replaced only by setIsSelected and passed unchanged in every tryNowCallback call.
    internal var currentMode: String = "MODE_GENTLE"
    // No setter here checks this against intensityMin or intensityMax; the range is kept only
    // because refreshButtonView makes the minus or plus button unclickable at a limit.
    var currentIntensity = DEFAULT_INTENSITY
        private set
    internal var currentPattern: String = "LYMPHATIC_DRAINAGE"
        private set

    // Stays -1 until setEmsLevelMinMax or setEmsLevel runs; setTextValue shows the ems_off text
    // for any value of 0 or below, and the number for values above 0.
    internal var currentEms: Int = -1
        private set

    val currentEmsLevel: Int get() = currentEms
    val currentPatternType: String get() = currentPattern

    // Receives a full snapshot of mode, intensity, pattern and EMS level, not just the value that
    // changed.
    var tryNowCallback: ((mode: String, intensity: Int, pattern: String, ems: Int) -> Unit)? = null

    // Writing this field directly does not change the button label; resetTryWorking sets the flag
    // and the label together.
    var tryNowWorking = false

    private var intensityMin = 1

    private var intensityMax = 15

    private var emsMin = 0

    private var emsMax = 15

    // Step buttons at a limit get the inactive tint, and all others get the active tint.
    private var buttonActiveColor = ContextCompat.getColor(context, R.color.slate)
    private var buttonInactiveColor = Color.parseColor("#80cfd1")

    // Set by setIsSelected; when false, the buttons are made unclickable and the try-now click
    // does nothing.
    private var isViewSelect: Boolean = false

    // Kept so that onDetachedFromWindow can dismiss a dialog that is still open.
    var show: Luna4PatternSelectDialog? = null

    init {
        // The layout must be inflated into this view before initView, because the synthetic view
        // references look up children of this view.
        LayoutInflater.from(context).inflate(R.layout.layout_settings_massage_child_view, this)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        tryNowButton.setOnClickListener {
            if (isViewSelect) {
                // The button's own label holds the state: the try_now label starts a trial, and
                // any other label (stop) ends it.
                if (resources.getString(R.string.try_now) == tryNowButton.text.toString()) {
                    resetTryWorking(true)
                } else {
                    resetTryWorking(false)
                }
            }
        }
        intensity_minus.setOnClickListener {
            // There is no bound check here, so the range depends on refreshButtonView having made
            // the button unclickable at intensityMin.
            currentIntensity -= 1
            refreshButtonView()
            if (tryNowWorking) {
                tryNowCallback?.invoke(currentMode, currentIntensity, currentPattern, currentEms)
            }
        }
        intensity_plus.setOnClickListener {
            currentIntensity += 1
            refreshButtonView()
            if (tryNowWorking) {
                tryNowCallback?.invoke(currentMode, currentIntensity, currentPattern, currentEms)
            }
        }
        // An EMS level of 0 means off; stepping below the minimum switches it off
        ems_minus.setOnClickListener {
            // Example with emsMin 1: a level of 1 becomes 0 (off), and 5 becomes 4.
            if (currentEms == emsMin) {
                currentEms = 0
            } else {
                currentEms -= 1
            }
            refreshButtonView()
            if (tryNowWorking) {
                tryNowCallback?.invoke(currentMode, currentIntensity, currentPattern, currentEms)
            }
        }
        ems_plus.setOnClickListener {
            // Leaving the off state jumps straight to emsMin; for example, 0 becomes 3 when emsMin
            // is 3, while any other level rises by one.
            if (currentEms == 0) {
                currentEms = emsMin
            } else {
                currentEms += 1
            }
            refreshButtonView()
            if (tryNowWorking) {
                tryNowCallback?.invoke(currentMode, currentIntensity, currentPattern, currentEms)
            }
        }
        // The dialog opens with the current pattern preselected. Its confirm callback updates the
        // pattern and image itself, without calling refreshButtonView.
        cl_massage_pattern.setOnClickListener { view ->
            show = Luna4PatternSelectDialog.show(
                view.context,
                this@SettingMassageChildView.currentPattern,
            )
            show?.setConfirmCallback {
                this@SettingMassageChildView.currentPattern = it
                iv_pattern.setImageResource(Luna4SettingsDataParseUtils().getPatternImageResByPatternType(it))
                if (this@SettingMassageChildView.tryNowWorking) {
                    tryNowCallback?.invoke(
                        this@SettingMassageChildView.currentMode,
                        this@SettingMassageChildView.currentIntensity,
                        this@SettingMassageChildView.currentPattern,
                        this@SettingMassageChildView.currentEms
                    )
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismisses only a dialog that is still added, and allows state loss so that dismissing
        // after the state is saved does not throw.
        if (show?.isAdded == true) {
            show?.dismissAllowingStateLoss()
        }
    }

    // With needCallback left true, stopping is also reported, so the listener gets the final state
    // with the trial switched off.
    fun resetTryWorking(tryWorking: Boolean, needCallback: Boolean = true) {
        tryNowWorking = tryWorking

        if (tryNowWorking) {
            tryNowButton.text = resources.getString(R.string.stop)
        } else {
            // When the trial stops, the label depends on selection: try_now if the row is
            // editable, settings_adjust if it is not.
            tryNowButton.text =
                if (isViewSelect)
                    resources.getString(R.string.try_now)
                else
                    resources.getString(R.string.settings_adjust)
        }
        if (needCallback) {
            tryNowCallback?.invoke(currentMode, currentIntensity, currentPattern, currentEms)
        }
    }

    // Sets the range and resets intensity and pattern. The given default is not clamped to the new
    // range.
    fun setIntensityMinMaxAndPattern(
        intensityMin: Int,
        intensityMax: Int,
        defaultIntensity: Int = DEFAULT_INTENSITY,
        defaultPattern: String = "LYMPHATIC_DRAINAGE"
    ) {
        this.intensityMin = intensityMin
        this.intensityMax = intensityMax

        this.currentIntensity = defaultIntensity
        this.currentPattern = defaultPattern
        refreshButtonView()
    }

    // Restores saved values and keeps the current range.
    fun setIntensityAndPattern(
        intensity: Int,
        pattern: String
    ) {

        this.currentIntensity = intensity
        this.currentPattern = pattern
        refreshButtonView()
    }

    fun setIsSelected(isViewSelect: Boolean, mode: String) {
        // A request to select the row during a running trial is ignored, so the trial keeps going;
        // a deselect request goes through and ends the trial at the end of this method.
        if (this.tryNowWorking && isViewSelect) {
            return
        }
        this.isViewSelect = isViewSelect
        currentMode = mode
        intensity_number.text = currentIntensity.toString()
        if (isViewSelect) {
            container_inside.setBackgroundResource(R.drawable.duration_intensity_background)
            cl_massage_pattern.setBackgroundResource(R.drawable.shape_massage_pattern_bg)
            iv_pattern_arrow.setVisible(true)
            intensity_minus.setVisible(true)
            intensity_plus.setVisible(true)
            ems_minus.setVisible(true)
            ems_plus.setVisible(true)
            // If a trial was running, this label is soon replaced by resetTryWorking below.
            tryNowButton.text = resources.getString(R.string.try_now)
        } else {
            container_inside.setBackgroundResource(R.drawable.duration_cleansing_background)
            cl_massage_pattern.background = null
            iv_pattern_arrow.setVisible(false)
            intensity_minus.setVisible(false)
            intensity_plus.setVisible(false)
            ems_minus.setVisible(false)
            ems_plus.setVisible(false)
            tryNowButton.text = resources.getString(R.string.settings_adjust)
        }
        refreshButtonView()
        // Ending the trial here also fires tryNowCallback, because needCallback defaults to true.
        if (this.tryNowWorking) {
            resetTryWorking(false)
        }
    }

    // Also shows the EMS row. Until this runs, the EMS tint, clickability and text updates are all
    // skipped.
    fun setEmsLevelMinMax(emsMin: Int, emsMax: Int, defaultEms: Int) {
        this.emsMin = emsMin
        this.emsMax = emsMax
        currentEms = defaultEms
        cl_ems_select.setVisible(true)
        refreshButtonView()
    }

    fun setEmsLevel(emsLevel: Int) {
        currentEms = emsLevel
        refreshButtonView()
    }

    // Applies tints from the current values. If intensityMin equals intensityMax, only the first
    // branch runs, so plus keeps the active tint.
    private fun checkIfAreaMaxOrMin() {
        if (currentIntensity == intensityMin) {
            intensity_minus.setColorFilter(
                buttonInactiveColor,
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
            intensity_plus.setColorFilter(
                buttonActiveColor,
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
        } else if (currentIntensity == intensityMax) {
            intensity_minus.setColorFilter(
                buttonActiveColor,
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
            intensity_plus.setColorFilter(
                buttonInactiveColor,
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
        } else {
            intensity_minus.setColorFilter(
                buttonActiveColor,
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
            intensity_plus.setColorFilter(
                buttonActiveColor,
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
        }

        if(cl_ems_select.isVisible) {
            // The lower EMS limit for tinting is 0 (off), not emsMin, to match the minus button's
            // wrap to off.
            if (currentEms == 0) {
                ems_minus.setColorFilter(
                    buttonInactiveColor,
                    android.graphics.PorterDuff.Mode.SRC_ATOP
                )
                ems_plus.setColorFilter(
                    buttonActiveColor,
                    android.graphics.PorterDuff.Mode.SRC_ATOP
                )
            } else if (currentEms == emsMax) {
                ems_minus.setColorFilter(
                    buttonActiveColor,
                    android.graphics.PorterDuff.Mode.SRC_ATOP
                )
                ems_plus.setColorFilter(
                    buttonInactiveColor,
                    android.graphics.PorterDuff.Mode.SRC_ATOP
                )
            } else {
                ems_minus.setColorFilter(
                    buttonActiveColor,
                    android.graphics.PorterDuff.Mode.SRC_ATOP
                )
                ems_plus.setColorFilter(
                    buttonActiveColor,
                    android.graphics.PorterDuff.Mode.SRC_ATOP
                )
            }
        }

    }

    private fun refreshButtonView() {
        // Editable state: step buttons are clickable except at their limits. Read-only state:
        // every control is disabled and the dividers turn grey.
        if (isViewSelect) {
            tryNowButton.isClickable = true
            intensity_minus.isClickable = currentIntensity != intensityMin
            intensity_plus.isClickable = currentIntensity != intensityMax
            cl_massage_pattern.isClickable = true
            line.setBackgroundColor(context.resources.getColor(R.color.color_5c7f94))
            if(cl_ems_select.isVisible) {
                // Minus is disabled only when EMS is already off, because at emsMin it can still
                // step down to 0.
                ems_minus.isClickable = currentEms != 0
                ems_plus.isClickable = currentEms != emsMax
                line_ems.setBackgroundColor(context.resources.getColor(R.color.color_5c7f94))
            }
            checkIfAreaMaxOrMin()
        } else {
            tryNowButton.isClickable = false
            intensity_minus.isClickable = false
            intensity_plus.isClickable = false
            cl_massage_pattern.isClickable = false
            line.setBackgroundColor(context.resources.getColor(R.color.dark_d8d8d8))
            if(cl_ems_select.isVisible) {
                ems_minus.isClickable = false
                ems_plus.isClickable = false
                line_ems.setBackgroundColor(context.resources.getColor(R.color.dark_d8d8d8))
            }
        }
        // The pattern image is refreshed in both states, so a changed pattern shows even while the
        // row is read-only.
        iv_pattern.setImageResource(
            Luna4SettingsDataParseUtils().getPatternImageResByPatternType(currentPattern)
        )
        setTextValue()
    }

    // Writes both number texts from the current state. The EMS text is written only when the EMS
    // row is visible.
    @SuppressLint("SetTextI18n")
    private fun setTextValue() {
        intensity_number.text = currentIntensity.toString()
        if (cl_ems_select.isVisible) {
            if (currentEms > 0) {
                ems_number.text = currentEms.toString()
            } else {
                ems_number.text = context.resources.getString(R.string.ems_off)
            }
        }
    }

    companion object {
        /**
         * Used when no intensity is given to setIntensityMinMaxAndPattern and as the value before
         * any setter runs.
         */
        const val DEFAULT_INTENSITY = 8
    }
}
