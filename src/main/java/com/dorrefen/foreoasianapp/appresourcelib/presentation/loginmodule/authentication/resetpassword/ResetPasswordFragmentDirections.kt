/*
 * Describes the navigation action from the reset-password screen to the login screen, carrying a
 * LoginTarget that defaults to LOGIN. The arguments getter checks at runtime whether LoginTarget
 * is Parcelable or Serializable and stores it under the key "target". If it is neither, the
 * returned Bundle is empty.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.resetpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrefen.common.state.LoginTarget
import com.dorrefen.foreoasianapp.appresourcelib.R
import java.io.Serializable

public class ResetPasswordFragmentDirections private constructor() {
  public companion object {
    public fun actionResetPasswordFragmentToLoginFragment(target: LoginTarget = LoginTarget.LOGIN):
        NavDirections = ActionResetPasswordFragmentToLoginFragment(target)
  }

  /**
   * As a data class, two actions with the same target compare equal.
   */
  private data class ActionResetPasswordFragmentToLoginFragment(
    val target: LoginTarget = LoginTarget.LOGIN
  ) : NavDirections {
    override val actionId: Int = R.id.action_resetPasswordFragment_to_loginFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LoginTarget::class.java)) {
          result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginTarget::class.java)) {
          result.putSerializable("target", this.target as Serializable)
        }
        return result
      }
  }
}
