/*
 * Renders a row of selectable plan cards. Assigning planList clears the selection and both groups,
 * then rebuilds one equal-weight card per plan; the layout is shown only for two or three plans,
 * or for one plan when showWhenOne is set. Tapping a card assigns checkedIndex, whose setter moves
 * isSelected between children of planGroup and reports the chosen PlanItem through onPlanChanged.
 * Card backgrounds read isDark when they are built, so themeStyle must be set before planList.
 * Flag and price-unit placement is left to global layout listeners that run after planGroup is
 * measured.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.toPlanType
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.SelectedYourPlanLayoutBinding
import com.dorrefen.foreoapp.faqcare.databinding.ThreePlanSelectedLayoutBinding
import com.dorrefen.foreoapp.faqcare.databinding.TwoPlanSelectedLayoutBinding
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class SelectedYourPlanLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: SelectedYourPlanLayoutBinding

    /**
     * Read from the chooseYouPlan_showWhenOne attribute in init, defaulting to false. It is only
     * checked in renderPlanList, so a later change takes effect when planList is next assigned.
     */
    var showWhenOne: Boolean

    /**
     * Receives the plan at checkedIndex, or null when the index is -1 or outside planList.
     */
    var onPlanChanged: ((PlanItem?) -> Unit)? = null

    /**
     * Indexes both planList and the children of planGroup; -1 means nothing is selected.
     */
    var checkedIndex: Int = -1
        set(value) {
            // Setting -1 always passes this check, so assigning planList reports null even when
            // nothing was selected, while repeating a non-negative index does nothing. For
            // example, going from 0 to 2 deselects child 0, selects child 2 and passes
            // planList[2].
            if (value == -1 || field != value) {
                val oldSelectedIndex = field
                if (oldSelectedIndex != -1) {
                    setChckedStateForView(oldSelectedIndex, false)
                }

                if (value != -1) {
                    setChckedStateForView(value, true)
                }

                field = value
                onPlanChanged?.invoke(planList?.getOrNull(value))
            }
        }

    var themeStyle: ThemeStyle? = null
        set(value) {
            field = value
            // Only cards built after this assignment pick up the new isDark.
            isDark = AppThemeUtils.isDarkTheme(value)
        }

    private var isDark = false

    var planList: List<PlanItem>? = null
        set(value) {
            field = value
            // The reset runs before the rebuild, so the old child is deselected while it still
            // exists.
            checkedIndex = -1
            renderPlanList()
        }

    init {
        binding = SelectedYourPlanLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Recycling in finally releases the typed array even if reading fails.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SelectedYourPlanLayout, 0, 0)
        try {
            showWhenOne = typedArray.getBoolean(R.styleable.SelectedYourPlanLayout_chooseYouPlan_showWhenOne, false)
        } finally {
            typedArray.recycle()
        }
    }

    fun getPlanSize(): Int = planList?.size ?: 0

    fun getCheckedPlan(): PlanItem? = planList?.getOrNull(checkedIndex)

    /**
     * 设置计划选中与非选中视图状态
     */
    private fun setChckedStateForView(index: Int, isChecked: Boolean) {
        // getChildAt returns null for an index outside the children, so such an index changes
        // nothing.
        binding.planGroup.getChildAt(index)?.apply {
            isSelected = isChecked
        }
    }

    private fun renderPlanList() {
        // The view starts gone and only the branches below show it, so a null, empty or over-three
        // list shows nothing.
        this.visibility = View.GONE
        binding.planGroup.removeAllViews()
        binding.flagGroup.removeAllViews()
        when(getPlanSize()) {
            3 -> {
                this.visibility = View.VISIBLE
                // Every card except the last gets a 10 dp end margin: with three plans, indices 0
                // and 1 get 10 and index 2 gets 0.
                planList?.mapIndexed { index, planItem ->
                    addThreePlanView(index, planItem, if(index == getPlanSize() - 1) 0 else 10)
                }
                addFlagView()
                adjustThreePlanPriceUnitConstraint()
            }
            2 -> {
                this.visibility = View.VISIBLE
                planList?.mapIndexed { index, planItem ->
                    addThreePlanView(index, planItem, if(index == getPlanSize() - 1) 0 else 10)
                }
                addFlagView()
                adjustTwoPlanPriceUnitConstraint()
            }
            1 -> {
                // If showWhenOne is false, a single plan leaves the layout gone.
                if(showWhenOne) {
                    planList?.firstOrNull()?.let { planItem ->
                        this.visibility = View.VISIBLE
                        addThreePlanView(0, planItem, 10)
                        addPlaceholder()
                        addFlagView()
                        adjustTwoPlanPriceUnitConstraint()
                    }
                }
            }
        }
    }

    // The flags are placed once the plan group has been measured
    private fun addFlagView(marginStart: Int = 0) {
        val started: View = binding.planGroup
        started.viewTreeObserver.addOnGlobalLayoutListener(
            FlagViewAfterMeasuredListener(
                started,
                this,
                marginStart,
            )
        )
    }

    /**
     * Adds an invisible card of equal weight so that one plan fills half the row, as in the
     * two-card layout. INVISIBLE keeps the space that GONE would give up.
     */
    private fun addPlaceholder(): TwoPlanSelectedLayoutBinding {
        val binding = TwoPlanSelectedLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.apply {
            visibility = View.INVISIBLE
        }
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
            marginEnd = 0
        }
        this.binding.planGroup.addView(binding.root, params)
        return binding
    }

    private fun addTwoPlanView(index: Int, planItem: PlanItem, marginEnd: Int = 0): TwoPlanSelectedLayoutBinding {
        val binding = TwoPlanSelectedLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.apply {
            background = if (this@SelectedYourPlanLayout.isDark) {
                ResourcesCompat.getDrawable(this@SelectedYourPlanLayout.resources, R.drawable.ic_shape_dark_faqcare_choose_plan_bg, null)
            } else {
                ResourcesCompat.getDrawable(this@SelectedYourPlanLayout.resources, R.drawable.ic_shape_light_faqcare_choose_plan_bg, null)
            }
        }
        binding.planIcon.setPlanIcon(planItem.tips?.careImage, planItem.planForm)
        binding.planName.text = planItem.showName
        binding.price.text = planItem.showPrice
        binding.priceUnit.text = String.format("/%s", this.resources.getString(R.string.month))
        binding.root.apply {
            isSelected = false
            setSafeOnClickListener {
                this@SelectedYourPlanLayout.checkedIndex = index
            }
        }
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
            this.marginEnd = if(marginEnd > 0) dip2px(marginEnd) else 0
        }
        this.binding.planGroup.addView(binding.root, params)
        return binding
    }

    /**
     * Builds a card with a themed background, icon, name, price and a "/month" unit, then appends
     * it to planGroup at equal weight. The click handler captures index, so card order must match
     * plan order.
     */
    private fun addThreePlanView(index: Int, planItem: PlanItem, marginEnd: Int = 0): ThreePlanSelectedLayoutBinding {
        val binding = ThreePlanSelectedLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.apply {
            background = if (this@SelectedYourPlanLayout.isDark) {
                ResourcesCompat.getDrawable(this@SelectedYourPlanLayout.resources, R.drawable.ic_shape_dark_faqcare_choose_plan_bg, null)
            } else {
                ResourcesCompat.getDrawable(this@SelectedYourPlanLayout.resources, R.drawable.ic_shape_light_faqcare_choose_plan_bg, null)
            }
        }
        binding.planIcon.setPlanIcon(planItem.tips?.careImage, planItem.toPlanType)
        binding.planName.text = planItem.showName
        binding.price.text = planItem.showPrice
        binding.priceUnit.text = String.format("/%s", this.resources.getString(R.string.month))
        binding.root.apply {
            isSelected = false
            setSafeOnClickListener {
                this@SelectedYourPlanLayout.checkedIndex = index
            }
        }
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
            // The margin is given in dp and converted to pixels; zero or less means no margin.
            this.marginEnd = if(marginEnd > 0) dip2px(marginEnd) else 0
        }
        this.binding.planGroup.addView(binding.root, params)
        return binding
    }

    /**
     * Used both for two plans and for one plan plus placeholder, since each fills two cells.
     */
    private fun adjustTwoPlanPriceUnitConstraint() {
        val started: View = binding.planGroup
        started.viewTreeObserver.addOnGlobalLayoutListener(
            TwoPlanPriceUnitAfterMeasuredListener(
                started,
                this
            )
        )
    }

    private fun adjustThreePlanPriceUnitConstraint() {
        val started: View = binding.planGroup
        started.viewTreeObserver.addOnGlobalLayoutListener(
            ThreePlanPriceUnitAfterMeasuredListener(
                started,
                this
            )
        )
    }

}
