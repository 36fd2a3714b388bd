/*
 * Shows the DORREFEN product groups a user can register as a vertical list and opens the
 * registration flow for the tapped one. When the view is created, initRecycleView builds an
 * adapter, fills it from getRegisterDeviceList (which reads locally stored group and product-type
 * status data) and adds a spacer header. Each row click logs two analytics events, the second
 * tagged with the source passed to the constructor, then starts NavHostActivity with the clicked
 * DeviceEntity in its bundle.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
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
import kotlinx.android.synthetic.main.fragment_dorrefen_register_list.recyclerview

/**
 * source is read only by reportListItemClick, where it goes into the analytics bundle as it is,
 * null included.
 */
class RegisterListDorrefenFragment(private val source: String? = null) : BaseFragment() {

    /**
     * Stays null until initRecycleView runs from onViewCreated, which is why every call on it uses
     * safe access.
     */
    private var mAdapter: BaseQuickAdapter<DeviceEntity, BaseViewHolder>? = null

    override fun initLayoutResId() = R.layout.fragment_dorrefen_register_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {
        initRecycleView()
        initViewListener()
    }

    private fun initRecycleView() {
        mAdapter = object : BaseQuickAdapter<DeviceEntity, BaseViewHolder>(
            R.layout.faq_item_device_list,
            null
        ) {
            override fun convert(helper: BaseViewHolder, item: DeviceEntity) {
                val ivDeviceImg = helper.getView<ImageView>(R.id.iv_device_img)
                // Binding runs per row, so a reused row view gets the new item's image, title and
                // click handler.
                Glide.with(context).load(item.imgUrl).into(ivDeviceImg)
                // The Bluetooth icon is hidden on every row of this list, whatever the item's
                // Bluetooth type.
                helper.setVisible(R.id.bluetooth_icon, false)
                helper.setText(R.id.tv_device_title, item.title)

                helper.getView<View>(R.id.rl_root).setSafeOnClickListener {
                    val bundle = bundleOf("Name" to item.title)
                    FbAnalyzeUtils.logEvent("RegisterProduct.SelectProductCategory", bundle)
                    reportListItemClick(item)

                    val deviceInfo = Device().apply {
                        name = item.title
                        nameList = item.deviceNameList
                        powerOnVideo = item.powerOnVideo
                    }

                    // If the fragment is detached, activity is null and the click only logs the
                    // two events; otherwise the whole item is passed under the key device_entity.
                    activity?.let { caller ->
                        NavHostActivity.start(
                            caller,
                            R.id.jump_to_global_device_registration_graph,
                            0,
                            bundleOf(
                                "device_entity" to item
                            ),
                            R.color.white
                        )
                    }
                }
            }
        }
        recyclerview.layoutManager = object : LinearLayoutManager(activity) {}
        recyclerview.adapter = mAdapter
        // The data is loaded once here; nothing in this fragment reloads it later.
        mAdapter?.setList(getRegisterDeviceList())
        // A transparent spacer header, 100 px wide and px2dip(25) high, sits above the first row.
        val headView = View(activity)
        headView.setBackgroundColor(resources.getColor(R.color.transparent))
        headView.layoutParams = ViewGroup.LayoutParams(100, this@RegisterListDorrefenFragment.px2dip(25).toInt())
        mAdapter?.addHeaderView(headView)
    }

    private fun initViewListener() {
    }

    private fun reportListItemClick(device: DeviceEntity){
        FbAnalyzeUtils.logEvent(
            "deviceRegisterSeriesList_click",bundleOf(
                "source" to source,
                "series_name" to device.registerInfo?.groupName,
                "type" to if (device.isScanType) {
                    if (device.bluetoothType) {
                        "both"
                    } else {
                        "non-bluetooth"
                    }
                } else {
                    "bluetooth"
                },
            )
        )
    }

    /**
     * Lists DORREFEN product groups (brand matched ignoring case) and sorts them by order, highest
     * first; orders 1, 5, 3 come out as 5, 3, 1. With no group map the list is empty.
     */
    private fun getRegisterDeviceList() : List<DeviceEntity> {
        val deviceList = ArrayList<DeviceEntity>()
        // A null context yields a null map and so an empty list, while requireContext on the next
        // line needs the fragment attached.
        val groupList = context?.getProductGroupMapFromLocal()
        val productTypeStatusResult = requireContext().getProductTypeStatusLocal()
        val productTypeStatusList = productTypeStatusResult?.data
        groupList?.forEach {
            if ("DORREFEN".equals(it.value.brandName, true)) {
                val result = it.value
                var can = false
                val names = ArrayList<String>()
                // can becomes true if any one product type is enabled; a group with a null or
                // empty productTypeList never sets it and is left out.
                result.productTypeList?.forEach { productType ->
                    // Without any status data every product type counts as enabled
                    if (productTypeStatusList.isNullOrEmpty()) {
                        can = true
                    } else {
                        // A type with no matching status entry counts as 0 and so is off; with
                        // statuses [id 7 -> 1], a type with id 7 is on and id 8 is off.
                        if ((productTypeStatusList.find { status ->
                                status.productTypeId == productType.id
                            }?.status ?: 0) == 1) {
                            can = true
                        }
                    }
                    // Names are gathered from every product type, enabled or not, skipping null or
                    // blank ones.
                    productType.productBluetoothName.forEach { name ->
                        if (!name.isNullOrBlank()) {
                            names.add(name)
                        }
                    }
                }
                if (can) {
                    deviceList.add(
                        DeviceEntity(
                            result.groupTitle,
                            names,
                            result.groupImg,
                            result.scanType == "1",
                            result.bluetoothType == "1",
                            result.powerOnVideo,
                            result.order.toInt(),
                            RegisterInfo(
                                result.scanDesc,
                                result.findDesc,
                                it.value.scanErrorDesc,
                                result.iconList,
                                result.groupTitle,
                                it.value.brandName
                            )
                        )
                    )
                }
            }
        }
        // The sort is stable, so groups with equal order keep the map's iteration order.
        return deviceList.sortedByDescending { it.order }
    }


}
