package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.RequestErrorView
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Base of the toy screens: Dagger injection of the view model factory, a root with a full screen
 * loading overlay and a network error view around the content layout, safe navigation and back
 * handling.
 */
abstract class BaseFragment : DaggerFragment(), AndroidExtensions {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    abstract fun initLayoutResId(): Int

    private var viewGroupFullLoading: ViewGroup? = null
    private var viewLottieAnimation: LottieAnimationView? = null
    private var viewGroupPagerError: RequestErrorView? = null

    /**
     * Control presence or absence of BACK button handling; read in onActivityCreated.
     */
    var handleBackPressedEnable = false

    @JvmName("enableBackPressedHandling")
    fun setHandleBackPressedEnable(handleBackPressedEnable: Boolean) {
        this.handleBackPressedEnable = handleBackPressedEnable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The content is inflated into the stub of a common root that also holds the loading
        // overlay.
        val inflate = inflater.inflate(R.layout.faq_view_group_root, container, false)
        val viewStub: ViewStub = inflate.findViewById(R.id.view_stub_content)
        viewStub.layoutResource = initLayoutResId()
        viewStub.inflate()
        viewGroupFullLoading = inflate.findViewById(R.id.view_group_full_screen_loading)
        viewLottieAnimation = inflate.findViewById(R.id.view_lottie_animation)
        viewGroupPagerError = inflate.findViewById(R.id.view_group_pager_error)
        return inflate
    }

    fun showFullScreenLoading() {
        viewLottieAnimation?.playAnimation()
        viewGroupFullLoading?.setVisible(true)
    }

    fun hideFullScreenLoading() {
        viewLottieAnimation?.cancelAnimation()
        viewGroupFullLoading?.setVisible(false)
    }

    /**
     * Covers the content with the network error view; its retry button runs onRetry.
     */
    fun showErrorScreen(onRetry: () -> Unit) {
        viewGroupPagerError?.onRetryListener = onRetry
        viewGroupPagerError?.setVisible(true)
    }

    fun hideErrorScreen() {
        viewGroupPagerError?.setVisible(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (handleBackPressedEnable) {
            addBackPressedCallback()
        }
    }

    /**
     * The callback is bound to viewLifecycleOwner, so it goes with the view.
     */
    open fun addBackPressedCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@BaseFragment.onBackPressed()
                }
            }
        )
    }

    /**
     * While the callback is registered it consumes the back press; the screens decide where to go.
     */
    open fun onBackPressed() {
        Log.w(this::class.qualifiedName, "onBackPressed")
    }

    /**
     * Navigates only when the current destination knows the action, so a second tap is ignored
     * instead of throwing.
     */
    fun navigate(destination: NavDirections, navOptions: NavOptions? = null): Unit? {
        val controller = findNavController()
        return controller.currentDestination?.getAction(destination.actionId)?.let {
            if (isAdded && !isStateSaved) controller.navigate(destination, navOptions)
        }
    }

    fun navigate(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null): Unit? {
        val controller = findNavController()
        return controller.currentDestination?.getAction(resId)?.let {
            if (isAdded && !isStateSaved) controller.navigate(resId, args, navOptions)
        }
    }

    fun popBackStack() {
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed view.
        `$$androidExtensionsImpl` = AndroidExtensionsImpl()
        viewLottieAnimation?.cancelAnimation()
        viewLottieAnimation = null
        viewGroupFullLoading = null
        viewGroupPagerError = null
    }

    private var `$$androidExtensionsImpl`: AndroidExtensionsImpl = AndroidExtensionsImpl()

    final override fun <T : View> findViewByIdCached(
        owner: AndroidExtensionsBase,
        id: Int,
        viewClass: Class<T>
    ): T {
        return `$$androidExtensionsImpl`.findViewByIdCached(owner, id, viewClass)
    }
}
