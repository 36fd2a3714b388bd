package com.dorrefen.foreoapp.faqcare.presentation

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.FaqCareNestedScrollView
import com.dorrefen.foreoapp.faqcare.customview.FaqCarePage
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.premiumdialog.children.PremiumAIAssistantPreviewFragment
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.premiumdialog.children.PremiumPreviewBean
import com.dorrefen.foreoapp.faqcare.utils.FragmentUtils
import com.dorrefen.foreoapp.faqcare.utils.visible
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.dip2px
import com.dorrefen.foreoasianapp.appresourcelib.utils.setSafeOnClickListener

class FaqCareOrderFragment : AppResourceBaseFragment() {

    companion object

    private var fromAdvancedSetting: Boolean = false

    private var topSpaceHeight: Float = 0f
    private var previewTreatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null
    private var treatmentSettingVisibleHeight: Int = 0
    private var isChoosePlanCardVisible: Boolean = false

    private fun createFaqCarePreviewTreatmentSettingsView(planIndex: Int) {
        // Without the advanced-setting entry nothing happens: no container is cleared and the
        // scroll, translations and bottom space are left as they are.
        if (!fromAdvancedSetting) return
        // The previous settings view is told it is hidden before the container is cleared and the
        // view is replaced.
        previewTreatmentStepSettingsView?.onViewVisible(false)
        context?.let {
            val treatmentView = view?.findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer)
            if (treatmentView != null) {
                treatmentView.removeAllViews()
                // A missing plans list or an out-of-range planIndex gives null, the same as a plan
                // without treatment settings, and leads to the collapsed layout.
                previewTreatmentStepSettingsView = getArgs().device.plans?.getOrNull(planIndex)?.let { plan ->
                    if ((plan.showTreatmentSettings == 1)) {
                        val view = FaqCareConfig.createFaqCareTreatmentStepSettingsView(
                            it,
                            device = getArgs().device,
                            planIndex = planIndex,
                            themeStyle = themeStyle ?: FaqCareConfig.themeStyle
                        )
                        view?.also { treatmentStepSettingsView ->
                            if (treatmentStepSettingsView.layoutParams == null) {
                                treatmentStepSettingsView.layoutParams =
                                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            }
                            treatmentStepSettingsView.setFaqCarePage(
                                FaqCarePage.Order(
                                    plan.showName,
                                    false,
                                    448f,
                                    fromAdvancedSetting,
                                    getArgs().treatmentKey
                                )
                            )
                        }
                    } else {
                        null
                    }
                }
                previewTreatmentStepSettingsView?.let { treatmentView.addView(it) }
            }
            // Runs even when the container is not found, but then it changes nothing.
            initPreviewTreatmentSettingsView()
        }
    }

    private fun initPreviewTreatmentSettingsView() {
        context?.let {
            val treatmentView = view?.findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer)
            if (treatmentView != null) {
                // With no settings view, every offset from the expanded case is undone: scroll
                // slop 0, full alpha, zero translation and a 40 dip bottom space.
                if (previewTreatmentStepSettingsView == null) {
                    requireView().findViewById<FaqCareNestedScrollView>(R.id.scrollView).setStopScrollSlop(0)
                    treatmentView.visible(false)
                    requireView().findViewById<ImageView>(R.id.choosePlanIconView).alpha = 1f
                    requireView().findViewById<TextView>(R.id.choosePlanTitleView).alpha = 1f
                    requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY = 0f
                    requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY = 0f
                    requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY = 0f
                    requireView().findViewById<Space>(R.id.bottomSpace).updateLayoutParams {
                        height = it.dip2px(40f)
                    }
                    treatmentView.setOnClickListener(null)
                    logEventPlanDetailEnter()
                } else {
                    previewTreatmentStepSettingsView?.onViewVisible(true)
                    treatmentView.visible(true)
                    requireView().findViewById<ImageView>(R.id.choosePlanIconView).alpha = 0f
                    requireView().findViewById<TextView>(R.id.choosePlanTitleView).alpha = 0f
                    // 获取定制区域高度
                    treatmentView.post {
                        // The fragment may be detached or its view destroyed before the posted
                        // block runs.
                        if (isAdded && getView() != null) {
                            val height = treatmentView.measuredHeight
                            // With a visible height of 300 and a measured height of 500, the card,
                            // icon and title move up by 200 px. They stay in place when the card
                            // is not visible.
                            val translationHeight = if (isChoosePlanCardVisible) {
                                (treatmentSettingVisibleHeight - height).toFloat()
                            } else {
                                0f
                            }
                            requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY = translationHeight
                            requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY = translationHeight
                            requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY = translationHeight
                            // 设置底部空白区域最小高度
                            requireView().findViewById<Space>(R.id.bottomSpace).updateLayoutParams {
                                // Leaves room for the shifted icon and title: 40 dip plus both
                                // measured heights plus 16 dip.
                                height = it.dip2px(40f) +
                                    requireView().findViewById<ImageView>(R.id.choosePlanIconView).measuredHeight +
                                    requireView().findViewById<TextView>(R.id.choosePlanTitleView).measuredHeight +
                                    it.dip2px(16f)
                            }
                            // Scrolling stops just past the settings area and the top space,
                            // converted to pixels.
                            requireView().findViewById<FaqCareNestedScrollView>(R.id.scrollView).setStopScrollSlop(
                                height + it.dip2px(topSpaceHeight)
                            )
                        }
                    }
                    // A tap scrolls to the same offset used for the stop slop, which moves the
                    // settings area out of view.
                    treatmentView.setSafeOnClickListener { _ ->
                        getView()?.findViewById<FaqCareNestedScrollView>(R.id.scrollView)?.let { view ->
                            view.smoothScrollTo(
                                0,
                                treatmentView.measuredHeight + it.dip2px(topSpaceHeight)
                            )
                        }
                    }
                }
                // In both cases the scroll returns to the top after the layout changes.
                view?.findViewById<FaqCareNestedScrollView>(R.id.scrollView)?.smoothScrollTo(0, 0)
            }
        }
    }

    private fun createFaqCareTreatmentAIAssistantView(planIndex: Int) {
        context?.let {
            val treatmentAIAssistantView = getArgs().device.plans?.getOrNull(planIndex)?.let { plan ->
                if (plan.isAiAssistant == 1) {
                    val bean = PremiumPreviewBean(
                        showName = plan.showName,
                        image = plan.tips?.careImage,
                        planType = plan.planType,
                        logo = plan.aiAssistant?.image,
                        aiAssistantTitle = plan.aiAssistant?.subTitle,
                        aiAssistantContent = plan.aiAssistant?.content
                    )
                    PremiumAIAssistantPreviewFragment.newInstance(themeStyle, bean)
                } else {
                    null
                }
            }
            // The layout is shown only when a preview fragment was built. Without one, the
            // container keeps whatever fragment it already holds.
            requireView().findViewById<LinearLayout>(R.id.llTreatmentAIAssistantLayout).visible(treatmentAIAssistantView != null)
            treatmentAIAssistantView?.let { fragment ->
                FragmentUtils.replace(
                    childFragmentManager,
                    fragment,
                    R.id.treatmentAIAssistantContainer
                )
            }
        }
    }
}
