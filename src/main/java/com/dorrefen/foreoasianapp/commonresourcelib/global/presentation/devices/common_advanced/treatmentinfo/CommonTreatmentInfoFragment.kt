/*
 * A full-screen, top-anchored dialog fragment shows one treatment's details: a title with an
 * optional membership plan icon, the duration, the phase count, an area image, practice tips and a
 * non-scrolling list of step settings. Nothing is filled in until viewModel.init calls back with a
 * Treatment. That callback then runs renderUI, setupRecycleView, initView, setObservers and
 * setListener in that order. If viewModel is null, init is never called and the layout stays as
 * inflated.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatmentinfo

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.CommonTreatmentInfoFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter.AITreatmentStepSettingAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter.GlobalTreatmentStepSettingAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter.ViewRoutineType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.BaseTreatmentStepSettingAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class CommonTreatmentInfoFragment @JvmOverloads constructor(
    val viewModel: CommonTreatmentInfoViewModel? = null,
    val device: Device? = null,
    val targetIndex: String? = null,
    val treatmentTitleKey: String? = null,
) :
    BaseViewBindingDialogFragment<CommonTreatmentInfoFragmentBinding>() {

    /**
     * Stays null until the init callback runs setupRecycleView, which assigns a new adapter each
     * time it runs.
     */
    private var stepAdapter: BaseTreatmentStepSettingAdapter? = null //步骤列表适配器
    private val TAG = "CommonTreatmentInfoFragment"

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): CommonTreatmentInfoFragmentBinding {
        return CommonTreatmentInfoFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFakeStatusBarPadding(true)
        initWindow()

        // The callback steps all touch binding, so they rely on the view still existing when init
        // calls back.
        viewModel?.init(device, targetIndex, treatmentTitleKey) { treatment ->
            renderUI(treatment)
            setupRecycleView(treatment)
            initView()
            setObservers()
            setListener()
        }
    }

    private fun initWindow() {
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A zero dim amount keeps whatever is behind the dialog from being darkened, while the
            // MATCH_PARENT layout and top gravity make it cover the screen.
            setDimAmount(0f)
            setWindowAnimations(R.style.CommonDialogSlideAnimator)
            setGravity(Gravity.TOP)
            StatusBarUtils.setTextDark(this, true)
            // The second argument is null for the global type and false otherwise.
            this.immersive(0, if (CommonLibConfig.isGlobalType()) {
                null
            } else {
                false
            })
            // System bar icons are set light when the app theme is not dark.
            this.systemBars().light(!AppResourceConfig.isDarkTheme())
        }
        isCancelable = true
    }

    private fun initView() {
        setupUITheme()
    }

    private fun setupUITheme() {
        // The global type uses color_445461 for both the title text and the back button tint.
        // Every other type uses white.
        if (CommonLibConfig.isGlobalType()) {
            binding.toolbar.titleText.setTextColor(resources.getColor(R.color.color_445461))
            binding.toolbar.leftBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.color_445461))
        } else {
            binding.toolbar.titleText.setTextColor(resources.getColor(R.color.white))
            binding.toolbar.leftBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.white))
        }
    }

    private fun setListener() {
        binding.toolbar.setClickListenersLeft{
            dismissDialog()
        }
    }

    // 配置列表 adapter
    private fun setupRecycleView(it: Treatment) {

        // A treatment with advanced entries gets the AI adapter, whose routine view depends on
        // device access. Any other treatment gets the global adapter with PATTERN_AND_INTENSITY
        // fixed. Both receive it.copy() rather than the treatment itself, with onValueChange null
        // and no current step.
        if (!it.advancedList.isNullOrEmpty()) {
            stepAdapter = AITreatmentStepSettingAdapter(
                it?.copy(),
                onValueChange = null,
                softwareVision = viewModel?.softwareVision,
                viewRoutine = getViewRoutineType(it),
                currentStep = null,
            )
        } else {
            // isTelinkVersion falls back to true when viewModel or its value is null. isFaq100
            // needs both the FAQ app type and a FAQ1-series device.
            stepAdapter = GlobalTreatmentStepSettingAdapter(
                it.copy(),
                onValueChange = null,
                isTelinkVersion = viewModel?.isTelinkVersion ?: true,
                isFaq100 = CommonLibConfig.isFaqType() && device?.isFAQ1Series == true,
                viewRoutine = ViewRoutineType.PATTERN_AND_INTENSITY,
                currentStep = null,
            )
        }

        binding.recycleView.apply {
            isNestedScrollingEnabled = false
            itemAnimator?.apply {
                changeDuration = 0
            }
            // This replaces the animator adjusted just above, so item changes are not animated at
            // all.
            itemAnimator = null // 禁用默认动画，或根据需求调整
            // The list itself never scrolls vertically, and nested scrolling is turned off for the
            // view.
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = stepAdapter
        }
    }

    /**
     * A null device gives ONLY_INTENSITY. With a device, any one of these gives
     * PATTERN_AND_INTENSITY: an active subscription, testing == 1, or advanceSettingAvailable ==
     * 1. For example, testing 0, no subscription and advanceSettingAvailable 0 gives
     * ONLY_INTENSITY.
     */
    private fun getViewRoutineType(it: Treatment): ViewRoutineType {
        return if (device == null) {
            ViewRoutineType.ONLY_INTENSITY
        } else if (device.isSubscriptionActive || device.testing == 1 || it.advanceSettingAvailable == 1) {
            ViewRoutineType.PATTERN_AND_INTENSITY
        } else {
            ViewRoutineType.ONLY_INTENSITY
        }
    }

    private fun renderUI(treatment: Treatment) {
        // When the lookup hands back the key unchanged, treatment.title is used instead. If
        // languageInterface is null, the lookup yields null, and that null equals the key only
        // when titleKey is itself null.
        val title = CommonEventDisposeUtils.languageInterface?.getText(treatment.titleKey).let {
            if (it == treatment.titleKey) treatment.title else it
        }
        // The plan form comes from the device's subscription first, then from its first plan, and
        // is otherwise null.
        val planType = device?.subscription?.planForm ?: device?.plans?.getOrNull(0)?.planForm
        // The plan icon resource and URL are passed only for membership treatments; otherwise both
        // are null.
        binding.viewTextTitle.textAppendImage(
            title,
            if (treatment.isMembership) FaqCareConfig.getPlanIconResId(planType) else null,
            if (treatment.isMembership) device.getPlanIconUrl() else null,
            20,
            20,
        )
        binding.viewTextTimeDescribe.text =
            "${getMinute(treatment.time)} ${resources.getString(R.string.luna3_massage_min)}"
        // When steps is null, the format argument is null too.
        binding.viewTextPhasesDescribe.text =
            resources.getString(
                R.string.treatment_routine_phases,
                treatment.steps?.size?.toString()
            )
        Glide.with(requireContext()).load(treatment.treatmentAreaImage)
            .into(binding.ivTreatmentAreaImage)
        // The image view is hidden when the URL is null or blank, even though Glide is still asked
        // to load it.
        binding.ivTreatmentAreaImage.setVisible(
            !treatment.treatmentAreaImage.isNullOrBlank()
        )

        binding.tvTipTitle.text =
            CommonEventDisposeUtils.languageInterface?.getText(treatment.practiceTipsTitle)
        binding.tvTipDesc.text =
            CommonEventDisposeUtils.languageInterface?.getText(treatment.practiceTipsDesc)

        // The tips card shows if either the tips title key or the description key is non-blank.
        binding.cvTreatmentSubTipLayout.setVisible(
            !treatment.practiceTipsTitle.isNullOrBlank() || !treatment.practiceTipsDesc.isNullOrBlank()
        )
    }

    /**
     * A null time counts as 0. Whole multiples of 60 give an integer, so 120 gives "2". Otherwise
     * the Float quotient is cut to one decimal digit without rounding: 90 gives "1.5" and 100
     * gives "1.6".
     */
    private fun getMinute(time: Int?): String {
        val time = time ?: 0
        val minuteStr = if (time % 60 == 0) {
            (time / 60).toString()
        } else {
            val s = (time.toFloat() / 60).toString()
            s.substring(0, s.indexOf(".") + 2).split(".").let {
                // A cut-off digit of zero drops the fraction, so 61 (1.0166…) becomes "1.0" and is
                // shown as "1".
                if (it[1] == "0") {
                    it[0]
                } else {
                    s.substring(0, s.indexOf(".") + 2)
                }
            }
        }
        return minuteStr
    }

    private fun setObservers() {

    }
}
