/*
 * Runs a fixed true/false questionnaire whose passing unlocks a feature for one device and user.
 * The fragment builds 25 rows from string resources: five heading rows and twenty answer rows that
 * the user toggles. On submit, the toggled states are compared with the expected pattern in
 * resultList, and a success or failure pop-up follows. Success stores an unlock flag in
 * preferences and pops the navigation back stack. Failure reloads the rows with the correct
 * answers shown and turns the submit button into a retest button, whose label the next click
 * checks to reset the form.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.questionnaire

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.video.localplay.LocalVideoTutorialViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.google.gson.Gson
import kotlinx.android.synthetic.main.faq_fragment_questionnaire.*
import kotlinx.android.synthetic.main.faq_fragment_questionnaire.view.*

/**
 * Questionnaire
 */
class QuestionnaireFragment : BaseFragment() {

    // Supplies argComeFrom, which picks the back-stack destination, and device, whose name forms
    // part of the unlock preference key.
    private val args: QuestionnaireFragmentArgs by navArgs()
    var questionnaireAdapter: QuestionnaireAdapter? = null
    // Read only to reach the current user id for the unlock key; it is assigned in onViewCreated,
    // before any dialog can call back into proModeDialogClick.
    private lateinit var viewModel: LocalVideoTutorialViewModel

    override fun initLayoutResId(): Int {
        return R.layout.faq_fragment_questionnaire
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[LocalVideoTutorialViewModel::class.java]
        // With back handling on, onBackPressed offers the leave-without-unlocking dialog as well
        // as running the base behaviour.
        setHandleBackPressedEnable(true)
        view.toolbar.setClickListenersRight {
            showProModeUnlockDialog()
        }

        view.view_list.layoutManager = LinearLayoutManager(context)
        // Starts in quiz mode: every row is unchecked and no answers are shown.
        questionnaireAdapter = QuestionnaireAdapter(getQuestionData())
        view.view_list.adapter = questionnaireAdapter
        // Only taps on the answer view reach the child-click listener below; taps elsewhere on a
        // row do nothing.
        questionnaireAdapter?.addChildClickViewIds(R.id.view_action_answer)
        questionnaireAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            with((view as AppCompatTextView)) {
                (adapter.getItem(position) as QuestionAnswerBean).let {
                    // Computes the toggled state from the bean, then writes it to both the view's
                    // selected flag and the bean, so the display and the data submitted stay in
                    // step.
                    !it.checked
                }.let {
                    isSelected = it
                    (adapter.getItem(position) as QuestionAnswerBean).checked = it
                }
            }
        }

        view.view_action_submit.setOnClickListener {
            // The button's label serves as the mode flag. After a failed attempt it reads retest,
            // and this click clears the answers, scrolls to the top and restores the submit label
            // instead of grading.
            if (view.view_action_submit.text.toString() == getString(R.string.button_retest)) {
                view.findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 0)
                questionnaireAdapter?.setNewData(getQuestionData())
                view.findViewById<TextView>(R.id.view_action_submit)
                    .text = getString(R.string.submit)
                return@setOnClickListener
            }

            // Collects the checked state of every adapter row in display order, heading rows
            // included, so it lines up index by index with resultList.
            val result = mutableListOf<Boolean>()
            questionnaireAdapter!!.data.forEach {
                result.add(it.checked)
            }

            // Both lists serialise to JSON arrays of booleans, so equal strings mean the same
            // length and the same value at every index. A single wrong toggle fails the whole
            // test.
            if (Gson().toJson(resultList) == Gson().toJson(result)) {
                showSuccessDialog()
            } else {
                showFailureDialog()
            }
        }
        // This button leaves the questionnaire by popping only this fragment.
        view.findViewById<AppCompatTextView>(R.id.view_action_again_try).setOnClickListener {
            findNavController().popBackStack()
        }
    }

    // With showAnswer true, each row is pre-checked with its expected value from resultList, which
    // is how the failure path reveals the correct answers. Indices 0, 4, 8, 13 and 20 match the
    // first entry of each group in getQuestionAnswerArray.
    private fun getQuestionData(showAnswer: Boolean = false): MutableList<QuestionAnswerBean> {
        return getQuestionAnswerArray().mapIndexedTo(ArrayList()) { index, item ->
            val answer = if (showAnswer) resultList[index] else false
            QuestionAnswerBean(
                showAnswer,
                answer,
                item,
                // heading rows (test_titleN) use item type 0, answer rows type 1
                if (index != 0 && index != 4 && index != 8 && index != 13 && index != 20) 1 else 0
            )
        }
    }

    // Order matters: the groups hold 4, 4, 5, 7 and 5 entries, 25 in all. The headings therefore
    // fall at 0, 4, 8, 13 and 20, and resultList must keep the same length and order.
    private fun getQuestionAnswerArray(): Array<String> {
        val list = mutableListOf<String>()
        list.add(resources.getString(R.string.test_title1))
        list.add(resources.getString(R.string.test_title1_1))
        list.add(resources.getString(R.string.test_title1_2))
        list.add(resources.getString(R.string.test_title1_3))

        list.add(resources.getString(R.string.test_title2))
        list.add(resources.getString(R.string.test_title2_1))
        list.add(resources.getString(R.string.test_title2_2))
        list.add(resources.getString(R.string.test_title2_3))

        list.add(resources.getString(R.string.test_title3))
        list.add(resources.getString(R.string.test_title3_1))
        list.add(resources.getString(R.string.test_title3_2))
        list.add(resources.getString(R.string.test_title3_3))
        list.add(resources.getString(R.string.test_title3_4))

        list.add(resources.getString(R.string.test_title4))
        list.add(resources.getString(R.string.test_title4_1))
        list.add(resources.getString(R.string.test_title4_2))
        list.add(resources.getString(R.string.test_title4_3))
        list.add(resources.getString(R.string.test_title4_4))
        list.add(resources.getString(R.string.test_title4_5))
        list.add(resources.getString(R.string.test_title4_6))

        list.add(resources.getString(R.string.test_title5))
        list.add(resources.getString(R.string.test_title5_1))
        list.add(resources.getString(R.string.test_title5_2))
        list.add(resources.getString(R.string.test_title5_3))
        list.add(resources.getString(R.string.test_title5_4))

        return list.toTypedArray()
    }

    // After the base handling, the user is asked to confirm leaving without unlocking.
    override fun onBackPressed() {
        super.onBackPressed()
        showProModeUnlockDialog()
    }

    // The button tag "failure" routes the click into the failure branch of proModeDialogClick. The
    // dialog cannot be cancelled, so that button is the only way out.
    private fun showFailureDialog() {
        val popUpFragment: PopUpFragment =
            PopUpFragment.newInstance { dialogFragment, tag -> proModeDialogClick(dialogFragment, tag) }
        popUpFragment.line = false
        popUpFragment.message = getString(R.string.pro_mode_questionnaire_dialog_failure_content)
        popUpFragment.addButton1(
            "failure",
            getString(R.string.popup_ok),
            R.color.color_F7F0D6,
            R.color.bg_color_ff3b3b3b
        )
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    // The tag "ok" routes the click into the unlock branch of proModeDialogClick.
    private fun showSuccessDialog() {
        val popUpFragment: PopUpFragment =
            PopUpFragment.newInstance { dialogFragment, tag -> proModeDialogClick(dialogFragment, tag) }
        popUpFragment.line = false
        popUpFragment.message = getString(R.string.pro_mode_questionnaire_dialog_success_content)
        popUpFragment.addButton1(
            "ok",
            getString(R.string.popup_ok),
            R.color.color_F7F0D6,
            R.color.bg_color_ff3b3b3b
        )
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    // Handles both result dialogs, using the button tag to choose between unlocking and revealing
    // answers.
    fun proModeDialogClick(it: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                it.dismissAllowingStateLoss()
                // An entry from the settings or remote-control unlock routes pops through
                // faqVideoPlayFragment inclusive; any other value pops through
                // localvideotutorialfragment.
                when (args.argComeFrom) {
                    "come_from_setting_pro_UNLOCK",
                    "come_from_remote_control_pro_UNLOCK" -> {
                        findNavController().popBackStack(
                            R.id.faqVideoPlayFragment,
                            true
                        )
                    }
                    else -> {
                        findNavController().popBackStack(
                            R.id.localvideotutorialfragment,
                            true
                        )
                    }
                }
                // The key joins the prefix, the device name with spaces removed, and the user id.
                // For example, the name "Pro X" and user id 42 give "faq_unlockProX42".
                CommonPreferencesUtil.saveValue(
                    UNLOCK_KEY + args.device?.name?.replace(" ", "") + viewModel.commonEventDisposeUtils.commonUserInterface?.userid,
                    true
                )
            }
            "failure" -> {
                it.dismissAllowingStateLoss()
                requireView().findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, 0)
                // Reloads the rows with showAnswer true, so every row shows its expected state,
                // and switches the button to retest for the reset path in the submit listener.
                questionnaireAdapter?.setNewData(getQuestionData(true))
                requireView().findViewById<TextView>(R.id.view_action_submit)
                    .text = getString(R.string.button_retest)
            }
        }
    }

    // Asks whether to leave without unlocking. The Confirm and Cancel tags are handled by
    // dialogClick.
    private fun showProModeUnlockDialog() {
        val popUpFragment: PopUpFragment =
            PopUpFragment.newInstance { dialogFragment, tag -> dialogClick(dialogFragment, tag) }
        popUpFragment.line = false
        popUpFragment.message = getString(R.string.pro_mode_unlock_dialog_content)
        popUpFragment.addButton1(
            "Confirm",
            getString(R.string.confirm),
            R.color.color_F7F0D6,
            R.color.bg_color_ff3b3b3b
        )
        popUpFragment.addButton2(
            "Cancel",
            getString(R.string.Cancel),
            R.color.color_666666,
            R.color.bg_color_ff3b3b3b
        )
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    // Confirm takes the same back-stack route as a successful unlock but stores no unlock flag.
    fun dialogClick(it: DialogFragment, tag: String) {
        when (tag) {
            "Confirm" -> {
                it.dismissAllowingStateLoss()
                when (args.argComeFrom) {
                    "come_from_setting_pro_UNLOCK",
                    "come_from_remote_control_pro_UNLOCK" -> {
                        findNavController().popBackStack(
                            R.id.faqVideoPlayFragment,
                            true
                        )
                    }
                    else -> {
                        findNavController().popBackStack(
                            R.id.localvideotutorialfragment,
                            true
                        )
                    }
                }
            }
            "Cancel" -> {
                // Only closes the dialog, so the user stays on the questionnaire with their
                // toggles kept.
                it.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Prefix of the preference key written on success.
         */
        const val UNLOCK_KEY = "faq_unlock"

        // Expected checked state of every row; heading rows are always false
        val resultList: ArrayList<Boolean> = arrayListOf(
            false,
            true,
            true,
            true,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            true,
            false,
            true,
            false,
            false,
            false,
            false,
            true,
            false
        )
    }
}
