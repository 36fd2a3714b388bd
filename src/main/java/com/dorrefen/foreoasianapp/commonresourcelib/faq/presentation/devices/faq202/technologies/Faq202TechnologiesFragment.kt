/*
 * Shows a full-screen dialog with a single pager page that describes one device technology. A
 * `targetIndex` key picks the default image, texts and toolbar title, and each constructor
 * argument, when not null, replaces its default. The constructor values go into the arguments
 * bundle and are read back through the getters. `onCreate` sets the theme, `onViewCreated` fills
 * the toolbar, wires the back action and builds the pager, and `onStart` styles the window. The
 * page-change callback later rewrites the toolbar title.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.technologies

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.adapters.technologies.TechnologiesMode
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.adapters.technologies.TechnologiesViewPagerAdapter
import com.dorrefen.foreoasianapp.bean.ZoomViewPager2Transformer
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.common_faq202_devices_technologies_fragment.*

class Faq202TechnologiesFragment @JvmOverloads constructor(
    targetIndex: String? = null,
    titleImg: Int? = null,
    pageTitle: String? = null,
    title: String? = null,
    content1: String? = null,
    content2Title: String? = null,
    content2: String? = null
) : DialogFragment(), AndroidExtensions {
    // The values are kept in the arguments, so a fragment the system recreates (after rotation or
    // process death) through the no-argument constructor still has them.
    init {
        arguments = bundleOf(
            "targetIndex" to targetIndex,
            "titleImg" to titleImg,
            "pageTitle" to pageTitle,
            "title" to title,
            "content1" to content1,
            "content2Title" to content2Title,
            "content2" to content2
        )
    }

    // Each getter reads the bundle again on every access. It returns null when the arguments are
    // missing or the value was passed as null.
    val targetIndex: String? get() = arguments?.getString("targetIndex")
    // This reads the value as a boxed `Int` with a safe cast. A plain `getInt` would turn a
    // missing value into 0, so a stored null would no longer mean "use the default image".
    val titleImg: Int? get() = arguments?.get("titleImg") as? Int
    val pageTitle: String? get() = arguments?.getString("pageTitle")
    val title: String? get() = arguments?.getString("title")
    val content1: String? get() = arguments?.getString("content1")
    val content2Title: String? get() = arguments?.getString("content2Title")
    val content2: String? get() = arguments?.getString("content2")

    // The adapter is built on first use, in `initUI` or in `onPageSelected`, and item clicks go to
    // `onViewPagerItemClicked`.
    private val mAdapter: TechnologiesViewPagerAdapter by lazy { TechnologiesViewPagerAdapter(::onViewPagerItemClicked) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the theme to apply to it.
        setStyle(STYLE_NORMAL, CommonLibConfig.getThemeResId())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The fragment manager attaches the inflated view itself, so it is not added to
        // `container` here.
        return inflater.inflate(R.layout.common_faq202_devices_technologies_fragment, container, false)
    }

    private fun setToolbar() {
        // `pageTitle` wins in every branch, and only the fallback resource depends on the key. The
        // match is exact and case-sensitive, so for example "page_settings_luna4hair" would fall
        // to the `else` title.
        val toolbarTitle = when (targetIndex) {
            "page_treatments_faq300" -> 
                pageTitle ?: getString(R.string.technologies_navi_title)
            "page_smart_control_faq300" -> 
                pageTitle ?: getString(R.string.technologies_navi_title)
            "page_settings_faq300" -> 
                pageTitle ?: getString(R.string.technologies_navi_title)
            "page_smart_control_luna4hair" -> 
                pageTitle ?: getString(R.string.luna4hair_technologies_navi_title)
            "page_settings_Luna4Hair" -> 
                pageTitle ?: getString(R.string.luna4hair_technologies_navi_title)
            "page_treatments_luna4hair" -> 
                pageTitle ?: getString(R.string.luna4hair_technologies_navi_title)
            else -> {
                pageTitle ?: getString(R.string.devices_technologies)
            }
        }
        
        // `toolbar` is a synthetic view lookup, so this works only after the view exists, which is
        // why it runs from `onViewCreated`.
        toolbar.titleText.text = toolbarTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title set here can be replaced by `onPageSelected` once `initUI` has
        // registered the callback and filled the pager.
        setToolbar()
        setListeners()
        initUI()
    }
    override fun onStart() {
        super.onStart()
        // The dialog's window exists only after the dialog is created, so sizing and styling are
        // done here rather than in `onCreateView`.
        val dialog = dialog
        dialog?.window?.let{
            it.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT )

            // 设置退出动画
            val params = dialog.window?.attributes?.apply { windowAnimations = R.style.RightToLeftAnim }
            // The changed attributes are assigned back so that the window applies the new
            // animation style.
            dialog.window?.attributes = params
            // A transparent background removes the default dialog frame, so the full-screen layout
            // shows edge to edge.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            StatusBarUtils.setTextDark(it, true)
            // The last argument is null for the global build type and false otherwise.
            it.immersive(Color.TRANSPARENT, if (CommonLibConfig.isGlobalType()) null else false)

        }
        // With this set, back press and outside touches can dismiss the dialog.
        isCancelable = true

    }
    private fun initUI() {
        // The callback is registered before the adapter is attached, so selections made from then
        // on reach it.
        view_pager_content.registerOnPageChangeCallback(onPageChangeCallback)
        //fade in and out scale effect when switching
        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.spacing_xs)
        val offSetPx = pageMarginPx.toFloat()
        view_pager_content.setPageTransformer { page, position ->
            val offset = position * -(2 * pageMarginPx + offSetPx)
            if (position < -1) page.translationX = -offset
            else page.translationX = offset

        }
        view_pager_content.setPageTransformer(ZoomViewPager2Transformer())
        
        // Every field is taken from its argument when given, and otherwise from a default
        // resource. The three faq300 keys share one set of defaults, and the three luna4hair keys
        // share another.
        val technologiesMode = when (targetIndex) {
            "page_treatments_faq300" -> TechnologiesMode(
                titleImg ?: R.drawable.ic_technologies_led_pulse_faq300,
                title ?: getString(R.string.what_is_it_red_led),
                content1 ?: getString(R.string.tech_info_red_led),
                content2Title ?: getString(R.string.how_does_it_work),
                content2 ?: getString(R.string.tech_work_info_red_led)
            )
            "page_smart_control_faq300" -> TechnologiesMode(
                titleImg ?: R.drawable.ic_technologies_led_pulse_faq300,
                title ?: getString(R.string.what_is_it_red_led),
                content1 ?: getString(R.string.tech_info_red_led),
                content2Title ?: getString(R.string.how_does_it_work),
                content2 ?: getString(R.string.tech_work_info_red_led)
            )
            "page_settings_faq300" -> TechnologiesMode(
                titleImg ?: R.drawable.ic_technologies_led_pulse_faq300,
                title ?: getString(R.string.what_is_it_red_led),
                content1 ?: getString(R.string.tech_info_red_led),
                content2Title ?: getString(R.string.how_does_it_work),
                content2 ?: getString(R.string.tech_work_info_red_led)
            )
            "page_treatments_luna4hair" -> TechnologiesMode(
                titleImg ?: R.drawable.ic_technologies_led_pulse_luna4hair,
                title ?: getString(R.string.luna4hair_what_is_it_red_led),
                content1 ?: getString(R.string.luna4hair_tech_info_red_led),
                content2Title ?: getString(R.string.luna4hair_how_does_it_work),
                content2 ?: getString(R.string.luna4hair_tech_work_info_red_led)
            )
            "page_smart_control_luna4hair" -> TechnologiesMode(
                titleImg ?: R.drawable.ic_technologies_led_pulse_luna4hair,
                title ?: getString(R.string.luna4hair_what_is_it_red_led),
                content1 ?: getString(R.string.luna4hair_tech_info_red_led),
                content2Title ?: getString(R.string.luna4hair_how_does_it_work),
                content2 ?: getString(R.string.luna4hair_tech_work_info_red_led)
            )
            "page_settings_Luna4Hair" -> TechnologiesMode(
                titleImg ?: R.drawable.ic_technologies_led_pulse_luna4hair,
                title ?: getString(R.string.luna4hair_what_is_it_red_led),
                content1 ?: getString(R.string.luna4hair_tech_info_red_led),
                content2Title ?: getString(R.string.luna4hair_how_does_it_work),
                content2 ?: getString(R.string.luna4hair_tech_work_info_red_led)
            )
            else -> {
                TechnologiesMode(
                    titleImg ?: R.drawable.ic_technologies_led_pulse,
                    title ?: getString(R.string.faq202_led_light),
                    content1 ?: getString(R.string.faq202_led_light_tech_benefits1) +"\r\n"+ getString(R.string.faq202_led_light_tech_benefits2) +"\r\n"+ getString(R.string.faq202_led_light_tech_benefits3),
                    content2Title ?: getString(R.string.what_is_it),
                    content2 ?: getString(R.string.faq202_led_light_tech_info)
                )
            }
        }
        // The list has one element, so the pager has a single page at position 0.
        val result = arrayListOf(technologiesMode)

        view_pager_content.adapter = mAdapter
        mAdapter.data = result
        // The handler posts to the main thread's looper. After 200 ms it looks the pager up again
        // through `view`, so nothing happens if the view is gone by then.
        Handler().postDelayed({ view?.findViewById<ViewPager2>(R.id.view_pager_content)?.setCurrentItem(0, true) }, 200)
    }

    private fun setListeners() {
        // Allowing state loss keeps dismissal from throwing when the click arrives after the state
        // has been saved.
        toolbar.setClickListenersLeft { dismissAllowingStateLoss() }
    }

    // The safe calls on `toolbar` let the callback run even when the synthetic view cannot be
    // found.
    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            toolbar?.titleText?.setAllCaps(true)
            //update toolbar title interactively
            toolbar?.titleText?.apply {
                // For the six listed keys this gives the same title as `setToolbar`. For any other
                // key, `pageTitle` is ignored, and the title of the selected page from the adapter
                // data is used instead. For example, with no arguments and position 0, the title
                // becomes the `faq202_led_light` string.
                text = when (targetIndex) {
                    "page_treatments_faq300" -> pageTitle ?: getString(R.string.technologies_navi_title)
                    "page_smart_control_faq300" -> pageTitle ?: getString(R.string.technologies_navi_title)
                    "page_settings_faq300" -> pageTitle ?: getString(R.string.technologies_navi_title)
                    "page_smart_control_luna4hair" -> pageTitle ?: getString(R.string.luna4hair_technologies_navi_title)
                    "page_settings_Luna4Hair" -> pageTitle ?: getString(R.string.luna4hair_technologies_navi_title)
                    "page_treatments_luna4hair" -> pageTitle ?: getString(R.string.luna4hair_technologies_navi_title)
                    else -> mAdapter.data[position].title
                }
            }
        }
    }

    private fun onViewPagerItemClicked(position: Int) {
    }
}
