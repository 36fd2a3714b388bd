package com.dorrefen.foreoapp.faqcare.presentation.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.dorrefen.common.model.PlanItemTreatment
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.BaseDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * Preview of a treatment a plan unlocks: its picture, name and text with the plan's icon and
 * price. The pay button closes the preview and runs onBtnContinue.
 */
open class PlanTreatmentPreviewDialog @JvmOverloads constructor(
    private val planType: String? = null,
    private val planIconUrl: String? = null,
    private val planPrice: String? = null,
    private val planTreatment: PlanItemTreatment? = null,
    private val themeStyle: ThemeStyle? = null,
    private val onBtnContinue: (() -> Unit)? = null,
) : BaseDialogFragment() {

    override fun initLayoutResId(): Int = R.layout.plan_treatment_preview_dialog

    override fun getThemeStyle(): ThemeStyle? = themeStyle

    override fun getTheme(): Int = when (themeStyle) {
        null -> AppResourceConfig.getAppResourceDialogStyle()
        ThemeStyle.LELO, ThemeStyle.FAQ -> com.dorrefen.foreoasianapp.appresourcelib.R.style.AppResourceDialogFaqStyle
        else -> com.dorrefen.foreoasianapp.appresourcelib.R.style.AppResourceDialogGlobalStyle
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.deviceIcon)?.setPlanIcon(planIconUrl, planType)
        view.findViewById<TextView>(R.id.name)?.text =
            FaqCareConfig.getTextByKey(planTreatment?.titleKey, defalut = planTreatment?.title)
        view.findViewById<TextView>(R.id.description)?.text = FaqCareConfig.getTextByKey(planTreatment?.content)
        view.findViewById<TextView>(R.id.payHint)?.text = "$planPrice/${getString(R.string.month)}"
        view.findViewById<ImageView>(R.id.bgImage)?.let {
            Glide.with(it).load(planTreatment?.bgImage ?: planTreatment?.image).into(it)
        }
        view.findViewById<View>(R.id.closeButton)?.setSafeOnClickListener { dismissDialog() }
        view.findViewById<View>(R.id.payButton)?.setSafeOnClickListener {
            dismissDialog()
            onBtnContinue?.invoke()
        }
    }

    fun showDialog(manager: FragmentManager?, tag: String? = null) {
        if (manager == null || manager.isDestroyed || isAdded) return
        val tagName = tag ?: javaClass.simpleName
        if (manager.findFragmentByTag(tagName) == null) {
            show(manager, tagName)
        }
    }

    fun dismissDialog() {
        if (dialog?.isShowing == true) dismissAllowingStateLoss()
    }
}
