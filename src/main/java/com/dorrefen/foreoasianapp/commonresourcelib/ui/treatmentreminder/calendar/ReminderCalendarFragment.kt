/*
 * Shows a month calendar of treatment reminders, with the selected day's reminders listed below
 * it, in a light theme when deviceType is 0 and a dark theme otherwise. Each date selection is
 * appended to the shared calendarClickList. refreshAllViewBySelectDate then builds a month key
 * from the last entry and either renders the view model's cached month map or asks the view model
 * to fetch that month, and the LiveData observer renders the result when it arrives. Rendering
 * fills the day header and list from the last clicked date and marks reminder days and today on
 * the calendar. Returning from the edit screen with an add, edit or delete action clears that
 * month's cache before init so it is fetched again.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toLocalDateDisplayMonthString
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toLocalDateDisplayWeekString
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.CompletedTreatmentNavArgs
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar.adapter.ReminderCalendarItem
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.calendar.adapter.ReminderCalendarListRvAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.scwang.smart.refresh.layout.util.SmartUtil
import kotlinx.android.synthetic.main.fragment_reminder_calendar.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * onViewCreated must create mViewModel before init runs, because the saved-state check, the
 * listeners and the first refresh all read it.
 */
class ReminderCalendarFragment : BaseFragment() {

    private val args: ReminderCalendarFragmentArgs by navArgs()
    private lateinit var mViewModel: ReminderCalendarViewModel
    /**
     * Read lazily from the navigation args and passed on unchanged to the edit screen every time
     * it is opened.
     */
    private val fromTreatmentCompleted: Boolean by lazy { args.fromTreatmentCompleted }
    private val completedTreatment: CompletedTreatmentNavArgs? by lazy { args.completedTreatment }
    /**
     * Created in initUi; its click callback opens the edit screen for the tapped reminder.
     */
    private var mAdapter: ReminderCalendarListRvAdapter? = null

    override fun initLayoutResId(): Int = R.layout.fragment_reminder_calendar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModel = ViewModelProvider(this, viewModelFactory)[ReminderCalendarViewModel::class.java]
        mViewModel.setDeviceType(deviceType = args.deviceType)

        // 添加，编辑拿回的提醒，需要重新拉取该月的数据
        findNavController().currentBackStackEntry?.savedStateHandle?.let { argument ->
            argument.get<String>("EXTRA_KEY_ACTION")?.let {
                when (it) {
                    "ACTION_ADD", "ACTION_EDIT", "ACTION_DELETE" -> {
                        Log.e("reminder.calendar", "ADD | EDIT | DELETE")
                        // This relies on calendarClickList still holding the earlier selection; it
                        // lives in the companion object and is cleared only on back, so it
                        // survives the trip to the edit screen and back.
                        val selectDate = calendarClickList.last().calendar.toCalendar().time
                        val startDate = getMonthDate(selectDate)[0]
                        val endDate = getMonthDate(selectDate)[1]
                        // The month key is the first-day and last-day strings joined with no
                        // separator, the same key built everywhere else in this fragment.
                        val monthKey = startDate + endDate
                        // Emptying the cached month is enough to force a refetch, because
                        // refreshAllViewBySelectDate, reached through init below, treats an empty
                        // month map like a missing one; so this step must come before init().
                        mViewModel.reminderCalendarMapData.value?.get(monthKey)?.clear()
                    }
                }
            }
            // Removing the action means it is handled once, not again on the next view creation.
            argument.remove<String>("EXTRA_KEY_ACTION")
        }

        init()
    }

    override fun onBackPressed() {
        // Clearing the list makes the next entry to this screen start on today, through the empty
        // check in initUi.
        calendarClickList.clear()
        popBackStack()
    }

    private fun init() {
        // initUi may already start a month fetch; LiveData hands its current value to a new
        // observer, so a result that arrives before setObserver runs is still rendered.
        initUi()
        setObserver()
    }

    private fun setObserver() {
        mViewModel.reminderCalendarMapData.observe(viewLifecycleOwner) {
            // Uses the last entry whatever its isClick flag. Any data whose key is not the selected
            // month's is ignored here and is not rendered; a month read that arrives after back has
            // cleared the list (the view is being left) renders nothing.
            val selectDate = calendarClickList.lastOrNull()?.calendar?.toCalendar()?.time ?: return@observe
            val startDate = getMonthDate(selectDate)[0]
            val endDate = getMonthDate(selectDate)[1]
            val monthKey = startDate + endDate
            // monthData maps "yyyy-MM-dd" day strings to that day's items.
            val monthData = it[monthKey]
            monthData?.let { data ->
                renderData(data)
            }
        }
        mViewModel.errorMsg.observe(viewLifecycleOwner) {
            // A failed fetch still dismisses the loading overlay started in
            // getTreatmentReminderCalendar.
            hideFullScreenLoading()
            toast(it)
        }
    }

    private fun setThemeStyle() {
        // deviceType 0 picks the light palette; any other value picks the dark one.
        if (args.deviceType == 0) {
            // The companion color fields are set before calendarView.setTextColor reads them a few
            // lines below.
            selectedTextColor = R.color.white
            curMonthTextColor = R.color.color_313f49
            otherMonthTextColor = R.color.color_a8b6bb
            cl_root.setBackgroundColor(resources.getColor(R.color.white))
            toolbar.titleText.setTextColor(resources.getColor(R.color.slate))
            toolbar.leftBtn.setColorFilter(resources.getColor(R.color.slate))
            tvCurrentData.setTextColor(resources.getColor(R.color.color_313f49))
            tvDay.setTextColor(resources.getColor(R.color.color_313f49))
            tvMonth.setTextColor(resources.getColor(R.color.color_313f49))
            tvWeek.setTextColor(resources.getColor(R.color.color_313f49))
            totalTaskDesc.setTextColor(resources.getColor(R.color.color_66727A))
            layout_calendar_list.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
            ivPreviousMonth.setImageResource(R.drawable.ic_calendar_previous_step)
            ivNextMonth.setImageResource(R.drawable.ic_calendar_next_step)
            ivAddReminder.setImageResource(R.drawable.icon_remoinder_add)
            recyclerView.setBackgroundColor(resources.getColor(R.color.white))
            llCalendarLayout.setBackgroundColor(resources.getColor(R.color.color_EEFAFA))

            //文字，选中，月的颜色反转
            calendarView.setTextColor(
                getColor(R.color.color_313f49),
                getColor(curMonthTextColor),
                getColor(otherMonthTextColor),
                getColor(R.color.color_313f49),
                getColor(R.color.color_e1e1e1)
            )
            //选中标识背景色
            calendarView.setSchemeColor(
                getColor(R.color.color_d1e6e8),
                getColor(R.color.slate),
                getColor(R.color.color_e1e1e1)
            )
            //选中颜色
            calendarView.setSelectedColor(
                getColor(R.color.slate),
                getColor(selectedTextColor),
                getColor(R.color.color_111111)
            )
            //周背景色,周文字颜色
            calendarView.setWeeColor(
                getColor(R.color.color_EEFAFA),
                getColor(R.color.color_313f49)
            )
        } else {
            // Dark palette: the same views are recolored, with the icon variants that end in _faq.
            selectedTextColor = R.color.black_app_bg
            curMonthTextColor = R.color.color_c1c1c1
            otherMonthTextColor = R.color.color_646464
            cl_root.setBackgroundColor(resources.getColor(R.color.black_app_bg))
            toolbar.titleText.setTextColor(resources.getColor(R.color.white))
            toolbar.leftBtn.setColorFilter(resources.getColor(R.color.white))
            // Only the dark theme also replaces the back button's background drawable.
            toolbar.leftBtn.background = resources.getDrawable(R.drawable.ic_back_shop)
            tvCurrentData.setTextColor(resources.getColor(R.color.white))
            tvDay.setTextColor(resources.getColor(R.color.white))
            tvMonth.setTextColor(resources.getColor(R.color.white))
            tvWeek.setTextColor(resources.getColor(R.color.white))
            totalTaskDesc.setTextColor(resources.getColor(R.color.color_828282))
            layout_calendar_list.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_1F1F1F))
            ivPreviousMonth.setImageResource(R.drawable.ic_calendar_previous_step_faq)
            ivNextMonth.setImageResource(R.drawable.ic_calendar_next_step_faq)
            ivAddReminder.setImageResource(R.drawable.icon_remoinder_add_faq)
            recyclerView.setBackgroundColor(resources.getColor(R.color.color_1F1F1F))
            llCalendarLayout.setBackgroundColor(resources.getColor(R.color.black_app_bg))

            //文字，选中，月的颜色反转
            calendarView.setTextColor(
                getColor(R.color.color_c1c1c1),
                getColor(curMonthTextColor),
                getColor(otherMonthTextColor),
                getColor(R.color.color_c1c1c1),
                getColor(R.color.color_e1e1e1)
            )
            //选中标识背景色
            calendarView.setSchemeColor(
                getColor(R.color.gray_303030),
                getColor(R.color.color_c1c1c1),
                getColor(R.color.color_e1e1e1)
            )
            //选中颜色
            calendarView.setSelectedColor(
                getColor(R.color.color_F7F0D6),
                getColor(selectedTextColor),
                getColor(R.color.color_111111)
            )
            //周背景色,周文字颜色
            calendarView.setWeeColor(
                getColor(R.color.black_app_bg),
                getColor(R.color.white)
            )
        }
    }

    private fun initUi() {
        setThemeStyle()
        toolbar.titleText.text = getString(R.string.treatment_calendar)
        // The toolbar back button takes the same path as system back, so the click list is cleared
        // either way.
        toolbar.setClickListenersLeft {
            onBackPressed()
        }

        ivAddReminder.setSafeOnClickListener {
            // 点击添加icon进入编辑界面
            navigateToReminderEditFragment(null, true)
        }
        ivPreviousMonth.setSafeOnClickListener {
            calendarView?.scrollToPre(true)
        }
        ivNextMonth.setSafeOnClickListener {
            calendarView?.scrollToNext(true)
        }
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The callback gets the tapped reminder item and converts it into the bean that the edit
        // screen takes.
        mAdapter = ReminderCalendarListRvAdapter(args.deviceType) {
            // 点击提醒头部进入编辑
            val item = ReminderDetailBean(
                createTime = it.createTime.toString(),
                id = it.id ?: "",
                isDeleted = it.isDeleted ?: 0,
                isEffect = it.isEffect ?: 1,
                productTypeId = it.productTypeId ?: "",
                productTypeName = it.productTypeName ?: "",
                productTypeImage = it.productTypeImage ?: "",
                timeDto = it.timeDto,
                treatmentId = it.treatmentId,
                treatmentTitle = it.treatmentTitle,
                userId = it.userId ?: "",
                weekList = it.weekList,
                titleKey = it.titleKey
            )
            // Opens the edit screen in edit mode. Null ids and product fields become empty
            // strings, isDeleted defaults to 0 and isEffect defaults to 1.
            navigateToReminderEditFragment(item, false)
        }

        recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                // Spaces the rows: every row gets 10dp on top, and only the last one also gets
                // 20dp below.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    parent.apply {
                        adapter?.let { adapter ->
                            val position = getChildLayoutPosition(view)
                            // last item
                            if (position == adapter.itemCount - 1) {
                                // The last row (position itemCount - 1) gets 10dp above and 20dp
                                // below, leaving room at the end of the list.
                                outRect.top = context.dip2px(10)
                                outRect.bottom = context.dip2px(20)
                            } else {
                                outRect.top = context.dip2px(10)
                                outRect.bottom = 0
                                val viewHolder = findContainingViewHolder(view)
                                // Rows of view type 1 also get a top margin on cl_item_root: 0 at
                                // position 0 and 20dp elsewhere. The layout params are changed in
                                // place while offsets are measured.
                                if (viewHolder != null && viewHolder.itemViewType == 1) {
                                    val margin = if (position == 0) 0 else context.dip2px(20)
                                    viewHolder.itemView.findViewById<LinearLayout?>(R.id.cl_item_root)?.layoutParams?.also { params ->
                                        (params as? ViewGroup.MarginLayoutParams)?.let { ml ->
                                            ml.topMargin = margin
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )

        // The empty view's background follows the same light or dark choice as the list.
        val bgColor =
            if (args.deviceType != 0) resources.getColor(R.color.color_1F1F1F) else resources.getColor(
                R.color.white
            )

        // The empty view is inflated with no parent, and its root background is set to match the
        // list.
        val emptyView = View.inflate(
            requireContext(),
            R.layout.layout_empty_reminder_calendar_list,
            null
        ).also {
            it.findViewById<ConstraintLayout>(R.id.cl_root).setBackgroundColor(bgColor)
        }
        if (args.deviceType == 0) {
            emptyView.findViewById<ImageView>(R.id.iv_no_data)
                .setImageResource(R.drawable.ic_no_treatment_calendar_list_global)
        } else {
            emptyView.findViewById<ImageView>(R.id.iv_no_data)
                .setImageResource(R.drawable.ic_no_treatment_calendar_list_faq)
        }
        mAdapter?.setEmptyView(emptyView)

        recyclerView.adapter = mAdapter

        calendarView?.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            // Dates outside the allowed range are ignored: nothing is recorded or refreshed.
            override fun onCalendarOutOfRange(calendar: Calendar?) {
                // 点击不可点击的日期，不处理。
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // 点击可点击的日期，刷新界面，显示当前选中日期数据
                calendarClickList.add(CalendarClickData(calendar ?: return, isClick))
                refreshAllViewBySelectDate()
            }

        })

        // Called with no month data, this first pass marks only today on the calendar.
        setSchemeCalendar()

        calendarView?.let {
            // Today's entry has isCurrentDay set, so renderReminderList shows the today label
            // instead of a weekday name.
            val initCalendar = Calendar().apply {
                year = it.curYear
                month = it.curMonth
                day = it.curDay
                isCurrentDay = true
            }
            // 从日历里过来，默认选中今天
            if (calendarClickList.isEmpty()) {
                // Only an empty list gets today, so a view rebuilt after the edit screen keeps the
                // date chosen before.
                calendarClickList.add(CalendarClickData(initCalendar, true))
            }
            // The first refresh either renders cached data for the selected month or starts the
            // fetch for it.
            refreshAllViewBySelectDate()
        }
    }

    private fun navigateToReminderEditFragment(
        data: ReminderDetailBean?,
        isAddReminder: Boolean = false
    ) {
        // The bundle carries the device type, add or edit mode, the reminder bean (null when
        // adding) and the completed-treatment args this fragment received.
        navigate(
            R.id.action_reminderCalendarFragment_to_reminderEditFragment,
            bundleOf(
                "device_type" to args.deviceType,
                "is_add_reminder" to isAddReminder,
                "from_treatment_completed" to fromTreatmentCompleted,
                "reminder_detail_bean" to data,
                "completed_treatment" to completedTreatment
            )
        )
    }

    /**
     * Called on cache hits and from the observer; it dismisses loading, then fills the list and
     * the calendar marks.
     */
    private fun renderData(data: ConcurrentHashMap<String, List<ReminderCalendarItem>>) {
        hideFullScreenLoading()
        renderReminderList()
        renderCalendarView(data)
    }

    private fun renderReminderList() {
        // Uses the last entry whose isClick is true, not simply the last one, and returns with
        // nothing changed if no entry was clicked.
        val lastClickCalendar = getLastClickCalendar() ?: return
        // Falls back to "en" when no language interface or code is available.
        val language = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"
        tvDay.text = lastClickCalendar.day.toString()
        val week = if (lastClickCalendar.isCurrentDay) {
            getUiStringText("today_key")
        } else {
            lastClickCalendar.toCalendar().time.toLocalDateDisplayWeekString(language = language)
        }
        tvWeek.text = week
        tvMonth.text = lastClickCalendar.toCalendar().time.toLocalDateDisplayMonthString(language)

        val selectDate = lastClickCalendar.toCalendar().time
        val startDate = getMonthDate(selectDate)[0]
        val endDate = getMonthDate(selectDate)[1]
        // Same month key as in refreshAllViewBySelectDate, but built from the last clicked date.
        val key = startDate + endDate

        mViewModel.reminderCalendarMapData.value?.get(key)?.let { map ->
            val list = map[getselectDateText(lastClickCalendar)]?.toMutableList() ?: arrayListOf()
            // Only items with itemType 0 are counted in the task total; items of other types are
            // listed but not counted.
            val realTotalCount = list.filter { it.itemType == 0 }.size
            totalTaskDesc.text =
                getString(R.string.reminder_task_count, realTotalCount.toString())

            mAdapter?.setList(list)
        }
    }

    private fun renderCalendarView(data: ConcurrentHashMap<String, List<ReminderCalendarItem>>) {
        // LinkedHashMap keeps the source map's iteration order for the filtered entries.
        val curMonthMap = LinkedHashMap<String, List<ReminderCalendarItem>>()
        data.entries.forEach {
            // The filter uses the calendar view's own selected month ("yyyy-MM" prefix), not the
            // click list, so only days of the shown month are marked.
            if (it.key.startsWith(getSelectDateYearAndMonthText())) {
                curMonthMap[it.key] = it.value
            }
        }

        setSchemeCalendar(curMonthMap)
    }

    // refresh all view by calendar selected item
    private fun refreshAllViewBySelectDate() {
        // Takes the last entry whatever its isClick flag; the list is non-empty here because
        // initUi adds today when it is empty.
        val lastSelectedCalendar = calendarClickList.last().calendar
        Log.e("reminder.calendar", "[refresh]lastSelectedCalendar: $lastSelectedCalendar")
        val language = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"

        // The header shows the localized month followed by the year.
        tvCurrentData.text = String.format(
            "%s %s",
            lastSelectedCalendar.toCalendar().time.toLocalDateDisplayMonthString(language),
            lastSelectedCalendar.year
        )

        val selectDate = lastSelectedCalendar.toCalendar().time
        val startDate = getMonthDate(selectDate)[0]
        val endDate = getMonthDate(selectDate)[1]
        val key = startDate + endDate

        val data = mViewModel.reminderCalendarMapData.value?.get(key)
        // A month with no entry or an empty map is fetched; a non-empty cached map is rendered
        // with no request.
        var needRefreshHttp = false
        data?.let {
            if (it.isEmpty())
                needRefreshHttp = true
            else
                // 数据在缓存中，不需要重新请求网络
                renderData(data)
        } ?: run {
            // Data Map 中没有该数据，需要重新请求网络
            needRefreshHttp = true
        }

        if (needRefreshHttp) {
            getTreatmentReminderCalendar(startDate, endDate)
        }
    }

    private fun getTreatmentReminderCalendar(startDate: String, endDate: String) {
        // The overlay starts 56dp down so the action bar stays visible; renderData or the error
        // observer dismisses it.
        showFullScreenLoadingBelowActionBar(SmartUtil.dp2px(56f))
        mViewModel.getTreatmentReminderCalendar(startDate, endDate)
    }

    /**
     * Rebuilds every calendar mark at once: reminder days of the given map colored as past or
     * future, plus today.
     */
    private fun setSchemeCalendar(curMonthMap: Map<String, List<ReminderCalendarItem>>? = null) {
        calendarView?.let { calendarView ->
            // get real month dot data
            val realTodayCalendar = getSchemeCalendar(
                calendarView.curYear,
                calendarView.curMonth,
                calendarView.curDay,
                ""
            )

            // Days before today get this color.
            val pastDayColor = if (args.deviceType == 0)
                resources.getColor(R.color.color_e8f2f2)
            else
                resources.getColor(R.color.color_1e1e1e)

            // Today and later days get this color.
            val futureDayColor = if (args.deviceType == 0)
                resources.getColor(R.color.color_d1e6e8)
            else
                resources.getColor(R.color.bg_color_303030)

            // Marks are keyed by Calendar.toString() and handed together to setSchemeDate.
            val originMap: MutableMap<String, Calendar> = hashMapOf()

            if (!curMonthMap.isNullOrEmpty()) {
                curMonthMap.entries.forEach {
                    try {
                        // Each key is split into year, month and day on "-"; a key that does not
                        // split or parse throws and is skipped by the empty catch.
                        val splitDate = it.key.split("-")
                        val curCalendar = getSchemeCalendar(
                            splitDate[0].toInt(), splitDate[1].toInt(), splitDate[2].toInt(), ""
                        )

                        // 未来的日期单独标识
                        if (curCalendar.toCalendar().time.compareTo(realTodayCalendar.toCalendar().time) >= 0) {
                            curCalendar.schemeColor = futureDayColor
                        } else {
                            curCalendar.schemeColor = pastDayColor
                        }
                        originMap[curCalendar.toString()] = curCalendar
                    } catch (e: Exception) {
                    }
                }
            }

            realTodayCalendar.schemeColor =
                if (args.deviceType == 0) resources.getColor(R.color.color_a0eff1) else resources.getColor(
                    R.color.color_048f6e
                )
            // Today is inserted last, so it replaces any reminder mark with the same key and is
            // always shown in its own color, even with no reminders.
            originMap[realTodayCalendar.toString()] = realTodayCalendar

            calendarView.setSchemeDate(originMap)

        }
    }

    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String
    ): Calendar {
        // The scheme text is always an empty string in this fragment.
        return Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
            this.scheme = text
        }
    }

    private fun getSelectDateYearAndMonthText(): String {
        // Reads the calendar view's selected calendar rather than the click list.
        val year = calendarView?.selectedCalendar?.year.toString()
        val month = calendarView?.selectedCalendar?.month.toString().let {
            // A one-digit month gets a leading zero, so month 3 gives "03" and the text matches
            // "yyyy-MM-dd" keys by prefix.
            if (it.length > 1) it else "0" + it
        }
        return "$year-$month"
    }

    private fun getselectDateText(): String {
        return getselectDateText(calendarView?.selectedCalendar)
    }

    /**
     * Pads month and day to two digits, so month 3 and day 7 give "yyyy-03-07", the format of the
     * view model's day keys.
     */
    private fun getselectDateText(calendar: Calendar?): String {
        val year = calendar?.year.toString()
        val month = calendar?.month.toString().let { if (it.length > 1) it else "0$it" }
        val day = calendar?.day.toString().let { if (it.length > 1) it else "0$it" }
        return "$year-$month-$day"
    }

    /**
     * 获取当月的第一天和最后一天
     */
    fun getMonthDate(date: Date): List<String> {
        // Formats with Latin digits in the default time zone; the strings must match the keys the view
        // model stores.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Index 0 is the month's first day and index 1 its last day, both as "yyyy-MM-dd".
        val list = ArrayList<String>()
        val calendar = java.util.Calendar.getInstance()
        calendar.time = date
        // 设置月份
        calendar.add(java.util.Calendar.MONTH, 0)
        // Moves to day 1 of the same month.
        calendar[java.util.Calendar.DAY_OF_MONTH] = 1
        //获取某月第一天日期
        val first = format.format(calendar.time)
        val lastDayCalendar = java.util.Calendar.getInstance()
        //设置当前时间
        lastDayCalendar.time = date
        //移到下个月
        lastDayCalendar.add(java.util.Calendar.MONTH, 1)
        //回到本月最后一天
        lastDayCalendar[java.util.Calendar.DAY_OF_MONTH] = 0
        //获取本月最后一天日期
        val last = format.format(lastDayCalendar.time)
        list.add(first)
        list.add(last)
        return list
    }

    //通过反射调用 CalendarLayout 的 onFinishInflate
    fun onCalendarViewFinishInflate(layout: CalendarLayout) {
        // Calls the layout's non-public onFinishInflate by reflection; any failure is printed and
        // otherwise ignored.
        try {
            val method = layout.javaClass.getDeclaredMethod("onFinishInflate")
            method.isAccessible = true
            method.invoke(layout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Static: shared by every instance and kept when the view is rebuilt. Each selection
         * appends an entry, and only back clears it.
         */
        var calendarClickList = mutableListOf<CalendarClickData>()
        /**
         * Calendar text color resources, overwritten by setThemeStyle for the current theme.
         */
        var selectedTextColor = R.color.white
        var curMonthTextColor = R.color.color_313f49
        var otherMonthTextColor = R.color.color_a8b6bb

        /**
         * Returns the calendar of the last user click, or null when no entry has isClick set.
         */
        fun getLastClickCalendar() = calendarClickList.lastOrNull { it.isClick }?.calendar
    }
}
