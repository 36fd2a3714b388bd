package com.dorrefen.foreoapp.faqcare.presentation

import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.FaqCareNestedScrollView
import com.dorrefen.foreoapp.faqcare.customview.FaqCareToolbar
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView
import com.dorrefen.foreoapp.faqcare.customview.ProModeCardView
import com.dorrefen.foreoapp.faqcare.customview.isBackVisible
import com.dorrefen.foreoapp.faqcare.customview.isCloseVisible
import com.dorrefen.foreoapp.faqcare.customview.setBackVisible
import com.dorrefen.foreoapp.faqcare.customview.setCloseVisible
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.dip2px
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.max
import kotlin.math.min

class FaqCareOrderFragment : AppResourceBaseFragment() {

    companion object {
        /**
         * Passed through dip2px, so it is converted to pixels before use.
         */
        const val FAQCARE_GUIDE_PROMPT_OFFSET_PX = 16.0f
    }

    private var isChoosePlanCardVisible = false
    var behaviorSlideOffset: Float = 0.0f
    /**
     * In dp, and converted with dip2px wherever it is used.
     */
    private var topSpaceHeight: Float = 0.0f
    /**
     * Zero makes the parallax update return without changes.
     */
    private var treatmentSettingVisibleHeight: Int = 0

    private var previewTreatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null
    private var treatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null

    private var behavior: BottomSheetBehavior<LinearLayoutCompat>? = null

    private fun updateToolBar(isCloseStyle: Boolean) {
        if (isCloseStyle) {
            // Acts only when the style actually changes, so repeated scroll callbacks do not reset
            // the toolbar and tint.
            if (view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.isCloseVisible() != true) {
                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.setCloseVisible(true)

                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.setBackVisible(false)
                view?.findViewById<LinearLayoutCompat>(R.id.faqCareContainerView)
                    ?.backgroundTintList = ColorStateList.valueOf(
                    getThemeAttrColor(
                        com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalCardBackgroundColor2
                    )
                )
            }
        } else {
            if (view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.isBackVisible() != true) {
                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.setCloseVisible(false)
                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)?.setBackVisible(true)
                // The back style clears the tint that the close style sets.
                view?.findViewById<LinearLayoutCompat>(R.id.faqCareContainerView)
                    ?.backgroundTintList = null
            }
        }
    }

    private fun dispatchScrollState(
        faqScrollState: FaqCareNestedScrollView.ScrollState,
        scrollY: Int,
        scrollUp: Boolean = true
    ) {
        treatmentCardViewScrollStateUpdate(faqScrollState, scrollY, scrollUp)
        proModeCardViewScrollStateUpdate(faqScrollState, scrollY, scrollUp)
    }

    private fun proModeCardViewScrollStateUpdate(
        faqScrollState: FaqCareNestedScrollView.ScrollState,
        scrollY: Int,
        scrollUp: Boolean = true
    ) {
        view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)?.let { previewProModeCardView ->
            if (previewProModeCardView.visibility == View.VISIBLE) {
                when (faqScrollState) {
                    FaqCareNestedScrollView.ScrollState.IDLE -> {
                        // An idle scroll while the sheet has not slid forces it expanded and stops
                        // dragging. Dragging is not re-enabled anywhere here.
                        if (behaviorSlideOffset <= 0f) {

                            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            behavior?.isDraggable = false
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun treatmentCardViewScrollStateUpdate(
        faqScrollState: FaqCareNestedScrollView.ScrollState,
        scrollY: Int,
        scrollUp: Boolean = true
    ) {
        view?.findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer)
            ?.let { previewTreatmentSettingsContainer ->
                if (previewTreatmentSettingsContainer.visibility == View.VISIBLE) {
                    previewTreatmentStepSettingsView?.let {
                        when (faqScrollState) {
                            FaqCareNestedScrollView.ScrollState.IDLE -> {
                                // Visibility is re-evaluated at the position scrolling stopped,
                                // before any snap starts.
                                updateTreatmentSettingsViewVisible()
                                context?.let { ctx ->
                                    val finalScrollY =
                                        previewTreatmentSettingsContainer.measuredHeight + dip2px(
                                            ctx,
                                            topSpaceHeight
                                        )
                                    // Idle short of finalScrollY snaps the scroll: up goes to
                                    // container height plus top space in px, down goes to 0. The
                                    // plan-detail event is logged only on the upward snap.
                                    if (scrollY < finalScrollY) {

                                        if (scrollUp) {
                                            logEventPlanDetailEnter()
                                        }
                                        view?.findViewById<FaqCareNestedScrollView>(R.id.scrollView)
                                            ?.smoothScrollTo(
                                                0, if (scrollUp.not()) {
                                                    0
                                                } else {
                                                    finalScrollY
                                                }
                                            )
                                    }
                                }
                            }

                            else -> {

                                // Any non-idle state reports both settings views as hidden. Only
                                // IDLE re-checks them.
                                treatmentStepSettingsView?.onViewVisible(false)
                                previewTreatmentStepSettingsView?.onViewVisible(false)
                            }
                        }
                    }
                }
            }
    }

    private fun updateTreatmentSettingsViewVisible() {
        val scrollBounds = Rect()
        view?.findViewById<FaqCareNestedScrollView>(R.id.scrollView)?.getHitRect(
            scrollBounds
        )

        view?.findViewById<FrameLayout>(R.id.treatmentSettingsContainer)
            ?.let { treatmentSettingsContainer ->
                if (treatmentSettingsContainer.visibility == View.VISIBLE && treatmentSettingsContainer.getLocalVisibleRect(
                        scrollBounds
                    )
                ) {
                    // getLocalVisibleRect overwrites scrollBounds with the visible part in the
                    // container's own coordinates. "Visible" therefore means the shown part
                    // reaches three quarters of its height, for example 150 of 200. Below that,
                    // nothing is reported and the previous state stays.
                    if (scrollBounds.bottom >= treatmentSettingsContainer.height * 3 / 4) {

                        treatmentStepSettingsView?.onViewVisible(true)
                    }
                } else {

                    treatmentStepSettingsView?.onViewVisible(false)
                }
            }

        view?.findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer)
            ?.let { previewTreatmentSettingsContainer ->
                if (previewTreatmentSettingsContainer.visibility == View.VISIBLE) {
                    if (previewTreatmentSettingsContainer.getLocalVisibleRect(scrollBounds)) {
                        if (scrollBounds.bottom >= previewTreatmentSettingsContainer.height * 3 / 4) {

                            previewTreatmentStepSettingsView?.onViewVisible(true)
                        }
                    } else {

                        previewTreatmentStepSettingsView?.onViewVisible(false)
                    }
                }
            }
    }

    /**
     * Moves faqCareView, the choose-plan icon and the title by identical amounts, so they travel
     * as one block.
     */
    private fun advancedSettingViewParallaxScrollUpdate(scrollY: Int) {
        context?.let { ctx ->
            view?.findViewById<FrameLayout>(R.id.previewTreatmentSettingsContainer)
                ?.let { previewTreatmentSettingsContainer ->
                    if (previewTreatmentSettingsContainer.visibility == View.VISIBLE) {
                        previewTreatmentStepSettingsView?.let {
                            val space = dip2px(ctx, topSpaceHeight)
                            val treatmentSettingMeasuredHeight =
                                previewTreatmentSettingsContainer.measuredHeight
                            // Zero measured heights mean layout has not happened yet. Returning
                            // here leaves translations and alpha untouched, and it keeps
                            // targetScrollY nonzero for the alpha division below.
                            if (treatmentSettingMeasuredHeight == 0) {
                                return
                            }
                            val choosePlanIconMeasuredHeight =
                                requireView().findViewById<ImageView>(R.id.choosePlanIconView).measuredHeight
                            if (choosePlanIconMeasuredHeight == 0) {
                                return
                            }
                            val choosePlanTitleMeasuredHeight =
                                requireView().findViewById<TextView>(R.id.choosePlanTitleView).measuredHeight
                            if (choosePlanTitleMeasuredHeight == 0) {
                                return
                            }
                            if (treatmentSettingVisibleHeight == 0) {
                                return
                            }


                            val targetScrollY = treatmentSettingMeasuredHeight
                            // The height the icon, title and offset occupy once fully scrolled in.
                            // Every branch settles at this plus space.
                            val stepHeightVisible =
                                choosePlanIconMeasuredHeight + choosePlanTitleMeasuredHeight + dip2px(
                                    ctx,
                                    FAQCARE_GUIDE_PROMPT_OFFSET_PX
                                )


                            // At scrollY = targetScrollY + space, all three branches end at the
                            // same translation, stepHeightVisible + space. Past that point,
                            // translations are not written and keep their last value.
                            if (isChoosePlanCardVisible) {
                                if (treatmentSettingMeasuredHeight >= treatmentSettingVisibleHeight) {
                                    val translateY =
                                        (treatmentSettingVisibleHeight - treatmentSettingMeasuredHeight).toFloat()
                                    // While scrollY is at most measured - visible height, the
                                    // three views follow the scroll offset by translateY. With
                                    // measured 600 and visible 400, translateY is -200, so scrollY
                                    // 100 gives -100 and scrollY 200 gives 0.
                                    if (scrollY <= targetScrollY - treatmentSettingVisibleHeight) {



                                        requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY =
                                            translateY + scrollY
                                        requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY =
                                            translateY + scrollY
                                        requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY =
                                            translateY + scrollY
                                    } else if (scrollY <= targetScrollY + space) {


                                        // Past the pinned range this eases toward
                                        // stepHeightVisible + space. With visible 400, measured
                                        // 600, space 48 and step 120, t = translateY + scrollY
                                        // runs from 0 at scrollY 200 to 448 at scrollY 648, giving
                                        // 448 - 448 * 280 / 448 = 168 = step + space. It is
                                        // continuous with the pinned branch, since both give 0 at
                                        // scrollY 200.
                                        requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY =
                                            translateY + scrollY - (translateY + scrollY) * (treatmentSettingVisibleHeight - stepHeightVisible) / (treatmentSettingVisibleHeight + space)

                                        requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY =
                                            translateY + scrollY - (translateY + scrollY) * (treatmentSettingVisibleHeight - stepHeightVisible) / (treatmentSettingVisibleHeight + space)

                                        requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY =
                                            translateY + scrollY - (translateY + scrollY) * (treatmentSettingVisibleHeight - stepHeightVisible) / (treatmentSettingVisibleHeight + space)
                                    }
                                } else {
                                    if (scrollY <= targetScrollY + space) {
                                        val translateY =
                                            (treatmentSettingVisibleHeight - treatmentSettingMeasuredHeight).toFloat()


                                        // The container is shorter than the visible height here,
                                        // so translateY is positive. The value runs linearly from
                                        // translateY at scrollY 0 to step + space at scrollY =
                                        // targetScrollY + space.
                                        requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY =
                                            translateY + scrollY - (targetScrollY + translateY - stepHeightVisible) * scrollY / (targetScrollY + space)

                                        requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY =
                                            translateY + scrollY - (targetScrollY + translateY - stepHeightVisible) * scrollY / (targetScrollY + space)

                                        requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY =
                                            translateY + scrollY - (targetScrollY + translateY - stepHeightVisible) * scrollY / (targetScrollY + space)
                                    }
                                }
                            } else {
                                if (scrollY <= targetScrollY + space) {

                                    // Without the choose-plan card there is no starting offset.
                                    // The value runs from 0 at scrollY 0 to stepHeightVisible +
                                    // space at targetScrollY + space. The product (targetScrollY -
                                    // stepHeightVisible) * scrollY is Int math before the Float
                                    // division.
                                    requireView().findViewById<ConstraintLayout>(R.id.faqCareView).translationY =
                                        scrollY - (targetScrollY - stepHeightVisible) * scrollY / (targetScrollY + space).toFloat()

                                    requireView().findViewById<ImageView>(R.id.choosePlanIconView).translationY =
                                        scrollY - (targetScrollY - stepHeightVisible) * scrollY / (targetScrollY + space).toFloat()

                                    requireView().findViewById<TextView>(R.id.choosePlanTitleView).translationY =
                                        scrollY - (targetScrollY - stepHeightVisible) * scrollY / (targetScrollY + space).toFloat()
                                }
                            }

                            // Fades in over the container height, clamped to 0..1. With
                            // targetScrollY 600, scrollY 300 gives 0.5 and scrollY 900 gives 1.
                            val alpha = max(
                                0f,
                                min(1f, scrollY.toFloat() / targetScrollY.toFloat())
                            )
                            requireView().findViewById<ImageView>(R.id.choosePlanIconView).alpha =
                                alpha
                            requireView().findViewById<TextView>(R.id.choosePlanTitleView).alpha =
                                alpha
                        }
                    }
                }
        }
    }
}
