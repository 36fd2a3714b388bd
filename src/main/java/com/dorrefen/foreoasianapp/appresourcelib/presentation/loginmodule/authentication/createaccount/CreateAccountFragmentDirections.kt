/*
 * Builds the navigation step from account creation to activation, carrying the e-mail and password
 * under the keys ActivateUserFragmentArgs.fromBundle reads.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.createaccount

import android.os.Bundle

import androidx.navigation.NavDirections

import com.dorrefen.foreoasianapp.appresourcelib.R

class CreateAccountFragmentDirections private constructor() {
  private data class ActionCreateAccountFragmentToActivateUserFragment(
    public val email: String,
    public val password: String,
  ) : NavDirections {
    /**
     * Must name the action in the navigation graph for the step to resolve.
     */
    public override val actionId: Int = R.id.action_createAccountFragment_to_activateUserFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
      }
  }

  public companion object {
    public fun actionCreateAccountFragmentToActivateUserFragment(email: String, password: String): NavDirections =
        ActionCreateAccountFragmentToActivateUserFragment(email, password)
  }
}
