/*
 * Runs a sign-up screen: the create button checks the first name, last name, email and password
 * fields in turn and stops at the first invalid one with a toast. When the privacy checkbox is
 * shown and unticked, a pop-up asks for agreement first; otherwise the activity's full-screen
 * loading overlay is shown and CreateAccountViewModel is asked to create the account. The view
 * model's events, observed in setObserve, hide that overlay and then move on to the activate-user
 * screen, show a toast, or show a network error dialog. Terms and privacy links open a web view
 * activity in the screen's theme.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.createaccount

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.state.LoginTarget
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.LoginActivity
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login.LoginFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.closeKeyboard
import com.dorrefen.foreoasianapp.appresourcelib.utils.isValidEmail
import com.dorrefen.foreoasianapp.appresourcelib.utils.isValidName
import com.dorrefen.foreoasianapp.appresourcelib.utils.isValidPassword
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.appresourcelib.utils.makeLinks
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.snackDismiss
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.snackError
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.google.android.material.textfield.TextInputEditText

/**
 * Loading, theme and login-callback hooks are overridden from AppResourceBaseFragment, with
 * loading forwarded to the host LoginActivity.
 */
class CreateAccountFragment : AppResourceBaseFragment() {
    /**
     * Unknown resource types fall back to the DORREFEN theme, which is also passed to the web view
     * pages.
     */
    override fun getThemeStyle() = when (AppResourceConfig.handle.appResourceType) {
        AppResourceType.FAQAppResource -> ThemeStyle.FAQ
        AppResourceType.LELOAppResource -> ThemeStyle.LELO
        else -> ThemeStyle.DORREFEN
    }

    /**
     * Assigned in onViewCreated before setListener and setObserve run; both use it, so that order
     * must be kept.
     */
    private lateinit var viewModel: CreateAccountViewModel
    private val args: CreateAccountFragmentArgs by navArgs()
    override fun initLayoutResId(): Int = R.layout.create_account_fragment

    /**
     * Built once when the fragment is constructed and reused by showPrivacyPolicyDialog, which
     * sets its message, links and buttons each time; its two callbacks route button taps and
     * message-link taps, by tag, to the handlers below.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(
        { dialog, tag ->
            onDialogButtonClick(
                dialog,
                tag
            )
        },
        { message, tag ->
            onDialogMessageLinkClick(
                message,
                tag
            )
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the shared LOGIN_TYPE value on LoginFragment each time this screen's view is
        // created.
        LoginFragment.LOGIN_TYPE = null

        viewModel = ViewModelProvider(this, viewModelFactory).get(CreateAccountViewModel::class.java)

        when (args.target) {
            LoginTarget.CREATE_ACCOUNT -> {}
            else -> {}
        }

        setListener()
        setObserve()

        // Records that the screen was shown, with LoginActivity.source as the source; nothing is
        // logged when no log handler is configured.
        AppResourceConfig.handle.logHandler?.invoke("login_createAccount_Popup", bundleOf("source" to LoginActivity.source))

        // Called with an empty callback, so its result is not used here; skipped when no login
        // module handler is set.
        AppResourceConfig.handle.loginModuleHandler?.initFireBaseToken() {}
    }

    private fun setObserve() {
        // Each event first hides the overlay that the create button showed, then reacts.
        viewModel.navigateActivateUserEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            navigateActivateUser()
        }
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            toast(it)
        }
        // Only a true value shows the dialog and hides the overlay; a false value leaves both as
        // they are.
        viewModel.showNetworkErrorDialog.observe(viewLifecycleOwner) {
            if (it) {
                showNetworkErrorDialog()
                hideFullScreenLoading()
            }
        }
    }

    private fun setListener() {
        // The policy checkbox is only shown for the FAQ resource in Chinese
        val visible = AppResourceConfig.handle.appResourceType == AppResourceType.FAQAppResource && AppResourceConfig.isZHCode()

        val checkboxAgreePolicy = requireView().findViewById<AppCompatCheckBox>(R.id.checkbox_agree_policy)
        // This visibility is read again in the create handler: a hidden checkbox means no policy
        // agreement is asked for.
        checkboxAgreePolicy.setVisible(visible)

        val btnBack: AppResourceToolbar = requireView().findViewById(R.id.toolbar)
        // The keyboard is closed before leaving so it does not stay open over the previous screen.
        btnBack.leftBtn.setOnClickListener {
            requireActivity().closeKeyboard()
            popBackStack()
        }

        val createAccountButton = requireView().findViewById<TextView>(R.id.create_account_button)
        // Null text counts as invalid. For example, a valid first name with an empty last name
        // shows only the last-name toast and the account is not requested.
        createAccountButton.setSafeOnClickListener {
            val firstName = requireView().findViewById<TextInputEditText>(R.id.first_name_view).text?.toString()
            if (firstName == null || !firstName.isValidName()) {
                toast(resources.getString(R.string.field_error_invalid_name))
                return@setSafeOnClickListener
            }
            val lastName = requireView().findViewById<TextInputEditText>(R.id.last_name_view).text?.toString()
            if (lastName == null || !lastName.isValidName()) {
                toast(resources.getString(R.string.field_error_invalid_last_name))
                return@setSafeOnClickListener
            }
            val email = requireView().findViewById<TextInputEditText>(R.id.email_view).text?.toString()
            if (email == null || !email.isValidEmail()) {
                toast(resources.getString(R.string.field_error_invalid_email))
                return@setSafeOnClickListener
            }
            val password = requireView().findViewById<TextInputEditText>(R.id.password_view).text?.toString()
            if (password == null || !password.isValidPassword()) {
                toast(resources.getString(R.string.field_error_invalid_password))
                return@setSafeOnClickListener
            }

            requireActivity().closeKeyboard()

            val newsletterSubscribed = requireView().findViewById<Switch>(R.id.newsletter_switch).isChecked
            val chkAgreePolicy = requireView().findViewById<AppCompatCheckBox>(R.id.checkbox_agree_policy)
            val agreePolicy = chkAgreePolicy.isChecked
            // Whether agreement is required is taken from the checkbox's current visibility, set
            // in setListener.
            val isCheckAgreePrivacyPolicy = chkAgreePolicy.isVisible

            val valid = firstName.isValidName() && lastName.isValidName() && email.isValidEmail() && password.isValidPassword()
            if (valid) {
                // Agreeing in the pop-up only ticks the checkbox and closes it, so the user must
                // tap create again to send the request.
                if (isCheckAgreePrivacyPolicy && !agreePolicy) {
                    showPrivacyPolicyDialog()
                } else {
                    showFullScreenLoading()
                    // The outcome arrives through the events observed in setObserve, which hide
                    // the overlay again.
                    viewModel.createAccount(resources, firstName, lastName, email, password, newsletterSubscribed)
                }
            } else {
                hideFullScreenLoading()
                showErrorMessage(getString(R.string.field_error_missing_fields))
            }
        }

        // Each pair links the matching text inside terms_view to its action; the link color is
        // white on a dark theme and slate otherwise. Both links open privacy_policy_url, each
        // under its own title.
        requireView().findViewById<TextView>(R.id.terms_view).makeLinks(
            arrayOf(
                Pair(
                    getString(R.string.create_account_terms_clickable)
                ) {
                    navigateWebView(
                        getString(R.string.create_account_terms_clickable),
                        getString(R.string.privacy_policy_url)
                    )
                },
                Pair(
                    getString(R.string.create_account_privacy_clickable)
                ) {
                    navigateWebView(
                        getString(R.string.create_account_privacy_clickable),
                        getString(R.string.privacy_policy_url)
                    )
                }
            ),
            if (isDarkTheme()) R.color.white else R.color.slate
        )

        val alreadyAccountButton = requireView().findViewById<Button>(R.id.btn_already_have_account)
        alreadyAccountButton.setSafeOnClickListener {
            // Goes back to the previous screen, where an existing account can sign in.
            popBackStack()
        }
    }

    private fun navigateWebView(title: String, url: String) {
        // Passing getThemeStyle keeps the web page in the same theme as this screen.
        AppResourceWebViewActivity.start(requireContext(), title, url, themeStyle = getThemeStyle())
    }

    private fun navigateActivateUser() {
        // Email and password are read from the fields again at navigation time, so the
        // activate-user screen receives whatever the fields hold when the success event arrives.
        navigate(CreateAccountFragmentDirections.actionCreateAccountFragmentToActivateUserFragment(
            requireView().findViewById<TextInputEditText>(R.id.email_view).text.toString(),
            requireView().findViewById<TextInputEditText>(R.id.password_view).text.toString()
        ))

        (activity as? LoginActivity)?.setBottomSheet2Low()
    }

    /**
     * The snackbar's action callback is empty, so it only displays the message.
     */
    private fun showErrorMessage(message: String) {
        view?.let {
            it.snackError(message) {

            }
        }
    }

    override fun onDestroyView() {
        // The snackbar is dismissed while the view still exists, before the base class tears the
        // view down.
        view?.let { it.snackDismiss() }
        super.onDestroyView()
    }

    /**
     * Login results are ignored on this screen.
     */
    override fun onLoginCallback(loginSuccess: Boolean) {}



    /**
     * Tags match those given to addButton1 and addButton2 in showPrivacyPolicyDialog; any other
     * tag is ignored and the dialog stays open.
     */
    private fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        if ("agreePrivacyPolicy" == tag) {
            val checkbox = requireView().findViewById<AppCompatCheckBox>(R.id.checkbox_agree_policy)
            checkbox.isChecked = true
            dialog.dismiss()
        } else if ("disagreePrivacyPolicy" == tag) {
            dialog.dismiss()
        }
    }

    /**
     * Tags are compared with the localized link texts set as messageLinks; both links open
     * faq_privacy_policy_url under their own titles, and other tags do nothing.
     */
    private fun onDialogMessageLinkClick(message: TextView, tag: String) {
        if (tag == getString(R.string.privacy_policy)) {
            navigateWebView(
                getString(R.string.privacy_policy),
                getString(R.string.faq_privacy_policy_url)
            )
        } else if (tag == getString(R.string.user_terms)) {
            navigateWebView(
                getString(R.string.user_terms),
                getString(R.string.faq_privacy_policy_url)
            )
        }
    }

    /**
     * Does nothing when the host activity is not a LoginActivity; hideFullScreenLoading below
     * follows the same rule.
     */
    override fun showFullScreenLoading() {
        val activity = activity as? LoginActivity
        activity?.showFullScreenLoading()
    }

    override fun hideFullScreenLoading() {
        val activity = activity as? LoginActivity
        activity?.hideFullScreenLoading()
    }

    /**
     * The two link texts must equal the strings checked in onDialogMessageLinkClick, or tapping
     * them does nothing.
     */
    private fun showPrivacyPolicyDialog() {
        val messageLinks = mutableListOf<String>()
        messageLinks.add(getString(R.string.privacy_policy))
        messageLinks.add(getString(R.string.user_terms))

        popUpFragment.line = false
        popUpFragment.message = getString(R.string.create_account_use_privacy)
        popUpFragment.messageLinks = messageLinks
        popUpFragment.messageLinkColor = R.color.color_F7F0D6
        popUpFragment.addButton1(
            "agreePrivacyPolicy",
            getString(R.string.agree_privacy)
        )
        popUpFragment.addButton2(
            "disagreePrivacyPolicy",
            getString(R.string.disagree_privacy_2),
            R.color.color_666666
        )
        // With cancel disabled, only the agree or disagree button closes the pop-up.
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }
}
