/*
 * Hosts a navigation graph in its own activity, launched through start(), which stores the device
 * type globally and passes the start destination, arguments and background color as extras.
 * onCreate sets a theme based on the device type, inflates the layout, reads the extras and colors
 * the window and system bars. It then navigates to the requested id, or finishes when no id was
 * given or navigation throws. A shared companion map holds the theme style of each live instance
 * until its onDestroy. The activity also pins font scale to 1 and forwards selected activity
 * results to a nested pay dialog.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoapp.faqcare.presentation.pay.RecurlyPayDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.findFragmentRecursive
import com.dorrefen.foreoasianapp.commonresourcelib.ui.base.BaseActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.BarUtils

class NavHostActivity : BaseActivity() {

  /**
   * Created on the first getDelegate() call and then reused, so every later call returns the same
   * wrapping delegate.
   */
  private var baseContextWrappingDelegate: AppCompatDelegate? = null
  /**
   * True from onUserLeaveHint until the next onResume.
   */
  var isLeavingToHome: Boolean = false
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) {
      // When restored state carries the saved-state registry bundle, that bundle is emptied and
      // the activity finishes; the setup below still runs because finish() does not return early.
      val bundle = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
      if (bundle != null) {
        bundle.clear()
        finish()
      }
    }
    // The theme must be applied before setContentView so the inflated layout uses it.
    setHostTheme()
    setContentView(R.layout.activity_nav_host)
    init()
  }

  private fun setHostTheme() {
    // Device type 1 maps to FAQ, 2 to LELO and any other value to DORREFEN; the value is the
    // global written by start().
    hostThemeActivitys[this] = when (CommonLibConfig.currentDeviceType) {
      1 -> {
        ThemeStyle.FAQ
      }
      2 -> {
        ThemeStyle.LELO
      }
      else -> {
        ThemeStyle.DORREFEN
      }
    }
    // The theme resource is chosen by separate CommonLibConfig checks, not by the when above.
    if (CommonLibConfig.isLELOType()) {
      setTheme(R.style.Global_Theme_LELONews)
    } else if (CommonLibConfig.isGlobalType()) {
      setTheme(R.style.Global_Theme_Dorrefen4YouLight)
    } else {
      setTheme(R.style.Global_Theme_FAQ)
    }
  }

  override fun onResume() {
    super.onResume()
    isLeavingToHome = false
  }

  override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    isLeavingToHome = true
  }

  override fun onDestroy() {
    super.onDestroy()
    hostThemeActivitys.remove(this)
    // Runs after super.onDestroy, when state may already be saved, which is why the dismiss allows
    // state loss.
    dismissAllDialogFragment()
  }

  private fun dismissAllDialogFragment() {
    // Only fragments held directly by supportFragmentManager are checked, and only those still
    // added are dismissed; dialogs nested in child fragment managers are not reached.
    supportFragmentManager.fragments.forEach { fragment ->
      if (fragment is DialogFragment) {
        if (fragment.isAdded) {
          fragment.dismissAllowingStateLoss()
        }
      }
    }
  }


  companion object {
    private const val EXTRA_KEY_ID = "extra_key_id"
    private const val EXTRA_KEY_BUNDLE = "extra_key_bundle"
    private const val WRONG_ID = -1
    private const val EXTRA_KEY_BG_COLOR = "extra_key_bg_color"
    /**
     * Shared by all instances and keyed by activity in insertion order; each entry is added in
     * setHostTheme and removed in onDestroy.
     */
    val hostThemeActivitys = LinkedHashMap<Activity, ThemeStyle>()
    fun start(
      context: Context,
      navId: Int = -1,
      deviceType: Int,
      data: Bundle? = null,
      bgColorRes: Int? = R.color.black
    ) {
      // Written before launch because the new activity's setHostTheme reads it back in onCreate.
      CommonLibConfig.currentDeviceType = deviceType
      val intent = Intent(context, NavHostActivity::class.java)
      // NEW_TASK lets a non-activity context start the activity.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      intent.putExtra(EXTRA_KEY_ID, navId)
      intent.putExtra(EXTRA_KEY_BUNDLE, data)
      intent.putExtra(EXTRA_KEY_BG_COLOR, bgColorRes)
      // The slide transition applies only when the caller is a FragmentActivity; other contexts
      // get the default animation.
      context.startActivity(intent)
      (context as? FragmentActivity)?.overridePendingTransition(
        com.dorrefen.foreoasianapp.commonresourcelib.R.anim.slide_in_right,
        com.dorrefen.foreoasianapp.commonresourcelib.R.anim.slide_out_left
      )
    }

  }


  private var navId: Int = WRONG_ID
  private var data: Bundle? = null
  var bgColorRes: Int? = R.color.black
    private set

  /**
   * Set on the first arrival at the top destination; a second arrival finishes the activity.
   */
  private var topCloseFlag = false
  private var topDestinationId: Int? = -1

  private fun init() {
    // setView runs before the id check, so the bars are colored even when the activity finishes
    // right away.
    initData()
    setView()
    if (navId == WRONG_ID) {
      finish()
      return
    }
    navControl()
  }

  fun updateHostTheme() {
    setHostTheme()
    // Global type switches the background to white, any other type to black.
    bgColorRes = if (CommonLibConfig.isGlobalType()) R.color.white else R.color.black
    setView()
  }

  fun setView() {
    bgColorRes?.let {
      window.decorView.setBackgroundColor(resources.getColor(it))
      BarUtils.setStatusBarColor(this, resources.getColor(it), 0)
      // Light status bar icons are turned on only when the resolved color equals the white color;
      // nothing here turns them off again.
      if (resources.getColor(it) == resources.getColor(R.color.white)) {
        BarUtils.setStatusBarLightMode(this, true)
      }

      window.navigationBar()
        .color(resources.getColor(it))
      // This check compares resource ids rather than resolved colors, so another resource with the
      // same white value leaves the bars non-light.
      window.systemBars()
        .light(it == R.color.white)
    }

  }

  private fun navControl() {
    val navController = findNavController(R.id.navi_host_fragment)
    // The destination whose second visit closes the activity: the registration fragment for that
    // graph, otherwise the host fragment id.
    val topNavId = if (navId == R.id.jump_to_global_device_registration_graph) {
      R.id.globalDeviceRegistrationFragment
    } else {
      R.id.nav_host_fragment
    }

    navController.addOnDestinationChangedListener { _, destination, _ ->
      if (destination.id == R.id.globalAllDevicesFragment) {
        dismissAllDialogFragment()
      }
      // Example: the first navigation to topNavId only sets the flag; popping back to it later
      // calls finish().
      if (destination.id == topNavId) {
        if (topCloseFlag) {
          finish()
        } else {
          topCloseFlag = true
        }
      }
    }
    try {
      // An unknown or invalid navId makes navigate throw, and the activity then finishes instead
      // of showing an empty host.
      navController.navigate(navId, data)
      topDestinationId = navController.currentDestination?.id
    } catch (ex: Exception) {
      finish()
    }

  }

  override fun finish() {
    super.finish()
    // Reverses the slide used by start() and runs on every finish, including those triggered
    // during setup.
    overridePendingTransition(
      com.dorrefen.foreoasianapp.commonresourcelib.R.anim.slide_in_left,
      com.dorrefen.foreoasianapp.commonresourcelib.R.anim.slide_out_right
    )
  }

  private fun initData() {
    // A missing extra yields -1, which equals WRONG_ID and makes init() finish.
    navId = intent?.getIntExtra(EXTRA_KEY_ID, -1) ?: -1
    data = intent?.getBundleExtra(EXTRA_KEY_BUNDLE)
    bgColorRes = intent?.getIntExtra(EXTRA_KEY_BG_COLOR, R.color.black) ?: R.color.black
  }

  override fun getDelegate(): AppCompatDelegate {
    return baseContextWrappingDelegate ?: BaseContextWrappingDelegate(super.getDelegate()).apply {
      baseContextWrappingDelegate = this
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    // Reading resources runs the override below, which resets fontScale to 1 before super handles
    // the change.
    if (newConfig.fontScale != 1f)
      this.resources
    super.onConfigurationChanged(newConfig)
  }

  override fun getResources(): Resources {
    val res = super.getResources()
    if (res != null) {
      val configuration = res.configuration
      // Forces fontScale to 1 so text sizes ignore the system font setting; because the
      // configuration is updated in place, later reads see 1 and skip the update.
      if (configuration != null && configuration.fontScale != 1f) {
        configuration.fontScale = 1f
        res.updateConfiguration(configuration, res.displayMetrics)
      }
    }
    return res
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    var recurlyPayFragment: RecurlyPayDialogFragment? = null
    // Only these three request codes are forwarded; the loop stops at the first top-level fragment
    // whose tree contains a RecurlyPayDialogFragment.
    if (requestCode == 778 || requestCode == 7777 || requestCode == 7778) {
      for (fragment in supportFragmentManager.fragments) {
        recurlyPayFragment = fragment.findFragmentRecursive(RecurlyPayDialogFragment::class)
        if (recurlyPayFragment != null) {
          break
        }
      }
    } else {
      return
    }
    recurlyPayFragment?.onActivityResult(requestCode, resultCode, data)
  }

  fun updateFitsSystemWindows(fitsSystemWindows: Boolean) {
    val rootView = findViewById<ViewGroup>(R.id.cl_root)
    rootView.fitsSystemWindows = fitsSystemWindows

    if (!fitsSystemWindows) {
      // With fitsSystemWindows off, this listener zeroes the padding on every inset dispatch and
      // passes the insets on unchanged.
      rootView.setOnApplyWindowInsetsListener { v, insets ->
        v.setPadding(0, 0, 0, 0)
        insets
      }
    } else {
      rootView.setOnApplyWindowInsetsListener(null)
    }

    // Dispatches insets again so the new setting takes effect at once.
    rootView.requestApplyInsets()
  }


}
