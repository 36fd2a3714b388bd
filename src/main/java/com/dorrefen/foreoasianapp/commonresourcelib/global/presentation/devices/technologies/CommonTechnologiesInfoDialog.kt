/*
 * Shows a full-screen dialog that is pinned to the bottom and slides in from below, with a title
 * text and a single page in a ViewPager2 that explains one device technology. Every constructor
 * value is written into the fragment arguments, and the public properties read it back from there
 * on each access. Once the view exists, renderTitleView picks the heading and getTechnologiesMode
 * builds the one page. Both match targetIndex first and type second, and any non-null value from
 * the caller takes the place of the built-in string or drawable. showDialog and dismissDialog wrap
 * the fragment's show and dismiss with guards against repeated calls.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ResourceType
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.adapters.technologies.TechnologiesMode
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.adapters.technologies.TechnologiesViewPagerAdapter
import com.dorrefen.foreoasianapp.bean.ZoomViewPager2Transformer
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils

class CommonTechnologiesInfoDialog @JvmOverloads constructor(
    targetIndex: String? = null, // 具體頁面
    type: ResourceType? = null, // 裝置類型
    titleImg: Int? = null, // 標題圖片(LED、Tsonic...)
    pageTitle: String? = null,

    // 頁面資適
    title: String? = null,
    content1: String? = null,
    content2Title: String? = null,
    content2: String? = null
) : DialogFragment() {
    // The values are kept in the arguments, so a dialog the system recreates (after rotation or
    // process death) through the no-argument constructor still has them.
    init {
        // A null value is stored as a null entry, and each getter below returns that as null. type
        // is read back with getSerializable, so it has to go into the bundle as a Serializable for
        // bundleOf to accept it.
        arguments = bundleOf(
            "targetIndex" to targetIndex,
            "type" to type,
            "titleImg" to titleImg,
            "pageTitle" to pageTitle,
            "title" to title,
            "content1" to content1,
            "content2Title" to content2Title,
            "content2" to content2
        )
    }

    /**
     * Each getter reads the bundle again on every access, with no cached copy. It returns null
     * when arguments are absent or the key holds null.
     */
    val targetIndex: String? get() = arguments?.getString("targetIndex")
    /**
     * as? yields null instead of throwing when the stored value is not a ResourceType.
     */
    val type: ResourceType? get() = arguments?.getSerializable("type") as? ResourceType
    /**
     * This uses the untyped get with a safe cast because getInt would return 0 for a missing or
     * null entry, which could not be told apart from a real resource id. Here an absent image
     * stays null, so the drawable fallback in getTechnologiesMode applies.
     */
    val titleImg: Int? get() = arguments?.get("titleImg") as? Int
    val pageTitle: String? get() = arguments?.getString("pageTitle")
    val title: String? get() = arguments?.getString("title")
    val content1: String? get() = arguments?.getString("content1")
    val content2Title: String? get() = arguments?.getString("content2Title")
    val content2: String? get() = arguments?.getString("content2")

    /**
     * This is created on first use in setupView and kept for the life of the fragment object,
     * across view recreations, and it receives a fresh data list each time setupView runs.
     */
    private val mAdapter by lazy { TechnologiesViewPagerAdapter({
    }) }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
        }
    }

    /**
     * Returns without doing anything while the dialog is visible, while the fragment is already
     * added, or while a show has been requested but onCreate has not yet run. The last check
     * matters because show commits its transaction asynchronously, so isAdded can still be false
     * right after a first call. The method also refuses a destroyed manager and any manager that
     * already holds a fragment under the same tag, such as one restored after a configuration
     * change.
     */
    fun showDialog(manager: FragmentManager, tag: String = "CommonTechnologiesInfoDialog") {
        if (isShowing() || isAdded || showPending) return
        if (!manager.isDestroyed && manager.findFragmentByTag(tag) == null) {
            // The flag is set before show so that a second showDialog in the same frame sees it.
            // onCreate clears it once the fragment is attached.
            showPending = true
            super.show(manager, tag)
        }
    }

    /**
     * True only between a showDialog call that reached show and this fragment's onCreate.
     */
    private var showPending = false

    /**
     * False while no Dialog has been created, so calls made before the fragment is shown also
     * count as not showing.
     */
    private fun isShowing(): Boolean = dialog?.isShowing ?: false

    /**
     * Does nothing unless the dialog is visible, so calling it twice, or before the dialog is
     * shown, has no effect.
     */
    fun dismissDialog(){
        if (isShowing()){
            // The state-loss variant lets the dismissal go through even after the host has saved
            // its instance state, in which case the dismissal is not part of that saved state.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From here on isAdded is true, so it takes over from showPending in blocking repeated
        // showDialog calls.
        showPending = false
        // The style has to be set here, before the Dialog is created, for the theme from
        // CommonLibConfig to apply to it.
        setStyle(STYLE_NORMAL, CommonLibConfig.getDialogThemeResId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.dialog_common_devices_technologies_info,
            container,
            false
        )
    }

    /**
     * pageTitle wins whenever it is non-null. Otherwise a string is chosen first by the
     * targetIndex group and then by type, and R.string.empty is used for any type the group does
     * not list. For example, targetIndex "page_treatments_faq302" with type Laser and no pageTitle
     * shows R.string.technologies_laser_navi_title. The faq301, faq302 and faq300 groups map the
     * types to the same three strings. The luna4hair group has no Laser entry, so Laser there gets
     * the empty string.
     */
    private fun renderTitleView(){
        val tvTitle = requireView().findViewById<TextView>(R.id.titleText)
        when(targetIndex){
            "page_smart_control_faq301", "page_treatments_faq301" -> {
                tvTitle.text = pageTitle ?: getString(
                    when (type) {
                        ResourceType.Redled -> {
                            R.string.technologies_navi_title
                        }
                        ResourceType.Laser -> {
                            R.string.technologies_laser_navi_title
                        }
                        ResourceType.Tsonic -> {
                            R.string.faq300_technologies_navi_title_tSonic
                        }
                        else -> {
                            R.string.empty
                        }
                    }
                )
            }
            "page_smart_control_faq302", "page_treatments_faq302" -> {
                tvTitle.text = pageTitle ?: getString(
                    when (type) {
                        ResourceType.Redled -> {
                            R.string.technologies_navi_title
                        }
                        ResourceType.Laser -> {
                            R.string.technologies_laser_navi_title
                        }
                        ResourceType.Tsonic -> {
                            R.string.faq300_technologies_navi_title_tSonic
                        }
                        else -> {
                            R.string.empty
                        }
                    }
                )
            }
            "page_smart_control_faq300","page_settings_faq300","page_treatments_faq300" -> {
                tvTitle.text = pageTitle ?: getString(
                    when (type) {
                        ResourceType.Redled -> {
                            R.string.technologies_navi_title
                        }
                        ResourceType.Laser -> {
                            R.string.technologies_laser_navi_title
                        }
                        ResourceType.Tsonic -> {
                            R.string.faq300_technologies_navi_title_tSonic
                        }
                        else -> {
                            R.string.empty
                        }
                    }
                )
            }
            "page_smart_control_luna4hair", "page_settings_Luna4Hair", "page_treatments_luna4hair" -> {
                tvTitle.text = pageTitle ?: getString(
                    when (type) {
                        ResourceType.Redled -> {
                            R.string.luna4hair_technologies_navi_title
                        }
                        ResourceType.Tsonic -> {
                            R.string.luna4hair_technologies_navi_title_tSonic
                        }
                        else -> {
                            R.string.empty
                        }
                    }
                )
            }
            // These four DeviceNavigateUtils constants use one fixed string, whatever the type is.
            DeviceNavigateUtils.PAGE_SMART_CONTROL_FAQ202, DeviceNavigateUtils.PAGE_SMART_CONTROL_FAQ201, DeviceNavigateUtils.PAGE_SETTINGS_FAQ202, DeviceNavigateUtils.PAGE_SETTINGS_FAQ201 -> {
                tvTitle.text = pageTitle ?: getString(R.string.devices_technologies)
            }
            else -> {
                // Any other targetIndex, including null, lands here. This is the only branch of
                // the title that lists Rf and Ems.
                tvTitle.text = pageTitle ?: getString(
                    when (type) {
                        ResourceType.Redled -> {
                            R.string.technologies_led_title
                        }
                        ResourceType.Tsonic -> {
                            R.string.technologies_tsonic_title
                        }
                        ResourceType.Rf -> {
                            R.string.technologies_rf_title
                        }
                        ResourceType.Ems -> {
                            R.string.ems_pro
                        }
                        else -> {
                            R.string.empty
                        }
                    }
                )
            }
        }
    }

    /**
     * Both steps call requireView, which is valid from this callback on. The title does not depend
     * on the pager, so their order is not significant.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderTitleView()
        setupView()
    }

    override fun onStart() {
        super.onStart()
        // The window settings are applied in onStart, when the Dialog and its window exist. They
        // are applied again each time the fragment restarts, for example on returning from the
        // background.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The attributes object is changed and then assigned back, because the window applies
            // attribute changes through this setter.
            window.attributes = window.attributes?.also { it.windowAnimations = R.style.BottomToTopAnim }
            window.setGravity(Gravity.BOTTOM)
            StatusBarUtils.setTextDark(window, true)
            // Passes false for a non-global config and null for a global one. The same flag makes
            // the navigation bar light only in the global config.
            window.immersive(0, if (!CommonLibConfig.isGlobalType()) false else null)
            window.navigationBar().light(CommonLibConfig.isGlobalType())
        }
        // Lets the back press cancel the dialog, on top of the emptyView tap that closes it.
        isCancelable = true
    }

    private fun setupView(){
        // A tap on emptyView closes the dialog, with no check on whether the host has already
        // saved its state.
        requireView().findViewById<View>(R.id.emptyView).setSafeOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<ViewPager2>(R.id.view_pager_content).registerOnPageChangeCallback(onPageChangeCallback)
        // This is spacing_xs converted to pixels. The lambda below moves each page by -3 times
        // this value per unit of position. With a 4px margin, a page at position 1 moves 12px left
        // and a page at -0.5 moves 6px right. For position -2 the sign is flipped back, giving
        // -24px.
        val pageMargin = resources.getDimensionPixelOffset(R.dimen.spacing_xs).toFloat()
        requireView().findViewById<ViewPager2>(R.id.view_pager_content).setPageTransformer { page, position ->
            val pagePosition = (-3 * pageMargin) * position
            if (position < -1) {
                page.translationX = -pagePosition
            } else {
                page.translationX = pagePosition
            }
        }
        // ViewPager2 holds a single page transformer, so this ZoomViewPager2Transformer is the one
        // in effect when pages scroll.
        requireView().findViewById<ViewPager2>(R.id.view_pager_content).setPageTransformer(ZoomViewPager2Transformer())
        requireView().findViewById<ViewPager2>(R.id.view_pager_content).adapter = mAdapter

        // The list always has exactly one page, built by getTechnologiesMode, and it is assigned
        // after the adapter is attached to the pager.
        mAdapter.data =
            arrayListOf(
                getTechnologiesMode()
            )

        // 延後 200ms 再切換 item
        Handler().postDelayed({
            // Runs 200ms later on the looper of the calling thread. If the view is gone by then,
            // for example after a quick dismiss, the safe calls skip the jump. With a single item,
            // index 0 is the only valid page.
            view?.findViewById<ViewPager2>(R.id.view_pager_content)?.setCurrentItem(0, true)
        }, 200)
    }

    /**
     * Uses the same targetIndex grouping as the title, then type. Resource defaults apply only
     * inside a branch that matches the type, and they apply per field, so a caller can override
     * just content2 and keep the other built-in texts. For example, "page_settings_faq300" with
     * type Laser matches no branch in its group, so it falls through to the plain fallback at the
     * end.
     */
    private fun getTechnologiesMode() : TechnologiesMode {
        var temp : TechnologiesMode? = null
        when(targetIndex){
            "page_smart_control_faq301", "page_treatments_faq301" -> {
                // The faq301 and faq302 groups differ only in their drawables, and Laser reuses
                // the LED drawable of its group.
                if (type == ResourceType.Redled) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_led_pulse_faq300,
                        title ?: getString(R.string.what_is_it_red_led),
                        content1 ?: getString(R.string.tech_info_red_led),
                        content2Title ?: getString(R.string.how_does_it_work),
                        content2 ?: getString(R.string.tech_work_info_red_led)
                    )
                } else if (type == ResourceType.Laser) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_led_pulse_faq300,
                        title ?: getString(R.string.what_is_it_laser),
                        content1 ?: getString(R.string.tech_info_laser),
                        content2Title ?: getString(R.string.how_does_it_work_laser),
                        content2 ?: getString(R.string.tech_work_info_laser)
                    )
                }
                else if (type == ResourceType.Tsonic) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_tsonic_pulse_faq300,
                        title ?: getString(R.string.faq300_what_is_it_tSonic),
                        content1 ?: getString(R.string.faq300_tech_info_tSonic),
                        content2Title ?: getString(R.string.faq300_how_does_it_work_tSonic),
                        content2 ?: getString(R.string.faq300_tech_work_info_tSonic)
                    )
                }
            }
            "page_smart_control_faq302", "page_treatments_faq302" -> {
                if (type == ResourceType.Redled) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_led_pulse_faq302,
                        title ?: getString(R.string.what_is_it_red_led),
                        content1 ?: getString(R.string.tech_info_red_led),
                        content2Title ?: getString(R.string.how_does_it_work),
                        content2 ?: getString(R.string.tech_work_info_red_led)
                    )
                } else if (type == ResourceType.Laser) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_led_pulse_faq302,
                        title ?: getString(R.string.what_is_it_laser),
                        content1 ?: getString(R.string.tech_info_laser),
                        content2Title ?: getString(R.string.how_does_it_work_laser),
                        content2 ?: getString(R.string.tech_work_info_laser)
                    )
                }
                else if (type == ResourceType.Tsonic) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_tsonic_pulse_faq302,
                        title ?: getString(R.string.faq300_what_is_it_tSonic),
                        content1 ?: getString(R.string.faq300_tech_info_tSonic),
                        content2Title ?: getString(R.string.faq300_how_does_it_work_tSonic),
                        content2 ?: getString(R.string.faq300_tech_work_info_tSonic)
                    )
                }
            }
            "page_smart_control_faq300","page_settings_faq300","page_treatments_faq300" -> {
                // This group and the luna4hair group below only fill Redled and Tsonic.
                if (type == ResourceType.Redled) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_led_pulse_faq300,
                        title ?: getString(R.string.what_is_it_red_led),
                        content1 ?: getString(R.string.tech_info_red_led),
                        content2Title ?: getString(R.string.how_does_it_work),
                        content2 ?: getString(R.string.tech_work_info_red_led)
                    )
                }
                else if (type == ResourceType.Tsonic) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_tsonic_pulse_faq300,
                        title ?: getString(R.string.faq300_what_is_it_tSonic),
                        content1 ?: getString(R.string.faq300_tech_info_tSonic),
                        content2Title ?: getString(R.string.faq300_how_does_it_work_tSonic),
                        content2 ?: getString(R.string.faq300_tech_work_info_tSonic)
                    )
                }
            }
            "page_smart_control_luna4hair", "page_settings_Luna4Hair", "page_treatments_luna4hair" -> {
                if (type == ResourceType.Redled) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_led_pulse_luna4hair,
                        title ?: getString(R.string.luna4hair_what_is_it_red_led),
                        content1 ?: getString(R.string.luna4hair_tech_info_red_led),
                        content2Title ?: getString(R.string.luna4hair_how_does_it_work),
                        content2 ?: getString(R.string.luna4hair_tech_work_info_red_led)
                    )
                }
                else if (type == ResourceType.Tsonic) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_tsonic_pulse_luna4hair,
                        title ?: getString(R.string.luna4hair_what_is_it_tSonic),
                        content1 ?: getString(R.string.luna4hair_tech_info_tSonic),
                        content2Title ?: getString(R.string.luna4hair_how_does_it_work_tSonic),
                        content2 ?: getString(R.string.luna4hair_tech_work_info_tSonic)
                    )
                }
            }
            // Only Redled has content here. Every other type reaches the fallback below.
            DeviceNavigateUtils.PAGE_SMART_CONTROL_FAQ202, DeviceNavigateUtils.PAGE_SMART_CONTROL_FAQ201,DeviceNavigateUtils.PAGE_SETTINGS_FAQ202,DeviceNavigateUtils.PAGE_SETTINGS_FAQ201 -> {
                if(type == ResourceType.Redled) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_led_pulse,
                        title ?: getString(R.string.faq202_led_light),
                        content1 ?: (getString(R.string.faq202_led_light_tech_benefits1) + "\r\n" +
                                getString(R.string.faq202_led_light_tech_benefits2) + "\r\n" +
                                getString(R.string.faq202_led_light_tech_benefits3)),
                        content2Title ?: getString(R.string.what_is_it),
                        content2 ?: getString(R.string.faq202_led_light_tech_info)
                    )
                }
            }
            else -> {
                // Also covers a null targetIndex. This is the only branch of the page that knows
                // Ems and Rf.
                if (type == ResourceType.Redled) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_led_pulse,
                        title ?: getString(R.string.benefits),
                        content1 ?: getString(R.string.technologies_led_content_1),
                        content2Title ?: getString(R.string.what_is_it),
                        content2 ?: getString(R.string.technologies_led_content_2)
                    )
                }
                else if (type == ResourceType.Tsonic) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_t_sonic_pulsations,
                        title ?: getString(R.string.benefits),
                        content1 ?: getString(R.string.technologies_tsonic_content_1),
                        content2Title ?: getString(R.string.what_is_it),
                        content2 ?: getString(R.string.technologies_tsonic_content_2)
                    )
                }
                else if(type == ResourceType.Ems) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_ems_pro,
                        title ?: getString(R.string.benefits),
                        content1 ?: getString(R.string.technologies_ems_content_1),
                        content2Title ?: getString(R.string.what_is_it),
                        content2 ?: getString(R.string.technologies_ems_content_2)
                    )
                }
                else if(type == ResourceType.Rf) {
                    temp = TechnologiesMode(
                        titleImg ?: R.drawable.ic_technologies_power_rf,
                        title ?: getString(R.string.benefits),
                        content1 ?: getString(R.string.technologies_rf_content_1),
                        content2Title ?: getString(R.string.what_is_it),
                        content2 ?: getString(R.string.technologies_rf_content_2)
                    )
                }
            }
        }

        // When no branch matched, the page is built only from the caller's values, with no
        // resource defaults, so any of its fields may be null. For example, a null type with no
        // other arguments gives a page whose five fields are all null.
        if(temp == null){
            temp = TechnologiesMode(
                titleImg,
                title,
                content1,
                content2Title,
                content2
            )
        }
        return temp
    }
}
