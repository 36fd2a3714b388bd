/*
 * Shows a sample plan screen. When the view is created it gets a view model and asks it for the
 * sample plan named by the navigation arguments, then renders each plan the view model's state
 * delivers. One-off view events drive toasts, a full-screen loading indicator and an error screen
 * whose retry repeats the same request. Each render also rebuilds an embedded PlanFragment in the
 * plan container, with no device, the same theme and a "sample" entrance source.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.sample

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.PlanIntroductionFragmentBinding
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.model.toExclusive
import com.dorrefen.foreoapp.faqcare.presentation.plan.PlanFragment
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDaggerFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast

class PlanSampleFragment :
        AppResourceBaseViewBindingDaggerFragment<PlanIntroductionFragmentBinding>() {
    private val args: PlanSampleFragmentArgs by navArgs()

    private lateinit var viewModel: PlanSampleViewModel

    override val isShowFakeStatusBar: Boolean get() {
        return false
    }

    override val isSetFitsSystemWindows: Boolean get() {
        return false
    }

    override fun onCreateViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): PlanIntroductionFragmentBinding {
        return PlanIntroductionFragmentBinding.inflate(inflater, container, false)
    }

    override fun onLoginCallback(isLogin: Boolean) {
    }

    override fun getThemeStyle(): ThemeStyle? {
        // The theme comes from an index in the navigation arguments. The nullable result is also
        // passed on to the embedded PlanFragment.
        return ThemeStyle.fromIndex(args.themeStyleIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handleBackPressedEnable = true
        // viewModel is assigned before super.onViewCreated. Any earlier read of this lateinit
        // field, such as in initObserves, would throw.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(PlanSampleViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)
        // The load is requested once per view creation; after that, only the error screen's retry
        // requests it again.
        getSamplePlan()
    }

    override fun initViews() {
        binding.exclusive.setThemeStyle(appTheme)
        binding.exclusive.setEntranceSource("sample")
    }

    override fun initListeners() {
        binding.toolbarClose.setSafeOnClickListener { onBackPressed() }
    }

    override fun initObserves() {
        // Events arrive through observeEvent, so each toast, loading or error command is acted on
        // as it is emitted and not rebuilt from stored state.
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> toast(it.message)
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                is CommonViewEvent.ShowErrorView -> showErrorScreen { getSamplePlan() }
                is CommonViewEvent.HideErrorView -> hideErrorScreen()
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            renderViewState(it)
        }
    }

    private fun renderViewState(plan: PlanItem?) {
        // A null plan hides the scroll view and example text, but the rest of the method still
        // runs, so the toolbar, icon, exclusive view and child PlanFragment get null values.
        binding.planScrollView.isVisible = plan != null
        binding.exampleText.isVisible = plan != null
        binding.exampleText.text = getString(R.string.take_an_example, plan?.productTypeKey)
        binding.planIcon.setPlanIcon(plan?.icon, plan?.planForm)
        binding.collapsingToolbarLayout.title = plan?.showName
        // The description field holds a key, which FaqCareConfig resolves into display text.
        binding.description.text =
                FaqCareConfig.getTextByKey(plan?.description)
        binding.exclusive.setData(plan.toExclusive)
        addPlanFragment(plan)
    }

    private fun addPlanFragment(plan: PlanItem?) {
        val fragment = PlanFragment.instance(
                device = null,
                plan = plan,
                themeStyle = getThemeStyle(),
                entranceSource = "sample"
        )
        val transaction = childFragmentManager.beginTransaction()
        // Every call builds a new instance, so this check passes and the add is queued before the
        // replace in the same transaction.
        if (!fragment.isAdded) {
            transaction.add(
                    R.id.planContainer,
                    fragment
            )
        }
        transaction.replace(
                R.id.planContainer,
                fragment
        )
        // Runs the transaction synchronously, and does not throw if the fragment's state has
        // already been saved.
        transaction.commitNowAllowingStateLoss()
    }

    private fun getSamplePlan() = viewModel.getSamplePlan(
            productPlanId = args.productPlanId,
            args.useType
    )

    override fun onBackPressed() {
        // Back presses and the toolbar close button both pop the back stack.
        popBackStack()
    }
}
