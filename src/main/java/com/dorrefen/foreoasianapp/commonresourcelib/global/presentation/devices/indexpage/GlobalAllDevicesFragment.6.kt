package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorrefen.common.constants.GlobalEventValue
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.dip2px
import com.dorrefen.foreoasianapp.appresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment() {

    private val recommendAdapter = AllDeviceProductAdapter()

    private var isFromRegister: Boolean = false

    private var productProperty: Ppc? = null

    private fun setFaqView() {
        // These four product ids use bundled drawables. Any other id falls back to the product
        // property image.
        when (getDevice().osProductId) {
            "F0037" -> {
                Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                    .load(R.drawable.faq101_index_icon_no_alpha)
                    .into(requireView().findViewById(R.id.my_device_image))
            }
            "F0044" -> {
                Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                    .load(R.drawable.faq102_index_red_icon_no_alpha)
                    .into(requireView().findViewById(R.id.my_device_image))
            }
            "F005B" -> {
                Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                    .load(R.drawable.faq103_index_icon_no_alpha)
                    .into(requireView().findViewById(R.id.my_device_image))
            }
            "F0112" -> {
                Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                    .load(R.drawable.faq102_index_icon_no_alpha)
                    .into(requireView().findViewById(R.id.my_device_image))
            }
            else -> {
                // If productProperty is null, no image is loaded for unknown ids.
                productProperty?.apply {
                    Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                        .load(productSucceedRegistrationImage)
                        .into(requireView().findViewById(R.id.my_device_image))
                    // In the light theme the image is shifted 120dp to the left.
                    if (isLightTheme()) {
                        requireView().findViewById<ImageView>(R.id.my_device_image)
                            .setMargin(-DensityUtils.dp2px(120), 0, 0, 0)
                    }
                }
            }
        }
    }

    private var deviceIndices: List<NewProductFunctions>? = null
    private var propertyTypeFunctions: List<NewProductFunctions>? = null

    private fun setUpDeviceViews() {
        // 格式数据
        deviceIndices = propertyTypeFunctions?.let {
            filterFunctions(it)
        } ?: ArrayList()

        // Global builds always show the registration image and skip the per-model drawables in
        // setFaqView.
        if (CommonLibConfig.isGlobalType()) {
            Glide.with(requireView().findViewById<ImageView>(R.id.my_device_image).context)
                .load(productProperty?.productSucceedRegistrationImage)
                .into(requireView().findViewById(R.id.my_device_image))
        } else {
            setFaqView()
        }
        //点选效果
        when (CommonLibConfig.groupVersion.value) {
            "dorrefen_app_global", "faq_app_global" -> {
                GlobalEventValue.topentry = "device index"

                requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).layoutManager =
                    LinearLayoutManager(requireContext())

                requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
                    .addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                            // Only the first row gets a 20dp top gap, which separates the list
                            // from the sheet's top edge. Every other row gets 0.
                            outRect.top =
                                if (layoutParams.viewLayoutPosition == 0) dip2px(20) else 0
                        }
                    })
                requireView().findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).adapter =
                    recommendAdapter

                setOnRecommendAdapterClick(false)
                getRecommendViewAdapterData()
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.device_name_text).text =
            getDevice().showName
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setVisible(false)

        setUpListeners()
    }

    // 去获取推荐商品信息
    private fun getRecommendViewAdapterData() {

        // Users arriving from registration never get recommendations loaded, so the bottom sheet
        // is left as it was.
        if (isFromRegister) return

        if (!getMViewModelGlobal().recommendedDataEvent.value.isNullOrEmpty()) {
            setupBottomView(false)
            // Cached recommendations are reposted unchanged so observers render them again without
            // a network call; the loading indicator stays off.
            getMViewModelGlobal().recommendedDataEvent.postValue(getMViewModelGlobal().recommendedDataEvent.value)

        } else {
            val productId = productProperty?.productId
            val productTypeId = productProperty?.productTypeId
            // Both ids are required. If either is null nothing is fetched and no loading state is
            // shown.
            if (productId != null && productTypeId != null) {
                // The fetch runs on the view model's scope on the IO dispatcher, so it is not
                // cancelled with this fragment's view. The UI update inside it is sent to
                // lifecycleScope.
                getMViewModelGlobal().viewModelScope.launch(Dispatchers.IO) {
                    setupBottomView(true)
                    getMViewModelGlobal().getProductRecommendedListFunctionsCase(
                        productId,
                        productTypeId
                    )
                }

            }

        }
    }

    private fun setupBottomView(showLoading: Boolean) {
        // Waits until the fragment is resumed before touching the binding, even when called from
        // the IO coroutine above.
        lifecycleScope.launchWhenResumed {
            binding {
                refreshView.isRefreshing = showLoading
                mHasRecommended = false
                renderBottomSheet()
                setNaviBarColor()
            }
        }
    }
}
