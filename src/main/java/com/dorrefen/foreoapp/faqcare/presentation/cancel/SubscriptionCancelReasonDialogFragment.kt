/*
 * Shows a full-screen bottom sheet where the user picks one or more subscription cancellation
 * reasons and can type extra text, then passes the answers to the onSubmit callback. onViewCreated
 * builds the view model, wires the views, attaches observers and then requests the option list.
 * When the list arrives, renderListView clears the selection, fills the adapter and slides the
 * sheet up once it has been measured. The adapter toggles ids in selectedIdList. The continue
 * button reads that list and the footer's edit text to build a SubscriptionCanceledReasonRequest.
 */
package com.dorrefen.foreoapp.faqcare.presentation.cancel

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.faqcare.SubscriptionCanceledOption
import com.dorrefen.common.model.faqcare.SubscriptionCanceledReasonRequest
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoasianapp.appresourcelib.utils.KeyboardUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.closeKeyboard
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import kotlinx.android.synthetic.main.dialog_subscription_cance_reason.*

class SubscriptionCancelReasonDialogFragment @JvmOverloads constructor(private val subscriptionId: String? = null, private val skuSn: String? = null, private val productId: String? = null, private val themeStyle: ThemeStyle? = null, private val onSubmit: ((SubscriptionCanceledReasonRequest) -> Unit)? = null) : BaseDialogFragment() {
    override fun initLayoutResId(): Int { return R.layout.dialog_subscription_cance_reason }
    // FAQ and LELO both map to the FAQ bottom-sheet style, a null theme uses the app-wide style,
    // and any other value falls back to the Global style.
    override fun getTheme(): Int {
        return when (themeStyle) {
            null -> { AppResourceConfig.getAppResourceBottomSheetDialogStyle() }
            ThemeStyle.FAQ -> { com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_AppResource_Faq_BottomSheetDialog }
            ThemeStyle.LELO -> { com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_AppResource_Faq_BottomSheetDialog }
            else -> { com.dorrefen.foreoasianapp.appresourcelib.R.style.Theme_AppResource_Global_BottomSheetDialog }
        }
    }
    override fun getThemeStyle(): ThemeStyle? {
        return themeStyle
    }
    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setGravity(Gravity.BOTTOM)
                window.setBackgroundDrawableResource(android.R.color.transparent)
				window?.let { StatusBarUtils.setTextDark(it, true) }
                window.immersive()
                window.systemBars().light(!isDarkTheme)
				// The original padding is read before the listener is registered, so a keyboard
				// height of 0 can restore it.
				val paddingBottom = reason_recycler_view.paddingBottom
                // Lift the list above the soft keyboard, restoring the original padding when it hides
                KeyboardUtils.registerSoftInputChangedListener(context, window) { height ->
                    val recyclerView = reason_recycler_view
                    // For example, an 800 px keyboard sets the bottom padding to 800, and a height
                    // of 0 puts the captured original value back.
                    recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, height.takeIf { it != 0 } ?: paddingBottom)
                }
            }
        }
        // With this off, back presses and outside taps on the dialog do not dismiss it. The close
        // icon, the touch_outside view, continue and a successful submit result dismiss it
        // instead.
        isCancelable = false
    }
    // The dialog is shown only when the manager is non-null and not destroyed, because a null
    // manager makes the comparison false.
    fun showDialog(manager: FragmentManager?, tag: String = "CanceSubscriptionReasonDialogFragment") {
        if (manager?.isDestroyed == false) {
            show(manager, tag)
        }
    }
    // dismissAllowingStateLoss lets dismissal happen even after the host's state has been saved.
    private fun dismissDialog() {
        if (dialog?.isShowing == true) {
            dismissAllowingStateLoss()
        }
    }
    private var viewModel: SubscriptionCancelReasonViewModel? = null
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel = ViewModelProvider(this, getViewModelFactory()).get(SubscriptionCancelReasonViewModel::class.java)
		setupViews()
		setupObserves()
        // The list is requested after the observers are attached, so the result reaches
        // renderListView.
        viewModel?.getSubscriptionCanceledOptionList()
	}
	private fun setupObserves() {
		viewModel?.let { viewModel ->
			viewModel.loadingViewEvent.observe(viewLifecycleOwner) { isLoading ->
				when (isLoading) {
					true -> { showFullScreenLoading() }
					else -> { hideFullScreenLoading() }
				}
			}
			viewModel.subscriptionCanceledOptionList.observe(viewLifecycleOwner) { items ->
				renderListView(items)
			}
			// Only a true result closes the dialog, and a false one leaves it open.
			viewModel.submitSubscriptionCanceledReasonResult.observe(viewLifecycleOwner) {
                if (it) {
                    dismissDialog()
                }
            }
		}
	}
    // This list is shared by the adapter's toggle setter, the item rendering and the continue
    // button. It is cleared on every new list, so ids from an older list do not carry over.
    internal val selectedIdList = arrayListOf<String>()
    private fun renderListView(items: List<SubscriptionCanceledOption>) {
        selectedIdList.clear()
        reasonAdapter?.setList(items)
        renderBottomSheetLayout()
    }
    private fun setupViews() {
		setupRecyclerView()
		continue_button_view.setOnClickListener {
            activity?.closeKeyboard()
            // toList copies the current selection, so later toggles do not change the request.
            val submitSubscriptionCanceledReasonRequest = SubscriptionCanceledReasonRequest(desc = reasonEditTextLayout?.findViewById<AppCompatEditText>(R.id.reason_edittext)?.text.toString(), optionIdList = selectedIdList.toList(), productId = productId, skuSn = skuSn, subscriptionId = subscriptionId)
            // The dialog is dismissed before the callback runs, so the callback runs after
            // dismissal has been started.
            dismissDialog()
            onSubmit?.invoke(submitSubscriptionCanceledReasonRequest)
        }
        close_image_view.setSafeOnClickListener {
            dismissDialog()
        }
        touch_outside.setSafeOnClickListener {
            dismissDialog()
        }
    }
    // Each call adds a layout listener, which removes itself on the first pass where the
    // coordinator has a non-zero size.
    private fun renderBottomSheetLayout() {
        coordinator?.let { coordinator ->
            coordinator.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (coordinator.measuredWidth > 0 && coordinator.measuredHeight > 0) {
                        coordinator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Slide the sheet up from below once the layout has been measured
                        ValueAnimator.ofInt(coordinator.measuredHeight - touch_outside.measuredHeight, 0).apply {
                            duration = 300
                            addUpdateListener {
                                design_bottom_sheet.translationY = (it.animatedValue as Int).toFloat()
                            }
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    val bottomSheet =
                                        design_bottom_sheet
                                    // The sheet becomes visible only when the animation starts, so
                                    // it does not appear at its final position before sliding.
                                    bottomSheet.visibility = View.VISIBLE
                                }

                                override fun onAnimationEnd(animation: Animator) {}
                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                            start()
                        }
                    }
                }
            })
        }
    }
	private var reasonAdapter: BaseQuickAdapter<SubscriptionCanceledOption, BaseViewHolder>? = null
    private var reasonEditTextLayout: View? = null
	private fun setupRecyclerView() {
		// The adapter is built once and reused if setupRecyclerView runs again.
		if (reasonAdapter == null) {
            reasonAdapter = object : BaseQuickAdapter<SubscriptionCanceledOption, BaseViewHolder>(R.layout.adapter_subscription_cance_reason) {
                var onItemClickListener: (() -> Unit)? = null
                // Setting an id toggles its presence in the selected list
                var selectedId: String = ""
                    set(value) {
                        field = value
                        // Taps toggle ids: tapping A gives [A], then B gives [A, B], and A again
                        // gives [B]. An option with a null id is stored as an empty string.
                        if (selectedIdList.indexOf(value) == -1) {
                            selectedIdList.add(value)
                        } else {
                            selectedIdList.remove(value)
                        }
                        // Rebinding every row re-runs convert, so each row's isSelected matches
                        // the shared list.
                        notifyDataSetChanged()
                    }
                override fun convert(holder: BaseViewHolder, item: SubscriptionCanceledOption) {
                    holder.itemView.findViewById<TextView>(R.id.reason_textview).text = FaqCareConfig.getTextByKey(item.optionTitle)
                    // The selected look comes only from selectedIdList, not from the clicked row.
                    holder.itemView.findViewById<TextView>(R.id.reason_textview).isSelected = selectedIdList.indexOf(item.id ?: "") != -1
                    holder.itemView.setSafeOnClickListener {
                        selectedId = item.id ?: ""
                        onItemClickListener?.invoke()
                    }
                }
            }.apply {
                setHeaderView(View.inflate(reason_recycler_view.context, R.layout.adapter_subscription_cancel_reason_header, null))
                setFooterView(View.inflate(reason_recycler_view.context, R.layout.adapter_subscription_cancel_reason_footer, null).apply {
                    // The footer is kept so the continue button can later read the reason text
                    // from it.
                    reasonEditTextLayout = this
                    findViewById<AppCompatEditText>(R.id.reason_edittext).apply {
                        // Let the edit text scroll itself once its content exceeds three lines
                        setOnTouchListener { v, event ->
                            when (event.actionMasked) {
                                MotionEvent.ACTION_DOWN -> {
                                    // When the text has more than three lines, the parent list is
                                    // asked not to intercept touches, so a drag scrolls the edit
                                    // text instead. Up or cancel releases the parent again.
                                    v.parent.requestDisallowInterceptTouchEvent(findViewById<AppCompatEditText>(R.id.reason_edittext).lineCount > 3)
                                }
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                    v.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                            // Returning false leaves normal EditText touch handling, such as focus
                            // and cursor placement, in place.
                            false
                        }
                    }
                })
                // Continue is enabled only while at least one reason is selected, and this is
                // rechecked after every item tap.
                onItemClickListener = {
                    continue_button_view.isEnabled = selectedIdList.isNotEmpty()
                }
            }
        }
		reason_recycler_view?.apply {
			layoutManager = LinearLayoutManager(this@SubscriptionCancelReasonDialogFragment.context, RecyclerView.VERTICAL, false)
			adapter = reasonAdapter
		}
	}
}
