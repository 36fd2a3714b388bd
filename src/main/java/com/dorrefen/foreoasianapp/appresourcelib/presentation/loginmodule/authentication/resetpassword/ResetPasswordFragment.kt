/*
 * Collects a verification code and a new password typed twice, checks them, and asks
 * ResetPasswordViewModel to reset the password. Input checks run in the button's click listener,
 * and the result comes back through three view-model events observed on the view lifecycle. Each
 * outcome hides the full-screen loading shown before the request. On success the fragment returns
 * to the login screen, passing the email address it was created with.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.resetpassword

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.LoginActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login.LoginFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.closeKeyboard
import com.dorrefen.foreoasianapp.appresourcelib.utils.isValidCode
import com.dorrefen.foreoasianapp.appresourcelib.utils.isValidPassword
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.google.android.material.textfield.TextInputEditText

class ResetPasswordFragment : AppResourceBaseFragment() {
    private lateinit var viewModel: ResetPasswordViewModel
    private var emailAddress = ""

    /**
     * Any app resource type other than LELO or FAQ falls back to the DORREFEN theme.
     */
    override fun getThemeStyle(): ThemeStyle =
        when (AppResourceConfig.handle.appResourceType) {
            AppResourceType.LELOAppResource -> ThemeStyle.LELO
            AppResourceType.FAQAppResource -> ThemeStyle.FAQ
            else -> ThemeStyle.DORREFEN
        }

    override fun initLayoutResId() = R.layout.reset_password_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable(EMAIL_ADDRESS) as? String)?.let { emailAddress = it }

        // The view model is scoped to this fragment and built with the base class's
        // viewModelFactory.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ResetPasswordViewModel::class.java)

        requireView().findViewById<TextView>(R.id.reset_password_button).setSafeOnClickListener {
            // Null text makes the let chain yield null, which is not true, so an empty or
            // unreadable field counts as invalid just like a failed isValidCode.
            if (requireView().findViewById<TextInputEditText>(R.id.code_view).text?.toString()
                    ?.let { it.isValidCode() } != true
            ) {
                toast(resources.getString(R.string.field_error_invalid_code))
                return@setSafeOnClickListener
            }
            if (requireView().findViewById<TextInputEditText>(R.id.password_view).text?.toString()
                    ?.let { it.isValidPassword() } != true
            ) {
                toast(resources.getString(R.string.field_error_invalid_password))
                return@setSafeOnClickListener
            }
            if (requireView().findViewById<TextInputEditText>(R.id.password_retype_view).text?.toString()
                    ?.let { it.isValidPassword() } != true
            ) {
                toast(resources.getString(R.string.field_error_invalid_password))
                return@setSafeOnClickListener
            }

            // Loading is shown before the request, so every path after this must hide it: the else
            // branch, a login navigation, an error message or a network error.
            requireActivity().closeKeyboard()
            showFullScreenLoading()
            val code = requireView().findViewById<TextInputEditText>(R.id.code_view).text.toString()
            val newPassword =
                requireView().findViewById<TextInputEditText>(R.id.password_view).text.toString()
            val confirmPassword =
                requireView().findViewById<TextInputEditText>(R.id.password_retype_view).text.toString()

            // compareTo equal to zero means the two strings match exactly, character for
            // character, so a retyped password that differs only in case is rejected.
            if (code.isValidCode() && newPassword.isValidPassword() && confirmPassword.compareTo(
                    newPassword
                ) == 0
            ) {
                viewModel.resetPassword(resources, code, newPassword)
            } else {
                hideFullScreenLoading()
                // The code and both passwords already passed the checks above, so in practice this
                // branch is reached when the retyped password differs from the new one.
                when {
                    !code.isValidCode() -> {
                        toast(getString(R.string.reset_password_enter_code))
                    }
                    // The non-short-circuit or evaluates both validity checks before combining
                    // them.
                    !newPassword.isValidPassword() or !confirmPassword.isValidPassword() -> {
                        toast(getString(R.string.reset_password_enter_password))
                    }
                    confirmPassword.compareTo(newPassword) != 0 -> {
                        toast(getString(R.string.reset_password_different_password))
                    }
                }
            }
        }

        // Observing on viewLifecycleOwner detaches these observers when the view is destroyed, so
        // events never touch a dead view.
        viewModel.navigateLoginEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            context?.getString(R.string.change_password_success)?.let {
                toast(it)
            }
            navigateLogin()
        })

        viewModel.errorMessageEvent.observe(viewLifecycleOwner, Observer {
            hideFullScreenLoading()
            toast(it)
        })

        // Only a true value reacts; false leaves the loading state unchanged.
        viewModel.showNetworkErrorDialog.observe(viewLifecycleOwner, Observer {
            if (it) {
                toast(getString(R.string.network_error_dialog_message))
                hideFullScreenLoading()
            }
        })
    }

    private fun navigateLogin() {
        navigate(
            R.id.action_resetPasswordFragment_to_loginFragment,
            LoginFragment.createBundle(emailAddress)
        )
        // The user file is destroyed only after navigation to the login screen has been requested.
        viewModel.destroyUserFile()
    }

    /**
     * Loading is shown only when the host is a LoginActivity; under any other activity this does
     * nothing.
     */
    override fun showFullScreenLoading() {
        (activity as? LoginActivity)?.showFullScreenLoading()
    }

    override fun hideFullScreenLoading() {
        (activity as? LoginActivity)?.hideFullScreenLoading()
    }

    /**
     * Login results are ignored on this screen.
     */
    override fun onLoginCallback(loginSuccess: Boolean) {}

    companion object {
        private const val EMAIL_ADDRESS = "address"

        /**
         * Pair this with the argument read in onViewCreated, which expects a String under the same
         * key.
         */
        fun createBundle(address: String) = bundleOf(EMAIL_ADDRESS to address)
    }
}
