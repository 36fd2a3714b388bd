/*
 * Shows the introduction screen for a subscription plan, with the plan id, use type and theme
 * index taken from navigation arguments. On view creation it gets a view model, wires up views and
 * listeners, starts observing, and then asks for plan details only when isRefresh is true. One-off
 * view events drive toasts, loading and error screens. The state's subscriptionInfo fills the plan
 * sections through render, or hides the scroll view when it is null. Scroll offsets are forwarded
 * to the treatments section, and the terms link opens either a PDF dialog or a web view activity.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.introduction

import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.kt_ext.observeState
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.FaqCareNestedScrollView
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.model.SubscriptionPageType
import com.dorrefen.foreoapp.faqcare.domain.model.toPlan
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader.PdfReadFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import kotlinx.android.synthetic.main.global_subscription_intro_fragment.*

/**
SubscriptionIntroductionFragment
 **/
class SubscriptionIntroFragment : AppResourceBaseFragment() {
    override val isShowFakeStatusBar: Boolean = false
    override val isSetFitsSystemWindows: Boolean = true
    private val args: SubscriptionIntroFragmentArgs by navArgs()

    // The theme comes from the navigation argument index; the nullable return means fromIndex may
    // find no matching style.
    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(args.themeStyleIndex)
    }


    override fun initLayoutResId(): Int = R.layout.global_subscription_intro_fragment

    private lateinit var mViewModel: SubscriptionIntroViewModel
    // The order matters: mViewModel is lateinit and must be assigned before setupObserves and
    // dispatchData read it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, isRefresh: Boolean) {
        super.onViewCreated(view, savedInstanceState, isRefresh)
        handleBackPressedEnable = true
        mViewModel = ViewModelProvider(this, viewModelFactory).get(SubscriptionIntroViewModel::class.java)
        setupViews()
        setupListeners()
        setupObserves()
        dispatchData(isRefresh)
    }

    private fun setupViews() {
        setupToolBar()
        setupBottomLayout()
        // Only scroll offsets are used; the scroll state callback is left empty.
        scrollView.addScrollChangeListener(object :
            FaqCareNestedScrollView.AddScrollChangeListener {
            override fun onScrollState(state: FaqCareNestedScrollView.ScrollState) {

            }

            override fun onScrollChange(
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Passes the current and previous vertical offsets so the treatments section can
                // react to scrolling.
                treatments_Layout?.onScrollChange(scrollView, scrollY, oldScrollY)
            }

        })

    }

    private fun setupBottomLayout() {
        // Assigning flags replaces every existing paint flag with the underline flag alone, which
        // clears anti-aliasing; the next line turns it back on.
        tvFaqCareIcontvFaqCareHint1.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tvFaqCareIcontvFaqCareHint1.paint.isAntiAlias = true
        tvFaqCareIcontvFaqCareHint1.setSafeOnClickListener {
            openWebViewFragment(
                resources.getString(R.string.faqCare_termsLink),
                resources.getString(R.string.faqcare_terms_and_conditions)
            )
        }
    }

    private fun setupToolBar() {
        // Collapsed and expanded titles use the same theme color, so the title keeps its color
        // while the toolbar collapses.
        collapsing_Toolbar_layout.setCollapsedTitleTextColor(ColorStateList.valueOf(getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor)))
        collapsing_Toolbar_layout.setExpandedTitleTextColor(ColorStateList.valueOf(getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor)))
        // The close button goes through onBackPressed, so it behaves the same as the system back
        // action.
        toolbar_close_View.onClickDebounced { onBackPressed() }
    }

    // When isRefresh is false, no request is sent, and the screen shows only what the view model
    // already holds.
    internal fun dispatchData(isRefresh: Boolean) {
        if (isRefresh) {
            mViewModel.dispatch(
                SubscriptionIntroViewAction.GetSamplePlanInfoDetail(
                    args.productPlanId,
                    args.useType
                )
            )
        }
    }

    private fun setupObserves() {
        mViewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> toast(it.message)
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                is CommonViewEvent.ShowErrorView -> showErrorScreen { dispatchData(true) }
                is CommonViewEvent.HideErrorView -> hideErrorScreen()
            }
        }
        // Reacts only to the subscriptionInfo property of the state.
        mViewModel.viewStates.observeState(viewLifecycleOwner, SubscriptionIntroViewState::subscriptionInfo) {
            if (it != null) {
                render(it)
            } else {
                // A null plan hides all of the scrollable content.
                scrollView.isVisible = false
            }
        }
    }

    // The scroll view is shown again here because a null state hides it.
    private fun render(state: SubscriptionInfo) {
        scrollView.isVisible = true
        example_Text_View.isVisible = true
        example_Text_View.text = getString(R.string.take_an_example, state.productTypeName)
        device_Intro_Layout.setSubscription(state)
        proMode_Layout.render(state, SubscriptionPageType.Introduction, getThemeResId())
        treatments_Layout.render(
            childFragmentManager,
            state,
            SubscriptionPageType.Introduction,
            getThemeResId(),
            getThemeStyle(),
        )
        benefits_Layout.render(state)
        benefits_checkText_Layout.render(state)

        plan_Icon_View.setPlanIcon(state.icon, state.planType)
        collapsing_Toolbar_layout.title = state.showName
        // The description is treated as a key and resolved through FaqCareConfig, not shown as raw
        // text.
        plan_Description_View.text = FaqCareConfig.getTextByKey(state.description)
        ledLightsLayout.plan = state.toPlan
    }

    // Back navigation simply pops this fragment off the back stack.
    override fun onBackPressed() {
        popBackStack()
    }

    private fun setupListeners() {
        tvContactUs.setSafeOnClickListener {
            FaqCareConfig.handle.toContactUs(requireActivity())
        }
    }

    // A login result has no effect on this screen.
    override fun onLoginCallback(loginSuccess: Boolean) {

    }

    override fun onDestroyView() {
        // The treatment step settings view is told it is no longer visible before super tears down
        // the views.
        treatments_Layout?.treatmentStepSettingsView?.onViewVisible(false)
        super.onDestroyView()
    }

    private fun openWebViewFragment(url: String, title: String? = null) {
        // The suffix check ignores case, so "terms.PDF" opens PdfReadFragment as a child dialog,
        // and any other URL opens AppResourceWebViewActivity.
        if (url.endsWith(".pdf", true)) {
            PdfReadFragment().apply {
                arguments = PdfReadFragment.createBundle(title, url)
            }.show(childFragmentManager, "PdfReadActivity")
        } else {
            AppResourceWebViewActivity.start(requireContext(), title, url, false)
        }
    }
}
