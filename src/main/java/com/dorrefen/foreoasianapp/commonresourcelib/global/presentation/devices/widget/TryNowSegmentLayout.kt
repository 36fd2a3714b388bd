/*
 * A row with a label, a segment group of levels and a Try Now button, whose colours and
 * clickability follow the `disable` flag. The constructor inflates the layout and reads the XML
 * attributes for divider, colours, label and button visibility. It then sets `disable = false` to
 * paint the enabled colours, and wires the button to `onTryNowClicked`. Assigning `levelList`
 * fills the segment group with one value per level. The segment's intercept hook reads `disable`
 * at call time, so toggling the flag later also changes how the segment behaves without another
 * render.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrefen.common.model.common.LevelsParameter
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.TryNowSegmentLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class TryNowSegmentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DisableWidget {

    private var disableColor: Int = 0
    private var labelColor: Int = 0
    private var disableBackgroundColor: Int = 0
    /**
     * Attaches to this view at construction. It must be declared above the `init` block, because
     * property initialisers and `init` blocks run in source order and `init` uses the binding.
     */
    private val binding =
        TryNowSegmentLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every assignment, including null, rebuilds the segment's values through `render()`.
     */
    var levelList: List<LevelsParameter>? = null
        set(value) {
            field = value
            render()
        }

    val segment: DynamicSegmentGroup get() = binding.lightSegment

    /**
     * Only swaps the button text between stop and try now. The caller sets this flag; clicking the
     * button does not change it.
     */
    var isTryNowRunning: Boolean = false
        set(value) {
            field = value
            binding.tryNow.text =
                if (isTryNowRunning) context.getString(R.string.stop) else context.getString(R.string.try_now)
        }

    var label: CharSequence?
        get() = binding.label.text
        set(value) {
            binding.label.text = value
        }

    init {
        // Each attribute falls back to a default when absent: dividers and the button are shown,
        // and the colours come from the library's colour resources.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TryNowSegmentLayout, 0, 0
        )
        try {
            val showDivider = typedArray.getBoolean(
                R.styleable.TryNowSegmentLayout_tryNow_segment_showDivider, true
            )
            binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE

            disableColor = typedArray.getColor(
                R.styleable.TryNowSegmentLayout_tryNow_segment_disableColor,
                getColor(R.color.color_b6b5b5)
            )

            labelColor = typedArray.getColor(
                R.styleable.TryNowSegmentLayout_tryNow_segment_labelColor,
                getColor(R.color.color_445461)
            )

            disableBackgroundColor = typedArray.getColor(
                R.styleable.TryNowSegmentLayout_tryNow_segment_disableBackgroundColor,
                getColor(R.color.color_e4e5e6)
            )

            val labelRes = typedArray.getResourceId(
                R.styleable.TryNowSegmentLayout_tryNow_segment_label, 0
            )
            // A resource reference is resolved through resources, and a literal string in XML is
            // read as text. With neither, the label is null.
            label = if (labelRes > 0) typedArray.resources.getText(labelRes)
            else typedArray.getText(R.styleable.TryNowSegmentLayout_tryNow_segment_label)

            val showTryNow = typedArray.getBoolean(
                R.styleable.TryNowSegmentLayout_tryNow_segment_showTryNow, true
            )
            // INVISIBLE rather than GONE, so the hidden button still takes its space and the
            // layout does not shift.
            binding.tryNow.visibility = if (showTryNow) View.VISIBLE else View.INVISIBLE

            // Runs the `disable` setter to apply the enabled colours. The `= false` initialiser on
            // the property only sets the backing field and never calls the setter.
            apply { disable = false }
        } finally {
            // Recycled in `finally` so the typed array is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }

        setListener()
    }

    private fun render() {
        // Each `levelIndex` is the list position, e.g. the third level gets 2. A null list passes null.
        binding.lightSegment.valueList = levelList?.mapIndexed { index, parameter ->
            LevelValue(commandValue = parameter.lightParameters, levelIndex = index, showLevelKey = parameter.showKey)
        }
        // The lambda reads `disable` each time the segment calls it, not once here.
        binding.lightSegment.onIntercept = { disable }
    }

    private fun setListener() {
        // `onTryNowClicked` is read at click time, so a callback assigned after construction still
        // fires. A null callback makes the click do nothing.
        binding.tryNow.setSafeOnClickListener {
            onTryNowClicked?.invoke()
        }
    }

    /**
     * Each assignment repaints the label, the button and the segment colours, even if the value
     * did not change.
     */
    override var disable = false
        set(value) {
            field = value
            binding.label.setTextColor(if (field) disableColor else labelColor)
            binding.tryNow.setTextColor(if (field) disableColor else context.getThemeAttrColor(R.attr.deviceresourceMinusPlusTextColor2))
            binding.tryNow.backgroundTintList =
                ColorStateList.valueOf(if (field) disableBackgroundColor else context.getColor(R.color.color_8fdddf))
            binding.lightSegment.setupColors(
                context.getColor(if (field) R.color.color_e4e5e6 else R.color.color_90dddf),
                context.getColor(if (field) R.color.color_e9ebec else R.color.color_eaecee),
                context.getColor(if (field) R.color.color_a3a3a3 else R.color.color_314451),
                context.getColor(if (field) R.color.color_b6b5b5 else R.color.color_57778E)
            )
            // Turning the button off stops its clicks from reaching `onTryNowClicked` while
            // disabled.
            binding.tryNow.isEnabled = !field
        }

    var onTryNowClicked: (() -> Unit)? = null

    private fun getColor(id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

}
