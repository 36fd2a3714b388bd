package com.dorrefen.foreoapp.faqcare.presentation

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.ChoosePlanCardView
import com.dorrefen.foreoapp.faqcare.customview.FaqCarePage
import com.dorrefen.foreoapp.faqcare.customview.FaqCareToolbar
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView
import com.dorrefen.foreoapp.faqcare.customview.ProModeCardView
import com.dorrefen.foreoapp.faqcare.customview.setBackViewColor
import com.dorrefen.foreoapp.faqcare.customview.setCloseViewColor
import com.dorrefen.foreoapp.faqcare.customview.setTitleTextColor
import com.dorrefen.foreoapp.faqcare.utils.visible
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Setup depends on two flags: fromAdvancedSetting is checked first and overrides isProMode for
 * both the toolbar and the settings layout.
 */
class FaqCareOrderFragment : AppResourceBaseFragment() {
    private var fromAdvancedSetting = false
    private var isProMode = false
    private var treatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null

    private fun initToolBar() {
        if (fromAdvancedSetting) {
            // With the app bar hidden, the root no longer reserves space for the system window
            // insets.
            requireView().findViewById<ConstraintLayout>(R.id.faqCareRootView).fitsSystemWindows = false
            requireView().findViewById<AppBarLayout>(R.id.appbar_layout).visible(false)
        } else {
            if (isProMode) {
                requireView().findViewById<AppBarLayout>(R.id.appbar_layout).visible(false)
                requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar)
                    .visibility = View.VISIBLE

                // One theme color is read once and used for the title, back and close views so
                // they match.
                val mainColor =
                    getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor)

                requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setTitleTextColor(mainColor)
                requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setBackViewColor(ColorStateList.valueOf(mainColor))
                requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setCloseViewColor(ColorStateList.valueOf(mainColor))

                updateToolBar(true)
            } else {
                requireView().findViewById<AppBarLayout>(R.id.appbar_layout).visible(true)
                requireView().findViewById<AppResourceToolbar>(R.id.toolbar).visible(true)

                requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).title =
                    resources.getString(R.string.choose_plan)
                requireView().findViewById<TextView>(R.id.choosePlanTitleView).text = resources.getString(R.string.choose_plan)


                requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).setCollapsedTitleTextColor(
                    ColorStateList.valueOf(
                        getThemeAttrColor(
                            com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor
                        )
                    )
                )
                requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).setExpandedTitleTextColor(
                    ColorStateList.valueOf(
                        getThemeAttrColor(
                            com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor
                        )
                    )
                )
                // The blank title avoids repeating the heading that the collapsing toolbar layout
                // already shows.
                requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.text = ""
                requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.isAllCaps =
                    true
                requireView().findViewById<AppResourceToolbar>(R.id.toolbar).setClickListenersRight {
                    onBackPressed()
                }
            }
        }
    }


    private fun initSettingView() {
        if (fromAdvancedSetting) {
            requireView().findViewById<Group>(R.id.choosePlanTitleGroup).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer).visibility =
                View.VISIBLE

            // A null backgroundColor falls back to the theme's appResourceBackground; the same
            // color goes to all three views so they match.
            requireView().findViewById<ConstraintLayout>(R.id.faqCareRootView).setBackgroundColor(
                backgroundColor ?: getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.appResourceBackground)
            )
            requireView().findViewById<LinearLayoutCompat>(R.id.faqCareContainerView).backgroundTintList =
                ColorStateList.valueOf(
                    backgroundColor ?: getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.appResourceBackground)
                )
            requireView().findViewById<ConstraintLayout>(R.id.button_hint_view).setBackgroundColor(
                backgroundColor ?: getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.appResourceBackground)
            )
        } else {
            if (isProMode) {
                // Pro mode draws on a transparent root so the content behind it shows through.
                requireView().findViewById<ConstraintLayout>(R.id.faqCareRootView).setBackgroundColor(Color.TRANSPARENT)
                requireView().findViewById<Group>(R.id.choosePlanTitleGroup).visibility = View.VISIBLE

                requireView().findViewById<ProModeCardView>(R.id.proModeCardView).visibility =
                    View.VISIBLE

                requireView().findViewById<ConstraintLayout>(R.id.previewCardView).visibility =
                    View.VISIBLE

                // The preview plan card shows only when there are exactly two plans; null or any
                // other count hides it.
                requireView().findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView).visibility =
                 if (args.device.plans != null && args.device.plans!!.size == 2) View.VISIBLE else View.GONE

                requireView().findViewById<ProModeCardView>(R.id.previewProModeCardView).visibility =
                    View.VISIBLE
            } else {
                // The standard plan page hides the title group and the preview settings container.
                requireView().findViewById<Group>(R.id.choosePlanTitleGroup).visibility = View.GONE

                requireView().findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer).visibility =
                    View.GONE

            }
        }
    }

    /**
     * Rebuilds the settings view for the plan at planIndex and shows the container only if a view
     * was made.
     */
    private fun createFaqCareTreatmentSettingsView(planIndex: Int) {
        // Does nothing while the fragment has no context.
        context?.run outer@{
            requireView().findViewById<FrameLayout>(R.id.treatmentSettingsContainer)?.run {
                // Clearing first keeps repeated calls from stacking views in the container.
                this.removeAllViews()

                // A view is made only if planIndex is in range and that plan's
                // showTreatmentSettings is 1. In every other case, and when the factory returns
                // null, the field becomes null, which also drops any earlier view.
                treatmentStepSettingsView = args.device.plans?.getOrNull(planIndex)
                    ?.takeIf { it.showTreatmentSettings == 1 }?.let {
                        FaqCareConfig.createFaqCareTreatmentStepSettingsView(
                            this@outer,
                            args.device, integer = planIndex, themeStyle = themeStyle ?: FaqCareConfig.themeStyle
                        )?.also { view ->

                            if (view.layoutParams == null) {
                                // Default params are applied only when the factory set none: full
                                // width, height wrapping the content.
                                view.layoutParams = ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }

                            view.setFaqCarePage(
                                FaqCarePage.Order(
                                    it.showName,
                                    args.device.plans?.getOrNull(planIndex)?.isAiAssistant?.let { isAssistant ->  isAssistant != 1 } ?: true,
                                    cornerRadius = 448f,
                                    fromAdvancedSetting = fromAdvancedSetting,
                                    treatmentKey = args.treatmentKey
                                )
                            )
                        }
                    }

                // The container collapses when there is nothing to show.
                visibility = if (treatmentStepSettingsView != null) View.VISIBLE else View.GONE

                treatmentStepSettingsView?.let {
                    addView(it)
                }
            }
        }
    }

}
