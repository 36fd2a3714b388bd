package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NetworkErrorDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getNavigationBarHeight
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Base of the device screens: Dagger injection of the view model factory, a root with a full
 * screen loading overlay around the content (a view binding or a layout), safe navigation, back
 * handling, permission results and the login check.
 */
abstract class BaseFragment : DaggerFragment(), AndroidExtensions {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Valid only after injection has set viewModelFactory.
     */
    protected inline fun <reified T : ViewModel> viewModel(): T =
        ViewModelProvider(this, viewModelFactory).get(T::class.java)

    abstract fun initLayoutResId(): Int

    /**
     * The content as a view binding; when null the layout of initLayoutResId is inflated.
     */
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = null

    /**
     * The style of the popups this screen shows; null leaves it to the popup.
     */
    open val themeStyle: ThemeStyle?
        get() = null

    /**
     * The context the content is inflated with, so a screen can apply its own theme.
     */
    open val themeContext: Context
        get() = requireContext()

    /**
     * Need to handle the navigation bar or not: when true the content keeps clear of it.
     */
    open val navigationBarVisible: Boolean = false

    /**
     * Control presence or absence of BACK button handling; read in onActivityCreated.
     */
    open var handleBackPressedEnable = false

    @JvmName("enableBackPressedHandling")
    fun setHandleBackPressedEnable(handleBackPressedEnable: Boolean) {
        this.handleBackPressedEnable = handleBackPressedEnable
    }

    /**
     * The root this screen inflated in onCreateView.
     */
    lateinit var rootView: View

    private var viewGroupFullLoading: ViewGroup? = null
    private var viewLottieAnimation: LottieAnimationView? = null

    // What runs once the login screen returns: the block after a successful login, the other
    // one when the user comes back without logging in
    private var loginSuccessBlock: (() -> Unit)? = null
    private var loginCancelBlock: (() -> Unit)? = null

    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val success = loginSuccessBlock
        val cancel = loginCancelBlock
        loginSuccessBlock = null
        loginCancelBlock = null
        if (result.resultCode == Activity.RESULT_OK) {
            success?.invoke()
        } else {
            cancel?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val themeInflater = inflater.cloneInContext(themeContext)
        val root = themeInflater.inflate(R.layout.app_resource_viewstub_view, container, false)
        rootView = root
        val fragmentContent = root.findViewById<LinearLayout>(R.id.fragment_content)
        val viewBinding = createViewBinding(themeInflater, fragmentContent)
        if (viewBinding != null) {
            // The binding's root takes the place of the stub, which is then never inflated
            fragmentContent.removeView(root.findViewById<ViewStub>(R.id.view_stub_content))
            fragmentContent.addView(viewBinding.root)
        } else {
            val viewStub = root.findViewById<ViewStub>(R.id.view_stub_content)
            viewStub.layoutResource = initLayoutResId()
            viewStub.inflate()
        }
        viewGroupFullLoading = root.findViewById(R.id.view_group_full_screen_loading)
        viewLottieAnimation = root.findViewById(R.id.view_lottie_animation)
        if (navigationBarVisible) {
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, themeInflater.context.getNavigationBarHeight())
        }
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (handleBackPressedEnable) {
            addBackPressedCallback()
        }
    }

    /**
     * The views are null before onCreateView and after the view is gone, and then this is a
     * no-op.
     */
    fun hideFullScreenLoading() {
        viewLottieAnimation?.cancelAnimation()
        viewGroupFullLoading?.setVisible(false)
    }

    fun showFullScreenLoading() {
        viewLottieAnimation?.playAnimation()
        viewGroupFullLoading?.setVisible(true)
    }

    /**
     * Shows the loading overlay from topMargin px down, so an action bar above it stays usable.
     */
    fun showFullScreenLoadingBelowActionBar(topMargin: Int) {
        (viewGroupFullLoading?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = topMargin
            viewGroupFullLoading?.layoutParams = it
        }
        showFullScreenLoading()
    }

    /**
     * Override to receive permission results already split into granted, deniable-again and
     * never-ask-again lists.
     */
    open fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) = Unit

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val grantedList = ArrayList<String>()
        val deniedShouldRequestAgainList = ArrayList<String>()
        val deniedNeverAskAgainList = ArrayList<String>()

        // A denial with no rationale to show is treated as "never ask again".
        permissions.forEachIndexed { index, permission ->
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permission)
            } else if (shouldShowRequestPermissionRationale(permission)) {
                deniedShouldRequestAgainList.add(permission)
            } else {
                deniedNeverAskAgainList.add(permission)
            }
        }

        onPermissionsResult(
            requestCode,
            PermissionsResult(grantedList, deniedShouldRequestAgainList, deniedNeverAskAgainList)
        )
    }

    /**
     * Navigates only when the current destination knows this action, and only while the state is
     * not saved; null when the action is unknown.
     */
    @JvmOverloads
    fun navigate(destination: NavDirections, navOptions: NavOptions? = null): Unit? {
        val controller = findNavController()
        return controller.currentDestination?.getAction(destination.actionId)?.let {
            if (isAdded && !isStateSaved) controller.navigate(destination, navOptions)
        }
    }

    @JvmOverloads
    fun navigate(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null): Unit? {
        val controller = findNavController()
        return controller.currentDestination?.getAction(resId)?.let {
            if (isAdded && !isStateSaved) controller.navigate(resId, args, navOptions)
        }
    }

    fun popBackStack() {
        findNavController().popBackStack()
    }

    /**
     * Bound to viewLifecycleOwner, so the callback goes with the view.
     */
    open fun addBackPressedCallback() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@BaseFragment.onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * While the callback is registered it consumes the back press, so with this default only a
     * log is written.
     */
    open fun onBackPressed() {
        Log.w(this::class.qualifiedName, "onBackPressed")
    }

    /**
     * The text of the language key, "" when there is none.
     */
    fun getUiStringText(key: String?): String {
        return CommonEventDisposeUtils.languageInterface?.getText(key) ?: ""
    }

    /**
     * Shows the network error popup; confirmCallback runs when the user confirms it.
     */
    open fun showNetworkErrorDialog(confirmCallback: (View) -> Unit = {}) {
        NetworkErrorDialogFragment.newInstance(confirmCallback).showSafe(childFragmentManager)
    }

    private fun isLogin(): Boolean =
        CommonLibConfig.staticCommonEventDisposeUtils?.commonUserInterface?.isLogin() == true

    /**
     * Opens the login screen; false when there is none to open.
     */
    private fun launchLogin(onSuccess: () -> Unit, onCancel: () -> Unit): Boolean {
        val context = context ?: return false
        val intent = Intent().setClassName(
            context.packageName,
            CommonLibConfig.staticCommonEventDisposeUtils?.commonUserInterface?.loginActivityClassName ?: ""
        )
        if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            return false
        }
        loginSuccessBlock = onSuccess
        loginCancelBlock = onCancel
        loginLauncher.launch(intent)
        return true
    }

    /**
     * Runs navigateToRegisterPage when the user is logged in, else after a successful login.
     * finishLoading runs when the user comes back without logging in or no login screen can be
     * opened.
     */
    fun doLoginCheck(navigateToRegisterPage: () -> Unit) {
        doLoginCheck(navigateToRegisterPage, null)
    }

    fun doLoginCheck(navigateToRegisterPage: () -> Unit, finishLoading: (() -> Unit)?) {
        if (isLogin()) {
            navigateToRegisterPage()
        } else if (!launchLogin(navigateToRegisterPage) { finishLoading?.invoke() }) {
            finishLoading?.invoke()
        }
    }

    /**
     * Runs clickBlock when the user is logged in. After a login the user's devices are loaded
     * again; the loading overlay shows until the new device list arrives, then clickBlock runs.
     */
    fun doLoginCheck2(clickBlock: () -> Unit, showLoading: () -> Unit, hideLoading: () -> Unit) {
        if (isLogin()) {
            clickBlock()
            return
        }
        launchLogin({
            showLoading()
            val deviceList = CommonLibConfig.userDeviceList
            val current = deviceList.value
            deviceList.observe(viewLifecycleOwner, object : Observer<List<Device>?> {
                override fun onChanged(value: List<Device>?) {
                    // The list held before the login comes first and is skipped
                    if (value === current) return
                    deviceList.removeObserver(this)
                    hideLoading()
                    clickBlock()
                }
            })
        }) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewGroupFullLoading = null
        viewLottieAnimation = null
        clearFindViewByIdCache()
    }

    /**
     * Releases the cached views of the AndroidExtensions implementation via reflection
     */
    private fun clearFindViewByIdCache() {
        try {
            // getDeclaredField only sees fields declared on that exact class, so first walk up
            // to the class that declares the field.
            val clazz = findBaseFragmentRecursive(javaClass)
            if (clazz != null) {
                val declaredField = clazz.getDeclaredField("\$\$androidExtensionsImpl")
                declaredField.isAccessible = true
                val impl = declaredField.get(this)
                val declaredMethod = AndroidExtensionsImpl::class.java.getDeclaredMethod("onViewDestroy")
                declaredMethod.isAccessible = true
                declaredMethod.invoke(impl)
            }
        } catch (e: Exception) {
            Log.d(javaClass.simpleName, "clearFindViewByIdCache: " + e.message)
        }
    }

    private fun findBaseFragmentRecursive(clazz: Class<*>?): Class<*>? {
        if (clazz == null) return null
        return if (clazz == BaseFragment::class.java) clazz else findBaseFragmentRecursive(clazz.superclass)
    }

    // Looked up by name in clearFindViewByIdCache
    private val `$$androidExtensionsImpl` = AndroidExtensionsImpl()

    final override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T? =
        `$$androidExtensionsImpl`.findViewByIdCached(owner, id, viewClass)
}
