/*
 * A custom FrameLayout that shows four phase panels (top, right, back, left) and keeps exactly one
 * of them selected after setDefault selects top or any phase click. It forwards each panel's level
 * changes and try-now taps to the host, tagged with the selected panel's index. currentPosition is
 * the state everything shares: setSelectedPhase sets it from a 1-based phase, and callbacks,
 * try-now text, duration resets and area-image lookups all read it as a 0-based index. Any
 * duration change sums all four panels and animates the total text. Tapping the image area toggles
 * an overlay that shrinks the area image and fades in a text image.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.settings

import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import kotlinx.android.synthetic.main.layout_faq_settings_advanced_mode.view.*

class FaqSettingsAdvancedModeLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    // Each host callback receives currentPosition first and the value its panel reported second.
    // For example, a duration change of 5 on the selected right panel calls
    // onChangedDurationLevel(1, 5).
    var onChangedDurationLevel: ((Int, Int) -> Unit)? = null
    var onChangedTsonicLevel: ((Int, Int) -> Unit)? = null
    var onChangedRedledLevel: ((Int, Int) -> Unit)? = null
    // onPhaseClicked receives the new currentPosition and fires only when a click changes the
    // selection. onTryNowClicked receives currentPosition.
    var onPhaseClicked: ((Int) -> Unit)? = null
    var onTryNowClicked: ((Int) -> Unit)? = null
    // Set by startTryNow. While it is true, a phase click first reports onTryNowClicked for the
    // panel that is about to lose the selection.
    var tryNowWorking: Boolean = false
    // The 0-based selected panel: 0 is top, 1 right, 2 back and 3 left. It is -1 after setDefault
    // runs with currentSelectTop false, which makes every when(currentPosition) branch below do
    // nothing.
    var currentPosition: Int = 0


    // True while the text image overlay is shown. changeAreaImages reads it to restore the
    // matching scale and alpha after it swaps images.
    private var showTextImage = false
    // These lists are indexed by currentPosition and fall back to element 0 when the index is out
    // of range. The string list is loaded with Glide and takes precedence over the resource-id
    // text list.
    private var areaImageResIdList = listOf<Int>()
    private var areaTextImagesList = listOf<String>()
    private var areaTextImageResIdList = listOf<Int>()

    private var enabledAction: Boolean = true
    // Set from setAreaImages. setDefault uses it to choose between selecting top and leaving every
    // panel deselected.
    private var currentSelectTop = true

    // setTotalDurationValue splits the displayed total on this unit to recover the number
    // currently shown.
    private val secondsString = context.getString(R.string.seconds_unit_final)

    // These minimums come from XML attributes and default to 0. constructView pushes them to all
    // four panels.
    private var tsonicMin = 0
    private var redledMin = 0
    private var durationMin = 0

    init {
        // The layout is attached to this view, so the synthetic view references below resolve
        // against it. Inflation must happen before constructView touches any panel.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_faq_settings_advanced_mode, this, true)

        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SettingsModeLayout,
            0, 0
        )

        // The finally block recycles the TypedArray even if one of the reads throws.
        try {
            tsonicMin = ta.getInt(R.styleable.SettingsModeLayout_sm_tsonic_intensityMin, 0)
            redledMin = ta.getInt(R.styleable.SettingsModeLayout_sm_light_intensityMin, 0)
            durationMin = ta.getInt(R.styleable.SettingsModeLayout_sm_durationMin, 0)
        } finally {
            ta.recycle()
        }

        // constructView runs after the attributes are read, so the panels receive the XML
        // minimums.
        constructView()
    }

    // Minimums are applied first, then setDefault picks the initial selection, and only then are
    // the listeners wired.
    private fun constructView() {
        top_phase_layout.setMinValue(redledMin, tsonicMin, durationMin)
        right_phase_layout.setMinValue(redledMin, tsonicMin, durationMin)
        back_phase_layout.setMinValue(redledMin, tsonicMin, durationMin)
        left_phase_layout.setMinValue(redledMin, tsonicMin, durationMin)
        total_duration_text.text = "${context.getString(R.string.total_duration)}:"

        setDefault()
        setPhasesActions()
        setButtonActions()
    }

    // Each panel's try-now button reports currentPosition, not the index of the panel it belongs
    // to.
    private fun setButtonActions() {
        top_phase_layout.onTryNowClicked = { onTryNowClicked?.invoke(currentPosition) }
        right_phase_layout.onTryNowClicked = { onTryNowClicked?.invoke(currentPosition) }
        back_phase_layout.onTryNowClicked = { onTryNowClicked?.invoke(currentPosition) }
        left_phase_layout.onTryNowClicked = { onTryNowClicked?.invoke(currentPosition) }
    }

    // Only top gets enabledAction true, even in the branch where no panel ends up selected.
    private fun setDefault() {
        top_phase_layout.enabledAction = true
        right_phase_layout.enabledAction = false
        back_phase_layout.enabledAction = false
        left_phase_layout.enabledAction = false

        if (currentSelectTop) {
            setSelectedPhase(1)
        } else {
            showHideView(top_phase_layout, false)
            showHideView(right_phase_layout, false)
            showHideView(back_phase_layout, false)
            showHideView(left_phase_layout, false)
            // With -1, a later click on top passes its currentPosition != 0 check and selects it,
            // and the area-image lookups use index 0.
            currentPosition = -1
        }
    }

    // Every panel click runs the same sequence. It reports a running try-now, stops try-now on the
    // current panel, and moves enabledAction to the clicked panel. Only if the selection changes
    // does it select the panel, swap the area images and notify onPhaseClicked.
    private fun setPhasesActions() {
        top_phase_layout.setOnClickListener {
            if (tryNowWorking) {
                onTryNowClicked?.invoke(currentPosition)
            }
            // This runs before setSelectedPhase, so the text change and the duration reset hit the
            // panel being left. Example: with a trial running on right (1), tapping back calls
            // onTryNowClicked(1), resets right, and then sets currentPosition to 2.
            startTryNow(false)
            top_phase_layout.enabledAction = true
            right_phase_layout.enabledAction = false
            back_phase_layout.enabledAction = false
            left_phase_layout.enabledAction = false
            // Phases are 1-based but currentPosition is 0-based. Tapping top while it is already
            // selected therefore changes nothing and does not fire onPhaseClicked.
            if (currentPosition != 0) {
                setSelectedPhase(1)
                changeAreaImages()
                onPhaseClicked?.invoke(currentPosition)
            }
        }

        right_phase_layout.setOnClickListener {
            if (tryNowWorking) {
                onTryNowClicked?.invoke(currentPosition)
            }
            startTryNow(false)
            top_phase_layout.enabledAction = false
            right_phase_layout.enabledAction = true
            back_phase_layout.enabledAction = false
            left_phase_layout.enabledAction = false

            if (currentPosition != 1) {
                setSelectedPhase(2)
                changeAreaImages()
                onPhaseClicked?.invoke(currentPosition)
            }
        }

        back_phase_layout.setOnClickListener {
            if (tryNowWorking) {
                onTryNowClicked?.invoke(currentPosition)
            }
            startTryNow(false)
            top_phase_layout.enabledAction = false
            right_phase_layout.enabledAction = false
            back_phase_layout.enabledAction = true
            left_phase_layout.enabledAction = false

            if (currentPosition != 2) {
                setSelectedPhase(3)
                changeAreaImages()
                onPhaseClicked?.invoke(currentPosition)
            }
        }

        left_phase_layout.setOnClickListener {
            if (tryNowWorking) {
                onTryNowClicked?.invoke(currentPosition)
            }
            startTryNow(false)
            top_phase_layout.enabledAction = false
            right_phase_layout.enabledAction = false
            back_phase_layout.enabledAction = false
            left_phase_layout.enabledAction = true
            if (currentPosition != 3) {
                setSelectedPhase(4)
                changeAreaImages()
                onPhaseClicked?.invoke(currentPosition)
            }
        }

        // Each tap flips the overlay between shown and hidden.
        image_area.setOnClickListener {
            switchTextImageAnimator()
        }

        // After forwarding a duration change, the total is recomputed over all four panels, not
        // just the one that changed.
        top_phase_layout.onChangedDurationLevel = {
            onChangedDurationLevel?.invoke(currentPosition, it)
            setTotalDurationValue()
        }
        right_phase_layout.onChangedDurationLevel = {
            onChangedDurationLevel?.invoke(currentPosition, it)
            setTotalDurationValue()
        }
        back_phase_layout.onChangedDurationLevel = {
            onChangedDurationLevel?.invoke(currentPosition, it)
            setTotalDurationValue()
        }
        left_phase_layout.onChangedDurationLevel = {
            onChangedDurationLevel?.invoke(currentPosition, it)
            setTotalDurationValue()
        }

        // Light-level changes are forwarded with the selected index. They do not affect the total.
        top_phase_layout.onChangedRedledLevel = { onChangedRedledLevel?.invoke(currentPosition, it) }
        right_phase_layout.onChangedRedledLevel = { onChangedRedledLevel?.invoke(currentPosition, it) }
        back_phase_layout.onChangedRedledLevel = { onChangedRedledLevel?.invoke(currentPosition, it) }
        left_phase_layout.onChangedRedledLevel = { onChangedRedledLevel?.invoke(currentPosition, it) }

        top_phase_layout.onChangedTsonicLevel = { onChangedTsonicLevel?.invoke(currentPosition, it) }
        right_phase_layout.onChangedTsonicLevel = { onChangedTsonicLevel?.invoke(currentPosition, it) }
        back_phase_layout.onChangedTsonicLevel = { onChangedTsonicLevel?.invoke(currentPosition, it) }
        left_phase_layout.onChangedTsonicLevel = { onChangedTsonicLevel?.invoke(currentPosition, it) }

        top_phase_layout.onTryNowClicked = { onTryNowClicked?.invoke(currentPosition) }
        right_phase_layout.onTryNowClicked = { onTryNowClicked?.invoke(currentPosition) }
        back_phase_layout.onTryNowClicked = { onTryNowClicked?.invoke(currentPosition) }
        left_phase_layout.onTryNowClicked = { onTryNowClicked?.invoke(currentPosition) }
    }

    // Flips showTextImage, then animates toward the new state over 300 ms. Showing scales
    // image_phase from 1 to 0.7 and fades the text image in; hiding does the reverse. The pivot is
    // placed halfway across and at the bottom of text_image_phase's measured size, so the image
    // shrinks toward that point.
    private fun switchTextImageAnimator() {
        showTextImage = !showTextImage
        image_phase.pivotX = text_image_phase.measuredWidth / 2f
        image_phase.pivotY = text_image_phase.measuredHeight.toFloat()
        val animatorSet = AnimatorSet()
        animatorSet.run {
            if (showTextImage) {
                playTogether(
                    ObjectAnimator.ofFloat(image_phase, "ScaleX", 1f, 0.7f),
                    ObjectAnimator.ofFloat(image_phase, "ScaleY", 1f, 0.7f),
                    ObjectAnimator.ofFloat(text_image_phase, "alpha", 0f, 1f)
                )
            } else {
                playTogether(
                    ObjectAnimator.ofFloat(image_phase, "ScaleX", 0.7f, 1f),
                    ObjectAnimator.ofFloat(image_phase, "ScaleY", 0.7f, 1f),
                    ObjectAnimator.ofFloat(text_image_phase, "alpha", 1f, 0f)
                )
            }
            duration = 300
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // At start, the text image's alpha is set to the value its alpha animator
                    // begins from.
                    text_image_phase.setAlpha(if (showTextImage) 0f else 1f)
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // The icon is swapped only when the animation ends: the close icon while the text
                // is shown, the open icon otherwise.
                override fun onAnimationEnd(animation: Animator) {
                    switch_button.setImageResource(
                        if (showTextImage) {
                            R.mipmap.ic_area_image_button_close
                        } else {
                            R.mipmap.ic_area_image_button_open
                        }
                    )
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            start()
        }
    }

    // Takes a 1-based phase. It deselects all panels, then selects the matching one. A phase
    // outside 1–4 leaves every panel deselected, with currentPosition set to phase − 1.
    private fun setSelectedPhase(phase: Int) {
        showHideView(top_phase_layout, false)
        showHideView(right_phase_layout, false)
        showHideView(back_phase_layout, false)
        showHideView(left_phase_layout, false)
        currentPosition = phase - 1

        setImageRectangle(phase)

        when (phase) {
            1 -> showHideView(top_phase_layout, true)
            2 -> showHideView(right_phase_layout, true)
            3 -> showHideView(back_phase_layout, true)
            4 -> showHideView(left_phase_layout, true)
        }
    }

    // Maps phase 1–4 to the background drawable for that area.
    private fun setImageRectangle(phase: Int) {
        image_rectangle.setBackgroundResource(
            when (phase) {
                1 -> R.mipmap.ic_faq_bg_top_circle
                2 -> R.mipmap.ic_faq_bg_right_circle
                3 -> R.mipmap.ic_faq_bg_back_circle
                4 -> R.mipmap.ic_faq_bg_left_circle
                else -> -1
            }
        )
    }

    // selected() is called only when the panel's selectedView differs from the requested state.
    private fun showHideView(view: FaqSettingsAdjustValueLayout, show: Boolean) {
        if (!show && view.selectedView) {
            view.selected(false)
        } else if (show && !view.selectedView) {
            view.selected(true)
        }
    }

    // Reads from the first selected panel in the order top, right, back, left. It falls back to
    // left when none is selected, for example after setDefault with currentSelectTop false.
    fun getRedledLevel(): Int {
        return if (top_phase_layout.selectedView) top_phase_layout.getRedledLevel()
        else if (right_phase_layout.selectedView) right_phase_layout.getRedledLevel()
        else if (back_phase_layout.selectedView) back_phase_layout.getRedledLevel()
        else left_phase_layout.getRedledLevel()
    }

    // area is 1-based, unlike currentPosition, and any other value returns 0. For example,
    // getRedledLevel(currentPosition + 1) reads the selected panel.
    fun getRedledLevel(area: Int): Int {
        return when (area) {
            1 -> top_phase_layout.getRedledLevel()
            2 -> right_phase_layout.getRedledLevel()
            3 -> back_phase_layout.getRedledLevel()
            4 -> left_phase_layout.getRedledLevel()
            else -> 0
        }
    }

    // Uses the same selection order and left fallback as getRedledLevel().
    fun getTsonicLevel(): Int {
        return if (top_phase_layout.selectedView) top_phase_layout.getTsonicLevel()
        else if (right_phase_layout.selectedView) right_phase_layout.getTsonicLevel()
        else if (back_phase_layout.selectedView) back_phase_layout.getTsonicLevel()
        else left_phase_layout.getTsonicLevel()
    }

    // area is 1-based; values outside 1–4 return 0.
    fun getTsonicLevel(area: Int): Int {
        return when (area) {
            1 -> top_phase_layout.getTsonicLevel()
            2 -> right_phase_layout.getTsonicLevel()
            3 -> back_phase_layout.getTsonicLevel()
            4 -> left_phase_layout.getTsonicLevel()
            else -> 0
        }
    }

    // Uses the same selection order and left fallback as getRedledLevel().
    fun getDurationShowLevelNumber(): Int {
        return if (top_phase_layout.selectedView) top_phase_layout.getDurationShowLevelNumber()
        else if (right_phase_layout.selectedView) right_phase_layout.getDurationShowLevelNumber()
        else if (back_phase_layout.selectedView) back_phase_layout.getDurationShowLevelNumber()
        else left_phase_layout.getDurationShowLevelNumber()
    }

    // area is 1-based; values outside 1–4 return 0.
    fun getDurationShowLevelNumber(area: Int): Int {
        return when (area) {
            1 -> top_phase_layout.getDurationShowLevelNumber()
            2 -> right_phase_layout.getDurationShowLevelNumber()
            3 -> back_phase_layout.getDurationShowLevelNumber()
            4 -> left_phase_layout.getDurationShowLevelNumber()
            else -> 0
        }
    }

    // Returning true would keep touches from reaching the panels. enabledAction starts true and
    // nothing here changes it, so children receive touches.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !enabledAction
    }

    // The animator is kept so that a count still running can be ended before the next one starts.
    var animator: ValueAnimator? = null
    private fun setTotalDurationValue() {
        // end() jumps a running count to its final value, so the text read next holds the previous
        // total.
        if (animator != null && animator!!.isRunning()) {
            animator?.end()
        }
        val totalSeconds = getTotalDurationValue()
        // The text before the unit must be a plain integer, or toInt throws; empty text counts as
        // 0. For example, if the display shows 45 followed by the unit, the count runs from 45 to
        // the new total.
        val currentValue =
            duration_text_value.text.toString().split(secondsString)[0].let { if (it.isNotEmpty()) it.toInt() else 0 }

        // Animates over 500 ms, formatting each frame's integer with the unit through
        // number_seconds_android.
        animator = ValueAnimator.ofInt(currentValue, totalSeconds)
        animator?.addUpdateListener { animation ->
            duration_text_value.text =
                String.format(context.getString(R.string.number_seconds_android), animation.animatedValue as Int, secondsString)
        }
        animator?.setDuration(500)
        animator?.start()
    }

    // Sums every panel, selected or not. For example, 30 + 30 + 60 + 0 gives 120.
    private fun getTotalDurationValue(): Int {
        return top_phase_layout.getDurationShowLevelNumber() +
                right_phase_layout.getDurationShowLevelNumber() +
                back_phase_layout.getDurationShowLevelNumber() +
                left_phase_layout.getDurationShowLevelNumber()
    }

    // The lists and selectTop are stored before setDefault runs, so the images applied afterwards
    // match the new position. Passing empty lists leaves the currently shown images unchanged.
    fun setAreaImages(
        areaImageResIdList: List<Int> = listOf(),
        areaTextImageList: List<String> = listOf(),
        areaTextImageResIdList: List<Int> = listOf(),
        selectTop: Boolean = true
    ) {
        // setDefault may reset the selection to top before images are applied for the resulting
        // position.
        currentSelectTop = selectTop
        this.areaImageResIdList = areaImageResIdList
        this.areaTextImagesList = areaTextImageList
        this.areaTextImageResIdList = areaTextImageResIdList
        setDefault()

        changeAreaImages()
    }

    // The images swap at once; the overlay state is restored 200 ms later. If the overlay is
    // shown, the pivot animates back over 200 ms, then scale 0.7, alpha 1 and the close icon are
    // set. Otherwise the image returns to full scale, the text is hidden and the open icon is
    // shown.
    private fun changeAreaImages() {
        setAreaImage()
        setAreaTextImage()
        postDelayed({
            //if text image visible = close
            if (showTextImage) {
                val animatorSet = AnimatorSet()
                animatorSet.run {
                    playTogether(
                        ObjectAnimator.ofFloat(
                            image_phase,
                            "pivotX",
                            image_phase.pivotX,
                            text_image_phase.measuredWidth / 2f
                        ),
                        ObjectAnimator.ofFloat(
                            image_phase,
                            "pivotY",
                            image_phase.pivotY,
                            text_image_phase.measuredHeight.toFloat()
                        )
                    )
                    duration = 200
                    interpolator = LinearInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            switch_button.setImageResource(R.mipmap.ic_area_image_button_close)
                            image_phase.scaleX = 0.7f
                            image_phase.scaleY = 0.7f
                            text_image_phase.alpha = 1f
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                    start()
                }
            } else {
                switch_button.setImageResource(R.mipmap.ic_area_image_button_open)
                image_phase.scaleX = 1f
                image_phase.scaleY = 1f
                text_image_phase.alpha = 0f
            }
        }, 200)
    }

    // Does nothing when the list is empty. With two images and currentPosition 3 (or -1), the
    // index falls back to 0.
    private fun setAreaImage() {
        if (areaImageResIdList.isNotEmpty()) {
            image_phase.setImageResource(
                areaImageResIdList[if (currentPosition in areaImageResIdList.indices) currentPosition else 0]
            )
        }
    }

    // URLs take precedence over resource ids, and Glide loads them without its disk cache.
    private fun setAreaTextImage() {
        if (areaTextImagesList.isNotEmpty()) {
            Glide.with(text_image_phase!!.context)
                .load(areaTextImagesList[if (currentPosition in areaTextImagesList.indices) currentPosition else 0])
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(text_image_phase!!)

        } else if (areaTextImageResIdList.isNotEmpty()) {
            text_image_phase.setImageResource(
                areaTextImageResIdList[if (currentPosition in areaTextImageResIdList.indices) currentPosition else 0]
            )
        }

    }

    // Writes the try-now counter text into the selected panel's duration display. With
    // currentPosition -1 nothing is written.
    fun setTryNowCounterValue(text: String) {
        when (currentPosition) {
            0 -> top_phase_layout.setDurationValue(text)
            1 -> right_phase_layout.setDurationValue(text)
            2 -> back_phase_layout.setDurationValue(text)
            3 -> left_phase_layout.setDurationValue(text)
        }
    }

    // Resets only the selected panel's duration display.
    private fun stopTryNow() {
        when (currentPosition) {
            0 -> top_phase_layout.resetDurationValue()
            1 -> right_phase_layout.resetDurationValue()
            2 -> back_phase_layout.resetDurationValue()
            3 -> left_phase_layout.resetDurationValue()
        }
    }

    // The button text changes before the flag is set. Only a stop (false) resets the duration, and
    // every phase click calls this with false.
    fun startTryNow(startTryNow: Boolean) {
        changeTryNowText(startTryNow)
        tryNowWorking = startTryNow
        if (!tryNowWorking) {
            stopTryNow()
        }
    }

    private fun changeTryNowText(startTryNow: Boolean) {
        when (currentPosition) {
            0 -> top_phase_layout.changeTryNowText(startTryNow)
            1 -> right_phase_layout.changeTryNowText(startTryNow)
            2 -> back_phase_layout.changeTryNowText(startTryNow)
            3 -> left_phase_layout.changeTryNowText(startTryNow)
        }
    }

    // The same theme is applied to all four panels.
    fun changeLightIntensityLayoutTheme(isLaserType: Boolean) {
        top_phase_layout.changeLightIntensityLayoutTheme(isLaserType)
        right_phase_layout.changeLightIntensityLayoutTheme(isLaserType)
        back_phase_layout.changeLightIntensityLayoutTheme(isLaserType)
        left_phase_layout.changeLightIntensityLayoutTheme(isLaserType)
    }

    // Values are pushed in top, right, back, left order, then the total is animated once for all
    // of them.
    fun setValue(
        topRedledIndex: Int,
        topTsonicIndex: Int,
        topDurationIndex: Int,
        rightRedledIndex: Int,
        rightTsonicIndex: Int,
        rightDurationIndex: Int,
        backRedledIndex: Int,
        backTsonicIndex: Int,
        backDurationIndex: Int,
        leftRedledIndex: Int,
        leftTsonicIndex: Int,
        leftDurationIndex: Int
    ) {
        top_phase_layout.setValues(topRedledIndex, topTsonicIndex, topDurationIndex)
        right_phase_layout.setValues(rightRedledIndex, rightTsonicIndex, rightDurationIndex)
        back_phase_layout.setValues(backRedledIndex, backTsonicIndex, backDurationIndex)
        left_phase_layout.setValues(leftRedledIndex, leftTsonicIndex, leftDurationIndex)
        setTotalDurationValue()
    }

    // The stored fields are read only by constructView. After construction, this method takes
    // effect through the direct calls to the panels.
    fun setMinValue(
        redledMin: Int, tsonicMin: Int, durationMin: Int
    ) {
        this.redledMin = redledMin
        this.tsonicMin = tsonicMin
        this.durationMin = durationMin

        top_phase_layout.setMinValue(redledMin, tsonicMin, durationMin)
        right_phase_layout.setMinValue(redledMin, tsonicMin, durationMin)
        back_phase_layout.setMinValue(redledMin, tsonicMin, durationMin)
        left_phase_layout.setMinValue(redledMin, tsonicMin, durationMin)
    }

    // All four panels get the same minimum texts.
    fun setMinShowText(
        redledText: String?,
        tsonicvText: String?
    ) {
        top_phase_layout.setMinShowText(redledText, tsonicvText)
        right_phase_layout.setMinShowText(redledText, tsonicvText)
        back_phase_layout.setMinShowText(redledText, tsonicvText)
        left_phase_layout.setMinShowText(redledText, tsonicvText)
    }

    // All four panels get the same lists, and null defaults are passed through unchanged.
    fun setList(
        redledList: List<LevelValue>? = null,
        tsonicList: List<LevelValue>? = null,
        durationList: List<LevelValue>? = null
    ) {
        top_phase_layout.setList(redledList, tsonicList, durationList)
        right_phase_layout.setList(redledList, tsonicList, durationList)
        back_phase_layout.setList(redledList, tsonicList, durationList)
        left_phase_layout.setList(redledList, tsonicList, durationList)
    }

    // After the normal measure pass, if con measured 10 px wide or less, its layout width is set
    // to the screen width. The new params apply on the next layout pass.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (con.measuredWidth <= 10) {
            con.layoutParams = con.layoutParams.apply {
                width = context.getScreenWidth()
            }
        }

    }
}
