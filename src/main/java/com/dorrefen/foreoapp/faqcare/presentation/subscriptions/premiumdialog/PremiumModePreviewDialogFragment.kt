/*
 * Shows a full-screen bottom-sheet dialog that previews premium features of a device as swipeable
 * pages, with a subscribe button. onViewCreated builds the toolbar, then the pager, then tints the
 * tabs by theme, then wires the click handlers. getShowFragments picks the pages from the device's
 * plans: an AI assistant page, a treatment settings page, both or neither. The tab strip appears
 * only when there are two pages. The subscribe button dismisses the dialog and then runs the
 * caller's callback.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.premiumdialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.FaqCareToolbar
import com.dorrefen.foreoapp.faqcare.customview.setBackVisible
import com.dorrefen.foreoapp.faqcare.customview.setCloseViewColor
import com.dorrefen.foreoapp.faqcare.customview.setCloseVisible
import com.dorrefen.foreoapp.faqcare.customview.setTitleText
import com.dorrefen.foreoapp.faqcare.customview.setTitleTextColor
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.premiumdialog.children.PremiumAIAssistantPreviewFragment
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.premiumdialog.children.PremiumPreviewBean
import com.dorrefen.foreoapp.faqcare.presentation.subscriptions.premiumdialog.children.PremiumSettingsPreviewFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PremiumModePreviewDialogFragment @JvmOverloads constructor(
    private val treatmentTitleKey : String? = null,
    private val device : Device? = null,
    private val themeStyle: ThemeStyle? = null,
    private val subscribeClickCallback: (() -> Unit)? = null,

): BaseDialogFragment() {
    override fun getThemeStyle() = themeStyle

    /**
     * Window settings go in onStart because the dialog's window exists by then; MATCH_PARENT with
     * bottom gravity and a transparent background leaves all visible drawing to the inflated
     * layout.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(com.dorrefen.foreoasianapp.appresourcelib.R.style.AppResourceDialogBottomAnimator)
            StatusBarUtils.setTextDark(this, true)
            immersive(0, null)
            // Light system bar icons are requested only when the theme is not dark.
            systemBars().light(!isDarkTheme())
        }
        isCancelable = true
    }

    /**
     * A null style falls back to the app-wide bottom sheet style; FAQ and LELO share the FAQ
     * theme, and any other style gets the global theme.
     */
    override fun getTheme(): Int{
        return when(themeStyle) {
            null -> {
                AppResourceConfig.getAppResourceBottomSheetDialogStyle()
            }
            ThemeStyle.FAQ,  ThemeStyle.LELO -> {
                com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_AppResource_Faq_BottomSheetDialog
            }
            else -> {
                com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_AppResource_Global_BottomSheetDialog
            }
        }
    }

    override fun initLayoutResId(): Int {
        return R.layout.dialog_fragment_premium_mode_preview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        setListener()
    }

    private fun initView(){
        setupToolbar()
        setupViewPager2()
        // Dark themes get the golden/gray tab selector and light themes the blue/gray one.
        if (isDarkTheme()) {
            requireView().findViewById<TabLayout>(R.id.tab_layout)
                .updatemTabBackground(R.drawable.tab_selector_golden_and_gray)
        } else {
            requireView().findViewById<TabLayout>(R.id.tab_layout).updatemTabBackground(R.drawable.tab_selector_blue_and_gray)
        }
    }

    private fun setupToolbar(){
        requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setTitleText(resources.getString(R.string.ai_premium_mode_treatment_settings))
        requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar)
            ?.setCloseVisible(true)
        requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar)
            ?.setBackVisible(false)

        // Close and back both use dismissAllowingStateLoss, which does not throw if the host state
        // has already been saved.
        requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setCloseListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setOnBackListener {
            dismissAllowingStateLoss()
        }

        // The theme's title color is applied to both the title text and the close icon, so they
        // always match.
        val title = getThemeAttrColor(com.dorrefen.foreoasianapp.appresourcelib.R.attr.faqCareNormalTitleColor)
        requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar).setTitleTextColor(title)
        requireView().findViewById<FaqCareToolbar>(R.id.fc_toolbar)
            .setCloseViewColor(ColorStateList.valueOf(title))
    }

    private fun setListener(){
        requireView().findViewById<View>(R.id.view_empty).setSafeOnClickListener {
            onBackPressed()
        }
        // The dialog is dismissed before the callback runs, so the callback does not run while
        // this dialog is still in front.
        requireView().findViewById<AppCompatButton>(R.id.subscribeButton).setSafeOnClickListener {
            dismissAllowingStateLoss()
            subscribeClickCallback?.invoke()
        }
    }

    private fun setupViewPager2() {
        requireView().findViewById<ViewPager2>(R.id.viewPager2)?.apply {
            this.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            val fragmentList = getShowFragments()
            // The adapter returns the prebuilt fragment instances from the list rather than
            // creating new ones on each call.
            this.adapter = object : FragmentStateAdapter(this@PremiumModePreviewDialogFragment) {
                override fun getItemCount(): Int = fragmentList.size

                override fun createFragment(position: Int): Fragment = fragmentList[position]
            }
            // Keeps every page alive; the floor of 1 is needed because ViewPager2 rejects 0, which
            // an empty list would otherwise give.
            this.offscreenPageLimit = fragmentList.size.coerceAtLeast(1)
            this.isUserInputEnabled = true
            // With one page or none, the tab strip is hidden and no mediator is attached.
            requireView().findViewById<TabLayout>(R.id.tab_layout).setVisible(fragmentList.size > 1)

            val tabLayout = requireView().findViewById<TabLayout>(R.id.tab_layout)
            if(fragmentList.size > 1) {
                // The tab configuration lambda is empty, so the tabs carry no text or icon and
                // serve only as page indicators.
                TabLayoutMediator(tabLayout, this) { _, _ -> }.attach()
            }
        }
    }

    private fun getShowFragments(): List<Fragment>{
        // Takes the first plan flagged as AI assistant that also has assistant data; a plan with
        // the flag but no data does not count.
        val aiAssistantPlan = device?.plans?.find { it.isAiAssistant == 1 && it.aiAssistant != null }
        val hasAiAssistantPlan = (aiAssistantPlan != null)

        // Found separately, so one plan can yield both pages.
        val treatmentSettingPlan = device?.plans?.find { it.showTreatmentSettings == 1 }
        val hasTreatmentSettingPlan = (treatmentSettingPlan != null)

        // Pages are added in a fixed order, the AI assistant page before the settings page; a null
        // device or null plan list gives an empty list.
        return mutableListOf<Fragment>().apply {
            if(hasAiAssistantPlan){
                add(PremiumAIAssistantPreviewFragment.newInstance(
                    themeStyle,
                    PremiumPreviewBean(
                        titleKey = aiAssistantPlan?.showName,
                        imageUrl = aiAssistantPlan?.tips?.careImage,
                        planType = aiAssistantPlan?.planType,
                        previewImageUrl = aiAssistantPlan?.aiAssistant?.image,
                        tips = aiAssistantPlan?.aiAssistant?.subTitle,
                        content = aiAssistantPlan?.aiAssistant?.content
                    )
                ))
            }
            if(hasTreatmentSettingPlan){
                add(PremiumSettingsPreviewFragment.newInstance(themeStyle, device, treatmentTitleKey))
            }
        }
    }

    // Sets TabLayout's private tab background resource through reflection
    private fun TabLayout.updatemTabBackground(tabDrawableResId: Int) {
        // Looks up the private field on the runtime class and writes the drawable resource id into
        // it.
        try {
            val field = javaClass.getDeclaredField("tabBackgroundResId")
            field.isAccessible = true
            field.set(this, tabDrawableResId)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } finally {
            // Runs in every case, so ripples stay bounded even if the reflection fails.
            setUnboundedRipple(false)
        }
    }

}
