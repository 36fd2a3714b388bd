/*
 * Base for fragments that wraps each screen's content in a shared root holding a full-screen
 * loading overlay and a request-error view, and inflates everything with a style chosen from the
 * fragment's own ThemeStyle or the global AppResourceConfig. onCreateView builds that root and its
 * content. onViewCreated then sets top padding and hides loading before calling the three-argument
 * hook, and onActivityCreated offsets the overlays below any visible toolbar and registers back
 * handling when enabled. Permission results are sorted into three lists for onPermissionsResult,
 * and navigate calls run only when the current destination owns the action and state is not saved.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.customview.RequestErrorView
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.NetworkErrorDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.appresourcelib.utils.getStatusBarHeight
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.material.color.MaterialColors
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import pl.droidsonroids.gif.GifImageView

@Suppress("unused")
abstract class BaseFragment : Fragment(), AndroidExtensions {

    /**
     * Read once in onActivityCreated, so a subclass must override or set it before then for the
     * back callback to be registered.
     */
    open var handleBackPressedEnable: Boolean = false
    /**
     * Assigned in onCreateView to the shared stub layout, not the subclass content; reading it
     * earlier throws because it is lateinit.
     */
    lateinit var baseRootView: View
    /**
     * Honoured only for the Dorrefen and FAQ resource types in onViewCreated; every other type
     * gets zero top padding whatever this returns.
     */
    open val isShowFakeStatusBar = true
    /**
     * When true, setLoadingAndErrorViewHeight adds the status bar height to the overlay margin
     * even if the root has no top padding.
     */
    open val isSetFitsSystemWindows = false

    /**
     * Never reset in onDestroyView, so the hook receives true only on the first view creation and
     * false each time the view is rebuilt afterwards.
     */
    private var isViewCreated: Boolean = false

    protected var viewGroupPagerError: RequestErrorView? = null
    private var viewGifAnimation: GifImageView? = null
    private var viewLottieAnimation: LottieAnimationView? = null


    var viewGroupFullLoading: ViewGroup? = null
    private var networkErrorDialog: NetworkErrorDialogFragment? = null

    // Looked up by name in clearFindViewByIdCache
    private val `$$androidExtensionsImpl` = AndroidExtensionsImpl()

    @LayoutRes
    abstract fun initLayoutResId(): Int
    abstract fun onLoginCallback(loginSuccess: Boolean)
    open fun getThemeStyle(): ThemeStyle? = null

    /**
     * A fragment style of FAQ or LELO counts as dark, any other non-null style as light, and only
     * a null style defers to the global setting.
     */
    open fun isDarkTheme(): Boolean {
        return getThemeStyle()?.let { it == ThemeStyle.FAQ || it == ThemeStyle.LELO }
            ?: AppResourceConfig.isDarkTheme()
    }

    /**
     * A non-null binding takes precedence, and initLayoutResId is then never inflated.
     */
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater with a themed wrapper makes the root, the content and the overlays
        // resolve attributes against getThemeResId instead of the activity theme.
        val layoutInflater = inflater.cloneInContext(
            ContextThemeWrapper(
                requireActivity(),
                getThemeResId()
            )
        )


        baseRootView = layoutInflater.inflate(R.layout.app_resource_viewstub_view, container, false)
        val viewGroup = baseRootView.findViewById<LinearLayout>(R.id.fragment_content)
        // The container is passed only for layout params; the root is added by hand below, so the
        // binding must not attach itself, or addView fails because the child already has a parent.
        val newViewBinding = createViewBinding(layoutInflater, viewGroup)
        if (newViewBinding != null) {
            val contentView = newViewBinding.root
            viewGroup.addView(contentView)
        } else {
            // Without a binding, the stub is replaced in place by the layout from initLayoutResId.
            val viewStub: ViewStub = baseRootView.findViewById(R.id.view_stub_content)
            viewStub.layoutResource = initLayoutResId()
            viewStub.inflate()
        }
        // These overlays live in the shared root, so every subclass gets them regardless of which
        // content path was taken.
        viewGroupFullLoading = baseRootView.findViewById(R.id.view_group_full_screen_loading)
        viewGifAnimation = baseRootView.findViewById(R.id.view_gif_animation)
        viewLottieAnimation = baseRootView.findViewById(R.id.view_lottie_animation)
        viewGroupPagerError = baseRootView.findViewById(R.id.view_group_pager_error)
        // The error view is themed with the same style id so it matches the content.
        viewGroupPagerError?.renderTheme(getThemeResId())
        return baseRootView
    }

    //使用 layoutInflater override global theme
    fun inflateView(
        @LayoutRes resource: Int,
        root: ViewGroup? = null, attachToRoot: Boolean = false
    ): View {
        // Unlike onCreateView this works at any later point, but requireActivity throws once the
        // fragment is detached.
        val contextThemeWrapper = ContextThemeWrapper(requireActivity(), getThemeResId())
        val themedInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
        return themedInflater.inflate(resource, root, attachToRoot)
    }

    /**
     * Example: no fragment style, global type Dorrefen and global themeStyle LELO, so the second
     * branch returns Theme_LELONEWSAPP_AppResource.
     */
    open fun getThemeResId(): Int {
        // The fragment's own style is used first. Without it, the global resource type decides,
        // and for Dorrefen the global themeStyle decides.
        return getThemeStyle()?.let { styleId ->
            when (styleId) {
                ThemeStyle.FAQ -> R.style.Theme_FAQAPP_AppResource
                ThemeStyle.LELO -> R.style.Theme_LELONEWSAPP_AppResource
                else -> R.style.Theme_Dorrefen4YouLight_AppResource
            }
        } ?: run {
            when (AppResourceConfig.handle.appResourceType) {
                AppResourceType.FAQAppResource -> R.style.Theme_FAQAPP_AppResource
                AppResourceType.DorrefenAppResource -> {
                    when (AppResourceConfig.handle.themeStyle) {
                        ThemeStyle.FAQ -> R.style.Theme_FAQAPP_AppResource
                        ThemeStyle.LELO -> R.style.Theme_LELONEWSAPP_AppResource
                        else -> R.style.Theme_Dorrefen4YouLight_AppResource
                    }
                }
                AppResourceType.LELOAppResource -> R.style.Theme_LELONEWSAPP_AppResource
                else -> R.style.Theme_Dorrefen4YouLight_AppResource
            }
        }
    }

    @ColorInt
    fun getThemeAttrColor(@AttrRes attrResId: Int): Int {
        // Resolves against the fragment's chosen style rather than the activity theme, returning
        // -1 when the attribute cannot be resolved.
        return MaterialColors.getColor(ContextThemeWrapper(context, getThemeResId()), attrResId, -1)
    }

    @DrawableRes
    fun getThemeAttrDrawable(@AttrRes attrResId: Int): Int {
        val typedValue = TypedValue()
        val contextThemeWrapper = ContextThemeWrapper(context, getThemeResId())
        val theme = contextThemeWrapper.theme
        theme.resolveAttribute(attrResId, typedValue, true)
        // resourceId stays 0 when the attribute is missing or holds a literal value rather than a
        // resource reference.
        return typedValue.resourceId
    }

    //要自己實做 view 區
    open fun onViewCreated(view: View, savedInstanceState: Bundle?, isRefresh: Boolean) = Unit

    /**
     * Padding is set and loading hidden before the hook runs, so subclasses see the final layout
     * state; the flag is flipped after the hook so the first call gets true.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fake status bar padding applies only to the Dorrefen and FAQ types. Every other type is
        // reset to zero top padding.
        if (AppResourceConfig.handle.appResourceType == AppResourceType.DorrefenAppResource ||
            AppResourceConfig.handle.appResourceType == AppResourceType.FAQAppResource
        ) {
            setFakeStatusBarPadding(isShowFakeStatusBar)
        } else {
            setFakeStatusBarPadding(false)
        }
        hideFullScreenLoading()
        onViewCreated(view, savedInstanceState, !isViewCreated)
        isViewCreated = true
    }

    /**
     * Both branches overwrite all four paddings, so any left, right or bottom padding on the root
     * is zeroed too.
     */
    fun setFakeStatusBarPadding(isShowFakeStatusBar: Boolean) {
        if (isShowFakeStatusBar) {
            context?.let {
                val statusBarHeight = it.getStatusBarHeight()
                baseRootView?.setPadding(0, statusBarHeight, 0, 0)
            }
        } else {
            context?.let {
                val statusBarHeight: Int = it.getStatusBarHeight()
                baseRootView?.setPadding(0, 0, 0, 0)
            }
        }
    }


    /**
     * The LELO and Dorrefen/FAQ branches do the same thing; cancelling Lottie stops it animating
     * while hidden, and other types only hide the container.
     */
    open fun hideFullScreenLoading() {
        when (AppResourceConfig.handle.appResourceType) {
            AppResourceType.LELOAppResource -> {
                viewLottieAnimation?.setVisible(false)
                viewLottieAnimation?.cancelAnimation()
                viewGifAnimation?.setVisible(false)
            }

            AppResourceType.DorrefenAppResource,
            AppResourceType.FAQAppResource -> {
                viewLottieAnimation?.setVisible(false)
                viewLottieAnimation?.cancelAnimation()
                viewGifAnimation?.setVisible(false)
            }

            else -> {}
        }
        viewGroupFullLoading?.setVisible(false)
    }

    /**
     * Each type shows only one animation, the GIF for LELO and Lottie for Dorrefen and FAQ, and
     * the error view is hidden so loading and error are not shown together.
     */
    open fun showFullScreenLoading() {
        when (AppResourceConfig.handle.appResourceType) {
            AppResourceType.LELOAppResource -> {
                // LELO shows the GIF, while Dorrefen and FAQ play the Lottie animation.
                viewLottieAnimation?.setVisible(false)
                viewGifAnimation?.setVisible(true)
            }

            AppResourceType.DorrefenAppResource,
            AppResourceType.FAQAppResource -> {
                viewLottieAnimation?.setVisible(true)
                viewLottieAnimation?.playAnimation()
                viewGifAnimation?.setVisible(false)
            }

            else -> {}
        }

        viewGroupFullLoading?.setVisible(true)
        viewGroupPagerError?.setVisible(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the view tree already exists for the toolbar search.
        setLoadingAndErrorViewHeight()
        val handleBackPressedEnable = handleBackPressedEnable
        if (handleBackPressedEnable) {
            addBackPressedCallback()
            NotDoElse(handleBackPressedEnable)
        } else {
            DoElse(handleBackPressedEnable)
        }
    }

    /**
     * Example: a visible 56px toolbar and a root with 24px top padding give both overlays a top
     * margin of 80px, placing them just below the toolbar.
     */
    private fun setLoadingAndErrorViewHeight() {
        findToolBarView(view)?.let { toolbarView ->
            toolbarView.apply {
                // A toolbar that is gone or invisible at this moment leaves the overlay margins
                // unchanged.
                if (visibility == View.VISIBLE) {
                    // Posting waits until after layout, so height holds the measured toolbar
                    // height instead of 0.
                    post {
                        val toolBarHeight = height
                        val statusBarHeight = if (this@BaseFragment.baseRootView.paddingTop > 0 || isSetFitsSystemWindows) {
                            this@BaseFragment.context?.let { it.getStatusBarHeight() } ?: 0
                        } else {
                            0
                        }
                        val topMargin = toolBarHeight + statusBarHeight
                        viewGroupPagerError?.layoutParams = (viewGroupPagerError?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                            this.topMargin = topMargin
                        }
                        viewGroupFullLoading?.layoutParams = (viewGroupFullLoading?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                            this.topMargin = topMargin
                        }
                    }
                }
            }
        }
    }

    /**
     * Depth-first search that returns the first AppResourceToolbar in child order, checking each
     * child and then its subtree before the next sibling; a null or non-group view yields null.
     */
    private fun findToolBarView(view: View?): AppResourceToolbar? {
        return when (view) {
            is AppResourceToolbar -> view
            is ViewGroup -> {
                if (view.childCount == 0) {
                    null
                } else {
                    view.children.firstNotNullOfOrNull { childView ->
                        if (childView is AppResourceToolbar) {
                            childView
                        } else {
                            findToolBarView(childView)
                        }
                    }
                }
            }
            else -> {
                null
            }
        }
    }

    open fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) = Unit

    /**
     * Assumes grantResults lines up index by index with permissions; a denied permission whose
     * rationale check returns false is treated as always denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val grantedPermissions = mutableListOf<String>()
        val deniedPermissions = mutableListOf<String>()
        val alwaysDeniedPermissions = mutableListOf<String>()

        for (index in permissions.indices) {
            val permissionKey = permissions[index]
            val isGrantedPermission = grantResults[index] == PackageManager.PERMISSION_GRANTED
            if (isGrantedPermission) {
                grantedPermissions.add(permissionKey)
            } else {
                when (shouldShowRequestPermissionRationale(permissionKey)) {
                    true -> deniedPermissions.add(permissionKey)
                    false -> alwaysDeniedPermissions.add(permissionKey)
                }
            }
        }

        val permissionsResult = PermissionsResult(
            grantedPermissions = grantedPermissions,
            deniedPermissions = deniedPermissions,
            alwaysDeniedPermissions = alwaysDeniedPermissions
        )
        onPermissionsResult(requestCode, permissionsResult)
    }

    @JvmOverloads
    fun navigate(destination: NavDirections, navOptions: NavOptions? = null) = findNavController().run {
        // The call is silently dropped when the current destination lacks the action, for example
        // after a repeated tap already navigated away, or when the fragment is detached or its
        // state is saved.
        currentDestination?.getAction(destination.actionId)?.let {
            if (isAdded && !isStateSaved) {
                navigate(destination, navOptions)
            }
        }
    }

    @JvmOverloads
    fun navigate(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) = findNavController().run {
        currentDestination?.getAction(resId)?.let {
            if (isAdded && !isStateSaved) {
                navigate(resId, args, navOptions)
            }
        }
    }

    @JvmOverloads
    fun navigate(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras) = findNavController().run {
        currentDestination?.getAction(resId)?.let {
            if (isAdded && !isStateSaved) {
                navigate(resId, args, navOptions, navigatorExtras)
            }
        }
    }

    fun popBackStack() {
        // Pops whatever is on top of the nav back stack, with none of the guards used by navigate.
        findNavController().popBackStack()
    }

    open fun addBackPressedCallback() {

        // Enabled from the start and bound to viewLifecycleOwner, so it is removed with the view
        // and, while registered, consumes every back press.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }.also {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }
    }

    /**
     * Because the registered callback swallows back presses, a subclass enabling back handling
     * must override this or back does nothing beyond logging.
     */
    open fun onBackPressed() {
        Log.w(this::class.qualifiedName, "onBackPressed")
    }

    /**
     * One dialog instance is kept, and both the isAdded check and the tag lookup stop it being
     * shown twice when errors repeat.
     */
    protected open fun showNetworkErrorDialog()  {
        if (networkErrorDialog == null) {
            networkErrorDialog = NetworkErrorDialogFragment.newInstance()
        }
        if (!(networkErrorDialog?.isAdded ?: false) && childFragmentManager.findFragmentByTag("NetworkErrorDialog") == null) {
            networkErrorDialog?.show(childFragmentManager, "NetworkErrorDialog")
        }
    }

    /**
     * Loading is hidden first so the two overlays never overlap, and each call replaces the
     * previous retry listener.
     */
    fun showErrorScreen(onRetryListener: () -> Unit) {
        hideFullScreenLoading()
        viewGroupPagerError?.setVisible(true)
        viewGroupPagerError?.setOnRetryListener(onRetryListener)
    }

    fun hideErrorScreen() {
        viewGroupPagerError?.setVisible(false)
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    fun setStatusBarColor(@ColorInt color: Int, darkMode: Boolean?) {
        activity
            ?.immersive(color, darkMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the view is already torn down when cached views are released.
        clearFindViewByIdCache()
    }

    // Releases the kace view cache held by this fragment through reflection
    private fun clearFindViewByIdCache() {
        try {
            // The field is private to BaseFragment, so getDeclaredField must be called on that
            // exact class rather than the runtime subclass, which is why the hierarchy is walked
            // first.
            val baseFragmentClass = findBaseFragmentRecursive(javaClass)
            if (baseFragmentClass != null) {
                val declaredField = baseFragmentClass.getDeclaredField("\$\$androidExtensionsImpl")
                declaredField.isAccessible = true
                val extensionsImpl = declaredField.get(this)
                // onViewDestroy is invoked on the instance read from the field, dropping the views
                // it cached for the destroyed view.
                val declaredMethod = AndroidExtensionsImpl::class.java.getDeclaredMethod("onViewDestroy")
                declaredMethod.isAccessible = true
                declaredMethod.invoke(extensionsImpl)
                Log.d("\u7f13\u5b58", "${javaClass.simpleName} \u5df2\u6e05\u9664")
            } else {
                Log.d("\u7f13\u5b58", "\u6e05\u9664\u5931\u8d25,\u627e\u4e0d\u5230androidExtensionsImpl")
            }
        } catch (e: NoSuchFieldException) {
            Log.d("\u7f13\u5b58", "\u6e05\u9664\u5931\u8d25: \u627e\u4e0d\u5230\u5b57\u6bb5 \$\$androidExtensionsImpl")
        } catch (e: IllegalAccessException) {
            Log.d("\u7f13\u5b58", "\u6e05\u9664\u5931\u8d25: \u65e0\u6cd5\u8bbf\u95ee\u5b57\u6bb5 \$\$androidExtensionsImpl")
        } catch (e: Exception) {
            // Every failure is only logged, so view destruction continues even when the cache
            // cannot be cleared.
            Log.d("\u7f13\u5b58", "\u6e05\u9664\u5931\u8d25: " + e.message)
        }
    }

    /**
     * Walks up the class hierarchy to the class whose simple name is "BaseFragment".
     */
    fun findBaseFragmentRecursive(clazz: Class<*>?): Class<*>? {
        // Returns null after passing the top of the hierarchy without a match.
        if (clazz == null) return null
        return when (clazz.simpleName) {
            "BaseFragment" -> clazz
            else -> findBaseFragmentRecursive(clazz.superclass)
        }
    }

    /**
     * Final so every lookup goes through the single impl instance that clearFindViewByIdCache
     * resets.
     */
    final override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T? {
        return `$$androidExtensionsImpl`.findViewByIdCached(owner, id, viewClass)
    }
}
