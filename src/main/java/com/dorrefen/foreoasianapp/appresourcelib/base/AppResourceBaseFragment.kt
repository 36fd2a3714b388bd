/*
 * Wraps each screen's layout in a shared shell with a full-screen loading overlay and a paging
 * error view, and gives subclasses themed inflation, loading and error toggles, guarded
 * navigation, permission sorting and back-press handling. onCreateView inflates the shell under a
 * theme picked from getThemeStyle() or AppResourceConfig, then puts the subclass content in it
 * from either a ViewBinding or initLayoutResId(). onViewCreated sets the status bar padding, hides
 * loading and calls the three-argument hook. onActivityCreated then pushes the overlays below any
 * AppResourceToolbar and can register a back callback. onDestroyView clears the view cache behind
 * findViewByIdCached by reflecting on a private field.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base

import android.content.pm.PackageManager
import android.graphics.Color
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
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.appresourcelib.customview.RequestErrorView
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.NetworkErrorDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.utils.getStatusBarHeight
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.google.android.material.color.MaterialColors
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import pl.droidsonroids.gif.GifImageView

/**
 * description:Fragment 基类
 *  实现 基类 Dagger 注入 ViewModel 实现
 */
abstract class AppResourceBaseFragment : DaggerFragment(), ApplyEdgeToEdge, AndroidExtensions {
    /**
     * Outlives view recreation (for example returning from the back stack), so the hook's
     * isRefresh flag is true only for this instance's first view.
     */
    private var isViewCreated = false
    /**
     * Created lazily and kept for reuse by showNetworkErrorDialog.
     */
    private var networkErrorDialog: NetworkErrorDialogFragment? = null
    /**
     * Read only when computing the overlay top margin, where it adds the status bar height just as
     * isShowFakeStatusBar does.
     */
    open val isSetFitsSystemWindows = false
    /**
     * Controls both the status bar top padding on baseRootView and whether that height is added to
     * the overlay top margin.
     */
    open val isShowFakeStatusBar = true

    /**
     * View 填充布局
     */
    @LayoutRes
    abstract fun initLayoutResId(): Int

    /**
     * DaggerFragment injects this in onAttach, so viewModel() only works from onAttach onward.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var baseRootView: View

    /**
     * 初始化 创建ViewModel
     */
    protected inline fun <reified T : ViewModel> viewModel(): T {
        // Scoped to this fragment, so repeated calls with the same T return the same instance, and
        // it survives configuration changes.
        return ViewModelProvider(this, viewModelFactory).get(T::class.java)
    }

    // 是否使用 ViewBinding
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = null

    /**
     * The shell owns the loading and error overlays, so every subclass gets them without declaring
     * them in its own layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 创建基类布局根View
        val contextThemeWrapper = ContextThemeWrapper(requireActivity(), getThemeResId())
        // Cloning the inflater makes theme attributes in the shell and content resolve against
        // getThemeResId() instead of the activity theme.
        val layoutInflater = inflater.cloneInContext(contextThemeWrapper)
        // Not attached here; the fragment manager attaches the returned view itself.
        baseRootView = layoutInflater.inflate(
            R.layout.app_resource_viewstub_view,
            container,
            false
        )
        val fragmentContent = baseRootView.findViewById<LinearLayout>(R.id.fragment_content)
        // A non-null binding wins: its root is added to fragment_content and the ViewStub stays
        // uninflated. The stub is used only when createViewBinding returns null.
        val viewBinding = createViewBinding(layoutInflater, fragmentContent)
        val viewVs = if (viewBinding != null) {
            val rootView = viewBinding.root
            fragmentContent.addView(rootView)
            rootView
        } else {
            // A ViewStub can inflate only once, which holds because every onCreateView inflates a
            // fresh shell.
            val viewVs = baseRootView.findViewById<ViewStub>(R.id.view_stub_content)
            viewVs.layoutResource = initLayoutResId()
            viewVs.inflate()
        }
        // 应用边到边方法
        applyWindowInsets(viewVs)

        // 加载动画布局根View
        viewGroupFullLoading = baseRootView.findViewById(R.id.view_group_full_screen_loading)
        // Only one of the GIF or Lottie views is shown at a time, chosen by app resource type in
        // show/hideFullScreenLoading.
        viewGifAnimation = baseRootView.findViewById(R.id.view_gif_animation)
        viewLottieAnimation = baseRootView.findViewById(R.id.view_lottie_animation)

        // 分页请求错误 RequestErrorView
        viewGroupPagerError =
            baseRootView.findViewById(R.id.view_group_pager_error)
        // Uses the same theme id as the shell so the error view matches the screen.
        viewGroupPagerError?.renderTheme(getThemeResId())
        return baseRootView
    }

    /**
     * Inflates extra layouts with the fragment's theme. requireActivity throws if the fragment is
     * detached.
     */
    fun inflateView(
        @LayoutRes resource: Int,
        root: ViewGroup? = null,
        attachToRoot: Boolean = false
    ): View {
        val contextThemeWrapper = ContextThemeWrapper(requireActivity(), getThemeResId())
        return LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
            .inflate(resource, root, attachToRoot)
    }

    /**
     * Null means no override, so theme and darkness fall back to AppResourceConfig.
     */
    open fun getThemeStyle(): ThemeStyle? { return null }

    /**
     * FAQ and LELO count as dark, any other non-null style counts as light, and null defers to the
     * global config.
     */
    open fun isDarkTheme(): Boolean {
        return when (getThemeStyle()) {
            null -> AppResourceConfig.isDarkTheme()
            ThemeStyle.FAQ -> true
            ThemeStyle.LELO -> true
            else -> false
        }
    }

    /**
     * kotlin 覆写方式
     */
    open fun getThemeResId() = when (getThemeStyle()) {
        ThemeStyle.FAQ -> R.style.Theme_FAQAPP_AppResource
        ThemeStyle.LELO -> R.style.Theme_LELONEWSAPP_AppResource
        // Example: with getThemeStyle() null, appResourceType Dorrefen and configured themeStyle
        // LELO, this resolves to Theme_LELONEWSAPP_AppResource.
        null -> when (AppResourceConfig.handle.appResourceType) {
            AppResourceType.FAQAppResource -> R.style.Theme_FAQAPP_AppResource
            AppResourceType.LELOAppResource -> R.style.Theme_LELONEWSAPP_AppResource
            // The Dorrefen resource type alone defers to the configured themeStyle.
            AppResourceType.DorrefenAppResource -> when (AppResourceConfig.handle.themeStyle) {
                ThemeStyle.FAQ -> R.style.Theme_FAQAPP_AppResource
                ThemeStyle.LELO -> R.style.Theme_LELONEWSAPP_AppResource
                else -> R.style.Theme_Dorrefen4YouLight_AppResource
            }
            else -> R.style.Theme_Dorrefen4YouLight_AppResource
        }
        else -> R.style.Theme_Dorrefen4YouLight_AppResource
    }

    /**
     * Builds a new theme wrapper on each call. If the attribute is missing from the theme, the
     * result is Color.WHITE.
     */
    fun getThemeAttrColor(@AttrRes attrResId: Int): Int = MaterialColors.getColor(
        ContextThemeWrapper(context, getThemeResId()),
        attrResId, Color.WHITE
    )

    /**
     * resolveAttribute with resolveRefs true follows attribute references to the final resource.
     * If nothing resolves, resourceId stays at TypedValue's default of 0.
     */
    @DrawableRes
    fun getThemeAttrDrawable(@AttrRes attrResId: Int): Int {
        val result = TypedValue()
        val contextThemeWrapper = ContextThemeWrapper(context, getThemeResId())
        contextThemeWrapper.theme.resolveAttribute(
            attrResId,
            result, true
        )
        return result.resourceId
    }

    // 滚动加载布局
    var viewGroupFullLoading: ViewGroup? = null

    // 加载动画 GifImageView / LottieAnimationView
    private var viewGifAnimation: GifImageView? = null
    /**
     * Private, so subclasses reach the animations only through show/hideFullScreenLoading.
     */
    private var viewLottieAnimation: LottieAnimationView? = null
    // 请求错误视图列表，分页使用
    protected var viewGroupPagerError: RequestErrorView? = null

    /**
     * Order matters: padding and hiding the overlay come before the subclass hook, and the flag is
     * set after it, so the hook sees whether this is the first view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only Dorrefen and FAQ honour isShowFakeStatusBar. Every other type gets zero top padding.
        if (AppResourceConfig.handle.appResourceType == AppResourceType.DorrefenAppResource ||
            AppResourceConfig.handle.appResourceType == AppResourceType.FAQAppResource) {
            setFakeStatusBarPadding(isShowFakeStatusBar)
        } else {
            setFakeStatusBarPadding(false)
        }
        // 隐藏 Loading布局
        hideFullScreenLoading()
        // Example: first creation passes isRefresh = true; after the view is destroyed and rebuilt
        // on the same instance it passes false.
        onViewCreated(view, savedInstanceState, !isViewCreated)
        isViewCreated = true
    }

    /**
     * Replaces all four paddings of baseRootView, so any padding set elsewhere is lost. It does
     * nothing while context is null.
     */
    fun setFakeStatusBarPadding(isShowFakeStatusBar: Boolean) {
        // 扩展到状态栏
        if (isShowFakeStatusBar) {
            context?.let {
                val statusHeight = it.getStatusBarHeight()
                baseRootView.setPadding(0, statusHeight, 0, 0)
            }
        } else {
            context?.let {
                it.getStatusBarHeight()
                baseRootView.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Dorrefen/FAQ and LELO both stop the Lottie animation here. For any other type, only the
     * container is hidden.
     */
    open fun hideFullScreenLoading() {
        // Both branches do the same work; the container is hidden for every type after them.
        if (AppResourceConfig.handle.appResourceType == AppResourceType.DorrefenAppResource ||
            AppResourceConfig.handle.appResourceType == AppResourceType.FAQAppResource) {
            viewLottieAnimation?.setVisible(false)
            viewLottieAnimation?.cancelAnimation()
            viewGifAnimation?.setVisible(false)
        } else if (AppResourceConfig.handle.appResourceType == AppResourceType.LELOAppResource) {
            viewLottieAnimation?.setVisible(false)
            viewLottieAnimation?.cancelAnimation()
            viewGifAnimation?.setVisible(false)
        }
        viewGroupFullLoading?.setVisible(false)
    }

    /**
     * Dorrefen/FAQ shows the Lottie animation and LELO shows the GIF. Any other type shows just the
     * container.
     */
    open fun showFullScreenLoading() {
        if (AppResourceConfig.handle.appResourceType == AppResourceType.DorrefenAppResource ||
            AppResourceConfig.handle.appResourceType == AppResourceType.FAQAppResource) {
            viewLottieAnimation?.setVisible(true)
            viewLottieAnimation?.playAnimation()
            viewGifAnimation?.setVisible(false)
        } else if (AppResourceConfig.handle.appResourceType == AppResourceType.LELOAppResource) {
            viewLottieAnimation?.setVisible(false)
            viewGifAnimation?.setVisible(true)
        }
        viewGroupFullLoading?.setVisible(true)
        // The loading overlay and the paging error view are kept mutually exclusive;
        // showErrorScreen hides loading before showing the error.
        viewGroupPagerError?.setVisible(false)
    }

    /**
     * Subclass entry point, called after the base has set padding and hidden loading.
     */
    open fun onViewCreated(view: View, savedInstanceState: Bundle?, isRefresh: Boolean) {}

    /**
     * 封装 navController
     */
    fun navigate(@IdRes resId: Int) = navigate(resId, args = null, navOptions = null)

    fun navigate(@IdRes resId: Int, args: Bundle?) = navigate(resId, args = args, navOptions = null)

    /**
     * Navigates only when the current destination declares resId as an action and the fragment is
     * added with unsaved state. Otherwise the call silently does nothing, which avoids crashes
     * from double taps or navigating after onSaveInstanceState.
     */
    fun navigate(@IdRes resId: Int, args: Bundle?, navOptions: NavOptions?) =
        findNavController().let { navController ->
            navController.currentDestination?.getAction(resId)?.run {
                if (isAdded && !isStateSaved)
                    navController.navigate(resId, args, navOptions)
            }
        }

    /**
     * Same guards as the NavOptions overload, with extras added, such as shared element
     * transitions.
     */
    fun navigate(@IdRes resId: Int, args: Bundle?, navOptions: NavOptions?, extras: Navigator.Extras?) =
        findNavController().let { navController ->
            navController.currentDestination?.getAction(resId)?.run {
                if (isAdded && !isStateSaved)
                    navController.navigate(resId, args, navOptions, extras)
            }
        }

    fun navigate(@IdRes resId: Int, args: Bundle?, extras: Navigator.Extras?) =
        navigate(resId, args, null, extras)

    fun navigate(@IdRes resId: Int, extras: Navigator.Extras?) =
        navigate(resId, null, null, extras)

    /**
     * The directions overloads check that the action exists but, unlike the id overloads, do not
     * check isAdded or isStateSaved.
     */
    fun navigate(directions: NavDirections) = navigate(directions, null)

    // 封装 navController Safe Args
    fun navigate(directions: NavDirections, navOptions: NavOptions?) =
        findNavController().let { navController ->
            navController.currentDestination?.getAction(directions.actionId)?.run {
                navController.navigate(directions, navOptions)
            }
        }

    /**
     * The Boolean result of popBackStack is discarded.
     */
    fun popBackStack() {
        findNavController().popBackStack()
    }

    // 点击物理返回键
    open fun addBackPressedCallback() {
        // Enabled from creation, so while registered it consumes every back press and routes it to
        // onBackPressed().
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // re-added on the next onActivityCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Must be set before onActivityCreated runs, because that is the only place it is read.
     */
    open var handleBackPressedEnable = false
    open fun onBackPressed() {
        Log.w(this::class.qualifiedName, "onBackPressed")
    }

    /**
     * The view already exists here, so the toolbar search and the back callback registration have
     * something to work on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setLoadingAndErrorViewHeight()
        if (handleBackPressedEnable) {
            addBackPressedCallback()
        }
    }

    private fun setLoadingAndErrorViewHeight() {
        // Searches the root returned by onCreateView. Nothing is adjusted if no toolbar is found
        // or it is not visible.
        val findToolBarView = findToolBarView(view)
        if (findToolBarView != null && findToolBarView.isVisible) {
            // Posted because the toolbar height is still 0 before layout. Example: a 168px toolbar
            // with a 72px status bar and fake status bar on gives topMargin 240.
            findToolBarView.post {
                val toolbarHeight = findToolBarView.height
                // 顶部间距 ToolBar高度 + 状态栏高度
                val topMargin = toolbarHeight + (if (isShowFakeStatusBar || isSetFitsSystemWindows) {
                    getContext()?.getStatusBarHeight() ?: 0
                } else { 0 })
                (viewGroupPagerError?.layoutParams as? FrameLayout.LayoutParams)?.topMargin = topMargin
                // Reassigning layoutParams triggers requestLayout so the changed topMargin takes
                // effect. Views whose params are not FrameLayout.LayoutParams are left unchanged.
                viewGroupPagerError?.layoutParams = viewGroupPagerError?.layoutParams as? FrameLayout.LayoutParams

                (viewGroupFullLoading?.layoutParams as? FrameLayout.LayoutParams)?.topMargin = topMargin
                viewGroupFullLoading?.layoutParams = viewGroupFullLoading?.layoutParams as? FrameLayout.LayoutParams
            }
        }
    }

    /**
     * Depth-first in child order, returning the first AppResourceToolbar found, or null for a null
     * view, a leaf or an empty group.
     */
    private fun findToolBarView(view: View?): AppResourceToolbar? {
        return if (view is AppResourceToolbar) {
            view
        } else if (view !is ViewGroup) {
            null
        } else {
            val viewGroup: ViewGroup = view
            if (viewGroup.childCount == 0) {
                null
            } else {
                var result: View? = null
                for (element in viewGroup.children) {
                    if (element is AppResourceToolbar) {
                        result = element
                        break
                    } else {
                        result = findToolBarView(element)
                        if (result != null) {
                            break
                        }
                    }
                }
                result as? AppResourceToolbar
            }
        }
    }

    /**
     * permissions and grantResults are paired by index. A denial for which
     * shouldShowRequestPermissionRationale is false (for example after "don't ask again") goes to
     * foreverDeniedList. A cancelled request arrives with empty arrays and reports three empty
     * lists.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val grantedList = mutableListOf<String>()
        val deniedList = mutableListOf<String>()
        val foreverDeniedList = mutableListOf<String>()
        for ((pos, permission) in permissions.withIndex()) {
            val grantResult = grantResults[pos]
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                //already Granted
                grantedList.add(permission)
            } else if (shouldShowRequestPermissionRationale(permission)) {
                deniedList.add(permission)
            } else {
                foreverDeniedList.add(permission)
            }
        }
        onPermissionsResult(
            requestCode,
            PermissionsResult(grantedList, deniedList, foreverDeniedList)
        )
    }

    /**
     * Subclasses override this to act on the sorted lists; the base does nothing.
     */
    open fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) {}

    /**
     * The tag lookup also catches a dialog the fragment manager restored after recreation, when
     * this field is a fresh null, so a second copy is not shown.
     */
    protected open fun showNetworkErrorDialog() {
        if (networkErrorDialog == null) {
            networkErrorDialog = NetworkErrorDialogFragment.newInstance()
        }
        val dialog = networkErrorDialog!!
        if (!dialog.isAdded && childFragmentManager.findFragmentByTag("NetworkErrorDialog") == null) {
            networkErrorDialog!!.show(childFragmentManager, "NetworkErrorDialog")
        }
    }

    /**
     * 显示 错误View
     * @param onRetryListener 错误View 重试事件回调
     */
    fun showErrorScreen(onRetryListener: (() -> Unit)?) {
        // 请求错误隐藏Loading布局
        hideFullScreenLoading()
        // 显示请求错误视图
        viewGroupPagerError?.setVisible(true)
        // 设置重试请求回调
        viewGroupPagerError?.setOnRetryListener(onRetryListener)
    }

    /**
     * 隐藏 错误View
     */
    fun hideErrorScreen() {
        // Only hides the view; the retry listener set by showErrorScreen stays attached.
        viewGroupPagerError?.setVisible(false)
    }

    /**
     * 设置StatusBar颜色
     * @param color StatusBar颜色
     */
    fun setStatusBarColor(@ColorInt color: Int, darkMode: Boolean?) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.immersive(color, darkMode)
    }

    abstract fun onLoginCallback(loginSuccess: Boolean)

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so that kace-cached views are dropped once the view hierarchy is gone,
        // which stops stale references into a destroyed view.
        clearFindViewByIdCache()
    }

    // 通过反射清除 kace 生成的 View 查找缓存
    private fun clearFindViewByIdCache() {
        try {
            // getDeclaredField sees only fields of the exact class, so the walk first finds the
            // class that declares the private field.
            val baseClass = findBaseFragmentRecursive(javaClass)
            if (baseClass != null) {
                val implField = baseClass.getDeclaredField("\$\$androidExtensionsImpl")
                implField.isAccessible = true
                val impl = implField.get(this)
                // Every failure is caught and logged, so cleanup never throws out of
                // onDestroyView.
                val onViewDestroy = AndroidExtensionsImpl::class.java.getDeclaredMethod("onViewDestroy")
                onViewDestroy.isAccessible = true
                onViewDestroy.invoke(impl)
                Log.d("缓存", "${javaClass.simpleName} 已清除")
            } else {
                Log.d("缓存", "清除失败,找不到androidExtensionsImpl")
            }
        } catch (e: NoSuchFieldException) {
            Log.d("缓存", "清除失败: 找不到字段 \$\$androidExtensionsImpl")
        } catch (e: IllegalAccessException) {
            Log.d("缓存", "清除失败: 无法访问字段 \$\$androidExtensionsImpl")
        } catch (e: Exception) {
            Log.d("缓存", "清除失败: ${e.message}")
        }
    }

    /**
     * Matches by simple name only, so the first class up the hierarchy with the same simple name
     * is returned. A null superclass ends the walk with null.
     */
    fun findBaseFragmentRecursive(clazz: Class<*>?): Class<*>? {
        return if (clazz == null) {
            null
        } else if (clazz.simpleName == AppResourceBaseFragment::class.java.simpleName) {
            clazz
        } else {
            findBaseFragmentRecursive(clazz.superclass)
        }
    }

    // Looked up by name in clearFindViewByIdCache
    private val `$$androidExtensionsImpl` = AndroidExtensionsImpl()

    /**
     * Final so that every kace lookup goes through the single impl instance that
     * clearFindViewByIdCache resets.
     */
    final override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<T>): T? =
        `$$androidExtensionsImpl`.findViewByIdCached(owner, id, viewClass)
}
