/*
 * Shows a bottom sheet of tips for one registration category. The companion show() packs the
 * device type, category id and optional sub-category id into arguments. onViewCreated reads them
 * back, looks up the category in the shared registration list, styles the views by device type,
 * and fills a horizontal image pager and a vertical tip list. The pager auto-advances on a timer
 * that pauses while the user drags, and the content scrolls to the chosen sub-category once it is
 * laid out. onStart makes the sheet full-screen, transparent and dismiss-on-hide, and onDestroy
 * releases the pager's videos and stops the timer.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.graphics.Color
import android.graphics.Rect
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.Category
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.StatisticsAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.RegisterCategoryListUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kanyun.kace.AndroidExtensions
import kotlinx.android.synthetic.main.fragment_global_device_register_step_tip_dialog.*

import java.util.concurrent.TimeUnit

class CommonDeviceRegisterStepTipDialogFragment: BottomSheetDialogFragment(), AndroidExtensions {

    /**
     * Read from arguments in initData: 0 picks the light palette and the first brand lookup, and
     * any other value picks the dark palette and the second brand.
     */
    private var deviceType = 0//0代表Foreo，1代表Faq
    private var categoryId = ""
    /**
     * Sub-category whose tip row setView scrolls into view. It is empty when the caller passed
     * null, so then no row matches unless a sub-category has an empty id.
     */
    var subCategoryId = ""
    private var mAdapter: CommonDeviceRegisterStepTipRvAdapter?=null
    var commonStepTipBgVpAdapter:CommonStepTipBgVpAdapter?=null
    /**
     * Set through setNeedDismissCallback and invoked only after the shop-now click, not when the
     * sheet is dismissed in other ways.
     */
    private var needDismissCallback:(()->Unit)?=null
    /**
     * Kept so a later onStart can remove the callback added earlier before adding a new one, which
     * leaves a single callback on the behavior.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    var category:Category?=null
    /**
     * Created in initView, paused and resumed by the pager's drag state, and stopped in onDestroy.
     */
    var smoothScrollInterval:Interval?=null

    companion object{
        const val TAG = "CommonDeviceRegisterTipDialogFragment"
        /**
         * @param deviceType 0代表Foreo的设备
         */
        fun show(
            fragmentManager: FragmentManager,
            deviceType: Int,
            categoryId: String,
            subCategoryId: String? = null,
        ):CommonDeviceRegisterStepTipDialogFragment {
            // Arguments are set before show so initData can read them, and they are kept if the
            // fragment is recreated. The analytics event is logged after show is called.
            return CommonDeviceRegisterStepTipDialogFragment().apply {
                arguments = bundleOf(
                    "device_type" to deviceType,
                    "EXTRA_KEY_CATEGORY_ID" to categoryId,
                    "EXTRA_KEY_SUB_CATEGORY_ID" to subCategoryId
                )
            }.also { it.show(fragmentManager, TAG) }.apply {
                StatisticsAnalyzeUtils.logEvent("categoryDetail_popUp", bundleOf())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the bottom-sheet style to take
        // effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheet)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_global_device_register_step_tip_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }


    /**
     * The order matters: initData sets deviceType and category, initView builds the adapters from
     * them, and setView fills those adapters. The setList calls would do nothing while the
     * adapters are still null.
     */
    private fun init() {
        initData()
        initView()
        setView()
    }

    private fun setView() {
        commonStepTipBgVpAdapter?.setList(RegisterCategoryListUtils.imageListToStepTipMultiItemEntity(category?.imageList))

        val size = category?.imageList?.size ?: 0
        if(size>0){
            rv_bg.setVisible(true)

            // The page indicator only appears when there are at least two images, because a single
            // page has nothing to indicate.
            if(size>1){
                stri.setVisible(true)
            }else{
                stri.setVisible(false)
            }
        }else{
            rv_bg.setVisible(false)
        }

        // Falls back to an empty title when there is no language interface or it returns null.
        tv_title.text = CommonEventDisposeUtils.languageInterface?.getText(category?.title)?:""

        mAdapter?.setList(category?.subCategoryList)

        // Tip rows have no view holders until the list is laid out, so the scroll waits for a
        // layout pass that gives rv_step_tip a non-zero size.
        rv_step_tip.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if(rv_step_tip.measuredWidth > 0 && rv_step_tip.measuredHeight > 0) {
                    // 确保测量完成后移除监听器以避免不必要的回调
                    rv_step_tip.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Only rows that already have a bound view holder are checked. The row
                    // matching subCategoryId is scrolled to the top of nsv_content only when it is
                    // not already visible there.
                    category?.subCategoryList?.forEachIndexed { index, category ->
                        val findViewHolderForAdapterPosition = rv_step_tip.findViewHolderForAdapterPosition(index)
                        val itemView = findViewHolderForAdapterPosition?.itemView
                        if(itemView!=null && !isVisibleInNsvContent(itemView)){
                            if(category.id==subCategoryId){
                                nsv_content.scrollTo(0,itemView.top)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Checks the view's global visible rect against a rect as wide as the screen and as tall as
     * nsv_content, starting at nsv_content's top. Null or hidden views count as not visible.
     */
    fun isVisibleInNsvContent(view: View ?): Boolean {
        if(view==null)return false
        if (!view.isShown) return false
        val viewRect = Rect()
        view.getGlobalVisibleRect(viewRect)
        val screenWidth = requireContext().getScreenWidth()
        val screenHeight = nsv_content.height
        val nsvRect = Rect()
        nsv_content.getGlobalVisibleRect(nsvRect)
        // Example: if nsv_content's global top is 300 and its height is 1200, the test rect is (0,
        // 300, screenWidth, 1500), so a row whose visible rect starts at 1600 does not intersect
        // it.
        val screenRect = Rect(0, nsvRect.top, screenWidth, nsvRect.top + screenHeight)
        return viewRect.intersect(screenRect)
    }

    private fun initView() {
        // Type 0 gets the light colours and gray underline, and every other type gets the dark
        // colours and blue underline.
        if(deviceType==0){
            cl_root.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
            iv_center_line.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.dark_d8d8d8))
            tv_title.setTextColor(resources.getColor(R.color.slate))

            tv_got_it.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.blue_425563))
            tv_got_it.setTextColor(resources.getColor(R.color.white))

            tv_shop_now.setBackgroundResource(R.drawable.shape_upderline_gray)
            tv_shop_now.setTextColor(resources.getColor(R.color.blue_425563))
        }else{
            cl_root.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.bg_color_202020))
            iv_center_line.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_666666))
            tv_title.setTextColor(resources.getColor(R.color.white))

            tv_got_it.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.bg_color_ff3b3b3b))
            tv_got_it.setTextColor(resources.getColor(R.color.color_F7F0D6))

            tv_shop_now.setBackgroundResource(R.drawable.shape_upderline_blue)
            tv_shop_now.setTextColor(resources.getColor(R.color.color_F7F0D6))
        }

        rv_bg?.let {recyclerView->
            commonStepTipBgVpAdapter = CommonStepTipBgVpAdapter(deviceType)
            val linearLayoutManager = LinearLayoutManager(recyclerView.context)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = commonStepTipBgVpAdapter
            val pagerSnapHelper = PagerSnapHelper()
            // Snapping to whole pages makes each timer step of position + 1 move by exactly one
            // image.
            pagerSnapHelper.attachToRecyclerView(rv_bg)
            stri.setRecyclerView(rv_bg)

            // Ticks where l is 0 are skipped, so the first advance comes on a later tick.
            smoothScrollInterval = Interval(2, TimeUnit.SECONDS,0).subscribe{l-> val interval = this
                if(l!=0L){
                    recyclerView.apply{
                        // 没有图片时不滚动，避免对0取模
                        val itemCount = commonStepTipBgVpAdapter?.itemCount?:0
                        if(itemCount>0){
                            // Example: with 3 images and position 2 first visible, (2 + 1) % 3 =
                            // 0, so the pager wraps back to the first image.
                            val position = (linearLayoutManager.findFirstVisibleItemPosition() +1)% itemCount
                            rv_bg?.smoothScrollToPosition(position)
                        }
                    }
                }
            }.start()


            // Dragging pauses the timer so it does not fight the user, and any other state (idle
            // or settling) resumes it.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING-> {
                            smoothScrollInterval?.pause()
                        }
                        else->{
                            smoothScrollInterval?.resume()
                        }
                    }
                }
            })
        }

        rv_step_tip?.let {
            val linearLayoutManager = LinearLayoutManager(it.context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            it.layoutManager = linearLayoutManager

            // The step flag is true only when isStep equals 1, and a null category gives false.
            mAdapter = CommonDeviceRegisterStepTipRvAdapter(deviceType,category?.isStep==1)
            it.adapter = mAdapter
        }

        tv_got_it.setSafeOnClickListener {
            dismiss()
        }

        tv_shop_now.setSafeOnClickListener {
            // A null linkType is treated as empty. "native" with the mallClassifyPage link and
            // "mallCategory" map to "device"; "2", "skuId" and "seriesId" map to a fixed page
            // label; anything else maps to an empty id.
            val fixStatisticsId = when(category?.linkType?:""){
                "native"->{
                    if("mallClassifyPage"==category?.link){
                        "device"
                    }else{
                        ""
                    }
                }
                "2"->"我的设备页"
                "skuId"->"我的设备页"
                "seriesId"->"我的设备页"
                "mallCategory"->"device"
                else->{
                    ""
                }
            }
            // If the config or its shop interface is null, no jump happens, but the sheet is still
            // dismissed and the callback still runs.
            CommonLibConfig.staticCommonEventDisposeUtils?.commonShopInterface?.jumpToShopLink(it.context,category?.linkType?:"",category?.link?:"",fixStatisticsId)
            dismiss()
            needDismissCallback?.invoke()

            // The click event is logged only when a category was found.
            category?.let { category->
                StatisticsAnalyzeUtils.logEvent("categoryDetail_shopClick", bundleOf(
                    "link_type" to category.linkType,
                    "targetUrl" to category.link
                ))
            }
        }
    }

    private fun initData() {
        // Missing arguments give device type 0 and empty ids.
        deviceType = arguments?.getInt("device_type",0)?:0
        categoryId = arguments?.getString("EXTRA_KEY_CATEGORY_ID","")?:""
        subCategoryId = arguments?.getString("EXTRA_KEY_SUB_CATEGORY_ID","")?:""
        // deviceType 0 looks up the "DORREFEN" brand and any other value "FAQSwiss". If no category
        // is found it stays null, and the views show empty content.
        category = RegisterCategoryListUtils.getCategoryByBrandNameAndCategoryId(
            if (deviceType == 0) "DORREFEN" else "FAQSwiss",categoryId,CommonLibConfig.registerCategoryBeanList.value)
    }


    override fun onStart() {
        super.onStart()

        // Done in onStart because by then the dialog has attached the view to its bottom-sheet
        // container, which the behavior is taken from.
        getView()?.let {
            optimizationBottomSheetDialog(it)
        }

        val dialog = dialog
        // Clearing the container and window backgrounds leaves cl_root's own tinted background as
        // the only visible one.
        val parent = dialog?.window?.findViewById<FrameLayout?>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.design_bottom_sheet)
        parent?.background = ColorDrawable(Color.TRANSPARENT)
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        nsv_content?.setHeightPercent(.7f)
    }

    private fun optimizationBottomSheetDialog(inflate: View) {
        val parent = inflate.parent as View
        // 找到BottomSheetDialog的root view
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)

        // With a full-screen peek height and collapsing skipped, the sheet opens fully expanded,
        // and dragging it down hides it instead of stopping at a collapsed state.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        sheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Dismissing on hide removes the fragment rather than leaving an open dialog
                    // with its sheet out of view.
                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }.also { sheetCallback = it })
    }

    /**
     * Call after show returns; the callback is stored until the shop-now click.
     */
    fun setNeedDismissCallback(needDismissCallback: () -> Unit) {
        this.needDismissCallback = needDismissCallback
    }

    override fun onDestroy() {
        Log.d("Video-destroy","onDestroy")
        // Releases every video held by the pager adapter and clears the list so the released
        // players are no longer referenced. The timer is stopped so it stops scrolling rv_bg.
        commonStepTipBgVpAdapter?.playerViewList?.forEach{
            it.releaseVideo()
        }
        commonStepTipBgVpAdapter?.playerViewList?.clear()
        smoothScrollInterval?.stop()
        super.onDestroy()
    }

}
