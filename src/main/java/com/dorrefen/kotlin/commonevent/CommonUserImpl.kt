/*
 * Reports the signed-in state from UserManager: a user counts as logged in when the token is
 * non-empty, and the user id falls back to an empty string when there is no user bean.
 */
package com.dorrefen.kotlin.commonevent

import com.dorrefen.foreoasianapp.activitys.loginAndRegister.LoginThreeActivity
import com.dorrefen.foreoasianapp.bean.UserManager
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonUserInterface

class CommonUserImpl : CommonUserInterface {
    override fun getUserid(): String = UserManager.getInstance().userBean?.id?.toString() ?: ""
    override fun getAccessToken(): String = UserManager.getInstance().token

    override fun isLogin(): Boolean {
        return !UserManager.getInstance().token.isNullOrEmpty()
    }

    /**
     * Only the class name is returned, so callers start the login screen by name.
     */
    override fun getLoginActivityClassName(): String = LoginThreeActivity::class.java.name
}
