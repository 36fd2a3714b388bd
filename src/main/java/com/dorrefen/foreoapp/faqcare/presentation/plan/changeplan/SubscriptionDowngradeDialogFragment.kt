/*
 * Shows a confirmation dialog for moving to a lower subscription plan, with the target plan's
 * name, price, icon and a numbered list of change tips. The constructor values are stored in the
 * fragment arguments and read back through getters rather than kept in fields. Confirm passes the
 * tip to the change-plan view model. Loading and toast events come back through initObserves. On
 * success the caller's callback runs and the dialog then dismisses itself. The view model must be
 * assigned in onViewCreated before initObserves or any click handler uses it.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.changeplan

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionChangePlanTip
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.databinding.SubscriptionDowngradeDialogFragmentBinding
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDaggerDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import kotlinx.coroutines.launch

class SubscriptionDowngradeDialogFragment @JvmOverloads constructor(
    gradeTip: SubscriptionChangePlanTip? = null,
    title: String? = null,
    themeStyle: ThemeStyle? = null,
    private val onSuccessCallback: () -> Unit = {}
) :
    AppResourceBaseViewBindingDaggerDialogFragment<SubscriptionDowngradeDialogFragmentBinding>() {

    // Plain data lives in the arguments Bundle so it survives recreation through the no-arg
    // constructor; the callback cannot and falls back to its default.
    init {
        arguments = bundleOf("gradeTip" to gradeTip, "title" to title, "themeStyleIndex" to themeStyle?.index)
    }

    // Each access reads the Bundle again and casts. This throws if the arguments are missing or
    // the dialog was built without a tip, so a non-null gradeTip is a precondition for showing the
    // view.
    private val gradeTip: SubscriptionChangePlanTip
        get() = requireArguments().getSerializable("gradeTip") as SubscriptionChangePlanTip
    private val title: String? get() = arguments?.getString("title")

    private lateinit var viewModel: SubscriptionChangePlanViewModel

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SubscriptionDowngradeDialogFragmentBinding {
        return SubscriptionDowngradeDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun getThemeStyle(): ThemeStyle? {
        // The `?: 0` applies only when there are no arguments. A null theme is stored as a null
        // value, which Bundle.getInt also reads as 0, so it maps to fromIndex(0).
        return ThemeStyle.fromIndex(arguments?.getInt("themeStyleIndex") ?: 0)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            if (null != window) {
                // The width is 87% of the screen width, truncated; a 1080 px screen gives 939 px.
                window.setLayout(
                    (resources.displayMetrics.widthPixels * 0.87).toInt(),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                window.attributes = window.attributes?.apply {
                    // The background is dimmed more in dark mode, 0.8 against 0.5 in light mode.
                    dimAmount = if (isDark) {
                        0.8f
                    } else {
                        0.5f
                    }
                    windowAnimations = R.style.animAlpha
                }
                window.setGravity(Gravity.CENTER)
                // A transparent window background keeps the default dialog background from drawing
                // behind the layout.
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        // Back presses and outside taps no longer close the dialog, so it closes only through
        // cancel or a successful confirm.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[SubscriptionChangePlanViewModel::class.java]
        initObserves()

        binding.cancel.setSafeOnClickListener {
            dismissDialog()
        }
        binding.confirm.setSafeOnClickListener {
            // The request runs in the fragment's lifecycleScope, so it is cancelled once the
            // fragment is destroyed.
            lifecycleScope.launch {
                // The caller's callback runs before the dismiss. After recreation the constructor
                // default applies, so the callback is a no-op and only the dismiss happens.
                viewModel.changeSubscriptionGrade(gradeTip, onSuccessCallback = {
                    onSuccessCallback.invoke()
                    dismissDialog()
                })
            }
        }
        binding.title.text = title
        binding.subtitle.text =
            resources.getString(R.string.edit_downgrade_window_subtitle).htmlFromSafe()
        binding.planName.text = gradeTip.showName

        // The price line is built as "<showPrice>/<month string>"; a showPrice of "9.99" gives
        // "9.99/" followed by the localized month word.
        binding.planPrice.text =
            "${gradeTip.showPrice}/${resources.getString(R.string.month)}"
        binding.planIcon.setPlanIcon(gradeTip.tips?.careImage, gradeTip.planFrom)
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(
                this@SubscriptionDowngradeDialogFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The first row gets no top offset and every later row gets 5 dp, so the gaps
                    // appear only between tips.
                    outRect.top =
                        if ((view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition == 0) 0 else this@SubscriptionDowngradeDialogFragment.dip2px(
                            5
                        )
                }
            })
            // changeTips holds a JSON array of strings, which GsonUtil turns into the adapter's
            // list.
            adapter = object : BaseAdapter<String>(
                R.layout.adapter_change_subscription_grade_tip_layout,
                GsonUtil.jsonToList(gradeTip.changeTips, String::class.java)
            ) {
                override fun convert(helper: BaseViewHolder, position: Int, item: String?) {
                    // Positions are zero-based, so the first tip is labelled "1.".
                    helper.setText(R.id.positionName, "${position + 1}.")
                        .setText(R.id.tip, item)
                }
            }
        }
    }

    private fun initObserves() {
        // Events are observed with the view's lifecycle owner, so they stop arriving once the view
        // is destroyed. Event types other than loading and toast are ignored.
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowLoadingDialog -> {
                    showFullScreenLoading()
                }
                is CommonViewEvent.DismissLoadingDialog -> {
                    hideFullScreenLoading()
                }
                is CommonViewEvent.ShowToast -> {
                    toast(it.message)
                }
                else -> {}
            }
        }
    }

}
