package com.dorrefen.foreoasianapp.appresourcelib.bean

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorrefen.common.model.SocialLoginProfile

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
}
