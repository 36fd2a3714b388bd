/*
 * Shows a device's expired care subscription and the plans that can be added to it. onViewCreated
 * fills the views from the navigation argument device, wires the toolbar, status card and plan
 * list to their destinations, and then leaves the screen if the subscription state is not
 * "expired". Every destination gets the same device under the "device" key, and the plan list also
 * sends the tapped position and a fixed "source" value.
 */
package com.dorrefen.foreoapp.faqcare.presentation.manage

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class FaqCareExpiredFragment : AppResourceBaseFragment() {
    /**
     * Read lazily from the fragment arguments on first use, which is in initView, so a missing or
     * null device throws there.
     */
    private val args: FaqCareExpiredFragmentArgs by navArgs()

    override fun initLayoutResId(): Int {
        return R.layout.global_device_faq_care_expired_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPressedEnable = true
        initView()
        setUpListeners()
        // initData runs last, so the views are filled and the listeners set even when the screen
        // pops itself straight away.
        initData()
    }

    override fun onBackPressed() {
        popBackStack()
    }

    private fun setUpListeners() {
        // The left toolbar action takes the same path as a system back press and pops the back
        // stack.
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).setClickListenersRight {
            FaqCareConfig.handle.toContactUs(requireActivity())
        }
        // Tapping the status card opens the manage screen for the same device.
        requireView().findViewById<CardView>(R.id.cvStatus).setSafeOnClickListener {
            navigate(
                R.id.action_faqCareExpiredFragment_to_faqCareManageFragment,
                bundleOf(
                    "device" to args.device
                )
            )
        }
    }

    override fun onLoginCallback(loginSuccess: Boolean) {
    }

    private fun initView() {
        setFakeStatusBarPadding(false)
        // With no subscription the title text is set to null, which leaves it empty.
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.text =
            args.device.subscription?.showName
        requireView().findViewById<AppResourceToolbar>(R.id.toolbar).titleText.isAllCaps = true
        // Both the care image and the plan type reach setPlanIcon through nullable access, so
        // either may be null.
        requireView().findViewById<ImageView>(R.id.ivFaqCareIcon)
            .setPlanIcon(args.device.subscription?.tips?.careImage, args.device.subscription?.planType)
        requireView().findViewById<TextView>(R.id.tvFaqCareIconTitle).text =
            args.device.subscription?.showName
        requireView().findViewById<TextView>(R.id.tvFaqCareIconDesc).text =
            resources.getString(R.string.expired) + " " + args.device.subscription?.expiredDate

        val plansList = args.device.plans

        requireView().findViewById<TextView>(R.id.tvFaqCarePlanTitle).text = resources.getString(
            R.string.you_can_add_the_plan,
            args.device.showName
        )
        // The plan heading is hidden when plans is null or empty; for example, an empty list hides
        // it and a single plan shows it.
        requireView().findViewById<TextView>(R.id.tvFaqCarePlanTitle).setVisible(!plansList.isNullOrEmpty())
        // Comparing the lookup with null lets a layout without the list skip adapter setup
        // entirely.
        when (requireView().findViewById<RecyclerView>(R.id.addPlanRecycleview)) {
            null -> {}
            else -> {
                val recycleView = requireView().findViewById<RecyclerView>(R.id.addPlanRecycleview)
                val layoutManager = LinearLayoutManager(recycleView.context)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                recycleView.layoutManager = layoutManager
                val adapter =
                    PlanAdapter(
                        recycleView,
                        R.layout.item_device_faq_care_choose_plan_list,
                        plansList?.toMutableList()
                    )
                recycleView.adapter = adapter
                // The tapped position is an index into the same plans list given to the adapter,
                // and it goes to the order screen with the source fixed to "my plan".
                adapter.setOnItemClickListener { _, view, position ->
                    navigate(
                        R.id.action_faqCareExpiredFragment_to_faqCareOrderFragment,
                        bundleOf(
                            "device" to args.device,
                            "position" to position,
                            "source" to "my plan"
                        )
                    )
                }
            }
        }
    }

    // Leaves the screen when the subscription is not in the expired state
    private fun initData() {
        // Kotlin's nullable equals treats a null state as unequal to "expired", so a missing
        // subscription or state also pops the screen. The comparison ignores case, so "EXPIRED"
        // keeps the screen open.
        if (!args.device.subscription?.state.equals("expired", ignoreCase = true)) {
            popBackStack()
        }
    }
}
