/*
 * Runs a screen that adds a new treatment reminder or edits an existing one, using a horizontal
 * device gallery, a recurring-day row, a ten-minute time picker and save and delete actions. Setup
 * order is fixed: onViewCreated creates the ViewModel, then initUi builds adapters, listeners and
 * theme colours, setView fills in mode-specific labels and the starting days and time, initData
 * seeds the ViewModel and runs the first treatment query, and setObserver wires the LiveData.
 * Device lists from CommonLibConfig go to the ViewModel, which publishes per-device treatment data
 * that fills the gallery and the treatment-name label. Treatment choices made in the dialog are
 * kept per productTypeId in a fragment-local map. Saving turns the widget state into a
 * ReminderDetailBean and sends it through the ViewModel, and each success pops back with an action
 * string.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ReminderDetailBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.TimeDto
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GalleryLayoutManager
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ScaleTransformer
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.IntervalTimePicker
import com.dorrefen.foreoasianapp.commonresourcelib.ui.formatHourOrMinute
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getDrawable
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setInvisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.material.button.MaterialButton
import com.scwang.smart.refresh.layout.util.SmartUtil
import kotlinx.android.synthetic.main.fragment_reminder_edit.*
import java.util.TimeZone

/**
 * Adds a reminder or edits an existing one, depending on args.isAddReminder. deviceType 0 picks
 * the Dorrefen device list and the light colours; any other value picks the FAQ device list and the
 * dark colours.
 */
class ReminderEditFragment : BaseFragment() {

    private val args: ReminderEditFragmentArgs by navArgs()
    /**
     * Read once on first access, so the theme, device list and save-button colours all follow the
     * deviceType the screen was opened with.
     */
    private val deviceType: Int by lazy { args.deviceType }

    /**
     * Stays null until onViewCreated, and every use goes through ?., so calls made before then do
     * nothing.
     */
    private var mViewModel: ReminderEditViewModel? = null
    private var mAdapter: ReminderDeviceListRvAdapter? = null
    /**
     * Its curSelectedPosition is the current device for the name row, the apply-days button and
     * add-mode saving, with 0 used when the manager is null.
     */
    private var galleryLayoutManager: GalleryLayoutManager? = null
    /**
     * Created in initUi, so setView's setSelectedDays call only takes effect because initUi runs
     * first.
     */
    internal var mRecurringDaysRvAdapter: RecurringDaysRvAdapter? = null

    /**
     * Maps a productTypeId to the index, within that device's treatments list, chosen in the
     * selection dialog. findTreatmentSelectedIndex prefers an entry here over matching the edited
     * reminder's titleKey, and entries last only as long as this fragment instance.
     */
    private val mSelectedTreatmentPositionMap: MutableMap<String, Int> = mutableMapOf()

    override fun initLayoutResId(): Int = R.layout.fragment_reminder_edit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // The ViewModel is scoped to this fragment through the base class's viewModelFactory, so
        // its LiveData survives view recreation but not removal of the fragment.
        mViewModel = ViewModelProvider(this, viewModelFactory)[ReminderEditViewModel::class.java]
        init()
    }

    /**
     * setObserver runs last because its list observer calls mAdapter, which initUi creates, and
     * setView needs the recurring-days adapter and time-picker listener that initUi sets up.
     */
    private fun init() {
        initUi()
        setView()
        initData()
        setObserver()
    }

    /**
     * Returns the current value of the chosen LiveData, which may still be null when the screen
     * opens.
     */
    private fun findDevices() =
        (if (deviceType == 0) CommonLibConfig.dorrefenDeviceList else CommonLibConfig.faqDeviceList).value

    private fun setObserver() {
        val data = if (deviceType == 0)
            CommonLibConfig.dorrefenDeviceList else CommonLibConfig.faqDeviceList
        // A LiveData observer also receives the current value once the view lifecycle is started,
        // so the treatment query can run a second time with the same list that initData already
        // used.
        data.observe(viewLifecycleOwner) {
            queryTreatmentDataInfoList(it)
        }
        mViewModel?.reminderDeviceTypeInfoListLiveData?.observe(viewLifecycleOwner) {
            mAdapter?.setList(it)

            // Finds the device whose productTypeId equals the edited reminder's. In add mode the
            // reminder bean may be null, and then the comparison is against null.
            val treatmentIndex = it.indexOfFirst { treatmentBean ->
                treatmentBean.treatment?.productTypeId == args.reminderDetailBean?.productTypeId
            }
            if (treatmentIndex != -1) {
                // Posted so the scroll runs after the RecyclerView has processed the list just
                // given to the adapter.
                rv_device_list?.post {
                    rv_device_list?.smoothScrollToPosition(treatmentIndex)
                }
            }
            // With -1 this returns at once, because getOrNull finds no item, so the label is left
            // unchanged.
            updateSelectedNameView(treatmentIndex)
        }
        // Each result observer hides the loading overlay shown by save or delete. true pops back
        // with the matching action, and false shows a toast and keeps the screen open for another
        // try.
        mViewModel?.addReminderResultLiveData?.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            if (it) {
                actionBack(ACTION_ADD)
            } else {
                toast("Fail")
            }
        }
        mViewModel?.editReminderResultLiveData?.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            if (it) {
                actionBack(ACTION_EDIT)
            } else {
                toast("Fail")
            }
        }
        mViewModel?.deleteReminderResultLiveData?.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            if (it) {
                actionBack(ACTION_DELETE)
            } else {
                toast("Fail")
            }
        }
    }

    private fun navigateToReminderListFragment() {
        // completed_treatment is put in the bundle only when the screen was reached after a
        // completed treatment. The other two keys are always present.
        val bundle = if (args.fromTreatmentCompleted) {
            bundleOf(
                "device_type" to deviceType,
                "from_treatment_completed" to true,
                "completed_treatment" to args.completedTreatment
            )
        } else {
            bundleOf(
                "device_type" to deviceType,
                "from_treatment_completed" to false
            )
        }
        
        navigate(
            R.id.action_reminderEditFragment_to_reminderListFragment,
            bundle
        )
    }

    private fun setView() {
        // Add mode shows the arrow, enables the treatment-name row so the selection dialog can
        // open, and hides delete. Edit mode hides the arrow, disables the row so the treatment
        // stays fixed, and shows delete.
        if (args.isAddReminder) {
            requireView().findViewById<MaterialButton>(R.id.tv_save_button).text = resources.getString(R.string.add)
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getString(R.string.reminder_add_title)
            requireView().findViewById<ImageView>(R.id.iv_arrow).setInvisible(false)
            requireView().findViewById<ConstraintLayout>(R.id.cl_treatment_name).isEnabled = true
            requireView().findViewById<ImageView>(R.id.iv_delete_reminder).setVisible(false)
        } else {
            requireView().findViewById<MaterialButton>(R.id.tv_save_button).text = resources.getString(R.string.save)
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getString(R.string.reminder_edit_title)
            requireView().findViewById<ImageView>(R.id.iv_arrow).setInvisible(true)
            requireView().findViewById<ConstraintLayout>(R.id.cl_treatment_name).isEnabled = false
            requireView().findViewById<ImageView>(R.id.iv_delete_reminder).setVisible(true)
        }

        val weekListFromServer = args.reminderDetailBean?.weekList

        // Server week values are converted to adapter positions. With none, only today is
        // preselected, using getDayOfWeek minus one as the position.
        var weekList = if (!weekListFromServer.isNullOrEmpty()) {
            ReminderUtils.parseServerWeekListToSelectedPositionWeekList(weekListFromServer.map { it.toInt() })
        } else {
            mutableListOf(ReminderUtils.getDayOfWeek() - 1)
        }

        mRecurringDaysRvAdapter?.setSelectedDays(weekList)

        // An empty string makes updateTime fall back to the current time of day.
        val timeStr = args.reminderDetailBean?.timeDto?.setTime ?: ""

        updateTime(timeStr)

        // Called after the days are set so the button's enabled state and colour match the
        // preselection.
        updateSaveButton()
    }

    /**
     * Parses "H:M" text into the picker. For example, "08:30" gives (8, 30) with isDefaultTime
     * false, while "", "8:" (whose split has an empty part) or "08:30:00" (three parts) all use
     * the current hour and minute with isDefaultTime true. Parts that are not numeric reach toInt,
     * which throws NumberFormatException.
     */
    private fun updateTime(setTime: String) {
        var isDefaultTime = true
        val localizeTime = if (setTime.isNotEmpty()) {
            val time = setTime.split(":")
            if (time.size != 2 || time.contains("")) {
                ReminderUtils.getHourMinuteOfDay()
            } else {
                isDefaultTime = false
                Pair(time[0].toInt(), time[1].toInt())
            }
        } else {
            ReminderUtils.getHourMinuteOfDay()
        }
        requireView().findViewById<IntervalTimePicker>(R.id.time_picker).setTime(
            localizeTime.first,
            localizeTime.second,
            isDefaultTime
        )
        // The label is read back from the picker, not from the parsed values, so it shows whatever
        // the picker actually holds.
        setDateTimeTextView()
    }

    private fun initUi() {
        setThemeStyle()

        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }

        // Opens treatment selection for the device centred in the gallery. It returns silently
        // when that position has no item or the device has no treatments list. The position is
        // captured at click time, so the dialog callback stores the choice and refreshes the label
        // for that device even if the gallery has moved since.
        requireView().findViewById<ConstraintLayout>(R.id.cl_treatment_name).setOnClickListener {
            val curPosition = galleryLayoutManager?.curSelectedPosition ?: 0

            val curTreatment = mAdapter?.data?.getOrNull(curPosition) ?: return@setOnClickListener

            val treatmentDataList =
                curTreatment.treatment?.treatments ?: return@setOnClickListener

            // May be -1 in edit mode when no treatment matches, and that value is passed to the
            // dialog unchanged.
            val curSelectedPosition = findTreatmentSelectedIndex(curPosition)

            SelectTreatmentDialogFragment.show(
                childFragmentManager,
                deviceType,
                curTreatment.device,
                treatmentDataList,
                curSelectedPosition,
                {
                    setSelectedTreatmentIndex(
                        curTreatment.treatment?.productTypeId,
                        it
                    )
                    updateSelectedNameView(curPosition)
                }
            )
        }

        // Offers to replace the selected days with the current device's defaultWeekList.
        // Confirming applies the list and re-evaluates the save button, because the recurring-days
        // click callback does not run here.
        requireView().findViewById<TextView>(R.id.tv_apply_repeat_day).setSafeOnClickListener {
            val curPosition = galleryLayoutManager?.curSelectedPosition ?: 0
            mAdapter?.data?.getOrNull(curPosition)?.let { treatmentDeviceBean ->
                val defaultWeekList = treatmentDeviceBean.treatment?.defaultWeekList ?: emptyList()
                DeviceReminderRepeatDayConfirmDialog.show(
                    childFragmentManager,
                    defaultWeekList,
                    deviceType,
                    {
                        mRecurringDaysRvAdapter?.setSelectedDays(defaultWeekList)
                        updateSaveButton()
                    }
                )
            }
        }


        // The adapter is attached straight away through the synthetic view reference, before the
        // gallery manager is attached to the same RecyclerView.
        mAdapter = ReminderDeviceListRvAdapter().apply {
            rv_device_list.adapter = this
        }

        // A tap only scrolls to the item, and the label then follows through the gallery's
        // item-selected listener below.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            rv_device_list?.smoothScrollToPosition(position)
        }


        galleryLayoutManager = GalleryLayoutManager(RecyclerView.HORIZONTAL)
        galleryLayoutManager?.attach(rv_device_list)
        galleryLayoutManager?.setItemTransformer(ScaleTransformer())
        galleryLayoutManager?.setCallbackInFling(false)
        // Each gallery selection change refreshes the treatment name and the apply-days card for
        // the newly selected device.
        galleryLayoutManager?.setOnItemSelectedListener { recyclerView, item, position ->
            updateSelectedNameView(position)
        }


        // Uses the very short weekday labels, and the callback re-checks the save button after
        // every toggle of a day.
        mRecurringDaysRvAdapter = RecurringDaysRvAdapter(deviceType, false, ReminderUtils.getVeryShortWeeks().toMutableList()) {
            updateSaveButton()
        }
        rv_recurring_days.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mRecurringDaysRvAdapter
        }

        // Each tap toggles the picker group. The arrow is rotated 180 degrees while the group is
        // visible and 0 when it is hidden, and it is computed after the toggle so it matches the
        // new state.
        layout_reminder_time.setSafeOnClickListener {
            group_time_picker.visibility = if (group_time_picker.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            iv_time_arrow.rotation = if (group_time_picker.visibility == View.VISIBLE) {
                180F
            } else {
                0F
            }
        }

        initTimePickerView()

        tv_save_button.setSafeOnClickListener { addOrEditNewReminder() }

        iv_delete_reminder.setSafeOnClickListener {
            showDeleteReminderTipDialog()
        }
    }

    /**
     * Leaves a 56 dp strip, converted to pixels, uncovered by the loading overlay.
     */
    private fun showFullScreenLoadingBelowActionBar() {
        showFullScreenLoadingBelowActionBar(
            SmartUtil.dp2px(56F)
        )
    }

    /**
     * deviceType 0 applies the light palette and any other value the dark one. Only the dark
     * branch also replaces the toolbar back button's background drawable.
     */
    private fun setThemeStyle() {
        if (deviceType == 0) {
            cl_root.setBackgroundColor(getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.setTextColor(
                getColor(
                    R.color.slate
                )
            )
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.setColorFilter(getColor(R.color.slate))
            iv_circle_selected.setImageResource(R.drawable.ic_circle_selected_bg_global)
            requireView().findViewById<TextView>(R.id.tv_treatment_name).setTextColor(
                getColor(
                    R.color.slate
                )
            )
            requireView().findViewById<ImageView>(R.id.iv_arrow).imageTintList = ColorStateList.valueOf(
                getColor(R.color.slate)
            )
            iv_time_arrow.imageTintList = ColorStateList.valueOf(getColor(R.color.slate))
            view_line_treatment_name.setBackgroundColor(getColor(R.color.color_e8e8e8))
            requireView().findViewById<RecyclerView>(R.id.rv_recurring_days).backgroundTintList =
                ColorStateList.valueOf(getColor(R.color.color_EEFAFA))
            view_reminder_apply.setBackgroundColor(getColor(R.color.color_F0F0F1))
            iv_reminder_alarm.setImageResource(R.drawable.ic_reminder_alarm_global)
            tv_reminder_alarm_tip.setTextColor(getColor(R.color.slate))
            tv_reminder_alarm.setTextColor(getColor(R.color.slate))
            view_reminder_time.setBackgroundColor(getColor(R.color.color_F0F0F1))

            time_picker.setTextColorCenter(getColor(R.color.color_303f49))

            iv_reminder_alert.setImageResource(R.drawable.ic_reminder_alert_global)
            tv_reminder_alert_tip.setTextColor(getColor(R.color.slate))
            tv_reminder_alert_desc.setTextColor(getColor(R.color.color_66727A))
            view_reminder_alert.setBackgroundColor(getColor(R.color.color_F0F0F1))
            iv_delete_reminder.imageTintList = ColorStateList.valueOf(getColor(R.color.slate))
            tv_repeat_day_tip.setTextColor(getColor(R.color.color_303f49))
            tv_apply_repeat_day_tip.setTextColor(getColor(R.color.slate))
            requireView().findViewById<ConstraintLayout>(R.id.cl_apply).setBackgroundColor(getColor(R.color.white))
            tv_apply_repeat_day.backgroundTintList = ColorStateList.valueOf(getColor(R.color.blue_8fdddf))
            tv_apply_repeat_day.setTextColor(getColor(R.color.white))
            requireView().findViewById<View>(R.id.view_reminder_picker).setBackgroundColor(getColor(R.color.color_F0F0F1))
        } else {
            cl_root.setBackgroundColor(getColor(R.color.black_app_bg))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.setTextColor(
                getColor(R.color.white)
            )
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.setColorFilter(getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.background =
                getDrawable(R.drawable.ic_back_shop)
            iv_circle_selected.setImageResource(R.drawable.ic_circle_selected_bg)
            requireView().findViewById<TextView>(R.id.tv_treatment_name).setTextColor(
                getColor(R.color.white)
            )
            requireView().findViewById<ImageView>(R.id.iv_arrow).imageTintList = ColorStateList.valueOf(
                getColor(
                    R.color.color_F7F0D6
                )
            )
            iv_time_arrow.imageTintList = ColorStateList.valueOf(getColor(R.color.white))
            view_line_treatment_name.setBackgroundColor(getColor(R.color.bg_color_4c4c4c))
            requireView().findViewById<RecyclerView>(R.id.rv_recurring_days).backgroundTintList =
                ColorStateList.valueOf(getColor(R.color.bg_color_202020))
            view_reminder_apply.setBackgroundColor(getColor(R.color.color_424242))
            iv_reminder_alarm.setImageResource(R.drawable.ic_reminder_alarm)
            tv_reminder_alarm_tip.setTextColor(getColor(R.color.white))
            tv_reminder_alarm.setTextColor(getColor(R.color.color_F7F0D6))
            view_reminder_time.setBackgroundColor(getColor(R.color.color_424242))

            time_picker.setTextColorCenter(getColor(R.color.white))

            iv_reminder_alert.setImageResource(R.drawable.ic_reminder_alert)
            tv_reminder_alert_tip.setTextColor(getColor(R.color.white))
            tv_reminder_alert_desc.setTextColor(getColor(R.color.gray_999999))
            view_reminder_alert.setBackgroundColor(getColor(R.color.color_424242))
            iv_delete_reminder.imageTintList = ColorStateList.valueOf(getColor(R.color.white))
            tv_repeat_day_tip.setTextColor(getColor(R.color.white))
            tv_apply_repeat_day_tip.setTextColor(getColor(R.color.white))
            requireView().findViewById<ConstraintLayout>(R.id.cl_apply).setBackgroundColor(getColor(R.color.bg_color_303030))
            tv_apply_repeat_day.backgroundTintList = ColorStateList.valueOf(getColor(R.color.color_F7F0D6))
            tv_apply_repeat_day.setTextColor(getColor(R.color.color_272829))
            requireView().findViewById<View>(R.id.view_reminder_picker).setBackgroundColor(getColor(R.color.color_424242))
        }
    }

    /**
     * Every picker change updates the time label, and the picker steps minutes by 10.
     */
    private fun initTimePickerView() {
        time_picker.setOnTimeChangedListener { _, _, _ ->
            setDateTimeTextView()
        }
        time_picker.setMinuteInterval(10)
    }

    /**
     * Falls back to defaultText when the key is null or empty, or when the lookup returns an empty
     * string. For example, key "k" with no text behind it and default "Peel" gives "Peel".
     */
    private fun getTextByKey(textKey: String?, defaultText: String? = null): String? {
        return if (textKey.isNullOrEmpty()) {
            defaultText
        } else {
            val text = getUiStringText(textKey)
            text.ifEmpty { defaultText }
        }
    }

    /**
     * Saving is disabled while no day is selected, and also while the adapter is null, because
     * isNullOrEmpty is true for a null list. The disabled state shows a grey tint, and the text
     * colour depends only on deviceType.
     */
    private fun updateSaveButton() {
        val isDisableSave = mRecurringDaysRvAdapter?.selectedDays.isNullOrEmpty()
        if (deviceType == 0) {
            tv_save_button.backgroundTintList = ColorStateList.valueOf(
                getColor(
                    if (isDisableSave) {
                        R.color.color_acacac
                    } else {
                        R.color.slate
                    }
                )
            )
            tv_save_button.setTextColor(getColor(R.color.white))
        } else {
            tv_save_button.backgroundTintList = ColorStateList.valueOf(
                getColor(
                    if (isDisableSave) {
                        R.color.gray_1a1a1a
                    } else {
                        R.color.bg_color_303030
                    }
                )
            )
            tv_save_button.setTextColor(getColor(R.color.color_F7F0D6))
        }
        tv_save_button.isEnabled = !isDisableSave
    }

    /**
     * Builds the name label from productTypeKey and the selected treatment's title. For example,
     * "K" with "T" shows "K - T", "K" with no title shows "K", and an empty key shows only the
     * title.
     */
    internal fun updateSelectedNameView(treatmentPosition: Int) {
        val curTreatment = mAdapter?.data?.getOrNull(treatmentPosition) ?: return
        val curSelectedPosition = findTreatmentSelectedIndex(treatmentPosition)
        val curSelectedTreatmentBean =
            curTreatment.treatment?.treatments?.getOrNull(curSelectedPosition)
        val titleText = getTextByKey(
            curSelectedTreatmentBean?.titleKey,
            curSelectedTreatmentBean?.showTitle
        )
        tv_treatment_name.text = if (curTreatment.treatment?.productTypeKey.isNullOrEmpty()) {
            titleText
        } else if (titleText.isNullOrEmpty()) {
            curTreatment.treatment?.productTypeKey
        } else {
            "${curTreatment.treatment?.productTypeKey} - $titleText"
        }
        tv_apply_repeat_day_tip.text = resources.getString(
            R.string.reminder_repeat_day_apply_default,
            curTreatment.treatment?.productTypeKey
        )
        // The apply-default-days card is visible only when the device has a non-empty
        // defaultWeekList and isDefaultReminder equals 1.
        val visible =
            if ((curTreatment.treatment?.defaultWeekList?.size ?: 0) > 0 && curTreatment.treatment?.isDefaultReminder == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        cv_apply.visibility = visible
    }

    /**
     * Picks the treatment index in this order: the map entry for the device, then the first
     * treatment whose titleKey equals the edited reminder's, and -1 if neither exists. Add mode
     * turns -1 into 0. When the device has no treatments list and no map entry, -1 is returned
     * even in add mode.
     */
    private fun findTreatmentSelectedIndex(treatmentPosition: Int): Int {
        val curTreatment = mAdapter?.data?.getOrNull(treatmentPosition) ?: return -1

        return (mSelectedTreatmentPositionMap[curTreatment.treatment?.productTypeId]
            ?: curTreatment.treatment?.treatments?.indexOfFirst { item ->
                item.titleKey == args.reminderDetailBean?.titleKey
            } ?: return -1).let {
            if (it != -1) {
                it
            } else if (args.isAddReminder) {
                0
            } else {
                -1
            }
        }
    }

    internal fun setSelectedTreatmentIndex(productTypeId: String?, position: Int) {
        // Null or empty ids and -1 positions are dropped, so a dismissed or empty choice never
        // overwrites an earlier one.
        if (productTypeId.isNullOrEmpty() || position == -1) return
        mSelectedTreatmentPositionMap[productTypeId] = position
    }

    private fun removeReminder() {
        showFullScreenLoadingBelowActionBar()
        // With no reminder bean the delete request is sent with an empty id.
        mViewModel?.deleteReminder(args.reminderDetailBean?.id ?: "")
    }

    private fun showDeleteReminderTipDialog() {
        // The button tags "yes" and "no" are what the click callback receives to decide whether to
        // delete.
        val popUp = PopUpFragment.newInstance(::onDeleteReminderDialogButtonClick)
        popUp.message = getString(R.string.reminder_delete_tip)
        popUp.line = false
        popUp.isCancelable = true
        popUp.addButton1("yes", getString(R.string.reminder_delete))
        popUp.addButton3("no", getString(R.string.Cancel))
        popUp.show(childFragmentManager, "PopUpFragment")
    }

    private fun onDeleteReminderDialogButtonClick(dialog: DialogFragment?, tag: String) {
        dialog?.dismiss()
        // Only the "yes" tag deletes, and any other tag just closes the dialog.
        if (tag.compareTo("yes") == 0) {
            removeReminder()
        }
    }

    /**
     * Builds a new bean from the widgets. It holds the picker time as "hour:minute" with the
     * device's default time-zone ID and the selected days converted to server week values. The
     * device and treatment fields come from the gallery in add mode and from the original reminder
     * in edit mode.
     */
    private fun findCurrentSelectReminderDetailBean(): ReminderDetailBean {
        val targetBean = ReminderDetailBean()
        val targetTime = getHourAndMinuteStringPair()
        targetBean.timeDto = TimeDto(
            "${targetTime.first}:${targetTime.second}",
            TimeZone.getDefault().id
        )
        val selectedDays =
            mRecurringDaysRvAdapter?.selectedDays ?: arrayListOf<Int>()
        // Sorted ascending before conversion, and sort() reorders in place whatever list the
        // adapter returned.
        selectedDays.sort()
        targetBean.weekList = ReminderUtils.parseSelectedPositionWeekListToServerWeekList(selectedDays)

        val curPosition = galleryLayoutManager?.curSelectedPosition ?: 0

        // Add mode marks the reminder effective and attaches the current user id, or "" when none
        // is available. Each early return hands back the bean as filled so far, and that bean is
        // still submitted.
        if (args.isAddReminder) {
            targetBean.isEffect = 1
            targetBean.userId =
                CommonLibConfig.staticCommonEventDisposeUtils?.commonUserInterface?.userid
                    ?: ""
            val curTreatment = mAdapter?.data?.getOrNull(curPosition) ?: return targetBean
            targetBean.productTypeId = curTreatment.treatment?.productTypeId ?: ""
            targetBean.productTypeName = curTreatment.treatment?.productTypeName ?: ""
            targetBean.productTypeImage = curTreatment.treatment?.productTypeImage ?: ""
            val titleList = curTreatment.treatment?.treatments ?: return targetBean

            val curSelectedTreatmentPosition = findTreatmentSelectedIndex(curPosition)
            val curSelectedTreatmentDeviceBean =
                titleList.getOrNull(curSelectedTreatmentPosition) ?: return targetBean
            targetBean.run {
                treatmentId = curSelectedTreatmentDeviceBean.id
                treatmentTitle = curSelectedTreatmentDeviceBean.title
                titleKey = curSelectedTreatmentDeviceBean.titleKey
                showTitle = curSelectedTreatmentDeviceBean.showTitle
            }
        } else {
            // Edit mode keeps the original reminder's identity and state fields so the edit
            // applies to the same record.
            args.reminderDetailBean?.let { bean ->
                targetBean.run {
                    createTime = bean.createTime
                    id = bean.id
                    isDeleted = bean.isDeleted
                    isEffect = bean.isEffect
                    userId = bean.userId
                }
            }

            // The device is found by the original productTypeId, not by gallery position, and the
            // treatment by its titleKey, so map choices are not used when editing.
            val curTreatment = mAdapter?.data?.firstOrNull {
                it.treatment?.productTypeId == args.reminderDetailBean?.productTypeId
            } ?: return targetBean
            targetBean.productTypeId = curTreatment.treatment?.productTypeId ?: ""
            targetBean.productTypeName = curTreatment.treatment?.productTypeName ?: ""
            targetBean.productTypeImage = curTreatment.treatment?.productTypeImage ?: ""
            val titleList = curTreatment.treatment?.treatments ?: return targetBean

            titleList.firstOrNull {
                it.titleKey == args.reminderDetailBean?.titleKey
            }?.let { titleBean ->
                targetBean.run {
                    treatmentId = titleBean.id
                    treatmentTitle = titleBean.title
                    titleKey = titleBean.titleKey
                    showTitle = titleBean.showTitle
                }
            }
        }
        return targetBean
    }

    private fun addOrEditNewReminder() {
        // Checked before the loading overlay is shown, so an empty selection only shows a toast
        // and nothing is sent.
        val selectedDays = mRecurringDaysRvAdapter?.selectedDays ?: arrayListOf<Int>()
        if (selectedDays.isEmpty()) {
            toast("\u8bf7\u9009\u62e9\u91cd\u590d\u63d0\u9192\u9009\u9879")
            return
        }

        showFullScreenLoadingBelowActionBar()
        // The ViewModel reports the outcome through the add or edit result LiveData, whose
        // observers remove the overlay.
        val reminderDetailBean = findCurrentSelectReminderDetailBean()

        if (args.isAddReminder) {
            mViewModel?.addNewReminder(reminderDetailBean)
        } else {
            mViewModel?.editReminder(reminderDetailBean)
        }
    }

    private fun setDateTimeTextView() {
        val time = getHourAndMinuteStringPair()
        // Shows the same hour and minute strings that findCurrentSelectReminderDetailBean stores
        // in the bean.
        tv_reminder_alarm.text = String.format("%s:%s", time.first, time.second)
    }

    private fun getHourAndMinuteStringPair(): Pair<String, String> {
        val hour: Int = time_picker.hour
        val minute: Int = time_picker.minute
        // Formatting is left to formatHourOrMinute, so the label and the saved time always use the
        // same strings.
        return formatHourOrMinute(hour, minute)
    }

    private fun initData() {
        mViewModel?.let {
            // The ViewModel receives the reminder and deviceType before the first query. That
            // query uses the device list's current value, which may be null.
            it.initData(args.reminderDetailBean, deviceType)
            queryTreatmentDataInfoList(findDevices())
        }
    }

    private fun queryTreatmentDataInfoList(deviceList: List<Device>?) {
        // The add/edit flag is passed on with the device list.
        mViewModel?.getTreatmentDataInfoList(args.isAddReminder, deviceList)
    }

    private fun actionBack(action: String) {
        // The action is written into the previous destination's saved state before popping, so
        // that screen can read EXTRA_KEY_ACTION when it resumes. With no previous entry nothing is
        // written, but the pop still happens.
        val previousBackStackEntry = findNavController().previousBackStackEntry
        previousBackStackEntry?.savedStateHandle?.set(EXTRA_KEY_ACTION, action)
        popBackStack()
    }

    /**
     * The toolbar's back button also calls this, so both exits report ACTION_BACK to the previous
     * screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        actionBack(ACTION_BACK)
    }

    companion object {
        const val EXTRA_KEY_REMINDER_DETAIL = "EXTRA_KEY_REMINDER_DETAIL"
        const val EXTRA_KEY_ACTION = "EXTRA_KEY_ACTION"

        // Actions reported back to the previous destination
        const val ACTION_BACK = "ACTION_BACK"
        const val ACTION_ADD = "ACTION_ADD"
        const val ACTION_EDIT = "ACTION_EDIT"
        const val ACTION_DELETE = "ACTION_DELETE"
    }
}
