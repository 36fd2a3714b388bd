/*
 * A custom ConstraintLayout that inflates its own layout and shows an intensity number and a
 * duration text whose last character is drawn at 0.6 of the text size. A private State value
 * drives buildView: the two selection states tint the background and the divider line, while
 * UpdateState rewrites both numbers. The view starts not selected, showing the defaults. Callers
 * read the stored numbers back through getIntensity and getDuration. setDurationText changes only
 * the shown text, and resetDefaultValue redraws both texts from the stored numbers.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.cleansing

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

class CleansingDIView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    sealed class State {
        data object SelectedState: State()
        data object NotSelectedState: State()
        data class UpdateState(val intensity: Int, val duration: Int): State()
    }

    /**
     * Assigned in setInitialState during init, before any buildView call reads it.
     */
    private lateinit var state: State
    /**
     * Holds the last selection given to setSelectedState. updateState replaces state but keeps
     * this flag, so a later call with the same value is still ignored.
     */
    private var selectedView = false
    private var selectedColor = ContextCompat.getColor(context, R.color.lightCyan)
    private var notSelectedColor = ContextCompat.getColor(context, R.color.global_lightest_grey)
    private var intensityNumber = DEFAULT_INTENSITY
    private var durationNumber = DEFAULT_DURATION

    init {
        LayoutInflater.from(context).inflate(R.layout.global_cleansing_d_i_view, this, true)
        setInitialState()
    }

    private fun setInitialState() {
        state = State.NotSelectedState
        // Stores and shows the defaults first; buildView then applies the not-selected tint.
        updateView(DEFAULT_INTENSITY, DEFAULT_DURATION)
        buildView()
    }

    private fun buildView() {
        // The UpdateState branch casts again because Kotlin does not smart-cast a mutable
        // property.
        when(state) {
            is State.SelectedState -> setSelectedView()
            is State.NotSelectedState -> setNotSelectedView()
            is State.UpdateState -> updateView((state as State.UpdateState).intensity, (state as State.UpdateState).duration)
        }
    }

    private fun updateView(intensity: Int, duration: Int) {
        intensityNumber = intensity
        durationNumber = duration
        findViewById<TextView>(R.id.intensity_text).text = intensity.toString()
        // setDurationUnitSize must follow each rewrite, or the new text keeps the last character
        // at full size.
        findViewById<TextView>(R.id.duration_text).text = String.format(context.getString(R.string.number_seconds_android), durationNumber, context.getString(R.string.seconds_unit_final))
        setDurationUnitSize()
    }

    fun setIntensity(intensity: Int) {
        intensityNumber = intensity
        findViewById<TextView>(R.id.intensity_text).text = intensity.toString()
    }

    fun setDuration(duration: Int) {
        durationNumber = duration
        findViewById<TextView>(R.id.duration_text).text = String.format(context.getString(R.string.number_seconds_android), durationNumber, context.getString(R.string.seconds_unit_final))
        setDurationUnitSize()
    }

    private fun setSelectedView() {
        // SRC_ATOP tints only the drawn pixels of the background, so its shape is kept.
        findViewById<ConstraintLayout>(R.id.cleansing_background_layout).background.setColorFilter(
            PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP)
        )
        findViewById<View>(R.id.line).setBackgroundResource(R.color.slate)
    }

    private fun setNotSelectedView() {
        findViewById<ConstraintLayout>(R.id.cleansing_background_layout).background.setColorFilter(
            PorterDuffColorFilter(notSelectedColor, PorterDuff.Mode.SRC_ATOP)
        )
        findViewById<View>(R.id.line).setBackgroundResource(R.color.dark_d8d8d8)
    }

    fun getDuration() = durationNumber
    fun getIntensity() = intensityNumber

    fun updateState(intensity: Int, duration: Int) {
        state = State.UpdateState(intensity, duration)
        buildView()
    }

    fun setSelectedState(selected: Boolean) {
        // Skips a rebuild when the selection is unchanged, so calling setSelectedState(true) twice
        // tints only once.
        if (selectedView != selected) {
            selectedView = selected
            state = if (selected) State.SelectedState else State.NotSelectedState
            buildView()
        }
    }

    /**
     * durationNumber is left alone, so getDuration still returns the stored value until
     * resetDefaultValue or setDuration runs.
     */
    fun setDurationText(duration: Int) {
        findViewById<TextView>(R.id.duration_text).text =
            String.format(
                context.getString(R.string.number_seconds_android),
                duration,
                context.getString(R.string.seconds_unit_final)
            )
        setDurationUnitSize()
    }

    fun setDurationUnitSize() {
        val spannableString = SpannableString(findViewById<TextView>(R.id.duration_text).text)
        // The span covers only the final character. For a text size of 40 px, it is 40 × 0.6 = 24
        // px.
        spannableString.setSpan(
            AbsoluteSizeSpan((findViewById<TextView>(R.id.duration_text).textSize.times(0.6)).toInt()),
            findViewById<TextView>(R.id.duration_text).text.length - 1, // 0.6 times the orig size
            findViewById<TextView>(R.id.duration_text).text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.duration_text).text = spannableString
    }

    /**
     * Restores both texts from the stored numbers, undoing any value shown through
     * setDurationText.
     */
    fun resetDefaultValue() {
        findViewById<TextView>(R.id.intensity_text).text = intensityNumber.toString()
        findViewById<TextView>(R.id.duration_text).text =
            String.format(
                context.getString(R.string.number_seconds_android),
                durationNumber,
                context.getString(R.string.seconds_unit_final)
            )
        setDurationUnitSize()
    }


    companion object {
        /**
         * These defaults seed the fields and are shown again by setInitialState.
         */
        const val DEFAULT_INTENSITY = 8
        const val DEFAULT_DURATION = 15
    }
}
