/*
 * Shows the login flow in a bottom sheet that slides up when the activity opens and closes the
 * activity when it collapses. onCreate reads the login target and source from the intent, starts
 * the navigation graph with the target as the start arguments, and expands the sheet. A
 * destination listener tracks whether the activation screen is showing, which decides whether a
 * tap outside the sheet asks for confirmation or closes it. Fragments call the public helpers to
 * resize the sheet, show loading and finish with a result, and Twitter sign-in results are passed
 * on to the LoginFragment.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.state.LoginTarget
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseActivity
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login.LoginFragment
import com.dorrefen.foreoasianapp.appresourcelib.presentation.loginmodule.authentication.login.LoginFragmentArgs
import com.dorrefen.foreoasianapp.appresourcelib.utils.getScreenHeight
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.findFragmentRecursive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.hideSoftKeyboard
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LoginActivity: AppResourceBaseActivity() {

    override fun getThemeStyle(): ThemeStyle {
        // Any resource type other than FAQ or LELO falls back to the DORREFEN theme.
        return when (AppResourceConfig.handle.appResourceType) {
            AppResourceType.FAQAppResource -> ThemeStyle.FAQ
            AppResourceType.LELOAppResource -> ThemeStyle.LELO
            else -> ThemeStyle.DORREFEN
        }
    }

    /**
     * Null until onCreate attaches it to login_sheet, so every use goes through a null-safe call.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    var controller: NavController? = null
    /**
     * Stays LOGIN when the intent carries no usable target; it is passed to the graph's start
     * destination and read by onBackPressed.
     */
    private var loginTarget: LoginTarget = LoginTarget.LOGIN

    /**
     * True only while the current destination's label is "ActivateUserFragment"; the destination
     * listener updates it on every navigation.
     */
    private var isShowTipsDialog = false

    /**
     * Each showMessage call replaces this instance with a new one, so every confirmation dialog
     * starts without buttons from an earlier one.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance(::onDialogButtonClick)
    companion object {
        const val LOGIN_TARGET = "login_target"
        const val LOGIN_SOURCE = "Source"

        // Lives in the companion, so it is shared by all instances and outlives a finished
        // activity; a later intent whose extras lack LOGIN_SOURCE sets it back to null.
        var source: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the layout inflates with the FAQ, LELO or
        // DORREFEN style.
        setTheme(themeResId)
        setContentView(R.layout.activity_login)
        immersive(Color.TRANSPARENT)
        setNavigationBarColor()

        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_anim)
        intent?.extras?.apply {
            (getSerializable(LOGIN_TARGET) as? LoginTarget)?.also {
                this@LoginActivity.loginTarget = it
            }

            // The "login_popup" event is logged only when a source is present and a log handler is
            // set.
            source = getString(LOGIN_SOURCE)?.also {
                AppResourceConfig.handle.logHandler?.invoke(
                    "login_popup", bundleOf("source" to it)
                )
            }
        }
        // The layout must host a NavHostFragment in container_view, or this cast throws.
        val navHost = supportFragmentManager.findFragmentById(R.id.container_view) as NavHostFragment
        controller = navHost.navController

        val args = LoginFragmentArgs(loginTarget)
        controller?.setGraph(R.navigation.login_graph, args.toBundle())
        controller?.addOnDestinationChangedListener(onDestinationChangedListener)
        behavior = BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.login_sheet))
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // On any state change the keyboard is closed and focus moves to empty_view, so no
            // input field keeps focus while the sheet moves.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                //键盘收起
                this@LoginActivity.hideSoftKeyboard(findViewById(R.id.layout_login))
                findViewById<View>(R.id.empty_view)?.isFocusable = true
                findViewById<View>(R.id.empty_view)?.isFocusableInTouchMode = true
                findViewById<View>(R.id.empty_view)?.requestFocus()

                // A collapse comes from hideLogin, because dragging is turned off; clearing the
                // dim before finish keeps the exit animation from showing a dark overlay.
                if (behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    window.setDimAmount(0F)
                    finish()
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // The sheet moves only from code: it is expanded here and collapsed by hideLogin.
        behavior?.isDraggable = false
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // empty_view is the area outside the sheet; a tap there asks for confirmation only on the
        // activation screen.
        findViewById<View>(R.id.empty_view).setOnClickListener {
            if (isShowTipsDialog) {
                showMessage(
                    getString(R.string.custom_mode_setting_hint_title),
                    getString(R.string.user_leave_registration)
                )
            } else {
                hideLogin()
            }
        }
    }

    fun setNavigationBarColor() {
        if (isDarkTheme()) {
            window.navigationBarColor = resources.getColor(R.color.black)
        } else {
            window.navigationBarColor = resources.getColor(R.color.white)
        }
    }

    /**
     * Every navigation scrolls the shared scroll view back to the top, so a new screen never opens
     * part-way down.
     */
    val onDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, arguments ->
        findViewById<NestedScrollView>(R.id.scroll_view).fullScroll(View.FOCUS_UP)
        isShowTipsDialog = destination.label.toString() == "ActivateUserFragment"
    }

    override fun onDestroy() {
        // The listener is removed here so the controller stops calling into this activity after it
        // is destroyed.
        controller?.removeOnDestinationChangedListener(onDestinationChangedListener)
        super.onDestroy()
    }

    private fun showMessage(title: String, message: String) {
        // Button tags "yes" and "no" are passed back to onDialogButtonClick when a button is
        // pressed.
        popUpFragment = PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.addButton1(
            "yes",
            getString(R.string.not_supportdialog_dialog_left_botton)
        )
        popUpFragment.addButton2(
            "no",
            getString(R.string.not_supportdialog_dialog_right_botton)
        )
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(supportFragmentManager, "PopUpFragment")
    }

    private fun hideLogin() {
        this@LoginActivity.hideSoftKeyboard(findViewById(R.id.layout_login))
        window.setDimAmount(0F)
        // This only collapses the sheet; the sheet callback then sees STATE_COLLAPSED and finishes
        // the activity.
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    internal fun onDialogButtonClick(
        dialog: DialogFragment,
        tag: String
    ) {
        // Any button closes the dialog, and only the tag "ok" also hides the login sheet; allowing
        // state loss avoids an exception if state was already saved.
        dialog.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> {
                hideLogin()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit slides down, matching the slide_in_bottom entry set
        // in onCreate.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom)
    }

    override fun onBackPressed() {
        Log.d("", "onBackPressed: ")
        // The LOGIN target uses the default back handling; any other target closes the activity at
        // once.
        when(loginTarget) {
            LoginTarget.LOGIN -> {
                super.onBackPressed()
            }
            else -> finish()
        }

    }

    fun setBottomSheet2High() {
        // A height of 0 means the sheet has not been laid out yet, so there is nothing to animate
        // from.
        if (findViewById<LinearLayout>(R.id.login_sheet).height != 0) {
            resetBottomSheetHeight(
                findViewById<LinearLayout>(R.id.login_sheet).height.toFloat(),
                findViewById<CoordinatorLayout>(R.id.layout_login).height.toFloat()
            )
        }
    }

    fun setBottomSheet2Low() {
        // 0.8
        findViewById<CoordinatorLayout>(R.id.layout_login)?.apply {
            // Animates from the container's current height down to 80% of the screen; on a 2000 px
            // screen the sheet ends at 1600 px.
            resetBottomSheetHeight(
                height.toFloat(),
                context.getScreenHeight() * 0.8f
            )
        }
    }

    fun resetBottomSheetHeight(
        startValue: Float,
        endValue: Float
    ) {
        val valueAnimator = ValueAnimator.ofFloat()
        // Integer values replace the empty float set, so the update listener can cast
        // animatedValue to Int; 1599.7 is cut to 1599.
        valueAnimator.setIntValues(startValue.toInt(), endValue.toInt())
        valueAnimator.run {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            // Each frame writes the new height into the sheet's layout params and asks for a
            // layout pass, because changing the params alone does not redraw.
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                findViewById<LinearLayout>(R.id.login_sheet).layoutParams.apply {
                    height = animatedValue
                }
                findViewById<LinearLayout>(R.id.login_sheet).requestLayout()
            }
        }
        valueAnimator.start()
    }

    fun hideFullScreenLoading() {
        // The Lottie animation is stopped when the overlay hides, so it does not keep running
        // behind a hidden view.
        findViewById<LottieAnimationView?>(R.id.login__lottie_animation)?.cancelAnimation()
        findViewById<FrameLayout?>(R.id.login_full_screen_loading)
            ?.setVisible(false)
    }

    fun showFullScreenLoading() {
        findViewById<LottieAnimationView?>(R.id.login__lottie_animation)?.playAnimation()
        findViewById<FrameLayout?>(R.id.login_full_screen_loading)
            ?.setVisible(true)
    }

    fun finishForResult(resultCode: Int) {
        // The result carries an empty Intent, and finish plays the slide-down exit.
        setResult(resultCode, Intent())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Searches each top-level fragment's tree and keeps the first LoginFragment it finds.
        val findLoginFragmentRecursive = supportFragmentManager.fragments.firstNotNullOfOrNull {
            it.findFragmentRecursive(LoginFragment::class)
        }

        AppResourceConfig.handle.loginModuleHandler?.apply {
            // A Twitter result is passed to the LoginFragment and returns early, so the loading
            // reset below runs only for other request codes or when no login handler is set.
            if (requestCode == twitterDefaultAuthRequestCode) {
                findLoginFragmentRecursive?.onActivityResult(requestCode, resultCode, data)
                return
            }
        }

        (findLoginFragmentRecursive as? LoginFragment)?.showLoading(false)
    }
}
