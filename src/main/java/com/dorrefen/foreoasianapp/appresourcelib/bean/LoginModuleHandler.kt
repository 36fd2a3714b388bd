package com.dorrefen.foreoasianapp.appresourcelib.bean

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorrefen.common.Result
import com.dorrefen.common.model.SocialLoginProfile
import com.dorrefen.common.model.User

/**
 * Social sign-in and push-token handling that the app supplies to the login screens. The
 * callbacks report, in order: a failure with its code and message, the start, a cancel, and the
 * profile of the signed-in account (null when none came back).
 */
interface LoginModuleHandler {
    /**
     * Request code of the Twitter sign-in screen, so its result can be told apart.
     */
    val twitterDefaultAuthRequestCode: Int

    fun initFireBaseToken(onDone: () -> Unit)

    fun firebaseInit(onToken: (String?) -> Unit)

    fun updateFireBaseToken(token: String)

    fun destroyToken()

    fun loginWithGoogle(activity: FragmentActivity, fragment: Fragment, serverClientId: String)

    fun loginWithFacebook(
        permissions: List<String>,
        activity: FragmentActivity,
        fragment: Fragment,
        facebookAppId: String,
        onFailure: (Int, String?) -> Unit,
        onStart: () -> Unit,
        onCancel: () -> Unit,
        onSuccess: (SocialLoginProfile?) -> Unit
    )

    fun loginWithTwitter(
        activity: FragmentActivity,
        fragment: Fragment,
        onFailure: (Int, String?) -> Unit,
        onStart: () -> Unit,
        onCancel: () -> Unit,
        onSuccess: (SocialLoginProfile?) -> Unit
    )

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        activity: FragmentActivity,
        fragment: Fragment,
        onFailure: (Int, String?) -> Unit,
        onStart: () -> Unit,
        onCancel: () -> Unit,
        onSuccess: (SocialLoginProfile?) -> Unit
    )

    /**
     * The account requests of the login screens, sent by the app to its user backend. A user
     * that comes back is the one the app now keeps as signed in.
     */
    suspend fun login(email: String, password: String): Result<User>

    suspend fun loginSocial(socialLoginProfile: SocialLoginProfile): Result<User>

    suspend fun createAccount(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        newsletterSubscribed: Boolean
    ): Result<User>

    suspend fun activateUser(code: String, email: String?): Result<User>

    suspend fun sendActivationCode(email: String): Result<Unit>

    suspend fun sendPasswordResetCode(email: String): Result<Unit>

    suspend fun resetPassword(code: String, newPassword: String): Result<Unit>

    /**
     * Fetches the registered devices of the signed-in user.
     */
    suspend fun refreshDevices()
}
