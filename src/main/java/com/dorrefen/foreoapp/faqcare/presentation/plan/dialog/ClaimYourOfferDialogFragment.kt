/*
 * Shows a bottom-sheet list of subscription offers, with the first one preselected, and asks its
 * view model to generate a coupon code for the offer chosen when the user confirms. The confirm
 * button first opens a second confirmation dialog. Only when that is accepted does a coroutine in
 * the fragment's lifecycle scope send the selected offer's benefit mapping and promotion ids,
 * along with the product, serial and subscription ids given at construction. Loading and error
 * toasts come back as view events that the fragment observes. A true result dismisses this dialog
 * and then calls the confirm listener.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.GenerateSubscriptionCouponCodeParametersDto
import com.dorrefen.common.model.subscription.SubscriptionOffers
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.ClaimYourOfferDialogFragmentBinding
import com.dorrefen.foreoapp.faqcare.presentation.plan.adapter.ClaimYourOfferAdapter
import com.dorrefen.foreoapp.faqcare.presentation.plan.adapter.SubscriptionOffersOption
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingBottomDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.ktext.showCenterToast
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.coroutines.launch

/**
 * Every constructor value is kept as a plain property, read from onViewCreated onward, and each
 * one may be null.
 */
class ClaimYourOfferDialogFragment @JvmOverloads constructor(
    private val themeStyle: ThemeStyle? = null,
    private val offerList: List<SubscriptionOffers>? = null,
    private val productId: String? = null,
    private val sn: String? = null,
    private val subscriptionId: String? = null,
    private val onConfirmClickListener: (() -> Unit)? = null
) : AppResourceBaseViewBindingBottomDialogFragment<ClaimYourOfferDialogFragmentBinding>() {
    override fun getThemeStyle() = themeStyle

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ClaimYourOfferDialogFragmentBinding {
        return ClaimYourOfferDialogFragmentBinding.inflate(inflater, parent, false)
    }

    /**
     * Assigned in onViewCreated from the base class's viewModelFactory; reading it before then
     * throws, because it is lateinit.
     */
    private lateinit var viewModel: ClaimYourOfferViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so the view model belongs to this dialog
        // instance.
        viewModel = ViewModelProvider(this, viewModelFactory)[ClaimYourOfferViewModel::class.java]

        binding.close.setSafeOnClickListener {
            dismissDialog()
        }


        binding.confirmButton.setSafeOnClickListener {
            // The coupon request sits in the trailing lambda, so no request is made from this tap
            // alone.
            showConfirmDialog(
                resources.getString(R.string.confirm_your_reward_title),
                resources.getString(R.string.confirm_your_reward_message),
                resources.getString(R.string.confirm_your_reward_button),
                resources.getString(R.string.cancel_renewal_pop_cancel_button)
            ) {
                lifecycleScope.launch {
                    // If the adapter is not yet built or nothing is selected, option is null and
                    // both offer ids are sent as null.
                    val option = offerAdapter?.getSelectedOption()?.option
                    // True only when the server reports success; on false the dialog stays open.
                    if (viewModel.generateSubscriptionCouponCode(
                            GenerateSubscriptionCouponCodeParametersDto(
                                benefitMappingId = option?.benefit_mapping_id,
                                productId = productId,
                                promotionId = option?.promotion_id,
                                sn = sn,
                                subscriptionId = subscriptionId
                            )
                        )
                    ) {
                        // The dialog is dismissed first, so the listener runs after dismissal has
                        // started.
                        dismissDialog()
                        onConfirmClickListener?.invoke()
                    }
                }
            }
        }

        // The loading events bracket the coupon request made in the view model.
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> {
                    context.showCenterToast(it.message)
                }

                is CommonViewEvent.ShowLoadingDialog -> {
                    showFullScreenLoading()
                }

                is CommonViewEvent.DismissLoadingDialog -> {
                    hideFullScreenLoading()
                }
            }
        }

        // offerAdapter stays null until this call.
        initRecyclerView()
    }

    /**
     * Stays null until initRecyclerView runs; the confirm handler reads it through a safe call.
     */
    private var offerAdapter: ClaimYourOfferAdapter? = null
    private fun initRecyclerView() {
        val isDark = isDark
        // The first offer is preselected
        offerAdapter = ClaimYourOfferAdapter(isDark,
            offerList?.mapIndexed { index, offers ->
                SubscriptionOffersOption(
                    option = offers,
                    isSelected = index == 0
                )
            },
            onItemClickListener = { _, _ -> }
        )
        binding.claimRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                this@ClaimYourOfferDialogFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Adds 10 dp, converted to pixels by dip2px, below every item, including the last.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.bottom = dip2px(10)
                }
            })
            adapter = offerAdapter
        }
    }

    companion object {
        /**
         * themeStyle and the listener default to null, while the other four values must be passed
         * explicitly, even when they are null.
         */
        fun newInstance(
            themeStyle: ThemeStyle? = null,
            offerList: List<SubscriptionOffers>?,
            productId: String?,
            sn: String?,
            subscriptionId: String?,
            onConfirmClickListener: (() -> Unit)? = null
        ): ClaimYourOfferDialogFragment {
            return ClaimYourOfferDialogFragment(
                themeStyle = themeStyle, offerList = offerList,
                productId = productId, sn = sn,
                subscriptionId = subscriptionId,
                onConfirmClickListener = onConfirmClickListener
            )
        }
    }
}
