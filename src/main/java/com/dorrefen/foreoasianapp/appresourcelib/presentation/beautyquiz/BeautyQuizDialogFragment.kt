/*
 * Shows a survey as a bottom-sheet dialog with one question per page, restores progress from
 * shared preferences and submits every collected answer from the last page. onViewCreated gets the
 * view model, wires the listeners and observers, then builds the pager with one BeautyQuizFragment
 * per question. Each page's prev and next callbacks move the pager and record answers in
 * submitQuestionMap, which createFragment seeds from saved options. A submit result switches to
 * the success view. Closing through onBackPressed saves the open index and each page's state, logs
 * analytics, dismisses the dialog and fires the success callback if the survey was completed.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.survey.Survey
import com.dorrefen.common.model.survey.Survey.SurveyQuestion
import com.dorrefen.common.model.survey.SurveyAnswerDto
import com.dorrefen.common.model.survey.SurveyAnswerDto.SurveyAnswer
import com.dorrefen.common.model.survey.SurveyUserDetail
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDaggerBottomDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.databinding.BeautyQuizDialogFragmentBinding
import com.dorrefen.foreoasianapp.appresourcelib.ktext.showCenterToast
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.adapter.BeautyQuizOption
import com.dorrefen.foreoasianapp.appresourcelib.utils.KeyboardUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.SurveySharedPreferencesUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.ViewPager2Helper

/**
 * Constructor arguments are kept in plain properties rather than in the fragment's arguments
 * bundle; newInstance only forwards them.
 */
class BeautyQuizDialogFragment @JvmOverloads constructor(
    private val source: String? = null,
    private val themeStyle: ThemeStyle? = null,
    private val couponId: String? = null,
    private val surveyUserDetail: SurveyUserDetail? = null
) : AppResourceBaseViewBindingDaggerBottomDialogFragment<BeautyQuizDialogFragmentBinding>() {

    companion object {
        fun newInstance(
            source: String? = null,
            themeStyle: ThemeStyle? = null,
            couponId: String? = null,
            surveyUserDetail: SurveyUserDetail? = null
        ): BeautyQuizDialogFragment {
            return BeautyQuizDialogFragment(source, themeStyle, couponId, surveyUserDetail)
        }
    }

    /**
     * Invoked only from onBackPressed, after the dialog is dismissed, and only while the success
     * view is marked completed.
     */
    var onSubmitSuccessCallback: (() -> Unit)? = null

    private val survey: Survey? get() = surveyUserDetail?.survey
    private val questionList: List<SurveyQuestion>? get() = survey?.questionList

    /**
     * Product type names are joined with commas and null names are skipped, e.g. "A,B". A null
     * productList gives null.
     */
    private val productNameList: String?
        get() = surveyUserDetail?.productList?.mapNotNull { it.productTypeName }?.joinToString(",")

    /**
     * Zero when there is no survey or no question list, in which case no pages or adapter are
     * created.
     */
    internal val questionCount: Int get() = survey?.questionList?.size ?: 0
    /**
     * Keyed by question position, and a null value means no answer yet. The map keeps insertion
     * order, so submitted answers follow positions 0..n-1 as createFragment adds them.
     */
    private val submitQuestionMap = mutableMapOf<Int, SurveyAnswer.Question?>()
    /**
     * Filled once in initViewPager2 and indexed by pager position for keyboard events, saving and
     * close analytics.
     */
    internal val fragmentList = mutableListOf<BeautyQuizFragment>()

    // Out-of-range indexes are ignored; page changes are applied without animation.
    private var pagerSelectedIndex: Int
        get() = binding.viewPager2.currentItem
        set(value) {
            // With 3 questions, setting 3 or -1 is dropped, so prev on the first page and next
            // past the end do nothing.
            if (value >= 0 && value < questionCount) {
                binding.viewPager2.setCurrentItem(value, false)
            }
        }

    private lateinit var viewModel: BeautyQuizViewModel

    override fun getThemeStyle(): ThemeStyle? = themeStyle

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): BeautyQuizDialogFragmentBinding = BeautyQuizDialogFragmentBinding.inflate(inflater, parent, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            KeyboardUtils.registerSoftInputChangedListener(context, window) {
                // Only the page currently shown hears keyboard changes. getOrNull covers the case
                // with no pages.
                fragmentList.getOrNull(pagerSelectedIndex)?.onSoftInputChanged(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reportDisplay()

        // Must be assigned before initObserves and before any next click can submit.
        viewModel = ViewModelProvider(this, viewModelFactory)[BeautyQuizViewModel::class.java]
        binding.title.text = getTextByKey(survey?.title, survey?.showName)

        initListeners()
        initObserves()
        initViewPager2()

        // Jump directly to the saved question if one was left open, otherwise show the preview.
        val index = SurveySharedPreferencesUtils.getValue<Int>(key = "key_survey_current_index", defaultValue = -1)
        // The saved index is used only if it fits the current question count, and the -1 default
        // means nothing was saved.
        if (index != null && index >= 0 && index < questionCount) {
            binding.previewLayout.isVisible = false
            binding.optionLayout.isVisible = true
            pagerSelectedIndex = index
        } else {
            // Without a usable saved index, the preview layout is shown first, and its start-now
            // listener opens the questions.
            binding.previewLayout.renderSurvey(survey, themeResId)
        }
    }

    /**
     * 初始化Viewpager
     */
    private fun initViewPager2() {
        // Guards setup so pages and callbacks are not added twice when an adapter already exists.
        if (binding.viewPager2.adapter == null) {
            ViewPager2Helper.unBind(binding.viewPager2)
            binding.viewPager2.apply {
                // Keeps every question page alive. Coercing to 1 avoids passing 0, which
                // ViewPager2 rejects when there are no questions.
                offscreenPageLimit = questionCount.coerceAtLeast(1)
                // Swiping is off, so pages change only through the prev and next buttons or code.
                isUserInputEnabled = false
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        renderPageSelected(position)
                    }
                })
            }
            if (questionCount > 0) {
                repeat(questionCount) { position ->
                    fragmentList.add(createFragment(position))
                }
                binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
                    override fun getItemCount(): Int = fragmentList.size

                    // Returns the fragments created in advance, so fragmentList and the pager
                    // share the same instances.
                    override fun createFragment(position: Int): Fragment = fragmentList[position]
                }
            }
            binding.progresSegment.setDotCount(questionCount)
            binding.progresSegment.setCurrentPosition(pagerSelectedIndex)
        }
    }

    private fun createFragment(position: Int): BeautyQuizFragment {
        // Gives null if the question list is shorter than the position.
        val question = questionList?.getOrNull(position)
        // Restores the options previously stored for this position as JSON.
        val options = GsonUtil.jsonToList(
            SurveySharedPreferencesUtils.getValue<String>(key = "key_question_no$position", defaultValue = ""),
            BeautyQuizOption::class.java
        )
        // Pre-fills the answer so a restored page is submitted even if the user never revisits it.
        // Every option is sent, but input text only for selected ones.
        submitQuestionMap[position] = when {
            options.isNotEmpty() -> SurveyAnswer.Question(
                question?.id,
                options.map {
                    SurveyAnswer.Question.Option(
                        it.option.id,
                        it.option.surveyQuestionId,
                        if (it.isSelected) it.inputText else null
                    )
                }
            )
            else -> null
        }
        return BeautyQuizFragment.newInstance(position, questionCount, themeStyle, question, options)
            .also { fragment ->
                fragment.setOnPrevButtonClickListener {
                    pagerSelectedIndex -= 1
                }
                fragment.setOnNextButtonClickListener {
                    // The last question submits all collected answers instead of moving on.
                    submitQuestionMap[position] = it
                    // With 5 questions, only position 4 submits and positions 0 to 3 advance.
                    if (position == questionCount - 1) {
                        viewModel.submitAnswer(
                            SurveyAnswerDto.create(
                                couponId,
                                survey?.id,
                                submitQuestionMap.values.filterNotNull()
                            )
                        )
                    } else {
                        pagerSelectedIndex += 1
                    }
                }
            }
    }

    private fun renderPageSelected(position: Int) {
        binding.progresSegment.setCurrentPosition(position)
        // Position 0 of 5 shows "1/5".
        binding.progressNumber.text = "%s/%s".format(position + 1, questionCount)
    }

    private fun initListeners() {
        binding.closeButton.setOnClickListener { onBackPressed() }
        binding.submitSuccess.returnCallback = { onBackPressed() }
        // Starting from the preview hides it, shows the questions and opens the first page.
        binding.previewLayout.startNowListener = {
            binding.previewLayout.isVisible = false
            binding.optionLayout.isVisible = true
            pagerSelectedIndex = 0
        }
    }

    private fun initObserves() {
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> context.showCenterToast(it.message)
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                else -> Unit
            }
        }
        // Any emitted result shows the success view, and the isShowCompleted flag is read again by
        // onBackPressed.
        viewModel.submitResult.observe(viewLifecycleOwner) {
            binding.optionLayout.isVisible = false
            binding.submitSuccess.isShowCompleted = true
        }
    }

    override fun onBackPressed() {
        // Save first and then handle other events.
        save()
        // Runs after save, so counts reflect the saved state of each page.
        reportCloseClick()
        ViewPager2Helper.unBind(binding.viewPager2)
        dismissDialog()
        // Checked after dismissal, so the callback fires only when closing from the completed
        // view.
        if (binding.submitSuccess.isShowCompleted) onSubmitSuccessCallback?.invoke()
    }

    /**
     * Save the current question and answer
     */
    private fun save() {
        // Saving happens only while the questions are visible, so closing from the preview or
        // success view leaves stored progress untouched.
        if (binding.optionLayout.isVisible) {
            SurveySharedPreferencesUtils.putValue(key = "key_survey_current_index", value = pagerSelectedIndex)
            fragmentList.forEach { it.save() }
        }
    }

    private fun reportDisplay() {
        FbAnalyzeUtils.logEvent(
            "quiz_display",
            bundleOf("source" to source, "product_name" to productNameList)
        )
    }

    private fun reportCloseClick() {
        // If 2 of 5 pages report a selection, the event sends finished_questions 2 and questions
        // 5.
        var finishedQuestions = 0
        fragmentList.forEach {
            if (it.hasSelected()) {
                finishedQuestions++
            }
        }
        FbAnalyzeUtils.logEvent(
            "quiz_closeClick",
            bundleOf(
                "source" to source,
                "product_name" to productNameList,
                "finished_questions" to finishedQuestions,
                "questions" to questionCount
            )
        )
    }
}
