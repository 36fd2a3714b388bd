package com.dorrefen.foreoapp.faqcare.presentation

/**
 * The plan cards' click: 0 chooses the first plan, 1 the second. The order screen redraws itself
 * for the chosen plan when the index changes.
 */
class FaqCareOrderFragmentChoosePlanOnClickListener(
    private val fragment: FaqCareOrderFragment
) : (Int) -> Unit {
    override fun invoke(planIndex: Int) {
        fragment.mViewModelGlobal.planIndex.value = planIndex
    }
}
