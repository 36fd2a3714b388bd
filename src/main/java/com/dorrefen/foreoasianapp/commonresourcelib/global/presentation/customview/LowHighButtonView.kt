/*
 * Provides a low/high radio selector with an optional label, where each option's text is looked up
 * by key in the language repository and falls back to the key itself. The label, keys,
 * button-group aspect ratio and label visibility come from XML attributes at construction. checked
 * and checkedTextKey convert between radio button ids, indexes 0/1 and keys. Each selection change
 * goes to onCheckedChanged first: acceptance recolours the two buttons, and rejection checks the
 * other button back. setPlanIcon redraws the high option's text with or without an appended icon.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible

import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.LowHighButtonViewBinding

/**
 * 高低按钮
 */
class LowHighButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 名称
     */
    var name: CharSequence? = null
        set(value) {
            field = value
            binding.name.text = value
        }

    /**
     * 文字key列表，只支持两个
     */
    var textKeyList: List<String?>? = null
        set(value) {
            // Only the first two keys are kept, one per button, and the texts are re-rendered at
            // once; a null list clears both texts.
            field = value?.take(MAX_SIZE)
            renderButtonText()
        }

    /**
     * 事件监听。false 为拦截
     */
    var onCheckedChanged: ((key: String?, index: Int) -> Boolean)? = null

    /**
     * Guard that setListener holds while it checks the other button back.
     */
    private var reverting: Boolean = false

    private var showName: Boolean = true
        set(value) {
            field = value
            binding.name.isVisible = value
        }

    /**
     * 选中的文字key
     */
    var checkedTextKey: String?
        get() {
            // Null when nothing is checked (index -1) or when the list is missing or too short for
            // the index.
            return textKeyList?.getOrNull(checked)
        }
        set(value) {
            // Matching ignores case, and a null value matches a null entry; a key that isn't found
            // gives -1, which the checked setter ignores, so the current selection stays.
            checked = textKeyList?.indexOfFirst { it.equals(value, true) } ?: -1
        }

    /**
     * 选中
     */
    var checked: Int
        get() {
            return when (binding.buttonGroup.checkedRadioButtonId) {
                R.id.lowButton -> {
                    0
                }

                R.id.hightButton -> {
                    1
                }

                else -> {
                    -1
                }
            }
        }
        set(value) {
            // Only 0 and 1 do anything, and nothing is ever unchecked here; checking a button
            // fires the group listener, so the callback can veto a programmatic change as well.
            when (value) {
                0 -> {
                    binding.lowButton.isChecked = true
                }

                1 -> {
                    binding.hightButton.isChecked = true
                }
            }
        }

    /**
     * Declared before init so the setters called there find the inflated views; the property
     * initializers above write their fields directly and never touch binding.
     */
    private var binding: LowHighButtonViewBinding =
        LowHighButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.LowHighButtonView, 0, 0
        )

        try {
            val nameId =
                typedArray.getResourceId(R.styleable.LowHighButtonView_lowHighButtonView_name, 0)
            // A resource reference is resolved through resources; a literal string gives resource
            // id 0 and is read as plain text instead.
            name = if (nameId > 0) {
                resources.getText(nameId)
            } else {
                typedArray.getText(R.styleable.LowHighButtonView_lowHighButtonView_name)
            }

            val dimensionRatio =
                typedArray.getString(R.styleable.LowHighButtonView_lowHighButtonView_dimensionRatio)
            if (!dimensionRatio.isNullOrBlank()) {
                binding.buttonGroup.run {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // Reassigning the params makes the group lay out again with the ratio, e.g.
                    // "2:1".
                    params.dimensionRatio = dimensionRatio
                    layoutParams = params
                }
            }

            // A missing attribute gives a null entry, and that button then shows no text.
            textKeyList = listOf(
                typedArray.getString(R.styleable.LowHighButtonView_lowHighButtonView_lowText),
                typedArray.getString(R.styleable.LowHighButtonView_lowHighButtonView_hightText)
            )
            showName =
                typedArray.getBoolean(R.styleable.LowHighButtonView_lowHighButtonView_showName, true)
        } finally {
            // Recycled even if reading an attribute throws.
            typedArray.recycle()
        }

        setListener()
    }

    @SuppressLint("CheckResult")
    fun setPlanIcon(isShow: Boolean = false, drawableResId: Int? = null) {
        if (isShow) {
            // Appends a 15 by 15 icon after the high option's looked-up text; drawableResId is
            // passed on as it is, even when null.
            binding.hightButton.textAppendImage(
                getTextByKey(textKeyList?.getOrNull(1)), drawableResId,
                drawableWidth = 15,
                drawableHeight = 15
            )
        } else {
            binding.hightButton.text = getTextByKey(textKeyList?.getOrNull(1))
        }
    }

    fun setPlanIcon(
        isShow: Boolean = false,
        url: String? = null,
        planType: String? = null,
    ) {
        if (isShow) {
            // FaqCareConfig picks the icon resource from planType, and url is passed along with
            // it.
            binding.hightButton.textAppendImage(
                getTextByKey(textKeyList?.getOrNull(1)),
                FaqCareConfig.getPlanIconResId(planType),
                url,
                drawableWidth = 15,
                drawableHeight = 15
            )
        } else {
            binding.hightButton.text = getTextByKey(textKeyList?.getOrNull(1))
        }
    }

    /**
     * 设置监听
     */
    private fun setListener() {
        binding.buttonGroup.setOnCheckedChangeListener { _, checkedId ->
            val index = when (checkedId) {
                R.id.lowButton -> {
                    0
                }

                R.id.hightButton -> {
                    1
                }

                else -> {
                    -1
                }
            }

            // A missing callback, or one that returns true, accepts; only an explicit false
            // rejects. Example: the callback returns false for index 1, so high is rejected and
            // low is checked back.
            val checked = onCheckedChanged?.invoke(textKeyList?.getOrNull(index), index) != false
            when {
                checked && checkedId == R.id.lowButton -> {
                    binding.lowButton.changeColor(true)
                    binding.hightButton.changeColor(false)
                }

                checked && checkedId == R.id.hightButton -> {
                    binding.lowButton.changeColor(false)
                    binding.hightButton.changeColor(true)
                }

                // A rejection is undone by checking the other button. That fires this listener
                // again, and the callback is asked about the other index. A rejection while
                // undoing is left as it is.
                !checked && !reverting && checkedId == R.id.lowButton -> {
                    reverting = true
                    binding.hightButton.isChecked = true
                    reverting = false
                }

                !checked && !reverting && checkedId == R.id.hightButton -> {
                    reverting = true
                    binding.lowButton.isChecked = true
                    reverting = false
                }
            }
        }
    }

    /**
     * 渲染文字
     */
    private fun renderButtonText() {
        // Children are matched to keys by position; a child that isn't a TextRadioButton is
        // skipped but still uses up its index.
        binding.buttonGroup.children.forEachIndexed { index, view ->
            (view as? TextRadioButton)?.text = getTextByKey(textKeyList?.getOrNull(index))
        }
    }

    /**
     * 获取文字
     */
    private fun getTextByKey(textKey: String?): String? {
        // Null or empty keys give no text; when the repository is absent or has no entry for the
        // key, the key itself is shown.
        return if (textKey.isNullOrEmpty()) {
            null
        } else {
            AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(textKey)
                ?.toString() ?: textKey
        }
    }

    companion object {
        private const val MAX_SIZE = 2
    }
}
