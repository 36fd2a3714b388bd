/*
 * Serves as a shared base for Dagger-injected fragments. It wraps each subclass layout in a common
 * root that also holds a full-screen loading overlay and an error view, and it builds ViewModels
 * through the injected factory. onCreateView inflates the root and the subclass content.
 * onActivityCreated optionally registers a back-press callback tied to the view lifecycle.
 * onDestroyView drops the view references and the cached-view store. Permission results are sorted
 * into granted, rationale-eligible and permanently denied lists before they reach
 * onPermissionsResult. doConnectCheck walks through location and Bluetooth readiness, shows a
 * dialog for each unmet condition and reruns itself from each dialog's allow path.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.RequestErrorView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.BluetoothHelperUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.checkBleAndGpsStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.EnableBluetoothLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.EnableLocationLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestPermissionLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Subclasses supply their content through initLayoutResId and get view lookups through
 * findViewByIdCached, which is final so every lookup shares the one cache cleared in
 * onDestroyView.
 */
abstract class BaseFragment : DaggerFragment(), AndroidExtensions {
    /**
     * Filled in by Dagger injection; reading it earlier throws
     * UninitializedPropertyAccessException, so viewModel() must not run before the fragment is
     * injected.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The provider is scoped to this fragment, so repeated calls for the same T return the same
     * instance while the fragment's ViewModelStore lives.
     */
    protected inline fun <reified T : ViewModel> viewModel(): T =
        ViewModelProvider(this, viewModelFactory).get(T::class.java)

    /**
     * Layout resource that onCreateView puts in place of the ViewStub inside the common root.
     */
    abstract fun initLayoutResId(): Int

    /**
     * Null before onCreateView and after onDestroyView, so callers must use safe calls.
     */
    protected var viewGroupPagerError: RequestErrorView? = null
    private var viewGroupFullLoading: ViewGroup? = null
    private var viewLottieAnimation: LottieAnimationView? = null

    /**
     * Need to handle the navigation bar or not
     */
    open val navigationBarVisible: Boolean = false

    /**
     * Control presence or absence of BACK button handling
     */
    var handleBackPressedEnable = false

    /**
     * The property already generates a JVM setter with this signature, so the explicit function
     * needs a different JVM name to avoid a clash. The flag is only read in onActivityCreated, so
     * it must be set before then.
     */
    @JvmName("enableBackPressedHandling")
    fun setHandleBackPressedEnable(handleBackPressedEnable: Boolean) {
        this.handleBackPressedEnable = handleBackPressedEnable
    }

    /**
     * Each launcher is built once per fragment instance and handed to the matching dialog in
     * doConnectCheck.
     */
    private val requestPermissionLauncher =
        RequestPermissionLauncher(this)

    private val requestMultiPermissionLauncher =
        RequestMultiplePermissionsLauncher(this)

    private val enableBluetoothLauncher =
        EnableBluetoothLauncher(this)

    private val enableLocationLauncher =
        EnableLocationLauncher(this)


    /**
     * Default does nothing; requestCode is passed through unchanged from the system callback.
     */
    open fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val inflate = inflater.inflate(R.layout.faq_view_group_root, container, false)
        val viewStub: ViewStub = inflate.findViewById(R.id.view_stub_content)
        // layoutResource must be set before inflate(); the stub then replaces itself with the
        // content and cannot be inflated again.
        viewStub.layoutResource = initLayoutResId()
        viewStub.inflate()

        // Looked up on the root; each may be null if the root layout lacks the id, hence the safe
        // calls in the loading methods.
        viewGroupFullLoading = inflate.findViewById(R.id.view_group_full_screen_loading)
        viewLottieAnimation = inflate.findViewById(R.id.view_lottie_animation)
        viewGroupPagerError = inflate.findViewById(R.id.view_group_pager_error)
        return inflate
    }

    fun hideFullScreenLoading() {
        viewLottieAnimation?.cancelAnimation()
        viewGroupFullLoading?.setVisible(false)
    }

    fun showFullScreenLoading() {
        viewLottieAnimation?.playAnimation()
        viewGroupFullLoading?.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Read once here, so changing the flag later has no effect on this view.
        val handleBackPressedEnable = handleBackPressedEnable
        if (handleBackPressedEnable) {
            addBackPressedCallback()
            NotDoElse(handleBackPressedEnable)
        } else {
            DoElse(handleBackPressedEnable)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val grantedList = ArrayList<String>()
        val deniedShouldRequestAgainList = ArrayList<String>()
        val deniedNeverAskAgainList = ArrayList<String>()

        // permissions and grantResults are parallel arrays. For example, [CAMERA, LOCATION] with
        // [GRANTED, DENIED] and a rationale available for LOCATION yields granted [CAMERA] and
        // should-request-again [LOCATION].
        permissions.forEachIndexed { index, permission ->
            when (grantResults[index]) {
                PackageManager.PERMISSION_GRANTED -> {
                    grantedList.add(permission)
                }
                else -> {
                    // After a denial, false here usually means the user chose not to be asked
                    // again, so only the settings screen can grant it.
                    if (shouldShowRequestPermissionRationale(permission)) {
                        deniedShouldRequestAgainList.add(permission)
                    } else {
                        deniedNeverAskAgainList.add(permission)
                    }
                }
            }
        }

        onPermissionsResult(
            requestCode, PermissionsResult(
                grantedList,
                deniedShouldRequestAgainList,
                deniedNeverAskAgainList
            )
        )
    }

    //use a safer way to implement career navigation
    @JvmOverloads
    fun navigate(destination: NavDirections, navOptions: NavOptions? = null): Unit? {
        // Navigates only when the current destination knows this action, which skips duplicate
        // taps after the destination has already changed. It also requires the fragment to be
        // added and its state not yet saved. Returns null when the destination or action is
        // missing and Unit otherwise, even when the state check skipped navigation.
        val controller = this@BaseFragment.findNavController()
        return controller.currentDestination?.getAction(destination.actionId)?.let {
            if (isAdded && !isStateSaved) controller.navigate(destination, navOptions)
        }
    }

    //use a safer way to implement career navigation
    @JvmOverloads
    fun navigate(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null): Unit? {
        val controller = this@BaseFragment.findNavController()
        // resId is matched as an action id; passing a destination id finds no action and returns
        // null without navigating.
        return controller.currentDestination?.getAction(resId)?.let {
            if (isAdded && !isStateSaved) controller.navigate(resId, args, navOptions)
        }
    }

    /**
     * back backstack
     */
    fun popBackStack() {
        // The Boolean result is discarded, so an empty back stack is ignored silently.
        findNavController().popBackStack()
    }

    /***
     * wrap a layer, avoid the use of local callbacks
     */
    open fun addBackPressedCallback() {
        // Enabled from the start, so it consumes every back press; the default back behaviour only
        // happens if onBackPressed pops or finishes itself.
        val onBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@BaseFragment.onBackPressed()
                }
            }
        // Bound to viewLifecycleOwner so the dispatcher removes the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    open fun onBackPressed() {
        // Default only logs, so with handling enabled and no override, back presses do nothing.
        Log.w(this::class.qualifiedName, "onBackPressed")
    }


    /***
     * get language package key name according to interface
     */
    fun getUiStringText(stringKey: String?): String {
        // Returns an empty string when no language interface is set or it has no text for the key.
        return CommonEventDisposeUtils.languageInterface?.getText(stringKey) ?: ""
    }

    /***
     * connect with bluetooth to obtain permission
     */
    @JvmOverloads
    fun doConnectCheck(allowBlock: () -> Unit, disableBlock: (() -> Unit)? = null) {
        // Does nothing when the fragment has no context. Each allow path calls doConnectCheck
        // again, so after one condition is fixed the next unmet one gets its dialog, until
        // allPrepareReady runs allowBlock. Refusals call disableBlock, and permanent denials also
        // open the app settings.
        context?.checkBleAndGpsStatus(
            gpsNotOpen = {
                //for gps
                BluetoothHelperUtils.createGpsNotOpenCallDialog(
                    fragment = this,
                    launcher = enableLocationLauncher,
                    allowBlock = {
                        doConnectCheck(allowBlock, disableBlock)
                    },
                    disableBlock = {
                        disableBlock?.invoke()
                    }
                )
            },
            locationPermissionNotAllow = {
                //for gps
                BluetoothHelperUtils.createLocationPermissionsDialog(
                    fragment = this,
                    launcher = requestPermissionLauncher,
                    allowBlock = {
                        doConnectCheck(allowBlock, disableBlock)
                    },
                    disableBlock = {
                        disableBlock?.invoke()
                    },
                    onDeniedBlock = {
                        disableBlock?.invoke()
                        BluetoothHelperUtils.goToApplicationSettings(activity)
                    }
                )
            },
            bluetoothPermissionNotAllow = {
                //for bluetooth
                BluetoothHelperUtils.createBluetoothNotPermissionCallDialog(
                    fragment = this,
                    launcher = requestMultiPermissionLauncher,
                    allowBlock = {
                        doConnectCheck(allowBlock, disableBlock)
                    },
                    disableBlock = {
                        disableBlock?.invoke()
                    },
                    onDeniedBlock = { permissions, appSettingLauncher ->
                        disableBlock?.invoke()
                        BluetoothHelperUtils.goToApplicationSettings(activity)
                    }
                )
            },
            bluetoothNotOpen = {
                //for bluetooth
                BluetoothHelperUtils.createBluetoothNotOpenCallDialog(
                    fragment = this,
                    launcher = enableBluetoothLauncher,
                    allowBlock = {
                        doConnectCheck(allowBlock, disableBlock)
                    },
                    disableBlock = {
                        disableBlock?.invoke()
                    }
                )
            },
            allPrepareReady = allowBlock
        )
    }

    override fun onDestroyView() {
        // References are nulled after super so a fragment kept on the back stack does not hold the
        // old view hierarchy or a running animation.
        super.onDestroyView()
        clearFindViewByIdCache()
        viewLottieAnimation?.cancelAnimation()
        viewLottieAnimation = null
        viewGroupFullLoading = null
        viewGroupPagerError = null
    }

    /**
     * Releases the cached views of the AndroidExtensions implementation via reflection
     */
    private fun clearFindViewByIdCache() {
        // Finds the property declared below on the class with simple name BaseFragment and calls
        // onViewDestroy on its AndroidExtensionsImpl. Every failure is only logged and never
        // thrown.
        try {
            val clazz = findBaseFragmentRecursive(javaClass)
            if (clazz != null) {
                // This literal must match the backing property's name; renaming that property
                // makes the lookup fail and only log.
                val declaredField = clazz.getDeclaredField("\$\$androidExtensionsImpl")
                declaredField.isAccessible = true
                val impl = declaredField.get(this)
                val declaredMethod = AndroidExtensionsImpl::class.java.getDeclaredMethod("onViewDestroy")
                declaredMethod.isAccessible = true
                declaredMethod.invoke(impl)
                Log.d("\u7f13\u5b58", "${javaClass.simpleName} \u5df2\u6e05\u9664")
            } else {
                Log.d("\u7f13\u5b58", "\u6e05\u9664\u5931\u8d25,\u627e\u4e0d\u5230androidExtensionsImpl")
            }
        } catch (e: NoSuchFieldException) {
            Log.d("\u7f13\u5b58", "\u6e05\u9664\u5931\u8d25: \u627e\u4e0d\u5230\u5b57\u6bb5 \$\$androidExtensionsImpl")
        } catch (e: IllegalAccessException) {
            Log.d("\u7f13\u5b58", "\u6e05\u9664\u5931\u8d25: \u65e0\u6cd5\u8bbf\u95ee\u5b57\u6bb5 \$\$androidExtensionsImpl")
        } catch (e: Exception) {
            Log.d("\u7f13\u5b58", "\u6e05\u9664\u5931\u8d25: " + e.message)
        }
    }

    /**
     * Walks up superclasses comparing simple names only, so the first ancestor named BaseFragment
     * in any package is returned. A subclass two levels down reaches it on the third call, and the
     * walk returns null once the chain ends.
     */
    fun findBaseFragmentRecursive(clazz: Class<*>?): Class<*>? {
        if (clazz == null) return null
        return if (clazz.simpleName != "BaseFragment") {
            findBaseFragmentRecursive(clazz.superclass)
        } else {
            clazz
        }
    }

    /**
     * -------------------------------------------------------------------------------------
     *
     * AndroidExtensions
     *
     * -------------------------------------------------------------------------------------
     */
    private var `$$androidExtensionsImpl`: AndroidExtensionsImpl = AndroidExtensionsImpl()
    /**
     * Delegates to the single impl instance that clearFindViewByIdCache resets when the view is
     * destroyed.
     */
    final override fun <T : View> findViewByIdCached(
        owner: AndroidExtensionsBase,
        id: Int,
        viewClass: Class<T>
    ): T {
        return `$$androidExtensionsImpl`.findViewByIdCached(owner, id, viewClass)
    }
}
