/*
 * Hosts one MyDeviceListFragment in a container pushed below the status bar and reacts to that
 * child's tab state. initView embeds the child and sets a static color listener that repaints the
 * root layout and the MainActivity bottom bar. Each onResume requests the user's device list and,
 * when the host activity is in front, stops scanning and disconnects all BLE devices.
 * setUserVisibleHint recolors the bottom bar and logs a page-visible event for the current tab.
 * initData subscribes to CommonRxBus so that event type 7 switches tabs.
 */
package com.dorrefen.kotlin.ui.devicelist

import android.app.Activity
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.clj.fastble.BleManager
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity
import com.dorrefen.foreoasianapp.appresourcelib.base.ActivityLifecycleMonitorUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabListView
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabVpNavigator
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.FaqDeviceListFragment
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.GlobalDeviceListFragment
import com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist.MyDeviceListFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.BarUtils
import com.dorrefen.foreoasianapp.helper.DeviceManager
import com.dorrefen.foreoasianapp.utils.CommonModuleRequestUtils
import com.dorrefen.bleforeo.utils.Logger
import com.dorrefen.kotlin.base.KBaseFragment
import com.dorrefen.foreoasianapp.R

class MyDevicesFragment : KBaseFragment() {
    /**
     * Created once per fragment instance, so initView, setUserVisibleHint and setSelectPosition
     * all work on the same child object.
     */
    private val myDeviceListFragment = MyDeviceListFragment.instance()

    override fun getContentLayout(): Int {
        return R.layout.fragment_my_devices
    }

    override fun initView() {

        requireView().findViewById<FrameLayout>(R.id.container).let {
            BarUtils.addMarginTopEqualStatusBarHeight(it)
        }
        // commitNow runs the transaction synchronously, so the child is attached before initTitle
        // and the listener assignment run.
        childFragmentManager.beginTransaction().add(R.id.container, myDeviceListFragment)
            .replace(R.id.container, myDeviceListFragment).commitNow()

        initTitle()
        // The listener is stored in a static field on MyDeviceListFragment, so it replaces any
        // earlier listener and captures this fragment's view and activity.
        MyDeviceListFragment.colorChangeListener = object : TabVpNavigator.ColorChangedListener {
            override fun colorChanged(bgColor: Int, textColor: Int) {
                // The ?. chains make each line do nothing when the view is gone or the host is not
                // a MainActivity.
                view?.findViewById<ConstraintLayout>(R.id.cl_root)?.setBackgroundColor(bgColor)
                (activity as? MainActivity)?.setBottomNavigatorBg(bgColor)
            }

            override fun scrollListener(leftToRight: Boolean, percent: Float) {

            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * This runs on every resume, so the device list request repeats each time the user returns to
     * this screen.
     */
    override fun onResume() {
        super.onResume()

        val commonModuleRequestUtils = CommonModuleRequestUtils()
        commonModuleRequestUtils.getUserDeviceList(activity)

        // The !! throws if the lifecycle monitor has no top activity recorded.
        val topActivity: Activity = ActivityLifecycleMonitorUtils.topActivity!!
        // Only drop BLE connections when this screen's host activity is in front
        if (topActivity.javaClass.simpleName == activity?.javaClass?.simpleName) {
            DeviceManager.getInstance().cancelScan()
            Logger.d(
                javaClass.simpleName,
                "disconnectAllDevice" + Thread.currentThread().stackTrace[1].lineNumber
            )

            BleManager.getInstance().disconnectAllDevice()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Falls back to tab 0 when the child view or its TabListView is absent; the size check
            // below keeps the index inside the child's fragment list.
            val vpCurrentPosition =myDeviceListFragment.view?.findViewById<TabListView>(R.id.tb_list_view)?.vpCurrentPosition?:0
            if (myDeviceListFragment.fragments.size > vpCurrentPosition) {
                // The global tab gets a white bottom bar; every other tab gets bg_color_171717 and
                // is cast to FaqDeviceListFragment.
                if (myDeviceListFragment.fragments[vpCurrentPosition] is GlobalDeviceListFragment) {
                    (activity as? MainActivity)?.setBottomNavigatorBg(getResources().getColor(com.dorrefen.foreoasianapp.R.color.white))
                    (myDeviceListFragment.fragments[vpCurrentPosition] as GlobalDeviceListFragment).logPageVisibleEvent()
                } else {
                    (activity as? MainActivity)?.setBottomNavigatorBg(
                        getResources().getColor(
                            com.dorrefen.foreoasianapp.commonresourcelib.R.color.bg_color_171717
                        )
                    )
                    (myDeviceListFragment.fragments[vpCurrentPosition] as FaqDeviceListFragment).logPageVisibleEvent()
                }
            }
        }

    }

    private fun initTitle() {

    }


    /**
     * initData calls this with 0 in the global build type and 1 otherwise.
     */
    fun setSelectPosition(selectPosition: Int) {
        myDeviceListFragment.setVpSelectPosition(selectPosition)
    }

    override fun initData() {
        // The subscription is keyed by this fragment's hashCode, and every event type other than 7
        // is ignored.
        CommonRxBus.addCallback(hashCode(), object : MySubscriber<CommonEvent>() {
            override fun invoke(commonEvent: CommonEvent) {
                when (commonEvent.eventType) {
                    7 -> {
                        setSelectPosition(if (CommonLibConfig.isGlobalType()) 0 else 1)
                    }
                }
            }
        })

    }
}
