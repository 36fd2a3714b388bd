/*
 * Hosts four DurationIntensityView phase panels from an inflated layout, lets a tap select one of
 * them, and shows the sum of all four durations as an animated total. Limits come from the
 * DurationIntensity styleable attributes and are pushed to every panel; the public limit setters
 * push them again. Selection state lives in currentPosition, a zero-based index that is -1 when no
 * panel is selected, and setSelectedPhase, the click listeners and the try-now helpers all read or
 * write it. setPhaseImages stores the placeholder and image list that changeImageForPhase uses;
 * until it runs, the face image is only tinted and never loaded.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import kotlin.properties.Delegates

class CircularSettingsView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Initial value, overwritten in init by diIntensityDefault with fallback 8; the duration below
     * is likewise read from diDurationDefault with fallback 15.
     */
    var intensityNumber: Int = 8
    var durationNumber: Int = 15

    /**
     * Drawable resource id; the notNull delegate throws if it is read before setPhaseImages
     * assigns it, and it is read in setPlaceholderImage and in the out-of-range branch of
     * changeImageForPhase.
     */
    private var placeholderImage by Delegates.notNull<Int>()
    private var enabledView = true
    /**
     * Read by onInterceptTouchEvent: while false, this view intercepts every touch, so no phase
     * panel gets taps. Inside the with(phase) blocks below, enabledAction resolves to the panel's
     * own property, not this one.
     */
    var enabledAction = true
    /**
     * Set by setPhaseImages; when false, setDefault deselects every panel instead of selecting the
     * first.
     */
    private var currentSelectTop = true

    /**
     * Receives the zero-based index of the newly selected phase, e.g. 2 after tapping the third
     * panel; not called when the tapped panel is already selected.
     */
    var onPhaseClicked: ((phase: Int) -> Unit)? = null
    /**
     * Zero-based index of the selected panel (0..3), or -1 after setDefault with selectTop false;
     * the try-now helpers do nothing at -1 because their when blocks have no matching branch.
     */
    var currentPosition = 0
    /**
     * Set by startTryNow; while true, any panel tap also fires onTryNowClicked before the
     * selection logic runs.
     */
    var tryNowWorking = false

    var onTryNowClicked: (() -> Unit)? = null

    private lateinit var view: ConstraintLayout
    private var deviceCleansingImages: List<Int> = listOf()

    private lateinit var firstPhase: DurationIntensityView
    private lateinit var secondPhase: DurationIntensityView
    private lateinit var thirdPhase: DurationIntensityView
    private lateinit var fourthPhase: DurationIntensityView

    private var color_2: Int = 0 // Tint applied to the face image

    /**
     * Unit text used both to format the total and to split the shown total back into its leading
     * number in setTotalDurationValue.
     */
    private val secondsString = context.getString(R.string.seconds_unit_final)
    private lateinit var phaseFaceImage: ImageView
    private lateinit var phaseImage: ImageView

    /**
     * Limits shared by all four panels; each limit setter rewrites one value and pushes both pairs
     * to every panel.
     */
    private var intensityMin = 0
    private var intensityMax = 0
    private var durationMin = 0
    private var durationMax = 0

    private lateinit var treatmentDurationTotal: TextView
    /**
     * Kept as a field so a new total can end the previous animation before the next one starts.
     */
    var animator: ValueAnimator? = null

    /**
     * setWillNotDraw(false) clears the flag a ViewGroup sets by default, so this view's own draw
     * pass runs.
     */
    init {
        setWillNotDraw(false)

        color_2 = ContextCompat.getColor(context, R.color.lightCyan)

        // Fallbacks when an attribute is absent: intensity 1..10 with default 8, duration 10..60
        // with default 15; the typed array is recycled in finally even if a read throws.
        val attributes = context.theme.obtainStyledAttributes(attributeSet, R.styleable.DurationIntensity, 0, 0)
        try {
            intensityMin = attributes.getInt(R.styleable.DurationIntensity_diIntensityMin, 1)
            intensityMax = attributes.getInt(R.styleable.DurationIntensity_diIntensityMax, 10)
            intensityNumber = attributes.getInt(R.styleable.DurationIntensity_diIntensityDefault, 8)
            durationMin = attributes.getInt(R.styleable.DurationIntensity_diDurationMin, 10)
            durationMax = attributes.getInt(R.styleable.DurationIntensity_diDurationMax, 60)
            durationNumber = attributes.getInt(R.styleable.DurationIntensity_diDurationDefault, 15)
        } finally {
            attributes.recycle()
        }

        with(LayoutInflater.from(context)) {
            // Inflated with attachToRoot false, then added with addView only after constructView
            // has wired its children.
            view = inflate(R.layout.global_circular_settings_view, this@CircularSettingsView, false) as ConstraintLayout
            deviceCleansingImages = listOf()

            firstPhase = DurationIntensityView(context, attributeSet)
            secondPhase = DurationIntensityView(context, attributeSet)
            thirdPhase = DurationIntensityView(context, attributeSet)
            fourthPhase = DurationIntensityView(context, attributeSet)
            constructView()

            addView(view)
        }
    }

    /**
     * Binds the image and panel children of the inflated layout, applies the attribute limits to
     * each panel, labels the total and installs the click, duration-change and try-now callbacks.
     * It must run before any method that touches the lateinit fields.
     */
    private fun constructView() {
        with(view) {
            phaseImage = findViewById(R.id.image_phase)
            phaseFaceImage = findViewById(R.id.image_face_phase)
            firstPhase = findViewById(R.id.first_phase)
            secondPhase = findViewById(R.id.second_phase)
            thirdPhase = findViewById(R.id.third_phase)
            fourthPhase = findViewById(R.id.fourth_phase)

            firstPhase.setDiMax(intensityMax, durationMax)
            firstPhase.setDiMin(intensityMin, durationMin)
            secondPhase.setDiMax(intensityMax, durationMax)
            secondPhase.setDiMin(intensityMin, durationMin)
            thirdPhase.setDiMax(intensityMax, durationMax)
            thirdPhase.setDiMin(intensityMin, durationMin)
            fourthPhase.setDiMax(intensityMax, durationMax)
            fourthPhase.setDiMin(intensityMin, durationMin)

            // The label is the total_duration string followed by a colon.
            findViewById<TextView>(R.id.tv_total_duration).text = context.getString(R.string.total_duration) + ":"

            treatmentDurationTotal = findViewById(R.id.duration_text_value)

            setPhasesActions()
            setButtonActions()
        }
    }

    /**
     * Each panel's try-now callback reads this view's onTryNowClicked when it fires, so a callback
     * assigned later is still invoked.
     */
    private fun setButtonActions() {
        with(firstPhase) {
            onTryNowClicked = {
                this@CircularSettingsView.onTryNowClicked?.invoke()
            }
        }
        with(secondPhase) {
            onTryNowClicked = {
                this@CircularSettingsView.onTryNowClicked?.invoke()
            }
        }
        with(thirdPhase) {
            onTryNowClicked = {
                this@CircularSettingsView.onTryNowClicked?.invoke()
            }
        }
        with(fourthPhase) {
            onTryNowClicked = {
                this@CircularSettingsView.onTryNowClicked?.invoke()
            }
        }
    }

    /**
     * Resets to the first panel: only it keeps enabledAction true, and it becomes selected unless
     * currentSelectTop is false, in which case every panel is deselected and currentPosition
     * becomes -1. The face image is then reloaded for the new position.
     */
    private fun setDefault() {
        firstPhase.enabledAction = true
        secondPhase.enabledAction = false
        thirdPhase.enabledAction = false
        fourthPhase.enabledAction = false
        if (currentSelectTop)
            setSelectedPhase(1)
        else {
            showHideView(firstPhase, false)
            showHideView(secondPhase, false)
            showHideView(thirdPhase, false)
            showHideView(fourthPhase, false)
            // An index of -1 sends changeImageForPhase to its fallback branch, which loads the
            // first image with the placeholder.
            currentPosition = -1
        }
        changeImageForPhase()
    }

    /**
     * Wires each panel so a tap leaves it as the only panel with enabledAction true and, if it was
     * not already selected, selects it, refreshes the face image and reports the new index.
     * setSelectedPhase takes 1-based numbers while currentPosition is 0-based, so the first panel
     * compares against 0 and selects 1.
     */
    private fun setPhasesActions() {

        with(firstPhase) {
            setOnClickListener {
                // Here onTryNowClicked is the panel's own callback, which forwards to this view's.
                if (tryNowWorking) onTryNowClicked?.invoke()
                enabledAction = true
                secondPhase.enabledAction = false
                thirdPhase.enabledAction = false
                fourthPhase.enabledAction = false

                // Skipping the already selected panel stops repeated taps from reloading the image
                // and firing onPhaseClicked again.
                if (currentPosition != 0) {
                    setSelectedPhase(1)
                    changeImageForPhase()
                    onPhaseClicked?.invoke(currentPosition)
                }
            }
        }
        with(secondPhase) {
            setOnClickListener {
                if (tryNowWorking) onTryNowClicked?.invoke()
                firstPhase.enabledAction = false
                enabledAction = true
                thirdPhase.enabledAction = false
                fourthPhase.enabledAction = false

                if (currentPosition != 1) {
                    setSelectedPhase(2)
                    changeImageForPhase()
                    onPhaseClicked?.invoke(currentPosition)
                }
            }
        }
        with(thirdPhase) {
            setOnClickListener {
                if (tryNowWorking) onTryNowClicked?.invoke()
                firstPhase.enabledAction = false
                secondPhase.enabledAction = false
                enabledAction = true
                fourthPhase.enabledAction = false

                if (currentPosition != 2) {
                    setSelectedPhase(3)
                    changeImageForPhase()
                    onPhaseClicked?.invoke(currentPosition)
                }
            }
        }
        with(fourthPhase) {
            setOnClickListener {
                if (tryNowWorking) onTryNowClicked?.invoke()
                firstPhase.enabledAction = false
                secondPhase.enabledAction = false
                thirdPhase.enabledAction = false
                enabledAction = true

                if (currentPosition != 3) {
                    setSelectedPhase(4)
                    changeImageForPhase()
                    onPhaseClicked?.invoke(currentPosition)
                }
            }
        }
        // A duration change in any panel recomputes the total and animates the shown value to it.
        with(firstPhase) {
            onChangedDuration = {
                setTotalDurationValue()
            }
        }
        with(secondPhase) {
            onChangedDuration = {
                setTotalDurationValue()
            }
        }
        with(thirdPhase) {
            onChangedDuration = {
                setTotalDurationValue()
            }
        }
        with(fourthPhase) {
            onChangedDuration = {
                setTotalDurationValue()
            }
        }

        with(firstPhase) {
            onTryNowClicked = {
                this@CircularSettingsView.onTryNowClicked?.invoke()
            }
        }
        with(secondPhase) {
            onTryNowClicked = {
                this@CircularSettingsView.onTryNowClicked?.invoke()
            }
        }
        with(thirdPhase) {
            onTryNowClicked = {
                this@CircularSettingsView.onTryNowClicked?.invoke()
            }
        }
        with(fourthPhase) {
            onTryNowClicked = {
                this@CircularSettingsView.onTryNowClicked?.invoke()
            }
        }
    }

    /**
     * Takes a 1-based phase, deselects all four panels, then selects the one asked for. A value
     * outside 1..4 leaves every panel deselected but still sets currentPosition to phase - 1, e.g.
     * 5 gives 4, which changeImageForPhase treats as out of range unless the image list has five
     * entries.
     */
    private fun setSelectedPhase(phase: Int) {
        showHideView(firstPhase, false)
        showHideView(secondPhase, false)
        showHideView(thirdPhase, false)
        showHideView(fourthPhase, false)

        currentPosition = phase - 1

        when (phase) {
            1 -> showHideView(firstPhase, true)
            2 -> showHideView(secondPhase, true)
            3 -> showHideView(thirdPhase, true)
            4 -> showHideView(fourthPhase, true)
        }
    }

    /**
     * Calls selected only when the panel's selectedView differs from the wanted state, so repeated
     * calls don't repeat the panel's selection change.
     */
    private fun showHideView(phase: DurationIntensityView, show: Boolean) {
        if (!show && phase.selectedView) {
            phase.selected(false)
        } else if (show && !phase.selectedView) {
            phase.selected(true)
        }
    }

    private fun showHidePhase(phase: DurationIntensityView, show: Boolean) {
        phase.enabledAction = false
        if (!show && phase.selectedView) {
            phase.selected(false)
        } else if (show && !phase.selectedView) {
            phase.selected(true)
            changeImageForPhase()
        }
    }

    /**
     * Returns the duration of the first selected panel, checked in order; with none selected, as
     * when currentPosition is -1, it falls through to the fourth panel's value. getIntensityValue
     * below works the same way.
     */
    fun getDurationValue(): Long {
        return if (firstPhase.selectedView) {
            firstPhase.getDuration().toLong()
        } else if (secondPhase.selectedView) {
            secondPhase.getDuration().toLong()
        } else if (thirdPhase.selectedView) {
            thirdPhase.getDuration().toLong()
        } else {
            fourthPhase.getDuration().toLong()
        }
    }

    fun getIntensityValue(): Long {
        return if (firstPhase.selectedView) {
            firstPhase.getIntensity().toLong()
        } else if (secondPhase.selectedView) {
            secondPhase.getIntensity().toLong()
        } else if (thirdPhase.selectedView) {
            thirdPhase.getIntensity().toLong()
        } else {
            fourthPhase.getIntensity().toLong()
        }
    }

    /**
     * Durations arrive as Long and are narrowed with toInt before they reach the panels; the total
     * is refreshed once after all four are set, animating from the number currently shown.
     */
    fun setAreaValues(
        firstPhaseValueIntensity: Int,
        firstPhaseValueDuration: Long,
        secondPhaseValueIntensity: Int,
        secondPhaseValueDuration: Long,
        thirdPhaseValueIntensity: Int,
        thirdPhaseValueDuration: Long,
        fourthPhaseValueIntensity: Int,
        fourthPhaseValueDuration: Long,
    ) {
        firstPhase.setValues(firstPhaseValueIntensity, firstPhaseValueDuration.toInt())
        secondPhase.setValues(secondPhaseValueIntensity, secondPhaseValueDuration.toInt())
        thirdPhase.setValues(thirdPhaseValueIntensity, thirdPhaseValueDuration.toInt())
        fourthPhase.setValues(fourthPhaseValueIntensity, fourthPhaseValueDuration.toInt())

        setTotalDurationValue()
    }

    /**
     * Area is 1-based; any other value yields 0 rather than throwing. getAreaDuration follows the
     * same rule and widens its result to Long.
     */
    fun getAreaIntensity(area: Int) = when (area) {
        1 -> firstPhase.getIntensity()
        2 -> secondPhase.getIntensity()
        3 -> thirdPhase.getIntensity()
        4 -> fourthPhase.getIntensity()
        else -> 0
    }

    fun getAreaDuration(area: Int) =
        when (area) {
            1 -> firstPhase.getDuration()
            2 -> secondPhase.getDuration()
            3 -> thirdPhase.getDuration()
            4 -> fourthPhase.getDuration()
            else -> 0
        }.toLong()

    /**
     * Returning true while enabledAction is false routes every touch to this view's own
     * onTouchEvent, so the children see none; while it is true, the children handle touches
     * normally.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !enabledAction
    }

    /**
     * A running animation is ended first: end() jumps it to its final value and updates the label,
     * so the number read next is the last target, not an intermediate frame. The label is split on
     * the unit string, and the part before it is the start value; an empty label, as before the
     * first total, starts at 0. Panels of 15, 20, 10 and 30 seconds give 75, which is animated
     * from the shown value over 500 ms.
     */
    private fun setTotalDurationValue() {
        if (animator?.isRunning == true) {
            animator?.end()
        }
        val value = getTotalDurationValue()
        // The text before the unit must parse as an Int, or toInt throws NumberFormatException.
        val currentValue = treatmentDurationTotal.text.toString().split(secondsString)[0]
        animator = ValueAnimator.ofInt(if (currentValue.isEmpty()) 0 else currentValue.toInt(), value)
        animator?.addUpdateListener {
            treatmentDurationTotal.text =
                String.format(
                    context.getString(R.string.number_seconds_android),
                    it.animatedValue as Int,
                    secondsString,
                )
        }
        animator?.duration = 500
        animator?.start()
    }

    private fun getTotalDurationValue() = firstPhase.getDuration() + secondPhase.getDuration() + thirdPhase.getDuration() + fourthPhase.getDuration()

    /**
     * placeholderImage has to be set before the image calls below, because reading a notNull
     * delegate before assignment throws. setDefault then resets the selection to the first phase,
     * or to none when selectTop is false, and loads the face image for that selection.
     */
    fun setPhaseImages(image: Int, images: List<Int>, selectTop: Boolean = true) {
        currentSelectTop = selectTop
        deviceCleansingImages = images
        placeholderImage = image
        setPlaceholderImage()
        setDefault()
    }

    /**
     * Loads the placeholder resource into the phase image, with the same resource shown as Glide's
     * placeholder while it loads.
     */
    private fun setPlaceholderImage() {
        Glide.with(phaseImage.context).load(placeholderImage).placeholder(placeholderImage).into(phaseImage)
    }

    /**
     * Picks the face image for currentPosition. When the index is outside the list, e.g. -1 after
     * deselecting all or 3 with only two images, it loads the first image instead and shows the
     * placeholder while loading. An empty list loads nothing, but the tint is still applied.
     */
    private fun changeImageForPhase() {
        if (deviceCleansingImages.isNotEmpty()) {
            if (currentPosition in deviceCleansingImages.indices) {
                Glide.with(phaseFaceImage.context).load(deviceCleansingImages[currentPosition]).into(phaseFaceImage)
            } else {
                Glide.with(phaseFaceImage.context).load(deviceCleansingImages.first()).placeholder(placeholderImage).into(phaseFaceImage)
            }
        }
        // SRC_ATOP paints color_2 over the image's opaque pixels only and leaves its transparent
        // areas untouched.
        phaseFaceImage.setColorFilter(color_2, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Writes the given text into the selected panel's duration display; does nothing when
     * currentPosition is -1.
     */
    fun setTryNowCounterValue(text: String) {
        when (currentPosition) {
            0 -> firstPhase.setDurationValue(text)
            1 -> secondPhase.setDurationValue(text)
            2 -> thirdPhase.setDurationValue(text)
            3 -> fourthPhase.setDurationValue(text)
        }
    }

    /**
     * Resets the duration display of the selected panel only.
     */
    private fun stopTryNow() {
        when (currentPosition) {
            0 -> firstPhase.resetDurationValue()
            1 -> secondPhase.resetDurationValue()
            2 -> thirdPhase.resetDurationValue()
            3 -> fourthPhase.resetDurationValue()
        }
    }

    private fun disableViews(value: Boolean) {
        firstPhase.disable(value)
        secondPhase.disable(value)
        thirdPhase.disable(value)
        fourthPhase.disable(value)
    }

    /**
     * The selected panel's try-now text is updated first; when stopping, its duration display is
     * reset before tryNowWorking is cleared. Either way the flag ends equal to the argument.
     */
    fun startTryNow(startTryNow: Boolean) {
        changeTryNowText(startTryNow)
        if (startTryNow)
            tryNowWorking = startTryNow
        else {
            stopTryNow()
            tryNowWorking = startTryNow
        }
    }

    private fun changeTryNowText(startTryNow: Boolean) {
        when (currentPosition) {
            0 -> firstPhase.changeTryNowText(startTryNow)
            1 -> secondPhase.changeTryNowText(startTryNow)
            2 -> thirdPhase.changeTryNowText(startTryNow)
            3 -> fourthPhase.changeTryNowText(startTryNow)
        }
    }

    /**
     * Changing a minimum only updates the panels, while changing a maximum also calls setDefault,
     * which reselects the first panel and reloads the face image.
     */
    fun setIntensityMin(value: Int) {
        intensityMin = value
        firstPhase.setDiMin(intensityMin, durationMin)
        secondPhase.setDiMin(intensityMin, durationMin)
        thirdPhase.setDiMin(intensityMin, durationMin)
        fourthPhase.setDiMin(intensityMin, durationMin)
    }

    fun setIntensityMax(value: Int) {
        intensityMax = value
        firstPhase.setDiMax(intensityMax, durationMax)
        secondPhase.setDiMax(intensityMax, durationMax)
        thirdPhase.setDiMax(intensityMax, durationMax)
        fourthPhase.setDiMax(intensityMax, durationMax)
        // Moves the selection back to the first panel, or to none when currentSelectTop is false,
        // without calling onPhaseClicked.
        setDefault()
    }

    fun setDurationMin(value: Int) {
        durationMin = value
        firstPhase.setDiMin(intensityMin, durationMin)
        secondPhase.setDiMin(intensityMin, durationMin)
        thirdPhase.setDiMin(intensityMin, durationMin)
        fourthPhase.setDiMin(intensityMin, durationMin)
    }

    fun setDurationMax(value: Int) {
        durationMax = value
        firstPhase.setDiMax(intensityMax, durationMax)
        secondPhase.setDiMax(intensityMax, durationMax)
        thirdPhase.setDiMax(intensityMax, durationMax)
        fourthPhase.setDiMax(intensityMax, durationMax)
        setDefault()
    }

    /**
     * After the normal measure pass, an inner container measured at 10 px wide or less is given
     * the full screen width; assigning layoutParams requests another layout, so the new width
     * applies on the next pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        with(this) {
            val con = findViewById<ConstraintLayout>(R.id.con)
            if (con.measuredWidth <= 10) {
                val conParams = con.layoutParams
                conParams.width = context.getScreenWidth()
                con.layoutParams = conParams
            }
        }
    }
}
