/*
 * Shows an optional title, a row of SegmentButtons built from a list of LevelValue, and a try-now
 * button. Assigning valueList clears the selection and rebuilds the row. A click goes to
 * onSegmentClick, which asks onIntercept first, then sets checkedIndex, whose setter flips button
 * states and fires onValueChanged. Button labels are translated from each value's showLevelKey, or
 * show the raw key when no translation exists. Styled attributes read in init set the title, title
 * and try-now visibility, and the row's aspect ratio.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat

import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.DynamicSegmentGroupBinding
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.SegmentButtonBinding
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class DynamicSegmentGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached, so the name, tryNow and segmentGroup views
     * are children of this layout.
     */
    private val binding: DynamicSegmentGroupBinding =
        DynamicSegmentGroupBinding.inflate(LayoutInflater.from(context), this, true)

    var onValueChanged: ((LevelValue?) -> Unit)? = null
    /**
     * Returning true cancels the click: checkedIndex stays as it was and onClickListener is not
     * called.
     */
    var onIntercept: ((checkedIndex: Int) -> Boolean)? = null
    var onTryNowClicked: (() -> Unit)? = null
    var onClickListener: ((checkedIndex: Int) -> Unit)? = null

    private var showName = true
        set(value) {
            field = value
            binding.name.visibility =
                if (value) View.VISIBLE else View.GONE
        }

    var name: CharSequence? = null
        set(value) {
            field = value
            binding.name.text = value
        }

    /**
     * A hidden try-now button is INVISIBLE rather than GONE, so it still takes up layout space;
     * showing it also widens the row's side and top margins.
     */
    private var isShowTryNow = false
        set(value) {
            field = value
            binding.tryNow.visibility =
                if (value) View.VISIBLE else View.INVISIBLE

            if (value) {
                binding.segmentGroup.setMargin(
                    DensityUtils.dp2px(25), DensityUtils.dp2px(20), DensityUtils.dp2px(25), 0
                )
            } else {
                binding.segmentGroup.setMargin(0, DensityUtils.dp2px(10), 0, 0)
            }
        }

    /**
     * Only swaps the button label between the stop and try-now strings; visibility is left to
     * isShowTryNow.
     */
    var isTryNowRunning = false
        set(value) {
            field = value
            binding.tryNow.text =
                getContext().getString(
                    if (value)
                        R.string.stop
                    else R.string.try_now
                )
        }

    var nameColor: Int = 0
        set(value) {
            field = value
            binding.name.setTextColor(value)
        }

    /**
     * A null or blank value leaves the row's current ratio in place.
     */
    var dimensionRatio: String? = null
        set(value) {
            field = value
            if (!value.isNullOrBlank()) {
                binding.segmentGroup.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.dimensionRatio = value
                }
            }
        }

    val valueSize: Int
        get() = valueList?.size ?: 0

    var valueList: List<LevelValue>? = null
        set(value) {
            field = value
            // Runs the checkedIndex setter while the old buttons still exist, so any old checked
            // button is cleared and onValueChanged gets null before the row is rebuilt.
            checkedIndex = -1
            renderValueList()
        }

    /**
     * Matching ignores case, so "high" selects a value keyed "HIGH"; a missing key or a null list
     * sets -1, which clears the selection.
     */
    var checkedTextKey: String?
        get() { return valueList?.getOrNull(checkedIndex)?.showLevelKey }
        set(value) {
            checkedIndex = valueList?.indexOfFirst {
                it.showLevelKey.equals(value, true)
            } ?: -1
        }

    /**
     * An index beyond the buttons is still stored: getChildAt returns null, so no button is
     * checked, and onValueChanged receives null.
     */
    var checkedIndex = -1
        set(value) {
            val oldIndex = field
            // Re-selecting the same button is ignored; -1 always clears and notifies
            if (value != -1 && value == oldIndex) return
            if (oldIndex != -1) {
                setCheckedStateForView(oldIndex, false)
            }
            if (value != -1) {
                setCheckedStateForView(value, true)
            }
            field = value
            // Fires on every accepted change, including each repeated assignment of -1.
            onValueChanged?.invoke(valueList?.getOrNull(value))
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.DynamicSegmentGroup, 0, 0).apply {
            try {
                getResourceId(R.styleable.DynamicSegmentGroup_segmentGroup_name, 0).let {
                    // A resource reference is resolved through this view's resources; otherwise
                    // the literal attribute text is used.
                    name =
                        if (it > 0) this@DynamicSegmentGroup.resources.getText(it) else getText(R.styleable.DynamicSegmentGroup_segmentGroup_name)
                }
                // The showName initializer does not run its setter, so the title's visibility is
                // first applied here, defaulting to hidden.
                showName = getBoolean(R.styleable.DynamicSegmentGroup_segmentGroup_showName, false)
                isShowTryNow =
                    getBoolean(R.styleable.DynamicSegmentGroup_segmentGroup_showTryNow, false)

                dimensionRatio = getString(R.styleable.DynamicSegmentGroup_segmentGroup_dimensionRatio)
            } finally {
                // Runs even if reading an attribute throws, so the TypedArray is always returned.
                recycle()
            }
        }

        setListener()
    }

    fun getCheckedShowText(): String? {
        return getTextByKey(checkedTextKey)
    }

    private fun setCheckedStateForView(index: Int, checked: Boolean) {
        val view = binding.segmentGroup.getChildAt(index)
        if (view is SegmentButton) {
            view.isChecked = checked
        }
    }

    /**
     * Returns null when index has no SegmentButton; the translated label of that value is passed
     * along.
     */
    fun setPlanIcon(
        index: Int,
        isShow: Boolean = false,
        url: String? = null,
        planType: String? = null
    ): Unit? {
        return (binding.segmentGroup.getChildAt(index) as? SegmentButton)?.setPlanIcon(
            isShow,
            url,
            planType,
            getTextByKey(valueList?.getOrNull(index)?.showLevelKey)
        )
    }

    private fun renderValueList() {
        binding.segmentGroup.removeAllViews()
        // Zero or null values fall to the else branch and add nothing. For four values: index 0
        // gets the left edge and a 1dp margin, 1 and 2 get the middle shape and a 1dp margin, and
        // 3 gets the right edge with no margin.
        when (valueSize) {
            1 -> addSegmentButton(
                0, R.drawable.radio_button_curve_edge, levelValue = valueList?.firstOrNull()
            )
            2 -> {
                addSegmentButton(0, R.drawable.radio_button_curve_edge_left, 1, valueList?.firstOrNull())
                addSegmentButton(
                    1, R.drawable.radio_button_curve_edge_right, levelValue = valueList?.lastOrNull()
                )
            }
            else -> valueList?.forEachIndexed { index, levelValue ->
                // Edge drawable and end margin depend on the button's position
                val (backgroundResId, marginEnd) = when (index) {
                    0 -> R.drawable.radio_button_curve_edge_left to 1
                    valueSize - 1 -> R.drawable.radio_button_curve_edge_right to 0
                    else -> R.drawable.radio_button_curve_edge_midle to 1
                }
                addSegmentButton(index, backgroundResId, marginEnd, levelValue)
            }
        }
    }

    /**
     * Each button keeps the index it was created with, so a click maps back to its valueList
     * position until the row is rebuilt.
     */
    private fun addSegmentButton(
        index: Int,
        backgroundResId: Int,
        marginEnd: Int = 0,
        levelValue: LevelValue?
    ): SegmentButton {
        val button = SegmentButtonBinding.inflate(LayoutInflater.from(context)).root
        button.text = getTextByKey(levelValue?.showLevelKey)
        button.background = AppCompatResources.getDrawable(context, backgroundResId)
        // With one line, text auto-sizes between 5sp and 14sp in 1sp steps so long labels fit.
        button.isChecked = false
        button.maxLines = 1
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            button, 5, 14, 1, TypedValue.COMPLEX_UNIT_SP
        )
        button.setOnClickListener {
            onSegmentClick(index)
        }
        // Zero width with weight 1 splits the row evenly between all buttons.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
        // marginEnd is given in dp and converted here; zero skips the conversion.
        params.marginEnd = if (marginEnd > 0) dip2px(marginEnd) else 0
        binding.segmentGroup.addView(button, params)
        return button
    }

    fun setupColors(
        selectedBackgroundColor: Int?,
        unSelectedBackgroundColor: Int?,
        selectedTextColor: Int?,
        unSelectedTextColor: Int?
    ) {
        // Only styles buttons that exist now; buttons created by a later valueList assignment do
        // not get these colors.
        binding.segmentGroup.children.filter { it is SegmentButton }.forEach { view ->
            (view as SegmentButton).setupColors(
                selectedBackgroundColor,
                unSelectedBackgroundColor,
                selectedTextColor,
                unSelectedTextColor
            )
        }
    }

    private fun onSegmentClick(index: Int) {
        if (onIntercept?.invoke(index) == true) return
        // Set before onClickListener runs, so that listener already sees the new selection.
        checkedIndex = index
        onClickListener?.invoke(index)
    }

    private fun getTextByKey(key: String?): String? {
        // Null or empty keys give null text rather than a lookup.
        if (key.isNullOrEmpty()) return null
        // Falls back to the key itself when no translation is available
        return AppResourcePhilologyRepositoryFactory.myPhilologyRepository
            ?.getTextOrNull(key)
            ?.toString()
            ?: key
    }

    private fun setListener() {
        // The tap only forwards to onTryNowClicked; running state must be set by the caller
        // through isTryNowRunning.
        binding.tryNow.setSafeOnClickListener {
            onTryNowClicked?.invoke()
        }
    }
}
