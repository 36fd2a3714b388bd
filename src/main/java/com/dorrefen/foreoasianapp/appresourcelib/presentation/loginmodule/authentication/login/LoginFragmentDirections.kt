/*
 * Builds the NavDirections for each action that leaves the login screen, pairing a navigation
 * action id with the argument Bundle its destination expects. Two actions carry arguments through
 * private data classes: the create-account action takes a LoginTarget under "target", and the
 * activate-user action takes "email" and "password" strings. The forgot-password and privacy web
 * view actions carry no arguments and use ActionOnlyNavDirections. The private constructor leaves
 * the companion factory functions as the only way in.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrefen.common.state.LoginTarget
import com.dorrefen.foreoasianapp.appresourcelib.R
import java.io.Serializable

class LoginFragmentDirections private constructor() {
    /**
     * As a data class it compares equal to another instance with the same target.
     */
    private data class ActionLoginFragmentToCreateAccountFragment(val target: LoginTarget =
            LoginTarget.LOGIN) : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_createAccountFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LoginTarget::class.java)) {
                result.putParcelable("target", this.target as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoginTarget::class.java)) {
                result.putSerializable("target", this.target as Serializable)
            }
            return result
        }
    }

    private data class ActionLoginFragmentToActivateUserFragment(
        val email: String,
        val password: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginFragment_to_activateUserFragment

        /**
         * Keys "email" and "password" must match the names the activate-user destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("email", this.email)
            result.putString("password", this.password)
            return result
        }
    }

    companion object {
        /**
         * Omitting target sends LoginTarget.LOGIN.
         */
        fun actionLoginFragmentToCreateAccountFragment(target: LoginTarget = LoginTarget.LOGIN):
                NavDirections = ActionLoginFragmentToCreateAccountFragment(target)

        fun actionLoginFragmentToActivateUserFragment(
            email: String,
            password: String
        ): NavDirections = ActionLoginFragmentToActivateUserFragment(email, password)

        fun actionLoginFragmentToForgotPasswordFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)

        fun actionLoginFragmentToPrivacyWebViewFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_privacyWebViewFragment)
    }
}
