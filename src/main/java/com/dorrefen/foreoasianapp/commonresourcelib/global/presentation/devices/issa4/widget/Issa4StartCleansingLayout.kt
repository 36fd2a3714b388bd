/*
 * A ConstraintLayout view that shows a four-phase cleansing timer with per-phase durations,
 * labels, a selected phase with its tooth image, a live countdown and a total. It also animates
 * between that four-phase arrangement and a single-phase arrangement. The durations and labels
 * live in the four phase child views and in a separate single phase view; totalTime reads them
 * according to pagerMode and only writes the label. Selecting a phase highlights it and looks up
 * its image in toothPhaseImageResId, so that list must be filled before selectedPhase is set, or
 * the default tooth image is shown.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.dorrefen.foreoasianapp.appresourcelib.utils.SpanUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Issa4StartCleansingLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.PagerMode
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px

class Issa4StartCleansingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block on purpose: initializers run in declaration order, so binding
     * must exist before init assigns selectedPhase.
     */
    private val binding =
        Issa4StartCleansingLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Indexed by phase number; each value is a drawable id, and entries that are missing or not
     * positive fall back to the default tooth image.
     */
    var toothPhaseImageResId = mutableListOf<Int>()

    /**
     * Computed on every read, e.g. DeepCleaning with durations 30, 30, null and 60 gives 120. The
     * setter stores nothing and only writes the label, so the label stays stale until totalTime is
     * assigned again.
     */
    var totalTime: Int
        get() {
            return when (pagerMode) {
                PagerMode.SensitiveCare, PagerMode.Whitening ->
                    binding.phase.duration
                else ->
                    (binding.firstPhase.duration ?: 0) +
                            (binding.secondPhase.duration ?: 0) +
                            (binding.thirdPhase.duration ?: 0) +
                            (binding.fourthPhase.duration ?: 0)
            }
        }
        set(value) {
            binding.totalDurationValue.text = String.format(
                context.getString(R.string.number_seconds_android),
                value,
                context.getString(R.string.seconds_unit_final)
            )
        }


    private var toothImagePhase: Int = 0

    /**
     * -1 means no phase is highlighted; every assignment re-runs the highlight and image update,
     * even when the value does not change.
     */
    var selectedPhase: Int = -1
        set(value) {
            field = value
            setSelectedPhaseIndex(value)
        }

    init {
        binding.totalDurationTitle.text =
            context.getString(R.string.total_duration) + ":"
        // The field initializer above bypasses the setter, so this assignment is what clears all
        // highlights and shows the default tooth image at construction.
        selectedPhase = -1
    }

    private fun setToothImagePhase(value: Int) {
        // With list [a, 0], index 0 shows a, index 1 shows the default because the id is 0, and
        // index 5 or -1 shows the default because getOrNull returns null.
        toothPhaseImageResId.getOrNull(value)?.let {
            if (it > 0) {
                toothImagePhase = value
                binding.toothPhase.setBackgroundResource(it)
            } else {
                binding.toothPhase.setBackgroundResource(R.mipmap.ic_issa4_tooth_default)
            }
        } ?: kotlin.run {
            binding.toothPhase.setBackgroundResource(R.mipmap.ic_issa4_tooth_default)
        }
    }

    /**
     * The trailing elvis covers the whole when, so both a null duration and an index outside 0..3
     * give 0.
     */
    fun getDuration(phase: Int): Int = when (phase) {
        0 -> {
            binding.firstPhase.duration
        }
        1 -> {
            binding.secondPhase.duration
        }
        2 -> {
            binding.thirdPhase.duration
        }
        3 -> {
            binding.fourthPhase.duration
        }
        else -> 0
    } ?: 0

    /**
     * A null duration is stored as null and counts as 0 in totalTime; an index outside 0..3
     * changes nothing but still refreshes the total.
     */
    fun setTime(phase: Int, duration: Int? = 0) {
        when (phase) {
            0 -> {
                binding.firstPhase.duration = duration
            }
            1 -> {
                binding.secondPhase.duration = duration
            }
            2 -> {
                binding.thirdPhase.duration = duration
            }
            3 -> {
                binding.fourthPhase.duration = duration
            }
            else -> {
            }
        }
        // Self-assignment runs the getter and then the setter, which redraws the total label. For
        // example, four 30 s phases after setTime(1, 45) show 135.
        totalTime = totalTime
    }

    fun setTsonic(phase: Int, tSonic: String?) {
        when (phase) {
            0 -> {
                binding.firstPhase.setTSonic(tSonic)
            }
            1 -> {
                binding.secondPhase.setTSonic(tSonic)
            }
            2 -> {
                binding.thirdPhase.setTSonic(tSonic)
            }
            3 -> {
                binding.fourthPhase.setTSonic(tSonic)
            }
            else -> {
            }
        }
    }

    /**
     * Writes the live value into the counting phase through setDurationValue. Reassigning each
     * other phase's duration to itself runs its duration setter again, so whatever that setter
     * displays is reapplied to the phases that are not counting. This does not change totalTime.
     */
    fun setCountTime(phase: Int = 0, duration: Int? = 0) {
        when (phase) {
            0 -> {
                binding.firstPhase.setDurationValue(duration)
                binding.secondPhase.duration = binding.secondPhase.duration
                binding.thirdPhase.duration = binding.thirdPhase.duration
                binding.fourthPhase.duration = binding.fourthPhase.duration
            }
            1 -> {
                binding.secondPhase.setDurationValue(duration)
                binding.firstPhase.duration = binding.firstPhase.duration
                binding.thirdPhase.duration = binding.thirdPhase.duration
                binding.fourthPhase.duration = binding.fourthPhase.duration
            }
            2 -> {
                binding.thirdPhase.setDurationValue(duration)
                binding.firstPhase.duration = binding.firstPhase.duration
                binding.secondPhase.duration = binding.secondPhase.duration
                binding.fourthPhase.duration = binding.fourthPhase.duration
            }
            3 -> {
                binding.fourthPhase.setDurationValue(duration)
                binding.firstPhase.duration = binding.firstPhase.duration
                binding.secondPhase.duration = binding.secondPhase.duration
                binding.thirdPhase.duration = binding.thirdPhase.duration
            }
            else -> {
            }
        }
    }

    /**
     * The countdown label is hidden only by reset, not by this view's other methods.
     */
    fun setCountTime(time: Int) {
        binding.countTimeValue.visibility = VISIBLE
        binding.countTimeValue.text = context.resources.getString(
            R.string.luna_cleansing_count_time,
            time.toString(),
            context.getString(R.string.seconds_unit_final)
        )
    }

    /**
     * Uses the same self-assignment as setCountTime on all five phase views. INVISIBLE keeps the
     * countdown label's space in the layout, so the other views do not shift.
     */
    fun reset(phase: Int = -1) {
        selectedPhase = phase
        binding.firstPhase.duration = binding.firstPhase.duration
        binding.secondPhase.duration = binding.secondPhase.duration
        binding.thirdPhase.duration = binding.thirdPhase.duration
        binding.fourthPhase.duration = binding.fourthPhase.duration
        binding.countTimeValue.visibility = INVISIBLE
        binding.phase.duration = binding.phase.duration
    }

    /**
     * Clears all four highlights first so at most one is set; -1 or any index outside 0..3 leaves
     * none highlighted.
     */
    private fun setSelectedPhaseIndex(phase: Int) {
        setToothImagePhase(phase)
        binding.firstPhase.setSelectedView(false)
        binding.secondPhase.setSelectedView(false)
        binding.thirdPhase.setSelectedView(false)
        binding.fourthPhase.setSelectedView(false)

        when (phase) {
            0 -> {
                binding.firstPhase.setSelectedView(true)
            }
            1 -> {
                binding.secondPhase.setSelectedView(true)
            }
            2 -> {
                binding.thirdPhase.setSelectedView(true)
            }
            3 -> {
                binding.fourthPhase.setSelectedView(true)
            }
            else -> {
            }
        }
    }

    /**
     * Runs only from the pagerMode setter, so the tip keeps its layout-file state until pagerMode
     * is assigned.
     */
    private fun setTipText() {
        when (pagerMode) {
            PagerMode.SensitiveCare -> {
                binding.tip.visibility = VISIBLE
                SpanUtils.with(binding.tip)
                    .append(context.getString(R.string.cleansing_mode_prefix))
                    .append(" Sensitive care mode")
                    .setFontSize(
                        16,
                        true
                    ).create()
            }
            PagerMode.Whitening -> {
                binding.tip.visibility = VISIBLE
                SpanUtils.with(binding.tip)
                    .append(context.getString(R.string.cleansing_mode_prefix))
                    .append(" Whitening mode")
                    .setFontSize(
                        16,
                        true
                    ).create()
            }
            else -> {
                binding.tip.visibility = INVISIBLE
            }
        }
    }

    /**
     * Collapses to the single-phase arrangement. Each phase's opposite edge is anchored to the far
     * side of the parent, so the first and fourth slide out to the left and the second and third
     * slide out to the right. The tooth and phase views are also moved by changing their vertical
     * bias.
     */
    fun showSensitiveWhiteningModeLayout(onEndAnimation: (() -> Unit)? = null) {
        val set = ConstraintSet()
        // Cloning copies the current constraints, so only the anchors changed below differ from
        // the live layout.
        set.clone(binding.cleaningLayout)

        set.clear(binding.firstPhase.id, ConstraintSet.START)
        set.connect(
            binding.firstPhase.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )

        set.clear(binding.secondPhase.id, ConstraintSet.END)
        set.connect(
            binding.secondPhase.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )

        set.clear(binding.thirdPhase.id, ConstraintSet.END)
        set.connect(
            binding.thirdPhase.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )

        set.clear(binding.fourthPhase.id, ConstraintSet.START)
        set.connect(
            binding.fourthPhase.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )

        set.setVerticalBias(binding.toothPhase.id, 0.2f)
        set.setVerticalBias(binding.phase.id, 0.8f)

        val transition: Transition = AutoTransition()
        transition.duration = 350
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                // A separate AnimatorSet that shadows the ConstraintSet name. It runs alongside
                // the 350 ms layout transition, fading the phase view in and lifting the total and
                // countdown by 35 dp.
                binding.imageCircle.visibility = INVISIBLE
                binding.imageRectangle.visibility = VISIBLE
                binding.phase.visibility = View.VISIBLE
                val set = AnimatorSet()
                set.duration = 350L
                set.playTogether(
                    ObjectAnimator.ofFloat(binding.phase, "Alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(
                        binding.totalDurationLayout,
                        "TranslationY",
                        -context.dip2px(35).toFloat()
                    ),
                    ObjectAnimator.ofFloat(
                        binding.countTimeValue,
                        "TranslationY",
                        -context.dip2px(35).toFloat()
                    )
                )
                set.start()
            }

            override fun onTransitionEnd(transition: Transition) {
                binding.toothPhase.setBackgroundResource(R.mipmap.ic_issa4_tooth)
                // Called only from onTransitionEnd; a cancelled transition does nothing, so the
                // callback is not called then.
                onEndAnimation?.invoke()
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })

        // Must come before applyTo: beginDelayedTransition records the current bounds, and
        // applying first would make the layout jump with no animation.
        TransitionManager.beginDelayedTransition(binding.cleaningLayout, transition)
        set.applyTo(binding.cleaningLayout)
    }

    /**
     * Reverses showSensitiveWhiteningModeLayout by anchoring each phase back to its own parent
     * edge and restoring the biases to 0.5 and 1. The translations return to 0 and the phase view
     * fades out.
     */
    fun showDeepModeLayout() {
        val set = ConstraintSet()
        set.clone(binding.cleaningLayout)

        set.clear(binding.firstPhase.id, ConstraintSet.END)
        set.connect(
            binding.firstPhase.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )

        set.clear(binding.secondPhase.id, ConstraintSet.START)
        set.connect(
            binding.secondPhase.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )

        set.clear(binding.thirdPhase.id, ConstraintSet.START)
        set.connect(
            binding.thirdPhase.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )

        set.clear(binding.fourthPhase.id, ConstraintSet.END)
        set.connect(
            binding.fourthPhase.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )

        set.setVerticalBias(binding.toothPhase.id, 0.5f)
        set.setVerticalBias(binding.phase.id, 1f)

        val transition: Transition = AutoTransition()
        transition.duration = 350
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                binding.imageCircle.visibility = VISIBLE
                binding.imageRectangle.visibility = INVISIBLE
                val set = AnimatorSet()
                set.duration = 350L
                set.playTogether(
                    ObjectAnimator.ofFloat(binding.phase, "Alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(binding.totalDurationLayout, "TranslationY", 0f),
                    ObjectAnimator.ofFloat(binding.countTimeValue, "TranslationY", 0f)
                )
                set.start()
            }

            override fun onTransitionEnd(transition: Transition) {
                // Restores the image for the current selectedPhase, which the other layout
                // replaced with a fixed tooth image.
                setToothImagePhase(selectedPhase)
                // Hidden only after the transition ends, so the fade-out can be seen instead of
                // the view vanishing at once.
                binding.phase.visibility = View.INVISIBLE
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })

        TransitionManager.beginDelayedTransition(binding.cleaningLayout, transition)
        set.applyTo(binding.cleaningLayout)
    }

    /**
     * The initializer writes the backing field directly, so setTipText does not run at
     * construction.
     */
    var pagerMode: PagerMode = PagerMode.DeepCleaning
        set(value) {
            field = value
            setTipText()
        }

    /**
     * Intended for the single-phase arrangement, where totalTime reads binding.phase.duration. The
     * total label is not redrawn here; it changes only when totalTime is assigned.
     */
    fun setSensitiveWhiteningModeValue(
        newTsonic: String?,
        oldDuration: Int,
        newDuration: Int,
        onEndAnimation: (() -> Unit)? = null
    ) {
        val set = AnimatorSet()
        set.duration = 300L
        // ObjectAnimator finds the property by name through reflection, so the phase view must
        // expose an Int setDuration setter. For example, 60 to 90 steps the value through the ints
        // between them over 300 ms.
        set.playTogether(
            ObjectAnimator.ofInt(
                binding.phase,
                "Duration",
                oldDuration,
                newDuration
            )
        )
        set.doOnStart {
            // The new label appears as the count begins, not after it ends.
            binding.phase.setTSonic(newTsonic)
        }
        set.doOnEnd {
            // Runs when the set finishes, so the caller can chain the next step after the count
            // has settled.
            onEndAnimation?.invoke()
        }
        set.start()
    }
}
