/*
 * Shows a bottom-sheet preview of premium features as swipeable pages built from the device's plan
 * list: an AI assistant page and a treatment settings page, each added only when a matching plan
 * exists. onViewCreated wires the buttons and title, builds the pages into previewFragments and
 * the ViewPager2, styles the tabs, then schedules a height cap. That cap runs after layout and
 * reads previewFragments, so the pages must already be built when it fires. Subscribing dismisses
 * the dialog and then calls the supplied callback.
 */
package com.dorrefen.foreoapp.faqcare.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.getPlanList
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.base.PreviewFragment
import com.dorrefen.foreoapp.faqcare.databinding.PremiumTreatmentModePreviewDialogFragmentBinding
import com.dorrefen.foreoapp.faqcare.presentation.plan.fragment.AiAssistantPreviewFragment
import com.dorrefen.foreoapp.faqcare.presentation.plan.fragment.TreatmentSettingsPreviewFragment
import com.dorrefen.foreoapp.faqcare.utils.afterMeasured
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class PremiumTreatmentModePreviewDialogFragment @JvmOverloads constructor(
    private val title: String? = null,
    private val device: Device? = null,
    private val eventSource: String? = null,
    private val entranceSource: String? = null,
    private val showAiAssistantPreview: Boolean = true,
    private val themeStyle: ThemeStyle? = null,
    private val subscribeCallback: (() -> Unit)? = null
) : SubscribePayViewBindingBottomSheetDialogDialogFragment<PremiumTreatmentModePreviewDialogFragmentBinding>(
    device,
    eventSource
) {

    /**
     * Holds the pages that the adapter serves and whose viewHeight values feed the pager height
     * cap; getPreviewFragmentList appends to it, and initViewPage calls that once.
     */
    private val previewFragments = mutableListOf<Fragment>()

    private fun getPlanList(): List<PlanItem>? = device.getPlanList(entranceSource)

    private fun getFirstAiAssistantPlan(): PlanItem? {
        // A plan counts only if its flag is 1 and aiAssistant is non-null; the first such plan
        // wins, and the result is null when the list is null or nothing matches.
        return getPlanList()?.firstOrNull { it.isAiAssistant == 1 && it.aiAssistant != null }
    }

    private fun getFirstTreatmentSettingsPlan(): PlanItem? {
        return getPlanList()?.firstOrNull { it.showTreatmentSettings == 1 }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PremiumTreatmentModePreviewDialogFragmentBinding {
        return PremiumTreatmentModePreviewDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.onClickDebounced { dismissDialog() }
        binding.subscribeButton.onClickDebounced { subscribeButtonClick() }
        // Falls back to a fixed string resource when no title was passed.
        binding.title.text = title ?: resources.getString(R.string.ai_premium_mode_treatment_settings)
        initViewPage()
        if (isDark) {
            binding.tabLayout.updatemTabBackground(R.drawable.tab_selector_golden_and_gray)
        } else {
            binding.tabLayout.updatemTabBackground(R.drawable.tab_selector_blue_and_gray)
        }
        adjustViewPager2ConstraintMaxHeight()
    }

    private fun adjustViewPager2ConstraintMaxHeight() {
        binding.root.afterMeasured {
            // Posting delays the reads below until after the current layout pass, so the heights
            // used are measured ones.
            binding.root.post {
                val coordinatorLayout = binding.root.findCoordinatorLayout()
                coordinatorLayout?.let {
                    val maxHeight =
                        it.height - binding.title.height - binding.bottomGroup.height - binding.tabLayout.height
                    // Takes the smallest viewHeight among pages that are PreviewFragment, or 0
                    // when there are none.
                    val minHeight = previewFragments.mapNotNull { frag -> (frag as? PreviewFragment)?.viewHeight }.minOrNull() ?: 0
                    val layoutParams = binding.viewPager2.layoutParams as ConstraintLayout.LayoutParams
                    // Example: a 1000 px container minus a 100 px title, a 200 px bottom group and
                    // 50 px tabs gives a maxHeight of 650; with a smallest page height of 400 the
                    // cap is 400, and with no page height the cap stays 650.
                    val constraintMaxHeight = if (minHeight > 0) min(maxHeight, minHeight) else max(maxHeight, minHeight)
                    layoutParams.matchConstraintMaxHeight = constraintMaxHeight
                    binding.viewPager2.layoutParams = layoutParams
                }
            }
        }
    }

    private fun initViewPage() {
        val fragments = getPreviewFragmentList()
        binding.viewPager2.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            isUserInputEnabled = true
            if (fragments.isNotEmpty()) {
                // Keeps every page alive off screen; an empty list is skipped because ViewPager2
                // rejects a limit of 0.
                offscreenPageLimit = fragments.size
            }
            adapter = object : FragmentStateAdapter(this@PremiumTreatmentModePreviewDialogFragment) {
                override fun getItemCount(): Int = fragments.size

                // Hands back the prebuilt instances instead of creating new ones per position.
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
        }
        // Tabs appear only when there are at least two pages; the empty mediator callback leaves
        // each tab without text or icon.
        binding.tabLayout.isVisible = fragments.size > 1
        if (fragments.size > 1) {
            val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager2) { _, _ -> }
            tabLayoutMediator.attach()
        }
    }

    private fun subscribeButtonClick() = lifecycleScope.launch {
        // The dialog is dismissed before the callback runs.
        dismissDialog()
        subscribeCallback?.invoke()
    }

    private fun getPreviewFragmentList(): List<Fragment> {
        // The AI page goes first, and only when showAiAssistantPreview is true; if neither plan
        // matches, the list is empty and the pager has no pages.
        getFirstAiAssistantPlan()?.let { plan ->
            if (showAiAssistantPreview) {
                previewFragments.add(AiAssistantPreviewFragment.instance(plan, themeStyle))
            }
        }
        getFirstTreatmentSettingsPlan()?.let { plan ->
            previewFragments.add(TreatmentSettingsPreviewFragment.instance(device, plan, themeStyle))
        }
        return previewFragments
    }

    // TabLayout offers no setter for the tab background, so its private field is set by reflection
    private fun TabLayout.updatemTabBackground(tabDrawableResId: Int) {
        try {
            val declaredField = javaClass.getDeclaredField("tabBackgroundResId")
            declaredField.isAccessible = true
            declaredField.set(this, tabDrawableResId)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } finally {
            // Runs whether or not reflection succeeded, so the unbounded ripple is turned off in
            // every case.
            setUnboundedRipple(false)
        }
    }

    /**
     * Passes the constructor's theme on to the base dialog.
     */
    override val appTheme: ThemeStyle? = themeStyle

    companion object {
        /**
         * Mirrors the constructor's parameters and defaults one for one.
         */
        fun newInstance(
            title: String? = null,
            device: Device? = null,
            eventSource: String? = null,
            entranceSource: String? = null,
            showAiAssistantPreview: Boolean = true,
            themeStyle: ThemeStyle? = null,
            subscribeCallback: (() -> Unit)? = null
        ) = PremiumTreatmentModePreviewDialogFragment(
            title,
            device,
            eventSource,
            entranceSource,
            showAiAssistantPreview,
            themeStyle,
            subscribeCallback
        )
    }
}
