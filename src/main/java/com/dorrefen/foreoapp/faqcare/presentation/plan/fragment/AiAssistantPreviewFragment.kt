/*
 * Shows a preview of a plan's AI assistant illustration. The plan, theme and click callback passed
 * to the constructor stay in the fragment. initViews turns the plan into the view's data with
 * toAiAssistant and applies the theme, and initListeners forwards taps on that view to the
 * callback. viewHeight reports the root's height, or 0 before the binding exists.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.base.PreviewFragment
import com.dorrefen.foreoapp.faqcare.databinding.AiAssistantPreviewFragmentBinding
import com.dorrefen.foreoapp.faqcare.domain.model.toAiAssistant
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * description: AI_ASSISTANT 插图的预览页
 */
class AiAssistantPreviewFragment @JvmOverloads constructor(
    private val plan: PlanItem? = null,
    private val themeStyle: ThemeStyle? = null,
    private val onPreviewClick: (() -> Unit)? = null
) : AppResourceBaseViewBindingFragment<AiAssistantPreviewFragmentBinding>(), PreviewFragment {

    companion object {
        fun instance(
            plan: PlanItem? = null,
            themeStyle: ThemeStyle? = null,
            onPreviewClick: (() -> Unit)? = null
        ) = AiAssistantPreviewFragment(plan, themeStyle, onPreviewClick)
    }

    /**
     * Returns 0 both before the binding is created and before the root has been laid out.
     */
    override val viewHeight: Int get() = if (bindingCreated) binding.root.height else 0

    override val isSetFitsSystemWindows: Boolean = false

    override val isShowFakeStatusBar: Boolean = false

    override fun onLoginCallback(loginSuccess: Boolean) = Unit

    override fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): AiAssistantPreviewFragmentBinding {
        return AiAssistantPreviewFragmentBinding.inflate(inflater, parent, false)
    }

    override fun getThemeStyle(): ThemeStyle? = themeStyle

    override fun initViews() {
        binding.aiAssistant.apply {
            // The qualified this is needed because inside apply a bare themeStyle would be the
            // view's own property.
            themeStyle = this@AiAssistantPreviewFragment.themeStyle
            // plan may be null here; toAiAssistant takes the nullable receiver directly.
            data = plan.toAiAssistant
        }
    }

    override fun initListeners() {
        // A null onPreviewClick makes the tap do nothing.
        binding.aiAssistant.setSafeOnClickListener { onPreviewClick?.invoke() }
    }
}
