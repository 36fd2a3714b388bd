/*
 * Shows the device categories a user can register, filtered to one brand, in a vertical list. The
 * list data comes from the shared CommonLibConfig.registerCategoryBeanList. onViewCreated first
 * reads deviceType and source from the arguments set by newInstance, then init builds the adapter,
 * subscribes to the shared list and renders its current value. Tapping a subcategory looks up its
 * device entity, opens NavHostActivity on the registration graph with it, and closes the enclosing
 * CommonDeviceRegisterDialogFragment when that is the parent.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.RegisterCategoryBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightRecyclerView
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.RegisterCategoryListUtils

class CommonDeviceRegisterFragment : BaseFragment() {
    companion object {
        /**
         * The bundle keys here must match those read in onViewCreated; the source value is also
         * passed on to the adapter.
         */
        fun newInstance(deviceType: Int, source: String): CommonDeviceRegisterFragment {
            return CommonDeviceRegisterFragment().apply {
                arguments = bundleOf(
                    "device_type" to deviceType,
                    "EXTRA_KEY_SOURCE" to source
                )
            }
        }

        const val TAG = "DeviceRegister"

        const val SOURCE_DEVICE_LIST = "SOURCE_DEVICE_LIST"

        const val SOURCE_DEVICE_REGISTER_ACTIVITY = "SOURCE_DEVICE_REGISTER_ACTIVITY"

        const val SOURCE_DEVICE_REGISTER_DIALOG = "SOURCE_DEVICE_REGISTER_DIALOG"
    }

    //0：dorrefen 其他:faq
    private var deviceType = 0

    override fun initLayoutResId(): Int {
        return R.layout.fragment_common_device_register
    }

    private var source: String = SOURCE_DEVICE_LIST

    private var mViewModel: CommonDeviceRegisterViewModel? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(CommonDeviceRegisterViewModel::class.java)
        // Without arguments deviceType falls back to 0, which selects the first brand filter and a
        // white background.
        deviceType = arguments?.getInt("device_type", 0) ?: 0
        // The elvis fallback covers a null arguments bundle; a missing key already yields the
        // default through getString.
        source = arguments?.getString("EXTRA_KEY_SOURCE", SOURCE_DEVICE_LIST) ?: SOURCE_DEVICE_LIST
        init()
    }

    private fun init() {
        // initView must run first: refreshRegisterDeviceListView calls mAdapter through a safe
        // call, so rendering before the adapter exists would be silently dropped.
        initView()
        setObserver()
        setView()
    }

    private fun setView() {
        // The current value may be null; it is passed straight to the brand filter.
        refreshRegisterDeviceListView(CommonLibConfig.registerCategoryBeanList.value)
    }

    private fun setObserver() {
        // Bound to viewLifecycleOwner so updates stop once the fragment's view is destroyed.
        CommonLibConfig.registerCategoryBeanList.observe(viewLifecycleOwner) {
            refreshRegisterDeviceListView(it)
        }
    }

    private var mAdapter: CommonDeviceRegisterAdapter? = null
    private fun initView() {
        val rv = requireView().findViewById<PercentHeightRecyclerView>(R.id.rv_register_list)
        rv.layoutManager = LinearLayoutManager(rv.context).apply {
            orientation = RecyclerView.VERTICAL
        }
        mAdapter = CommonDeviceRegisterAdapter(
            deviceType = deviceType,
            commonDeviceRegisterFragment = this,
            supportFragmentManager = childFragmentManager,
            source = source
        )
        rv.adapter = mAdapter
        // The callback gets a subcategory; if no device entity matches it, nothing is opened and
        // the dialog stays open.
        mAdapter?.setChildItemClickCallback {
            activity?.let { act ->
                RegisterCategoryListUtils.getRegisterDeviceEntityBySubcategory(act, it)?.let {
                    NavHostActivity.start(
                        context = act,
                        navId = R.id.jump_to_global_device_registration_graph,
                        deviceType = deviceType,
                        data = bundleOf(
                            "device_entity" to it
                        ),
                        bgColorRes = if (deviceType == 0) R.color.white else R.color.black
                    )
                    ( this.parentFragment as? CommonDeviceRegisterDialogFragment)?.dismiss()
                    Log.d(TAG, it.deviceNameList.toString())
                }
            }
        }
        // Lets the adapter close the host dialog; it has no effect when the parent is anything
        // else.
        mAdapter?.setNeedDismissCallback {
            ( this.parentFragment as? CommonDeviceRegisterDialogFragment)?.dismiss()
        }
    }

    private fun refreshRegisterDeviceListView(registerDeviceList: List<RegisterCategoryBean>?) {
        // deviceType 0 filters by "DORREFEN"; any other value filters by "FAQSwiss".
        val categoryListByBrandName = RegisterCategoryListUtils.getCategoryListByBrandName(
            brandName = if (deviceType == 0) {
                "DORREFEN"
            } else {
                "FAQSwiss"
            },
            list = registerDeviceList
        )
        mAdapter?.setList(categoryListByBrandName)
    }

    /**
     * Uses view? so a call before the view exists or after it is destroyed does nothing.
     */
    fun setRvHeightPercent(recyclerViewPercentHeight: Float) {
        view?.findViewById<PercentHeightRecyclerView>(R.id.rv_register_list)?.setHeightPercent(recyclerViewPercentHeight)
    }
}
