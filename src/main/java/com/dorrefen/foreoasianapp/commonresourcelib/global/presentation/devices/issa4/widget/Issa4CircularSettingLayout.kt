/*
 * Hosts four phase editor views around a tooth image, keeps one of them selected at a time, and
 * passes shared settings such as unit, titles and option lists to all four. A click on a phase
 * view sets selectedPhase, which stops any running try-now on the old phase, swaps the circle and
 * tooth images, pins the selected half of the panel to the top or bottom edge, and then reports
 * the new phase. Try-now, tsonic and duration events from each child are forwarded to the public
 * callbacks with their phase attached. Duration changes first refresh the total label, which
 * counts to the new sum through a short ValueAnimator. Per-phase reads and writes such as
 * getDuration, getTsonicIndex, setCountTime and tryNowWorking act on the selected phase and return
 * a neutral result when no valid phase is selected.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.bean.Phase
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Issa4CircularSettingLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth

class Issa4CircularSettingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout during construction; it is declared before init so that
     * initListeners can already reach the child views.
     */
    private val binding: Issa4CircularSettingLayoutBinding =
        Issa4CircularSettingLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Drives the total-duration label; it is kept so that a newer total can cancel a count that is
     * still running.
     */
    private var totalTimeAnimator: ValueAnimator? = null
    /**
     * Called after every accepted selection change, with the newly selected phase.
     */
    var onPhaseClicked: ((Phase) -> Unit)? = null
    /**
     * Called with a phase both when that phase's try-now button is pressed and when the selection
     * moves away from a phase whose try-now was running.
     */
    var onTryNowListener: ((Phase) -> Unit)? = null
    var onTsonicValueChanged: ((Phase, LevelValue?) -> Unit)? = null
    /**
     * Called after the total label has been refreshed for the changed duration.
     */
    var onDurationValueChanged: ((Phase, LevelValue?) -> Unit)? = null

    /**
     * Pushed to all four phase views and also used to split and format the total label, so it must
     * match the unit text the label actually shows.
     */
    var unit: String = context.getString(R.string.seconds_unit_final)
        set(value) {
            field = value
            binding.firstPhase.unit = unit
            binding.secondPhase.unit = unit
            binding.thirdPhase.unit = unit
            binding.fourthPhase.unit = unit
        }

    var tsonicTitle: String? = null
        set(value) {
            field = value
            binding.firstPhase.tsonicTitle = value
            binding.secondPhase.tsonicTitle = value
            binding.thirdPhase.tsonicTitle = value
            binding.fourthPhase.tsonicTitle = value
        }

    var durationTitle: String? = null
        set(value) {
            field = value
            binding.firstPhase.durationTitle = value
            binding.secondPhase.durationTitle = value
            binding.thirdPhase.durationTitle = value
            binding.fourthPhase.durationTitle = value
        }

    /**
     * Every phase view receives the same list instance; null is passed through unchanged.
     */
    var durationList: List<LevelValue>? = null
        set(value) {
            field = value
            binding.firstPhase.durationList = value
            binding.secondPhase.durationList = value
            binding.thirdPhase.durationList = value
            binding.fourthPhase.durationList = value
        }

    var tsonicList: List<LevelValue>? = null
        set(value) {
            field = value
            binding.firstPhase.tsonicList = value
            binding.secondPhase.tsonicList = value
            binding.thirdPhase.tsonicList = value
            binding.fourthPhase.tsonicList = value
        }

    var selectedPhase: Phase = Phase.Unknown
        set(value) {
            // Re-selecting the current phase, or a phase whose index is outside 0 until MAX_PHASE,
            // is ignored and fires no callbacks.
            if (field != value && value.index >= 0 && value.index < MAX_PHASE) {
                // This must run before field changes: tryNowWorking reads selectedPhase, so it
                // stops, resets and reports the old phase rather than the new one.
                if (tryNowWorking) {
                    tryNowWorking = false
                    onTryNowListener?.invoke(field)
                }

                field = value
                setSelectedPhaseIndex(value)
            }
        }

    /**
     * Reads and writes the try-now flag of the selected phase view only; with no valid selection
     * it reads false and the write changes no view.
     */
    var tryNowWorking: Boolean
        get() = when (selectedPhase) {
            Phase.First -> binding.firstPhase.tryNowWorking
            Phase.Second -> binding.secondPhase.tryNowWorking
            Phase.Third -> binding.thirdPhase.tryNowWorking
            Phase.Fourth -> binding.fourthPhase.tryNowWorking
            else -> false
        }
        set(value) {
            when (selectedPhase) {
                Phase.First -> binding.firstPhase.tryNowWorking = value
                Phase.Second -> binding.secondPhase.tryNowWorking = value
                Phase.Third -> binding.thirdPhase.tryNowWorking = value
                Phase.Fourth -> binding.fourthPhase.tryNowWorking = value
                else -> {
                }
            }

            // Clearing the flag also resets the selected phase view through resetPhase.
            if (!value) {
                resetPhase = selectedPhase
            }
        }

    /**
     * Swaps the circle background; any phase other than the four clears it, because resource id 0
     * removes a view's background.
     */
    private var circleImagePhase: Phase = Phase.Unknown
        set(value) {
            field = value

            val id = when (field) {
                Phase.First -> R.mipmap.ic_issa4_first_bg_circle
                Phase.Second -> R.mipmap.ic_issa4_second_bg_circle
                Phase.Third -> R.mipmap.ic_issa4_third_bg_circle
                Phase.Fourth -> R.mipmap.ic_issa4_fourth_bg_circle
                else -> 0
            }

            binding.imageCircle.setBackgroundResource(id)
        }

    /**
     * Each phase maps to its own tooth quadrant image; any other phase clears the image in the
     * same way.
     */
    private var toothImagePhase: Phase = Phase.Unknown
        set(value) {
            field = value
            val id = when (field) {
                Phase.First -> R.mipmap.ic_issa4_tooth_upper_left
                Phase.Second -> R.mipmap.ic_issa4_tooth_upper_right
                Phase.Third -> R.mipmap.ic_issa4_tooth_lower_right
                Phase.Fourth -> R.mipmap.ic_issa4_tooth_lower_left
                else -> 0
            }

            binding.toothPhase.setBackgroundResource(id)
        }

    /**
     * Acts as a trigger: assigning a phase calls reset() on that phase's view, and Unknown resets
     * nothing.
     */
    private var resetPhase: Phase = Phase.Unknown
        set(value) {
            field = value
            when (field) {
                Phase.First -> binding.firstPhase.reset()
                Phase.Second -> binding.secondPhase.reset()
                Phase.Third -> binding.thirdPhase.reset()
                Phase.Fourth -> binding.fourthPhase.reset()
                else -> {
                }
            }
        }

    /**
     * The getter sums the four phase durations, so 30, 60, 30 and 60 give 180. The setter stores
     * nothing and only animates the label toward the given value.
     */
    var totalTime: Int
        get() = binding.firstPhase.duration + binding.secondPhase.duration + binding.thirdPhase.duration + binding.fourthPhase.duration
        set(value) {
            setTotalTimeWithAnimator(value)
        }

    /**
     * Listeners are wired once here; the title gets a trailing colon appended to the localized
     * string.
     */
    init {
        initListeners()
        binding.totalTimeTitle.text = context.getString(R.string.total_duration) + ":"
    }

    /**
     * Returns -1 when no valid phase is selected.
     */
    fun getTsonicIndex(): Int =
        when (selectedPhase) {
            Phase.First -> binding.firstPhase.tsonicIndex
            Phase.Second -> binding.secondPhase.tsonicIndex
            Phase.Third -> binding.thirdPhase.tsonicIndex
            Phase.Fourth -> binding.fourthPhase.tsonicIndex
            else -> -1
        }

    /**
     * Clicking anywhere on a phase view selects that phase through the selectedPhase setter.
     */
    private fun initListeners() {
        binding.firstPhase.apply {
            setOnClickListener { selectedPhase = Phase.First }
        }
        binding.secondPhase.apply {
            setOnClickListener { selectedPhase = Phase.Second }
        }
        binding.thirdPhase.apply {
            setOnClickListener { selectedPhase = Phase.Third }
        }
        binding.fourthPhase.apply {
            setOnClickListener { selectedPhase = Phase.Fourth }
        }

        // Each child reports try-now without knowing its position, so the phase is attached here.
        binding.firstPhase.onTryNowClicked = {
            onTryNowListener?.invoke(Phase.First)
        }

        binding.secondPhase.onTryNowClicked = {
            onTryNowListener?.invoke(Phase.Second)
        }

        binding.thirdPhase.onTryNowClicked = {
            onTryNowListener?.invoke(Phase.Third)
        }

        binding.fourthPhase.onTryNowClicked = {
            onTryNowListener?.invoke(Phase.Fourth)
        }

        binding.firstPhase.onTsonicValueChanged = {
            onTsonicValueChanged?.invoke(Phase.First, it)
        }
        binding.secondPhase.onTsonicValueChanged = {
            onTsonicValueChanged?.invoke(Phase.Second, it)
        }
        binding.thirdPhase.onTsonicValueChanged = {
            onTsonicValueChanged?.invoke(Phase.Third, it)
        }
        binding.fourthPhase.onTsonicValueChanged = {
            onTsonicValueChanged?.invoke(Phase.Fourth, it)
        }

        // Duration changes go through durationValueChanged so that the total label is refreshed
        // before the outer callback fires.
        binding.firstPhase.onDurationValueChanged = {
            durationValueChanged(Phase.First, it)
        }
        binding.secondPhase.onDurationValueChanged = {
            durationValueChanged(Phase.Second, it)
        }
        binding.thirdPhase.onDurationValueChanged = {
            durationValueChanged(Phase.Third, it)
        }
        binding.fourthPhase.onDurationValueChanged = {
            durationValueChanged(Phase.Fourth, it)
        }
    }

    private fun durationValueChanged(phase: Phase, levelValue: LevelValue?) {
        // This self-assignment recomputes the sum from the phase views and animates the label
        // toward it.
        totalTime = totalTime

        onDurationValueChanged?.invoke(phase, levelValue)
    }

    /**
     * Updates both images, rebuilds the layout constraints, updates each view's selected flag, and
     * finally notifies onPhaseClicked.
     */
    private fun setSelectedPhaseIndex(phase: Phase) {
        toothImagePhase = phase
        circleImagePhase = phase

        // Every view is first passed as unselected, then the chosen one as selected. Each call
        // applies the same constraints for phase, so the calls differ only in the selectedView
        // flag they set.
        selectedPhaseView(binding.firstPhase, false, phase)
        selectedPhaseView(binding.secondPhase, false, phase)
        selectedPhaseView(binding.thirdPhase, false, phase)
        selectedPhaseView(binding.fourthPhase, false, phase)

        when (phase) {
            Phase.First -> selectedPhaseView(binding.firstPhase, true, phase)
            Phase.Second -> selectedPhaseView(binding.secondPhase, true, phase)
            Phase.Third -> selectedPhaseView(binding.thirdPhase, true, phase)
            Phase.Fourth -> selectedPhaseView(binding.fourthPhase, true, phase)
            else -> {
            }
        }

        onPhaseClicked?.invoke(phase)
    }

    // Moves the phase pair of the selected half to the top or bottom edge and shifts the tooth image accordingly
    private fun selectedPhaseView(
        phaseView: Issa4TsonicDurationValueView,
        isSelected: Boolean,
        phase: Phase
    ) {
        // Cloning starts from the layout's current constraints, so edits made for an earlier
        // selection carry forward unless they are overwritten here.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.settingLayout)

        when (phase) {
            Phase.First -> {
                // First is detached from the bottom and pinned to the top edge; Second is then
                // stretched between the parent top and First's bottom so that the pair lines up at
                // the top.
                constraintSet.clear(binding.firstPhase.id, ConstraintSet.BOTTOM)
                constraintSet.connect(
                    binding.firstPhase.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )

                constraintSet.connect(
                    binding.secondPhase.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    binding.secondPhase.id,
                    ConstraintSet.BOTTOM,
                    binding.firstPhase.id,
                    ConstraintSet.BOTTOM
                )

                // Vertical bias runs from 0 at the top to 1 at the bottom, so 0.67 moves the tooth
                // image down, away from the top-pinned pair.
                constraintSet.setVerticalBias(binding.toothPhase.id, 0.67f)
            }
            Phase.Second -> {
                // This mirrors the First case with the roles of First and Second swapped.
                constraintSet.clear(binding.secondPhase.id, ConstraintSet.BOTTOM)
                constraintSet.connect(
                    binding.secondPhase.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )

                constraintSet.connect(
                    binding.firstPhase.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    binding.firstPhase.id,
                    ConstraintSet.BOTTOM,
                    binding.secondPhase.id,
                    ConstraintSet.BOTTOM
                )

                constraintSet.setVerticalBias(binding.toothPhase.id, 0.67f)
            }
            Phase.Third -> {
                // For the lower pair the anchoring is inverted: Third is detached from the top and
                // pinned to the bottom edge, and Fourth is aligned to Third's top.
                constraintSet.clear(binding.thirdPhase.id, ConstraintSet.TOP)
                constraintSet.connect(
                    binding.thirdPhase.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                constraintSet.connect(
                    binding.fourthPhase.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    binding.fourthPhase.id,
                    ConstraintSet.TOP,
                    binding.thirdPhase.id,
                    ConstraintSet.TOP
                )

                // A bias of 0.37 moves the tooth image upward, away from the bottom-pinned pair.
                constraintSet.setVerticalBias(binding.toothPhase.id, 0.37f)
            }
            Phase.Fourth -> {
                constraintSet.clear(binding.fourthPhase.id, ConstraintSet.TOP)
                constraintSet.connect(
                    binding.fourthPhase.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                constraintSet.connect(
                    binding.thirdPhase.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    binding.thirdPhase.id,
                    ConstraintSet.TOP,
                    binding.fourthPhase.id,
                    ConstraintSet.TOP
                )

                constraintSet.setVerticalBias(binding.toothPhase.id, 0.37f)
            }
            else -> {
            }
        }

        // The constraints are applied immediately, so every call in setSelectedPhaseIndex
        // reapplies the layout.
        constraintSet.applyTo(binding.settingLayout)

        // The flag is written only when it changes, so views that are already in the right state
        // are left alone.
        if (!isSelected && phaseView.selectedView) {
            phaseView.selectedView = false
        } else if (isSelected && !phaseView.selectedView) {
            phaseView.selectedView = true
        }
    }

    /**
     * The indices are passed to the views as given; the total label is then refreshed once for all
     * four.
     */
    fun setDurationIndex(
        firstDurationIndex: Int,
        secondDurationIndex: Int,
        thirdDurationIndex: Int,
        fourthDurationIndex: Int
    ) {
        binding.apply {
            firstPhase.durationIndex = firstDurationIndex
            secondPhase.durationIndex = secondDurationIndex
            thirdPhase.durationIndex = thirdDurationIndex
            fourthPhase.durationIndex = fourthDurationIndex
        }

        totalTime = totalTime
    }

    /**
     * Unlike setDurationIndex, this leaves the total label untouched, because tsonic values are
     * not part of the sum.
     */
    fun setTsonicIndex(
        firstTsonicIndex: Int,
        secondTsonicIndex: Int,
        thirdTsonicIndex: Int,
        fourthTsonicIndex: Int,
    ) {
        binding.firstPhase.tsonicIndex = firstTsonicIndex
        binding.secondPhase.tsonicIndex = secondTsonicIndex
        binding.thirdPhase.tsonicIndex = thirdTsonicIndex
        binding.fourthPhase.tsonicIndex = fourthTsonicIndex
    }

    /**
     * Writes the given text to the selected phase view only; it does nothing when no valid phase
     * is selected.
     */
    fun setCountTime(duration: String) {
        when (selectedPhase) {
            Phase.First -> binding.firstPhase.setDurationValue(duration)
            Phase.Second -> binding.secondPhase.setDurationValue(duration)
            Phase.Third -> binding.thirdPhase.setDurationValue(duration)
            Phase.Fourth -> binding.fourthPhase.setDurationValue(duration)
            else -> {
            }
        }
    }

    /**
     * Returns 0 when no valid phase is selected.
     */
    fun getDuration() = when (selectedPhase) {
        Phase.First -> binding.firstPhase.duration
        Phase.Second -> binding.secondPhase.duration
        Phase.Third -> binding.thirdPhase.duration
        Phase.Fourth -> binding.fourthPhase.duration
        else -> 0
    }

    private fun setTotalTimeWithAnimator(time: Int) {
        // Takes the label text before the first occurrence of unit as the start value. For
        // example, "90" directly followed by the unit gives 90. If that part is not a plain
        // integer, such as a blank label or a space before the unit, toIntOrNull fails and the
        // count starts from 0.
        val baseNumber = binding.totalTime.text.toString()
            .split(unit)[0].toIntOrNull() ?: 0

        // If the label already shows the target, no animator is created.
        if (baseNumber == time) return

        // Cancelling first prevents two animators from writing the label at the same time.
        if (totalTimeAnimator != null && totalTimeAnimator?.isRunning == true) {
            totalTimeAnimator?.cancel()
        }

        // Interpolates whole numbers, so going from 60 to 120 shows each intermediate integer the
        // frames land on and ends at 120.
        totalTimeAnimator = ValueAnimator.ofInt(baseNumber, time)
        totalTimeAnimator?.addUpdateListener {
            val value = it.animatedValue as Int

            if (context != null) {
                binding.totalTime.text = String.format(
                    context.getString(R.string.number_seconds_android),
                    value, unit
                )
            }
        }

        // The count always lasts 500 ms, whatever the size of the change.
        totalTimeAnimator?.duration = 500
        totalTimeAnimator?.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fall back to the screen width while the setting layout has no usable measured width
        if (binding.settingLayout.measuredWidth <= 10) {
            binding.settingLayout.apply {
                // Reassigning layoutParams requests a new layout, so the screen-width fallback
                // takes effect on the next pass.
                val layoutParams = this.layoutParams
                layoutParams.width = this@Issa4CircularSettingLayout.context.getScreenWidth()
                this.layoutParams = layoutParams
            }
        }
    }

    companion object {
        /**
         * The number of phase views, and the exclusive upper bound for an accepted phase index.
         */
        private const val MAX_PHASE = 4
    }

    /**
     * Never intercepts, so touches always reach the phase views and their controls.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
