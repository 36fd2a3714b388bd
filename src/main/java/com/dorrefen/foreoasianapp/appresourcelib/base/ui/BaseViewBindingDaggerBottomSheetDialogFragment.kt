/*
 * Hosts a view-binding bottom sheet inside a shared root layout that also carries a full-screen
 * loading overlay and an error view, all inflated under the dialog's own theme. onCreateView
 * inflates that root, asks the subclass for its binding through onCreateViewBinding, and adds the
 * binding's root into the fragment_content container; the overlay views are looked up from the
 * same root and kept as nullable fields. The loading and error methods only toggle those views, so
 * they have no effect before onCreateView has run. showDialog and dismissDialog guard against
 * duplicate or closed states, and getTextByKey resolves display text with the key itself as
 * fallback.
 */
package com.dorrefen.foreoasianapp.appresourcelib.base.ui

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.ViewModelFactory
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.RequestErrorView
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppThemeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

import javax.inject.Inject

import pl.droidsonroids.gif.GifImageView

abstract class BaseViewBindingDaggerBottomSheetDialogFragment<VB : ViewBinding> :
    DaggerBottomSheetDialogFragment() {

    lateinit var rootView: View

    private var _binding: VB? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    val binding: VB get() = _binding!!

    private var viewGroupFullLoading: ViewGroup? = null
    private var viewGifAnimation: GifImageView? = null
    private var viewLottieAnimation: LottieAnimationView? = null
    protected var viewGroupPagerError: RequestErrorView? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Null by default, so getAppThemeResId passes null to AppThemeUtils and isDark falls back to
     * the app-wide setting.
     */
    open val appTheme: ThemeStyle? = null

    /**
     * Call only after injection has filled viewModelFactory; the provider is scoped to this
     * fragment, so repeated calls for the same T return the same instance.
     */
    protected inline fun <reified T : ViewModel> viewModel(): T =
        ViewModelProvider(this, viewModelFactory)[T::class.java]

    open fun getAppThemeResId(): Int {
        return AppThemeUtils.getThemeResId(appTheme)
    }

    /**
     * 是否是暗黑模式
     */
    val isDark: Boolean
        get() {
            // An explicit theme decides: LELO and FAQ count as dark and any other style as light.
            // Only a null appTheme defers to AppResourceConfig.isDarkTheme().
            return appTheme?.let {
                when (it) {
                    ThemeStyle.LELO -> true
                    ThemeStyle.FAQ -> true
                    else -> false
                }
            } ?: run {
                AppResourceConfig.isDarkTheme()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through this clone makes both the root and the subclass binding use the theme
        // from getAppThemeResId instead of the activity's; requireActivity throws if the fragment
        // is not attached.
        val themeInflater = inflater.cloneInContext(ContextThemeWrapper(requireActivity(), getAppThemeResId()))
        rootView =
            themeInflater.inflate(R.layout.dialog_view_group_root, container, false)
        val fragmentContent = rootView.findViewById<LinearLayout>(R.id.fragment_content)
        // The binding is added to fragmentContent here, so the subclass must return it unattached;
        // a view that already has a parent makes addView throw.
        _binding = onCreateViewBinding(themeInflater, container)
        fragmentContent.addView(_binding?.root)
        viewGroupFullLoading =
            rootView.findViewById(R.id.view_group_full_screen_loading)
        viewGifAnimation =
            rootView.findViewById(R.id.view_gif_animation)
        viewLottieAnimation =
            rootView.findViewById(R.id.view_lottie_animation)
        viewGroupPagerError =
            rootView.findViewById(R.id.view_group_pager_error)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Lottie view starts stopped and hidden, so it appears only once showFullScreenLoading
        // turns it on.
        viewLottieAnimation?.cancelAnimation()
        viewLottieAnimation?.setVisible(false)
    }

    abstract fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup? = null
    ): VB

    fun showFullScreenLoading() {
        // The app resource type picks the loader: Lottie for Dorrefen and FAQ, the GIF for LELO.
        when (AppResourceConfig.handle.appResourceType) {
            AppResourceType.DorrefenAppResource -> {
                viewLottieAnimation?.setVisible(true)
                viewLottieAnimation?.playAnimation()

                viewGifAnimation?.setVisible(false)
            }

            AppResourceType.LELOAppResource -> {
                viewLottieAnimation?.setVisible(false)

                viewGifAnimation?.setVisible(true)
            }

            AppResourceType.FAQAppResource -> {
                viewLottieAnimation?.setVisible(true)
                viewLottieAnimation?.playAnimation()

                viewGifAnimation?.setVisible(false)
            }

            else -> {}
        }

        // Runs for every type, including the else branch, so the overlay shows even when neither
        // animation was toggled; hiding the error view keeps the two screens from showing
        // together.
        viewGroupFullLoading?.setVisible(true)
        viewGroupPagerError?.setVisible(false)
    }

    fun hideFullScreenLoading() {
        when (AppResourceConfig.handle.appResourceType) {
            AppResourceType.DorrefenAppResource -> {
                viewLottieAnimation?.setVisible(false)
                viewLottieAnimation?.cancelAnimation()

                viewGifAnimation?.setVisible(false)
            }

            AppResourceType.LELOAppResource -> {
                viewLottieAnimation?.setVisible(false)
                viewLottieAnimation?.cancelAnimation()

                viewGifAnimation?.setVisible(false)
            }

            AppResourceType.FAQAppResource -> {
                viewLottieAnimation?.setVisible(false)
                viewLottieAnimation?.cancelAnimation()

                viewGifAnimation?.setVisible(false)
            }

            else -> {}
        }

        // The error view is left as it is, so a caller that showed an error must hide it
        // separately.
        viewGroupFullLoading?.setVisible(false)
    }

    fun showErrorScreen(onRetryListener: (() -> Unit)?) {
        // Hiding the loader first keeps the error view from sitting under a visible overlay; each
        // call replaces the retry listener.
        hideFullScreenLoading()
        viewGroupPagerError?.setVisible(true)
        viewGroupPagerError?.setOnRetryListener(onRetryListener)
    }

    /**
     * Returns null instead of Unit when the error view is absent or onCreateView has not run.
     */
    fun hideErrorScreen(): Unit? = viewGroupPagerError?.setVisible(false)

    /**
     * 显示弹框
     * @param manager FragmentManager
     * @param tag dialog 的tag，默认传类名
     */
    open fun showDialog(manager: FragmentManager?, tag: String? = null) {
        if (manager == null || isShowing() || manager.isDestroyed) {
            return
        }

        val dialogTag = tag ?: this::class.java.simpleName

        // A fragment already registered under this tag blocks a second show. The tag defaults to
        // the class's simple name, so two instances of one class share it.
        val isAdded = (manager.findFragmentByTag(dialogTag) != null)

        if (!isAdded) {
            super.show(manager, dialogTag)
        }
    }

    /**
     * False when the dialog has not been created yet or is no longer showing.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    /**
     * 关闭弹框
     */
    open fun dismissDialog() {
        if (isShowing()) {
            // Allowing state loss keeps dismissal from throwing when it is called after the host
            // has saved its state.
            dismissAllowingStateLoss()
        }
    }

    /**
     * A null or empty key returns null. Otherwise the repository's text is used, and the key
     * itself is returned when the repository is unset or has no entry, so a key "btn_ok" with no
     * translation returns "btn_ok".
     */
    fun getTextByKey(textKey: String?): String? {
        var text: String? = null
        if (!textKey.isNullOrEmpty()) {
            text =
                AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(textKey)
                    ?.toString()
            if (text == null) {
                text = textKey
            }
        }
        return text
    }

}
