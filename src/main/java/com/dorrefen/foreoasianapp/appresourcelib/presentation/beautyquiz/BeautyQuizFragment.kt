/*
 * Shows one quiz question, with its options in a list the user toggles. The question and the
 * option states arrive as JSON in the arguments, and the option list is parsed once and shared
 * with the adapter. Taps change that list in place, so hasSelected, save and getAnswer all read
 * what is on screen. The host wires the prev and next listeners. Next goes through only with a
 * pick, saving the options before passing the answer on.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz

import android.os.Bundle
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.survey.Survey.SurveyQuestion
import com.dorrefen.common.model.survey.SurveyAnswerDto.SurveyAnswer
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.adapter.BeautyQuizMultiTypeDelegate
import com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.adapter.BeautyQuizOption
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.SurveySharedPreferencesUtils

/**
 * One page of the beauty quiz: a question and its options, which the user picks (several may be
 * picked; an option that takes text gets what the user typed), with buttons back to the previous
 * question and on to the next.
 */
class BeautyQuizFragment : Fragment() {

    /**
     * Bundle keys for the arguments set in newInstance and read back by the getters below.
     */
    companion object {
        private const val POSITION = "position"
        private const val QUESTION_COUNT = "questionCount"
        private const val THEME_INDEX = "themeIndex"
        private const val QUESTION = "question"
        private const val OPTIONS = "options"

        /**
         * options are the answers kept from an earlier visit; when there are none, the question's
         * own options start unpicked.
         */
        fun newInstance(
            position: Int,
            questionCount: Int,
            themeStyle: ThemeStyle?,
            question: SurveyQuestion?,
            options: List<BeautyQuizOption>
        ): BeautyQuizFragment = BeautyQuizFragment().apply {
            // The question and options go in as JSON text. A null themeStyle stores a null
            // THEME_INDEX, which the themeStyle getter below treats as no theme.
            arguments = bundleOf(
                POSITION to position,
                QUESTION_COUNT to questionCount,
                THEME_INDEX to themeStyle?.index,
                QUESTION to GsonUtil.toJsonString(question),
                OPTIONS to GsonUtil.toJsonString(options)
            )
        }
    }

    /**
     * Falls back to 0 when there are no arguments, so such a page acts as the first question.
     */
    private val position get() = arguments?.getInt(POSITION) ?: 0
    private val questionCount get() = arguments?.getInt(QUESTION_COUNT) ?: 0
    /**
     * Needs both the key and a non-null value, since getInt on a stored null would give 0 and pick
     * the theme at index 0.
     */
    private val themeStyle: ThemeStyle?
        get() = arguments?.takeIf { it.containsKey(THEME_INDEX) && it.get(THEME_INDEX) != null }
            ?.let { ThemeStyle.fromIndex(it.getInt(THEME_INDEX)) }

    /**
     * Parsed once, on first use; bad or absent JSON leaves it null, and the title and answer ids
     * are then null.
     */
    private val question: SurveyQuestion? by lazy {
        GsonUtil.jsonToBean(arguments?.getString(QUESTION), SurveyQuestion::class.java)
    }

    /**
     * A non-empty saved list wins. Otherwise each of the question's options is wrapped unpicked,
     * and a missing question gives an empty list with next never enabled. The adapter is given
     * this very list.
     */
    private val options: MutableList<BeautyQuizOption> by lazy {
        val saved = GsonUtil.jsonToList(arguments?.getString(OPTIONS), BeautyQuizOption::class.java)
        if (!saved.isNullOrEmpty()) {
            saved.toMutableList()
        } else {
            question?.optionList.orEmpty().map { BeautyQuizOption(it) }.toMutableList()
        }
    }

    /**
     * Both listeners may be unset; clicks then do nothing beyond the page's own state changes.
     */
    private var onPrevButtonClick: (() -> Unit)? = null
    private var onNextButtonClick: ((SurveyAnswer.Question?) -> Unit)? = null

    fun setOnPrevButtonClickListener(listener: () -> Unit) {
        onPrevButtonClick = listener
    }

    /**
     * The listener gets this page's answer: the picked options.
     */
    fun setOnNextButtonClickListener(listener: (SurveyAnswer.Question?) -> Unit) {
        onNextButtonClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with the quiz theme, so the layout's attributes resolve from that
        // theme rather than the host's.
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), AppThemeUtils.getThemeResId(themeStyle))
        )
        return themedInflater.inflate(R.layout.beauty_quiz_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title keys are looked up as UI strings, and the key itself shows when there is no text
        // for it.
        view.findViewById<TextView>(R.id.optionTitle).text = getTextByKey(question?.title)

        view.findViewById<RecyclerView>(R.id.optionRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = OptionAdapter()
        }

        view.findViewById<View>(R.id.prevButton).apply {
            // The first question has no previous one.
            isVisible = position > 0
            // The fragment does not step back itself; it only calls the host's listener.
            setOnClickListener { onPrevButtonClick?.invoke() }
        }
        // A click with nothing picked is ignored. save runs before the listener, so the stored
        // state is up to date by the time the host moves on.
        view.findViewById<View>(R.id.nextButton).setOnClickListener {
            if (hasSelected()) {
                save()
                onNextButtonClick?.invoke(getAnswer())
            }
        }
        // Sets the first enabled state, which is already on when saved options had a pick.
        renderNextButton()
    }

    /**
     * Whether any option of this question is picked.
     */
    fun hasSelected(): Boolean = options.any { it.isSelected }

    /**
     * Keeps the options as the user left them, so the quiz can go on later from here.
     */
    fun save() {
        // One preference entry per page: position 2 uses key_question_no2. It holds the same JSON
        // form of the option list that newInstance takes for options.
        SurveySharedPreferencesUtils.putValue(key = "key_question_no$position", value = GsonUtil.toJsonString(options))
    }

    /**
     * Keeps the buttons above the soft keyboard; height is what the keyboard covers, 0 when
     * hidden.
     */
    fun onSoftInputChanged(height: Int) {
        // Only the bottom padding is replaced. Before the view exists, or after it is gone, the
        // call does nothing.
        view?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, height) }
    }

    private fun getAnswer(): SurveyAnswer.Question? {
        // Example: with options A and C picked, the answer holds two entries, each with the option
        // id, its question id and any typed text (null if none).
        val picked = options.filter { it.isSelected }
        if (picked.isEmpty()) return null
        return SurveyAnswer.Question(
            question?.id,
            picked.map { SurveyAnswer.Question.Option(it.option.id, it.option.surveyQuestionId, it.inputText) }
        )
    }

    /**
     * With no pick the button is both disabled and drawn at half opacity; both checks are
     * null-safe because the view may be gone.
     */
    private fun renderNextButton() {
        view?.findViewById<View>(R.id.nextButton)?.isEnabled = hasSelected()
        view?.findViewById<View>(R.id.nextButton)?.alpha = if (hasSelected()) 1f else 0.5f
    }

    private fun getTextByKey(key: String?): String? =
        AppResourcePhilologyUtils.getTextByKey(key) ?: key

    private inner class OptionAdapter :
        BaseDelegateMultiAdapter<BeautyQuizOption, BaseViewHolder>(options) {

        init {
            setMultiTypeDelegate(BeautyQuizMultiTypeDelegate())
        }

        override fun convert(holder: BaseViewHolder, item: BeautyQuizOption) {
            // Options are lettered A, B, C... in list order.
            holder.setText(R.id.optionNo, ('A' + holder.layoutPosition).toString())
            holder.setText(R.id.optionText, getTextByKey(item.option.title))
            holder.getView<View>(R.id.optionRoot).isSelected = item.isSelected
            holder.getView<View>(R.id.optionRoot).setOnClickListener {
                // The toggle changes the shared item. The row is rebound so its selected look and
                // the input's enabled state follow, and the next button is checked again.
                item.isSelected = !item.isSelected
                notifyItemChanged(holder.layoutPosition)
                renderNextButton()
            }
            if (holder.itemViewType == BeautyQuizMultiTypeDelegate.INPUT_TYPE) {
                holder.getView<EditText>(R.id.optionInput).apply {
                    // A recycled row drops the watcher of the option it showed before.
                    (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
                    // Set after the old watcher is removed and before the new one is added, so
                    // neither the previous option nor this one sees this text as typing.
                    setText(item.inputText)
                    // Text can be typed only while the option is picked. Unpicking keeps the typed
                    // text in the item, but getAnswer then leaves it out.
                    isEnabled = item.isSelected
                    // The watcher is kept in the tag so the next bind can remove it. Typing writes
                    // straight into the item that save and getAnswer read.
                    tag = doAfterTextChanged { item.inputText = it?.toString() }
                }
            }
        }
    }
}
