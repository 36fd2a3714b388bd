/*
 * Draws a custom ConstraintLayout with four phase panels (top, right, back, left), one selected at
 * a time, plus a highlight image, a tinted face image for the selected phase and an animated total
 * of all four durations. Construction runs in a fixed order: inflate the binding, read the min
 * indexes from XML attributes, then constructView pushes them to the panels, selects the top panel
 * and wires the listeners. A panel click stops any running try-now on the old panel before it
 * selects the new one. Panel callbacks are passed outward with currentPosition (0 to 3) added. The
 * same index also picks the entry in facePhaseImageResIdList. setValue loads all eight indexes and
 * animates the total.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Luna4playSmartSettingModeLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth

class Luna4playSmartSettingModeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: Luna4playSmartSettingModeLayoutBinding
    /**
     * Public, and replaced on each total-duration update; setTotalDurationValue ends a running
     * instance first.
     */
    var animator: ValueAnimator? = null
    /**
     * Unit text written after the total duration and also used as the separator when the old
     * number is parsed back out of that text.
     */
    private val secondsString: String
    /**
     * Tint drawn over the face phase image with SRC_ATOP, so only the image's opaque pixels take
     * the colour.
     */
    private var color_2: Int = 0
    /**
     * While false, onInterceptTouchEvent claims every touch, so no panel gets clicks; the shown
     * code only sets it true.
     */
    private var enabledAction: Boolean = true
    /**
     * Read once by setDefault; it is always true here, so the top panel starts selected.
     */
    private var currentSelectTop: Boolean = true
    private var tsonicMinIndex: Int = 0
    private var durationMinIndex: Int = 0
    /**
     * Zero-based index of the selected panel (0 top, 1 right, 2 back, 3 left), equal to
     * phaseNumber - 1, or -1 when nothing is selected.
     */
    var currentPosition: Int = 0
    var onTryNowClicked: ((Int) -> Unit)? = null
    var onChangedDurationLevel: ((Int, Int) -> Unit)? = null
    var onChangedTsonicLevel: ((Int, Int) -> Unit)? = null
    /**
     * Indexed by currentPosition; getOrNull returns null past the end, so a short list leaves the
     * image unchanged, though the tint is still applied again.
     */
    var facePhaseImageResIdList: List<Int>? = null
        set(value) {
            field = value

            setFacePhaseImage(null, value?.getOrNull(currentPosition))
        }
    var faceImageResId: Int? = null
        set(value) {
            // Null or non-positive ids are ignored, so the previous field value and image stay.
            if (value != null && value > 0) {
                field = value
                binding.face.setImageResource(value)
            }
        }

    /**
     * True while a try-now runs; a panel click checks it to decide whether to report the stop
     * through onTryNowClicked.
     */
    var tryNowWorking: Boolean = false

    init {
        // Attaching to this layout puts the inflated views inside it; this must run before
        // constructView, which reads every panel through binding.
        binding = Luna4playSmartSettingModeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        color_2 = ContextCompat.getColor(context, R.color.light_turquoise)
        enabledAction = true
        currentSelectTop = true
        secondsString = context.getString(R.string.seconds_unit_final)

        // The TypedArray is recycled in finally, so it is released even if a read throws; missing
        // attributes fall back to index 0.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsModeLayout, 0, 0)
        try {
            tsonicMinIndex = a.getInt(R.styleable.SettingsModeLayout_sm_tsonic_intensityMin, 0)
            durationMinIndex = a.getInt(R.styleable.SettingsModeLayout_sm_durationMin, 0)
        } finally {
            a.recycle()
        }
        // Runs after the min indexes are read, so the panels get the XML values before any value
        // is shown.
        constructView()
    }

    @SuppressLint("SetTextI18n")
    private fun constructView() {

        binding.topPhaseLayout.setMinIndex(tsonicMinIndex, durationMinIndex)
        binding.rightPhaseLayout.setMinIndex(tsonicMinIndex, durationMinIndex)
        binding.backPhaseLayout.setMinIndex(tsonicMinIndex, durationMinIndex)
        binding.leftPhaseLayout.setMinIndex(tsonicMinIndex, durationMinIndex)

        binding.totalDurationName.text = "${context.getString(R.string.total_duration)}:"
        setDefault()
        setPhasesActions()
    }

    /**
     * With currentSelectTop true this calls setSelectedPhase(1), which makes currentPosition 0,
     * selects the top panel and shows its highlight and face images.
     */
    private fun setDefault() {
        binding.topPhaseLayout.enabledAction = true
        binding.rightPhaseLayout.enabledAction = false
        binding.backPhaseLayout.enabledAction = false
        binding.leftPhaseLayout.enabledAction = false

        if (currentSelectTop) {
            setSelectedPhase(1)
        } else {
            showHideView(binding.topPhaseLayout, false)
            showHideView(binding.rightPhaseLayout, false)
            showHideView(binding.backPhaseLayout, false)
            showHideView(binding.leftPhaseLayout, false)
            currentPosition = -1
        }
    }

    /**
     * Each listener uses the one-based phase number for setSelectedPhase but compares against the
     * zero-based currentPosition; a click on the top panel checks != 0 and then calls
     * setSelectedPhase(1).
     */
    private fun setPhasesActions() {
        binding.topPhaseLayout.setOnClickListener {
            // This has to come before startTryNow(false), which clears tryNowWorking, and before
            // the selection change, so the callback gets the panel that was running.
            if (tryNowWorking) {
                onTryNowClicked?.invoke(currentPosition)
            }
            startTryNow(false)
            binding.topPhaseLayout.enabledAction = true
            binding.rightPhaseLayout.enabledAction = false
            binding.backPhaseLayout.enabledAction = false
            binding.leftPhaseLayout.enabledAction = false
            // A click on the panel that is already selected only stops try-now and keeps the
            // selection and images.
            if (currentPosition != 0) {
                setSelectedPhase(1)
            }
        }
        binding.rightPhaseLayout.setOnClickListener {
            if (tryNowWorking) {
                onTryNowClicked?.invoke(currentPosition)
            }
            startTryNow(false)
            binding.topPhaseLayout.enabledAction = false
            binding.rightPhaseLayout.enabledAction = true
            binding.backPhaseLayout.enabledAction = false
            binding.leftPhaseLayout.enabledAction = false
            if (currentPosition != 1) {
                setSelectedPhase(2)
            }
        }
        binding.backPhaseLayout.setOnClickListener {
            if (tryNowWorking) {
                onTryNowClicked?.invoke(currentPosition)
            }
            startTryNow(false)
            binding.topPhaseLayout.enabledAction = false
            binding.rightPhaseLayout.enabledAction = false
            binding.backPhaseLayout.enabledAction = true
            binding.leftPhaseLayout.enabledAction = false
            if (currentPosition != 2) {
                setSelectedPhase(3)
            }
        }
        binding.leftPhaseLayout.setOnClickListener {
            if (tryNowWorking) {
                onTryNowClicked?.invoke(currentPosition)
            }
            startTryNow(false)
            binding.topPhaseLayout.enabledAction = false
            binding.rightPhaseLayout.enabledAction = false
            binding.backPhaseLayout.enabledAction = false
            binding.leftPhaseLayout.enabledAction = true
            if (currentPosition != 3) {
                setSelectedPhase(4)
            }
        }

        // A duration change is reported with the selected panel's index and also updates the
        // animated total, since that total adds up all four panels.
        binding.topPhaseLayout.onChangedDurationLevel = {
            onChangedDurationLevel?.invoke(currentPosition, it)
            setTotalDurationValue()
        }
        binding.rightPhaseLayout.onChangedDurationLevel = {
            onChangedDurationLevel?.invoke(currentPosition, it)
            setTotalDurationValue()
        }
        binding.backPhaseLayout.onChangedDurationLevel = {
            onChangedDurationLevel?.invoke(currentPosition, it)
            setTotalDurationValue()
        }
        binding.leftPhaseLayout.onChangedDurationLevel = {
            onChangedDurationLevel?.invoke(currentPosition, it)
            setTotalDurationValue()
        }

        // Tsonic changes are only passed on; they play no part in the total duration.
        binding.topPhaseLayout.onChangedTsonicLevel = {
            onChangedTsonicLevel?.invoke(currentPosition, it)
        }
        binding.rightPhaseLayout.onChangedTsonicLevel = {
            onChangedTsonicLevel?.invoke(currentPosition, it)
        }
        binding.backPhaseLayout.onChangedTsonicLevel = {
            onChangedTsonicLevel?.invoke(currentPosition, it)
        }
        binding.leftPhaseLayout.onChangedTsonicLevel = {
            onChangedTsonicLevel?.invoke(currentPosition, it)
        }

        // A try-now button inside a panel is reported with the selected index; this layout does
        // not change tryNowWorking here, so the caller is expected to call startTryNow.
        binding.topPhaseLayout.onTryNowClicked = {
            onTryNowClicked?.invoke(currentPosition)
        }
        binding.rightPhaseLayout.onTryNowClicked = {
            onTryNowClicked?.invoke(currentPosition)
        }
        binding.backPhaseLayout.onTryNowClicked = {
            onTryNowClicked?.invoke(currentPosition)
        }
        binding.leftPhaseLayout.onTryNowClicked = {
            onTryNowClicked?.invoke(currentPosition)
        }
    }

    /**
     * Clears every panel first, then selects one. For example, 3 gives currentPosition 2, the back
     * panel, the back highlight and face image entry 2. A value outside 1..4 leaves all panels
     * cleared.
     */
    private fun setSelectedPhase(phaseNumber: Int) {
        showHideView(binding.topPhaseLayout, false)
        showHideView(binding.rightPhaseLayout, false)
        showHideView(binding.backPhaseLayout, false)
        showHideView(binding.leftPhaseLayout, false)

        currentPosition = phaseNumber - 1
        setImageRectangle(phaseNumber)
        when (phaseNumber) {
            1 -> showHideView(binding.topPhaseLayout, true)
            2 -> showHideView(binding.rightPhaseLayout, true)
            3 -> showHideView(binding.backPhaseLayout, true)
            4 -> showHideView(binding.leftPhaseLayout, true)
        }
        setFacePhaseImage(null, facePhaseImageResIdList?.getOrNull(currentPosition))
    }

    /**
     * Maps phases 1 to 4 onto the four highlight drawables in the order top, right, back, left.
     */
    private fun setImageRectangle(phaseNumber: Int) {
        when (phaseNumber) {
            1 -> binding.imageRectangle.setBackgroundResource(R.mipmap.ic_luna4hairsmart_setting_top_circle)
            2 -> binding.imageRectangle.setBackgroundResource(R.mipmap.ic_luna4hairsmart_setting_right_circle)
            3 -> binding.imageRectangle.setBackgroundResource(R.mipmap.ic_luna4hairsmart_setting_back_circle)
            4 -> binding.imageRectangle.setBackgroundResource(R.mipmap.ic_luna4hairsmart_setting_left_circle)
            else -> binding.imageRectangle.setBackgroundResource(-1)
        }
    }

    /**
     * Calls selected() only when the state really changes, so a panel already in the wanted state
     * is left alone.
     */
    private fun showHideView(view: Luna4playSmartSettingModeValueLayout, show: Boolean) {
        if (!show && view.selectedView) {
            view.selected(false)
        } else if (show && !view.selectedView) {
            view.selected(true)
        }
    }

    /**
     * Reads the first selected panel in the order top, right, back, left; when none is selected it
     * falls through to the left panel.
     */
    fun getTsonicLevel(): Int {
        return when {
            binding.topPhaseLayout.selectedView -> binding.topPhaseLayout.getTsonicLevel()
            binding.rightPhaseLayout.selectedView -> binding.rightPhaseLayout.getTsonicLevel()
            binding.backPhaseLayout.selectedView -> binding.backPhaseLayout.getTsonicLevel()
            else -> binding.leftPhaseLayout.getTsonicLevel()
        }
    }

    /**
     * Uses the same panel choice as getTsonicLevel, including the left-panel fallback.
     */
    fun getDurationShowLevelNumber(): Int {
        return when {
            binding.topPhaseLayout.selectedView -> binding.topPhaseLayout.getDurationShowLevelNumber()
            binding.rightPhaseLayout.selectedView -> binding.rightPhaseLayout.getDurationShowLevelNumber()
            binding.backPhaseLayout.selectedView -> binding.backPhaseLayout.getDurationShowLevelNumber()
            else -> binding.leftPhaseLayout.getDurationShowLevelNumber()
        }
    }

    /**
     * Returning true sends all touches to this layout's own onTouchEvent, which blocks the panels
     * while actions are disabled.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !enabledAction
    }

    @SuppressLint("SetTextI18n")
    private fun setTotalDurationValue() {
        // end() jumps the previous animation to its final value, so the text holds the last target
        // before it is parsed as the new starting point.
        if (animator?.isRunning == true) {
            animator?.end()
        }
        val totalDuration = getTotalDurationValue()
        // Takes the text before the first secondsString as the displayed number; on the first call
        // the text is empty, which gives 0.
        val oldDurationS = binding.totalDurationValue.text.toString().split(secondsString)[0]
        val oldDuration = if (oldDurationS.isNotEmpty()) oldDurationS.toInt() else 0
        // If the text shows 40 and the panels now add up to 55, the label counts from 40 to 55
        // over 500 ms.
        animator = ValueAnimator.ofInt(oldDuration, totalDuration)
        animator?.addUpdateListener {
            binding.totalDurationValue.text = String.format(context.getString(R.string.number_seconds_android), it.animatedValue as Int, secondsString)
        }
        animator?.duration = 500
        animator?.start()
    }

    /**
     * Sums all four panels whatever the selection, so a change on any panel moves the total.
     */
    private fun getTotalDurationValue(): Int {
        return binding.topPhaseLayout.getDurationShowLevelNumber() +
                binding.rightPhaseLayout.getDurationShowLevelNumber() +
                binding.backPhaseLayout.getDurationShowLevelNumber() +
                binding.leftPhaseLayout.getDurationShowLevelNumber()
    }

    /**
     * A non-blank URL wins and is loaded by Glide with no disk cache. Otherwise a positive
     * resource id is used. With neither, the current image stays. The tint is applied again in
     * every case.
     */
    private fun setFacePhaseImage(imageUrl: String? = null, imageResId: Int? = null) {
        if (!imageUrl.isNullOrBlank()) {
            Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.facePhase)
        } else if (imageResId != null && imageResId > 0) {
            binding.facePhase.setImageResource(imageResId)
        }
        binding.facePhase.setColorFilter(color_2, android.graphics.PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Writes the counter text into the selected panel only; with currentPosition -1 nothing is
     * updated.
     */
    fun setTryNowCounterValue(counterValue: String) {
        when (currentPosition) {
            0 -> binding.topPhaseLayout.setDurationValue(counterValue)
            1 -> binding.rightPhaseLayout.setDurationValue(counterValue)
            2 -> binding.backPhaseLayout.setDurationValue(counterValue)
            3 -> binding.leftPhaseLayout.setDurationValue(counterValue)
        }
    }

    /**
     * Restores the selected panel's duration display after a try-now ends.
     */
    private fun stopTryNow() {
        when (currentPosition) {
            0 -> binding.topPhaseLayout.resetDurationValue()
            1 -> binding.rightPhaseLayout.resetDurationValue()
            2 -> binding.backPhaseLayout.resetDurationValue()
            3 -> binding.leftPhaseLayout.resetDurationValue()
        }
    }

    /**
     * Updates the button text, then the flag, then resets the counter when stopping; each panel
     * click calls this with false before it changes the selection.
     */
    fun startTryNow(start: Boolean) {
        changeTryNowText(start)
        tryNowWorking = start
        if (!start) stopTryNow()
    }

    private fun changeTryNowText(start: Boolean) {
        when (currentPosition) {
            0 -> binding.topPhaseLayout.changeTryNowText(start)
            1 -> binding.rightPhaseLayout.changeTryNowText(start)
            2 -> binding.backPhaseLayout.changeTryNowText(start)
            3 -> binding.leftPhaseLayout.changeTryNowText(start)
        }
    }

    /**
     * Each pair is the tsonic and duration index for one panel; the total is then recomputed and
     * animated from whatever the label shows.
     */
    fun setValue(topTsonicIndex: Int, topDurationIndex: Int, rightTsonicIndex: Int, rightDurationIndex: Int, backTsonicIndex: Int, backDurationIndex: Int, leftTsonicIndex: Int, leftDurationIndex: Int) {
        binding.topPhaseLayout.setValues(topTsonicIndex, topDurationIndex)
        binding.rightPhaseLayout.setValues(rightTsonicIndex, rightDurationIndex)
        binding.backPhaseLayout.setValues(backTsonicIndex, backDurationIndex)
        binding.leftPhaseLayout.setValues(leftTsonicIndex, leftDurationIndex)

        setTotalDurationValue()
    }

    /**
     * Stores the new minimums and passes them to all four panels, replacing the XML values used at
     * construction.
     */
    fun setMinIndex(tsonicMinIndex: Int, durationMinIndex: Int) {
        this.tsonicMinIndex = tsonicMinIndex
        this.durationMinIndex = durationMinIndex
        binding.topPhaseLayout.setMinIndex(tsonicMinIndex, durationMinIndex)
        binding.rightPhaseLayout.setMinIndex(tsonicMinIndex, durationMinIndex)
        binding.backPhaseLayout.setMinIndex(tsonicMinIndex, durationMinIndex)
        binding.leftPhaseLayout.setMinIndex(tsonicMinIndex, durationMinIndex)
    }

    /**
     * The same text goes to all four panels.
     */
    fun setMinShowText(tsonicText: String?) {
        binding.topPhaseLayout.setMinShowText(tsonicText)
        binding.rightPhaseLayout.setMinShowText(tsonicText)
        binding.backPhaseLayout.setMinShowText(tsonicText)
        binding.leftPhaseLayout.setMinShowText(tsonicText)
    }

    /**
     * All four panels share the same tsonic and duration lists; null is passed through unchanged.
     */
    fun setList(tsonicList: List<LevelValue>? = null, durationList: List<LevelValue>? = null) {
        binding.topPhaseLayout.setList(tsonicList, durationList)
        binding.rightPhaseLayout.setList(tsonicList, durationList)
        binding.backPhaseLayout.setList(tsonicList, durationList)
        binding.leftPhaseLayout.setList(tsonicList, durationList)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fall back to the screen width while the phase layout has no real width yet
        if (binding.phaseLayout.measuredWidth <= 10) {
            // A width of 10 or less counts as not yet laid out; assigning layoutParams back, not
            // just changing width, requests a new layout pass that uses the screen width.
            binding.phaseLayout.layoutParams = binding.phaseLayout.layoutParams.also {
                it.width = context.getScreenWidth()
            }
        }
    }
}
