package com.dorrefen.foreoapp.faqcare.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.dorrefen.common.model.PlanItem
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.ChoosePlanCardView
import com.dorrefen.foreoapp.faqcare.customview.FaqCareToolbar
import com.dorrefen.foreoapp.faqcare.customview.ProModeCardView
import com.dorrefen.foreoapp.faqcare.customview.getProModeTopDistance
import com.dorrefen.foreoapp.faqcare.customview.setTitleText
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.getScreenHeight
import com.dorrefen.foreoasianapp.appresourcelib.utils.getThemeAttrDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FaqCareOrderFragment : AppResourceBaseFragment() {

    private var isProMode = false

    /**
     * Gates whether the preview plan chooser follows the sheet slide.
     */
    private var isChoosePlanCardVisible = false
    /**
     * While null, the peek height is never set.
     */
    private var behavior: BottomSheetBehavior<LinearLayoutCompat>? = null

    private fun updateDeviceIntroView(plan: PlanItem?) {
        plan?.let {
            // A plan flagged with a device intro uses the intro's image and texts and skips the
            // default layout below.
            if (it.isDeviceIntro == 1) {
                // Every lookup uses !!, so this must run only while the fragment view exists.
                Glide.with(view?.findViewById<ImageView>(R.id.ivDevice)!!)
                    .load(it.deviceIntro?.image)
                    .into(view?.findViewById<ImageView>(R.id.ivDevice)!!)
                view?.findViewById<TextView>(R.id.ivDeviceTitle)!!.text =
                    FaqCareConfig.getTextByKey(
                        it.deviceIntro?.titleKey,
                        bundleOf(
                            "_DeviceName_" to getArgs().device.showName,
                            "_PlanName_" to it.showName
                        )
                    )
                view?.findViewById<TextView>(R.id.ivDeviceDesc)!!.text =
                    FaqCareConfig.getTextByKey(
                        it.deviceIntro?.content,
                        bundleOf(
                            "_DeviceName_" to getArgs().device.showName,
                            "_PlanName_" to it.showName
                        )
                    )
                return
            }
        }

        Glide.with(view?.findViewById<ImageView>(R.id.ivDevice)!!).load(getArgs().device.photo)
            .into(view?.findViewById<ImageView>(R.id.ivDevice)!!)
        view?.findViewById<TextView>(R.id.ivDeviceTitle)!!.text =
            resources.getString(R.string.enjoy_faqcare_title_new)
                .replace("_PlanName_", plan?.showName.toString())
                .replace("_DeviceName_", getArgs().device.showName.toString())
        // Only "care" plans get the description filled with device and plan names; any other type,
        // or no plan, gets the essentials text.
        if (plan?.planType == "care") {
            view?.findViewById<TextView>(R.id.ivDeviceDesc)!!.text =
                resources.getString(
                    R.string.enjoy_faqcare_desc,
                    getArgs().device.showName,
                    plan.showName,
                    plan.showName
                )
        } else {
            view?.findViewById<TextView>(R.id.ivDeviceDesc)!!.text =
                resources.getString(R.string.enjoy_faqessentials_desc)
        }
    }

    private fun updateProModeView(plan: PlanItem?) {
        // With plans hidden the pro-mode card is removed, but the plan chooser still takes clicks.
        if (getHidePlan()) {
            view?.findViewById<ProModeCardView>(R.id.proModeCardView)!!.visibility =
                View.GONE
            view?.findViewById<ChoosePlanCardView>(R.id.choosePlanCardView)!!
                .setPlanClickListener(choosePlanOnClickListener)
        } else {
            view?.findViewById<ProModeCardView>(R.id.proModeCardView)!!
                .setDevice(getArgs().device)
            view?.findViewById<ProModeCardView>(R.id.proModeCardView)!!
                .updateCardView(
                    plan = plan,
                    appResourceBaseThemeResId = getThemeResId()
                )
            if (isProMode) {
                // The toolbar title comes from the first pro-mode entry only.
                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)!!
                    .setTitleText(
                        FaqCareConfig.getTextByKey(
                            plan?.proMode?.data?.firstOrNull()?.titleKey
                        )
                    )
                if (view?.findViewById<ConstraintLayout>(R.id.previewCardView)!!.isVisible) {
                    view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)!!
                        .setDevice(getArgs().device)
                    // preview card view
                    if (view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)!!
                            .updateCardView(
                                plan = plan,
                                enableCheckBox = true,
                                appResourceBaseThemeResId = getThemeResId()
                            )
                    ) {
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.visibility =
                            if (getArgs().device.plans?.size == 2) View.VISIBLE else View.GONE

                        // Posted so the three measured heights are read after layout; the peek
                        // height then shows toolbar, preview card and hint.
                        view?.findViewById<ConstraintLayout>(R.id.faqCareRootView)?.post {
                            behavior?.peekHeight =
                                view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)!!.measuredHeight +
                                        view?.findViewById<ConstraintLayout>(R.id.previewCardView)!!.measuredHeight +
                                        view?.findViewById<ConstraintLayout>(R.id.button_hint_view)!!.measuredHeight
                        }
                    } else {
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.visibility =
                            View.GONE
                    }
                }
                // plan card view
                view?.findViewById<ChoosePlanCardView>(R.id.choosePlanCardView)!!
                    .setPlanClickListener(
                        if (view?.findViewById<ConstraintLayout>(R.id.previewCardView)!!.isVisible) null
                        else choosePlanOnClickListener
                    )
            } else {
                view?.findViewById<ChoosePlanCardView>(R.id.choosePlanCardView)!!
                    .setPlanClickListener(choosePlanOnClickListener)
            }
        }
    }

    private fun dispatchOnScrollChanged(scrollY: Int) {
        // Parallax runs before the visibility check, which reads the state after the scroll.
        advancedSettingViewParallaxScrollUpdate(scrollY)
        updateTreatmentSettingsViewVisible()
    }

    fun proModeCardViewScrollUpdate(slideOffset: Float) {
        // A fully expanded sheet skips all updates, so views keep the state from the last offset
        // below 1.
        if (slideOffset >= 1.0) {
            return
        }
        // From halfway open onward the container gets the plain background colour and the toolbar
        // switches style; below that it uses the theme drawable.
        if (slideOffset >= 0.5f) {
            // styleColor
            view?.findViewById<LinearLayoutCompat>(R.id.faqCareContainerView)
                ?.setBackgroundColor(
                    getBackgroundColor()
                        ?: getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.appResourceBackground)
                )
            updateToolBar(false)
        } else {
            view?.findViewById<LinearLayoutCompat>(R.id.faqCareContainerView)
                ?.background = context?.let {
                ContextCompat.getDrawable(
                    it,
                    getThemeAttrDrawable(
                        requireContext(),
                        com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareBackground,
                        getThemeResId()
                    )
                )
            }
            updateToolBar(true)
        }
        // update preview view
        view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)?.let {
            if (it.isVisible) {
                // Without a context the screen height is 0, which makes distanceStart negative.
                val screenHeight = context?.let { ctx -> getScreenHeight(ctx) } ?: 0
                val distanceToolBar =
                    view?.findViewById<FaqCareToolbar>(R.id.fc_toolbar)!!.measuredHeight
                val distancePreviewProModeCardView =
                    distanceToolBar + view?.findViewById<ConstraintLayout>(R.id.previewCardView)!!.measuredHeight
                val distanceHintView =
                    distancePreviewProModeCardView + view?.findViewById<ConstraintLayout>(R.id.button_hint_view)!!.measuredHeight
                // This is the preview's top edge while the sheet sits at its peek height, since
                // the peek is the same three heights summed.
                val distanceStart = screenHeight - distanceHintView
                val distanceFaQCard =
                    getProModeTopDistance(view?.findViewById<ProModeCardView>(R.id.proModeCardView)!!)
                // Example: screen 2000, toolbar 100, preview card 300, hint 100 gives
                // distanceStart 1500; with the pro-mode card top at 1700 the gap is 200, and
                // distanceEnd is 100.
                val translationDistance = distanceFaQCard - distanceStart
                val distanceEnd = translationDistance - distanceToolBar
                view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)!!.translationY =
                    distanceEnd * slideOffset
                // tranlastationy preview condition view
                if (isChoosePlanCardVisible) {
                    // Once the preview has moved further than the chooser is tall, the chooser is
                    // hidden instead of moved.
                    if (view?.findViewById<ProModeCardView>(R.id.previewProModeCardView)!!.translationY >
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.measuredHeight
                    ) {
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.visibility =
                            View.INVISIBLE
                    } else {
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.visibility =
                            View.VISIBLE
                        // The chooser moves up by its own height times the offset, the opposite
                        // way from the preview.
                        view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.translationY =
                            -(view?.findViewById<ChoosePlanCardView>(R.id.previewChoosePlanCardView)!!.measuredHeight.times(
                                slideOffset
                            ))
                    }
                }
            }
        }
    }

}
