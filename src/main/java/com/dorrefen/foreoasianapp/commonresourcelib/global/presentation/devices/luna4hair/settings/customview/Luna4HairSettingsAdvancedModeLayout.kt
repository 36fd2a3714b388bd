/*
 * Hosts four phase panels (top, right, back, left), each a Luna4HairSettingsAdjustValueLayout, and
 * lets exactly one be selected at a time, with currentPosition holding its 0-based index. Taps on
 * a panel stop any running try-now, select that panel, swap the area picture and text picture to
 * the panel's entry in the supplied lists, and then notify the host through onPhaseClicked. Level
 * changes inside a panel are forwarded to the host's callbacks tagged with currentPosition, and
 * duration changes also re-animate the total-duration label, which sums all four panels. The host
 * pushes data in with setList, setValue, setMinValue and setAreaImages, and reads levels back with
 * the getter pairs (by selection, or by 1-based area). Tapping the image area toggles an overlay:
 * the area picture shrinks to 0.7 while the text picture fades in, or the reverse.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.customview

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
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth

/**
 * The two-argument constructor is the one used when inflating from XML; if attrs is null, the
 * styled attributes below are not found in a set, so each min value falls back to its default of 0
 * unless the theme supplies it.
 */
class Luna4HairSettingsAdvancedModeLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Receives currentPosition (0 top, 1 right, 2 back, 3 left) rather than the index of the panel
     * that raised the event.
     */
    var onTryNowClicked: ((Int) -> Unit)? = null
    /**
     * Written by startTryNow; while true, tapping any panel first reports onTryNowClicked for the
     * phase that was running, so the host can stop it before the selection moves.
     */
    var tryNowWorking = false
    var onPhaseClicked: ((Int) -> Unit)? = null
    /**
     * 0-based index of the selected panel, derived as position - 1 in setSelectedPhase; it is -1
     * when setDefault runs with currentSelectTop false, and then the per-position methods below do
     * nothing.
     */
    var currentPosition = 0
    /**
     * The three level callbacks are called with (currentPosition, new level) from the matching
     * panel callbacks wired in setPhasesActions.
     */
    var onChangedRedledLevel: ((Int, Int) -> Unit)? = null
    var onChangedTsonicLevel: ((Int, Int) -> Unit)? = null
    var onChangedDurationLevel: ((Int, Int) -> Unit)? = null
    /**
     * True while the text picture overlay is shown; flipped by switchTextImageAnimator and read
     * later, at the delayed moment, by changeAreaImages.
     */
    private var showTextImage = false
    /**
     * Kept so that setTotalDurationValue can end a count animation still in progress before it
     * starts the next one.
     */
    var animator: ValueAnimator? = null
    /**
     * The min values come from the XML attributes, defaulting to 0, or from setMinValue, and are
     * pushed to all four panels.
     */
    private var tsonicMin = 0
    private var redledMin = 0

    private var durationMin = 0
    /**
     * The three area lists are indexed by currentPosition; for the text picture the string list is
     * used when non-empty, otherwise the resource id list.
     */
    private var areaTextImagesList: List<String> = ArrayList()
    private var areaImageResIdList: List<Int> = ArrayList()
    private var areaTextImageResIdList: List<Int> = ArrayList()
    /**
     * When false, onInterceptTouchEvent claims every touch so the child panels receive none.
     */
    private var enabledAction = true
    /**
     * Chosen by setAreaImages; decides whether setDefault selects the top panel or leaves all four
     * deselected.
     */
    private var currentSelectTop = true
    /**
     * The seconds unit string is used both to format the total-duration label and to split the
     * number back out of it in setTotalDurationValue.
     */
    private val secondsString: String

    init {
        // The unit string is read before anything else, and the layout is inflated with
        // attachToRoot true, so all findViewById calls below resolve against this view.
        secondsString =
            context.getString(R.string.seconds_unit_final)
        LayoutInflater.from(context)
            .inflate(R.layout.layout_luna4hair_settings_advanced_mode, this, true)
        // Reads this view's attributes from the SettingsModeLayout styleable; recycle in the
        // finally block runs even if a read throws.
        val kaceStyle = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SettingsModeLayout,
            0, 0
        )
        try {
            // get the data you need
            tsonicMin = kaceStyle.getInt(R.styleable.SettingsModeLayout_sm_tsonic_intensityMin, 0)
            redledMin = kaceStyle.getInt(R.styleable.SettingsModeLayout_sm_light_intensityMin, 0)
            durationMin = kaceStyle.getInt(R.styleable.SettingsModeLayout_sm_durationMin, 0)
        } finally {
            // release the TypedArray so that it can be reused.
            kaceStyle.recycle()
        }
        // Runs only after the min values are read, because constructView passes them on to the
        // four panels.
        constructView()
    }

    /**
     * Order matters here: min values and the label first, then setDefault selects the initial
     * panel, and only then are the listeners attached, so this initial selection does not call
     * onPhaseClicked.
     */
    private fun constructView() {
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).setMinValue(
            redledMin,
            tsonicMin,
            durationMin
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).setMinValue(
            redledMin,
            tsonicMin,
            durationMin
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).setMinValue(
            redledMin,
            tsonicMin,
            durationMin
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).setMinValue(
            redledMin,
            tsonicMin,
            durationMin
        )
        // The label is built from a resource string with a colon appended.
        findViewById<TextView>(R.id.total_duration_text).text =
            context.getString(R.string.total_duration) + ":"
        // With currentSelectTop still at its default of true, this selects the top panel and
        // leaves currentPosition at 0.
        setDefault()
        setPhasesActions()
        setButtonActions()
    }


    /**
     * Every panel's try-now button reports the currently selected position, not its own.
     */
    private fun setButtonActions() {
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).onTryNowClicked = {
            onTryNowClicked?.invoke(currentPosition)
        }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).onTryNowClicked =
            {
                onTryNowClicked?.invoke(currentPosition)
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).onTryNowClicked =
            {
                onTryNowClicked?.invoke(currentPosition)
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).onTryNowClicked =
            {
                onTryNowClicked?.invoke(currentPosition)
            }
    }

    /**
     * Only the top panel gets enabledAction true here, even when no panel is selected in the else
     * branch.
     */
    private fun setDefault() {
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).enabledAction =
            true
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).enabledAction =
            false
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).enabledAction =
            false
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).enabledAction =
            false
        // Selecting position 1 sets currentPosition to 0 and shows the top circle background.
        if (currentSelectTop) {
            setSelectedPhase(1)
        } else {
            // Deselects all four and marks no selection; the background picture is left as it was.
            showHideView(findViewById(R.id.top_phase_layout), false)
            showHideView(findViewById(R.id.right_phase_layout), false)
            showHideView(findViewById(R.id.back_phase_layout), false)
            showHideView(findViewById(R.id.left_phase_layout), false)
            // With -1, the setArea* helpers fall back to index 0, and the by-selection getters
            // fall through to the left panel.
            currentPosition = -1
        }
    }

    /**
     * Each of the four panel taps follows the same steps, differing only in which panel gets
     * enabledAction and which position is selected.
     */
    private fun setPhasesActions() {
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).setOnClickListener {
            // Reported while currentPosition still holds the previous phase, so the host is told
            // which phase's try-now to stop.
            if (tryNowWorking)
                onTryNowClicked?.invoke(currentPosition)
            // Also runs before the selection changes, so changeTryNowText and resetDurationValue
            // act on the previous panel, and tryNowWorking becomes false.
            startTryNow(false)
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).enabledAction =
                true
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).enabledAction =
                false
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).enabledAction =
                false
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).enabledAction =
                false
            // A tap on the panel that is already selected stops try-now and refreshes
            // enabledAction, but does not reselect, swap images or call onPhaseClicked.
            if (currentPosition != 0) {
                setSelectedPhase(1)
                changeAreaImages()
                onPhaseClicked?.invoke(currentPosition)
            }
        }
        // The right panel is position 2; for example, setSelectedPhase(2) sets currentPosition to
        // 1, which is the value compared here on the next tap.
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).setOnClickListener {
            if (tryNowWorking)
                onTryNowClicked?.invoke(currentPosition)
            startTryNow(false)
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).enabledAction =
                false
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).enabledAction =
                true
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).enabledAction =
                false
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).enabledAction =
                false
            if (currentPosition != 1) {
                setSelectedPhase(2)
                changeAreaImages()
                onPhaseClicked?.invoke(currentPosition)
            }
        }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).setOnClickListener {
            if (tryNowWorking)
                onTryNowClicked?.invoke(currentPosition)
            startTryNow(false)
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).enabledAction =
                false
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).enabledAction =
                false
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).enabledAction =
                true
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).enabledAction =
                false
            if (currentPosition != 2) {
                setSelectedPhase(3)
                changeAreaImages()
                onPhaseClicked?.invoke(currentPosition)
            }
        }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).setOnClickListener {
            if (tryNowWorking)
                onTryNowClicked?.invoke(currentPosition)
            startTryNow(false)
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).enabledAction =
                false
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).enabledAction =
                false
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).enabledAction =
                false
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).enabledAction =
                true
            if (currentPosition != 3) {
                setSelectedPhase(4)
                changeAreaImages()
                onPhaseClicked?.invoke(currentPosition)
            }
        }
        // A tap anywhere in the picture area toggles between the area picture and the text picture
        // overlay.
        findViewById<ConstraintLayout>(R.id.image_area).setOnClickListener {
            switchTextImageAnimator()
        }
        // After the host hears of a duration change, the total label is re-animated from the sum
        // of all four panels.
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).onChangedDurationLevel =
            {
                onChangedDurationLevel?.invoke(currentPosition, it)
                setTotalDurationValue()
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).onChangedDurationLevel =
            {
                onChangedDurationLevel?.invoke(currentPosition, it)
                setTotalDurationValue()
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).onChangedDurationLevel =
            {
                onChangedDurationLevel?.invoke(currentPosition, it)
                setTotalDurationValue()
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).onChangedDurationLevel =
            {
                onChangedDurationLevel?.invoke(currentPosition, it)
                setTotalDurationValue()
            }

        // The level values come straight from the panel, and the position is the selected one.
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).onChangedRedledLevel =
            {
                onChangedRedledLevel?.invoke(currentPosition, it)
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).onChangedRedledLevel =
            {
                onChangedRedledLevel?.invoke(currentPosition, it)
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).onChangedRedledLevel =
            {
                onChangedRedledLevel?.invoke(currentPosition, it)
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).onChangedRedledLevel =
            {
                onChangedRedledLevel?.invoke(currentPosition, it)
            }

        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).onChangedTsonicLevel =
            {
                onChangedTsonicLevel?.invoke(currentPosition, it)
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).onChangedTsonicLevel =
            {
                onChangedTsonicLevel?.invoke(currentPosition, it)
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).onChangedTsonicLevel =
            {
                onChangedTsonicLevel?.invoke(currentPosition, it)
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).onChangedTsonicLevel =
            {
                onChangedTsonicLevel?.invoke(currentPosition, it)
            }

        // These assignments set the same try-now lambdas that setButtonActions sets again
        // afterwards.
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).onTryNowClicked = {
            onTryNowClicked?.invoke(currentPosition)
        }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).onTryNowClicked =
            {
                onTryNowClicked?.invoke(currentPosition)
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).onTryNowClicked =
            {
                onTryNowClicked?.invoke(currentPosition)
            }
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).onTryNowClicked =
            {
                onTryNowClicked?.invoke(currentPosition)
            }
    }

    /**
     * Flips showTextImage first, so the branch and both listeners below see the new state.
     */
    private fun switchTextImageAnimator() {
        showTextImage = !showTextImage
        // The scale pivot is placed at the horizontal centre and bottom edge of the text picture,
        // so the area picture shrinks toward the bottom centre; measured sizes are 0 before the
        // first layout pass.
        findViewById<ImageView>(R.id.image_phase).pivotX =
            findViewById<ImageView>(R.id.text_image_phase).measuredWidth / 2f //设置缩放中心点x坐标
        findViewById<ImageView>(R.id.image_phase).pivotY =
            findViewById<ImageView>(R.id.text_image_phase).measuredHeight.toFloat() //设置缩放中心点y坐标
        val set = AnimatorSet()
        // Showing: the picture scales 1 to 0.7 while the text picture fades 0 to 1; hiding runs
        // the same three animations in reverse.
        if (showTextImage) {
            set.playTogether(
                ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.image_phase), "ScaleX", 1f, 0.7f),
                ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.image_phase), "ScaleY", 1f, 0.7f),
                ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.text_image_phase), "alpha", 0f, 1f)
            )
        } else {
            set.playTogether(
                ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.image_phase), "ScaleX", 0.7f, 1f),
                ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.image_phase), "ScaleY", 0.7f, 1f),
                ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.text_image_phase), "alpha", 1f, 0f)
            )
        }
        // 200 ms, the same length changeAreaImages waits before it applies its own state.
        set.duration = 200
        set.interpolator = LinearInterpolator()
        // At the start, the alpha is forced to the animation's starting value, so a tap during a
        // previous run does not begin from a half-faded value.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                findViewById<ImageView>(R.id.text_image_phase).alpha =
                    if (showTextImage) 0f else 1f
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        // The switch icon is only swapped when the animation ends: the close icon while the text
        // picture is shown, the open icon otherwise.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                findViewById<ImageView>(R.id.switch_button).setImageResource(
                    if (showTextImage) R.mipmap.ic_luna4hair_area_close_image else R.mipmap.ic_luna4hair_area_open_image
                )
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        set.start()
    }


    /**
     *     position 1-4
     */
    private fun setSelectedPhase(position: Int) {
        // All four are deselected first, so at most one panel is selected afterwards; a position
        // outside 1 to 4 leaves none selected but still sets currentPosition to position - 1.
        showHideView(findViewById(R.id.top_phase_layout), false)
        showHideView(findViewById(R.id.right_phase_layout), false)
        showHideView(findViewById(R.id.back_phase_layout), false)
        showHideView(findViewById(R.id.left_phase_layout), false)
        currentPosition = position - 1
        // Maps 1 to 4 onto the top, right, back and left circle backgrounds.
        setImageRectangle(position)
        when (position) {
            1 -> {
                showHideView(findViewById(R.id.top_phase_layout), true)
            }
            2 -> {
                showHideView(findViewById(R.id.right_phase_layout), true)
            }
            3 -> {
                showHideView(findViewById(R.id.back_phase_layout), true)
            }
            4 -> {
                showHideView(findViewById(R.id.left_phase_layout), true)
            }
        }
    }

    private fun setImageRectangle(position: Int) {
        findViewById<ImageView>(R.id.image_rectangle).setBackgroundResource(
            when (position) {
                1 -> R.mipmap.ic_luna4hair_bg_top_circle
                2 -> R.mipmap.ic_luna4hair_bg_right_circle
                3 -> R.mipmap.ic_luna4hair_bg_back_circle
                4 -> R.mipmap.ic_luna4hair_bg_left_circle
                else -> -1
            }
        )
    }

    /**
     * Calls selected only when the state actually changes, so repeating a show or hide does not
     * call selected again.
     */
    private fun showHideView(phase: Luna4HairSettingsAdjustValueLayout, show: Boolean) {
        if (!show && phase.selectedView) {
            phase.selected(false)
        } else if (show && !phase.selectedView) {
            phase.selected(true)
        }
    }

    /**
     * Returns the level of the first selected panel in the order top, right, back; in every other
     * case, including when none is selected, it returns the left panel's level.
     */
    fun getRedledLevel(): Int {
        return when {
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).selectedView -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).getRedledLevel()
            }
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).selectedView -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).getRedledLevel()
            }
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).selectedView -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).getRedledLevel()
            }
            else -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).getRedledLevel()
            }
        }
    }

    /**
     * Here the area is 1-based (1 top to 4 left), unlike currentPosition; any other value gives 0.
     */
    fun getRedledLevel(area: Int): Int {
        return when (area) {
            1 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).getRedledLevel()
            }
            2 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).getRedledLevel()
            }
            3 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).getRedledLevel()
            }
            4 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).getRedledLevel()
            }
            else -> 0
        }
    }

    /**
     * Same selection rule as getRedledLevel: the first selected of top, right and back, otherwise
     * left.
     */
    fun getTsonicLevel(): Int {
        return when {
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).selectedView -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).getTsonicLevel()
            }
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).selectedView -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).getTsonicLevel()
            }
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).selectedView -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).getTsonicLevel()
            }
            else -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).getTsonicLevel()
            }
        }
    }

    /**
     * 1-based area; values outside 1 to 4 give 0.
     */
    fun getTsonicLevel(area: Int): Int {
        return when (area) {
            1 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).getTsonicLevel()
            }
            2 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).getTsonicLevel()
            }
            3 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).getTsonicLevel()
            }
            4 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).getTsonicLevel()
            }
            else -> 0
        }
    }

    /**
     * Same selection rule as the other by-selection getters; the left panel is the fallback.
     */
    fun getDurationShowLevelNumber(): Int {
        return when {
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).selectedView -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).getDurationShowLevelNumber()
            }
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).selectedView -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).getDurationShowLevelNumber()
            }
            findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).selectedView -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).getDurationShowLevelNumber()
            }
            else -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).getDurationShowLevelNumber()
            }
        }
    }

    /**
     * 1-based area; values outside 1 to 4 give 0.
     */
    fun getDurationShowLevelNumber(area: Int): Int {
        return when (area) {
            1 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).getDurationShowLevelNumber()
            }
            2 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).getDurationShowLevelNumber()
            }
            3 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).getDurationShowLevelNumber()
            }
            4 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).getDurationShowLevelNumber()
            }
            else -> 0
        }
    }

    /**
     * Returning true stops touches from reaching the four panels; with enabledAction true, touches
     * pass through normally.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !enabledAction
    }

    /**
     * Counts the label from the number it currently shows up to the new total over 500 ms.
     */
    private fun setTotalDurationValue() {
        // Ending a running count makes it write its final value to the label first, so the next
        // count starts from the previous target and not from some mid-way number.
        if (animator != null) {
            if (animator!!.isRunning) {
                animator!!.end()
            }
        }
        // For example, with durations 30, 40, 50 and 20 the target is 140.
        val to = getTotalDurationValue()
        // Takes the text before the first occurrence of secondsString; if the label reads 120
        // followed by the unit, from is 120, and an empty label gives 0.
        val from =
            (findViewById<TextView>(R.id.duration_text_value).text.toString().split(secondsString).firstOrNull()?.let { if (it.isEmpty()) 0 else it.toInt() }
                ?: 0)
        // The update listener formats each animated integer with the seconds unit, so the parse
        // above can read it back on the next call.
        animator = ValueAnimator.ofInt(from, to)
        animator?.addUpdateListener { findViewById<TextView>(R.id.duration_text_value).text =
            String.format(context.getString(R.string.number_seconds_android), it.animatedValue as Int, secondsString)
        }
        animator?.duration = 500
        animator?.start()
    }

    /**
     * The total always adds all four panels, selected or not.
     */
    private fun getTotalDurationValue(): Int {
        return (findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).getDurationShowLevelNumber() +
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).getDurationShowLevelNumber() +
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).getDurationShowLevelNumber() +
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).getDurationShowLevelNumber())
    }

    /**
     * Store the lists and selection mode before setDefault, because setDefault and
     * changeAreaImages read them through currentSelectTop and currentPosition.
     */
    fun setAreaImages(
        areaImageResIdList: List<Int> = emptyList(),
        areaTextImageList: List<String> = emptyList(),
        areaTextImageResIdList: List<Int> = emptyList(),
        selectTop: Boolean = true
    ) {
        currentSelectTop = selectTop
        this.areaImageResIdList = areaImageResIdList
        this.areaTextImagesList = areaTextImageList
        this.areaTextImageResIdList = areaTextImageResIdList

        // setDefault reselects a phase first, so the images are picked for the phase then shown.
        setDefault()
        changeAreaImages()
    }

    /**
     * The pictures are swapped at once; the overlay state is applied 200 ms later and follows the
     * showTextImage value at that moment.
     */
    private fun changeAreaImages() {
        setAreaImage()
        setAreaTextImage()
        // The delay equals the 200 ms toggle animation in switchTextImageAnimator.
        postDelayed({
            // With the overlay shown, the pivot is moved over 200 ms to the new text picture's
            // centre x and bottom y, and the end state is then forced: scale 0.7, text alpha 1,
            // close icon.
            if (showTextImage) {
                val set = AnimatorSet()
                set.playTogether(
                    ObjectAnimator.ofFloat(
                        findViewById<ImageView>(R.id.image_phase),
                        "pivotX",
                        findViewById<ImageView>(R.id.image_phase).pivotX,
                        findViewById<ImageView>(R.id.text_image_phase).measuredWidth / 2f
                    ), //设置缩放中心点x坐标
                    ObjectAnimator.ofFloat(
                        findViewById<ImageView>(R.id.image_phase),
                        "pivotY",
                        findViewById<ImageView>(R.id.image_phase).pivotY,
                        findViewById<ImageView>(R.id.text_image_phase).measuredHeight.toFloat()
                    ) //设置缩放中心点y坐标
                )
                set.duration = 200
                set.interpolator = LinearInterpolator()
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        findViewById<ImageView>(R.id.switch_button).setImageResource(
                            R.mipmap.ic_luna4hair_area_close_image
                        )
                        findViewById<ImageView>(R.id.image_phase).scaleX = 0.7f
                        findViewById<ImageView>(R.id.image_phase).scaleY = 0.7f
                        findViewById<ImageView>(R.id.text_image_phase).alpha = 1f
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                set.start()
            } else {
                // With the overlay hidden, the full-size state is set directly: open icon, scale
                // 1, text picture invisible.
                findViewById<ImageView>(R.id.switch_button).setImageResource(R.mipmap.ic_luna4hair_area_open_image)
                findViewById<ImageView>(R.id.image_phase).scaleX = 1f
                findViewById<ImageView>(R.id.image_phase).scaleY = 1f
                findViewById<ImageView>(R.id.text_image_phase).alpha = 0f
            }
        }, 200)

    }

    /**
     * Picks the entry for currentPosition, or entry 0 when it is out of range; for example, -1 or
     * 3 with a two-item list both give index 0. An empty list leaves the picture unchanged.
     */
    private fun setAreaImage() {
        if (areaImageResIdList.isNotEmpty()) {
            val index =
                if (currentPosition >= 0 && currentPosition < areaImageResIdList.size) {
                    currentPosition
                } else {
                    0
                }
            findViewById<ImageView>(R.id.image_phase).setImageResource(areaImageResIdList[index])
        }
    }

    /**
     * Same index rule as setAreaImage, applied to whichever list is used.
     */
    private fun setAreaTextImage() {
        if (areaTextImagesList.isNotEmpty()) {
            val index =
                if (currentPosition >= 0 && currentPosition < areaTextImagesList.size) {
                    currentPosition
                } else {
                    0
                }
            // The string is loaded with Glide into the text picture with the disk cache turned
            // off, so the result is not written to disk.
            Glide.with(findViewById<ImageView>(R.id.text_image_phase).context)
                .load(areaTextImagesList[index])
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(findViewById(R.id.text_image_phase))
        } else if (areaTextImageResIdList.isNotEmpty()) {
            val index =
                if (currentPosition >= 0 && currentPosition < areaTextImageResIdList.size) {
                    currentPosition
                } else {
                    0
                }
            findViewById<ImageView>(R.id.text_image_phase).setImageResource(areaTextImageResIdList[index])
        }
    }
    /**
     * Routes the text to the selected panel's duration value; with currentPosition -1 the text
     * goes nowhere.
     */
    fun setTryNowCounterValue(text: String) {
        when (currentPosition) {
            0 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).setDurationValue(
                    text
                )
            }
            1 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).setDurationValue(
                    text
                )
            }
            2 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).setDurationValue(
                    text
                )
            }
            3 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).setDurationValue(
                    text
                )
            }
        }
    }

    /**
     * Resets the duration value of the selected panel only.
     */
    private fun stopTryNow() {
        when (currentPosition) {
            0 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).resetDurationValue()
            }
            1 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).resetDurationValue()
            }
            2 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).resetDurationValue()
            }
            3 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).resetDurationValue()
            }
        }
    }

    /**
     * The try-now text is updated before the flag is stored, and the duration reset runs only when
     * stopping.
     */
    fun startTryNow(startTryNow: Boolean) {
        changeTryNowText(startTryNow)
        tryNowWorking = startTryNow
        if (!startTryNow) {
            stopTryNow()
        }
    }

    /**
     * Only the selected panel's try-now text changes.
     */
    private fun changeTryNowText(startTryNow: Boolean) {
        when (currentPosition) {
            0 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).changeTryNowText(
                    startTryNow
                )
            }
            1 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).changeTryNowText(
                    startTryNow
                )
            }
            2 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).changeTryNowText(
                    startTryNow
                )
            }
            3 -> {
                findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).changeTryNowText(
                    startTryNow
                )
            }
        }
    }

    /**
     * Applies the same flag to all four panels.
     */
    fun changeLightIntensityLayoutTheme(isLaserType: Boolean) {
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).changeLightIntensityLayoutTheme(
            isLaserType
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).changeLightIntensityLayoutTheme(
            isLaserType
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).changeLightIntensityLayoutTheme(
            isLaserType
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).changeLightIntensityLayoutTheme(
            isLaserType
        )
    }

    /**
     * The twelve indexes go to the panels in groups of three, in the order redled, tsonic and
     * duration; the total label is re-animated afterwards.
     */
    fun setValue(
        topRedledIndex: Int, topTsonicIndex: Int, topDurationIndex: Int,
        rightRedledIndex: Int, rightTsonicIndex: Int, rightDurationIndex: Int,
        backRedledIndex: Int, backTsonicIndex: Int, backDurationIndex: Int,
        leftRedledIndex: Int, leftTsonicIndex: Int, leftDurationIndex: Int,
    ) {
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).setValues(
            topRedledIndex, topTsonicIndex, topDurationIndex
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).setValues(
            rightRedledIndex, rightTsonicIndex, rightDurationIndex
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).setValues(
            backRedledIndex, backTsonicIndex, backDurationIndex
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).setValues(
            leftRedledIndex, leftTsonicIndex, leftDurationIndex
        )
        setTotalDurationValue()
    }

    /**
     * Updates the stored min values and pushes the same three values to every panel.
     */
    fun setMinValue(redledMin: Int, tsonicMin: Int, durationMin: Int) {
        this.redledMin = redledMin
        this.tsonicMin = tsonicMin
        this.durationMin = durationMin
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).setMinValue(
            redledMin,
            tsonicMin,
            durationMin
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).setMinValue(
            redledMin,
            tsonicMin,
            durationMin
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).setMinValue(
            redledMin,
            tsonicMin,
            durationMin
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).setMinValue(
            redledMin,
            tsonicMin,
            durationMin
        )
    }

    /**
     * The same texts, null included, are passed unchanged to all four panels.
     */
    fun setMinShowText(redledText: String?, tsonicvText: String?) {
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).setMinShowText(
            redledText,
            tsonicvText
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).setMinShowText(
            redledText,
            tsonicvText
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).setMinShowText(
            redledText,
            tsonicvText
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).setMinShowText(
            redledText,
            tsonicvText
        )
    }


    /**
     * All four panels receive the same three lists; a null list is passed through unchanged.
     */
    fun setList(
        redledList: List<LevelValue>? = null,
        tsonicList: List<LevelValue>? = null,
        durationList: List<LevelValue>? = null
    ) {
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.top_phase_layout).setList(
            redledList,
            tsonicList,
            durationList
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.right_phase_layout).setList(
            redledList,
            tsonicList,
            durationList
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.back_phase_layout).setList(
            redledList,
            tsonicList,
            durationList
        )
        findViewById<Luna4HairSettingsAdjustValueLayout>(R.id.left_phase_layout).setList(
            redledList,
            tsonicList,
            durationList
        )
    }

    /**
     * After the normal measure, if the con container measured 10 px wide or less, its width is set
     * to the screen width; the change to layoutParams asks for a new layout, so it takes effect on
     * the following pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (findViewById<ConstraintLayout>(R.id.con).measuredWidth <= 10) {
            val params = findViewById<ConstraintLayout>(R.id.con).layoutParams
            params.width = context.getScreenWidth()
            findViewById<ConstraintLayout>(R.id.con).layoutParams = params
        }
    }
}
