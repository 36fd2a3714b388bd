/*
 * Runs the email and social login screen shown in LoginActivity's bottom sheet. onViewCreated
 * builds the view, then setListener wires the buttons and setObserve subscribes to
 * LoginViewModel's events. An email login checks the fields locally, shows the activity's loading
 * overlay and calls LoginViewModel.login. Social logins go through the configured
 * loginModuleHandler, whose result callback, called directly or through onActivityResult, passes a
 * non-null result to loginSocial. The view model answers through LiveData, and the companion's
 * LOGIN_TYPE is static state written by each login button and read by the success log.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Button
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.state.LoginTarget
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.AppResourceWebViewDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.LoginActivity
import com.dorrefen.foreoasianapp.appresourcelib.utils.closeKeyboard
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.appresourcelib.utils.isValidEmail
import com.dorrefen.foreoasianapp.appresourcelib.utils.isValidPassword
import com.dorrefen.foreoasianapp.appresourcelib.utils.makeLinks
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.snackDismiss
import com.dorrefen.foreoasianapp.appresourcelib.utils.snackErrorIndefinite
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.appresourcelib.utils.validateOnTextChanged
import com.google.android.material.textfield.TextInputEditText

/**
 * Calls for the loading overlay, bottom-sheet height and finishing go to LoginActivity, and each
 * is skipped when the host is any other activity.
 */
class LoginFragment() : AppResourceBaseFragment() {

    /**
     * Navigation arguments; only target is read, in onResume, to jump straight to activation or
     * account creation.
     */
    private val args: LoginFragmentArgs by navArgs()
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            navigate(R.id.action_loginFragment_to_createAccountFragment)
            return super.onSingleTapConfirmed(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return super.onDoubleTap(e)
        }
    })
    /**
     * Set once the redirect in onResume has fired; it is an instance field that is not written to
     * any bundle.
     */
    private var isNavigated = false

    /**
     * Back finishes the host activity, closing the login flow as a whole.
     */
    override fun onBackPressed() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleBackPressedEnable = true
    }

    companion object {
        // used for picked up email address
        private const val EMAIL_ADDRESS = "address"
        private const val EXTRA_TARGET = "target"
        val GOOGLE_SIGN_IN_CODE = 123
        val SOCIAL_PROVIDER_GOOGLE = "Google"
        val SOCIAL_PROVIDER_FACEBOOK = "Facebook"
        val SOCIAL_PROVIDER_TWITTER = "Twitter"

        fun createBundle(target: LoginTarget): Bundle {
            return bundleOf(EXTRA_TARGET to target)
        }

        /**
         * onViewCreated reads this key back and pre-fills the email field; a missing or non-String
         * value leaves the field untouched.
         */
        fun createBundle(address: String): Bundle {
            return bundleOf(EMAIL_ADDRESS to address)
        }

        /**
         * Static, so it outlives the fragment; each login button writes email, google, facebook or
         * twitter before starting, and the login_success log reads the value written last.
         */
        var LOGIN_TYPE: String? = null

        val SOCIAL_LOGIN_LEGAL_AGREAMENT = 1
        val SOCIAL_LOGIN_SUBSCRIBE_TO_NEWSLETTER = false
        val firebaseToken = "firebaseTokenPlaceholder"
    }

    override fun getThemeStyle(): ThemeStyle {
        // Any resource type other than LELO and FAQ uses the DORREFEN style.
        return when(AppResourceConfig.handle.appResourceType) {
            AppResourceType.LELOAppResource -> {
                ThemeStyle.LELO
            }

            AppResourceType.FAQAppResource -> {
                ThemeStyle.FAQ
            }

            else -> {
                ThemeStyle.DORREFEN
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any target other than ACTIVATE or CREATE_ACCOUNT returns from onResume here, leaving the
        // login form shown.
        val action = when (args.target) {
            LoginTarget.ACTIVATE -> R.id.action_loginFragment_to_activateUserFragment
            LoginTarget.CREATE_ACCOUNT -> R.id.action_loginFragment_to_createAccountFragment
            else -> return
        }
        // The flag keeps the target screen from being pushed again each time this fragment
        // resumes, such as on return from it.
        if (!isNavigated) {
            isNavigated = true
            navigate(action)
        }
    }

    override fun initLayoutResId(): Int {
        return R.layout.login_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable(EMAIL_ADDRESS) as? String)?.let {
            requireView().findViewById<TextInputEditText>(R.id.email_view).setText(it)
        }
        // mViewModel is lateinit, so it must be assigned before setObserve reads its LiveData
        // fields.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        initView()
        setListener()
        setObserve()
    }

    private fun initView() {
        // The Facebook button is hidden for every resource type, while setListener still attaches
        // its click handler.
        requireView().findViewById<FrameLayout>(R.id.btn_social_facebook).setVisible(false)

        // When the resource type is FAQ and isZHCode() is true, the divider and social buttons are
        // hidden and the policy group is shown, which turns on the consent check in the login
        // click handler.
        if (AppResourceConfig.handle.appResourceType == AppResourceType.FAQAppResource && AppResourceConfig.isZHCode()) {
            requireView().findViewById<RelativeLayout>(R.id.or_layout).setVisible(false)
            requireView().findViewById<FrameLayout>(R.id.btn_social_google).setVisible(false)
            requireView().findViewById<FrameLayout>(R.id.btn_social_twitter).setVisible(false)
            requireView().findViewById<Group>(R.id.group_policy).setVisible(true)
        }

        // Each pair maps link text inside terms_view to an action that opens a web dialog; the
        // link colour is white in a dark theme and slate otherwise.
        requireView().findViewById<TextView>(R.id.terms_view).makeLinks(
            arrayOf(
                getString(R.string.privacy_policy) to {
                    navigateWebView(
                        getString(R.string.privacy_policy),
                        getString(R.string.privacy_policy_url)
                    )
                },
                getString(R.string.user_terms) to {
                    navigateWebView(
                        getString(R.string.user_terms),
                        getString(R.string.privacy_policy_url)
                    )
                }
            ),
            if (isDarkTheme()) R.color.white else R.color.slate
        )
    }

    /**
     * Assigned in onViewCreated; onActivityResult checks isInitialized before using it, since that
     * callback does not depend on onViewCreated having run.
     */
    lateinit var mViewModel: LoginViewModel
    private fun setObserve() {
        // The email and password for the activation screen are read from the input fields when the
        // event arrives, not from the view model.
        mViewModel.navigateAccountEvent.observe(viewLifecycleOwner) {
            hideFullScreenLoading()
            navigate(
                LoginFragmentDirections.actionLoginFragmentToActivateUserFragment(
                    requireView().findViewById<TextInputEditText>(R.id.email_view).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.password_view).text.toString()
                )
            )
            if (activity is LoginActivity) {
                (activity as LoginActivity).setBottomSheet2Low()
            }
        }
        // An activated user calls refreshDevices and firebaseInit, logs login_success with
        // LOGIN_TYPE and finishes with RESULT_OK. Otherwise the mail and password held in the view
        // model's user go to the activation screen, with empty strings for missing values.
        mViewModel.loggedInEvent.observe(viewLifecycleOwner) {
            if (mViewModel.isActivateUser()) {
                hideFullScreenLoading()
                mViewModel.refreshDevices()
                mViewModel.firebaseInit()
                if (activity is LoginActivity) {
                    AppResourceConfig.handle.logHandler?.invoke(
                        "login_success",
                        bundleOf(
                            "source" to LoginActivity.source,
                            "type" to LOGIN_TYPE,
                            "userID" to mViewModel.user?.uuid.orEmpty()
                        )
                    )
                    (activity as LoginActivity).finishForResult(Activity.RESULT_OK)
                }
            } else {
                hideFullScreenLoading()
                navigate(
                    LoginFragmentDirections.actionLoginFragmentToActivateUserFragment(
                        mViewModel.user?.mail.orEmpty(),
                        mViewModel.user?.password.orEmpty()
                    )
                )
                if (activity is LoginActivity) {
                    (activity as LoginActivity).setBottomSheet2Low()
                }
            }
        }
        mViewModel.showNetworkErrorDialog.observe(viewLifecycleOwner) {
            // Only true values act; a false emission leaves the loading overlay as it is.
            if (it) {
                showNetworkErrorDialog()
                hideFullScreenLoading()
            }
        }
        mViewModel.errorMessageEvent.observe(viewLifecycleOwner) { message ->
            hideFullScreenLoading()
            // Server messages are matched by exact text, so any other wording, even one differing
            // only in case, falls to the generic message branch.
            when (message) {
                "Does not exist user with this username" -> {
                    toast(getString(R.string.login_missing_user))
                }
                "Password you entered is not correct" -> {
                    toast(getString(R.string.login_wrong_password))
                }
                else -> {
                    // showMessage is wrapped so that a throw, such as getString when the fragment
                    // is no longer attached, is swallowed and the event is dropped.
                    try {
                        showMessage(getString(R.string.popup_error), message)
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }

    @Suppress("LeakingThis")
    private fun setListener() {
        // Layout changes apply only inside LoginActivity. The sheet is raised when the activity
        // has login_sheet, and after 300 ms the form height is set to the container height minus
        // dip2px(24) and dip2px(31).
        if (activity is LoginActivity) {
            if (activity != null) {
                if (activity?.findViewById<LinearLayout>(R.id.login_sheet) != null) {
                    (activity as LoginActivity).setBottomSheet2High()
                }
            }
            val constContainerRef = requireActivity().findViewById<ConstraintLayout>(R.id.const_container)
            val containerViewRef = requireActivity().findViewById<FragmentContainerView>(R.id.container_view)
            // The delay lets const_container be laid out before its height is read. For example,
            // if dip2px returns 48 and 62, an 800 px container gives a 690 px form. view?. skips
            // the resize if the view is gone by then.
            containerViewRef.postDelayed({
                view?.findViewById<ConstraintLayout>(R.id.login_fragment)?.apply {
                    layoutParams = layoutParams.apply {
                        height = (constContainerRef.height
                                - dip2px(24)
                                - dip2px(31))
                    }
                }
            }, 300)
        }

        // Checks run in order and each failure ends the click. Consent is checked only when the
        // policy group is visible, and a missing tick opens the popup. Then an invalid email or
        // password shows a toast.
        requireView().findViewById<TextView>(R.id.button_login).setSafeOnClickListener {
            if (requireView().findViewById<Group>(R.id.group_policy).isVisible && !requireView().findViewById<AppCompatCheckBox>(R.id.checkbox_agree_policy).isChecked) {
                navigateShowPrivacyPolicyDialog()
                return@setSafeOnClickListener
            }
            if (requireView().findViewById<TextInputEditText>(R.id.email_view).text?.toString()
                    ?.isValidEmail() != true
            ) {
                toast(resources.getString(R.string.field_error_invalid_email))
                return@setSafeOnClickListener
            }
            if (requireView().findViewById<TextInputEditText>(R.id.password_view).text?.toString()
                    ?.isValidPassword() != true
            ) {
                toast(resources.getString(R.string.field_error_invalid_password))
                return@setSafeOnClickListener
            }
            // Recorded before the request so that the later login_success log reports email.
            LOGIN_TYPE = "email"
            AppResourceConfig.handle.logHandler?.invoke("login_popup_ClickLogin", bundleOf("source" to LoginActivity.source))
            requireActivity().closeKeyboard()
            val userEmail = requireView().findViewById<TextInputEditText>(R.id.email_view).text.toString()
            val userPass = requireView().findViewById<TextInputEditText>(R.id.password_view).text.toString()

            // The guards above already passed on the same fields, so this holds unless the text
            // changed between the reads.
            if (userEmail.isValidEmail() && userPass.isValidPassword()) {
                showFullScreenLoading()
                mViewModel.login(resources, userEmail, userPass)
            }
        }

        // The lambda always returns true; its work is showing the clear icon only when the text is
        // non-empty and differs from R.string.email.
        requireView().findViewById<TextInputEditText>(R.id.email_view).validateOnTextChanged(
            getString(R.string.field_error_invalid_email)
        ) {
            requireView().findViewById<ImageView>(R.id.iv_delete_email)
                .setVisible(it.isNotEmpty() && (it != context?.getString(R.string.email)))
            true
        }

        requireView().findViewById<ImageView>(R.id.iv_delete_email).setSafeOnClickListener {
            requireView().findViewById<TextInputEditText>(R.id.email_view).setText("")
        }

        requireView().findViewById<TextView>(R.id.forgot_password_button).setSafeOnClickListener {
            navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
            if (activity is LoginActivity) {
                (activity as LoginActivity).setBottomSheet2Low()
            }
        }

        requireView().findViewById<Button>(R.id.create_account_button).setSafeOnClickListener {
            navigate(R.id.action_loginFragment_to_createAccountFragment)
        }

        // The handler receives this fragment, and onActivityResult below forwards results to the
        // same handler.
        requireView().findViewById<FrameLayout>(R.id.btn_social_google).setSafeOnClickListener {
            LOGIN_TYPE = "google"
            AppResourceConfig.handle.logHandler?.invoke("login_popup_SignwithGoogle", bundleOf("source" to LoginActivity.source))
            AppResourceConfig.handle.loginModuleHandler?.loginWithGoogle(
                requireActivity(),
                this,
                AppResourceConfig.handle.loginSocialProvider?.googleServerClientId().toString()
            )
        }
        requireView().findViewById<FrameLayout>(R.id.btn_social_facebook).setSafeOnClickListener {
            LOGIN_TYPE = "facebook"
            AppResourceConfig.handle.logHandler?.invoke("login_popup_SignwithFacebook", bundleOf("source" to LoginActivity.source))
            // Of the four callbacks, only the last acts, passing a non-null result to loginSocial.
            AppResourceConfig.handle.loginModuleHandler?.loginWithFacebook(
                listOf(
                    "public_profile",
                    "email"
                ), requireActivity(), this,
                AppResourceConfig.handle.loginSocialProvider?.facebookAppId().toString(),
                { _, _ -> },
                {},
                {},
                {
                    if (it != null) {
                        mViewModel.loginSocial(resources, it)
                    }
                })
        }
        requireView().findViewById<FrameLayout>(R.id.btn_social_twitter).setSafeOnClickListener {
            LOGIN_TYPE = "twitter"
            AppResourceConfig.handle.logHandler?.invoke("login_popup_SignwithTwitter", bundleOf("source" to LoginActivity.source))

            // The third and fourth callbacks hide the loading overlay, and only the fourth
            // forwards a non-null result to loginSocial.
            AppResourceConfig.handle.loginModuleHandler?.loginWithTwitter(
                requireActivity(),
                this,
                { _, _ -> },
                {},
                {
                    showLoading(false)
                },
                {
                    showLoading(false)
                    if (it != null) {
                        mViewModel.loginSocial(resources, it)
                    }
                }
            )
        }
    }

    private fun onSetListenerTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * The dialog is shown on the child fragment manager, so it is tied to this fragment rather
     * than the activity.
     */
    private fun navigateWebView(title: String, url: String) {
        val page = AppResourceWebViewDialogFragment()
        page.arguments = AppResourceWebViewDialogFragment.createBundle(title, url)
        page.show(childFragmentManager, "WebViewDialogFragment")
    }

    /**
     * Receives PopUpFragment button taps by tag. Agreeing ticks the consent box but does not log
     * in, so the user must tap login again to pass the policy check. Unknown tags do nothing.
     */
    internal fun onDialogButtonClick(dialogFragment: DialogFragment, tag: String?) {
        when (tag) {
            "agreePrivacyPolicy" -> {
                requireView().findViewById<AppCompatCheckBox>(R.id.checkbox_agree_policy).isChecked = true
                dialogFragment.dismiss()
            }

            "disagreePrivacyPolicy" -> {
                dialogFragment.dismiss()
            }
        }
    }

    /**
     * Popup link taps are matched by their visible text, the same strings added as messageLinks in
     * navigateShowPrivacyPolicyDialog; unmatched tags do nothing.
     */
    internal fun onDialogMessageLinkClick(message: TextView, tag: String?) {
        when (tag) {
            getString(R.string.privacy_policy) -> {
                navigateWebView(
                    getString(R.string.privacy_policy),
                    getString(R.string.faq_privacy_policy_url)
                )
            }

            getString(R.string.user_terms) -> {
                navigateWebView(
                    getString(R.string.user_terms),
                    getString(R.string.faq_privacy_policy_url)
                )
            }
        }
    }

    /**
     * One popup instance per fragment, built with this fragment's handlers; each call to
     * navigateShowPrivacyPolicyDialog reconfigures and reshows it.
     */
    private var popUpFragment = PopUpFragment.newInstance(
        { dialogFragment, tag -> onDialogButtonClick(dialogFragment, tag) },
        { message, tag -> onDialogMessageLinkClick(message, tag) }
    )

    private fun navigateShowPrivacyPolicyDialog() {
        val messageLinks = arrayListOf<String>()
        messageLinks.apply {
            add(getString(R.string.privacy_policy))
            add(getString(R.string.user_terms))
        }
        popUpFragment.line = false
        popUpFragment.message = getString(R.string.create_account_use_privacy)
        popUpFragment.messageLinks = messageLinks
        popUpFragment.messageLinkColor = R.color.color_F7F0D6
        popUpFragment.addButton1("agreePrivacyPolicy", getString(R.string.agree_privacy))
        popUpFragment.addButton2(
            "disagreePrivacyPolicy",
            getString(R.string.disagree_privacy_2),
            R.color.color_666666
        )
        // Not cancelable, so the popup closes only through its two buttons, both of which dismiss
        // it in onDialogButtonClick.
        popUpFragment.setCancelable(false)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results arriving while detached are dropped. Otherwise they go to the login module
        // handler, whose last callback forwards a non-null result to loginSocial.
        if (isDetached) {
            return
        }
        AppResourceConfig.handle.loginModuleHandler?.onActivityResult(
            requestCode, resultCode, data, requireActivity(), this,
            { _, _ -> },
            {},
            {},
            {
                if (it != null && ::mViewModel.isInitialized) {
                    mViewModel.loginSocial(resources, it)
                }
            }

        )
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Posts to the UI thread, so social login callbacks can toggle the overlay from any thread;
     * with no activity nothing happens.
     */
    fun showLoading(isShowLoading: Boolean) {
        activity?.runOnUiThread {
            if (isShowLoading) {
                showFullScreenLoading()
            } else {
                hideFullScreenLoading()
            }
        }
    }

    /**
     * Left empty; login completion reaches this screen through the view model's LiveData events
     * instead.
     */
    override fun onLoginCallback(loginSuccess: Boolean) {
    }

    /**
     * The snackbar is indefinite and has an empty action, so it stays up until onDestroyView
     * dismisses it.
     */
    internal fun showErrorMessage(
        message: String
    ) {
        activity?.runOnUiThread {
            showLoading(false)
            view?.snackErrorIndefinite(message) {
            }
        }
    }

    override fun onDestroyView() {
        // Dismisses any snackbar left by showErrorMessage before the view is torn down.
        view?.snackDismiss()
        super.onDestroyView()
    }

    internal fun showMessage(
        title: String,
        message: String
    ) {
        // Hides the overlay first, then shows the message as a toast on the UI thread.
        activity?.runOnUiThread {
            showLoading(false)
            toast(message)
        }
    }

    /**
     * The overlay belongs to LoginActivity. Neither override calls super, so under any other host
     * showing and hiding do nothing.
     */
    override fun showFullScreenLoading() {
        if (activity is LoginActivity) {
            (activity as LoginActivity).showFullScreenLoading()
        }
    }

    override fun hideFullScreenLoading() {
        if (activity is LoginActivity) {
            (activity as LoginActivity).hideFullScreenLoading()
        }
    }
}
