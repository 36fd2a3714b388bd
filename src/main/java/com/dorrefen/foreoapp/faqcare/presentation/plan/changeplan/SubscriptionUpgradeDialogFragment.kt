/*
 * Shows a non-cancelable dialog confirming a move to another subscription plan, building its
 * content from the fragment arguments. onViewCreated gets the view model, subscribes to its toast
 * and loading events, then fills in the title, plan name, price, icon and a vertical list of
 * change tips. Cancel dismisses the dialog, and confirm launches confirmUpgrade with this
 * fragment. onStart sizes and styles the window each time the dialog starts.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.changeplan

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionChangePlanTip
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.SubscriptionUpgradeDialogFragmentBinding
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDaggerDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import kotlinx.coroutines.launch

class SubscriptionUpgradeDialogFragment() : AppResourceBaseViewBindingDaggerDialogFragment<SubscriptionUpgradeDialogFragmentBinding>() {

    // The values are kept in the arguments, so a dialog the system recreates (after rotation or
    // process death) through the no-argument constructor still has them. onSuccessCallback cannot
    // be, and is the empty default after one.
    @JvmOverloads constructor(gradeTip: SubscriptionChangePlanTip, title: String? = null, themeStyle: ThemeStyle? = null, onSuccessCallback: (() -> Unit) = {}) : this() {
        // The theme is stored by index, and getThemeStyle reads it back with getInt, so a null
        // theme comes back as index 0.
        arguments = bundleOf("gradeTip" to gradeTip, "title" to title, "themeStyle" to themeStyle?.index)
        this.onSuccessCallback = onSuccessCallback
    }

    /**
     * Each access reads the arguments again, and requireArguments throws if the fragment was built
     * with no arguments.
     */
    val gradeTip: SubscriptionChangePlanTip get() = requireArguments().getSerializable("gradeTip") as SubscriptionChangePlanTip
    private val title: String? get() = requireArguments().getString("title")
    var onSuccessCallback: (() -> Unit) = {}
        private set

    /**
     * Set in onViewCreated, so any use before that throws.
     */
    lateinit var viewModel: SubscriptionChangePlanViewModel

    override fun onCreateViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
    ): SubscriptionUpgradeDialogFragmentBinding {
        return SubscriptionUpgradeDialogFragmentBinding.inflate(inflater, parent, false)
    }

    override fun getThemeStyle(): ThemeStyle? {
        return ThemeStyle.fromIndex(requireArguments().getInt("themeStyle"))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // The width is 87% of the screen width, truncated. For example, 1080 px gives 939.6,
            // which becomes 939.
            it.setLayout(
                (resources.displayMetrics.widthPixels * 0.87).toInt(),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The attributes are assigned back so the window applies the changed dim amount and
            // animation.
            it.attributes = it.attributes?.also {
                it.dimAmount = if (isDark) 0.8f else 0.5f
                it.windowAnimations = R.style.animAlpha
            }
            it.setGravity(Gravity.CENTER)
            // The window background is transparent, so only the layout's own background shows.
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Back presses and outside touches do not close the dialog; the cancel button does.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SubscriptionChangePlanViewModel::class.java)
        initObserves()

        binding.cancel.setSafeOnClickListener {
            dismissDialog()
        }
        binding.confirm.setSafeOnClickListener {
            // This runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch {
                confirmUpgrade(this@SubscriptionUpgradeDialogFragment)
            }
        }
        binding.title.text = title
        binding.planName.text = gradeTip.showName
        // For example, a showPrice of "9.99" with the month string "month" shows "9.99/month".
        binding.planPrice.text = String.format("%s/%s", gradeTip.showPrice, resources.getString(R.string.month))
        binding.planIcon.setPlanIcon(gradeTip.tips?.careImage, gradeTip.planFrom)
        binding.recyclerView.apply {
            // Nested scrolling is turned off, so the list does not take part in a parent's nested
            // scrolling.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@SubscriptionUpgradeDialogFragment.context, RecyclerView.VERTICAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: androidx.recyclerview.widget.RecyclerView,
                        state: androidx.recyclerview.widget.RecyclerView.State
                ) {
                    val pos = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
                    // The first row gets no top gap and each later row gets 5 dp, so three tips
                    // give two gaps.
                    outRect.top = if (pos == 0) 0 else this@SubscriptionUpgradeDialogFragment.dip2px(5)
                }
            })
            // changeTips holds a JSON array that is parsed into the list of strings the adapter
            // shows.
            adapter = ChangeTipAdapter(this@SubscriptionUpgradeDialogFragment, R.layout.adapter_change_subscription_grade_tip_layout, GsonUtil.jsonToList(gradeTip.changeTips, String::class.java))
        }
    }

    private fun initObserves() {
        // Bound to viewLifecycleOwner, so events stop reaching this view once it is destroyed.
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) { viewEvent ->
            when (viewEvent) {
                is CommonViewEvent.ShowToast -> toast(viewEvent.message)
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
            }
        }

    }

}
