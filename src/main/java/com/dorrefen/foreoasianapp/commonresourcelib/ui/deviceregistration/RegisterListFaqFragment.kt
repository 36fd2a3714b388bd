/*
 * Shows a vertical list of device series built from locally stored product group data, keeping
 * only groups whose brand name equals "FAQSwiss" ignoring case, each row drawn with its image and
 * a white title. onViewCreated builds the adapter, fills it from getDeviceSeriesList and then adds
 * a spacer header. Tapping a row logs two analytics events and then opens NavHostActivity on the
 * device registration graph with the tapped DeviceEntity in its bundle. The constructor's source
 * value is used only in the click event.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.RegisterInfo
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.getProductTypeStatusLocal
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.setup.bean.DeviceEntity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.px2dip
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getProductGroupMapFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class RegisterListFaqFragment @JvmOverloads constructor(
    private val source: String? = null
) : BaseFragment() {

    /**
     * Null until initRecycleView assigns it, which is why later uses go through ?.
     */
    private var mAdapter: BaseQuickAdapter<DeviceEntity, BaseViewHolder>? = null

    override fun initLayoutResId() = R.layout.fragment_faq_register_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initRecycleView()
        initViewListener()
    }


    private fun initRecycleView() {
        mAdapter = object : BaseQuickAdapter<DeviceEntity, BaseViewHolder>(R.layout.faq_item_device_list) {
            // Runs on every bind, so the click listener below is set again each time and captures
            // the item currently shown, even when the row view is recycled.
            override fun convert(holder: BaseViewHolder, item: DeviceEntity) {
                holder.getView<ImageView>(R.id.iv_device_img).apply {
                    Glide.with(context).load(item.imgUrl).into(this)
                }
                // Hidden in every row, whatever the entity's bluetoothType is.
                holder.setVisible(R.id.bluetooth_icon, false)
                holder.setTextColor(R.id.tv_device_title, context.resources.getColor(R.color.white))
                holder.setText(R.id.tv_device_title, item.title)

                //  跳转到下一个fragment
                holder.getView<View>(R.id.rl_root).setSafeOnClickListener {

                    val bundle = bundleOf(
                        "Name" to item.title
                    )
                    FbAnalyzeUtils.logEvent("RegisterProduct.SelectProductCategory", bundle)

                    reportListItemClick(item)

                    activity?.run {
                        NavHostActivity.start(this,R.id.jump_to_global_device_registration_graph,1,bundleOf("device_entity" to item),R.color.black)
                    }

                }
            }
        }

        // requireView only works once the view exists; it does here because initView is called
        // from onViewCreated.
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = object : LinearLayoutManager(activity) {}

        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
        // The list may be null when there is no context or no locally stored group map.
        mAdapter?.setList(getDeviceSeriesList())
        val headerView = View(activity)
        headerView.setBackgroundColor(resources.getColor(R.color.transparent))
        // Width is a fixed 100 px; the height comes from px2dip(25) truncated to Int.
        headerView.layoutParams = ViewGroup.LayoutParams(100, px2dip(25).toInt())
        mAdapter?.addHeaderView(headerView)

    }

    /**
     * The type value is "both" when scan and Bluetooth are both set, "non-bluetooth" for scan
     * only, and "bluetooth" whenever isScanType is false, whatever bluetoothType is.
     */
    fun reportListItemClick(device: DeviceEntity) {
        val registerInfo = device.registerInfo
        FbAnalyzeUtils.logEvent(
            "deviceRegisterSeriesList_click", bundleOf(
            "source" to source,
            "series_name" to registerInfo?.groupName,
            "type" to if (device.isScanType) (if (device.bluetoothType) "both" else "non-bluetooth")
            else "bluetooth"
            )
        )
    }

    //  查询本地的数据
    private fun getDeviceSeriesList(): List<DeviceEntity>? {
        // Each matching group yields at most one entity; groups with a null productTypeList or no
        // selectable product type become null and are removed by filterNotNull.
        return context?.let { it.getProductGroupMapFromLocal() }?.let { productGroupMap ->
            val productTypeStatusResult = context?.let {
                it.getProductTypeStatusLocal()
            }
            val productTypeStatusList = productTypeStatusResult?.data
            val faqList = productGroupMap.map {
                it.value
            }.filter {
                it.brandName.equals( "FAQSwiss",ignoreCase = true)
            }.map { productGroup ->
                productGroup.productTypeList?.let { productTypeList ->
                    productTypeList
                        .firstOrNull { productType ->
                            //  状态列表为空时默认取第一个，否则取状态为1的第一个
                            if (!productTypeStatusList.isNullOrEmpty())
                                (productTypeStatusList.firstOrNull {
                                    // With statuses [{id 5, status 0}, {id 7, status 1}] and types
                                    // [5, 7], type 7 is picked; a type that has no status entry is
                                    // skipped because its status is null.
                                    it.productTypeId == productType.id
                                }?.status == 1)
                            else true
                    }
                        ?.let { productType ->
                            DeviceEntity(
                                productGroup.groupTitle,
                                productTypeList.flatMap { it.productBluetoothName },
                                productGroup.groupImg,
                                productGroup.scanType == "1",
                                productGroup.bluetoothType == "1",
                                productGroup.powerOnVideo,productGroup.order.toInt(),
                                RegisterInfo(
                                    productGroup.scanDesc,
                                    productGroup.findDesc,
                                    productGroup.scanErrorDesc,
                                    productGroup.iconList,
                                    productGroup.groupTitle,
                                    productGroup.brandName
                                )
                            )
                        }
                }
            }.filterNotNull().sortedByDescending { it.order }
            // Sorted by order from high to low, so a group with order 3 is listed before one with
            // order 1.
            faqList
        }
    }

    private fun initViewListener() {

    }


}
