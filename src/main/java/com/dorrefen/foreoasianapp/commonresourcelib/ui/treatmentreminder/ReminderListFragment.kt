/*
 * Shows the treatment reminders for one device type as a themed, paged list, with screens to add,
 * edit and view reminders on a calendar. The rows come from the shared
 * ReminderUtils.reminderListData LiveData, which this fragment observes and renders.
 * ReminderViewModel is asked to refresh, load the next page or switch a reminder on or off, and it
 * reports errors and switch results through its own LiveData. onViewCreated must create the view
 * model before init(), and init() builds the adapter before it observes or loads anything.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.DorrefenLogoFooterLoadingView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getDrawable
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.util.SmartUtil

class ReminderListFragment : BaseFragment() {

    /**
     * Navigation arguments, read once on first use, are forwarded unchanged to the calendar and
     * edit screens.
     */
    private val args: ReminderListFragmentArgs by navArgs()
    private val deviceType by lazy { args.deviceType }
    private val fromTreatmentCompleted by lazy { args.fromTreatmentCompleted }
    private val completedTreatment by lazy { args.completedTreatment }
    /**
     * Assigned in onViewCreated; every use is a safe call, so nothing runs against a null model.
     */
    private var mViewModel: ReminderViewModel? = null
    /**
     * Created in initUi; refreshListView skips setList while this is still null, which is why
     * init() builds the UI first.
     */
    private var mAdapter: ReminderListAdapter? = null

    override fun initLayoutResId(): Int {
        return R.layout.fragment_reminder_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // Scoped to this fragment with BaseFragment's factory; the device type is set before
        // init() so it is in place when getData asks for the first refresh.
        mViewModel = ViewModelProvider(this, viewModelFactory)[ReminderViewModel::class.java].apply {
            setDeviceType(deviceType)
        }
        init()
    }

    /**
     * Order matters: initUi creates the adapter and views, setObserver then renders into them, and
     * getData either renders cached data or starts a load.
     */
    private fun init() {
        initUi()
        setObserver()
        getData()
    }

    private fun getData() {
        // A result of "ACTION_BACK" left in this entry's saved state reuses the shared reminder list
        // as it stands; any other value, or none, shows the loading overlay and reloads from the
        // view model.
        when (findNavController().currentBackStackEntry?.savedStateHandle?.get<String>("EXTRA_KEY_ACTION")) {
            "ACTION_BACK" -> {
                refreshListView(ReminderUtils.reminderListData.value ?: emptyList())
            }

            else -> {
                showFullScreenLoadingBelowActionBar()
                mViewModel?.refreshData()
            }
        }
        // The key is removed after each read, so it acts once; the next time this view is created
        // without a new result, the list is reloaded.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("EXTRA_KEY_ACTION")
    }

    private fun showFullScreenLoadingBelowActionBar() {
        // Passes 56dp, converted to pixels, as the top offset for the overlay.
        showFullScreenLoadingBelowActionBar(SmartUtil.dp2px(56f))
    }

    private fun setObserver() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed; each new list
        // value redraws the rows and the empty state.
        ReminderUtils.reminderListData.observe(viewLifecycleOwner) {
            refreshListView(it)
        }
        // A failure hides the overlay and shows the message as a toast, so a failed refresh or
        // switch does not leave the screen blocked.
        mViewModel?.errorMsg?.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            toast(it)
        }
        // The overlay is hidden for any result, but the rows are redrawn only for a non-null one.
        mViewModel?.openOrCloseReminderResultLiveData?.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            if (it != null) {
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shared render path for both the observer and the ACTION_BACK case in getData.
     */
    private fun refreshListView(it: List<ReminderDetailBean>) {
        hideFullScreenLoading()
        mAdapter?.setList(it)
        refreshReminderListLayout(it)
    }

    private fun refreshReminderListLayout(reminderDetailBeans: List<ReminderDetailBean>) {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refreshLayout?.let {
            // With more pages, finishLoadMore keeps the footer ready for the next pull; without,
            // the footer shows its end state and load-more is turned off, so a later refresh that
            // reports more data turns it back on. finishRefresh ends any running refresh
            // animation.
            if (mViewModel?.hasMoreData == true) {
                it.finishLoadMore()
            } else {
                it.finishLoadMoreWithNoMoreData()
            }
            it.setEnableLoadMore(mViewModel?.hasMoreData == true)
            it.finishRefresh()
        }
        // An empty list, including the emptyList fallback in getData, hides the list and shows the
        // no-data panel; any non-empty list does the reverse.
        if (reminderDetailBeans.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_no_data)?.setVisible(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setVisible(false)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_no_data)?.setVisible(false)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setVisible(true)
        }
    }

    /**
     * Sets the layout up for pull-up paging only: pull-down refresh is off and each pull-up calls
     * loadMore. The new page arrives through the reminderListData observer, and
     * refreshReminderListLayout then decides whether paging stays on.
     */
    private fun setEnableLoadMore() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refreshLayout?.let {
            it.setEnableRefresh(false)
            it.setEnableLoadMore(true)
            it.setNoMoreData(false)
            it.setRefreshFooter(DorrefenLogoFooterLoadingView(requireContext(), null))
            it.setOnLoadMoreListener {
                mViewModel?.loadMore()
            }
        }
    }

    private fun initUi() {
        // init theme style
        initThemeStyle()
        // init tool bar
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            // Goes through this fragment's onBackPressed, so the toolbar back button pops to the
            // same screen as the system back action.
            onBackPressed()
        }
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersRight {
            // Opens the calendar with the same three arguments this fragment received.
            navigate(
                R.id.action_reminderListFragment_to_reminderCalendarFragment,
                bundleOf(
                    "from_treatment_completed" to fromTreatmentCompleted,
                    "device_type" to deviceType,
                    "completed_treatment" to completedTreatment
                )
            )
        }

        // init button of add reminder
        val button = requireView().findViewById<ConstraintLayout>(R.id.cl_add_remind)
        button.setSafeOnClickListener {
            // Add mode: is_add_reminder is true and no reminder_detail_bean is passed.
            navigate(
                R.id.action_reminderListFragment_to_reminderEditFragment,
                bundleOf(
                    "from_treatment_completed" to fromTreatmentCompleted,
                    "device_type" to deviceType,
                    "is_add_reminder" to true,
                    "completed_treatment" to completedTreatment
                )
            )
        }

        // init recycler view
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_reminder_list)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Called when a row's on/off switch changes. The overlay shown here is hidden by the
        // openOrCloseReminderResultLiveData or errorMsg observer.
        mAdapter = ReminderListAdapter(deviceType) { isOpen, reminderDetailBean ->
            showFullScreenLoadingBelowActionBar()
            mViewModel?.openOrCloseReminder(reminderDetailBean, isOpen)
        }
        // Edit mode: the tapped row's bean is passed, and the device type is read back from the
        // adapter, which was built with this fragment's deviceType.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            navigate(
                R.id.action_reminderListFragment_to_reminderEditFragment,
                bundleOf(
                    "from_treatment_completed" to fromTreatmentCompleted,
                    "device_type" to (adapter as ReminderListAdapter).deviceType,
                    "is_add_reminder" to false,
                    "reminder_detail_bean" to adapter.data[position],
                    "completed_treatment" to completedTreatment
                )
            )
        }
        recyclerView.adapter = mAdapter
        // Every row gets 15dp on the left and right and 20dp below it, and only the row at
        // position 0 gets 20dp above it. Rows are therefore 20dp apart, and the list starts 20dp
        // from the top. With no context, all offsets are 0. With no view holder, the position is
        // null and no top space is added.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val sandwichSize = context?.dip2px(15) ?: 0
                val middleSize = context?.dip2px(20) ?: 0
                val layoutParams = parent.findContainingViewHolder(view)
                val position = layoutParams?.layoutPosition
                val topSpace = if (position == 0) middleSize else 0
                outRect.set(sandwichSize, topSpace, sandwichSize, middleSize)
            }
        })

        // initSmartRefreshLayout
        setEnableLoadMore()
    }

    /**
     * Device type 0 uses the light theme, any other type the dark theme.
     */
    private fun initThemeStyle() {
        if (deviceType == 0) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_root).setBackgroundColor(getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.setTextColor(getColor(R.color.color_303f49))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.setColorFilter(getColor(R.color.slate))
            requireView().findViewById<ConstraintLayout>(R.id.cl_add_remind).backgroundTintList = ColorStateList.valueOf(getColor(R.color.color_f4f5f6))
            requireView().findViewById<ImageView>(R.id.iv_add_reminder).imageTintList = ColorStateList.valueOf(getColor(R.color.slate))
            requireView().findViewById<TextView>(R.id.tv_add_reminder).setTextColor(getColor(R.color.slate))

            requireView().findViewById<ConstraintLayout>(R.id.cl_no_data).setBackgroundColor(getColor(R.color.color_F8F8FA))
            requireView().findViewById<ImageView>(R.id.iv_no_data).setImageResource(R.drawable.ic_no_reminder_list_global)
            requireView().findViewById<TextView>(R.id.tv_no_data_title).setTextColor(getColor(R.color.slate))
            requireView().findViewById<TextView>(R.id.tv_no_data_desc).setTextColor(getColor(R.color.color_616E76))
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setBackgroundColor(getColor(R.color.color_F8F8FA))
        } else {
            // Besides the colors set in the light branch, the dark branch also replaces the back
            // button's background and tints the right toolbar button white; the light branch
            // leaves both as they are.
            requireView().findViewById<ConstraintLayout>(R.id.cl_root).setBackgroundColor(getColor(R.color.black_app_bg))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.setTextColor(getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.setColorFilter(getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.background = getDrawable(R.drawable.ic_back_shop)
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).rightBtn?.backgroundTintList = ColorStateList.valueOf(getColor(R.color.white))
            requireView().findViewById<ConstraintLayout>(R.id.cl_add_remind).backgroundTintList = ColorStateList.valueOf(getColor(R.color.bg_color_303030))
            requireView().findViewById<ImageView>(R.id.iv_add_reminder).imageTintList = ColorStateList.valueOf(getColor(R.color.color_F7F0D6))
            requireView().findViewById<TextView>(R.id.tv_add_reminder).setTextColor(getColor(R.color.color_F7F0D6))

            requireView().findViewById<ConstraintLayout>(R.id.cl_no_data).setBackgroundColor(getColor(R.color.black_app_bg))
            requireView().findViewById<ImageView>(R.id.iv_no_data).setImageResource(R.drawable.ic_no_reminder_list)
            requireView().findViewById<TextView>(R.id.tv_no_data_title).setTextColor(getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_no_data_desc).setTextColor(getColor(R.color.textColor_a9a9a9))
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setBackgroundColor(getColor(R.color.black_app_bg))
        }
    }

    /**
     * super runs first, then the navigation below.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // When opened from a completed treatment, this pops back to the FAQ2 message screen for
        // FAQ2-series devices, and otherwise to the treatment-completed screen, keeping that
        // screen on the stack. If completedTreatment or its device is null, the let block is
        // skipped and the Elvis branch pops to the treatment-completed screen. Otherwise the whole
        // activity is finished.
        if (fromTreatmentCompleted) {
            completedTreatment?.device?.let {
                if (it.isFAQ2Series()) {
                    findNavController().popBackStack(R.id.faq202MessageFragment, false)
                } else {
                    findNavController().popBackStack(R.id.treatmentCompletedFragment, false)
                }
            } ?: findNavController().popBackStack(R.id.treatmentCompletedFragment, false)
        } else {
            activity?.finish()
        }
        // After 300ms, the shared list is emptied for every observer of
        // ReminderUtils.reminderListData. If the view is already null, postDelayed is not called
        // and the list is left as it is.
        view?.postDelayed({
            ReminderUtils.reminderListData.postValue(emptyList())
        }, 300)
    }
}
