/*
 * Supplies ViewPager2 pages from a list of treatment items, one page per item. Most pages are
 * detail fragments whose arguments carry the item's treatment key and the device. Outside
 * sheet-mask mode, the third page becomes a custom-mode fragment on UFO2 or UFO3 series devices,
 * and that instance is kept in mCustomModeFragment.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.custommode.GlobalCustomModeFragment
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.DeviceListDorrefenFragment

class UFOTreatmentsDetailAdapter(
    fragment: Fragment,
    private val device: Device,
    private val isSheetMask: Boolean, //是否遮脸模式
    private val actionType: String?="",
) : FragmentStateAdapter(fragment) {
    /**
     * Assigning a new list refreshes every page through notifyDataSetChanged, and the list's size
     * becomes the page count.
     */
    var dataList: List<SelectUfoTreatmentsItem> = mutableListOf<SelectUfoTreatmentsItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Set only when createFragment builds the custom-mode page and null until then; if that page
     * is created again, it holds the newest instance.
     */
    var mCustomModeFragment : GlobalCustomModeFragment?= null
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Position 2 is special only when isSheetMask is false. With isSheetMask true, position 2 gets
     * an ordinary detail page. The custom-mode page gets its bundle from
     * DeviceListDorrefenFragment.createBundle and no treatment key.
     */
    override fun createFragment(position: Int): Fragment {
        return if (!isSheetMask && position==2){
            if (device.isUFO2Series() || device.isUFO3Series()){  //可更改默认模式
                GlobalCustomModeFragment().apply {
                    mCustomModeFragment=this
                    arguments=DeviceListDorrefenFragment.createBundle(device, actionType=actionType)
                }
            }else GlobalUFOTreatmentsDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("treatmentKey", dataList[position].ufoTreatmentsItem?.key)
                    putSerializable("device", device)
                    putBoolean("from_teatment_page", true)
                }
            }
        }else
            GlobalUFOTreatmentsDetailFragment().apply {
                arguments = Bundle().apply {
                    // A null item stores a null treatmentKey here.
                    putString("treatmentKey", dataList[position].ufoTreatmentsItem?.key)
                    putSerializable("device", device)
                    putBoolean("from_teatment_page", true)
                }
            }
    }
}
