package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.constants.GlobalEventValue
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventInterface
import com.dorrefen.foreoasianapp.commonresourcelib.bean.JumpToProductDetailEntity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getGlobalVisibleRect
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenSize
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.google.android.material.bottomsheet.BottomSheetBehavior

class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment() {
    private var productProperty: Ppc? = null

    private val recommendAdapter = AllDeviceProductAdapter()
    private var recommendTitleLayouSlidetRange = 0
    internal var behavior: BottomSheetBehavior<View>? = null
    private val bottomSheetCallback = GlobalAllDevicesFragmentBottomSheetCallback(this)
    var onDeviceButtonsClickListener: OnDeviceButtonsClickListener? = null

    internal fun setSideAnimationListener() {
        val bottomSheet = rootView.findViewById<ConstraintLayout>(R.id.bottom_sheet)
        if (bottomSheet != null) {
            val imgBottom = rootView.findViewById<ConstraintLayout>(R.id.cl_img).bottom
            val recommendTitleHeight =
                imgBottom + rootView.findViewById<View>(R.id.recommend_title_layout).measuredHeight
            val toolbarHeight = rootView.findViewById<GlobalToolbar>(R.id.toolbar).height
            // Example: cl_img bottom 600, title height 120, toolbar 150 gives a slide range of
            // 570.
            recommendTitleLayouSlidetRange = recommendTitleHeight - toolbarHeight
            // The behavior is null only before the first setup, so this display event is logged
            // once per fragment instance.
            if (behavior == null) {
                reportDisplayRecommend(false)
            }
            behavior = BottomSheetBehavior.from(bottomSheet)
            behavior?.addBottomSheetCallback(bottomSheetCallback)
            val rootViewBottom = rootView.findViewById<CoordinatorLayout>(R.id.cl_root_view).bottom
            val titleTop =
                rootViewBottom - rootView.findViewById<ConstraintLayout>(R.id.cl_img).bottom
            val titleLayoutTop =
                titleTop - rootView.findViewById<View>(R.id.recommend_title_layout).measuredHeight
            // Example: root bottom 1800, cl_img bottom 600, title 120, toolbar 150 gives a peek
            // height of 1800 - 600 - 120 + 150 = 1230.
            val peekHeight =
                titleLayoutTop + rootView.findViewById<GlobalToolbar>(R.id.toolbar).measuredHeight
            behavior?.peekHeight = peekHeight
            // Re-running the setup returns an expanded sheet to its peek position, with the list
            // scrolled back to the top.
            if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                rootView.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
                    ?.scrollToPosition(0)
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            setOnTouchListener()
        }
    }

    /**
     * Recommendation clicks and buy actions only work while the sheet is expanded. When it is
     * collapsed, the spacer below takes the clicks instead.
     */
    internal fun setOnRecommendAdapterClick(isEXPANDED: Boolean) {
        // Without a product property the lookups below use an empty id.
        val productId: String = productProperty?.productId ?: ""
        if (isEXPANDED) {
            rootView.findViewById<View>(R.id.bottom_space_layout)?.isClickable = false
            recommendAdapter.setListener({ _, view, position ->
                val variationId =
                    (recommendAdapter.data[position] as AllDeviceProductEntity).variation
                if (variationId != null) {
                    // Nothing is logged or sent when the variation has no attributeId.
                    variationId.attributeId?.toLong()?.let {
                        val bundle = bundleOf(
                            "ProductID" to device.osProductId.toString(),
                            "SN" to device.serialNumber.toString(),
                            "rec_ProductId" to it.toString(),
                            "rec_ProductVaraintId" to variationId.id.toString()
                        )
                        FbAnalyzeUtils.logEvent("product_shop_rec", bundle)
                        reportClickRecommend(variationId.attributeId.toString())
                        GlobalEventValue.setSecondentry("device recommend")
                        CommonRxBus.send(
                            CommonEvent(
                                24,
                                JumpToProductDetailEntity(
                                    it.toString(),
                                    "device recommend",
                                    CommonEventInterface.findAttribute(productId, variationId),
                                    CommonEventInterface.attributeMap[productId],
                                    getSceneTransitionBundle(view)
                                )
                            )
                        )
                    }

                }
            })
            recommendAdapter.setBuyListener(RecommendBuyListener(productId, this))
        } else {
            recommendAdapter.setListener(null)
            recommendAdapter.setBuyListener(null)
            rootView.findViewById<View>(R.id.bottom_space_layout)?.isClickable = true
        }
    }
    private fun reportClickRecommend(productId: String) {
        val bundle = bundleOf(
            "device_name" to device.showName,
            "ProductID" to productId
        )
        FbAnalyzeUtils.logEvent("device_recommendList_click", bundle)
    }

    internal fun reportAddRecommend(productId: String) {
        val bundle = bundleOf(
            "device_name" to device.showName,
            "ProductID" to productId
        )
        FbAnalyzeUtils.logEvent("device_recommendList_add", bundle)
    }

    internal fun reportDisplayRecommend(isList: Boolean) {
        val bundle = bundleOf(
            "device_name" to device.showName
        )
        FbAnalyzeUtils.logEvent(
            if (isList) "device_recommendList_display" else "device_recommend_display",
            bundle
        )
    }

    /**
     * Returns null when the item has no device image, so the detail screen opens without a
     * shared-element transition.
     */
    private fun getSceneTransitionBundle(itemView: View): Bundle? {
        return itemView.findViewById<View>(R.id.iv_device_img)?.let {
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                itemView.context as Activity, Pair<View, String>(
                    it,
                    it.context.getString(R.string.transition_name_image)
                )
            )
        }?.toBundle()
    }

    internal fun setOnTouchListener() {
        val screenSize = getScreenSize(activity)
        // Example: a 2000 px screen and 180dp = 540 px gives 1460. Subtracting the toolbar height
        // gives the offset added to each mapped touch.
        val height = screenSize[1] - DensityUtils.dp2px(180)
        val toolbarHeight = (height - rootView.findViewById<GlobalToolbar>(R.id.toolbar).height)
        rootView.findViewById<ConstraintLayout>(R.id.rl_device_layout).setOnTouchListener { _, event ->
            handSlideEvent(toolbarHeight, event, screenSize[1])
            // Every touch on the device layout is consumed here and replayed onto the bottom
            // sheet.
            true
        }

        // The listener is built once and reused, so its captured offset comes from the first call.
        if (onDeviceButtonsClickListener == null) {
            onDeviceButtonsClickListener =
                object : OnDeviceButtonsClickListener(rootView.findViewById(R.id.device_buttons_recycler_view)) {
                    override fun onTouchEvent(event: MotionEvent) {
                        handSlideEvent(
                            toolbarHeight, event, rootView.findViewById<RecyclerView>(
                                R.id.device_buttons_recycler_view
                            ).height
                        )
                    }

                    // The RecyclerView's intercept requests are ignored on purpose.
                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                    }
                }
        }
        // Removing before adding keeps repeated setups from attaching the same listener twice.
        onDeviceButtonsClickListener?.let {
            rootView.findViewById<RecyclerView>(R.id.device_buttons_recycler_view)
                .removeOnItemTouchListener(it)
            rootView.findViewById<RecyclerView>(R.id.device_buttons_recycler_view)
                .addOnItemTouchListener(it)
        }
    }

    // Maps a touch on the source view onto the bottom sheet and forwards it there
    private fun handSlideEvent(toolbarHeight: Int, event: MotionEvent, height: Int) {
        try {
            // The touch's vertical fraction of the source view is scaled to the sheet's visible
            // height and shifted by the offset. Example: offset 1000, event.y 300 in a 1200 px
            // source, sheet visible height 800 gives 1000 + 0.25 * 800 = 1200.
            val phoneH = (toolbarHeight
                    + (event.y / height
                    * (getGlobalVisibleRect(rootView.findViewById<ConstraintLayout>(R.id.bottom_sheet)).bottom
                    - getGlobalVisibleRect(rootView.findViewById<ConstraintLayout>(R.id.bottom_sheet)).top)))
            rootView.findViewById<ConstraintLayout>(R.id.bottom_sheet).dispatchTouchEvent(
                MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    event.x,
                    phoneH,
                    event.metaState
                )
            )
        } catch (e: Exception) {
            // Any failure here, such as a missing view, is only logged and the touch is dropped.
            Log.d("ex", "${e.message}")
        }
    }
}
