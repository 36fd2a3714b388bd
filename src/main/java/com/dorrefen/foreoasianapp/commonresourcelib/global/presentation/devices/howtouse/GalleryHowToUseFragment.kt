/*
 * Runs a paged how-to-use walkthrough for a device, one page per PageParameters entry in the
 * navigation arguments, each with a Lottie animation, a tinted title, a description and a progress
 * bar. On view creation it gets a HowToUseV2ViewModel, switches device functions off, requests one
 * location fix if location services are on, then sets up the toolbar and a ViewPager2. Each page
 * selection refreshes indicators and buttons and passes that page's uuid and writeData to the view
 * model. Destroying the view switches functions off again. Back navigation either opens a plan or
 * device-list screen and finishes the activity, or pops the back stack.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.PageParameters
import com.dorrefen.common.model.showPlan
import com.dorrefen.common.model.showPurchaseEntrance
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.utils.TextAndPictureUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.isLocServiceEnable
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class GalleryHowToUseFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated before init(), so every later write and allFunctionsOff call finds
     * it set.
     */
    private lateinit var viewModel: HowToUseV2ViewModel

    override fun initLayoutResId(): Int {
        return R.layout.faq_fragment_gallery_how_to_use
    }

    private val args by navArgs<GalleryHowToUseFragmentArgs>()
    private val device get() = args.argDevice
    /**
     * First plan that shows a purchase entrance for "register"; when isPlanPeriod is not 0 it must
     * also pass showPlan("register"). Null when there is no device or no plan matches.
     */
    private val plan
        get() = device?.plans?.find {
            it.showPurchaseEntrance("register") && (device?.isPlanPeriod == 0 || it.showPlan("register"))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        viewModel = ViewModelProvider(this, viewModelFactory)[HowToUseV2ViewModel::class.java]
        // 初始化前先关闭功能
        args.argDevice?.let {
            viewModel.allFunctionsOff(it)
        }
        // The single location request is made only when location services are enabled; otherwise
        // it is skipped silently.
        if (isLocServiceEnable()) {
            viewModel.requestSingleLocation()
        }
        init()
    }

    private fun init() {
        initView()
        initListener()
    }

    /**
     * Shared by the system back key, the toolbar back button and the Next button on the last page.
     */
    override fun onBackPressed() {
        if (args.fromRegister) {
            navigateAllDeviceFragment()
            activity?.finish()
        } else {
            popBackStack()
        }
    }

    private fun navigateAllDeviceFragment() {
        activity?.let {
            // With a matching plan the user goes to plan selection with register flags; otherwise
            // to the all-device screen with the device and a black colour resource.
            if (plan != null) {
                FaqCareNavHostActivity.start(
                    it,
                    com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
                    bundleOf(
                        "device" to args.argDevice,
                        "finishFlag" to true,
                        "source" to "register",
                        "isFromRegister" to true,
                        "entranceSource" to "register",
                    )
                )
            } else {
                NavHostActivity.start(
                    it,
                    R.id.jump_to_global_all_device,
                    1,
                    bundleOf(
                        "device" to args.argDevice
                    ),
                    R.color.black
                )
            }
        }
    }

    private fun initListener() {
        // Advances one page, or exits through onBackPressed on the last page. With 3 pages and
        // currentItem 2, 2 equals itemCount - 1, so the walkthrough ends. With no adapter (no
        // parameters) the click does nothing.
        requireView().findViewById<TextView>(R.id.btnNext).setSafeOnClickListener {
            adapter?.let {
                var position = requireView().findViewById<ViewPager2>(R.id.view_pager_content).currentItem
                if (position < it.itemCount - 1) {
                    requireView().findViewById<ViewPager2>(R.id.view_pager_content).currentItem = ++position
                } else if (position == it.itemCount - 1) {
                    onBackPressed()
                }
            }
        }

        // Moves back one page and stops at page 0.
        requireView().findViewById<TextView>(R.id.leftButton).setSafeOnClickListener {
            adapter?.let {
                var position = requireView().findViewById<ViewPager2>(R.id.view_pager_content).currentItem
                if (position > 0) {
                    requireView().findViewById<ViewPager2>(R.id.view_pager_content).currentItem = --position
                }
            }
        }

        // Moves forward one page but, unlike Next, does nothing on the last page.
        requireView().findViewById<TextView>(R.id.rightButton).setSafeOnClickListener {
            adapter?.let {
                var position = requireView().findViewById<ViewPager2>(R.id.view_pager_content).currentItem
                if (position < it.itemCount - 1) {
                    requireView().findViewById<ViewPager2>(R.id.view_pager_content).currentItem = ++position
                }
            }
        }
    }

    private fun initView() {

        requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.setSafeOnClickListener {
            onBackPressed()
        }
        // The title text comes from languageInterface; if that interface is null the title is set
        // to null.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = CommonEventDisposeUtils.languageInterface?.getText(args.argTargetPageItem?.title)

        if (CommonLibConfig.isGlobalType()) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.setTextColor(resources.getColor(R.color.slate))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.setColorFilter(resources.getColor(R.color.slate))
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).leftBtn.setColorFilter(resources.getColor(R.color.white))
        }

        // The pager is built only when there are parameters. Otherwise the adapter stays null and
        // all three navigation buttons are no-ops.
        if (!args.argTargetPageItem?.parameters.isNullOrEmpty()) {
            initViewPage2()
        }
    }

    /**
     * Null until initViewPage2 runs; the click listeners and updateUIByPosition check it before
     * use.
     */
    var adapter: BaseQuickAdapter<PageParameters, BaseViewHolder>? = null
    private fun initViewPage2() {
        // Registering the callback here routes every page selection to updateUIByPosition, which
        // drives all per-page UI and device writes.
        requireView().findViewById<ViewPager2>(R.id.view_pager_content).registerOnPageChangeCallback(onPageChangeCallback)
        args.argTargetPageItem?.parameters?.let { parameters ->
            adapter = object : BaseQuickAdapter<PageParameters, BaseViewHolder>(
                R.layout.faq_fragment_gallery_how_to_use_item,
                parameters.toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: PageParameters) {
                    val lottieAnimationView = holder.getView<LottieAnimationView>(R.id.lottieAnimationView)
                    // A null jsonFile means a bundled animation named by jsonFileName. Otherwise
                    // the animation loads from the URL that jsonFile resolves for the current
                    // language code, falling back to "en".
                    if (item.jsonFile == null) lottieAnimationView.setAnimation(item.jsonFileName) else {
                        lottieAnimationView.setAnimationFromUrl(
                            item.jsonFile?.toMediaContent(CommonEventDisposeUtils.languageInterface?.languageCode ?: "en")?.url
                        )
                    }
                }
            }
            requireView().findViewById<ViewPager2>(R.id.view_pager_content).adapter = adapter
            // Keeping every page bound lets getViewByPosition in updateUIByPosition find the
            // selected page's animation view instead of null.
            requireView().findViewById<ViewPager2>(R.id.view_pager_content).offscreenPageLimit = parameters.size
        }
    }

    val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateUIByPosition(position)
        }
    }

    private fun updateUIByPosition(position: Int) {
        requireView().findViewById<TextView>(R.id.tvCurrentIndex).text = "${position + 1}"
        requireView().findViewById<TextView>(R.id.tvTotalCount).text = "${args.argTargetPageItem?.parameters?.size}"

        val item = args.argTargetPageItem?.parameters?.get(position)
        // Fraction of pages reached. On page index 1 of 4 this is 2 / 4 = 0.5.
        val progress = (position + 1).toFloat().div(requireView().findViewById<ViewPager2>(R.id.view_pager_content).adapter?.itemCount ?: 0)
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        // Animates from the bar's current value to (110 * fraction).toInt() over 500 ms, for
        // example to 55 for a fraction of 0.5.
        val va = ValueAnimator.ofInt(progressBar.progress, (110 * progress).toInt())
        va.duration = 500
        va.addUpdateListener {
            // Uses view? rather than requireView() so that animation frames arriving after the
            // view is destroyed are ignored instead of throwing.
            view?.findViewById<ProgressBar>(R.id.progressBar)?.progress = it.animatedValue.toString().toInt()
        }

        va.start()

        adapter?.run {

            (getViewByPosition(position, R.id.lottieAnimationView) as LottieAnimationView?).let {
                if (item?.jsonFile == null) it?.setAnimation(item?.jsonFileName) else {
                    it?.setAnimationFromUrl(
                        item.jsonFile?.toMediaContent(CommonEventDisposeUtils.languageInterface?.languageCode ?: "en")?.url
                    )
                }
                it?.playAnimation()
            }
        }

        requireView().findViewById<TextView>(R.id.tvDesc).text = CommonEventDisposeUtils.languageInterface?.getText(item?.description)
        val title = CommonEventDisposeUtils.languageInterface?.getText(item?.title)
        val draw = resources.getDrawable(R.drawable.shape_blue_dot)
        // Tints the dot drawable with the page colour, defaulting to "#00000000" when the item has
        // none. The title string and dot are then combined by TextAndPictureUtil.
        draw.setColorFilter(Color.parseColor(item?.color ?: "#00000000"), PorterDuff.Mode.SRC_ATOP)
        requireView().findViewById<TextView>(R.id.tvTitle).text = TextAndPictureUtil.getText(title.toString(), draw)


        // The first page shows Next, the last shows Exit, and middle pages show the left/right
        // pair instead. With a single page, position 0 hits the first branch, so the button reads
        // Next, yet clicking it exits because 0 is also the last index.
        when (position) {
            0 -> {
                requireView().findViewById<TextView>(R.id.btnNext).text = resources.getText(R.string.how_to_use_next)
                requireView().findViewById<TextView>(R.id.btnNext).setVisible(true)
                requireView().findViewById<RelativeLayout>(R.id.rl_btn_layout).setVisible(false)
            }
            (requireView().findViewById<ViewPager2>(R.id.view_pager_content).adapter?.itemCount ?: 0) - 1 -> {
                requireView().findViewById<TextView>(R.id.btnNext).text = resources.getText(R.string.how_to_use_exit)
                requireView().findViewById<TextView>(R.id.btnNext).setVisible(true)
                requireView().findViewById<RelativeLayout>(R.id.rl_btn_layout).setVisible(false)
            }
            else -> {
                requireView().findViewById<TextView>(R.id.btnNext).text = ""
                requireView().findViewById<TextView>(R.id.btnNext).setVisible(false)
                requireView().findViewById<RelativeLayout>(R.id.rl_btn_layout).setVisible(true)
            }
        }

        // Every selection, including returning to an earlier page, sends that page's uuid and
        // writeData, either of which may be null, to the device through the view model.
        args.argDevice?.let { device ->
            viewModel.write(device, item?.uuid, item?.writeData)
        }
    }

    override fun onDestroyView() {
        // The callback is removed before functions are switched off, so no further page writes
        // follow the shutdown.
        requireView().findViewById<ViewPager2>(R.id.view_pager_content)?.unregisterOnPageChangeCallback(onPageChangeCallback)
        // 返回前关闭功能
        args.argDevice?.let {
            viewModel.allFunctionsOff(it)
        }
        // The super call comes last so that requireView() above still has a view to return.
        super.onDestroyView()
    }
}
