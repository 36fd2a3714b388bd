/*
 * Shows the care-plan screen for the device passed in navigation args, built entirely from that
 * device's subscription. The screen has a status tag, a renewal or expiry line, a horizontal
 * treatment list, a vertical benefit list and an optional treatment-step settings view created by
 * FaqCareConfig. onViewCreated gets the view model, builds the UI in initView, wires the toolbar
 * and terms link, and observes the reactivation and error events. The main button's action follows
 * the subscription type: an active plan goes to the cancel screen, while a canceled but still
 * active plan opens a confirm dialog. Confirming asks the view model to reactivate, and success
 * refreshes args.device and rebuilds the screen.
 */
package com.dorrefen.foreoapp.faqcare.presentation.manage

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.PlanItemBenefit
import com.dorrefen.common.model.PlanItemTreatment
import com.dorrefen.common.model.RqDoReactivateSubscriptionBean
import com.dorrefen.common.model.SubscriptionBean
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.FaqCarePage
import com.dorrefen.foreoapp.faqcare.customview.FaqCareTreatmentStepSettingsView
import com.dorrefen.foreoapp.faqcare.customview.popupwindow.rvDivider.HorizontalDividerItemDecoration
import com.dorrefen.foreoapp.faqcare.utils.SpannableUtils
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.pdfreader.PdfReadFragment
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import kotlinx.coroutines.launch

/**
 * args.device is read on every rebuild and is updated in place by refreshDeviceAndUI, so later
 * rebuilds show the refreshed subscription. treatmentStepSettingsView holds the settings view
 * currently placed in its holder, so the scroll listener can reach it.
 */
class FaqCareManageFragment : AppResourceBaseFragment() {
    private lateinit var mViewModelGlobal: FaqCareManageViewModel
    private val args: FaqCareManageFragmentArgs by navArgs()
    private var treatmentStepSettingsView: FaqCareTreatmentStepSettingsView? = null

    override fun initLayoutResId(): Int = R.layout.global_device_faq_care_manage_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPressedEnable = true
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory).get(
            FaqCareManageViewModel::class.java
        )

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again on the next onViewCreated together with a fresh initView.
        initView()
        setUpListeners()
        initObservers()
        initData()
        // This runs on every view creation, so coming back to this screen from the navigation back
        // stack logs the display event again.
        logEventMyPlanDisplay(
            args.device.subscription?.showName,
            args.device.showName
        )
    }

    private fun initObservers() {
        // Any reactivation result, whatever its payload, ends the loading started in
        // onCancelDialogButtonClick and then reloads the device's subscription before redrawing.
        mViewModelGlobal.doReactivateSubscriptionEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            refreshDeviceAndUI()
        }

        // On error only the loading is removed and the message toasted, so the screen keeps its
        // current state and the button can be tried again.
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            toast(it)
        }
    }

    /**
     * Walks the list from refreshDevicesSubscriptionUseCase until it finds the entry with this
     * device's serial number. It copies that entry's flag, plans and subscription bean onto
     * args.device, using setSubscription for both the flag and the bean. If no serial matches,
     * args.device is left as it was but the screen is still rebuilt. The coroutine runs in the
     * fragment's lifecycleScope rather than the view's, so it can finish after the view is gone.
     */
    private fun refreshDeviceAndUI() {
        lifecycleScope.launch {
            for (deviceSub in FaqCareConfig.handle.refreshDevicesSubscriptionUseCase()) {
                if (args.device.serialNumber == deviceSub.serialNumber) {
                    args.device.setSubscription(deviceSub.isSubscription)
                    args.device.setPlans(deviceSub.plans)
                    args.device.setSubscription(deviceSub.subscription)
                    break
                }

            }
            // This rebuilds the whole screen from args.device, which was just updated, so the
            // subscription status, lists and settings view all follow the new data. Without a view
            // (the user has left the screen) the next onViewCreated builds it from args.device.
            if (view != null) initView()
        }
    }

    /**
     * Runs both on view creation and after a refresh, so every step here must be repeatable. Lists
     * get new adapters, old item decorations are removed, and the settings holder is emptied
     * before anything is added.
     */
    private fun initView() {
        setFakeStatusBarPadding(false)
        setPlanIcon(
            requireView().findViewById<ImageView>(R.id.ivFaqCareIcon),
            args.device.subscription?.tips?.careImage,
            args.device.subscription?.planType
        )
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.text =
            args.device.subscription?.showName
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.isAllCaps = true
        // The status tag, the date line and the button's text and click action all come from the
        // subscription type worked out there.
        updataUIByScriptionStatus(args.device.subscription)

        requireView().findViewById<TextView>(R.id.tvFaqCareIconTitle).text =
            args.device.subscription?.showName
        // toMutableList gives a new list, so the null placeholder that setupTretamentRecycleview
        // may append never reaches the subscription's own treatments.
        setupTretamentRecycleview(
            args.device.subscription?.state,
            args.device.subscription?.treatments?.toMutableList() ?: mutableListOf()
        )
        setupBenefitsRecycleview(
            args.device.subscription?.planType,
            args.device.subscription?.state,
            args.device.subscription?.benefits?.toMutableList() ?: mutableListOf()
        )
        val treatmentStepSettingsViewHolder =
            requireView().findViewById<FrameLayout>(R.id.treatmentStepSettingsViewHolder)

        // findViewById can return null when the layout has no holder, hence the safe call.
        // Clearing the holder first stops a rebuild from stacking a second settings view.
        treatmentStepSettingsViewHolder?.let {
            it.removeAllViews()
            // Only a value of exactly 1 shows the settings view; null or any other value hides the
            // holder. Because let is inline, return leaves initView itself.
            if (args.device.subscription?.showTreatmentSettings != 1) {
                it.setVisible(false)
                return
            }
            // Reports on each scroll whether the settings view is really in sight. For a holder
            // 400 px tall, a visible part of 300 px sends true, 299 px sends nothing, and a holder
            // fully out of view sends false. The listener replaces any one set by an earlier
            // initView.
            requireView().findViewById<NestedScrollView>(R.id.scrollview)
                .setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
                    val scrollBounds = Rect()
                    requireView().findViewById<NestedScrollView>(R.id.scrollview)
                        .getHitRect(scrollBounds)
                    // getLocalVisibleRect refills scrollBounds with the holder's visible part in
                    // its own coordinates, so the bounds from getHitRect are not what the checks
                    // below read. A visible part shorter than three quarters of the height
                    // sends nothing, so the view keeps the last state it was given.
                    if (it.visibility == View.VISIBLE && it.getLocalVisibleRect(scrollBounds)) {
                        //报告视图可见
                        if (scrollBounds.height() >= it.height * 3 / 4) {
                            //报告视图对用户可见
                            treatmentStepSettingsView?.onViewVisible(true)
                        }
                    } else {
                        //报告视图对用户不可见
                        treatmentStepSettingsView?.onViewVisible(false)
                    }
                }

            // With no context (fragment detached) nothing is created and the holder keeps whatever
            // visibility it already had.
            context?.let { context ->
                FaqCareConfig.createFaqCareTreatmentStepSettingsView(
                    context,
                    args.device
                )?.apply {
                    // A view made without layout params gets full width and wrapping height, so it
                    // fills the holder's width.
                    if (this.layoutParams == null) {
                        this.layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // Tells the settings view it sits on the manage page, together with the plan's
                    // display name.
                    this.setFaqCarePage(
                        FaqCarePage.Manager(
                            args.device.subscription?.showName
                        )
                    )
                    // The holder is made visible only once a view is actually added; a null result
                    // from the factory hides it and clears the field below.
                    it.visibility = View.VISIBLE
                    it.addView(this)
                    treatmentStepSettingsView = this
                } ?: run {
                    it.setVisible(false)
                    treatmentStepSettingsView = null
                }

            }

        }

    }

    /**
     * The section title shows only when there are benefits. Its text is the benefits string for an
     * "essentials" plan (any case) and the premium plan string for everything else, including a
     * null plan type.
     */
    private fun setupBenefitsRecycleview(
        planType: String?,
        state: String?,
        benefitsList: MutableList<PlanItemBenefit>
    ) {
        requireView().findViewById<TextView>(R.id.tvFaqCarePlanTitle).setVisible(benefitsList.isNotEmpty())
        requireView().findViewById<TextView>(R.id.tvFaqCarePlanTitle).text =
            if (planType.equals("essentials", true)) resources.getString(R.string.faq_care_benefits_low) else resources.getString(
                R.string.premium_protection_plan_low
            )
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.benefitsRecycleview)
        // initView runs again after every refresh, so old dividers are removed first. Without
        // this, two rebuilds would leave three decorations drawing three dividers per row.
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(recyclerView.context)
                .margin(recyclerView.context.dip2px(15), 0)
                .size(1)
                .color(Color.parseColor(if (AppResourceConfig.isDarkTheme()) "#7f4A4A4A" else "#E8E8EB"))
                .build()
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView.adapter = object : BaseQuickAdapter<PlanItemBenefit, BaseViewHolder>(
            R.layout.item_device_faq_care_manage_desc_list, benefitsList
        ) {
            override fun convert(holder: BaseViewHolder, item: PlanItemBenefit) {
                val tvTitleString = FaqCareConfig.getTextByKey(item.titleKey)
                // isSpecial of 1 appends the plus-only text, formatted with the plan's name in
                // parentheses after the title. A null or any other value shows the plain title.
                item.isSpecial?.let {
                    if (it == 1) {
                        holder.setText(
                            R.id.tvTitle,
                            "$tvTitleString (${
                                recyclerView.resources.getString(
                                    R.string.faq_plus_only,
                                    args.device.subscription?.showName
                                )
                            })"
                        )
                    } else {
                        holder.setText(R.id.tvTitle, tvTitleString)
                    }
                } ?: holder.setText(R.id.tvTitle, tvTitleString)
                // "active" in any case marks every row as covered. A null or any other state marks
                // every row as uncovered.
                if (state.equals("active", true)) {
                    holder.setText(R.id.tvDesc, context.getString(R.string.covered))
                } else {
                    holder.setText(R.id.tvDesc, context.getString(R.string.uncovered))
                }
            }
        }
    }

    /**
     * The header reads as unlocked for an "active" state and as an unlock prompt otherwise, and it
     * is hidden for an empty list. Items may be null, and a null item draws the coming-soon card.
     */
    private fun setupTretamentRecycleview(state: String?, treatmentList: MutableList<PlanItemTreatment?>) {
        requireView().findViewById<TextView>(R.id.tvTreatmentRecyclerViewHead).setVisible(treatmentList.isNotEmpty())
        requireView().findViewById<TextView>(R.id.tvTreatmentRecyclerViewHead).text =
            if (state.equals("active", true)) resources.getString(R.string.exclusive_treatments_title) else resources.getString(
                R.string.unlock_exclusive_treatments_title_low
            )

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.treatmentRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        // A single treatment gets a "coming soon" placeholder next to it
        if (treatmentList.size == 1) {
            treatmentList.add(null)
        }
        val treatmentAdapter = object : BaseQuickAdapter<PlanItemTreatment?, BaseViewHolder>(
            R.layout.item_device_faq_care_treatment_list, treatmentList
        ) {
            override fun convert(holder: BaseViewHolder, planItemTreatment: PlanItemTreatment?) {
                val params: ViewGroup.LayoutParams = holder.itemView.layoutParams
                // Each card is the screen width divided by 2.5. On a 1080 px screen that is 432
                // px, so two full cards and part of a third are visible.
                params.width = (requireContext().getScreenWidth() / 2.5f).toInt()
                holder.itemView.layoutParams = params

                // Despite its name, showLock is true for an active plan, and setGone(id, true)
                // hides that view. An active plan therefore shows the unlocked icon, and any other
                // state shows the lock.
                val showLock: Boolean = state.equals("active", true)
                holder.setGone(R.id.ivTreatmentLock, showLock)
                holder.setGone(R.id.ivTreatmentUnLock, !showLock)
                // Only "essentials" plans (any case) tint both lock icons with the colour
                // resource. Every card in this adapter shares the same plan, so the tint stays the
                // same across recycled holders.
                if ((args.device.subscription?.planType).equals(
                        "essentials",
                        true
                    )
                ) {
                    holder.getView<ImageView>(R.id.ivTreatmentLock)
                        .imageTintList =
                        ColorStateList.valueOf(recyclerView.resources.getColor(R.color.color_FFD1A861))
                    holder.getView<ImageView>(R.id.ivTreatmentUnLock)
                        .imageTintList =
                        ColorStateList.valueOf(recyclerView.resources.getColor(R.color.color_FFD1A861))

                }

                // The placeholder card clears both foreground images and their backgrounds, so a
                // recycled holder from a real treatment shows no leftover picture or title.
                if (planItemTreatment == null) {
                    holder.setBackgroundResource(
                        R.id.treatmentLockCardView,
                        R.drawable.shape_treatment_lock_round_bg2
                    )

                    // The background is a theme-dependent placeholder drawable, loaded into
                    // ivBgImage using ivImage's Glide scope.
                    Glide.with(holder.getView<ImageView>(R.id.ivImage)).load(
                        if (AppResourceConfig.isDarkTheme()) R.drawable.faqcare_treatment_placeholder_faq else R.drawable.faqcare_treatment_placeholder
                    ).into(holder.getView(R.id.ivBgImage))
                    holder.getView<ImageView>(R.id.ivImage).background = null
                    holder.getView<ImageView>(R.id.ivImage2).background = null
                    Glide.with(holder.getView<ImageView>(R.id.ivImage)).clear(holder.getView<ImageView>(R.id.ivImage))
                    Glide.with(holder.getView<ImageView>(R.id.ivImage2)).clear(holder.getView<ImageView>(R.id.ivImage2))
                    holder.setText(R.id.tvTitle, "")
                    holder.setText(R.id.tvDesc, context.getString(R.string.faqcare_treatment_coming_soon))
                    holder.setText(R.id.tvMoreTreatment, context.getString(R.string.faqcare_more_treatments))

                } else {
                    holder.setBackgroundResource(
                        R.id.treatmentLockCardView,
                        R.drawable.shape_treatment_lock_round_bg
                    )

                    // imageType 2 draws the image in ivImage2 and hides ivImage. A null or any
                    // other type uses ivImage.
                    if (planItemTreatment.imageType != null && planItemTreatment.imageType == 2) {
                        holder.setVisible(R.id.ivImage, false)
                        holder.setVisible(R.id.ivImage2, true)
                        Glide.with(context)
                            .load(planItemTreatment.image).into(holder.getView<ImageView>(R.id.ivImage2))
                    } else {
                        holder.setVisible(R.id.ivImage, true)
                        holder.setVisible(R.id.ivImage2, false)
                        Glide.with(context)
                            .load(planItemTreatment.image).into(holder.getView<ImageView>(R.id.ivImage))
                    }

                    Glide.with(holder.getView<ImageView>(R.id.ivBgImage))
                        .load(planItemTreatment.bgImage).into(holder.getView(R.id.ivBgImage))

                    val tvTitle = holder.getView<TextView>(R.id.tvTitle)
                    // The title text gets the plan icon appended after it at 15 by 15. The icon
                    // resource comes from the plan type and the care image from the subscription's
                    // tips.
                    tvTitle.textAppendImage(
                        FaqCareConfig.getTextByKey(planItemTreatment.titleKey),
                        FaqCareConfig.getPlanIconResId(args.device.subscription?.planType),
                        args.device.subscription?.tips?.careImage,
                        15,
                        15
                    )

                    holder.setText(R.id.tvDesc, args.device.showName)
                    // Emptied so a holder last used as the placeholder does not keep its "more
                    // treatments" text.
                    holder.setText(R.id.tvMoreTreatment, "")
                }
            }
        }
        recyclerView.adapter = treatmentAdapter
        // position indexes treatmentList, the adapter's own list, so tapping the placeholder still
        // opens the treatment screen with a null titleKey. getOrNull turns an index out of range
        // into null instead of an exception.
        treatmentAdapter.setOnItemClickListener { _, _, position ->
            FaqCareConfig.handle.jumpToTreatmentFragment(
                requireActivity(),
                args.device,
                treatmentList.getOrNull(position)?.titleKey
            )
        }
    }

    /**
     * A URL ending in ".pdf" (any case, e.g. "terms.PDF") opens in the PDF reader dialog, shown in
     * this fragment's child manager. Any other URL opens in the web view activity without leaving
     * this screen's back stack.
     */
    private fun openWebViewFragment(url: String, title: String? = null) {
        if (url.endsWith(".pdf", true)){
            PdfReadFragment().apply {
                arguments = PdfReadFragment.createBundle(title, url)
                show(this@FaqCareManageFragment.childFragmentManager, "PdfReadActivity")
            }
        }else {
            AppResourceWebViewActivity.start(requireContext(), title, url, false)
        }
    }

    /**
     * Both the toolbar's left button and back presses pop this screen off the navigation back
     * stack.
     */
    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    private fun setUpListeners() {
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }

        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).setClickListenersRight {
            FaqCareConfig.handle.toContactUs(requireActivity())
        }

        // Assigning flags replaces every paint flag with underline alone, which is why
        // anti-aliasing is turned back on right after.
        requireView().findViewById<TextView>(R.id.tvTermsConditions).paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        requireView().findViewById<TextView>(R.id.tvTermsConditions).setSafeOnClickListener {
            openWebViewFragment(
                resources.getString(R.string.faqCare_termsLink),
                resources.getString(
                    R.string.faqcare_terms_and_conditions
                )
            )
        }
    }

    /**
     * Maps state, subState and payState to a FaqCareSubscriptionType, then sets the status tag,
     * date line and button for that type. Expired and UNKnown show the expiry date and hide the
     * button. ActivePaid and ActiveProcessing show the renewal date and a manage button.
     * ActiveCanceled shows the expiry date and a reactivate button with the days left. Any other
     * type leaves these views as they were. Each call sets the button's click action again, so
     * after a reactivation and rebuild the button switches to manage.
     */
    fun updataUIByScriptionStatus(subscriptionBean: SubscriptionBean?) {
        val subState = subscriptionBean?.state
        val subSubState = subscriptionBean?.subState
        val subPayState = subscriptionBean?.payState
        val subIsPeriod = subscriptionBean?.isPeriod
        val subscriptionType = FaqCareSubscriptionMapper.toFaqCareSubscriptionType(
            subState, subSubState, subPayState
        )

        setupSubscriptionTintText(subscriptionType)

        when (subscriptionType) {
            FaqCareSubscriptionType.Expired -> {
                requireView().findViewById<TextView>(R.id.tvFaqCareIconDesc).text =
                    resources.getString(R.string.expired) + " " + args.device.subscription?.expiredDate
                requireView().findViewById<TextView>(R.id.button_continue).setVisible(false)
            }
            FaqCareSubscriptionType.ActivePaid,
            FaqCareSubscriptionType.ActiveProcessing -> {
                requireView().findViewById<TextView>(R.id.tvFaqCareIconDesc).text =
                    resources.getString(R.string.renews) + " " + args.device.subscription?.renewsDate
                requireView().findViewById<TextView>(R.id.button_continue).text =
                    resources.getString(R.string.manage_plan_button)
                requireView().findViewById<TextView>(R.id.button_continue).setVisible(true)
                setLisenerToFaqCareCancelFragment()
            }

            FaqCareSubscriptionType.ActiveCanceled -> {
                requireView().findViewById<TextView>(R.id.tvFaqCareIconDesc).text =
                    resources.getString(R.string.expired) + " " + args.device.subscription?.expiredDate

                // With benefitDay 5, the formatted days text is wrapped in parentheses. With 0,
                // the separate zero-days string is used without parentheses.
                val dayRemaining = args.device.subscription?.benefitDay

                var dayRemainingStr = resources.getString(R.string.days_remaining, dayRemaining.toString())
                if (dayRemaining == 0){
                    dayRemainingStr =  resources.getString(R.string.days_remaining_0)
                }else{
                    dayRemainingStr = "("+dayRemainingStr+")"
                }

                // The button reads as the renewal label, a line break, then the days text. That
                // days part is set in normal weight at size 11, so it looks smaller than the
                // label.
                val buttonText = SpannableUtils
                    .builder("${resources.getString(R.string.active_renewal)} \n $dayRemainingStr")
                    .setFontNormal(dayRemainingStr)
                    .setSize(11, true, dayRemainingStr)
                    .build()

                requireView().findViewById<TextView>(R.id.button_continue).text =
                    buttonText
                requireView().findViewById<TextView>(R.id.button_continue).setVisible(true)
                setLisenerDoReactivateSubscription()
            }

            FaqCareSubscriptionType.UNKnown -> {
                requireView().findViewById<TextView>(R.id.tvFaqCareIconDesc).text =
                    resources.getString(R.string.expired) + " " + args.device.subscription?.expiredDate
                requireView().findViewById<TextView>(R.id.button_continue).setVisible(false)
            }
            else -> {

            }

        }


    }

    /**
     * Only ActiveProcessing shows the tag, as payment pending with its own colour and background.
     * The four listed types hide it, and any other type leaves it as the layout or an earlier call
     * left it.
     */
    private fun setupSubscriptionTintText(subscriptionType: FaqCareSubscriptionType) {
        if (subscriptionType == FaqCareSubscriptionType.ActiveProcessing) {
            requireView().findViewById<TextView>(R.id.tvFaqCareStatus).text = getString(R.string.payment_pending)
            requireView().findViewById<TextView>(R.id.tvFaqCareStatus).setVisible(true)
            requireView().findViewById<TextView>(R.id.tvFaqCareStatus).setTextColor(resources.getColor(R.color.color_00B563))
            requireView().findViewById<TextView>(R.id.tvFaqCareStatus).setBackgroundResource(R.drawable.status_rounded_rectangle_0)

        }else if(subscriptionType == FaqCareSubscriptionType.ActivePaid
            || subscriptionType == FaqCareSubscriptionType.ActiveCanceled
            || subscriptionType == FaqCareSubscriptionType.Expired
            || subscriptionType == FaqCareSubscriptionType.UNKnown){
            requireView().findViewById<TextView>(R.id.tvFaqCareStatus).setVisible(false)
        }

    }

    /**
     * Sends the device to the order screen with the source "my plan".
     */
    fun setLisenerToFaqCareOrderFragment() {
        requireView().findViewById<TextView>(R.id.button_continue)
            .setSafeOnClickListener {
                navigate(
                    R.id.action_faqCareManageFragment_to_faqCareOrderFragment,
                    bundleOf(
                        "device" to args.device,
                        "source" to "my plan"
                    ))
            }
    }

    /**
     * The click is logged to analytics before navigating, and the device is passed to the cancel
     * screen under the key "device".
     */
    fun setLisenerToFaqCareCancelFragment() {
        requireView().findViewById<TextView>(R.id.button_continue).setSafeOnClickListener {
            logEventMyPlanManageCilck(
                args.device.subscription?.showName,
                args.device.showName
            )
            navigate(
                R.id.action_faqCareManageFragment_to_faqCareCancelFragment,
                bundleOf("device" to args.device))
        }
    }

    /**
     * The click only opens the confirmation dialog; the request itself is sent from
     * onCancelDialogButtonClick when "ok" is chosen.
     */
    fun setLisenerDoReactivateSubscription() {
        requireView().findViewById<TextView>(R.id.button_continue).setSafeOnClickListener {
            showActiveHintMessage()
        }
    }

    /**
     * The instance is kept so onDestroyView can dismiss it. In showMessage, its "ok" closes the
     * dialog and also leaves this screen.
     */
    private var popUpFragment: PopUpFragment? = null
    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance { dialogFragment, tag ->
            showErrorDialogButtonOKClick(dialogFragment, tag)
        }
        popUpFragment?.dialogBasic(
            title,
            message
        )
        popUpFragment?.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Only the "ok" tag is acted on: the dialog is dismissed allowing state loss, then this screen
     * is popped. Any other tag is ignored here.
     */
    fun showErrorDialogButtonOKClick(dialogFragment: DialogFragment, fromPos: String?) {
        when (fromPos) {
            "ok" -> {
                dialogFragment.dismissAllowingStateLoss()
                findNavController().popBackStack()

            }
        }
    }

    private var popupWindow: PopupWindow? = null
    private fun showPopup(title: String, msg: String) {
        // The content is inflated through a wrapper carrying the app theme, so theme attributes
        // resolve there. The popup is as wide as the screen. The empty ColorDrawable gives a
        // transparent background alongside outside-touch dismissal.
        popupWindow = PopupWindow(context)
        val contextThemeWrapper = ContextThemeWrapper(
            requireActivity(),
            AppResourceConfig.getAppTheme()
        )
        val view = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
            .inflate(R.layout.faqcare_notify_msg_view_custom, null)
        popupWindow?.width = requireContext().getScreenWidth()

        popupWindow?.contentView = view
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setBackgroundDrawable(ColorDrawable())

        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvMsg).text = msg

        // The close icon dismisses the popup; touching outside it also closes it because
        // isOutsideTouchable is set.
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            popupWindow?.dismiss()
        }


        popupWindow?.showAsAbove(
            requireContext(),
            requireView().findViewById<TextView>(R.id.button_continue)
        )

    }

    /**
     * showAsDropDown places the popup under the anchor. A negative offset equal to the popup
     * height plus the anchor height moves it so its bottom meets the anchor's top. For example, a
     * 300 px popup over a 120 px button gets a yOffset of -420.
     */
    fun PopupWindow.showAsAbove(context: Context, anchorView: View?) {
        val yOffset = -(calculatePopWindowHeight(context, this) +
                (anchorView?.calculateViewHeight() ?: 0))
        showAsDropDown(anchorView, 0, yOffset)
    }

    /**
     * 获取 View 的高度
     */
    private fun View.calculateViewHeight(): Int {
        // This is the laid-out height, so it is 0 before the anchor has been laid out.
        return bottom - top
    }

    /**
     * 获取 PopWindow 的高度
     */
    private fun calculatePopWindowHeight(context: Context, popupWindow: PopupWindow): Int {
        // A positive explicit height is returned as is. Otherwise the content is measured with an
        // exact width and an unbounded height. The width spec comes from popupWindow.width: screen
        // width for MATCH_PARENT, or half the screen for WRAP_CONTENT. The half-screen case also
        // writes that width back to the popup, so on a 1080 px screen it becomes 540 px.
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val height = popupWindow.height  // 判断是否设置了 PopWindow 的高度
        if (height > 0) {  // 如果设置了高度，那么 PopWindow 的高度即为设置的值
            return height
        }  // 如果没有设置高度，则使用系统的方式进行测量
        val widthMeasureSpec: Int
        widthMeasureSpec = when (popupWindow.width) {
            ViewGroup.LayoutParams.MATCH_PARENT -> {
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY)
            }

            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                popupWindow.width = (screenWidth / 2f).toInt()
                View.MeasureSpec.makeMeasureSpec(
                    (screenWidth / 2f).toInt(),
                    View.MeasureSpec.EXACTLY
                )
            }

            else -> {
                // A positive pixel width, such as the screen width set in showPopup, is measured
                // exactly. A spec of 0 means UNSPECIFIED, so the content picks its own width.
                if (popupWindow.width > 0) {
                    View.MeasureSpec.makeMeasureSpec(popupWindow.width, View.MeasureSpec.EXACTLY)
                } else {
                    0
                }
            }
        }
        popupWindow.contentView.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED)
        return popupWindow.contentView.measuredHeight
    }

    private fun initData() {

    }

    /**
     * Popups are closed before the view goes away so they are not left attached to a dead view.
     * dismissAllowingStateLoss avoids an exception if the state has already been saved.
     */
    override fun onDestroyView() {
        if (popupWindow != null && popupWindow?.isShowing!!) {
            popupWindow?.dismiss()
        }
        if (popUpFragment != null) {
            popUpFragment?.dismissAllowingStateLoss()
        }
        super.onDestroyView()

    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it. The confirm button carries the
     * tag "ok" and the cancel button "Cancel", both routed to onCancelDialogButtonClick.
     */
    private fun showActiveHintMessage() {
        val message = getString(R.string.active_window_title)
        val confirmText = getString(R.string.confirm)
        val cancelText = getString(R.string.popup_cancel)

        val fragment = PopUpFragment.newInstance { dialogFragment, tag ->
            onCancelDialogButtonClick(dialogFragment, tag)
        }.apply {
            line = false
            this.message = message
            addButton1("ok", confirmText)
            addButton3("Cancel", cancelText)
            setCancelable(false)
        }
        fragment.show(childFragmentManager, "PopUpFragment")
    }

    override fun onLoginCallback(loginSuccess: Boolean) {
    }

    /**
     * The dialog closes whichever button was pressed. Only "ok" shows the full-screen loading and
     * sends the subscription id and user uuid to the view model, and one of the two observers in
     * initObservers hides that loading again.
     */
    fun onCancelDialogButtonClick(dialogFragment: DialogFragment, fromPos: String?) {
        dialogFragment.dismissAllowingStateLoss()
        when (fromPos) {
            "ok" -> {
                val uuid = AppResourceConfig.handle.appResourceUserProvider?.uuid().toString()
                showFullScreenLoading()
                mViewModelGlobal.doReactivateSubscription(
                    args.device, RqDoReactivateSubscriptionBean(
                        args.device.subscription?.subscriptionId.toString(),
                        uuid
                    )
                )
            }
        }
    }

    /**
     * Plan and device names are passed to the analytics event as they are, null included.
     */
    private fun logEventMyPlanDisplay(planName: String?, deviceName: String?) {
        FbAnalyzeUtils.logEvent(
            "myPlan_display",
            Pair.create("plan_name", planName),
            Pair.create("device_name", deviceName)
        )
    }

    private fun logEventMyPlanManageCilck(planName: String?, deviceName: String?) {
        FbAnalyzeUtils.logEvent(
            "myPlan_manage_click",
            Pair.create("plan_name", planName),
            Pair.create("device_name", deviceName)
        )
    }

}
