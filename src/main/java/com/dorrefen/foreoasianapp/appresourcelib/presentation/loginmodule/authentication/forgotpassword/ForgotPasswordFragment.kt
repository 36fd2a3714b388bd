/*
 * Collects an email, validates it and asks the view model to send a forgot-password link, then
 * moves to the reset-password screen with that email. The click listener stores the entered text
 * in a field before the request, and navigateResetPassword reads that field later, so the reset
 * screen receives the address that was submitted. A full-screen loading indicator owned by
 * LoginActivity is shown before the request and hidden by each result observer. Errors arrive as
 * JSON strings parsed into ErrorBean, and text that fails to parse is shown raw in a toast.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.forgotpassword

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dorrefen.common.model.ErrorBean
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.LoginActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.resetpassword.ResetPasswordFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.closeKeyboard
import com.dorrefen.foreoasianapp.appresourcelib.utils.isValidEmail
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.google.android.material.textfield.TextInputEditText

class ForgotPasswordFragment : AppResourceBaseFragment() {

    private lateinit var viewModel: ForgotPasswordViewModel

    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)

    /**
     * Overwritten on every reset click, even when the text then fails validation.
     */
    private var email = ""

    /**
     * FAQ and LELO resource types get their own theme. Every other type gets DORREFEN.
     */
    override fun getThemeStyle() =
        if (AppResourceConfig.handle.appResourceType == AppResourceType.FAQAppResource) ThemeStyle.FAQ
        else if (AppResourceConfig.handle.appResourceType == AppResourceType.LELOAppResource) ThemeStyle.LELO
        else ThemeStyle.DORREFEN

    override fun initLayoutResId() = R.layout.forgot_password_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment and built with the inherited viewModelFactory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            ForgotPasswordViewModel::class.java
        )

        // Both calls read the lateinit viewModel, so they must follow its assignment.
        setListener()
        setObserve()

        // Logs that the popup was shown, tagged with the login source, when a log handler is set.
        AppResourceConfig.handle.logHandler?.invoke(
            "login_Forgetpassword_Popup",
            bundleOf("source" to LoginActivity.source)
        )
    }

    /**
     * Login results are not used on this screen.
     */
    override fun onLoginCallback(loginSuccess: Boolean) {}

    private fun setObserve() {
        viewModel.navigateResetPasswordEvent.observe(viewLifecycleOwner, {
            this@ForgotPasswordFragment.hideFullScreenLoading()
            this@ForgotPasswordFragment.navigateResetPassword()
        })
        viewModel.errorMessageEvent.observe(viewLifecycleOwner, {
            this@ForgotPasswordFragment.hideFullScreenLoading()
            try {
                // Only the first error entry is read, and nothing is shown if its title or status
                // is null. If the errors list is empty, get(0) throws, and the catch toasts the
                // raw string.
                val errorBean = GsonUtil.jsonToBean(it, ErrorBean::class.java)
                val title = errorBean?.errors?.get(0)?.title
                val status = errorBean?.errors?.get(0)?.status
                if (title != null && status != null)
                    showMessage(title, status)
            } catch (e: Exception) {
                toast(it)
            }
        })
        // A false value is ignored, so the loading indicator stays as it is.
        viewModel.showNetworkErrorDialog.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                showNetworkErrorDialog()
                this@ForgotPasswordFragment.hideFullScreenLoading()
            }
        }
    }

    private fun setListener() {
        requireView().findViewById<TextView>(R.id.forgot_password_button)
            .setSafeOnClickListener {

                AppResourceConfig.handle.logHandler?.invoke(
                    "login_Forgetpassword_ResetClick",
                    bundleOf("source" to LoginActivity.source)
                )

                requireActivity().closeKeyboard()
                // Read at click time so navigation later uses exactly this text.
                email =
                    requireView().findViewById<TextInputEditText>(R.id.email_view).text.toString()
                // Invalid input only shows a toast: no loading indicator and no request.
                if (email.isValidEmail()) {
                    showFullScreenLoading()
                    viewModel.sendForgotPasswordLink(resources, email)
                } else {
                    toast(getString(R.string.field_error_invalid_email))
                }
            }
    }

    private fun navigateResetPassword() {
        navigate(
            R.id.action_forgotPasswordFragment_to_resetPasswordFragment,
            ResetPasswordFragment.createBundle(email)
        )
    }

    private fun showMessage(title: String, status: String) {
        // Example: title "Verification code cannot be sent" with status "422" shows the localized
        // string. When the fragment has no context, the title itself is shown instead. Any other
        // pair shows the title as is.
        if (title == "Verification code cannot be sent" && status == "422") {
            toast(
                context?.getString(R.string.verification_code_cannot_be_sent) ?: title
            )
        } else {
            toast(title)
        }
    }

    /**
     * When the host is not a LoginActivity, showing and hiding the loading indicator do nothing.
     */
    override fun showFullScreenLoading() {
        (activity as? LoginActivity)?.showFullScreenLoading()
    }

    override fun hideFullScreenLoading() {
        (activity as? LoginActivity)?.hideFullScreenLoading()
    }

    /**
     * Only the "ok" tag acts, dismissing the dialog even after state has been saved; other tags
     * are ignored.
     */
    private fun onDialogButtonClick(dialogFragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialogFragment.dismissAllowingStateLoss()
            }
        }
    }

}
