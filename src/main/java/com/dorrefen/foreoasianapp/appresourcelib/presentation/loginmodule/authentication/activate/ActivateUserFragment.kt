/*
 * Lets the user enter a verification code to activate the account for the email passed in the
 * navigation arguments. onViewCreated wires click listeners that show the host's full-screen
 * loading and call the view model to resend or verify the code. Observers on three view model
 * events hide that loading and show a toast. On verification success the screen either goes to
 * login, when the stored user has no access token, or refreshes devices, initializes Firebase and
 * finishes LoginActivity with RESULT_OK. isActivated, set by that success observer, decides in
 * onDestroy whether the user file is deleted.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.activate

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.LoginActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login.LoginFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.closeKeyboard
import com.dorrefen.foreoasianapp.appresourcelib.utils.isValidCode
import com.dorrefen.foreoasianapp.appresourcelib.utils.makeLinks
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.google.android.material.textfield.TextInputEditText
import androidx.lifecycle.ViewModelProvider

class ActivateUserFragment : AppResourceBaseFragment() {

    /**
     * Set only by the verify-success observer; onDestroy reads it to keep the user file once
     * activation has succeeded.
     */
    private var isActivated: Boolean = false

    private var viewModel: ActivateUserViewModel? = null

    /**
     * Supplies the email used by both the resend and the verify requests.
     */
    private val args by navArgs<ActivateUserFragmentArgs>()

    override fun getThemeStyle(): ThemeStyle {
        // Any resource type other than the two listed falls back to the DORREFEN theme.
        return when (AppResourceConfig.handle.appResourceType) {
            AppResourceType.FAQAppResource -> ThemeStyle.FAQ
            AppResourceType.LELOAppResource -> ThemeStyle.LELO
            else -> ThemeStyle.DORREFEN
        }
    }

    override fun initLayoutResId(): Int = R.layout.activate_user_fragment

    override fun onLoginCallback(loginSuccess: Boolean) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the listeners and observers so their viewModel calls have a target;
        // scoped to this fragment, so it outlives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ActivateUserViewModel::class.java]
        setListener()
        setObserve()
        AppResourceConfig.handle.logHandler?.invoke(
            "login_createAccount_code_Popup", bundleOf(
                "source" to LoginActivity.source
            )
        )
    }

    private fun setObserve() {
        viewModel?.verifyAccountSuccessEvent?.observe(viewLifecycleOwner) {
            isActivated = true
            hideFullScreenLoading()
            context?.run {
                toast(getString(R.string.succeed))
            }
            // Without an access token the user still has to sign in, so the flow moves to login
            // instead of finishing the activity.
            if (viewModel?.getUser()?.accessToken.isNullOrEmpty()) {
                navigateLogin()
            } else {
                viewModel?.refreshDevices()
                viewModel?.firebaseInit()

                // Only a LoginActivity host logs the success and is finished; any other host stays
                // on this screen after the toast.
                when (activity) {
                    is LoginActivity -> {
                        // A null LOGIN_TYPE is logged as "email", and a missing user uuid as an
                        // empty value.
                        AppResourceConfig.handle.logHandler?.invoke(
                            "login_success", bundleOf(
                                "source" to LoginActivity.source,
                                "type" to (LoginFragment.LOGIN_TYPE ?: "email"),
                                "userID" to (viewModel?.getUser()?.uuid ?: "")
                            )
                        )
                        activity?.run {
                            (this as LoginActivity).finishForResult(Activity.RESULT_OK)
                        }
                    }
                }

            }
        }

        viewModel?.resendVerifyCodeEvent?.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            toast(resources.getString(R.string.succeed))
        }
        // Errors from either request end the loading state and are shown as a toast.
        viewModel?.errorMessageEvent?.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            toast(it)
        }
    }

    private fun setListener() {
        // <editor-fold defaultstate="collapsed" desc="toolbar">
        view?.findViewById<AppResourceToolbar>(R.id.toolbar)
            ?.run {
                visibility = View.GONE
            }
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="ResendCode">
        view?.findViewById<TextView>(R.id.tv_resend_email_code)
            ?.makeLinks(
                arrayOf(
                    resources.getString(R.string.verificationCode_resendButton_title) to
                            { }
                ), if (isDarkTheme()) R.color.white else R.color.slate
            )

        // The loading shown here stays until resendVerifyCodeEvent or errorMessageEvent arrives.
        view?.findViewById<TextView>(R.id.tv_resend_email_code)?.setSafeOnClickListener {
            showFullScreenLoading()
            viewModel?.resendVerifyCode(resources, args.email)
        }
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Button">
        view?.findViewById<TextView>(R.id.activate_user_button)?.setSafeOnClickListener {
            AppResourceConfig.handle.logHandler?.invoke(
                "login_createAccount_code_ConfirmAccount", bundleOf(
                    "source" to LoginActivity.source
                )
            )
            requireActivity().closeKeyboard()

            // If the field or its text is null, toString() yields the string "null", which then
            // goes through isValidCode like any other input.
            val code =
                view?.findViewById<TextInputEditText>(R.id.code_view)?.text.toString()
            // An invalid code never reaches the view model, and no loading is shown for it.
            if (code.isValidCode()) {
                showFullScreenLoading()
                viewModel?.verifyAccount(resources, code, args.email)
            } else {
                toast(resources.getString(R.string.field_error_invalid_code))
            }
        }
        // </editor-fold>
    }

    private fun navigateLogin() {
        // Besides navigating, the host's bottom sheet is raised for the login screen.
        navigate(R.id.action_activateUserFragment_to_loginFragment)
        (activity as? LoginActivity)?.setBottomSheet2High()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun showFullScreenLoading() {
        (activity as? LoginActivity)?.showFullScreenLoading()
    }

    override fun hideFullScreenLoading() {
        (activity as? LoginActivity)?.hideFullScreenLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 未啟用則刪除使用者資料
        if (!isActivated && activity?.isChangingConfigurations != true) {
            viewModel?.destroyUserFile()
        }
    }
}
