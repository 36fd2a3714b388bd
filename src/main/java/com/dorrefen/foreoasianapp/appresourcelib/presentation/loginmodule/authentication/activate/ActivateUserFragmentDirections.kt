/*
 * Builds the navigation action from the activation screen to login, carrying a LoginTarget that
 * defaults to LOGIN. Both the class constructor and the action type are private, so the companion
 * factory is the only way to obtain one.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.activate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrefen.common.state.LoginTarget
import com.dorrefen.foreoasianapp.appresourcelib.R
import java.io.Serializable

class ActivateUserFragmentDirections private constructor() {
  private data class ActionActivateUserFragmentToLoginFragment(
    val target: LoginTarget = LoginTarget.LOGIN
  ) : NavDirections {
    override val actionId: Int = R.id.action_activateUserFragment_to_loginFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The target goes in under "target" as a Parcelable if LoginTarget implements that,
        // otherwise as a Serializable. If it is neither, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(LoginTarget::class.java)) {
          result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginTarget::class.java)) {
          result.putSerializable("target", this.target as Serializable)
        }
        return result
      }
  }

  companion object {
    public fun actionActivateUserFragmentToLoginFragment(target: LoginTarget = LoginTarget.LOGIN):
        NavDirections = ActionActivateUserFragmentToLoginFragment(target)
  }
}
